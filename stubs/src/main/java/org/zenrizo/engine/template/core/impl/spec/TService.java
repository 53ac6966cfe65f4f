/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.engine.template.core.impl.spec;

import org.zenrizo.template.Resource;

/**
 * A Java service that templates call, named by its class name.
 */
public class TService extends Resource {

    private Object instance;

    public TService(String className) {
        super(className);
    }

    /**
     * Loads the service class and makes its instance.
     * 
     * @param loader
     *            Class loader used to find the class.
     * @throws JavaServiceNotFoundException
     *             The class is missing or cannot be instantiated.
     */
    public void init(ClassLoader loader) throws JavaServiceNotFoundException {
        try {
            instance = Class.forName(getName(), true, loader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JavaServiceNotFoundException("Java service not found: " + getName(), e); //$NON-NLS-1$
        }
    }

    /**
     * @return The service's instance, null until it is loaded.
     */
    public Object getInstance() {
        return instance;
    }
}
