header {
package com.quavivex.idt.imports.idl.internal.preprocessor;
}

/**
 * Splits the text of an #if or #elif line, its macros already expanded, into tokens. The rules
 * are numbered in the order of ExpTreeParser's token names.
 */
class ExpLexer extends Lexer;
options {
	k = 2;
	charVocabulary = '\u0000'..'\uFFFE';
	testLiterals = false;
}

RAW_IDENTIFIER : ('a'..'z'|'A'..'Z'|'_') ('a'..'z'|'A'..'Z'|'_'|'0'..'9')* ;

protected INT_SUFFIX : ('u'|'U'|'l'|'L')+ ;

protected DEC_DIGITS : ('0'..'9')+ ;

protected HEX_PREFIX : '0' ('x'|'X') ;

protected HEX_DIGITS : ('0'..'9'|'a'..'f'|'A'..'F')+ ;

protected OCT_PREFIX : '0' ;

protected OCT_DIGITS : ('0'..'7')+ ;

DEC_INT : ('1'..'9') (DEC_DIGITS)? (INT_SUFFIX!)? ;

/**
 * The digits alone, as ExpTreeParser reads them in base 16.
 */
protected HEX_INT : HEX_PREFIX! HEX_DIGITS ;

/**
 * Every number that starts with 0: octal, or hexadecimal after 0x.
 */
OCT_INT
	:	( HEX_PREFIX ) => HEX_INT { $setType(HEX_INT); } (INT_SUFFIX!)?
	|	OCT_PREFIX (OCT_DIGITS)? (INT_SUFFIX!)?
	;

WS : (' '|'\t'|'\f'|'\r'|'\n')+ { $setType(Token.SKIP); } ;

LPAREN : '(' ;
RPAREN : ')' ;
PLUS : '+' ;
MINUS : '-' ;
MULTIPLY : '*' ;
DIVIDE : '/' ;
REMAINDER : '%' ;
COMPLIMENT : '~' ;
LSHIFT : "<<" ;
RSHIFT : ">>" ;
BIT_AND : '&' ;
BIT_INC_OR : '|' ;
BIT_EXC_OR : '^' ;
OR : "||" ;
AND : "&&" ;
EQUAL : "==" ;
NOT_EQUAL : "!=" ;
NOT : '!' ;
LT : '<' ;
LE : "<=" ;
GE : ">=" ;
GT : '>' ;

/**
 * Builds the tree that ExpTreeParser evaluates: conditions (OR up to BOR) above, numbers below.
 * A number where a condition stands is compared with 0, as in C.
 */
class ExpParser extends Parser;
options {
	k = 2;
	buildAST = true;
	exportVocab = ExpLexer;
	defaultErrorHandler = false;
}
tokens {
	DEFINED;
	BAND;
	BOR;
}
{
	/**
	 * t itself when it is a condition, else t != 0.
	 */
	private AST condition(AST t) {
		if (t.getType() >= OR) {
			return t;
		}
		t.setNextSibling(astFactory.create(DEC_INT, "0"));
		AST result = astFactory.create(NOT_EQUAL, "!=");
		result.setFirstChild(t);
		return result;
	}

	/**
	 * Makes conditions of the operands of root.
	 */
	private void conditions(AST root) {
		AST left = root.getFirstChild();
		AST right = left.getNextSibling();
		left = condition(left);
		if (right != null) {
			left.setNextSibling(condition(right));
		}
		root.setFirstChild(left);
	}

	/**
	 * & and | between conditions become BAND and BOR.
	 */
	private void bitwise(AST root, int type) {
		AST left = root.getFirstChild();
		if (left.getType() >= OR || left.getNextSibling().getType() >= OR) {
			conditions(root);
			root.setType(type);
		}
	}
}

expression : or_expr EOF! { ## = condition(##); } ;

or_expr : and_expr ( OR^ and_expr { conditions(currentAST.root); } )* ;

and_expr : bor_expr ( AND^ bor_expr { conditions(currentAST.root); } )* ;

bor_expr : xor_expr ( BIT_INC_OR^ xor_expr { bitwise(currentAST.root, BOR); } )* ;

xor_expr : band_expr ( BIT_EXC_OR^ band_expr )* ;

band_expr : eq_expr ( BIT_AND^ eq_expr { bitwise(currentAST.root, BAND); } )* ;

eq_expr : rel_expr ( (EQUAL^ | NOT_EQUAL^) rel_expr )* ;

rel_expr : shift_expr ( (LT^ | LE^ | GE^ | GT^) shift_expr )* ;

shift_expr : add_expr ( (LSHIFT^ | RSHIFT^) add_expr )* ;

add_expr : mul_expr ( (PLUS^ | MINUS^) mul_expr )* ;

mul_expr : unary_expr ( (MULTIPLY^ | DIVIDE^ | REMAINDER^) unary_expr )* ;

unary_expr
	:	(PLUS^ | MINUS^ | COMPLIMENT^) unary_expr
	|	NOT^ unary_expr { conditions(##); }
	|	primary
	;

primary
	:	LPAREN! or_expr RPAREN!
	|	DEC_INT
	|	HEX_INT
	|	OCT_INT
	|	{ LT(1).getText().equals("defined") }?
		d:RAW_IDENTIFIER^ { #d.setType(DEFINED); }
		( LPAREN! RAW_IDENTIFIER RPAREN! | RAW_IDENTIFIER )
	|	RAW_IDENTIFIER
	;
