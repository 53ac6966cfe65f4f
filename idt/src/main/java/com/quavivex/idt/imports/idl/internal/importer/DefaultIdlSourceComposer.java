package com.quavivex.idt.imports.idl.internal.importer;

import com.quavivex.idt.imports.idl.importer.IIdlSourceComposer;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;

public class DefaultIdlSourceComposer implements IIdlSourceComposer {
	/**
	 * Produces "file#line,column", for example "a.idl#12,5". PrefixPragmaHandler.bind parses this
	 * format back by splitting on '#' and ','.
	 */
	public String compose(IdlParserAST ast) throws Exception {
		StringBuilder builder = new StringBuilder();
		builder.append(ast.getFilename());
		builder.append('#');
		builder.append(ast.getLine());
		builder.append(',');
		builder.append(ast.getColumn());
		return builder.toString();
	}
}
