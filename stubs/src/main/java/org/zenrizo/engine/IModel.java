/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.engine;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A model to generate from.
 */
public interface IModel {

    /**
     * @return The root objects of the model.
     */
    List<EObject> getRoots();
}
