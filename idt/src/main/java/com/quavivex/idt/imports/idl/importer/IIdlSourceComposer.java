package com.quavivex.idt.imports.idl.importer;

import com.quavivex.idt.imports.idl.parser.IdlParserAST;

/**
 * An {@code IIdlSourceComposer} is responsible for converting an IDL parser AST to equivalent IDL source.
 */
public interface IIdlSourceComposer {
	/**
	 * Composes the given AST into its equivalent IDL source text.
	 *
	 * @param ast the {@code IdlParserAST} to compose.
	 *
	 * @return the equivalent IDL source text.
	 *
	 * @throws Exception if any arises.
	 */
	public String compose(IdlParserAST ast) throws Exception;
}
