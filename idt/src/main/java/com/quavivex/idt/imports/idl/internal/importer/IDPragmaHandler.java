package com.quavivex.idt.imports.idl.internal.importer;

import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.IdlmmFactory;
import com.quavivex.idt.idlmm.IdlmmPackage;
import com.quavivex.idt.imports.idl.importer.IIdlPragmaHandler;
import com.quavivex.idt.imports.idl.internal.importer.builderutil.RepositoryIDHelper;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class IDPragmaHandler implements IIdlPragmaHandler {
	public boolean matches(String pragmaText) {
		// At least one space or tab must follow ID, so "IDfoo" does not match while "ID foo" and
		// "ID\tfoo" do.
		return pragmaText.matches("ID[ \t]+.*");
	}

	public IStatus create(IIdlPragmaHandler.CreateContext ctx) {
		String text = ctx.getPragmaText();
		assert (matches(ctx.getPragmaText()));
		// Drops "ID" and trims; ID Foo "IDL:Foo:1.0" becomes Foo "IDL:Foo:1.0", so the quote at
		// index 4 gives the name "Foo".
		text = text.substring(2).trim();
		{
			int firstQuote = text.indexOf('\"');
			if (firstQuote == -1) {
				return error(ctx,
						"Malformed #pragma ID <name> \"<id>\" : '#pragma "
								+ ctx.getPragmaText() + "'");
			}
			String name = text.substring(0, firstQuote).trim();
			// The id runs from the first to the last quote, so any quotes between them stay inside
			// the id.
			int lastQuote = text.lastIndexOf('\"');
			// a single quote leaves no closing quote for the id
			if (lastQuote <= firstQuote) {
				return error(ctx,
						"Malformed #pragma ID <name> \"<id>\" : '#pragma "
								+ ctx.getPragmaText() + "'");
			}
			String id = text.substring(firstQuote + 1, lastQuote);
			// The name is empty when the text starts directly with the quote, as in ID
			// "IDL:Foo:1.0".
			if (name == null || name.length() == 0) {
				return error(ctx,
						"Failed to extract the name part of : '#pragma "
								+ ctx.getPragmaText() + "'");
			}
			if (id == null || id.length() == 0) {
				return error(ctx,
						"Failed to extract the id part of : '#pragma "
								+ ctx.getPragmaText() + "'");
			}
			if (!RepositoryIDHelper.validRepositoryID(id)) {
				return error(ctx, "Invalid repository id " + id);
			}
			Contained target = ctx.getParent().lookup(name);
			if (target == null) {
				return error(ctx, "Failed to resolve '" + name
						+ "' from : '#pragma " + ctx.getPragmaText() + "'");
			}
			// An id that is already set is only a conflict when it differs, so repeating the same
			// id is accepted and simply set again.
			if (target
					.eIsSet(IdlmmPackage.Literals.CONTAINED__ID)) {
				if (!id.equals(target.getID())) {
					return error(ctx, "Cannot set repository id on '" + name
							+ "' to '" + id + "'. It's already set to '"
							+ target.getID() + "'");
				}
			}
			target.setID(id);
			ctx.setPragma(IdlmmFactory.eINSTANCE.createScopePragma());
			return new Status(IStatus.OK, "com.quavivex.idt.imports.idl.importer", "");
		}
	}

	private IStatus error(IIdlPragmaHandler.CreateContext ctx, String message) {
		return new IdlImporterStatus(ctx.getAst(), IStatus.ERROR, message);
	}

	public IStatus bind(IIdlPragmaHandler.CreateContext ctx) {
		return new Status(IStatus.OK, "com.quavivex.idt.imports.idl.importer", "");
	}

	/**
	 * Prints the match result for one space, two spaces and a tab after ID; the regex gives true
	 * for each.
	 */
	public static void main(String[] args) {
		IDPragmaHandler h = new IDPragmaHandler();
		System.out.println(h.matches("ID wefwfww"));
		System.out.println(h.matches("ID  wefwfww"));
		System.out.println(h.matches("ID\twefwfww"));
	}
}
