/*
 * Holds an immutable parse result. A status is either a single status, with a severity, a message
 * and a position, or a multi-status that stores child statuses and takes the highest child
 * severity. A null children array is what tells the two apart, and -1 for line and column means
 * there is no position.
 */
package com.quavivex.idt.imports.idl.internal.parser;

import com.quavivex.idt.imports.idl.parser.IIdlParserStatus;

import java.util.List;

import antlr.RecognitionException;

/**
 * A parser status: OK, one error at a position, or a multi-status whose severity is its worst
 * child's.
 */
public class IdlParserStatus implements IIdlParserStatus {
	private final int m_severity;
	private final String m_message;
	private final String m_filename;
	private final int m_line;
	private final int m_column;
	private final Throwable m_exception;
	private final IIdlParserStatus[] m_children;

	/**
	 * An OK status.
	 */
	public IdlParserStatus() {
		// Empty texts and -1 coordinates mark a status that has no location.
		this(OK, "", "", -1, -1, null);
	}

	/**
	 * An ERROR status at the position where the exception was raised.
	 */
	public IdlParserStatus(final RecognitionException exception) {
		// Copies the file name, line and column from the ANTLR exception, so the error points at
		// the token that failed.
		this(ERROR, exception.getMessage(), exception.getFilename(), exception.getLine(),
			exception.getColumn(), exception);
	}

	public IdlParserStatus(final int severity, final String message, final String filename,
			final int line, final int column, final Throwable exception) {
		m_severity = severity;
		m_message = message;
		m_filename = filename;
		m_line = line;
		m_column = column;
		m_exception = exception;
		// A null array marks a single status, and isMultiStatus relies on this.
		m_children = null;
	}

	/**
	 * A multi-status holding the given children.
	 */
	public IdlParserStatus(final String message, final List<IIdlParserStatus> children) {
		// Severity starts at OK and becomes the numerically largest child severity, so an empty
		// list gives OK.
		int severity = OK;
		for (IIdlParserStatus child : children) {
			severity = Math.max(severity, child.getSeverity());
		}
		m_severity = severity;
		m_message = message;
		m_filename = "";
		m_line = -1;
		m_column = -1;
		m_exception = null;
		// The children are copied into an array, so later changes to the caller's list do not
		// affect this status.
		m_children = children.toArray(new IIdlParserStatus[children.size()]);
	}

	public int getSeverity() {
		return m_severity;
	}

	public String getMessage() {
		return m_message;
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

	public Throwable getException() {
		return m_exception;
	}

	public IIdlParserStatus[] getChildStati() {
		// A single status returns a fresh empty array, so callers never receive null.
		return m_children == null ? new IIdlParserStatus[0] : m_children;
	}

	public boolean isOK() {
		return m_severity == OK;
	}

	public boolean isMultiStatus() {
		// A multi-status built from an empty list still counts as a multi-status, even though its
		// severity is OK.
		return m_children != null;
	}
}
