/*
 * Describes what the driver keeps for one IDL file: the input, the parameter objects for each
 * stage, and each stage's result. Results stay null when their stage did not run, and getStatus
 * combines every status recorded for the file.
 */
package com.quavivex.idt.imports.idl.driver;

import com.quavivex.idt.idlmm.Repository;
import com.quavivex.idt.imports.idl.importer.IIdlImporterParams;
import com.quavivex.idt.imports.idl.parser.IIdlParserParams;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorParams;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

public interface IIdlImportDriverParam {
	public File getIdlFile();
	
	public IIdlPreprocessorParams getPreprocessorParams();
	
	public IIdlParserParams getParserParams();
	
	public IIdlImporterParams getImporterParams();
	
	public Map<File, List<File>> getDependencies();
	
	public String getPreprocessorOutput();
	
	public IdlParserAST getAST();
	
	public Repository getRepository();
	
	/**
	 * Gets the status collected for this IDL file
	 * 
	 * @return the status
	 */
	public IStatus getStatus();
}
