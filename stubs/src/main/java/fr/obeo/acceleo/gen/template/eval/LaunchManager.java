/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package fr.obeo.acceleo.gen.template.eval;

/**
 * How a generation is launched.
 */
public class LaunchManager {

    private final boolean synchronize;

    private LaunchManager(boolean synchronize) {
        this.synchronize = synchronize;
    }

    /**
     * @param mode
     *            The launch mode, such as "run".
     * @param synchronize
     *            Whether generated text is kept in step with the model.
     */
    public static LaunchManager create(String mode, boolean synchronize) {
        return new LaunchManager(synchronize);
    }

    public boolean isSynchronize() {
        return synchronize;
    }
}
