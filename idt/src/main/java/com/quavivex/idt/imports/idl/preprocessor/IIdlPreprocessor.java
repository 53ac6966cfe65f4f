package com.quavivex.idt.imports.idl.preprocessor;

import java.io.File;
import java.io.Writer;
import java.util.List;
import java.util.Map;

/**
 * Preprocesses IDL input: includes, object-like macros and conditionals, with linemarkers
 * ({@code # <line> "<file>"}) at each change of file.
 */
public interface IIdlPreprocessor {

	public final static String PLUGIN_ID = IIdlPreprocessor.class.getPackage().getName();

	IIdlPreprocessorParams createPreprocessorParams();

	/**
	 * Writes the preprocessed text of in to out; dependencies gets, for each file read, the files
	 * it includes.
	 */
	IIdlPreprocessorStatus preprocess(IIdlPreprocessorParams params, File in, Writer out,
			Map<File, List<File>> dependencies);
}
