package com.quavivex.idt.imports.idl.preprocessor;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Instances come from IIdlPreprocessor.createPreprocessorParams; the caller fills the returned
 * collections before preprocess.
 */
public interface IIdlPreprocessorParams {
	/**
	 * The directories searched, in order, for {@code #include <f>} and, after the including
	 * file's own directory, for {@code #include "f"}.
	 */
	List<File> getIncludeDirectories();

	/**
	 * The macros defined before the input is read, by name, with their replacement text.
	 */
	Map<String, String> getDefines();
}
