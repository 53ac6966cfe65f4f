/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.gen;

import fr.obeo.acceleo.gen.template.eval.LaunchManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.zenrizo.engine.EMT;
import org.zenrizo.engine.IModel;

/**
 * Generates files from a model and writes them under a root directory.
 */
public class AcceleoGenerate {

    private String genRootDir;

    public void setGenRootDir(String genRootDir) {
        this.genRootDir = genRootDir;
    }

    /**
     * Generates the files of a model and writes each one under the root directory, by its name.
     * 
     * @param emt
     *            The engine holding the templates.
     * @param model
     *            The model to generate from.
     * @param recursive
     *            Whether all objects of the model are generated for, or only its roots.
     * @param launchManager
     *            How the generation is launched.
     */
    public void generate(EMT emt, IModel model, boolean recursive, LaunchManager launchManager) throws Exception {
        for (Map.Entry<String, String> file : emt.gen(model, recursive).entrySet()) {
            File target = new File(genRootDir, file.getKey());
            File parent = target.getParentFile();
            if (!parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create directory " + parent); //$NON-NLS-1$
            }
            Files.writeString(target.toPath(), file.getValue(), StandardCharsets.UTF_8);
        }
    }
}
