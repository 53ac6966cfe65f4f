/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.engine.template.impl.spec;

import fr.obeo.acceleo.gen.template.eval.ENode;
import fr.obeo.acceleo.gen.template.eval.ENodeException;

import org.zenrizo.engine.context.EvalContext;
import org.zenrizo.tools.factory.FactoryException;

/**
 * A part of a template that generates text for an object.
 */
public interface IEvaluable {

    /**
     * @param current
     *            Node whose value is the object to generate for.
     * @param context
     *            The evaluation context.
     * @return A node holding the generated text.
     */
    ENode gen(ENode current, EvalContext context) throws FactoryException, ENodeException;
}
