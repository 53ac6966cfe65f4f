/*
 * Runs the lifecycle generator on the Sample.idlmm model and writes its output into a temporary
 * folder. It then checks that exactly one LifeCycle source file is written for each of the two
 * homes. It also checks the package, the scope line, the interface declaration and the factory
 * method of one generated file.
 */
package com.galtador.cdmw.codegenerator.lifecycle.java;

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
        // The two sets must be equal, so a missing file or any extra file written into the folder
        // makes this assertion fail.
        assertEquals(Set.of("CounterHomeLifeCycle.java", "BackupHomeLifeCycle.java"), Set.of(dir.list()));
        String code = Files.readString(new File(dir, "CounterHomeLifeCycle.java").toPath());
        assertTrue(code, code.startsWith("package org.example.Sample;"));
        assertTrue(code, code.contains("IDL scope: Sample\n"));
        assertTrue(code, code.contains("public interface CounterHomeLifeCycle {"));
        assertTrue(code, code.contains("org.example.Sample.Counter createComponent();"));
    }
}
