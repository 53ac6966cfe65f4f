/*
 * Returns a new internal importer instance on each create call.
 */
package com.quavivex.idt.imports.idl.importer;

import com.quavivex.idt.imports.idl.internal.importer.IdlImporter;

public abstract class IdlImporterFactory {
	public static IIdlImporter create()
	{
		return new IdlImporter();
	}
}
