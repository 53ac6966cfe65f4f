package com.quavivex.idt.imports.idl.internal.importer;

import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.IdlmmFactory;
import com.quavivex.idt.idlmm.IdlmmPackage;
import com.quavivex.idt.imports.idl.importer.IIdlPragmaHandler;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class VersionPragmaHandler implements IIdlPragmaHandler {
	/**
	 * Needs "version" followed by at least one space or tab, as IDPragmaHandler does for "ID".
	 */
	public boolean matches(String pragmaText) {
		return pragmaText.matches("version[ \t]+.*");
	}

	/**
	 * Reads version <name> <major>.<minor> and sets the version of the named definition, which
	 * its default repository id ends with.
	 */
	public IStatus create(IIdlPragmaHandler.CreateContext ctx) {
		assert (matches(ctx.getPragmaText()));
		// Drops the "version" keyword; the rest is expected as <name> <major>.<minor>.
		String text = ctx.getPragmaText().substring(7).trim();
		int separator = Math.max(text.lastIndexOf(' '), text.lastIndexOf('\t'));
		if (separator == -1) {
			return error(ctx, "Malformed #pragma version <name> <major>.<minor> : '#pragma "
					+ ctx.getPragmaText() + "'");
		}
		String name = text.substring(0, separator).trim();
		String version = text.substring(separator + 1);
		if (!version.matches("[0-9]+\\.[0-9]+")) {
			return error(ctx, "Invalid version " + version);
		}
		Contained target = ctx.getParent().lookup(name);
		if (target == null) {
			return error(ctx, "Failed to resolve '" + name + "' from : '#pragma "
					+ ctx.getPragmaText() + "'");
		}
		if (target.eIsSet(IdlmmPackage.Literals.CONTAINED__VERSION)
				&& !version.equals(target.getVersion())) {
			return error(ctx, "Cannot set version on '" + name + "' to '" + version
					+ "'. It's already set to '" + target.getVersion() + "'");
		}
		target.setVersion(version);
		ctx.setPragma(IdlmmFactory.eINSTANCE.createScopePragma());
		return new Status(IStatus.OK, "com.quavivex.idt.imports.idl.importer", "");
	}

	private IStatus error(IIdlPragmaHandler.CreateContext ctx, String message) {
		return new IdlImporterStatus(ctx.getAst(), IStatus.ERROR, message);
	}

	/**
	 * Nothing to bind, since create applies the version directly.
	 */
	public IStatus bind(IIdlPragmaHandler.CreateContext ctx) {
		return new Status(IStatus.OK, "com.quavivex.idt.imports.idl.importer", "");
	}
}
