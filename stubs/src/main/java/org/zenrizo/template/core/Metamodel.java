/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.template.core;

import org.zenrizo.template.Resource;

/**
 * The metamodel a template is written for, named by its namespace URI.
 */
public class Metamodel extends Resource {

    public Metamodel(String nsURI) {
        super(nsURI);
    }
}
