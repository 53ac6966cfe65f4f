package com.quavivex.idt.imports.idl.internal.preprocessor;

import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessor;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorParams;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorStatus;

import java.io.File;
import java.io.StringReader;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Runs a CppLexer over the input file; the lexer reads included files in place.
 */
public class IdlPreprocessor implements IIdlPreprocessor {

	public IIdlPreprocessorParams createPreprocessorParams() {
		return new IdlPreprocessorParams();
	}

	public IIdlPreprocessorStatus preprocess(IIdlPreprocessorParams params, File in, Writer out,
			Map<File, List<File>> dependencies) {
		// An empty lexer holds what every file of this run shares, and reads the input file as
		// it reads an include.
		final CppLexer root = new CppLexer(new StringReader(""));
		root.defines = new HashMap<>(params.getDefines());
		root.includeDirectories = params.getIncludeDirectories();
		root.dependencies = dependencies;
		root.status = new PreprocessorStatus();
		root.open = new HashSet<>();
		root.out = out;
		root.read(in);
		return root.status;
	}
}
