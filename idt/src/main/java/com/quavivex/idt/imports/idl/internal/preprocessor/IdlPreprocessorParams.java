/*
 * Holds a run's include directories and predefined macros in live, initially empty collections
 * that callers fill through the getters.
 */
package com.quavivex.idt.imports.idl.internal.preprocessor;

import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class IdlPreprocessorParams implements IIdlPreprocessorParams {
	private final List<File> m_includeDirectories = new ArrayList<>();
	/**
	 * Preprocessing copies this map, so the input's own defines never change it.
	 */
	private final Map<String, String> m_defines = new HashMap<>();

	public List<File> getIncludeDirectories() {
		return m_includeDirectories;
	}

	public Map<String, String> getDefines() {
		return m_defines;
	}
}
