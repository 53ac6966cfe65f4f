/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.tools.factory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Access to the features of model objects by name.
 */
public final class EFactory {

    private EFactory() {
    }

    /**
     * @return The value of the object's feature of that name.
     * @throws FactoryException
     *             The object's class has no such feature.
     */
    public static Object eGet(EObject object, String name) throws FactoryException {
        EStructuralFeature feature = object.eClass().getEStructuralFeature(name);
        if (feature == null) {
            throw new FactoryException("Unknown feature " + name + " of " + object.eClass().getName()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return object.eGet(feature);
    }

    /**
     * @return The text of the object's feature of that name, null when it has no value.
     * @throws FactoryException
     *             The object's class has no such feature.
     */
    public static String eGetAsString(EObject object, String name) throws FactoryException {
        Object value = eGet(object, name);
        return value == null ? null : value.toString();
    }
}
