/*
 * Drives the IDL import driver over files written into a temporary folder. Each driver build runs
 * the preprocessor, the parser, the importer and an optional validator for every file in its
 * params. A test then reads the status, the dependencies, the preprocessor output, the tree and
 * the repository from the per-file param. The tests cover a file that includes another, a syntax
 * error that fails only its own file, a missing validator, a validator that rejects, and params
 * passed to a driver that did not create them.
 */
package com.quavivex.idt.imports.idl.internal.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quavivex.idt.idlmm.ComponentDef;
import com.quavivex.idt.idlmm.ModuleDef;
import com.quavivex.idt.idlmm.Repository;
import com.quavivex.idt.imports.idl.driver.IIdlImportDriver;
import com.quavivex.idt.imports.idl.driver.IIdlImportDriverParam;
import com.quavivex.idt.imports.idl.driver.IIdlImportDriverParams;
import com.quavivex.idt.imports.idl.driver.IdlImportDriverFactory;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IdlImportDriverTest {
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	/**
	 * Writes the text into a new file directly under the temporary folder and returns that file.
	 */
	private File write(String name, String text) throws Exception {
		File file = new File(m_folder.getRoot(), name);
		Files.writeString(file.toPath(), text);
		return file;
	}

	@Test
	public void buildsIncludingFileThroughEveryStage() throws Exception {
		File base = write("base.idl", "module Base { interface Counting { void increment(); }; };\n");
		File main = write("main.idl", "#include \"base.idl\"\nmodule App {\n"
				+ "  component Counter supports Base::Counting { provides Base::Counting counting; };\n"
				+ "  home CounterHome manages Counter {};\n};\n");
		IIdlImportDriver driver = IdlImportDriverFactory.create();
		final List<Repository> validated = new ArrayList<Repository>();
		// The validator records each repository it is given and returns an OK status, so the test
		// can check that it was called once with the built repository.
		driver.setValidator(repository -> {
			validated.add(repository);
			return new Status(IStatus.OK, "test", "validated");
		});
		IIdlImportDriverParams params = driver.createDriverParams(main);
		driver.build(params);

		IIdlImportDriverParam param = params.get(main);
		assertEquals(IStatus.OK, param.getStatus().getSeverity());
		// The validator's status is added as a child of the file's status.
		assertTrue(Arrays.stream(param.getStatus().getChildren()).anyMatch(s -> s.getMessage().equals("validated")));
		// The included base.idl is recorded as the only dependency of main.idl.
		assertEquals(Arrays.asList(base), param.getDependencies().get(main));
		assertTrue(param.getPreprocessorOutput().contains("base.idl"));
		IdlParserAST module = param.getAST().getFirstChild();
		assertEquals("Base", module.getFirstChild().getText());
		// Tree nodes from included text keep the name of the file they came from, not the name of
		// main.idl.
		assertEquals(base.getPath(), module.getFilename());
		Repository repository = param.getRepository();
		assertEquals(Arrays.asList(repository), validated);
		// The included Base module comes first in the repository, before App, because the include
		// appears before App in main.idl.
		ModuleDef app = (ModuleDef) repository.getContents().get(1);
		assertEquals("Base", ((ModuleDef) repository.getContents().get(0)).getName());
		ComponentDef counter = (ComponentDef) app.getContents().get(0);
		assertEquals("::Base::Counting", counter.getSupportedInterfaces().get(0).getAbsoluteName());
	}

	@Test
	public void syntaxErrorStopsOnlyItsFileAndNoValidatorWarns() throws Exception {
		File bad = write("bad.idl", "module M {\n  interface ;\n};\n");
		File good = write("good.idl", "module M { typedef long T; };\n");
		IIdlImportDriver driver = IdlImportDriverFactory.create();
		// Both files share one params object, and the error in bad.idl must not keep good.idl from
		// being built.
		IIdlImportDriverParams params = driver.createDriverParams(bad, good);
		driver.build(params);

		IIdlImportDriverParam failed = params.get(bad);
		assertEquals(IStatus.ERROR, failed.getStatus().getSeverity());
		assertNull(failed.getAST());
		assertNull(failed.getRepository());
		IIdlImportDriverParam built = params.get(good);
		assertNotNull(built.getRepository());
		// Without a validator the repository is still built, but the status is lowered to a
		// warning, and the last child explains why.
		assertEquals(IStatus.WARNING, built.getStatus().getSeverity());
		IStatus[] children = built.getStatus().getChildren();
		assertEquals("Repository has not been validated because the driver has no validator",
				children[children.length - 1].getMessage());
	}

	@Test
	public void validatorErrorAndForeignParams() throws Exception {
		File file = write("one.idl", "module M { typedef long T; };\n");
		IIdlImportDriver driver = IdlImportDriverFactory.create();
		IStatus error = new Status(IStatus.ERROR, "test", "rejected");
		driver.setValidator(repository -> error);
		IIdlImportDriverParams params = driver.createDriverParams(file);
		driver.build(params);
		assertEquals(IStatus.ERROR, params.get(file).getStatus().getSeverity());
		IStatus[] children = params.get(file).getStatus().getChildren();
		// The validator's own status object is appended unchanged as the last child of the file's
		// status.
		assertSame(error, children[children.length - 1]);

		try {
			// Params are bound to the driver that created them, and a second driver rejects them
			// with an IllegalArgumentException.
			IdlImportDriverFactory.create().build(params);
			throw new AssertionError("params of another driver were accepted");
		} catch (IllegalArgumentException e) {
			assertEquals("Wrong driver", e.getMessage());
		}
	}
}
