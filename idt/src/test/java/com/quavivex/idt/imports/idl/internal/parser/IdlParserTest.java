package com.quavivex.idt.imports.idl.internal.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavivex.idt.imports.idl.internal.importer.IdlTreeParserTokenTypes;
import com.quavivex.idt.imports.idl.parser.IIdlParser;
import com.quavivex.idt.imports.idl.parser.IIdlParserStatus;
import com.quavivex.idt.imports.idl.parser.IIdlPragma;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;
import com.quavivex.idt.imports.idl.parser.IdlParserFactory;
import com.quavivex.idt.imports.idl.parser.util.ASTDumper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.Test;

public class IdlParserTest {
	private final IIdlParser m_parser = IdlParserFactory.create();

	/**
	 * A single parser is reused, and each call starts with fresh params. getAST returns the tree
	 * of the latest parse, or null if that parse failed.
	 */
	private IdlParserAST parse(final String idl) {
		m_parser.parse(m_parser.createParserParams(), new ByteArrayInputStream(idl.getBytes()));
		return m_parser.getAST();
	}

	/**
	 * Formats a node's position as file#line,column.
	 */
	private static String position(final IdlParserAST ast) {
		return ast.getFilename() + "#" + ast.getLine() + "," + ast.getColumn();
	}

	@Test
	public void parsesDefinitionsIntoPositionedTree() {
		final IdlParserAST ast = parse("# 1 \"job.idl\"\nmodule M {\n  interface I { void f(); };\n"
			+ "  struct S { long a; };\n  const long C = 2;\n  component K { provides I p; };\n};\n");
		assertTrue(m_parser.getStatus().isOK());
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		ASTDumper.dump(new PrintStream(out, true), ast);
		// Each dump line shows the token number in brackets, the text, the file, and line:column,
		// indented by depth. The tree root has no position.
		assertEquals(String.join(System.lineSeparator(),
			"[4] \"SPECIFICATION\" :  (-1:-1)",
			"  [12] \"module\" : job.idl (1:1)",
			"    [18] \"M\" : job.idl (1:8)",
			"    [8] \"interface\" : job.idl (2:3)",
			"      [18] \"I\" : job.idl (2:13)",
			"      [13] \"{\" : job.idl (2:15)",
			"      [18] \"f\" : job.idl (2:22)",
			"        [71] \"void\" : job.idl (2:17)",
			"    [56] \"struct\" : job.idl (3:3)",
			"      [18] \"S\" : job.idl (3:10)",
			"      [5] \";\" : job.idl (3:20)",
			"        [47] \"long\" : job.idl (3:14)",
			"        [18] \"a\" : job.idl (3:19)",
			"    [28] \"const\" : job.idl (4:3)",
			"      [47] \"long\" : job.idl (4:9)",
			"      [18] \"C\" : job.idl (4:14)",
			"      [96] \"2\" : job.idl (4:18)",
			"    [85] \"component\" : job.idl (5:3)",
			"      [18] \"K\" : job.idl (5:13)",
			"      [13] \"{\" : job.idl (5:15)",
			"      [86] \"provides\" : job.idl (5:17)",
			"        [18] \"I\" : job.idl (5:26)",
			"        [18] \"p\" : job.idl (5:28)", ""), out.toString());
	}

	@Test
	public void tokenNumbersAreThoseOfTheTreeParser() throws Exception {
		// Every token constant of the tree parser must have the same name and value in the
		// parser's token types, because the importer reads this tree with those numbers.
		for (Field field : IdlTreeParserTokenTypes.class.getFields()) {
			assertEquals(field.getName(), field.getInt(null), IdlTokenTypes.class.getField(field.getName()).getInt(null));
		}
		final IdlParserAST value = parse("abstract valuetype V : truncatable ::A::B { void f(in _x y); };")
			.getFirstChild();
		assertEquals(IdlTreeParserTokenTypes.LITERAL_valuetype, value.getType());
		// The tree skips the node for the name V and the next node, and then reaches the colon
		// node that holds truncatable and the scoped base name.
		final IdlParserAST base = value.getFirstChild().getNextSibling().getNextSibling();
		assertEquals(IdlTreeParserTokenTypes.COLON, base.getType());
		assertEquals(IdlTreeParserTokenTypes.LITERAL_truncatable, base.getFirstChild().getType());
		assertEquals(IdlTreeParserTokenTypes.SCOPEOP, base.getFirstChild().getNextSibling().getType());
		// The node after the base list is skipped, and the second child of the operation is the
		// parameter node.
		final IdlParserAST param = base.getNextSibling().getNextSibling().getFirstChild().getNextSibling();
		assertEquals(IdlTreeParserTokenTypes.LITERAL_in, param.getType());
		assertEquals(IdlTreeParserTokenTypes.ESCAPED_IDENT, param.getFirstChild().getType());
		// The escaped identifier _x keeps its escaped token type, but its text has the underscore
		// removed.
		assertEquals("x", param.getFirstChild().getText());
	}

	@Test
	public void linemarkerSetsFileAndLineOfLaterNodes() {
		final IdlParserAST ast = parse("module A {};\n# 10 \"dir/b.idl\" 1\n\n  module B {};\n");
		assertEquals("#1,1", position(ast.getFirstChild()));
		assertEquals("dir/b.idl#11,3", position(ast.getFirstChild().getNextSibling()));
	}

	@Test
	public void pragmasAreCollectedAndStandInTheTree() {
		final IdlParserAST ast = parse("# 1 \"p.idl\"\n#pragma prefix \"acme.com\"\n"
			+ "module M {\n  typedef long T;\n  #  pragma  ID T \"IDL:T:1.1\"  \n};\n");
		assertEquals(2, m_parser.getPragmas().size());
		final IIdlPragma id = m_parser.getPragmas().get(1);
		assertEquals("ID", id.getType());
		assertEquals("ID T \"IDL:T:1.1\"", id.getText());
		assertEquals("p.idl#4,3", id.getFilename() + "#" + id.getLine() + "," + id.getColumn());
		assertEquals("prefix", m_parser.getPragmas().get(0).getType());
		final IdlParserAST prefix = ast.getFirstChild();
		assertEquals(IdlTokenTypes.PRAGMA, prefix.getType());
		assertEquals("prefix \"acme.com\"", prefix.getText());
		final IdlParserAST pragma = prefix.getNextSibling().getFirstChild().getNextSibling().getNextSibling();
		assertEquals(IdlTokenTypes.PRAGMA, pragma.getType());
		assertEquals("p.idl#4,3", position(pragma));
	}

	@Test
	public void errorsGiveErrorStatusAndNoTree() {
		assertNull(parse("# 7 \"e.idl\"\nmodule M {\n  interface I {}\n};\n"));
		IIdlParserStatus status = m_parser.getStatus();
		assertEquals(IIdlParserStatus.ERROR, status.getSeverity());
		assertTrue(status.isMultiStatus());
		IIdlParserStatus error = status.getChildStati()[0];
		assertEquals(IIdlParserStatus.ERROR, error.getSeverity());
		assertEquals("e.idl#9,1", error.getFilename() + "#" + error.getLine() + "," + error.getColumn());

		// Column 18 is where the character @ sits, the first character that cannot start a token.
		assertNull(parse("const long x = 1 @ 2;"));
		error = m_parser.getStatus().getChildStati()[0];
		assertEquals("#1,18", error.getFilename() + "#" + error.getLine() + "," + error.getColumn());

		// Parsing a file that does not exist returns a failing status whose child names the file,
		// and it leaves no tree.
		status = m_parser.parse(m_parser.createParserParams(), new File("missing.idl"));
		assertFalse(status.isOK());
		assertEquals("missing.idl", status.getChildStati()[0].getFilename());
		assertNull(m_parser.getAST());
	}
}
