/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.template.core;

import java.util.ArrayList;
import java.util.List;

import org.zenrizo.template.Resource;

/**
 * A template: its scripts and what it imports (Java services).
 */
public class Template extends Resource {

    private final List<Script> scripts = new ArrayList<Script>();

    private final List<Resource> imports = new ArrayList<Resource>();

    public Template(String name) {
        super(name);
    }

    public List<Script> getScripts() {
        return scripts;
    }

    public List<Resource> getImports() {
        return imports;
    }
}
