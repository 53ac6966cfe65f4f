/*
 * An Eclipse Status that also fixes, at construction, the file, line and column where an import
 * problem arose. The location comes from the tree parser's current AST node, from a given parser
 * AST node, or from an ANTLR RecognitionException, whose message also becomes the status message.
 * Every constructor uses the same importer plugin id.
 */
package com.quavivex.idt.imports.idl.internal.importer;

import antlr.RecognitionException;

import com.quavivex.idt.imports.idl.importer.IIdlImporterStatus;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class IdlImporterStatus extends Status implements IIdlImporterStatus {
	private final String m_filename;
	private final int m_line;
	private final int m_column;

	public IdlImporterStatus(IdlTreeParser parser, int severity, String message,
			Throwable exception) {
		super(severity, "com.quavivex.idt.imports.idl.importer", message, exception);
		// The filename needs the IdlParserAST type, so the parser's current node must be one or
		// this cast throws ClassCastException.
		m_filename = ((IdlParserAST) parser.getAST()).getFilename();
		m_line = parser.getAST().getLine();
		m_column = parser.getAST().getColumn();
	}

	public IdlImporterStatus(IdlParserAST ast, int severity, String message,
			Throwable exception) {
		super(severity, "com.quavivex.idt.imports.idl.importer", message, exception);
		m_filename = ast.getFilename();
		m_line = ast.getLine();
		m_column = ast.getColumn();
	}

	public IdlImporterStatus(IdlParserAST ast, int severity, String message) {
		super(severity, "com.quavivex.idt.imports.idl.importer", message);
		m_filename = ast.getFilename();
		m_line = ast.getLine();
		m_column = ast.getColumn();
	}

	/**
	 * Recognition failures are always given ERROR severity.
	 */
	public IdlImporterStatus(RecognitionException exception) {
		super(IStatus.ERROR, "com.quavivex.idt.imports.idl.importer", exception
				.getMessage(), exception);
		m_filename = exception.getFilename();
		m_line = exception.getLine();
		m_column = exception.getColumn();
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

}
