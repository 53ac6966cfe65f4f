/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.tools.factory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public final class ETools {

    private ETools() {
    }

    /**
     * @return The names of the class's packages, outermost first, and its own, joined by dots, such
     *         as "idlmm.HomeDef".
     */
    public static String getEClassifierPath(EClass eClass) {
        StringBuilder ret = new StringBuilder(eClass.getName());
        for (EPackage ePackage = eClass.getEPackage(); ePackage != null; ePackage = ePackage.getESuperPackage()) {
            ret.insert(0, ePackage.getName() + '.');
        }
        return ret.toString();
    }
}
