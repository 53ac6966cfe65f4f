/*
 * Returns a new internal driver instance on each create call.
 */
package com.quavivex.idt.imports.idl.driver;

import com.quavivex.idt.imports.idl.internal.driver.IdlImportDriver;

public abstract class IdlImportDriverFactory {
	public static IIdlImportDriver create()
	{
		return new IdlImportDriver();
	}
}
