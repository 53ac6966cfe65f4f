package com.quavivex.idt.imports.idl.parser;

/**
 * Position getters follow the same filename, line and column shape as IIdlParserStatus.
 */
public interface IIdlPragma {
	String getFilename();
	int getLine();
	int getColumn();
	
	String getText();
	String getType();
}
