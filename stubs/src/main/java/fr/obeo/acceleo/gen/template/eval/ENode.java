/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package fr.obeo.acceleo.gen.template.eval;

import org.zenrizo.engine.template.impl.spec.IEvaluable;
import org.zenrizo.tools.log.EvalLog;

/**
 * A value met during generation: a model object, a service's result or generated text.
 */
public class ENode {

    /** The value of a node that holds nothing. */
    public static final String EMPTY = ""; //$NON-NLS-1$

    private Object value;

    private final EvalLog log = new EvalLog();

    public ENode(Object value, IEvaluable evaluable) {
        this.value = value;
    }

    public ENode(Object value, IEvaluable evaluable, boolean synchronize) {
        this(value, evaluable);
    }

    public Object getValue() {
        return value;
    }

    /**
     * Turns the node into text and appends the given text, followed by the given number of line
     * breaks.
     */
    public void append(String text, int lineBreaks) {
        value = asString() + text + "\n".repeat(lineBreaks); //$NON-NLS-1$
    }

    /**
     * @return The text of the value: "" for none, the text of a nested node, else its string form.
     */
    public String asString() {
        if (value instanceof ENode) {
            return ((ENode)value).asString();
        }
        return value == null ? EMPTY : value.toString();
    }

    public EvalLog log() {
        return log;
    }
}
