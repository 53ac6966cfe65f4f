package com.quavivex.idt.imports.idl.internal.preprocessor;

import antlr.NoViableAltException;
import antlr.RecognitionException;
import antlr.TreeParser;
import antlr.collections.AST;

import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorStatus;

import java.util.ArrayList;
import java.util.List;

public class ExpTreeParser extends TreeParser       implements ExpLexerTokenTypes
 {
  private List<IIdlPreprocessorStatus> m_status=new ArrayList<IIdlPreprocessorStatus>();

  CppLexer parent;
  /**
   * Recorded statuses name parent as their source, and DEFINED tests look names up in
   * parent.defines.
   */
  public ExpTreeParser(CppLexer parent)
  {
    super();
    this.parent=parent;
  }

  /**
   * With no recorded status a fresh PreprocessorStatus(0) is returned. With one, that same object
   * is returned. With more, a new status holds all of them in recording order.
   */
  public IIdlPreprocessorStatus getStatus()
  {
    switch(m_status.size())
    {
      case 0:
        return new PreprocessorStatus(0);
      case 1:
        return m_status.get(0);
      default:
        PreprocessorStatus result=new PreprocessorStatus();
        for(IIdlPreprocessorStatus status:m_status)
        {
          result.add(status);
        }
        return result;
    }
  }

  /**
   * Problems are collected rather than thrown so evaluation can go on; getStatus() reports them.
   */
  public void reportError(RecognitionException ex)
  {
    m_status.add(new PreprocessorStatus(parent,4,ex.getMessage(),ex));
  }

  public void reportError(String message)
  {
    m_status.add(new PreprocessorStatus(parent,4,message,null));
  }

  public void reportWarning(String message)
  {
    m_status.add(new PreprocessorStatus(parent,2,message,null));
  }

/**
 * parent stays null with this constructor, yet status records and DEFINED tests read it.
 */
public ExpTreeParser() {
	tokenNames = _tokenNames;
}

	public final int  value(AST _t) throws RecognitionException {
		int v;
		
		AST value_AST_in = (_t == ASTNULL) ? null : _t;
		AST i2 = null;
		AST i = null;
		AST o = null;
		int r,lhs,rhs; v=0;
		
		try {      // for error handling
			if (_t == null) _t = ASTNULL;
			switch ( _t.getType()) {
			case RAW_IDENTIFIER:
			{
				i = _t;
				match(_t,RAW_IDENTIFIER);
				_t = _t.getNextSibling();
				if ( inputState.guessing==0 ) {
					// An identifier left in the expression evaluates to 0. It is not looked up in
					// parent.defines.
					v=0;
				}
				break;
			}
			case OCT_INT:
			{
				i2 = _t;
				match(_t,OCT_INT);
				_t = _t.getNextSibling();
				if ( inputState.guessing==0 ) {
					v=Integer.parseInt(i2.getText(),8);
				}
				break;
			}
			case HEX_INT:
			{
				i2 = _t;
				match(_t,HEX_INT);
				_t = _t.getNextSibling();
				if ( inputState.guessing==0 ) {
					v=Integer.parseInt(i2.getText(),16);
				}
				break;
			}
			case DEC_INT:
			{
				i2 = _t;
				match(_t,DEC_INT);
				_t = _t.getNextSibling();
				if ( inputState.guessing==0 ) {
					v=Integer.parseInt(i2.getText(),10);
				}
				break;
			}
			case MULTIPLY:
			{
				o = _t;
				match(_t,MULTIPLY);
				// The operands are the node's children. Afterwards _t goes back to the operator so
				// the walk continues with its next sibling. _retTree carries the position out of
				// each recursive call.
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					v=lhs*rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case DIVIDE:
			{
				o = _t;
				match(_t,DIVIDE);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					// A zero rhs throws ArithmeticException, which is not a RecognitionException
					// and so is not handled by the catch below.
					v=lhs/rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case REMAINDER:
			{
				o = _t;
				match(_t,REMAINDER);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					// The sign follows lhs: -7 % 3 is -1.
					v=lhs%rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case COMPLIMENT:
			{
				o = _t;
				match(_t,COMPLIMENT);
				_t = _t.getFirstChild();
				r=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					v=~r;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case LSHIFT:
			{
				o = _t;
				match(_t,LSHIFT);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					// Arithmetic is 32-bit int and wraps. Java uses only the low five bits of the
					// shift count, so 1<<31 is Integer.MIN_VALUE and 1<<32 is 1.
					v=lhs<<rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case RSHIFT:
			{
				o = _t;
				match(_t,RSHIFT);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					// The shift keeps the sign: -8>>1 is -4.
					v=lhs>>rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case BIT_AND:
			{
				o = _t;
				match(_t,BIT_AND);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					v=lhs&rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case BIT_INC_OR:
			{
				o = _t;
				match(_t,BIT_INC_OR);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					v=lhs|rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case BIT_EXC_OR:
			{
				o = _t;
				match(_t,BIT_EXC_OR);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					v=lhs^rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			default:
				// trial parse: binary plus if two operands follow, otherwise unary plus
				boolean synPredMatched62 = false;
				// Trial parse that tells binary plus from unary plus. A PLUS node with two operand
				// children matches as binary. With a single child the second value() call sees
				// ASTNULL and throws, which clears synPredMatched62 instead of recording an error.
				if (((_t == null)||(_t.getType() == PLUS))) {
					AST __t62 = _t;
					synPredMatched62 = true;
					inputState.guessing++;
					try {
						o = _t;
						match(_t,PLUS);
						_t = _t.getFirstChild();
						value(_t);
						_t = _retTree;
						{
						value(_t);
						_t = _retTree;
						}
						_t = __t62;
						_t = _t.getNextSibling();
					}
					catch (RecognitionException pe) {
						synPredMatched62 = false;
					}
					// The cursor is reset whatever the trial's outcome, so the real match below
					// starts again at the PLUS node.
					_t = __t62;
					inputState.guessing--;
				}
				if ( synPredMatched62 ) {
					o = _t;
					match(_t,PLUS);
					_t = _t.getFirstChild();
					lhs=value(_t);
					_t = _retTree;
					rhs=value(_t);
					_t = _retTree;
					if ( inputState.guessing==0 ) {
						v=lhs+rhs;
					}
					_t = o;
					_t = _t.getNextSibling();
				}
				else if ((_t.getType() == PLUS)) {
					o = _t;
					match(_t,PLUS);
					_t = _t.getFirstChild();
					lhs=value(_t);
					_t = _retTree;
					if ( inputState.guessing==0 ) {
						v=lhs;
					}
					_t = o;
					_t = _t.getNextSibling();
				}
				else {
					// trial parse: binary minus if two operands follow, otherwise negation
					boolean synPredMatched64 = false;
					// Same trial as for PLUS: "5 - 3" has two children and gives 2, while "-3" has
					// one and gives -3.
					if (((_t == null)||(_t.getType() == MINUS))) {
						AST __t64 = _t;
						synPredMatched64 = true;
						inputState.guessing++;
						try {
							o = _t;
							match(_t,MINUS);
							_t = _t.getFirstChild();
							value(_t);
							_t = _retTree;
							{
							value(_t);
							_t = _retTree;
							}
							_t = __t64;
							_t = _t.getNextSibling();
						}
						catch (RecognitionException pe) {
							synPredMatched64 = false;
						}
						_t = __t64;
						inputState.guessing--;
					}
					if ( synPredMatched64 ) {
						o = _t;
						match(_t,MINUS);
						_t = _t.getFirstChild();
						lhs=value(_t);
						_t = _retTree;
						rhs=value(_t);
						_t = _retTree;
						if ( inputState.guessing==0 ) {
							v=lhs-rhs;
						}
						_t = o;
						_t = _t.getNextSibling();
					}
					else if ((_t.getType() == MINUS)) {
						o = _t;
						match(_t,MINUS);
						_t = _t.getFirstChild();
						r=value(_t);
						_t = _retTree;
						if ( inputState.guessing==0 ) {
							v=-1*r;
						}
						_t = o;
						_t = _t.getNextSibling();
					}
				else {
					throw new NoViableAltException(_t);
				}
				}
			}
		}
		catch (RecognitionException ex) {
			// Outside a trial the error is recorded and the offending node skipped. The default
			// result (0, false or null) is returned and the walk carries on.
			if (inputState.guessing==0) {
				reportError(ex);
				if (_t!=null) {_t = _t.getNextSibling();}
			} else {
			  throw ex;
			}
		}
		_retTree = _t;
		return v;
	}
	
	/**
	 * Accepts only a RAW_IDENTIFIER node. Otherwise the error is recorded and null is returned.
	 */
	public final String  identifier(AST _t) throws RecognitionException {
		String text;
		
		AST identifier_AST_in = (_t == ASTNULL) ? null : _t;
		AST s = null;
		text=null;
		
		try {      // for error handling
			s = _t;
			match(_t,RAW_IDENTIFIER);
			_t = _t.getNextSibling();
			if ( inputState.guessing==0 ) {
				text=s.getText();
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
		return text;
	}
	
	public final boolean  expression(AST _t) throws RecognitionException {
		boolean r;
		
		AST expression_AST_in = (_t == ASTNULL) ? null : _t;
		AST o = null;
		int lhs,rhs; r=false;
		
		try {      // for error handling
			if (_t == null) _t = ASTNULL;
			switch ( _t.getType()) {
			// Evaluates a boolean condition tree. Arithmetic operands are delegated to value(),
			// logical operands to expression() itself.
			case DEFINED:
			{
				o = _t;
				match(_t,DEFINED);
				_t = _t.getFirstChild();
				String name=identifier(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					// True when the name is a key of parent.defines, whatever value it maps to.
					r=parent.defines.containsKey(name);
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case AND:
			{
				o = _t;
				match(_t,AND);
				_t = _t.getFirstChild();
				// Both operands are walked before combining, even when lhsb already decides the
				// result, because the walk must step past both subtrees.
				boolean lhsb=expression(_t);
				_t = _retTree;
				boolean rhsb=expression(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					r=lhsb&&rhsb;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case OR:
			{
				o = _t;
				match(_t,OR);
				_t = _t.getFirstChild();
				boolean lhsb=expression(_t);
				_t = _retTree;
				boolean rhsb=expression(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					r=lhsb||rhsb;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case BAND:
			{
				o = _t;
				match(_t,BAND);
				_t = _t.getFirstChild();
				boolean lhsb=expression(_t);
				_t = _retTree;
				boolean rhsb=expression(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					r=lhsb&rhsb;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case BOR:
			{
				o = _t;
				match(_t,BOR);
				_t = _t.getFirstChild();
				boolean lhsb=expression(_t);
				_t = _retTree;
				boolean rhsb=expression(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					r=lhsb|rhsb;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case EQUAL:
			{
				o = _t;
				match(_t,EQUAL);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					r=lhs==rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case NOT_EQUAL:
			{
				o = _t;
				match(_t,NOT_EQUAL);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					r=lhs!=rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case NOT:
			{
				o = _t;
				match(_t,NOT);
				_t = _t.getFirstChild();
				boolean inv=expression(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					r=!inv;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case LT:
			{
				o = _t;
				match(_t,LT);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					r=lhs<rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case LE:
			{
				o = _t;
				match(_t,LE);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					r=lhs<=rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case GE:
			{
				o = _t;
				match(_t,GE);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					r=lhs>=rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			case GT:
			{
				o = _t;
				match(_t,GT);
				_t = _t.getFirstChild();
				lhs=value(_t);
				_t = _retTree;
				rhs=value(_t);
				_t = _retTree;
				if ( inputState.guessing==0 ) {
					r=lhs>rhs;
				}
				_t = o;
				_t = _t.getNextSibling();
				break;
			}
			default:
			{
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
		return r;
	}
	
	
	/**
	 * Indexed by token type, so the order must match the constants in ExpLexerTokenTypes.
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
