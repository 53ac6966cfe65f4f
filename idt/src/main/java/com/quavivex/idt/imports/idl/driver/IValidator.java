package com.quavivex.idt.imports.idl.driver;

import com.quavivex.idt.idlmm.Repository;

import org.eclipse.core.runtime.IStatus;

/**
 * Application hook that runs after EMF validation; its status is added to the file's combined
 * status.
 */
public interface IValidator {

	/**
	 * Validates the given repository.
	 * 
	 * @param repository the repository to validate. It is guaranteed to be non-null.
	 * 
	 * @return an {@link IStatus} that represents the result of the validation run.
	 */
	public IStatus validate(final Repository repository);
}
