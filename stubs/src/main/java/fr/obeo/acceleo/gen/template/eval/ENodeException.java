/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package fr.obeo.acceleo.gen.template.eval;

public class ENodeException extends Exception {

    private static final long serialVersionUID = 1L;

    public ENodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
