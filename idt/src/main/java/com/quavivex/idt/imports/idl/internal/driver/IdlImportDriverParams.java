/*
 * Keeps one driver's per-file entries in insertion order, at most one per file, found by a linear
 * scan comparing File objects. add fills a new entry with parameters from the owning driver's
 * stages, and iteration is read-only.
 */
package com.quavivex.idt.imports.idl.internal.driver;

import com.quavivex.idt.imports.idl.driver.IIdlImportDriverParam;
import com.quavivex.idt.imports.idl.driver.IIdlImportDriverParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class IdlImportDriverParams implements IIdlImportDriverParams {
	/**
	 * The creating driver; build compares it against itself to refuse sets made elsewhere.
	 */
	private final IdlImportDriver m_driver;
	private final List<IIdlImportDriverParam> m_params;
	
	IdlImportDriverParams( IdlImportDriver driver )
	{
		m_params = new ArrayList<IIdlImportDriverParam>();
		m_driver = driver;
	}
	
	IdlImportDriver getDriver() {
		return m_driver;
	}
	
	/* (non-Javadoc)
	 * @see com.quavivex.idt.imports.idl.driver.IIdlImportDriverParams#add(java.io.File)
	 */
	public IIdlImportDriverParam add( File idlfile )
	{
		// Looking up first makes add idempotent: adding a file already present returns its
		// existing entry unchanged.
		IdlImportDriverParam result = (IdlImportDriverParam) get( idlfile );
		if ( result == null ) {
			result = new IdlImportDriverParam( idlfile );
			// Each new entry asks the driver's stages for its parameter objects.
			result.setPreprocessorParams( m_driver.getPreprocessor().createPreprocessorParams() );
			result.setParserParams( m_driver.getParser().createParserParams() );
			result.setImporterParams( m_driver.getImporter().createImporterParams() );
			m_params.add( result );
		}
		return result;
	}
	
	/* (non-Javadoc)
	 * @see com.quavivex.idt.imports.idl.driver.IIdlImportDriverParams#get(java.io.File)
	 */
	public IIdlImportDriverParam get( File idlfile )
	{
		for( IIdlImportDriverParam file : m_params ) {
			// File.equals compares abstract pathnames, so a relative and an absolute path to the
			// same file count as different entries.
			if ( file.getIdlFile().equals( idlfile ) ) {
				return file;
			}
		}
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.quavivex.idt.imports.idl.driver.IIdlImportDriverParams#contains(java.io.File)
	 */
	public boolean contains( File idlfile )
	{
		if ( get( idlfile ) != null ) {
			return true;
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.quavivex.idt.imports.idl.driver.IIdlImportDriverParams#remove(java.io.File)
	 */
	public boolean remove( File idlfile ) {
		final IIdlImportDriverParam param = get( idlfile );
		if ( param == null ) {
			return false;
		}
		return m_params.remove( param );
	}
	
	/* (non-Javadoc)
	 * @see com.quavivex.idt.imports.idl.driver.IIdlImportDriverParams#size()
	 */
	public int size() {
		return m_params.size();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Iterable#iterator()
	 */
	public Iterator<IIdlImportDriverParam> iterator()
	{
		// The unmodifiable view makes the iterator's remove throw, so entries can only leave
		// through remove(File).
		return Collections.unmodifiableList( m_params ).iterator();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Shows the entry count, e.g. IdlImportDriverParams[2].
		return getClass().getSimpleName() + "[" + m_params.size() + "]";
	}
}
