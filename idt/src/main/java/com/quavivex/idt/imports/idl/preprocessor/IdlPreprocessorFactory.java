package com.quavivex.idt.imports.idl.preprocessor;

import com.quavivex.idt.imports.idl.internal.preprocessor.IdlPreprocessor;

public abstract class IdlPreprocessorFactory {

	/**
	 * Each call returns a new preprocessor.
	 */
	public static IIdlPreprocessor create() {
		return new IdlPreprocessor();
	}
}
