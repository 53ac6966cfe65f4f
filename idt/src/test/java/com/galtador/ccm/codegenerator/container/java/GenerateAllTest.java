/*
 * Tests Java container generation for a home selected as an Extension container, then checks
 * JavaMappingServices class naming for a top-level interface without a prefix. unselect clears the
 * static SelectedHomes after each test, so a selection does not leak into other tests.
 */
package com.galtador.ccm.codegenerator.container.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtador.ccm.codegenerator.container.CommonServices;
import com.galtador.ccm.codegenerator.corba.java.JavaMappingServices;
import com.quavivex.idt.idlmm.IdlmmFactory;
import com.quavivex.idt.idlmm.InterfaceDef;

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
    }

    @Test
    public void writesJavaContainerCodeForTheSelectedHomeOnly() throws Exception {
        // The home is given in scoped form and the type in mixed case; the generated text shows
        // them as ::Sample::BackupHome and EXTENSION.
        CommonServices.selectHome("::Sample::BackupHome", "Extension");
        File dir = folder.newFolder();
        GenerateAll.generateFolder("Sample.idlmm", dir.getPath());
        assertEquals(Set.of("Containers.java", "BackupHomeContainer.java"), Set.of(dir.list()));
        assertTrue(Files.readString(new File(dir, "Containers.java").toPath())
                .contains("TYPES.put(\"::Sample::BackupHome\", \"EXTENSION\"); // home BackupHome"));
        String code = Files.readString(new File(dir, "BackupHomeContainer.java").toPath());
        assertTrue(code, code.startsWith("package org.example.Sample;"));
        assertTrue(code, code.contains("home ::Sample::BackupHome (org.example.Sample.BackupHome)"));
        // The component name follows the word component on the next line, so the check spans the
        // newline.
        assertTrue(code, code.contains("component\n * ::Sample::Counter (org.example.Sample.Counter)"));
        assertTrue(code, code.contains("CONTAINER_TYPE = \"EXTENSION\";"));
        assertTrue(code, code.contains("HAS_CONTAINER_INTERCEPTORS = false;"));
        // without a prefix, a top-level element's class name has no package
        InterfaceDef top = IdlmmFactory.eINSTANCE.createInterfaceDef();
        top.setName("Top");
        // A bare Repository as container makes Top a top-level element with no module or prefix.
        top.setContainer(IdlmmFactory.eINSTANCE.createRepository());
        assertEquals("Top", new JavaMappingServices().javaFullClassname(top));
    }
}
