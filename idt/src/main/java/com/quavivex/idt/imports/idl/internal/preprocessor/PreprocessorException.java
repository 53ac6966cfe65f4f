package com.quavivex.idt.imports.idl.internal.preprocessor;

/**
 * Exception class thrown when something goes wrong during preprocessing.
 */
public class PreprocessorException extends Exception {

	/**
	 * Kept fixed so serialized instances remain compatible between builds.
	 */
	static final long serialVersionUID = 1L;

	public PreprocessorException() {
		super();
	}

	public PreprocessorException(String msg) {
		super(msg);
	}
}
