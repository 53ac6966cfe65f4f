/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.engine.template.core.impl.spec;

public class JavaServiceNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public JavaServiceNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
