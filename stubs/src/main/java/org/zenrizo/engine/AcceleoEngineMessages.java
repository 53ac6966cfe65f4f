/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.engine;

import java.util.Map;

/**
 * The engine's messages, by key.
 */
public final class AcceleoEngineMessages {

    private static final Map<String, String> MESSAGES = Map.of("EMT.MetamodelSpecificImplNotFound", //$NON-NLS-1$
            "The template model implementation (org.zenrizo.template) is not loaded"); //$NON-NLS-1$

    private AcceleoEngineMessages() {
    }

    /**
     * @return The message of the key, or the key itself when it has none.
     */
    public static String getString(String key) {
        return MESSAGES.getOrDefault(key, key);
    }
}
