package com.quavivex.idt.imports.idl.parser;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.util.List;

/**
 * Parses IDL input.
 */
public interface IIdlParser {

	/**
	 * Holds this interface's package name, computed when the class loads.
	 */
	public final static String PLUGIN_ID = IIdlParser.class.getPackage().getName();
	
	IIdlParserParams createParserParams();
	IIdlParserStatus parse(IIdlParserParams params, Reader in);
	IIdlParserStatus parse(IIdlParserParams params, InputStream in);
	IIdlParserStatus parse(IIdlParserParams params, File in);
	
	List<IIdlPragma> getPragmas();
	IIdlParserStatus getStatus();
	IdlParserAST getAST();

}
