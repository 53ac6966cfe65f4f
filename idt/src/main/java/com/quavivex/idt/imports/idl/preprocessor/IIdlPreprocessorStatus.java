package com.quavivex.idt.imports.idl.preprocessor;

/**
 * Severities are those of IStatus (OK 0, INFO 1, WARNING 2, ERROR 4, CANCEL 8).
 */
public interface IIdlPreprocessorStatus {
	int getSeverity();

	String getMessage();

	String getFilename();
	int getLine();
	int getColumn();

	Throwable getException();
	IIdlPreprocessorStatus[] getChildStati();

	boolean isMultiStatus();
}
