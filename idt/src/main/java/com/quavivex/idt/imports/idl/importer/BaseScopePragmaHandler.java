package com.quavivex.idt.imports.idl.importer;

import com.quavivex.idt.idlmm.IdlmmFactory;
import com.quavivex.idt.idlmm.Pragma;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class BaseScopePragmaHandler implements IIdlPragmaHandler {

	protected static final IdlmmFactory FACTORY = IdlmmFactory.eINSTANCE;

	public abstract boolean matches( final String pragmaText );

	public IStatus create( CreateContext ctx ) {
		// create and bind the pragma object
		final Pragma def = FACTORY.createScopePragma();
		def.setText( ctx.getPragmaText() );
		ctx.setPragma( def );

		// done
		return new Status( IStatus.OK, "com.quavivex.idt.imports.idl.importer", "" );
	}

	/**
	 * There is no target to look up, so binding cannot miss and always reports OK.
	 */
	public IStatus bind( CreateContext ctx ) {
		// bind pragma to the parent
		ctx.getParent().getPragmas().add( ctx.getPragma() );

		// done
		return new Status( IStatus.OK, "com.quavivex.idt.imports.idl.importer", "" );
	}

}
