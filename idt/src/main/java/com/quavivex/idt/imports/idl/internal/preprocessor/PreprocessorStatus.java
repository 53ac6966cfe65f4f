package com.quavivex.idt.imports.idl.internal.preprocessor;

import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * A preprocessor status: a leaf with a severity, or a multi-status whose severity is the worst of
 * its children.
 */
public class PreprocessorStatus implements IIdlPreprocessorStatus {
	private int m_severity;
	private String m_message = "";
	private Throwable m_exception;
	private String m_filename;
	private int m_line;
	private int m_column;
	/**
	 * Null for a leaf.
	 */
	private List<IIdlPreprocessorStatus> m_children;

	public PreprocessorStatus(int severity) {
		m_severity = severity;
	}

	/**
	 * A multi-status, OK until a child is added.
	 */
	public PreprocessorStatus() {
		m_children = new ArrayList<>();
	}

	/**
	 * A leaf placed where the lexer stands.
	 */
	public PreprocessorStatus(CppLexer lexer, int severity, String message, Throwable exception) {
		this(severity);
		m_message = message;
		m_exception = exception;
		m_filename = lexer.getFilename();
		m_line = lexer.getLine();
		m_column = lexer.getColumn();
	}

	public void add(IIdlPreprocessorStatus status) {
		m_children.add(status);
		m_severity = Math.max(m_severity, status.getSeverity());
	}

	public int getSeverity() {
		return m_severity;
	}

	public String getMessage() {
		return m_message;
	}

	public Throwable getException() {
		return m_exception;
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

	public IIdlPreprocessorStatus[] getChildStati() {
		return m_children == null ? new IIdlPreprocessorStatus[0]
				: m_children.toArray(new IIdlPreprocessorStatus[0]);
	}

	public boolean isMultiStatus() {
		return m_children != null;
	}
}
