header {
package com.quavivex.idt.imports.idl.internal.parser;

import com.quavivex.idt.imports.idl.parser.IIdlPragma;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;

import java.util.ArrayList;
import java.util.List;
}

/**
 * Parser for CORBA 3 IDL, as written by the preprocessor. It builds a tree of IdlParserAST nodes
 * rooted at a SPECIFICATION node, for the importer's tree parser, which shares this vocabulary
 * (Idl) and must mirror the shape given in the rule comments.
 *
 * General shape: a declaration is a subtree rooted at its keyword, and every type, name and
 * expression is exactly one node, so children can be matched by position.
 * - ident is an IDENT leaf, or an ESCAPED_IDENT leaf whose text has lost its leading '_'.
 * - scoped_name is A (IDENT or ESCAPED_IDENT leaf), #(A SCOPEOP B ...) for A::B,
 *   or #(SCOPEOP A SCOPEOP B ...) for ::A::B.
 * - A body in braces, where the declaration may also stand without one (forward declaration),
 *   starts with an LCURLY leaf followed by its contents; RCURLY, SEMI and COMMA are dropped unless
 *   a rule says otherwise.
 * - PRAGMA leaves (text: what follows #pragma) stand among the definitions where they were written.
 */
class IdlParser extends Parser;
options {
	k = 3;
	buildAST = true;
	exportVocab = Idl;
	ASTLabelType = "IdlParserAST";
	defaultErrorHandler = false;
}

tokens {
	SPECIFICATION;
}

{
	/**
	 * Errors are built with the file of the token they stand at, which a linemarker may have set.
	 */
	public String getFilename() {
		try {
			return LT(1).getFilename();
		} catch (TokenStreamException e) {
			return super.getFilename();
		}
	}
}

// #(SPECIFICATION (import_dcl | definition)*)
specification
	:	( options { greedy = true; } : import_dcl | pragma )* ( definition )* EOF!
		{ #specification = #(#[SPECIFICATION, "SPECIFICATION"], #specification); }
	;

definition
	:	type_dcl SEMI!
	|	const_dcl SEMI!
	|	except_dcl SEMI!
	|	( ( "abstract" | "local" )? "interface" ) => interf SEMI!
	|	module SEMI!
	|	( ( "abstract" | "custom" )? "valuetype" ) => value SEMI!
	|	type_id_dcl SEMI!
	|	type_prefix_dcl SEMI!
	|	( ( "abstract" | "custom" )? "eventtype" ) => event SEMI!
	|	component SEMI!
	|	home_dcl SEMI!
	|	pragma
	;

// #("module" ident definition*)
module
	:	"module"^ identifier LCURLY! ( definition )* RCURLY!
	;

// #("interface" ("abstract" | "local")? ident (#(COLON scoped_name+))? (LCURLY export*)?)
interf
	:	( "abstract" | "local" )? "interface"^ identifier
		( ( interface_inheritance_spec )? LCURLY ( export )* RCURLY! )?
	;

export
	:	type_dcl SEMI!
	|	const_dcl SEMI!
	|	except_dcl SEMI!
	|	attr_dcl SEMI!
	|	op_dcl SEMI!
	|	type_id_dcl SEMI!
	|	type_prefix_dcl SEMI!
	|	pragma
	;

interface_inheritance_spec
	:	COLON^ scoped_name ( COMMA! scoped_name )*
	;

scoped_name
	:	( SCOPEOP^ identifier | IDENT^ | ESCAPED_IDENT^ ) ( SCOPEOP identifier )*
	;

identifier
	:	IDENT
	|	ESCAPED_IDENT
	;

// #("valuetype" ("abstract" | "custom")? ident (#(COLON ("truncatable")? scoped_name+))?
//   (#("supports" scoped_name+))? (LCURLY value_element* | type_spec)?)
// A type_spec after the name makes a boxed valuetype; nothing after it, a forward declaration.
value
	:	( "abstract" | "custom" )? "valuetype"^ identifier
		( value_inheritance_spec LCURLY ( value_element )* RCURLY! | type_spec )?
	;

value_inheritance_spec
	:	( value_value_inheritance_spec )? ( supported_interface_spec )?
	;

value_value_inheritance_spec
	:	COLON^ ( "truncatable" )? scoped_name ( COMMA! scoped_name )*
	;

supported_interface_spec
	:	"supports"^ scoped_name ( COMMA! scoped_name )*
	;

// #("public" type_spec declarator+), #("private" ...), init_dcl or export
value_element
	:	export
	|	( "public"^ | "private"^ ) type_spec declarators SEMI!
	|	init_dcl SEMI!
	;

// #("factory" ident init_param_decl* (#("raises" scoped_name+))?), also a home's factory
init_dcl
	:	"factory"^ identifier LPAREN! ( init_param_decl ( COMMA! init_param_decl )* )? RPAREN!
		( raises_expr )?
	;

// #("in" param_type_spec ident)
init_param_decl
	:	"in"^ param_type_spec identifier
	;

// #("eventtype" ("abstract" | "custom")? ident (#(COLON ...))? (#("supports" ...))? (LCURLY value_element*)?)
event
	:	( "abstract" | "custom" )? "eventtype"^ identifier
		( value_inheritance_spec LCURLY ( value_element )* RCURLY! )?
	;

// #("const" const_type ident const_exp)
const_dcl
	:	"const"^ const_type identifier ASSIGN! const_exp
	;

const_type
	:	base_type_spec
	|	string_type
	|	wide_string_type
	|	fixed_pt_const_type
	|	scoped_name
	;

// Binary operators are roots over their two operands: #(OR a b) ... #(MOD a b); unary ones over
// one: #(MINUS a), #(PLUS a), #(TILDE a). Parentheses are dropped, literals are leaves.
const_exp
	:	xor_expr ( OR^ xor_expr )*
	;

xor_expr
	:	and_expr ( XOR^ and_expr )*
	;

and_expr
	:	shift_expr ( AND^ shift_expr )*
	;

shift_expr
	:	add_expr ( ( LSHIFT^ | RSHIFT^ ) add_expr )*
	;

add_expr
	:	mult_expr ( ( PLUS^ | MINUS^ ) mult_expr )*
	;

mult_expr
	:	unary_expr ( ( STAR^ | DIV^ | MOD^ ) unary_expr )*
	;

unary_expr
	:	( MINUS^ | PLUS^ | TILDE^ ) primary_expr
	|	primary_expr
	;

primary_expr
	:	scoped_name
	|	literal
	|	LPAREN! const_exp RPAREN!
	;

literal
	:	integer_literal
	|	string_literal
	|	wide_string_literal
	|	character_literal
	|	wide_character_literal
	|	fixed_pt_literal
	|	floating_pt_literal
	|	"TRUE"
	|	"FALSE"
	;

// #("typedef" type_spec declarator+), #("native" ident), struct_type, union_type, enum_type,
// or the forward declarations #("struct" ident) and #("union" ident)
type_dcl
	:	"typedef"^ type_spec declarators
	|	"native"^ identifier
	|	struct_type
	|	union_type
	|	enum_type
	|	constr_forward_decl
	;

type_spec
	:	simple_type_spec
	|	struct_type
	|	union_type
	|	enum_type
	;

simple_type_spec
	:	base_type_spec
	|	sequence_type
	|	string_type
	|	wide_string_type
	|	fixed_pt_type
	|	scoped_name
	;

// Leaves, but for #("long" "double")
floating_pt_type
	:	"float"
	|	"double"
	|	"long"^ "double"
	;

// "short", "long", #("long" "long"), #("unsigned" "short"), #("unsigned" "long" ("long")?)
integer_type
	:	"short"
	|	"long"^ ( "long" )?
	|	"unsigned"^ ( "short" | "long" ( "long" )? )
	;

// integer_type comes first: "long" followed by anything but "double" is an integer type.
base_type_spec
	:	(	options { generateAmbigWarnings = false; }
		:	integer_type
		|	floating_pt_type
		)
	|	"char"
	|	"wchar"
	|	"boolean"
	|	"octet"
	|	"any"
	|	"Object"
	|	value_base_type
	;

// #("struct" ident member+)
struct_type
	:	"struct"^ identifier LCURLY! ( member )+ RCURLY!
	;

// #(SEMI type_spec declarator+): the semicolon is kept as the root of each member
member
	:	type_spec declarators SEMI^
	;

// #("union" ident switch_type_spec case_stmt+)
union_type
	:	"union"^ identifier "switch"! LPAREN! switch_type_spec RPAREN!
		LCURLY! ( case_stmt )+ RCURLY!
	;

switch_type_spec
	:	integer_type
	|	"char"
	|	"boolean"
	|	enum_type
	|	scoped_name
	;

// #(SEMI (#("case" const_exp) | "default")+ type_spec declarator)
case_stmt
	:	( case_label )+ type_spec declarator SEMI^
	;

case_label
	:	"case"^ const_exp COLON!
	|	"default" COLON!
	;

constr_forward_decl
	:	( "struct"^ | "union"^ ) identifier
	;

// #("enum" ident ident+)
enum_type
	:	"enum"^ identifier LCURLY! identifier ( COMMA! identifier )* RCURLY!
	;

// #("sequence" simple_type_spec (const_exp)?)
sequence_type
	:	"sequence"^ LT! simple_type_spec ( COMMA! const_exp )? GT!
	;

// "string" or #("string" const_exp)
string_type
	:	"string"^ ( LT! const_exp GT! )?
	;

// "wstring" or #("wstring" const_exp)
wide_string_type
	:	"wstring"^ ( LT! const_exp GT! )?
	;

declarators
	:	declarator ( COMMA! declarator )*
	;

// ident, or #(ident const_exp+) for an array with its sizes
declarator
	:	( IDENT^ | ESCAPED_IDENT^ ) ( LBRACK! const_exp RBRACK! )*
	;

// #("exception" ident member*)
except_dcl
	:	"exception"^ identifier LCURLY! ( member )* RCURLY!
	;

// #(ident ("oneway")? ("void" | param_type_spec) param_dcl* (#("raises" scoped_name+))?
//   (#("context" STRING_LITERAL+))?): the operation's name is the root
op_dcl
	:	( "oneway" )? ( "void" | param_type_spec ) ( IDENT^ | ESCAPED_IDENT^ )
		LPAREN! ( param_dcl ( COMMA! param_dcl )* )? RPAREN!
		( raises_expr )? ( context_expr )?
	;

// #("in" param_type_spec ident), #("out" ...), #("inout" ...)
param_dcl
	:	( "in"^ | "out"^ | "inout"^ ) param_type_spec identifier
	;

raises_expr
	:	"raises"^ LPAREN! scoped_name ( COMMA! scoped_name )* RPAREN!
	;

context_expr
	:	"context"^ LPAREN! string_literal ( COMMA! string_literal )* RPAREN!
	;

param_type_spec
	:	base_type_spec
	|	string_type
	|	wide_string_type
	|	scoped_name
	;

// #("fixed" const_exp const_exp)
fixed_pt_type
	:	"fixed"^ LT! const_exp COMMA! const_exp GT!
	;

fixed_pt_const_type
	:	"fixed"
	;

value_base_type
	:	"ValueBase"
	;

// #("import" (scoped_name | STRING_LITERAL))
import_dcl
	:	"import"^ ( scoped_name | string_literal ) SEMI!
	;

// #("typeid" scoped_name STRING_LITERAL)
type_id_dcl
	:	"typeid"^ scoped_name string_literal
	;

// #("typeprefix" scoped_name STRING_LITERAL)
type_prefix_dcl
	:	"typeprefix"^ scoped_name string_literal
	;

// #("attribute" ("readonly")? param_type_spec ident+
//   (#("raises" scoped_name+) | (#("getraises" scoped_name+))? (#("setraises" scoped_name+))?))
attr_dcl
	:	"readonly" "attribute"^ param_type_spec identifier
		( raises_expr | ( COMMA! identifier )* )
	|	"attribute"^ param_type_spec identifier
		( ( COMMA! identifier )+ | ( get_excep_expr )? ( set_excep_expr )? )
	;

get_excep_expr
	:	"getraises"^ LPAREN! scoped_name ( COMMA! scoped_name )* RPAREN!
	;

set_excep_expr
	:	"setraises"^ LPAREN! scoped_name ( COMMA! scoped_name )* RPAREN!
	;

// #("component" ident (#(COLON scoped_name))? (#("supports" scoped_name+))? (LCURLY component_export*)?)
component
	:	"component"^ identifier
		( ( component_inheritance_spec )? ( supported_interface_spec )?
		  LCURLY ( component_export )* RCURLY! )?
	;

component_inheritance_spec
	:	COLON^ scoped_name
	;

// #("provides" (scoped_name | "Object") ident), #("uses" ("multiple")? (scoped_name | "Object") ident),
// #("emits" scoped_name ident), #("publishes" ...), #("consumes" ...), or attr_dcl
component_export
	:	"provides"^ interface_type identifier SEMI!
	|	"uses"^ ( "multiple" )? interface_type identifier SEMI!
	|	"emits"^ scoped_name identifier SEMI!
	|	"publishes"^ scoped_name identifier SEMI!
	|	"consumes"^ scoped_name identifier SEMI!
	|	attr_dcl SEMI!
	|	pragma
	;

interface_type
	:	scoped_name
	|	"Object"
	;

// #("home" ident (#(COLON scoped_name))? (#("supports" scoped_name+))? #("manages" scoped_name)
//   (#("primarykey" scoped_name))? LCURLY (export | init_dcl | finder_dcl)*)
home_dcl
	:	"home"^ identifier ( component_inheritance_spec )? ( supported_interface_spec )?
		manages_spec ( primary_key_spec )? LCURLY ( home_export )* RCURLY!
	;

manages_spec
	:	"manages"^ scoped_name
	;

primary_key_spec
	:	"primarykey"^ scoped_name
	;

home_export
	:	export
	|	init_dcl SEMI!
	|	finder_dcl SEMI!
	;

// #("finder" ident init_param_decl* (#("raises" scoped_name+))?)
finder_dcl
	:	"finder"^ identifier LPAREN! ( init_param_decl ( COMMA! init_param_decl )* )? RPAREN!
		( raises_expr )?
	;

integer_literal
	:	INT
	|	OCTAL
	|	HEX
	;

// Adjacent string literals are joined into one node.
string_literal
	:	s:STRING_LITERAL ( t:STRING_LITERAL! { #s.setText(#s.getText() + t.getText()); } )*
	;

wide_string_literal
	:	s:WIDE_STRING_LITERAL ( t:WIDE_STRING_LITERAL! { #s.setText(#s.getText() + t.getText()); } )*
	;

character_literal
	:	CHAR_LITERAL
	;

wide_character_literal
	:	WIDE_CHAR_LITERAL
	;

fixed_pt_literal
	:	FIXED
	;

floating_pt_literal
	:	FLOAT
	;

pragma
	:	PRAGMA
	;

/**
 * Lexer for preprocessed IDL. Linemarkers (# line "file") set the file and line of the tokens
 * that follow and are skipped; #pragma lines become PRAGMA tokens and are collected as IIdlPragma
 * entries. Literals lose their quotes, a fixed-point literal its d suffix; escapes stay as written.
 */
class IdlLexer extends Lexer;
options {
	k = 3;
	exportVocab = Idl;
	charVocabulary = '\u0000'..'\uFFFE';
	testLiterals = false;
	defaultErrorHandler = false;
}

{
	private final List<IIdlPragma> m_pragmas = new ArrayList<IIdlPragma>();

	/**
	 * @return the pragmas read so far, in the order they were written
	 */
	public List<IIdlPragma> getPragmas() {
		return m_pragmas;
	}

	/**
	 * A token that keeps the name of the file it was read from.
	 */
	private static class FileToken extends CommonToken {
		private String m_filename;

		public String getFilename() {
			return m_filename;
		}

		public void setFilename(final String filename) {
			m_filename = filename;
		}
	}

	protected Token makeToken(final int type) {
		final Token tok = new FileToken();
		tok.setType(type);
		tok.setLine(inputState.getTokenStartLine());
		tok.setColumn(inputState.getTokenStartColumn());
		tok.setFilename(getFilename());
		return tok;
	}
}

// The text after "pragma", up to the end of the line
protected
PRAGMA
	:	"pragma"! ( options { greedy = true; } : ' '! | '\t'! )* ( ~( '\n' | '\r' ) )*
	;

// # line "file": the line after it is the given line of that file
protected
LINEMARKER
	{ int line; }
	:	( options { greedy = true; } : DIGIT )+ { line = Integer.parseInt($getText); }
		( options { greedy = true; } : ' ' | '\t' )*
		( options { greedy = true; } : f:STRING_LITERAL { setFilename(f.getText()); } )?
		( ~( '\n' | '\r' ) )*
		{ setLine(line - 1); }
	;

SEMI		:	';'	;
QUESTION	:	'?'	;
DOT
	:	'.' ( ( DIGIT )+ { $setType(FLOAT); } ( f:FLOAT { $setType(f.getType()); } )? )?
	;
NOT			:	'!'	;
LPAREN		:	'('	;
RPAREN		:	')'	;
LBRACK		:	'['	;
RBRACK		:	']'	;
LCURLY		:	'{'	;
RCURLY		:	'}'	;
OR			:	'|'	;
XOR			:	'^'	;
AND			:	'&'	;
COLON		:	':'	;
SCOPEOP		:	"::"	;
COMMA		:	','	;
ASSIGN		:	'='	;
LT			:	'<'	;
LSHIFT		:	"<<"	;
GT			:	'>'	;
RSHIFT		:	">>"	;
DIV			:	'/'	;
PLUS		:	'+'	;
MINUS		:	'-'	;
TILDE		:	'~'	;
STAR		:	'*'	;
MOD			:	'%'	;

WS
	:	( ' ' | '\t' | '\f' )+ { $setType(Token.SKIP); }
	;

NL
	:	( '\n' | '\r' ( options { greedy = true; } : '\n' )? ) { newline(); $setType(Token.SKIP); }
	;

// A linemarker or a #pragma line
SHARP
	:	'#'! ( options { greedy = true; } : ' '! | '\t'! )*
		(	PRAGMA
			{
				final String pragma = $getText;
				$setText(pragma.trim());
				$setType(PRAGMA);
				m_pragmas.add(new IdlPragma(getFilename(), inputState.getTokenStartLine(),
					inputState.getTokenStartColumn(), pragma.trim()));
			}
		|	LINEMARKER { $setType(Token.SKIP); }
		)
	;

COMMENT
	:	(	"//" ( ~( '\n' | '\r' ) )*
		|	"/*"
			(	options { generateAmbigWarnings = false; }
			:	{ LA(2) != '/' }? '*'
			|	'\r' '\n' { newline(); }
			|	'\r' { newline(); }
			|	'\n' { newline(); }
			|	~( '*' | '\n' | '\r' )
			)*
			"*/"
		)
		{ $setType(Token.SKIP); }
	;

STRING_LITERAL
	:	'"'! ( ESC | ~( '"' | '\\' | '\n' | '\r' ) )* '"'!
	;

WIDE_STRING_LITERAL
	:	'L'! STRING_LITERAL
	;

CHAR_LITERAL
	:	'\''! ( ESC | ~( '\'' | '\\' | '\n' | '\r' ) ) '\''!
	;

WIDE_CHAR_LITERAL
	:	'L'! CHAR_LITERAL
	;

// The backslash and the character after it, kept as written
protected
ESC
	:	'\\' ~( '\n' | '\r' )
	;

protected
VOCAB
	:	'\3'..'\377'
	;

protected
DIGIT
	:	'0'..'9'
	;

protected
NONZERODIGIT
	:	'1'..'9'
	;

protected
OCTDIGIT
	:	'0'..'7'
	;

protected
HEXDIGIT
	:	'0'..'9' | 'a'..'f' | 'A'..'F'
	;

// INT, OCTAL (0 and octal digits) or HEX (0x and hex digits); FLOAT with a fraction or an
// exponent, FIXED with a d suffix
INT
	:	(	'0' ( ( 'x' | 'X' ) ( options { greedy = true; } : HEXDIGIT )+ { $setType(HEX); } | ( OCTDIGIT )+ { $setType(OCTAL); } )?
		|	NONZERODIGIT ( DIGIT )*
		)
		( '.' ( DIGIT )* { $setType(FLOAT); } )? ( f:FLOAT { $setType(f.getType()); } )?
	;

// The exponent or d suffix of a number: FIXED with the d, FLOAT otherwise
protected
FLOAT
	:	( 'e' | 'E' ) ( '+' | '-' )? ( DIGIT )+
	|	( 'd'! | 'D'! ) { $setType(FIXED); }
	;

IDENT
	options { testLiterals = true; }
	:	( 'a'..'z' | 'A'..'Z' ) ( 'a'..'z' | 'A'..'Z' | '_' | '0'..'9' )*
	;

ESCAPED_IDENT
	:	'_'! ( 'a'..'z' | 'A'..'Z' ) ( 'a'..'z' | 'A'..'Z' | '_' | '0'..'9' )*
	;
