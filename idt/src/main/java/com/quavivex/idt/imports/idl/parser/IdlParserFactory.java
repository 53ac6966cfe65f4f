/*
 * Creates parsers: each create call returns a new IdlParserWrapper.
 */
package com.quavivex.idt.imports.idl.parser;

import com.quavivex.idt.imports.idl.internal.parser.IdlParserWrapper;

public abstract class IdlParserFactory {

	public static IIdlParser create() {
		return new IdlParserWrapper();
	}
}
