/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.template.core;

import fr.obeo.acceleo.gen.template.eval.ENode;
import fr.obeo.acceleo.gen.template.eval.ENodeException;

import org.zenrizo.engine.context.EvalContext;
import org.zenrizo.engine.template.impl.spec.IEvaluable;
import org.zenrizo.tools.factory.FactoryException;

/**
 * A script of a template: its descriptor and the body it generates for an object.
 */
public class Script implements IEvaluable {

    private final ScriptDescriptor descriptor;

    private final Template template;

    private final IEvaluable body;

    public Script(ScriptDescriptor descriptor, Template template, IEvaluable body) {
        this.descriptor = descriptor;
        this.template = template;
        this.body = body;
    }

    public ScriptDescriptor getDescriptor() {
        return descriptor;
    }

    public Template getTemplate() {
        return template;
    }

    public ENode gen(ENode current, EvalContext context) throws FactoryException, ENodeException {
        return body.gen(current, context);
    }
}
