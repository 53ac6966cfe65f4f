package com.quavivex.idt.imports.idl.internal.importer;

import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.IdlmmFactory;
import com.quavivex.idt.imports.idl.importer.IIdlPragmaHandler;
import com.quavivex.idt.imports.idl.internal.importer.builderutil.RepositoryIDHelper;

import java.util.StringTokenizer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public class PrefixPragmaHandler implements IIdlPragmaHandler {
	protected static final IdlmmFactory FACTORY = IdlmmFactory.eINSTANCE;

	public boolean matches(String pragmaText) {
		// Needs one or more spaces, not tabs, then a single quoted part with no inner quotes and
		// nothing after it, so prefix "omg.org" matches.
		return pragmaText.matches("prefix +\\\"[^\\\"]*\\\"");
	}

	public IStatus create(IIdlPragmaHandler.CreateContext ctx) {
		String prefix = ctx.getPragmaText();
		assert (matches(prefix));
		// Takes the text between the two quotes; prefix "" yields an empty prefix, which
		// validPrefix then judges.
		int openQuote = prefix.indexOf('\"');
		prefix = prefix.substring(openQuote + 1);
		int closeQuote = prefix.indexOf('\"');
		prefix = prefix.substring(0, closeQuote);
		if (!RepositoryIDHelper.validPrefix(prefix)) {
			return new IdlImporterStatus(ctx.getAst(), IStatus.ERROR,
					"Invalid prefix " + prefix);
		}
		ctx.setData("PREFIX", prefix);
		ctx.setPragma(FACTORY.createPrePragma());
		return new Status(IStatus.OK, "com.quavivex.idt.imports.idl.importer", "");
	}

	public IStatus bind(IIdlPragmaHandler.CreateContext ctx) {
		String prefix = (String) ctx.getData("PREFIX");
		EList<Contained> contents = ctx.getParent().getContents();
		String pragmaString = ctx.getPragma().getSource();
		// A source like "a.idl#12,4" splits into "a.idl" and "12"; the column token is never read.
		StringTokenizer pragmaST = new StringTokenizer(pragmaString, "#,");
		String pragmaSource = pragmaST.nextToken();
		int pragmaLine = Integer.parseInt(pragmaST.nextToken());

		for (Contained obj : contents) {
			String objString = obj.getSource();
			StringTokenizer objST = new StringTokenizer(objString, "#,");
			String objSource = objST.nextToken();
			int objLine = Integer.parseInt(objST.nextToken());

			if (pragmaSource.equals(objSource) && objLine > pragmaLine) {
				obj.setPrefix(prefix);
			}
		}
		return new Status(IStatus.OK, "com.quavivex.idt.imports.idl.importer", "");
	}
}
