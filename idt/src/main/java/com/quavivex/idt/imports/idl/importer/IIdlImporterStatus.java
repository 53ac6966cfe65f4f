package com.quavivex.idt.imports.idl.importer;

import org.eclipse.core.runtime.IStatus;

/**
 * An {@link IStatus} specialisation that carries the source location it refers to.
 */
public interface IIdlImporterStatus extends IStatus {
	/**
	 * Gets the status' file.
	 *
	 * @return the file.
	 */
	public String getFilename();
	
	/**
	 * Gets the status' line.
	 *
	 * @return the line.
	 */
	public int getLine();

	/**
	 * Gets the status' column.
	 *
	 * @return the column.
	 */
	public int getColumn();
}
