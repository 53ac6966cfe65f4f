/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.tools.factory;

public class FactoryException extends Exception {

    private static final long serialVersionUID = 1L;

    public FactoryException(String message) {
        super(message);
    }
}
