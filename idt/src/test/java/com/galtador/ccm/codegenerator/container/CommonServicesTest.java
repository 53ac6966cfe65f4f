/*
 * Checks that selectHome rejects an unknown container type without recording the home in
 * SelectedHomes.
 */
package com.galtador.ccm.codegenerator.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CommonServicesTest {

    @Test
    public void selectHomeRejectsAnUnknownContainerType() {
        try {
            CommonServices.selectHome("Sample.CounterHome", "entity");
            // fail throws AssertionError, an Error rather than an Exception, so the catch below
            // cannot swallow it.
            fail();
        } catch (Exception e) {
            assertEquals("Unknown container type: entity", e.getMessage());
        }
        assertTrue(CommonServices.SelectedHomes.isEmpty());
    }
}
