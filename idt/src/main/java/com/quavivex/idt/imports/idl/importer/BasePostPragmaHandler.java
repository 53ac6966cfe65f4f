package com.quavivex.idt.imports.idl.importer;

import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.IdlmmFactory;
import com.quavivex.idt.idlmm.Pragma;
import com.quavivex.idt.imports.idl.internal.importer.IdlImporterStatus;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class BasePostPragmaHandler implements IIdlPragmaHandler {

	protected static final IdlmmFactory FACTORY = IdlmmFactory.eINSTANCE;

	public abstract boolean matches( final String pragmaText );

	public IStatus create( CreateContext ctx ) {
		// create and bind the pragma object
		final Pragma def = FACTORY.createPostPragma();
		def.setText( ctx.getPragmaText() );
		ctx.setPragma( def );

		// save the index of the last object in the parent container.
		final int index = ctx.getParent().getContents().size() - 1;
		// No earlier object exists when the parent is empty: size 0 gives index -1, so an error
		// status is returned instead and no INDEX is stored.
		if ( index < 0 ) {
			return new IdlImporterStatus(
				ctx.getAst(),
				IStatus.ERROR,
				"No IRObjects in scope preceeding #pragma " + ctx.getPragmaText()
				);
		}
		ctx.setData( "INDEX", index );

		// done
		return new Status( IStatus.OK, "com.quavivex.idt.imports.idl.importer", "" );
	}

	public IStatus bind( CreateContext ctx ) {
		// grab associated target and add pragma
		final int index = (Integer) ctx.getData("INDEX");		

		final IRObject owner = ctx.getParent().getContents().get( index );
		owner.getPragmas().add( ctx.getPragma() );

		// done
		return new Status( IStatus.OK, "com.quavivex.idt.imports.idl.importer", "" );
	}

}
