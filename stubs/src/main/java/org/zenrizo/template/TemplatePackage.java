/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.template;

import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The package of the template model. The stand-in's template model is plain Java, so the
 * package only names it.
 */
public class TemplatePackage extends EPackageImpl {

    public static final TemplatePackage eINSTANCE = new TemplatePackage();

    private TemplatePackage() {
        setName("template"); //$NON-NLS-1$
    }
}
