/*
 * Parameter object returned by IdlImporter.createImporterParams; it holds no settings.
 */
package com.quavivex.idt.imports.idl.internal.importer;

import com.quavivex.idt.imports.idl.importer.IIdlImporterParams;

public class IdlImporterParams implements IIdlImporterParams {

	public IdlImporterParams() {
		super();
	}

}
