/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.gen;

import java.util.List;

import org.zenrizo.engine.IModel;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * A model file loaded for generation.
 */
public class Model implements IModel {

    private final List<EObject> roots;

    /**
     * Registers the metamodel package in the resource set, then loads the model.
     * 
     * @param resourceSet
     *            The resource set to load into.
     * @param packageClassName
     *            Name of the metamodel's package class, whose eINSTANCE field holds the package.
     * @param uri
     *            URI of the model.
     * @throws Exception
     *             The package class or the model cannot be loaded.
     */
    public Model(ResourceSet resourceSet, String packageClassName, URI uri) throws Exception {
        EPackage ePackage = (EPackage)Class.forName(packageClassName, true,
                Thread.currentThread().getContextClassLoader()).getField("eINSTANCE").get(null); //$NON-NLS-1$
        resourceSet.getPackageRegistry().put(ePackage.getNsURI(), ePackage);
        roots = resourceSet.getResource(uri, true).getContents();
    }

    public List<EObject> getRoots() {
        return roots;
    }
}
