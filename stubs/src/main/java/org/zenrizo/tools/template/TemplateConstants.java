/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.tools.template;

/**
 * The directives of template files (see TResourceSet).
 */
public final class TemplateConstants {

    public static final String DIRECTIVE = "%"; //$NON-NLS-1$

    public static final String METAMODEL = "%metamodel"; //$NON-NLS-1$

    public static final String IMPORT = "%import"; //$NON-NLS-1$

    public static final String SCRIPT = "%script"; //$NON-NLS-1$

    public static final String END_SCRIPT = "%end"; //$NON-NLS-1$

    private TemplateConstants() {
    }

    /**
     * Called before each generation; the stand-in's constants are final, so there is nothing to set.
     */
    public static void initConstants() {
    }
}
