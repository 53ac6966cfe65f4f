/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.engine.template.impl.spec;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.zenrizo.engine.template.core.impl.spec.TService;
import org.zenrizo.engine.template.core.impl.spec.TTemplate;
import org.zenrizo.template.ResourceSet;
import org.zenrizo.template.core.Metamodel;
import org.zenrizo.template.core.Script;
import org.zenrizo.template.core.ScriptDescriptor;
import org.zenrizo.tools.template.TemplateConstants;

/**
 * The resources of one template file, as the engine executes them.
 * <p>
 * A template file is read line by line. Outside scripts, a line is one of these directives, or a
 * comment when it does not start with %:
 * <ul>
 * <li>%metamodel NS_URI: the metamodel the scripts are written for;</li>
 * <li>%import CLASS: a Java service the scripts call;</li>
 * <li>%script TYPE FILE: starts a script that applies to the objects of the EClass TYPE and
 * writes the file named by the text FILE; its body runs to the line %end.</li>
 * </ul>
 * Texts are read by {@link TBlock}.
 * </p>
 */
public class TResourceSet extends ResourceSet {

    /**
     * Reads a template file.
     * 
     * @param name
     *            Name of the template.
     * @param in
     *            The file's content, UTF-8.
     * @return The template, its services and metamodel.
     * @throws IOException
     *             The file cannot be read or is not well formed.
     */
    public static TResourceSet load(String name, InputStream in) throws IOException {
        TResourceSet ret = new TResourceSet();
        TTemplate template = new TTemplate(name);
        ret.getResources().add(template);
        String[] lines = new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\r?\\n"); //$NON-NLS-1$
        ScriptDescriptor descriptor = null;
        StringBuilder body = null;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            String[] words = line.trim().split("\\s+", 3); //$NON-NLS-1$
            if (body != null) {
                if (words[0].equals(TemplateConstants.END_SCRIPT)) {
                    template.getScripts().add(new Script(descriptor, template, TBlock.parse(body.toString())));
                    body = null;
                } else {
                    body.append(line).append('\n');
                }
            } else if (words[0].equals(TemplateConstants.METAMODEL) && words.length == 2) {
                ret.getResources().add(new Metamodel(words[1]));
            } else if (words[0].equals(TemplateConstants.IMPORT) && words.length == 2) {
                TService service = new TService(words[1]);
                ret.getResources().add(service);
                template.getImports().add(service);
            } else if (words[0].equals(TemplateConstants.SCRIPT) && words.length == 3) {
                descriptor = new ScriptDescriptor(words[1], TBlock.parse(words[2]));
                body = new StringBuilder();
            } else if (line.startsWith(TemplateConstants.DIRECTIVE)) {
                throw new IOException(name + ':' + (i + 1) + ": wrong directive " + line); //$NON-NLS-1$
            }
        }
        if (body != null) {
            throw new IOException(name + ": missing " + TemplateConstants.END_SCRIPT); //$NON-NLS-1$
        }
        return ret;
    }
}
