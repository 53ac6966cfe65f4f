/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.template;

/**
 * A named part of a template resource set: a template, a Java service or the metamodel.
 */
public abstract class Resource {

    private final String name;

    protected Resource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
