/*
 * Template helper methods for CORBA generation: numbered lists, a timestamp, aborting a run,
 * splitting an element's source path and small string operations. The self argument is the
 * receiver the template calls each one on.
 */
package com.galtador.ccm.codegenerator.corba;

import com.quavivex.idt.idlmm.IRObject;

import fr.obeo.acceleo.gen.template.eval.ENode;
import fr.obeo.acceleo.gen.template.eval.ENodeList;

import java.util.Date;

public class CommonServices {

    /**
     * Yields ENodes for 1 through max, so a max of 3 gives 1, 2, 3, and a max below 1 gives an
     * empty list.
     */
    public ENodeList intList(final String self, final int max) {
        final ENodeList list = new ENodeList();
        for (int i = 1; i <= max; i++) {
            list.add(new ENode(i, null));
        }
        return list;
    }

    public String getDate(final String self) {
        return new Date().toString();
    }
    
    /**
     * Reports the cause on standard error, then throws to stop the generation, so it never returns
     * a value.
     */
    public String abort(final String self, final String message) throws Exception {
        System.err.println("Aborting code generation! Cause:");
        System.err.println(message);
        throw new Exception(message);
    }
    
    public String sourceFilename(IRObject self) {
        final String source = self.getSource();
        // For 'dir/a.idl#x' this yields 'a.idl', so the source must have a '#' after its last '/'.
        final int hashIndex = source.indexOf('#');
        final int slashIndex = source.lastIndexOf('/');
        return source.substring(slashIndex + 1, hashIndex);
    }
    
    public String sourceDirectory(IRObject self) {
        final String source = self.getSource();
        final int slashIndex = source.lastIndexOf('/');
        return source.substring(0, slashIndex);
    }
    
    public String getSystemProperty(final String self, final String key) {
        final String result = System.getProperty(key);
        return (result == null) ? "" : result;
    }
    
    public String getLastToken(final String self, final String separator) {
        // The separator is a regular expression, so 'a::b::c' split on '::' gives 'c'.
        final String[] tokens = self.split(separator);
        return tokens[tokens.length-1];
    }
    
    public String addFileExtension(String self, String extension) {
        if (!self.endsWith(extension)) {
            return self + extension;
        }
        else {
            return self;
        }
    }
}
