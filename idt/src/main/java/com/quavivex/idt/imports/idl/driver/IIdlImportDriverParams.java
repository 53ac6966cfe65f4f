/*
 * A collection of per-file import entries, at most one per IDL file; iterating it yields the
 * entries build processes.
 */
package com.quavivex.idt.imports.idl.driver;

import java.io.File;

public interface IIdlImportDriverParams extends Iterable<IIdlImportDriverParam> {
	public IIdlImportDriverParam add( File idlfile );

	public IIdlImportDriverParam get( File idlfile );

	public boolean remove( File idlfile );
	
	public boolean contains( File idlfile );
	
	public int size();
}
