/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.engine.template.core.impl.spec;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.zenrizo.template.core.Template;

/**
 * A template as the engine executes it.
 */
public class TTemplate extends Template {

    public TTemplate(String name) {
        super(name);
    }

    /**
     * Prepares the template for generation. The stand-in's templates import Java services only,
     * which TService.init loads, so nothing is looked up in the folders.
     * 
     * @param propertyContainer
     *            Folders to find the template's resources in, by execution context.
     */
    public void init(Map<String, List<File>> propertyContainer) {
    }
}
