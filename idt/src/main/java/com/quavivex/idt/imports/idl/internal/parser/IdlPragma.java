package com.quavivex.idt.imports.idl.internal.parser;

import com.quavivex.idt.imports.idl.parser.IIdlPragma;

/**
 * A #pragma line as the lexer read it: its position, its text after "pragma", and its type, the
 * first word of that text (prefix, version, ID, ...).
 */
public class IdlPragma implements IIdlPragma {
	private final String m_filename;
	private final int m_line;
	private final int m_column;
	private final String m_text;

	public IdlPragma(final String filename, final int line, final int column, final String text) {
		m_filename = filename;
		m_line = line;
		m_column = column;
		m_text = text;
	}

	public String getFilename() {
		return m_filename;
	}

	public int getLine() {
		return m_line;
	}

	public int getColumn() {
		return m_column;
	}

	public String getText() {
		return m_text;
	}

	public String getType() {
		return m_text.split("\\s", 2)[0];
	}
}
