package com.quavivex.idt.imports.idl.internal.importer;

import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.IdlmmFactory;
import com.quavivex.idt.idlmm.Pragma;
import com.quavivex.idt.imports.idl.importer.IIdlPragmaHandler;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public class UnknownPragmaHandler implements IIdlPragmaHandler {
	protected static final IdlmmFactory FACTORY = IdlmmFactory.eINSTANCE;

	public boolean matches(String pragmaText) {
		return true;
	}

	public IStatus create(IIdlPragmaHandler.CreateContext ctx) {
		// Default is to associate the pragma with the last element parsed.
		// This assumes that we parse the source code sequentially, in the
		// order as it's written
		int index = ctx.getParent().getContents().size() - 1;
		// The index is recorded at create time, so bind attaches to that element even if more
		// elements are added afterwards.
		ctx.setData("INDEX", index);
		if (index >= 0) {
			Pragma def = FACTORY.createPostPragma();
			def.setText(ctx.getPragmaText());
			ctx.setPragma(def);
		} else {
			Pragma def = FACTORY.createPrePragma();
			def.setText(ctx.getPragmaText());
			ctx.setPragma(def);
		}
		return new Status(IStatus.OK, "com.quavivex.idt.imports.idl.importer", "");
	}

	public IStatus bind(IIdlPragmaHandler.CreateContext ctx) {
		int index = ((Integer) ctx.getData("INDEX")).intValue();
		EList<Contained> contents = ctx.getParent()
				.getContents();
		Pragma def = ctx.getPragma();
		IRObject owner;
		if (index >= 0) {
			owner = contents.get(index);
			owner.getPragmas().add(def);
		} else if (contents.isEmpty()) {
			return new IdlImporterStatus(ctx.getAst(), IStatus.ERROR,
					"No IRObjects in scope following #pragma " + ctx.getPragmaText());
		} else {
			// Here index is -1, so this is the first element.
			owner = contents.get(index + 1);
			owner.getPragmas().add(def);
		}

		return new Status(IStatus.OK, "com.quavivex.idt.imports.idl.importer", "");
	}
}
