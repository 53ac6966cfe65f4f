/*
 * Describes one parse outcome: a severity from the constants below, a message, a source position,
 * a cause and optional child statuses.
 */
package com.quavivex.idt.imports.idl.parser;

public interface IIdlParserStatus { 
	int OK = 0;
	int INFO = 1;
	int WARNING = 2;
	int ERROR = 4;
	int CANCEL = 8;

	int getSeverity();
	
	String	getMessage();
	
	String	getFilename();
	int		getLine();
	int		getColumn();
	
	Throwable getException();
	IIdlParserStatus[]	getChildStati();
	
	boolean isOK();
	boolean isMultiStatus();
	
}
