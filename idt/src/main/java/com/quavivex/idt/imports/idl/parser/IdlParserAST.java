/*
 * Extends the ANTLR CommonAST node so each node also keeps the file name, line and column of the
 * token it was built from. Both constructors and both initialize overloads fill these fields. The
 * child and sibling getters cast to this type, so every node in a walked tree must be an
 * IdlParserAST.
 */
package com.quavivex.idt.imports.idl.parser;

import antlr.CommonAST;
import antlr.Token;
import antlr.collections.AST;

public class IdlParserAST extends CommonAST {

	private String m_filename;
	private int m_line;
	private int m_column;
	
	/**
	 * Default constructor
	 */
	public IdlParserAST() {
		// With no token the position is unknown, so the file name is empty and line and column are
		// -1.
		m_filename = "";
		m_line = -1;
		m_column = -1;
	}
	
	/**
	 * Constructor with Token
	 * @param tok
	 */
	public IdlParserAST(final Token tok) {
		super(tok);
		m_filename = tok.getFilename();
		m_line = tok.getLine();
		m_column = tok.getColumn();
	}
	
	@Override
	public IdlParserAST getFirstChild()
	{
	   return (IdlParserAST)super.getFirstChild();
	}
	
	@Override
	public IdlParserAST getNextSibling()
	{
		return (IdlParserAST)super.getNextSibling();
	}
	
	@Override
	public void initialize(final AST t) {
		super.initialize(t);
		// Position is copied only from another IdlParserAST; for any other AST type these fields
		// keep their earlier values.
		if(t instanceof IdlParserAST) {
			m_filename = ((IdlParserAST)t).getFilename();
			m_line = ((IdlParserAST)t).getLine();
			m_column = ((IdlParserAST)t).getColumn();
		}
	}
	
	@Override
	public void initialize(final Token tok) {
		super.initialize(tok);
		m_filename = tok.getFilename();
		m_line = tok.getLine();
		m_column = tok.getColumn();
	}
	
	/**
	 * @return m_filename
	 */
	public String getFilename() {
		return m_filename;
	}
	
	/**
	 * @param filename 
	 */
	public void setFilename(final String filename) {
		m_filename = filename;
	}
	
	/**
	 * 
	 * @return m_line
	 */
	@Override
	public int getLine() {
		// Returns the stored token line rather than the base class value, which is -1 for a node
		// built without a token.
		return m_line;
	}
	
	/**
	 * 
	 * @return m_column
	 */
	@Override
	public int getColumn() {
		return m_column;
	}

}
