package com.quavivex.idt.imports.idl.internal.importer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quavivex.idt.idlmm.AliasDef;
import com.quavivex.idt.idlmm.ComponentDef;
import com.quavivex.idt.idlmm.ConstantDef;
import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.Container;
import com.quavivex.idt.idlmm.EnumDef;
import com.quavivex.idt.idlmm.HomeDef;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.InterfaceDef;
import com.quavivex.idt.idlmm.ModuleDef;
import com.quavivex.idt.idlmm.OperationDef;
import com.quavivex.idt.idlmm.PostPragma;
import com.quavivex.idt.idlmm.PrePragma;
import com.quavivex.idt.idlmm.PrimitiveDef;
import com.quavivex.idt.idlmm.PrimitiveKind;
import com.quavivex.idt.idlmm.ProvidesDef;
import com.quavivex.idt.idlmm.Repository;
import com.quavivex.idt.idlmm.ScopePragma;
import com.quavivex.idt.idlmm.StructDef;
import com.quavivex.idt.idlmm.UnionDef;
import com.quavivex.idt.imports.idl.importer.BasePostPragmaHandler;
import com.quavivex.idt.imports.idl.importer.BasePrePragmaHandler;
import com.quavivex.idt.imports.idl.importer.BaseScopePragmaHandler;
import com.quavivex.idt.imports.idl.importer.IIdlImporter;
import com.quavivex.idt.imports.idl.importer.IIdlImporterStatus;
import com.quavivex.idt.imports.idl.importer.IdlImporterFactory;
import com.quavivex.idt.imports.idl.parser.IIdlParser;
import com.quavivex.idt.imports.idl.parser.IdlParserFactory;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessor;
import com.quavivex.idt.imports.idl.preprocessor.IdlPreprocessorFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.HashMap;

import org.eclipse.core.runtime.IStatus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IdlImporterTest {
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	private final IIdlImporter m_importer = IdlImporterFactory.create();

	/**
	 * Runs the IDL text through the preprocessor, the parser and the importer.
	 */
	private Repository build(String idl) throws IOException {
		// newFile creates a file with a fixed name, so each test can call build only once.
		File file = m_folder.newFile("t.idl");
		Files.writeString(file.toPath(), idl);
		IIdlPreprocessor preprocessor = IdlPreprocessorFactory.create();
		StringWriter out = new StringWriter();
		// The preprocessor output keeps the original file name and line numbers, which is what
		// lets source positions refer to t.idl.
		preprocessor.preprocess(preprocessor.createPreprocessorParams(), file, out, new HashMap<>());
		IIdlParser parser = IdlParserFactory.create();
		parser.parse(parser.createParserParams(), new ByteArrayInputStream(out.toString().getBytes()));
		// The importer reads the parser's tree, and getRepository returns what that build
		// produced.
		m_importer.build(m_importer.createImporterParams(), parser.getAST());
		return m_importer.getRepository();
	}

	private static <T> T get(Container container, String name, Class<T> type) {
		return type.cast(container.lookup(name));
	}

	private static void assertSource(String position, IRObject object) {
		assertTrue(object.getSource(), object.getSource().endsWith("t.idl#" + position));
	}

	@Test
	public void buildsTheRepositoryOfAnIdlFile() throws IOException {
		Repository repository = build("module M {\n"
			+ "  exception E { string why; };\n"
			+ "  interface I { readonly attribute long a; string f(in long x, out I y) raises (E); };\n"
			+ "  struct S { long x; sequence<short, 4> y; };\n"
			+ "  union U switch (long) { case 1: case 2: long a; default: string b; };\n"
			+ "  enum Color { RED, GREEN };\n"
			+ "  const long C = 2 * (3 + 4) - -1;\n"
			+ "  component K { provides I p; uses multiple I u; };\n"
			+ "  home H manages K { factory create(in long id); };\n"
			+ "};\n");
		assertTrue(m_importer.getStatus().toString(), m_importer.getStatus().isOK());
		ModuleDef module = repository.getModules().get(0);
		assertSource("1,1", module);
		InterfaceDef i = get(module, "I", InterfaceDef.class);
		assertSource("3,3", i);
		assertEquals("a", i.getAttributes().get(0).getName());
		OperationDef f = i.getOperations().get(0);
		assertEquals(PrimitiveKind.PK_STRING, ((PrimitiveDef) f.getType()).getKind());
		assertEquals(2, f.getParameters().size());
		assertSame(i, f.getParameters().get(1).getType());
		assertSame(module.lookup("E"), f.getExceptions().get(0));
		assertSource("3,61", f.getParameters().get(0));
		StructDef s = get(module, "S", StructDef.class);
		assertEquals(2, s.getMembers().size());
		UnionDef u = get(module, "U", UnionDef.class);
		assertEquals(2, u.getMembers().get(0).getLabels().size());
		assertEquals(0, u.getMembers().get(1).getLabels().size());
		assertEquals("GREEN", get(module, "Color", EnumDef.class).getMembers().get(1).getName());
		// 3 + 4 = 7, 2 * 7 = 14, and 14 - (-1) = 15.
		assertEquals(BigInteger.valueOf(15), get(module, "C", ConstantDef.class).getExpressionValue());
		ComponentDef k = get(module, "K", ComponentDef.class);
		assertSame(i, ((ProvidesDef) k.getPorts().get(0)).getInterface_type());
		assertEquals(1, k.getUsesPorts().size());
		HomeDef h = get(module, "H", HomeDef.class);
		assertSame(k, h.getManagedComponent());
		assertEquals("create", h.getFactoryOperations().get(0).getName());
		assertSource("9,45", h.getFactoryOperations().get(0).getParameters().get(0));
	}

	@Test
	public void namesResolveThroughScopedInheritedAndEnclosingScopes() throws IOException {
		Repository repository = build("module A {\n"
			+ "  typedef long T;\n"
			+ "  interface B { typedef short U; };\n"
			+ "  module In { struct S { T t; }; };\n"
			+ "};\n"
			+ "module C {\n"
			+ "  interface D : A::B { void f(in U u, in ::A::T t); };\n"
			+ "  interface F;\n"
			+ "  interface F { exception X {}; };\n"
			+ "  interface G { void g(in F f) raises (F::X); };\n"
			+ "};\n"
			+ "module A { typedef T V; };\n");
		assertTrue(m_importer.getStatus().toString(), m_importer.getStatus().isOK());
		AliasDef t = get(repository, "A::T", AliasDef.class);
		InterfaceDef d = get(repository, "C::D", InterfaceDef.class);
		assertSame(get(repository, "A::B", InterfaceDef.class), d.getBaseInterfaces().get(0));
		OperationDef f = d.getOperations().get(0);
		// U is found in the base interface A::B of D, even though D is declared in module C.
		assertSame(get(repository, "A::B::U", AliasDef.class), f.getParameters().get(0).getType());
		assertSame(t, f.getParameters().get(1).getType());
		// T is not declared in In or S, so it is found in the enclosing module A.
		assertSame(t, get(repository, "A::In::S", StructDef.class).getMembers().get(0).getType());
		OperationDef g = get(repository, "C::G", InterfaceDef.class).getOperations().get(0);
		assertTrue(g.getParameters().get(0).getType() instanceof InterfaceDef);
		// F was first declared forward and then defined. The exception F::X still resolves, so the
		// lookup reaches the full definition.
		assertSame(repository.lookup("::C::F::X"), g.getExceptions().get(0));
		// The second module A block reopens the first one, so only two modules exist.
		assertEquals(2, repository.getModules().size());
		// T is used in the reopened module A and resolves to the alias declared in the first A
		// block.
		assertSame(t, get(repository, "A::V", AliasDef.class).getType());
	}

	@Test
	public void errorsGiveStatusesAtTheirNodesAndTheImportGoesOn() throws IOException {
		Repository repository = build("module M {\n"
			+ "  struct S { Missing m; long ok; };\n"
			+ "  typedef long S;\n"
			+ "  const long C = M;\n"
			+ "#pragma version Nope 1.0\n"
			+ "};\n"
			+ "module E {\n#pragma other e\n};\n");
		IStatus[] errors = m_importer.getStatus().getChildren();
		// Five errors are reported. Each problem gets its own status, and the import carries on
		// after each one.
		assertEquals(5, errors.length);
		IIdlImporterStatus unresolved = (IIdlImporterStatus) errors[0];
		assertEquals(IStatus.ERROR, unresolved.getSeverity());
		assertEquals("Failed to resolve 'Missing'", unresolved.getMessage());
		assertTrue(unresolved.getFilename().endsWith("t.idl"));
		assertEquals(2, unresolved.getLine());
		assertEquals(14, unresolved.getColumn());
		assertEquals("Redefinition of 'S'", errors[1].getMessage());
		assertEquals("'M' is not a constant or an enumerator", errors[2].getMessage());
		assertEquals(5, ((IIdlImporterStatus) errors[3]).getLine());
		assertEquals("No IRObjects in scope following #pragma other e", errors[4].getMessage());
		// The struct keeps both members even though the type of m could not be resolved.
		assertEquals(2, get(repository, "M::S", StructDef.class).getMembers().size());
	}

	@Test
	public void pragmasPrefixIdAndVersionGiveTheRepositoryIds() throws IOException {
		Repository repository = build("#pragma prefix \"P\"\n"
			+ "module M {\n"
			+ "  interface I {};\n"
			+ "  typedef long T;\n"
			+ "#pragma ID T \"IDL:T:1.1\"\n"
			+ "  struct S { long x; };\n"
			+ "#pragma version S 2.3\n"
			+ "  module M2 {\n"
			+ "#pragma prefix \"P2\"\n"
			+ "    module M3 { typedef long U; };\n"
			+ "  };\n"
			+ "};\n");
		assertTrue(m_importer.getStatus().toString(), m_importer.getStatus().isOK());
		assertEquals("IDL:P/M/I:1.0", get(repository, "M::I", Contained.class).getID());
		assertEquals("IDL:T:1.1", get(repository, "M::T", Contained.class).getID());
		assertEquals("IDL:P/M/S:2.3", get(repository, "M::S", Contained.class).getID());
		// The prefix P2 declared inside M2 applies to M3, and the outer prefix P is left out.
		assertEquals("IDL:P2/M3/U:1.0", get(repository, "M::M2::M3::U", Contained.class).getID());
	}

	@Test
	public void pragmaHandlersAttachTheirPragmasToTheRightObjects() throws IOException {
		m_importer.addPragmaHandler(new BasePrePragmaHandler() {
			public boolean matches(String pragmaText) {
				return pragmaText.startsWith("pre ");
			}
		});
		m_importer.addPragmaHandler(new BasePostPragmaHandler() {
			public boolean matches(String pragmaText) {
				return pragmaText.startsWith("post ");
			}
		});
		m_importer.addPragmaHandler(new BaseScopePragmaHandler() {
			public boolean matches(String pragmaText) {
				return pragmaText.startsWith("scope ");
			}
		});
		Repository repository = build("module M {\n"
			+ "  typedef long T;\n"
			+ "#pragma pre a\n"
			+ "  struct A { long x; };\n"
			+ "#pragma post b\n"
			+ "#pragma scope c\n"
			+ "#pragma other d\n"
			+ "};\n");
		assertTrue(m_importer.getStatus().toString(), m_importer.getStatus().isOK());
		ModuleDef m = repository.getModules().get(0);
		StructDef a = get(m, "A", StructDef.class);
		assertEquals(3, a.getPragmas().size());
		assertTrue(a.getPragmas().get(0) instanceof PrePragma);
		assertEquals("pre a", a.getPragmas().get(0).getText());
		assertSource("3,1", a.getPragmas().get(0));
		assertTrue(a.getPragmas().get(1) instanceof PostPragma);
		assertEquals("post b", a.getPragmas().get(1).getText());
		// "other d" matches no handler added here, yet it is attached to A after "post b".
		assertEquals("other d", a.getPragmas().get(2).getText());
		assertTrue(m.getPragmas().get(0) instanceof ScopePragma);
		assertEquals("scope c", m.getPragmas().get(0).getText());
	}
}
