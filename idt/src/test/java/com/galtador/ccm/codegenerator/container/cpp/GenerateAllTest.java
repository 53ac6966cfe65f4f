/*
 * Tests C++ container generation from the Sample.idlmm model into a temporary folder. The generate
 * helper selects CounterHome as a session home, runs GenerateAll, checks the output shared by
 * every test and returns the text of one generated file. Selected homes and the interceptor system
 * property are process-wide state, so each test resets them afterwards.
 */
package com.galtador.ccm.codegenerator.container.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galtador.ccm.codegenerator.container.CommonServices;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenerateAllTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void unselect() {
        CommonServices.SelectedHomes.clear();
        // Restores the false value the first test expects, since a system property outlives the
        // test that set it.
        System.setProperty(CommonServices.CONTAINER_INTERCEPTOR_PROPERTY, "false");
    }

    private String generate(String file) throws Exception {
        // Selection must come before generateFolder; with one home selected, exactly two files are
        // expected below.
        CommonServices.selectHome("Sample.CounterHome", "session");
        File dir = folder.newFolder();
        GenerateAll.generateFolder("Sample.idlmm", dir.getPath());
        assertEquals(Set.of("Containers.cpp", "CounterHome_Container.cpp"), Set.of(dir.list()));
        assertTrue(Files.readString(new File(dir, "Containers.cpp").toPath())
                .contains("containers[\"::Sample::CounterHome\"] = \"SESSION\"; // home CounterHome"));
        return Files.readString(new File(dir, file).toPath());
    }

    @Test
    public void writesContainerCodeForTheSelectedHomeOnly() throws Exception {
        String code = generate("CounterHome_Container.cpp");
        assertTrue(code, code.contains("HOME = \"::Sample::CounterHome\";"));
        assertTrue(code, code.contains("COMPONENT = \"::Sample::Counter\";"));
        assertTrue(code, code.contains("EXECUTOR = \"CCM_Counter\";"));
        assertTrue(code, code.contains("CONTAINER_TYPE = \"SESSION\";"));
        assertTrue(code, code.contains("HAS_CONTAINER_INTERCEPTORS = false;"));
    }

    @Test
    public void containerInterceptorsFollowTheProperty() throws Exception {
        // Set before generate so that generation reads it; unselect puts it back afterwards.
        System.setProperty(CommonServices.CONTAINER_INTERCEPTOR_PROPERTY, "true");
        assertTrue(generate("CounterHome_Container.cpp").contains("HAS_CONTAINER_INTERCEPTORS = true;"));
    }

    @Test
    public void failsOnAMissingModel() throws Exception {
        try {
            GenerateAll.generateFolder("NoSuch.idlmm", folder.getRoot().getPath());
            fail();
        } catch (Exception e) {
            assertEquals("Unable to find model NoSuch.idlmm", e.getMessage());
        }
    }
}
