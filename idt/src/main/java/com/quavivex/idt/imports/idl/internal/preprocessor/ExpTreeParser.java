/*
 * Walks an expression tree built from a preprocessor condition and computes its result.
 * expression() yields the boolean outcome for logical, comparison and defined nodes, and calls
 * value() for integer operands, which recurses through arithmetic and bitwise nodes. Each rule
 * consumes one node with its children and stores the following sibling in _retTree, which callers
 * read to reach the next operand, so the left child must be evaluated before the right.
 * Recognition errors are not thrown to the caller but recorded as statuses, which getStatus()
 * later merges, and defined checks read the macro table of the lexer given to the constructor.
 */
package com.quavivex.idt.imports.idl.internal.preprocessor;

import antlr.NoViableAltException;
import antlr.RecognitionException;
import antlr.TreeParser;
import antlr.collections.AST;

import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorStatus;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * Recursive descent parser to evaluate the value of an expression parse tree
 * for preprocessor directives.
 */
public class ExpTreeParser extends TreeParser implements ExpLexerTokenTypes {

    /**
     * Container for IIdlPreprocessorStatus objects reported during evaluation operations.
     */
    private List<IIdlPreprocessorStatus> m_status = new ArrayList<>();
    /**
     * Lexer whose defines map answers defined(name) and which is attached to each recorded status.
     */
    CppLexer parent;

    /**
     * Public constructor. The calling lexer is required in order to look up defined macros.
     */
    public ExpTreeParser(CppLexer parent) {
        this.parent = parent;
    }

    /**
     * Returns the IIdlPreprocessorStatus that was generated during the parsing of the tree expression.
     * Several reported statuses are combined into a single status object.
     */
    public IIdlPreprocessorStatus getStatus() {
        // Statuses accumulate across all evaluations made with this instance, since nothing here
        // clears the list.
        switch (m_status.size()) {
        // With nothing recorded, a fresh OK status is returned.
        case 0:
            return new PreprocessorStatus(IStatus.OK);
        case 1:
            return m_status.get(0);
        // Two or more statuses are wrapped in one combined status, added in the order they were
        // reported.
        default: {
            // Need more than one warning or error to deal with...
            PreprocessorStatus status = new PreprocessorStatus();

            for (IIdlPreprocessorStatus s : m_status)
                status.add(s);

            return status;
        }
        }
    }

    /**
     * Overrides the default behavior of the TreeParser, which writes warning messages to
     * standard error. Instead, this method will record the errors for later retrieval
     * by the applicable lexer.
     */
    public void reportError(RecognitionException recex) {
        // The exception's message and the exception itself are kept together, with the parent
        // lexer passed along.
        m_status.add(new PreprocessorStatus(parent, IStatus.ERROR, recex.getMessage(), recex));
    }

    /**
     * Records a plain-message error with no exception attached.
     */
    public void reportError(String message) {
        m_status.add(new PreprocessorStatus(parent, IStatus.ERROR, message, null));
    }

    /**
     * Records a message with IStatus.WARNING severity rather than ERROR.
     */
    public void reportWarning(String message) {
        m_status.add(new PreprocessorStatus(parent, IStatus.WARNING, message, null));
    }

/**
 * Sets the token name table that recognition errors use to describe tokens; this constructor does
 * not set the parent lexer.
 */
public ExpTreeParser() {
	tokenNames = _tokenNames;
}

	/**
	 * Returns the integer value of the subtree rooted at _t and stores its next sibling in
	 * _retTree. On a recognition error outside a guess, the error is recorded, the result stays 0
	 * and _retTree skips past the offending node.
	 */
	public final int  value(AST _t) throws RecognitionException {
		int result;
		
		AST value_AST_in = (_t == ASTNULL) ? null : (AST)_t;
		AST i_name = null;
		AST h_name = null;
		AST o_name = null;
		AST id = null;
		
		// 0 is the result on error paths and while guessing, when actions are skipped.
		result = 0;
		
		
		try {      // for error handling
			// A missing node becomes ASTNULL so getType() can be called; its type matches no case
			// and ends in NoViableAltException.
			if (_t==null) _t=ASTNULL;
			switch ( _t.getType()) {
			case RAW_IDENTIFIER:
			{
				id = (AST)_t;
				match(_t,RAW_IDENTIFIER);
				_t = _t.getNextSibling();
				if ( inputState.guessing==0 ) {
					// Identifiers are not looked up or expanded here; any bare name evaluates to
					// 0.
					result = 0;
				}
				break;
			}
			case DEC_INT:
			{
				i_name = (AST)_t;
				match(_t,DEC_INT);
				_t = _t.getNextSibling();
				if ( inputState.guessing==0 ) {
					// Text beyond int range, such as "2147483648", makes parseInt throw
					// NumberFormatException, which is not a RecognitionException and so is not
					// caught by this method.
					result = Integer.parseInt(i_name.getText(),10);
				}
				break;
			}
			case HEX_INT:
			{
				h_name = (AST)_t;
				match(_t,HEX_INT);
				_t = _t.getNextSibling();
				if ( inputState.guessing==0 ) {
					// The text must hold only hex digits within 32 bits, read as unsigned. For
					// example, "80000000" gives Integer.MIN_VALUE but "100000000" throws.
					result = Integer.parseUnsignedInt(h_name.getText(),16);
				}
				break;
			}
			case OCT_INT:
			{
				o_name = (AST)_t;
				match(_t,OCT_INT);
				_t = _t.getNextSibling();
				if ( inputState.guessing==0 ) {
					// Octal text is read as an unsigned 32-bit value, so "37777777777" gives -1.
					result = Integer.parseUnsignedInt(o_name.getText(),8);
				}
				break;
			}
			case MULTIPLY:
			{
				AST __t57 = _t;
				AST tmp6_AST_in = (AST)_t;
				match(_t,MULTIPLY);
				// Operands are the first child and its sibling; each value() call leaves the next
				// operand in _retTree.
				_t = _t.getFirstChild();
				int m1=value(_t);
				_t = _retTree;
				int m2=value(_t);
				_t = _retTree;
				// Continuation is taken from the operator node itself, so its next sibling follows
				// whatever the children consumed.
				_t = __t57;
				_t = _t.getNextSibling();
				if ( inputState.guessing==0 ) {
					// Overflow wraps as in int arithmetic, e.g. 65536 * 65536 gives 0.
					result = m1 * m2;
				}
				break;
			}
			case DIVIDE:
			{
				AST __t58 = _t;
				AST tmp7_AST_in = (AST)_t;
				match(_t,DIVIDE);
				_t = _t.getFirstChild();
				int d1=value(_t);
				_t = _retTree;
				int d2=value(_t);
				_t = _retTree;
				_t = __t58;
				_t = _t.getNextSibling();
				if ( inputState.guessing==0 ) {
					// Division truncates toward zero, so 7 / -2 is -3; a zero divisor throws
					// ArithmeticException, which is not caught here.
					result = d1/d2;
				}
				break;
			}
			case REMAINDER:
			{
				AST __t59 = _t;
				AST tmp8_AST_in = (AST)_t;
				match(_t,REMAINDER);
				_t = _t.getFirstChild();
				int m1=value(_t);
				_t = _retTree;
				int m2=value(_t);
				_t = _retTree;
				_t = __t59;
				_t = _t.getNextSibling();
				if ( inputState.guessing==0 ) {
					// The sign follows the dividend: -7 % 2 is -1.
					result = m1%m2;
				}
				break;
			}
			case COMPLIMENT:
			{
				AST __t60 = _t;
				AST tmp9_AST_in = (AST)_t;
				match(_t,COMPLIMENT);
				_t = _t.getFirstChild();
				int n=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					// Bitwise complement equals -n - 1, so ~0 is -1.
					result = ~n;
				}
				_t = __t60;
				_t = _t.getNextSibling();
				break;
			}
			case LSHIFT:
			{
				AST __t61 = _t;
				AST tmp10_AST_in = (AST)_t;
				match(_t,LSHIFT);
				_t = _t.getFirstChild();
				int n1=value(_t);
				_t = _retTree;
				int n2=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					// Only the low five bits of the shift count are used, so 1 << 33 gives 2.
					result = n1<<n2;
				}
				_t = __t61;
				_t = _t.getNextSibling();
				break;
			}
			case RSHIFT:
			{
				AST __t62 = _t;
				AST tmp11_AST_in = (AST)_t;
				match(_t,RSHIFT);
				_t = _t.getFirstChild();
				int n1=value(_t);
				_t = _retTree;
				int n2=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					// Arithmetic shift keeps the sign: -8 >> 1 is -4.
					result = n1>>n2;
				}
				_t = __t62;
				_t = _t.getNextSibling();
				break;
			}
			case BIT_AND:
			{
				AST __t63 = _t;
				AST tmp12_AST_in = (AST)_t;
				match(_t,BIT_AND);
				_t = _t.getFirstChild();
				int n1=value(_t);
				_t = _retTree;
				int n2=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					result = n1&n2;
				}
				_t = __t63;
				_t = _t.getNextSibling();
				break;
			}
			case BIT_INC_OR:
			{
				AST __t64 = _t;
				AST tmp13_AST_in = (AST)_t;
				match(_t,BIT_INC_OR);
				_t = _t.getFirstChild();
				int n1=value(_t);
				_t = _retTree;
				int n2=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					result = n1|n2;
				}
				_t = __t64;
				_t = _t.getNextSibling();
				break;
			}
			case BIT_EXC_OR:
			{
				AST __t65 = _t;
				AST tmp14_AST_in = (AST)_t;
				match(_t,BIT_EXC_OR);
				_t = _t.getFirstChild();
				int n1=value(_t);
				_t = _retTree;
				int n2=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					result = n1^n2;
				}
				_t = __t65;
				_t = _t.getNextSibling();
				break;
			}
			default:
				// PLUS and MINUS may be binary or unary, so a trial walk decides: it tries to
				// match the node with two operands and falls back to the one-operand form if that
				// throws.
				boolean synPredMatched73 = false;
				if (_t==null) _t=ASTNULL;
				if ((_t.getType()==PLUS)) {
					AST tmp15_AST_in = (AST)_t;
					synPredMatched73 = true;
					// While guessing is above 0, actions are skipped and errors are rethrown
					// rather than recorded, so the trial changes neither result nor status.
					inputState.guessing++;
					try {
						{
						AST __t73 = _t;
						AST tmp16_AST_in = (AST)_t;
						match(_t,PLUS);
						_t = _t.getFirstChild();
						int tmp17=value(_t);
						_t = _retTree;
						// For unary plus the second operand is missing; value(null) maps it to
						// ASTNULL and throws NoViableAltException, which ends the trial.
						int tmp18=value(_t);
						_t = _retTree;
						_t = __t73;
						_t = _t.getNextSibling();
						}
					}
					catch (RecognitionException pe) {
						synPredMatched73 = false;
					}
					// Rewind to the PLUS node so the chosen alternative matches it again from the
					// start.
					_t = tmp15_AST_in;
					inputState.guessing--;
				}
				if ( synPredMatched73 ) {
					AST __t74 = _t;
					AST tmp19_AST_in = (AST)_t;
					match(_t,PLUS);
					_t = _t.getFirstChild();
					int a1=value(_t);
					_t = _retTree;
					int a2=value(_t);
					_t = _retTree;
					if ( inputState.guessing==0 ) {
						result = a1+a2;
					}
					_t = __t74;
					_t = _t.getNextSibling();
				}
				else if ((_t.getType()==PLUS)) {
					AST __t75 = _t;
					AST tmp20_AST_in = (AST)_t;
					match(_t,PLUS);
					_t = _t.getFirstChild();
					int p=value(_t);
					_t = _retTree;
					if ( inputState.guessing==0 ) {
						// Unary plus returns its operand unchanged.
						result = p;
					}
					_t = __t75;
					_t = _t.getNextSibling();
				}
				else {
					// Same trial as for PLUS, deciding between subtraction and negation.
					boolean synPredMatched77 = false;
					if (_t==null) _t=ASTNULL;
					if ((_t.getType()==MINUS)) {
						AST tmp21_AST_in = (AST)_t;
						synPredMatched77 = true;
						inputState.guessing++;
						try {
							{
							AST __t77 = _t;
							AST tmp22_AST_in = (AST)_t;
							match(_t,MINUS);
							_t = _t.getFirstChild();
							int tmp23=value(_t);
							_t = _retTree;
							int tmp24=value(_t);
							_t = _retTree;
							_t = __t77;
							_t = _t.getNextSibling();
							}
						}
						catch (RecognitionException pe) {
							synPredMatched77 = false;
						}
						_t = tmp21_AST_in;
						inputState.guessing--;
					}
					if ( synPredMatched77 ) {
						AST __t78 = _t;
						AST tmp25_AST_in = (AST)_t;
						match(_t,MINUS);
						_t = _t.getFirstChild();
						int s1=value(_t);
						_t = _retTree;
						int s2=value(_t);
						_t = _retTree;
						if ( inputState.guessing==0 ) {
							result = s1-s2;
						}
						_t = __t78;
						_t = _t.getNextSibling();
					}
					else if ((_t.getType()==MINUS)) {
						AST __t79 = _t;
						AST tmp26_AST_in = (AST)_t;
						match(_t,MINUS);
						_t = _t.getFirstChild();
						int m=value(_t);
						_t = _retTree;
						if ( inputState.guessing==0 ) {
							// Multiplying by -1 leaves Integer.MIN_VALUE unchanged, since the
							// product wraps.
							result = -1*m;
						}
						_t = __t79;
						_t = _t.getNextSibling();
					}
				else {
					// Any node type not handled above ends here and is handled by the catch below.
					throw new NoViableAltException(_t);
				}
				}
			}
		}
		catch (RecognitionException ex) {
			// Outside a guess the error is recorded and skipped; inside a trial it must reach the
			// predicate's catch so the other alternative is chosen.
			if (inputState.guessing==0) {
				reportError(ex);
				if (_t!=null) {_t = _t.getNextSibling();}
				
			} else {
			  throw ex;
			}
		}
		_retTree = _t;
		return result;
	}
	
	/**
	 * Returns the text of a RAW_IDENTIFIER node; for any other node type the error is recorded,
	 * null is returned and _retTree moves past the node.
	 */
	public final String  identifier(AST _t) throws RecognitionException {
		String id;
		
		AST identifier_AST_in = (_t == ASTNULL) ? null : (AST)_t;
		AST i_name = null;
		
		id = null;
		
		
		try {      // for error handling
			i_name = (AST)_t;
			match(_t,RAW_IDENTIFIER);
			_t = _t.getNextSibling();
			if ( inputState.guessing==0 ) {
				id = i_name.getText();
			}
		}
		catch (RecognitionException ex) {
			if (inputState.guessing==0) {
				reportError(ex);
				if (_t!=null) {_t = _t.getNextSibling();}
				
			} else {
			  throw ex;
			}
		}
		_retTree = _t;
		return id;
	}
	
	/**
	 * Returns the boolean outcome of the subtree at _t; comparisons get their operands from
	 * value(), logical nodes recurse into expression(). Error handling matches value(), with false
	 * as the fallback.
	 */
	public final boolean  expression(AST _t) throws RecognitionException {
		boolean result;
		
		AST expression_AST_in = (_t == ASTNULL) ? null : (AST)_t;
		
		result = false;
		
		
		try {      // for error handling
			if (_t==null) _t=ASTNULL;
			switch ( _t.getType()) {
			case OR:
			{
				AST __t52 = _t;
				AST tmp27_AST_in = (AST)_t;
				match(_t,OR);
				_t = _t.getFirstChild();
				// Both operands are evaluated before combining, so the right subtree is always
				// walked, and its errors recorded, even when the left side settles the result.
				boolean o1=expression(_t);
				_t = _retTree;
				boolean o2=expression(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					result = o1 || o2;
				}
				_t = __t52;
				_t = _t.getNextSibling();
				break;
			}
			case AND:
			{
				AST __t53 = _t;
				AST tmp28_AST_in = (AST)_t;
				match(_t,AND);
				_t = _t.getFirstChild();
				boolean a1=expression(_t);
				_t = _retTree;
				boolean a2=expression(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					result = a1 && a2;
				}
				_t = __t53;
				_t = _t.getNextSibling();
				break;
			}
			case EQUAL:
			{
				AST __t54 = _t;
				AST tmp29_AST_in = (AST)_t;
				match(_t,EQUAL);
				_t = _t.getFirstChild();
				int n1=value(_t);
				_t = _retTree;
				int n2=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					result = n1==n2;
				}
				_t = __t54;
				_t = _t.getNextSibling();
				break;
			}
			case NOT_EQUAL:
			{
				AST __t55 = _t;
				AST tmp30_AST_in = (AST)_t;
				match(_t,NOT_EQUAL);
				_t = _t.getFirstChild();
				int n1=value(_t);
				_t = _retTree;
				int n2=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					result = n1!=n2;
				}
				_t = __t55;
				_t = _t.getNextSibling();
				break;
			}
			case NOT:
			{
				AST __t56 = _t;
				AST tmp31_AST_in = (AST)_t;
				match(_t,NOT);
				_t = _t.getFirstChild();
				boolean s=expression(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					result = !s;
				}
				_t = __t56;
				_t = _t.getNextSibling();
				break;
			}
			case LT:
			{
				AST __t66 = _t;
				AST tmp32_AST_in = (AST)_t;
				match(_t,LT);
				_t = _t.getFirstChild();
				int l1=value(_t);
				_t = _retTree;
				int l2=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					result = l1<l2;
				}
				_t = __t66;
				_t = _t.getNextSibling();
				break;
			}
			case LE:
			{
				AST __t67 = _t;
				AST tmp33_AST_in = (AST)_t;
				match(_t,LE);
				_t = _t.getFirstChild();
				int l1=value(_t);
				_t = _retTree;
				int l2=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					result = l1<=l2;
				}
				_t = __t67;
				_t = _t.getNextSibling();
				break;
			}
			case GE:
			{
				AST __t68 = _t;
				AST tmp34_AST_in = (AST)_t;
				match(_t,GE);
				_t = _t.getFirstChild();
				int g1=value(_t);
				_t = _retTree;
				int g2=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					result = g1>=g2;
				}
				_t = __t68;
				_t = _t.getNextSibling();
				break;
			}
			case GT:
			{
				AST __t69 = _t;
				AST tmp35_AST_in = (AST)_t;
				match(_t,GT);
				_t = _t.getFirstChild();
				int g1=value(_t);
				_t = _retTree;
				int g2=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					result = g1>g2;
				}
				_t = __t69;
				_t = _t.getNextSibling();
				break;
			}
			case DEFINED:
			{
				AST __t70 = _t;
				AST tmp36_AST_in = (AST)_t;
				match(_t,DEFINED);
				_t = _t.getFirstChild();
				String name=identifier(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					// True only when the name is a key in the lexer's defines map; the macro's
					// value plays no part.
					result = parent.defines.containsKey(name);
				}
				_t = __t70;
				_t = _t.getNextSibling();
				break;
			}
			case BAND:
			{
				AST __t71 = _t;
				AST tmp37_AST_in = (AST)_t;
				match(_t,BAND);
				_t = _t.getFirstChild();
				// Children of BAND are read as boolean expressions, not integers, and & gives the
				// same result as AND here since both sides are already evaluated.
				boolean l1 = expression(_t);
				_t = _retTree;
				boolean l2 = expression(_t);
				_t = _retTree;
				if (inputState.guessing == 0) {
					result = l1 & l2;
				}
				_t = __t71;
				_t = _t.getNextSibling();
				break;
			}
			case BOR:
			{
				AST __t72 = _t;
				AST tmp38_AST_in = (AST)_t;
				match(_t,BOR);
				_t = _t.getFirstChild();
				// As with BAND, both boolean operands are evaluated and combined with |.
				boolean l1 = expression(_t);
				_t = _retTree;
				boolean l2 = expression(_t);
				_t = _retTree;
				if (inputState.guessing == 0) {
					result = l1 | l2;
				}
				_t = __t72;
				_t = _t.getNextSibling();
				break;
			}
			default:
			{
				// A node with no boolean meaning, such as a bare number, ends here and is recorded
				// as an error with false as the result.
				throw new NoViableAltException(_t);
			}
			}
		}
		catch (RecognitionException ex) {
			if (inputState.guessing==0) {
				reportError(ex);
				if (_t!=null) {_t = _t.getNextSibling();}
				
			} else {
			  throw ex;
			}
		}
		_retTree = _t;
		return result;
	}
	
	
	/**
	 * Token names indexed by token type, so each position must match its constant in
	 * ExpLexerTokenTypes; for example, index 4 names RAW_IDENTIFIER.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"RAW_IDENTIFIER",
		"INT_SUFFIX",
		"DEC_DIGITS",
		"HEX_PREFIX",
		"HEX_DIGITS",
		"OCT_PREFIX",
		"OCT_DIGITS",
		"DEC_INT",
		"HEX_INT",
		"OCT_INT",
		"WS",
		"LPAREN",
		"RPAREN",
		"PLUS",
		"MINUS",
		"MULTIPLY",
		"DIVIDE",
		"REMAINDER",
		"COMPLIMENT",
		"LSHIFT",
		"RSHIFT",
		"BIT_AND",
		"BIT_INC_OR",
		"BIT_EXC_OR",
		"OR",
		"AND",
		"EQUAL",
		"NOT_EQUAL",
		"NOT",
		"LT",
		"LE",
		"GE",
		"GT",
		"DEFINED",
		"BAND",
		"BOR"
	};
	
	}
