/*
 * Exercises the IDL preprocessor made by the factory: each test writes sources into a temporary
 * folder, runs preprocess on one file and then checks three things. They are the produced text,
 * the status that preprocess stores in m_status, and the include lists gathered in m_dependencies.
 * Checks on m_status must follow a preprocess call, the only place it is set.
 */
package com.quavivex.idt.imports.idl.internal.preprocessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessor;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorParams;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorStatus;
import com.quavivex.idt.imports.idl.preprocessor.IdlPreprocessorFactory;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IdlPreprocessorTest {
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	private final IIdlPreprocessor m_preprocessor = IdlPreprocessorFactory.create();
	private final IIdlPreprocessorParams m_params = m_preprocessor.createPreprocessorParams();
	/**
	 * JUnit builds a new instance per test, so the params and this map start empty each time;
	 * preprocess maps each file it reads to the files it includes.
	 */
	private final Map<File, List<File>> m_dependencies = new HashMap<>();
	private IIdlPreprocessorStatus m_status;

	private File write(String name, String text) throws IOException {
		File file = new File(m_folder.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
		return file;
	}

	private String preprocess(File file) {
		StringWriter out = new StringWriter();
		m_status = m_preprocessor.preprocess(m_params, file, out, m_dependencies);
		return out.toString();
	}

	/**
	 * The output lines that are neither linemarkers nor empty.
	 */
	private String text(String output) {
		return Arrays.stream(output.split("\n")).filter(l -> !l.isEmpty() && !l.startsWith("# "))
				.collect(Collectors.joining(" "));
	}

	private void assertError(IIdlPreprocessorStatus status, File file, int line, String message) {
		// A run without errors leaves severity 0, as the other tests check.
		assertEquals(4, status.getSeverity());
		assertEquals(file.getPath(), status.getFilename());
		assertEquals(line, status.getLine());
		assertTrue(status.getMessage(), status.getMessage().contains(message));
	}

	@Test
	public void includesExpandsAndEvaluatesWithLinemarkers() throws IOException {
		File b = write("b.idl", "module m {};\n");
		File a = write("a.idl", "#include \"b.idl\"\n#define SIZE 4\n#pragma prefix \"p\"\n"
				+ "#if SIZE > 2\nconst long n = SIZE; // SIZE\n#else\nconst long n = 0;\n#endif\n"
				+ "const string s = \"SIZE\"; /* SIZE\n*/\n");
		// A marker "# 1 path" opens each file and "# 2" resumes a.idl after the include; directive
		// lines turn into empty lines, strings keep SIZE unexpanded, and comments vanish while
		// their line breaks stay.
		assertEquals("# 1 \"" + a.getPath() + "\"\n# 1 \"" + b.getPath() + "\"\nmodule m {};\n\n"
				+ "# 2 \"" + a.getPath() + "\"\n\n#pragma prefix \"p\"\n\nconst long n = 4; \n\n\n\n"
				+ "const string s = \"SIZE\";  \n\n", preprocess(a));
		assertEquals(0, m_status.getSeverity());
		assertEquals(Map.of(a, List.of(b), b, List.of()), m_dependencies);
	}

	@Test
	public void looksUpIncludesBesideTheFileThenInTheIncludeDirectories() throws IOException {
		File c = write("inc/c.idl", "typedef long c;\n");
		File d = write("inc/d.idl", "#include \"c.idl\"\n");
		write("b.idl", "typedef long b;\n");
		File a = write("a.idl", "#include <c.idl>\n#include \"d.idl\"\n#include <b.idl>\n"
				+ "#include \"a.idl\"\n");
		m_params.getIncludeDirectories().add(c.getParentFile());
		assertEquals("typedef long c; typedef long c;", text(preprocess(a)));
		assertEquals(List.of(c, d, a), m_dependencies.get(a));
		assertEquals(List.of(c), m_dependencies.get(d));
		assertEquals(1, m_status.getChildStati().length);
		assertError(m_status.getChildStati()[0], a, 3, "b.idl");
	}

	@Test
	public void evaluatesConditionals() throws IOException {
		// 0xFFFFFFFF == ~0 holds only with 32-bit arithmetic; undefined B counts as 0, and A
		// expands through TWO to 2.
		File a = write("a.idl", "#define TWO 2\n#define A TWO\n#define E\n"
				+ "#if (1 + TWO) * 3 == 9 && 7 % 4 == 3 && -4 / 2 == -TWO && (1 << 4 | 3) == 0x13 && 017 == 15 && 0xFFFFFFFF == ~0\n"
				+ "arith\n#endif\n"
				+ "#if defined(E) && defined A && !defined(B) && B + 1 == 1 && ~0\ndefined\n#endif\n"
				+ "#if A > 5\nno\n#elif A == 2\nelif\n#elif 1\nno\n#else\nno\n#endif\n"
				+ "#ifndef E\nno\n#elif 0\nno\n#else\nelse\n#endif\n"
				+ "#if 0\n#if 1\nno\n#endif\n#elif 1\nnested\n#endif\n"
				+ "#ifdef E\n#undef E\n#ifdef E\nno\n#endif\nundef\n#endif\n");
		assertEquals("arith defined elif else nested undef", text(preprocess(a)));
		assertEquals(0, m_status.getSeverity());
	}

	@Test
	public void expandsMacrosWithParameters() throws IOException {
		// SQ without parentheses stays as it is, even when the following N expands to (x); SQ(1,
		// 2) has too many arguments, so it is reported and left unexpanded, also as the argument
		// of another SQ.
		File a = write("a.idl", "#define SQ(x) ((x)*(x))\n#define PAIR(a, b) a b\n#define N (x)\n"
				+ "const long A = SQ(3);\nconst long B = SQ(1 + 1);\nPAIR(typedef long, T);\n"
				+ "#if SQ(2) == 4\nSQ N\n#endif\nSQ(1, 2)\nSQ(SQ(2))\nSQ(SQ(1, 2))\n");
		assertEquals("const long A = ((3)*(3)); const long B = ((1 + 1)*(1 + 1)); typedef long T; SQ (x) SQ(1, 2) ((((2)*(2)))*(((2)*(2)))) ((SQ(1, 2))*(SQ(1, 2)))",
				text(preprocess(a)));
		assertEquals(2, m_status.getChildStati().length);
		assertError(m_status.getChildStati()[0], a, 10, "SQ");
		assertError(m_status.getChildStati()[1], a, 12, "SQ");
	}

	@Test
	public void reportsErrorsWithTheirLinesAndGoesOn() throws IOException {
		File a = write("a.idl", "#error stop here\n#foo\nok\n#if 1 +\nno\n#endif\n#if 1\n");
		assertEquals("ok", text(preprocess(a)));
		IIdlPreprocessorStatus[] errors = m_status.getChildStati();
		assertEquals(4, errors.length);
		assertError(errors[0], a, 1, "#error stop here");
		assertError(errors[1], a, 2, "#foo");
		assertError(errors[2], a, 4, "1 +");
		assertError(errors[3], a, 7, "Unterminated");
	}
}
