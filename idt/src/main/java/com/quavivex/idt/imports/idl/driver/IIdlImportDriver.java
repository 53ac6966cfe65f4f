/*
 * Declares the import entry point and its stage accessors: a caller builds a params set for its
 * IDL files with createDriverParams, may set a validator, then passes that same set to build.
 */
package com.quavivex.idt.imports.idl.driver;

import com.quavivex.idt.imports.idl.importer.IIdlImporter;
import com.quavivex.idt.imports.idl.parser.IIdlParser;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessor;

import java.io.File;

public interface IIdlImportDriver {
	/**
	 * Resolves to this package's name and tags driver-level statuses.
	 */
	public static final String PLUGIN_ID = IIdlImportDriver.class.getPackage().getName();

	public IIdlImportDriverParams createDriverParams( File... idlfiles );
	
	public IIdlPreprocessor getPreprocessor();
	
	public IIdlParser getParser();
	
	public IIdlImporter getImporter();
	
	/**
	 * Sets the IDL validator
	 *
	 * @param validator the validator to use
	 *        
	 */
	public void setValidator( IValidator validator );
	
	public void build( IIdlImportDriverParams params );
}
