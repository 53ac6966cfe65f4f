package com.quavivex.idt.imports.idl.internal.importer;

import com.quavivex.idt.idlmm.Repository;
import com.quavivex.idt.imports.idl.importer.IIdlImporter;
import com.quavivex.idt.imports.idl.importer.IIdlImporterParams;
import com.quavivex.idt.imports.idl.importer.IIdlPragmaHandler;
import com.quavivex.idt.imports.idl.importer.IIdlSourceComposer;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;
import com.quavivex.idt.imports.idl.parser.util.ASTDumper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

public class IdlImporter implements IIdlImporter {
	/**
	 * When true, build dumps the AST to standard output both before and after the tree walk.
	 */
	private boolean DEBUG_LEVEL = false;
	private List<IStatus> m_status;
	private Repository m_repository;
	private List<IIdlPragmaHandler> m_pragmaHandlers;
	private IIdlSourceComposer m_composer;

	public IdlImporter() {
		m_status = new ArrayList<IStatus>();
		m_pragmaHandlers = new ArrayList<IIdlPragmaHandler>();
		m_composer = new DefaultIdlSourceComposer();
		// addPragmaHandler appends, so these three always precede handlers added by callers.
		addPragmaHandler(new PrefixPragmaHandler());
		addPragmaHandler(new VersionPragmaHandler());
		addPragmaHandler(new IDPragmaHandler());
	}

	public IIdlImporterParams createImporterParams() {
		return new IdlImporterParams();
	}

	public void setSourceComposer(IIdlSourceComposer composer) {
		// Passing null restores the default filename#line,column composer rather than storing
		// null.
		m_composer = composer == null ? new DefaultIdlSourceComposer()
				: composer;
	}

	/**
	 * Guards calls into a handler: a Throwable from bind or create becomes an ERROR status naming
	 * the handler's class, and from matches it means no match.
	 */
	private static class PragmaHandlerWrapper implements IIdlPragmaHandler {
		private final IIdlPragmaHandler m_handler;

		PragmaHandlerWrapper(IIdlPragmaHandler handler) {
			m_handler = handler;
		}

		public IStatus bind(IIdlPragmaHandler.CreateContext ctx) {
			try {
				return m_handler.bind(ctx);
			} catch (Throwable e) {
				return error("Caught exception from " + describe(m_handler)
						+ ".bind ()", e);
			}
		}

		public IStatus create(IIdlPragmaHandler.CreateContext ctx) {
			IStatus result;
			try {
				result = m_handler.create(ctx);
				if (result.isOK() && ctx.getPragma() == null) {
					result = error(describe(m_handler)
							+ " didn't create a Pragma", null);
				}
			} catch (Throwable e) {
				result = error("Caught exception from " + describe(m_handler)
						+ ".create ()", e);
			}
			return result;
		}

		public boolean matches(String pragmaText) {
			try {
				return m_handler.matches(pragmaText);
			} catch (Throwable e) {
				error("Caught exception from " + describe(m_handler)
						+ ".matches (\"" + pragmaText + "\")", e);
				return false;
			}
		}

		private static String describe(IIdlPragmaHandler handler) {
			return handler.getClass().getName();
		}

		private IStatus error(String message, Throwable e) {
			return new Status(IStatus.ERROR,
					"com.quavivex.idt.imports.idl.importer", message, e);
		}
	}

	public void addPragmaHandler(IIdlPragmaHandler handler) {
		m_pragmaHandlers.add(new PragmaHandlerWrapper(handler));
	}

	public IStatus build(IIdlImporterParams params, IdlParserAST ast) {
		if (DEBUG_LEVEL) {
			ASTDumper.dump(System.out, ast);
		}

		// Without this clear, statuses from an earlier build would be reported again.
		m_status.clear();
		IdlTreeParser treeParser = new IdlTreeParser(m_composer,
				m_pragmaHandlers);
		addStatus(treeParser.parse(ast));

		// Stays whatever the parser returns for Repository.class, even when parsing reported
		// errors.
		m_repository = treeParser.getRootObject(Repository.class);
		if (DEBUG_LEVEL) {
			ASTDumper.fullDump(System.out, ast);
		}

		return getStatus();
	}

	public Repository getRepository() {
		return m_repository;
	}

	public IStatus getStatus() {
		// No statuses gives a fresh OK status, one gives that status itself, and more are grouped
		// in a MultiStatus whose severity add() raises to the worst child, so a WARNING and an
		// ERROR yield ERROR.
		switch (m_status.size()) {
		case 0:
			return new Status(IStatus.OK, "com.quavivex.idt.imports.idl.importer",
					IStatus.OK, "", null);

		case 1:
			return m_status.get(0);

		default:
			MultiStatus status = new MultiStatus(
					"com.quavivex.idt.imports.idl.importer", IStatus.OK, "", null);

			for (Iterator<IStatus> it = m_status.iterator(); it.hasNext();) {
				status.add(it.next());
			}

			return status;
		}
	}

	/**
	 * Keeps only leaf statuses, recursing through nested multi-statuses, so a group of two
	 * children is stored as two entries.
	 */
	private void addStatus(IStatus status) {
		if (status.isMultiStatus()) {
			for (IStatus s : status.getChildren()) {
				addStatus(s);
			}
		} else {
			m_status.add(status);
		}
	}
}
