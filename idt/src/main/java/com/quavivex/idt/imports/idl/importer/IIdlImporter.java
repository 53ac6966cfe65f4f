package com.quavivex.idt.imports.idl.importer;

import com.quavivex.idt.idlmm.Repository;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;

import org.eclipse.core.runtime.IStatus;

public interface IIdlImporter {	
	public IIdlImporterParams createImporterParams();
	
	/**
	 * Sets the IDL source composer used by this importer.
	 *
	 * @param sourceComposer the {@code IIdlSourceComposer} to use.
	 */
	public void setSourceComposer( IIdlSourceComposer sourceComposer );

	/**
	 * Adds the given pragma handler to this importer's list of handlers.
	 *
	 * @param pragmaHandler the {@code IIdlPragmaHandler} to add.
	 */
	public void addPragmaHandler( IIdlPragmaHandler pragmaHandler );

	/**
	 * Build IDL from the given AST.
	 */
	public IStatus build( IIdlImporterParams params, IdlParserAST ast );

	/**
	 * Holds the result of the last build. The driver reads it right after build, and a null result
	 * stops that file.
	 */
	public Repository getRepository();
	
	/**
	 * Gets the importer's status
	 * 
	 * @return the status
	 */
	public IStatus getStatus();
}
