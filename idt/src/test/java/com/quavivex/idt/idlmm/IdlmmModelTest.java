/*
 * Builds repository models in memory through the generated factory and checks several kinds of
 * computed results. These are constant values evaluated from operator trees, lookups by relative
 * and absolute name, and repository IDs built from prefixes and versions. They also include
 * derived lists collected through base interfaces, components, homes and values. The last test
 * writes a repository to XMI and reads it back. Every test relies on setContainer placing an
 * object into its container's contents, so objects are created and named through the add helper.
 */
package com.quavivex.idt.idlmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

/**
 * Builds small repositories through IdlmmFactory and setContainer, as the importer does.
 */
public class IdlmmModelTest {
	private static final IdlmmFactory F = IdlmmFactory.eINSTANCE;

	/**
	 * The name is set before the container, so the object is already named when it joins the
	 * container's contents. Contents keep insertion order: adding I, J and E to M gives M the
	 * contents [I, J, E].
	 */
	private static <T extends Contained> T add(Container container, T contained, String name) {
		contained.setName(name);
		contained.setContainer(container);
		return contained;
	}

	private static PrimitiveDef primitive(PrimitiveKind kind) {
		PrimitiveDef type = F.createPrimitiveDef();
		type.setKind(kind);
		return type;
	}

	private static IntegerLiteral integer(long value) {
		IntegerLiteral literal = F.createIntegerLiteral();
		literal.setExpressionValue(BigInteger.valueOf(value));
		return literal;
	}

	private static <T extends BinaryOperator> T binary(T operator, OwnedExpression lhs, OwnedExpression rhs) {
		operator.setOwnedLhs(lhs);
		operator.setOwnedRhs(rhs);
		return operator;
	}

	/**
	 * Both the owned value and the value reference are set to the same tree, in the same way D is
	 * given its value below.
	 */
	private static ConstantDef constant(Container container, String name, PrimitiveKind kind, OwnedExpression value) {
		ConstantDef constant = add(container, F.createConstantDef(), name);
		constant.setType(primitive(kind));
		constant.setOwnedValue(value);
		constant.setValue(value);
		return constant;
	}

	@Test
	public void constantValueIsComputedFromItsOperatorTree() {
		Repository repository = F.createRepository();
		// ((10 - 4) * 3 / 4) % 3 + -2
		NegativeOperator negative = F.createNegativeOperator();
		negative.setOwnedOperand(integer(2));
		OwnedExpression tree = binary(F.createAddOperator(), binary(F.createModuloOperator(), binary(F.createDivideOperator(),
				binary(F.createMultiplyOperator(), binary(F.createSubtractOperator(), integer(10), integer(4)), integer(3)),
				integer(4)), integer(3)), negative);
		// Traced bottom up, 10 - 4 = 6, 6 * 3 = 18, and 18 / 4 = 4 because the division is on
		// integers. Then 4 % 3 = 1, and 1 + (-2) = -1.
		ConstantDef c = constant(repository, "C", PrimitiveKind.PK_LONG, tree);
		assertEquals(BigInteger.valueOf(-1), c.getExpressionValue());
		// a constant used in another one: D = C << 2
		ConstantDef d = add(repository, F.createConstantDef(), "D");
		BitwiseLeftShiftOperator shift = F.createBitwiseLeftShiftOperator();
		// setLhs refers to the existing constant C and does not take ownership of it. That is why
		// C then appears among D's prerequisites, and why D evaluates to -1 << 2 = -4.
		shift.setLhs(c);
		shift.setOwnedRhs(integer(2));
		d.setOwnedValue(shift);
		d.setValue(shift);
		assertEquals(BigInteger.valueOf(-4), d.getExpressionValue());
		assertTrue(d.getPrerequisites().contains(c));
		// division by zero and a missing operand give no value
		assertNull(binary(F.createDivideOperator(), integer(1), integer(0)).getExpressionValue());
		assertNull(binary(F.createAddOperator(), integer(1), null).getExpressionValue());
	}

	@Test
	public void complementDependsOnTheConstantType() {
		Repository repository = F.createRepository();
		// 4 | 1 = 5, and the complement of 5 depends on the constant's type. As a short it is -6,
		// as an unsigned short 65535 - 5 = 65530, as an octet 255 - 5 = 250, and as an unsigned
		// long 4294967295 - 5 = 4294967290. A float has no complement, so the value is null.
		for (Object[] expected : new Object[][] { { PrimitiveKind.PK_SHORT, -6L }, { PrimitiveKind.PK_USHORT, 65530L }, { PrimitiveKind.PK_OCTET, 250L },
				{ PrimitiveKind.PK_ULONG, 4294967290L }, { PrimitiveKind.PK_FLOAT, null } }) {
			BitwiseComplementOperator complement = F.createBitwiseComplementOperator();
			complement.setOwnedOperand(binary(F.createBitwiseOrOperator(), integer(4), integer(1)));
			ConstantDef c = constant(repository, "C" + expected[0], (PrimitiveKind) expected[0], complement);
			assertEquals(expected[1] == null ? null : BigInteger.valueOf((Long) expected[1]), c.getExpressionValue());
		}
	}

	@Test
	public void lookupAbsoluteNamesAndDefaultIds() {
		Repository repository = F.createRepository();
		ModuleDef m = add(repository, F.createModuleDef(), "M");
		InterfaceDef i = add(m, F.createInterfaceDef(), "I");
		InterfaceDef j = add(m, F.createInterfaceDef(), "J");
		j.getBaseInterfaces().add(i);
		ConstantDef k = constant(i, "K", PrimitiveKind.PK_LONG, integer(1));
		EnumDef e = add(m, F.createEnumDef(), "E");
		EnumMember red = add(e, F.createEnumMember(), "RED");
		assertSame(m, k.getContainer().eContainer());
		assertEquals(Arrays.asList(i, j, e), m.getContents());

		assertSame(i, m.lookup("I"));
		// K is declared only in I, so J finds it through its base interface.
		assertSame(k, j.lookup("K"));
		// With the flags false and true, the same lookup does not reach the inherited K.
		assertNull(j.lookup("K", false, true));
		assertSame(i, j.lookup("M::I"));
		// A leading :: starts the lookup at the repository, whichever scope it is called from.
		assertSame(k, j.lookup("::M::J::K"));
		// RED is found from J even though it lives inside the enum E, which is a sibling of J in
		// M.
		assertSame(red, j.lookup("RED"));
		assertNull(j.lookup("I", true, false));
		assertNull(m.lookup("I::X"));

		assertEquals("::M::I::K", k.getAbsoluteName());
		// Without a prefix or a version, the ID is built from the scoped names and ends in the
		// default version 1.0.
		assertEquals("IDL:M/I/K:1.0", k.getID());
		m.setPrefix("P");
		i.setVersion("2.1");
		assertEquals("IDL:P/M/I:2.1", i.getID());
		m.setPrefix("");
		assertEquals("IDL:M/I/K:1.0", k.getID());
		// #pragma prefix "P2" inside M1, before M2 { typedef long T; }
		ModuleDef m1 = add(repository, F.createModuleDef(), "M1");
		ModuleDef m2 = add(m1, F.createModuleDef(), "M2");
		// The prefix is set on M2 itself, so it starts at M2 and leaves out the enclosing M1.
		m2.setPrefix("P2");
		AliasDef t = add(m2, F.createAliasDef(), "T");
		assertEquals("IDL:P2/M2/T:1.0", t.getID());
		// The computed ID is not stored, so the ID feature counts as unset until setID is called.
		assertFalse(t.eIsSet(IdlmmPackage.Literals.CONTAINED__ID));
		t.setID("IDL:T:3.0");
		assertEquals("IDL:T:3.0", t.getID());
		assertTrue(t.eIsSet(IdlmmPackage.Literals.CONTAINED__ID));
		// moving to another container
		t.setContainer(m1);
		assertEquals(Arrays.asList(m2, t), m1.getContents());
		assertEquals("::M1::T", t.getAbsoluteName());
	}

	@Test
	public void derivedListsFollowTheBases() {
		Repository repository = F.createRepository();
		InterfaceDef i = add(repository, F.createInterfaceDef(), "I");
		InterfaceDef j = add(repository, F.createInterfaceDef(), "J");
		j.getBaseInterfaces().add(i);
		AttributeDef ai = add(i, F.createAttributeDef(), "ai");

		ComponentDef b = add(repository, F.createComponentDef(), "B");
		ProvidesDef p1 = add(b, F.createProvidesDef(), "p1");
		UsesDef u1 = add(b, F.createUsesDef(), "u1");
		ComponentDef c = add(repository, F.createComponentDef(), "C");
		c.setBaseComponent(b);
		c.getSupportedInterfaces().add(j);
		ProvidesDef p2 = add(c, F.createProvidesDef(), "p2");
		// Ports from the base component B come before C's own port p2.
		assertEquals(Arrays.asList(p1, u1, p2), c.getAllPorts());
		assertEquals(Arrays.asList(p1, p2), c.getAllProvidesPorts());
		assertEquals(Arrays.asList(b), c.getAllBaseComponents());
		assertEquals(Arrays.asList(i, j), c.getAllSupportedInterfaces());
		assertEquals(Arrays.asList(ai), c.getAllAttributes());

		HomeDef h1 = add(repository, F.createHomeDef(), "H1");
		FactoryOperation create = add(h1, F.createFactoryOperation(), "create");
		HomeDef h2 = add(repository, F.createHomeDef(), "H2");
		h2.setBaseHome(h1);
		h2.getSupportedInterfaces().add(j);
		assertEquals(Arrays.asList(h1), h2.getAllBaseHomes());
		assertEquals(Arrays.asList(i, j), h2.getAllSupportedInterfaces());
		assertEquals(Arrays.asList(create), h2.getAllFactoryOperations());
		assertEquals(Arrays.asList(), h1.getPrerequisites());
		// A home's prerequisites are its base home, so H1, which has no base, has an empty list.
		assertEquals(Arrays.asList(h1), h2.getPrerequisites());

		ValueDef v1 = add(repository, F.createValueDef(), "V1");
		AttributeDef a1 = add(v1, F.createAttributeDef(), "a1");
		EventDef v2 = add(repository, F.createEventDef(), "V2");
		v2.getBaseValues().add(v1);
		v2.getSupportedInterfaces().add(j);
		AttributeDef a2 = add(v2, F.createAttributeDef(), "a2");
		assertEquals(Arrays.asList(v1), v2.getAllBaseValues());
		assertEquals(Arrays.asList(i, j), v2.getAllSupportedInterfaces());
		// The order is the attributes of the base value V1, then those reached through the
		// supported interface J and its base I, then V2's own.
		assertEquals(Arrays.asList(a1, ai, a2), v2.getAllAttributes());
		assertEquals(Arrays.asList(ai), j.getAllAttributes());
	}

	@Test
	public void repositoryRoundTripsThroughXmi() throws Exception {
		Repository repository = F.createRepository();
		repository.setSource("a/b.idl#1,1");
		ModuleDef m = add(repository, F.createModuleDef(), "M");
		m.setPrefix("P");
		StructDef s = add(m, F.createStructDef(), "S");
		StructMember field = add(s, F.createStructMember(), "x");
		SequenceDef sequence = F.createSequenceDef();
		sequence.setType(primitive(PrimitiveKind.PK_OCTET));
		field.setType(sequence);
		InterfaceDef i = add(m, F.createInterfaceDef(), "I");
		i.setID("IDL:P/M/I:1.1");
		OperationDef op = add(i, F.createOperationDef(), "op");
		op.setType(s);
		ParameterDef parameter = F.createParameterDef();
		parameter.setName("p");
		parameter.setMode(ParameterMode.PARAM_INOUT);
		parameter.setType(s);
		op.getParameters().add(parameter);
		constant(i, "C", PrimitiveKind.PK_SHORT, binary(F.createBitwiseXorOperator(), integer(6), integer(3)));
		PrePragma pragma = F.createPrePragma();
		pragma.setText("prefix \"P\"");
		m.getPragmas().add(pragma);

		ResourceSet set = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so the .idlmm URI can be
		// saved.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource saved = set.createResource(URI.createURI("saved.idlmm"));
		saved.getContents().add(repository);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		saved.save(bytes, null);
		// The resource is created apart from the resource set and read back from the bytes just
		// saved, so the copy shares no objects with the original.
		Resource loaded = new XMIResourceFactoryImpl().createResource(URI.createURI("loaded.idlmm"));
		loaded.load(new ByteArrayInputStream(bytes.toByteArray()), null);

		Repository copy = (Repository) loaded.getContents().get(0);
		assertTrue(EcoreUtil.equals(repository, copy));
		// the import driver validates every repository it builds
		assertEquals(Diagnostic.OK, Diagnostician.INSTANCE.validate(copy).getSeverity());
		OperationDef opCopy = (OperationDef) copy.lookup("M::I::op");
		// The parameter's type reference must resolve to the struct object in the copy, not to the
		// original struct.
		assertSame(copy.lookup("M::S"), opCopy.getParameters().get(0).getType());
		assertEquals("IDL:P/M/I:1.1", ((Contained) opCopy.getContainer()).getID());
		// 6 ^ 3 = 5, which the copy still evaluates from its loaded operator tree.
		assertEquals(BigInteger.valueOf(5), ((ConstantDef) copy.lookup("::M::I::C")).getExpressionValue());
	}
}
