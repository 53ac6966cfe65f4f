/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.template.core;

import org.zenrizo.engine.template.impl.spec.IEvaluable;

/**
 * What a script applies to: the name of an EClass, and the expression of the file it writes.
 */
public class ScriptDescriptor {

    private final String type;

    private final IEvaluable file;

    public ScriptDescriptor(String type, IEvaluable file) {
        this.type = type;
        this.file = file;
    }

    public String getType() {
        return type;
    }

    public IEvaluable getFile() {
        return file;
    }
}
