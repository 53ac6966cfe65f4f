/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.template;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The resources that a template file brings; the root object of a loaded template file.
 */
public class ResourceSet extends MinimalEObjectImpl.Container {

    private final List<Resource> resources = new ArrayList<Resource>();

    public List<Resource> getResources() {
        return resources;
    }
}
