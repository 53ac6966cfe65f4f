/*
 * Holds one IDL file's inputs and results while the driver builds it: parameter objects set when
 * the entry is created, then the outputs the stages write in order. Each stage appends a status to
 * a list, and getStatus merges that list into a new multi-status on each call.
 */
package com.quavivex.idt.imports.idl.internal.driver;

import com.quavivex.idt.idlmm.Repository;
import com.quavivex.idt.imports.idl.driver.IIdlImportDriver;
import com.quavivex.idt.imports.idl.driver.IIdlImportDriverParam;
import com.quavivex.idt.imports.idl.importer.IIdlImporterParams;
import com.quavivex.idt.imports.idl.parser.IIdlParserParams;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class IdlImportDriverParam implements IIdlImportDriverParam {
	private final File idlFile;
	private List<IIdlImportDriverParam> driverParams;
	private IIdlPreprocessorParams preprocessorParams;
	private IIdlParserParams parserParams;
	private IIdlImporterParams importerParams;
	/**
	 * Null until preprocessing succeeds; a failed preprocess also leaves it null.
	 */
	private String preprocessorOutput;
	private Map<File, List<File>> dependencies;
	private IdlParserAST parserAST;
	/**
	 * Null until the importer stage has run for this file.
	 */
	private Repository repository;
	/**
	 * Statuses in the order the stages recorded them; only appended to, never cleared.
	 */
	private List<IStatus> stati;
	
	/**
	 * Only the file is fixed here; the stage parameter objects are set afterwards by the owning
	 * params collection.
	 */
	public IdlImportDriverParam( File idlFile )
	{
		this.stati = new ArrayList<IStatus>();
		this.idlFile = idlFile;
	}
	
	public IdlParserAST getAST()
	{
		return parserAST;
	}
	
	public Map<File, List<File>> getDependencies()
	{
		return dependencies;
	}

	public List<IIdlImportDriverParam> getDriverParams()
	{
		return driverParams;
	}
	
	public File getIdlFile()
	{
		return idlFile;
	}
	
	public String getPreprocessorOutput()
	{
		return preprocessorOutput;
	}
	
	public IIdlPreprocessorParams getPreprocessorParams()
	{
		return preprocessorParams;
	}
	
	public void setPreprocessorParams( IIdlPreprocessorParams params )
	{
		preprocessorParams = params;
	}
	
	public IIdlParserParams getParserParams()
	{
		return parserParams;
	}
	
	public void setParserParams( IIdlParserParams params )
	{
		parserParams = params;
	}
	
	public IIdlImporterParams getImporterParams()
	{
		return importerParams;
	}

	public void setImporterParams(IIdlImporterParams params)
	{
		importerParams = params;
	}
	
	public Repository getRepository()
	{
		return repository;
	}
	
	public void setAST(IdlParserAST parserAST)
	{
		this.parserAST = parserAST;
	}
	
	public void setDependencies( Map<File, List<File>> dependencies )
	{
		this.dependencies = dependencies;
	}
	
	public void setPreprocessorOutput( String preprocessorOutput )
	{
		this.preprocessorOutput = preprocessorOutput;
	}
	
	public void setRepository( Repository repository )
	{
		this.repository = repository;
	}
	
	/* (non-Javadoc)
	 * @see com.quavivex.idt.imports.idl.driver.IIdlImportDriverParam#getStatus()
	 */
	@Override
	public IStatus getStatus()
	{
		// A new MultiStatus is built on each call, and adding children raises its severity to the
		// worst child. For example, OK, WARNING and OK give WARNING, and an empty list gives OK.
		final MultiStatus status = new MultiStatus( IIdlImportDriver.PLUGIN_ID, IStatus.OK, "", null );
		for( IStatus s: stati ) {
			status.add( s );
		}
		return status;
	}
	
	public void addStatus( IStatus status )
	{
		this.stati.add( status );
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Includes the file path, e.g. IdlImportDriverParam[a.idl].
		return getClass().getSimpleName() + "[" + idlFile + "]";
	}
}
