header {
package com.quavivex.idt.imports.idl.internal.importer;

import com.quavivex.idt.idlmm.AttributeDef;
import com.quavivex.idt.idlmm.AttributeMode;
import com.quavivex.idt.idlmm.BinaryOperator;
import com.quavivex.idt.idlmm.Component;
import com.quavivex.idt.idlmm.ComponentDecl;
import com.quavivex.idt.idlmm.ComponentDef;
import com.quavivex.idt.idlmm.ConstantDef;
import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.Container;
import com.quavivex.idt.idlmm.EnumDef;
import com.quavivex.idt.idlmm.Event;
import com.quavivex.idt.idlmm.EventDecl;
import com.quavivex.idt.idlmm.EventDef;
import com.quavivex.idt.idlmm.EventPortDef;
import com.quavivex.idt.idlmm.ExceptionDef;
import com.quavivex.idt.idlmm.Expression;
import com.quavivex.idt.idlmm.FinderOperation;
import com.quavivex.idt.idlmm.FixedDef;
import com.quavivex.idt.idlmm.HomeDef;
import com.quavivex.idt.idlmm.IDLType;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.IdlmmFactory;
import com.quavivex.idt.idlmm.InitializerParameterDef;
import com.quavivex.idt.idlmm.Interface;
import com.quavivex.idt.idlmm.InterfaceDecl;
import com.quavivex.idt.idlmm.InterfaceDef;
import com.quavivex.idt.idlmm.InterfaceModifier;
import com.quavivex.idt.idlmm.Literal;
import com.quavivex.idt.idlmm.ModuleDef;
import com.quavivex.idt.idlmm.OperationDef;
import com.quavivex.idt.idlmm.OperationMode;
import com.quavivex.idt.idlmm.OwnedExpression;
import com.quavivex.idt.idlmm.OwnedIDLType;
import com.quavivex.idt.idlmm.ParameterDef;
import com.quavivex.idt.idlmm.ParameterMode;
import com.quavivex.idt.idlmm.Pragma;
import com.quavivex.idt.idlmm.PrimitiveDef;
import com.quavivex.idt.idlmm.PrimitiveKind;
import com.quavivex.idt.idlmm.Repository;
import com.quavivex.idt.idlmm.StructDef;
import com.quavivex.idt.idlmm.Typed;
import com.quavivex.idt.idlmm.UnaryOperator;
import com.quavivex.idt.idlmm.UnionDef;
import com.quavivex.idt.idlmm.UnionMember;
import com.quavivex.idt.idlmm.UsesDef;
import com.quavivex.idt.idlmm.UsesMode;
import com.quavivex.idt.idlmm.Value;
import com.quavivex.idt.idlmm.ValueDecl;
import com.quavivex.idt.idlmm.ValueDef;
import com.quavivex.idt.idlmm.ValueMemberDef;
import com.quavivex.idt.idlmm.Visibility;
import com.quavivex.idt.imports.idl.importer.IIdlPragmaHandler;
import com.quavivex.idt.imports.idl.importer.IIdlSourceComposer;
import com.quavivex.idt.imports.idl.internal.importer.builderutil.RepositoryIDHelper;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
}

/**
 * Walks the IdlParser's tree (vocabulary Idl, shape as given in idl.g) and builds the idlmm
 * Repository: every definition becomes its idlmm object in its container, with its source from the
 * source composer. Names resolve through Container.lookup; an unresolved name, a redefinition or a
 * wrong kind of definition gives an ERROR status at its node and the walk goes on. Pragmas are
 * created by the first handler that matches them, else by UnknownPragmaHandler, and bound when
 * their enclosing scope is complete.
 */
class IdlTreeParser extends TreeParser;
options {
	importVocab = Idl;
	ASTLabelType = "IdlParserAST";
	defaultErrorHandler = false;
}

{
	private static final IdlmmFactory FACTORY = IdlmmFactory.eINSTANCE;

	/**
	 * The classes that stand for a forward declaration, each with the class its definition shares.
	 */
	private static final Class<?>[][] FORWARDS = {
		{ InterfaceDecl.class, Interface.class },
		{ ValueDecl.class, Value.class },
		{ EventDecl.class, Event.class },
		{ ComponentDecl.class, Component.class } };

	private IIdlSourceComposer m_composer;
	private List<IIdlPragmaHandler> m_pragmaHandlers;
	private final IIdlPragmaHandler m_unknownPragmaHandler = new UnknownPragmaHandler();
	private final MultiStatus m_status = new MultiStatus("com.quavivex.idt.imports.idl.importer",
			IStatus.OK, "", null);
	/**
	 * The pragmas created in each open scope, innermost first; they are bound when it closes.
	 */
	private final LinkedList<List<PragmaContext>> m_scopes = new LinkedList<List<PragmaContext>>();
	private Repository m_repository;
	private AST m_current;

	public IdlTreeParser(IIdlSourceComposer composer, List<IIdlPragmaHandler> pragmaHandlers) {
		this();
		m_composer = composer;
		m_pragmaHandlers = pragmaHandlers;
	}

	/**
	 * Builds the repository from the parser's tree.
	 *
	 * @return a multi-status holding the errors found, OK when there are none
	 */
	public IStatus parse(IdlParserAST ast) {
		try {
			specification(ast);
		} catch (RecognitionException e) {
			m_status.add(new IdlImporterStatus(e));
		}
		return m_status;
	}

	public <T> T getRootObject(Class<T> type) {
		return type.isInstance(m_repository) ? type.cast(m_repository) : null;
	}

	/**
	 * The node the parser is at, which IdlImporterStatus takes its position from.
	 */
	public AST getAST() {
		return m_current;
	}

	private static class PragmaContext implements IIdlPragmaHandler.CreateContext {
		private final IIdlPragmaHandler m_handler;
		private final Container m_parent;
		private final String m_text;
		private final Map<Object, Object> m_data = new HashMap<Object, Object>();
		private Pragma m_pragma;
		private IdlParserAST m_ast;

		PragmaContext(IIdlPragmaHandler handler, Container parent, IdlParserAST ast) {
			m_handler = handler;
			m_parent = parent;
			m_text = ast.getText();
			m_ast = ast;
		}

		public Container getParent() {
			return m_parent;
		}

		public String getPragmaText() {
			return m_text;
		}

		public Pragma getPragma() {
			return m_pragma;
		}

		public void setPragma(Pragma pragma) {
			m_pragma = pragma;
		}

		public Object getData(Object key) {
			return m_data.get(key);
		}

		public void setData(Object key, Object data) {
			m_data.put(key, data);
		}

		public IdlParserAST getAst() {
			return m_ast;
		}

		public void setAst(IdlParserAST ast) {
			m_ast = ast;
		}
	}

	private void createPragma(Container parent, IdlParserAST ast) {
		IIdlPragmaHandler handler = m_unknownPragmaHandler;
		for (IIdlPragmaHandler candidate : m_pragmaHandlers) {
			if (candidate.matches(ast.getText())) {
				handler = candidate;
				break;
			}
		}
		final PragmaContext ctx = new PragmaContext(handler, parent, ast);
		final IStatus status = handler.create(ctx);
		addStatus(status);
		if (status.getSeverity() != IStatus.ERROR && ctx.getPragma() != null) {
			init(ctx.getPragma(), ast);
			m_scopes.getFirst().add(ctx);
		}
	}

	private void enter() {
		m_scopes.addFirst(new ArrayList<PragmaContext>());
	}

	private void leave() {
		for (PragmaContext ctx : m_scopes.removeFirst()) {
			addStatus(ctx.m_handler.bind(ctx));
		}
	}

	private void addStatus(IStatus status) {
		if (!status.isOK()) {
			m_status.add(status);
		}
	}

	private void error(AST node, String message) {
		m_current = node;
		m_status.add(new IdlImporterStatus(this, IStatus.ERROR, message, null));
	}

	private <T extends IRObject> T init(T object, IdlParserAST ast) {
		try {
			object.setSource(m_composer.compose(ast));
		} catch (Exception e) {
			m_current = ast;
			m_status.add(new IdlImporterStatus(this, IStatus.ERROR, "Cannot compose the source", e));
		}
		return object;
	}

	/**
	 * Names the object and puts it into its container; a name already defined there, but for a
	 * forward declaration and its definition, is an error.
	 */
	private <T extends Contained> T add(Container parent, T object, IdlParserAST ast, IdlParserAST name) {
		object.setName(name.getText());
		init(object, ast);
		for (Contained other : parent.getContents()) {
			if (object.getKey().equals(other.getKey()) && !forward(other, object)) {
				error(name, "Redefinition of '" + name.getText() + "'");
				break;
			}
		}
		try {
			object.setContainer(parent);
		} catch (IllegalArgumentException e) {
			error(ast, e.getMessage());
		}
		return object;
	}

	private static boolean forward(Contained a, Contained b) {
		for (Class<?>[] pair : FORWARDS) {
			if ((pair[0].isInstance(a) || pair[0].isInstance(b)) && pair[1].isInstance(a) && pair[1].isInstance(b)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A module that is opened again continues the same ModuleDef.
	 */
	private ModuleDef openModule(Container parent, IdlParserAST ast, IdlParserAST name) {
		for (Contained other : parent.getContents()) {
			if (other instanceof ModuleDef && name.getText().equals(other.getName())) {
				return (ModuleDef) other;
			}
		}
		return add(parent, FACTORY.createModuleDef(), ast, name);
	}

	/**
	 * Resolves a scoped name from the given scope, through its inherited and enclosing scopes; a
	 * forward declaration stands for its definition once there is one.
	 *
	 * @return the definition, or null after an error when there is none of the given kind
	 */
	private <T> T resolve(Container scope, IdlParserAST name, Class<T> kind, String what) {
		final StringBuilder text = new StringBuilder(name.getType() == SCOPEOP ? "::" : name.getText());
		for (AST part = name.getFirstChild(); part != null; part = part.getNextSibling()) {
			text.append(part.getType() == SCOPEOP ? "::" : part.getText());
		}
		Contained found = scope.lookup(text.toString(), true, true);
		if (found == null) {
			error(name, "Failed to resolve '" + text + "'");
			return null;
		}
		for (Contained other : found.getContainer().getContents()) {
			// forward(other, other) holds for a declaration only
			if (other.getName().equals(found.getName()) && forward(found, other) && !forward(other, other)) {
				found = other;
			}
		}
		if (!kind.isInstance(found)) {
			error(name, "'" + text + "' is not " + what);
			return null;
		}
		return kind.cast(found);
	}

	private static <T> void addTo(List<T> list, T item) {
		if (item != null) {
			list.add(item);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> EList<T> list(EObject owner, String feature) {
		return (EList<T>) owner.eGet(owner.eClass().getEStructuralFeature(feature));
	}

	/**
	 * An anonymous type already held by another typed element is copied, since each one owns its
	 * own.
	 */
	private static void type(Typed typed, IDLType type) {
		typed.setType(type instanceof OwnedIDLType && type.eContainer() != null ? EcoreUtil.copy(type) : type);
	}

	/**
	 * Sets an expression feature; an operator or a literal is also held by the owned feature.
	 */
	private static void set(EObject owner, String feature, Expression value) {
		if (value instanceof OwnedExpression) {
			owner.eSet(owner.eClass().getEStructuralFeature(
				"owned" + Character.toUpperCase(feature.charAt(0)) + feature.substring(1)), value);
		}
		owner.eSet(owner.eClass().getEStructuralFeature(feature), value);
	}

	private PrimitiveDef primitive(PrimitiveKind kind, IdlParserAST ast) {
		final PrimitiveDef primitive = init(FACTORY.createPrimitiveDef(), ast);
		primitive.setKind(kind);
		return primitive;
	}

	private <T extends IDLType> T bounded(T type, IdlParserAST ast, Expression bound) {
		set(init(type, ast), "bound", bound);
		return type;
	}

	private <T extends Typed> T typed(T typed, IdlParserAST ast, IDLType type) {
		type(init(typed, ast), type);
		return typed;
	}

	private Expression binary(BinaryOperator operator, IdlParserAST ast, Expression lhs, Expression rhs) {
		set(init(operator, ast), "lhs", lhs);
		set(operator, "rhs", rhs);
		return operator;
	}

	private Expression unary(UnaryOperator operator, IdlParserAST ast, Expression operand) {
		set(init(operator, ast), "operand", operand);
		return operator;
	}

	private Expression literalOf(Literal literal, IdlParserAST ast, Object value) {
		literal.eSet(literal.eClass().getEStructuralFeature("expressionValue"), value);
		return init(literal, ast);
	}

	/**
	 * Replaces the escapes that the lexer keeps as written by the characters they stand for.
	 */
	private static String unescape(String text) {
		final StringBuilder result = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 1 < text.length()) {
				c = text.charAt(++i);
				int radix = c == 'x' ? 16 : c == 'u' ? 16 : c >= '0' && c <= '7' ? 8 : 0;
				if (radix == 0) {
					final int simple = "ntvbrfa".indexOf(c);
					c = simple < 0 ? c : "\n\t\013\b\r\f\007".charAt(simple);
				} else {
					final int start = radix == 8 ? i : i + 1;
					int end = start;
					while (end < text.length() && end - start < (c == 'x' ? 2 : c == 'u' ? 4 : 3)
							&& Character.digit(text.charAt(end), radix) >= 0) {
						end++;
					}
					c = (char) Integer.parseInt(text.substring(start, end), radix);
					i = end - 1;
				}
			}
			result.append(c);
		}
		return result.toString();
	}

	private void declare(Container scope, Typed typed, IdlParserAST name, IDLType type, List<Expression> lengths) {
		for (int i = lengths.size() - 1; i >= 0; i--) {
			type = typed(FACTORY.createArrayDef(), name, type);
			set(type, "length", lengths.get(i));
		}
		add(scope, (Contained) typed, name, name);
		type(typed, type);
	}

	private void parameter(OperationDef operation, IdlParserAST name, IDLType type, ParameterMode mode) {
		final ParameterDef parameter = typed(FACTORY.createParameterDef(), name, type);
		parameter.setName(name.getText());
		parameter.setMode(mode);
		operation.getParameters().add(parameter);
	}

	private ValueMemberDef valueMember(Visibility access) {
		final ValueMemberDef member = FACTORY.createValueMemberDef();
		member.setAccess(access);
		return member;
	}
}

// #(SPECIFICATION (import_dcl | definition)*)
specification
	:	#(	s:SPECIFICATION
			{ m_repository = init(FACTORY.createRepository(), #s); enter(); }
			( import_dcl | definition[m_repository] )*
			{ leave(); }
		)
	;

definition[Container c]
	:	type_dcl[c]
	|	const_dcl[c]
	|	except_dcl[c]
	|	interf[c]
	|	module[c]
	|	value[c]
	|	type_id_dcl[c]
	|	type_prefix_dcl[c]
	|	event[c]
	|	component[c]
	|	home_dcl[c]
	|	pragma[c]
	;

module[Container c] { ModuleDef m = null; }
	:	#(	r:"module" n:identifier { m = openModule(c, #r, #n); enter(); }
			( definition[m] )* { leave(); }
		)
	;

interf[Container c] { InterfaceModifier modifier = InterfaceModifier.NONE; InterfaceDef i = null; }
	:	#(	r:"interface"
			( "abstract" { modifier = InterfaceModifier.ABSTRACT; } | "local" { modifier = InterfaceModifier.LOCAL; } )?
			n:identifier
			(	{ i = add(c, FACTORY.createInterfaceDef(), #r, #n); i.setModifier(modifier); }
				( #( COLON ( b:scoped_name { addTo(i.getBaseInterfaces(), resolve(c, #b, InterfaceDef.class, "an interface")); } )+ ) )?
				LCURLY { enter(); } ( export[i] )* { leave(); }
			|	{ add(c, FACTORY.createInterfaceDecl(), #r, #n).setModifier(modifier); }
			)
		)
	;

export[Container c]
	:	type_dcl[c]
	|	const_dcl[c]
	|	except_dcl[c]
	|	attr_dcl[c]
	|	op_dcl[c]
	|	type_id_dcl[c]
	|	type_prefix_dcl[c]
	|	pragma[c]
	;

scoped_name
	:	#( IDENT ( SCOPEOP identifier )* )
	|	#( ESCAPED_IDENT ( SCOPEOP identifier )* )
	|	#( SCOPEOP identifier ( SCOPEOP identifier )* )
	;

identifier
	:	IDENT
	|	ESCAPED_IDENT
	;

// A ValueDef with a body, a ValueBoxDef with a type, else a ValueDecl
value[Container c] { boolean abs = false, custom = false; IDLType t; }
	:	#(	r:"valuetype" ( "abstract" { abs = true; } | "custom" { custom = true; } )? n:identifier
			(	value_body[c, add(c, FACTORY.createValueDef(), #r, #n), abs, custom]
			|	t=type_spec[c] { type(add(c, FACTORY.createValueBoxDef(), #r, #n), t); }
			|	{ add(c, FACTORY.createValueDecl(), #r, #n).setAbstract(abs); }
			)
		)
	;

value_body[Container c, ValueDef v, boolean abs, boolean custom]
	:	{ v.setAbstract(abs); v.setCustom(custom); }
		(	#(	COLON ( "truncatable" { v.setTruncatable(true); } )?
				( b:scoped_name { addTo(v.getBaseValues(), resolve(c, #b, ValueDef.class, "a value type")); } )+
			)
		)?
		( supported_interface_spec[c, v.getSupportedInterfaces()] )?
		LCURLY { enter(); } ( value_element[v] )* { leave(); }
	;

supported_interface_spec[Container c, List<? super InterfaceDef> list]
	:	#( "supports" ( n:scoped_name { addTo(list, resolve(c, #n, InterfaceDef.class, "an interface")); } )+ )
	;

value_element[ValueDef v] { IDLType t; }
	:	export[v]
	|	#( "public" t=type_spec[v] ( declarator[v, valueMember(Visibility.PUBLIC_MEMBER), t] )+ )
	|	#( "private" t=type_spec[v] ( declarator[v, valueMember(Visibility.PRIVATE_MEMBER), t] )+ )
	|	init_dcl[v]
	;

// An Initializer in a value type, a FactoryOperation in a home
init_dcl[Container c] { Contained f = null; }
	:	#(	r:"factory" n:identifier
			{ f = add(c, c instanceof HomeDef ? FACTORY.createFactoryOperation() : FACTORY.createInitializer(), #r, #n); }
			( init_param_decl[c, list(f, "parameters")] )*
			( #( "raises" exceptions[c, list(f, "exceptions")] ) )?
		)
	;

init_param_decl[Container c, List<InitializerParameterDef> parameters] { IDLType t; InitializerParameterDef p = null; }
	:	#(	"in" t=type_spec[c] n:identifier
			{ p = typed(FACTORY.createInitializerParameterDef(), #n, t); p.setName(#n.getText()); parameters.add(p); }
		)
	;

event[Container c] { boolean abs = false, custom = false; }
	:	#(	r:"eventtype" ( "abstract" { abs = true; } | "custom" { custom = true; } )? n:identifier
			(	value_body[c, add(c, FACTORY.createEventDef(), #r, #n), abs, custom]
			|	{ add(c, FACTORY.createEventDecl(), #r, #n).setAbstract(abs); }
			)
		)
	;

const_dcl[Container c] { IDLType t; Expression e; ConstantDef k = null; }
	:	#(	r:"const" t=type_spec[c] n:identifier
			{ k = add(c, FACTORY.createConstantDef(), #r, #n); type(k, t); }
			e=const_exp[c] { set(k, "value", e); }
		)
	;

// Operators become idlmm operators over their operands; MINUS and PLUS are unary with one operand.
const_exp[Container c] returns [Expression e = null] { Expression l, r = null; }
	:	#( o:OR l=const_exp[c] r=const_exp[c] ) { e = binary(FACTORY.createBitwiseOrOperator(), #o, l, r); }
	|	#( x:XOR l=const_exp[c] r=const_exp[c] ) { e = binary(FACTORY.createBitwiseXorOperator(), #x, l, r); }
	|	#( a:AND l=const_exp[c] r=const_exp[c] ) { e = binary(FACTORY.createBitwiseAndOperator(), #a, l, r); }
	|	#( ls:LSHIFT l=const_exp[c] r=const_exp[c] ) { e = binary(FACTORY.createBitwiseLeftShiftOperator(), #ls, l, r); }
	|	#( rs:RSHIFT l=const_exp[c] r=const_exp[c] ) { e = binary(FACTORY.createBitwiseRightShiftOperator(), #rs, l, r); }
	|	#(	p:PLUS l=const_exp[c] ( r=const_exp[c] )? )
		{ e = r == null ? unary(FACTORY.createPositiveOperator(), #p, l) : binary(FACTORY.createAddOperator(), #p, l, r); }
	|	#(	m:MINUS l=const_exp[c] ( r=const_exp[c] )? )
		{ e = r == null ? unary(FACTORY.createNegativeOperator(), #m, l) : binary(FACTORY.createSubtractOperator(), #m, l, r); }
	|	#( s:STAR l=const_exp[c] r=const_exp[c] ) { e = binary(FACTORY.createMultiplyOperator(), #s, l, r); }
	|	#( d:DIV l=const_exp[c] r=const_exp[c] ) { e = binary(FACTORY.createDivideOperator(), #d, l, r); }
	|	#( md:MOD l=const_exp[c] r=const_exp[c] ) { e = binary(FACTORY.createModuloOperator(), #md, l, r); }
	|	#( t:TILDE l=const_exp[c] ) { e = unary(FACTORY.createBitwiseComplementOperator(), #t, l); }
	|	e=literal
	|	n:scoped_name { e = resolve(c, #n, Expression.class, "a constant or an enumerator"); }
	;

literal returns [Expression e = null]
	:	i:INT { e = literalOf(FACTORY.createIntegerLiteral(), #i, new BigInteger(#i.getText())); }
	|	o:OCTAL { e = literalOf(FACTORY.createIntegerLiteral(), #o, new BigInteger(#o.getText(), 8)); }
	|	h:HEX { e = literalOf(FACTORY.createIntegerLiteral(), #h, new BigInteger(#h.getText().substring(2), 16)); }
	|	s:STRING_LITERAL { e = literalOf(FACTORY.createStringLiteral(), #s, unescape(#s.getText())); }
	|	ws:WIDE_STRING_LITERAL { e = literalOf(FACTORY.createWStringLiteral(), #ws, unescape(#ws.getText())); }
	|	ch:CHAR_LITERAL { e = literalOf(FACTORY.createCharacterLiteral(), #ch, unescape(#ch.getText()).charAt(0)); }
	|	wc:WIDE_CHAR_LITERAL { e = literalOf(FACTORY.createWCharacterLiteral(), #wc, unescape(#wc.getText()).charAt(0)); }
	|	f:FIXED { e = literalOf(FACTORY.createFixedPointLiteral(), #f, new BigDecimal(#f.getText())); }
	|	fl:FLOAT { e = literalOf(FACTORY.createFloatingPointLiteral(), #fl, Double.valueOf(#fl.getText())); }
	|	tr:"TRUE" { e = literalOf(FACTORY.createBooleanLiteral(), #tr, Boolean.TRUE); }
	|	fa:"FALSE" { e = literalOf(FACTORY.createBooleanLiteral(), #fa, Boolean.FALSE); }
	;

type_dcl[Container c] { IDLType t; }
	:	#( "typedef" t=type_spec[c] ( declarator[c, FACTORY.createAliasDef(), t] )+ )
	|	#( r:"native" n:identifier { add(c, FACTORY.createNativeDef(), #r, #n); } )
	|	t=struct_type[c]
	|	t=union_type[c]
	|	t=enum_type[c]
	;

// Primitive types are PrimitiveDefs, template types their anonymous idlmm types, names the
// definitions they resolve to; a struct, union or enum is defined in the given scope.
type_spec[Container c] returns [IDLType t = null] { Expression e = null, f = null; }
	:	t=base_type_spec
	|	#( q:"sequence" t=type_spec[c] ( e=const_exp[c] )? ) { t = bounded(typed(FACTORY.createSequenceDef(), #q, t), #q, e); }
	|	#( s:"string" ( e=const_exp[c] )? ) { t = e == null ? primitive(PrimitiveKind.PK_STRING, #s) : bounded(FACTORY.createStringDef(), #s, e); }
	|	#( w:"wstring" ( e=const_exp[c] )? ) { t = e == null ? primitive(PrimitiveKind.PK_WSTRING, #w) : bounded(FACTORY.createWStringDef(), #w, e); }
	|	#(	x:"fixed" ( e=const_exp[c] f=const_exp[c] )? )
		{ final FixedDef fixed = init(FACTORY.createFixedDef(), #x); set(fixed, "digits", e); set(fixed, "scale", f); t = fixed; }
	|	n:scoped_name { t = resolve(c, #n, IDLType.class, "a type"); }
	|	t=struct_type[c]
	|	t=union_type[c]
	|	t=enum_type[c]
	;

base_type_spec returns [IDLType t = null] { PrimitiveKind k = null; IdlParserAST n = (IdlParserAST) _t; }
	:	(	"float" { k = PrimitiveKind.PK_FLOAT; }
		|	"double" { k = PrimitiveKind.PK_DOUBLE; }
		|	#(	"long" { k = PrimitiveKind.PK_LONG; }
				( "double" { k = PrimitiveKind.PK_LONGDOUBLE; } | "long" { k = PrimitiveKind.PK_LONGLONG; } )?
			)
		|	"short" { k = PrimitiveKind.PK_SHORT; }
		|	#(	"unsigned"
				(	"short" { k = PrimitiveKind.PK_USHORT; }
				|	"long" { k = PrimitiveKind.PK_ULONG; } ( "long" { k = PrimitiveKind.PK_ULONGLONG; } )?
				)
			)
		|	"char" { k = PrimitiveKind.PK_CHAR; }
		|	"wchar" { k = PrimitiveKind.PK_WCHAR; }
		|	"boolean" { k = PrimitiveKind.PK_BOOLEAN; }
		|	"octet" { k = PrimitiveKind.PK_OCTET; }
		|	"any" { k = PrimitiveKind.PK_ANY; }
		|	"Object" { k = PrimitiveKind.PK_OBJREF; }
		|	"ValueBase" { k = PrimitiveKind.PK_VALUEBASE; }
		|	"void" { k = PrimitiveKind.PK_VOID; }
		)
		{ t = primitive(k, n); }
	;

// A struct without members is a forward declaration, which has no idlmm object.
struct_type[Container c] returns [StructDef s = null]
	:	#(	r:"struct" n:identifier
			(	{ s = add(c, FACTORY.createStructDef(), #r, #n); } ( member[s] )+
			|
			)
		)
	;

member[Container c] { IDLType t; }
	:	#(	SEMI t=type_spec[c]
			( declarator[c, c instanceof StructDef ? FACTORY.createStructMember() : FACTORY.createExceptionMember(), t] )+
		)
	;

// A union without cases is a forward declaration, which has no idlmm object.
union_type[Container c] returns [UnionDef u = null] { IDLType d; }
	:	#(	r:"union" n:identifier
			(	{ u = add(c, FACTORY.createUnionDef(), #r, #n); }
				d=type_spec[u] { type(u, d); } ( case_stmt[u] )+
			|
			)
		)
	;

// A default case has no label.
case_stmt[UnionDef u] { UnionMember m = FACTORY.createUnionMember(); Expression e; IDLType t; }
	:	#(	SEMI
			(	#(	"case" e=const_exp[u]
					{ if (e instanceof OwnedExpression) m.getOwnedLabels().add((OwnedExpression) e); addTo(m.getLabels(), e); }
				)
			|	"default"
			)+
			t=type_spec[u] declarator[u, m, t]
		)
	;

enum_type[Container c] returns [EnumDef d = null]
	:	#(	r:"enum" n:identifier { d = add(c, FACTORY.createEnumDef(), #r, #n); }
			( m:identifier { add(d, FACTORY.createEnumMember(), #m, #m); } )+
		)
	;

// The typed element gets the name, and the type, or arrays of it for the sizes given.
declarator[Container c, Typed typed, IDLType t] { List<Expression> lengths = new ArrayList<Expression>(); Expression e; }
	:	#( n:IDENT ( e=const_exp[c] { lengths.add(e); } )* ) { declare(c, typed, #n, t, lengths); }
	|	#( x:ESCAPED_IDENT ( e=const_exp[c] { lengths.add(e); } )* ) { declare(c, typed, #x, t, lengths); }
	;

except_dcl[Container c] { ExceptionDef x = null; }
	:	#( r:"exception" n:identifier { x = add(c, FACTORY.createExceptionDef(), #r, #n); } ( member[x] )* )
	;

// The operation's name is the root.
op_dcl[Container c]
	:	#( n:IDENT op_rest[c, add(c, FACTORY.createOperationDef(), #n, #n)] )
	|	#( x:ESCAPED_IDENT op_rest[c, add(c, FACTORY.createOperationDef(), #x, #x)] )
	;

op_rest[Container c, OperationDef o] { IDLType t; }
	:	( "oneway" { o.setMode(OperationMode.OP_ONEWAY); } )?
		t=type_spec[c] { type(o, t); }
		( param_dcl[c, o] )*
		( #( "raises" exceptions[c, o.getExceptions()] ) )?
		( #( "context" ( s:STRING_LITERAL { o.getContexts().add(#s.getText()); } )+ ) )?
	;

param_dcl[Container c, OperationDef o] { IDLType t; }
	:	#( "in" t=type_spec[c] n:identifier ) { parameter(o, #n, t, ParameterMode.PARAM_IN); }
	|	#( "out" t=type_spec[c] u:identifier ) { parameter(o, #u, t, ParameterMode.PARAM_OUT); }
	|	#( "inout" t=type_spec[c] v:identifier ) { parameter(o, #v, t, ParameterMode.PARAM_INOUT); }
	;

exceptions[Container c, List<ExceptionDef> list]
	:	( n:scoped_name { addTo(list, resolve(c, #n, ExceptionDef.class, "an exception")); } )+
	;

import_dcl
	:	#( "import" ( scoped_name | STRING_LITERAL ) )
	;

type_id_dcl[Container c] { Contained d = null; }
	:	#(	"typeid" n:scoped_name s:STRING_LITERAL
			{
				d = resolve(c, #n, Contained.class, "a definition");
				if (!RepositoryIDHelper.validRepositoryID(#s.getText())) {
					error(#s, "Invalid repository id " + #s.getText());
				} else if (d != null) {
					d.setID(#s.getText());
				}
			}
		)
	;

type_prefix_dcl[Container c] { Contained d = null; }
	:	#(	"typeprefix" n:scoped_name s:STRING_LITERAL
			{
				d = resolve(c, #n, Contained.class, "a definition");
				if (!RepositoryIDHelper.validPrefix(#s.getText())) {
					error(#s, "Invalid prefix " + #s.getText());
				} else if (d != null) {
					d.setPrefix(#s.getText());
				}
			}
		)
	;

// A single attribute may have raises, getraises and setraises.
attr_dcl[Container c] { AttributeMode mode = AttributeMode.ATTR_NORMAL; IDLType t; AttributeDef a = null; }
	:	#(	"attribute" ( "readonly" { mode = AttributeMode.ATTR_READONLY; } )? t=type_spec[c]
			( n:identifier { a = add(c, FACTORY.createAttributeDef(), #n, #n); a.setMode(mode); type(a, t); } )+
			( #( "raises" exceptions[c, a.getGetExceptions()] ) )?
			( #( "getraises" exceptions[c, a.getGetExceptions()] ) )?
			( #( "setraises" exceptions[c, a.getSetExceptions()] ) )?
		)
	;

component[Container c] { ComponentDef d = null; }
	:	#(	r:"component" n:identifier
			(	{ d = add(c, FACTORY.createComponentDef(), #r, #n); }
				( #( COLON b:scoped_name { d.setBaseComponent(resolve(c, #b, ComponentDef.class, "a component")); } ) )?
				( supported_interface_spec[c, d.getSupportedInterfaces()] )?
				LCURLY { enter(); } ( component_export[d] )* { leave(); }
			|	{ add(c, FACTORY.createComponentDecl(), #r, #n); }
			)
		)
	;

component_export[ComponentDef d] { UsesDef u = FACTORY.createUsesDef(); InterfaceDef i; }
	:	#( p:"provides" i=interface_type[d] n:identifier ) { add(d, FACTORY.createProvidesDef(), #p, #n).setInterface_type(i); }
	|	#(	r:"uses" ( "multiple" { u.setMode(UsesMode.MULTIPLEX); } )? i=interface_type[d] m:identifier )
		{ add(d, u, #r, #m).setInterface_type(i); }
	|	#( e:"emits" event_port[d, FACTORY.createEmitsDef(), #e] )
	|	#( s:"publishes" event_port[d, FACTORY.createPublishesDef(), #s] )
	|	#( k:"consumes" event_port[d, FACTORY.createConsumesDef(), #k] )
	|	attr_dcl[d]
	|	pragma[d]
	;

// Object names no InterfaceDef, so the port is left without one.
interface_type[Container c] returns [InterfaceDef i = null]
	:	n:scoped_name { i = resolve(c, #n, InterfaceDef.class, "an interface"); }
	|	"Object"
	;

event_port[ComponentDef d, EventPortDef port, IdlParserAST r]
	:	t:scoped_name n:identifier { add(d, port, r, #n).setEvent(resolve(d, #t, EventDef.class, "an event type")); }
	;

home_dcl[Container c] { HomeDef h = null; }
	:	#(	r:"home" n:identifier { h = add(c, FACTORY.createHomeDef(), #r, #n); }
			( #( COLON b:scoped_name { h.setBaseHome(resolve(c, #b, HomeDef.class, "a home")); } ) )?
			( supported_interface_spec[c, h.getSupportedInterfaces()] )?
			#( "manages" m:scoped_name { h.setManagedComponent(resolve(c, #m, ComponentDef.class, "a component")); } )
			( #( "primarykey" k:scoped_name { h.setPrimarykey(resolve(c, #k, ValueDef.class, "a value type")); } ) )?
			LCURLY { enter(); } ( export[h] | init_dcl[h] | finder_dcl[h] )* { leave(); }
		)
	;

finder_dcl[HomeDef h] { FinderOperation f = null; }
	:	#(	r:"finder" n:identifier { f = add(h, FACTORY.createFinderOperation(), #r, #n); }
			( init_param_decl[h, f.getParameters()] )*
			( #( "raises" exceptions[h, f.getExceptions()] ) )?
		)
	;

pragma[Container c]
	:	p:PRAGMA { createPragma(c, #p); }
	;
