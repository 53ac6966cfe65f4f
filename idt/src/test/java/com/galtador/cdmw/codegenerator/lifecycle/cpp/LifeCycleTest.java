/*
 * Generates C++ lifecycle code from Sample.idlmm straight into the temporary root folder and
 * checks that each of the two homes gets its own file, without selecting any home first.
 */
package com.galtador.cdmw.codegenerator.lifecycle.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LifeCycleTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesLifeCycleCodeForEachHome() throws Exception {
        File dir = folder.getRoot();
        LifeCycle.generateFolder("Sample.idlmm", dir.getPath());
        assertEquals(Set.of("CounterHome_LifeCycle.cpp", "BackupHome_LifeCycle.cpp"), Set.of(dir.list()));
        String code = Files.readString(new File(dir, "BackupHome_LifeCycle.cpp").toPath());
        // The first two header lines name the home, its component and where the IDL defines them.
        assertTrue(code, code.startsWith("// Lifecycle of home ::Sample::BackupHome and of its component ::Sample::Counter\n"
                + "// Defined in Sample.idl, in idl\n"));
        assertTrue(code, code.contains("class BackupHome_LifeCycle\n"));
        assertTrue(code, code.contains("static CCM_Counter* create_component();"));
    }
}
