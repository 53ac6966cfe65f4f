package com.quavivex.idt.imports.idl.importer;

import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.IdlmmFactory;
import com.quavivex.idt.idlmm.Pragma;
import com.quavivex.idt.imports.idl.internal.importer.IdlImporterStatus;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public abstract class BasePrePragmaHandler implements IIdlPragmaHandler {

	protected static final IdlmmFactory FACTORY = IdlmmFactory.eINSTANCE;

	public abstract boolean matches( final String pragmaText );

	public IStatus create( CreateContext ctx ) {
		// create and bind the pragma object
		final Pragma def = FACTORY.createPrePragma();
		def.setText( ctx.getPragmaText() );
		ctx.setPragma( def );

		// save the index of the next object to be added to the parent container.
		ctx.setData( "INDEX", ctx.getParent().getContents().size() );

		// done
		return new Status( IStatus.OK, "com.quavivex.idt.imports.idl.importer", "" );
	}

	/**
	 * create saved the container size at that time as the index. Two existing objects give index
	 * 2, which names the next object added.
	 */
	public IStatus bind( CreateContext ctx ) {
		// grab associated target and add pragma
		final int index = (Integer) ctx.getData("INDEX");		
		final EList<Contained> contents = ctx.getParent().getContents();
		if ( index >= contents.size() ) {
			return new IdlImporterStatus(
				ctx.getAst(),
				IStatus.ERROR,
				"No IRObjects in scope following #pragma " + ctx.getPragmaText()
				);
		}

		final IRObject owner = contents.get( index );
		owner.getPragmas().add( ctx.getPragma() );

		// done
		return new Status( IStatus.OK, "com.quavivex.idt.imports.idl.importer", "" );
	}

}
