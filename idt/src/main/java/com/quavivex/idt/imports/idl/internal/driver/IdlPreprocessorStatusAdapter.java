/*
 * Wraps a preprocessor status as an Eclipse MultiStatus, so it can be reported through IStatus
 * while still giving the file, line and column of the wrapped status. The constructor recurses: a
 * multi-status becomes one adapter per child, added with add(), which raises this adapter's
 * severity to the worst child. A single status copies its own severity instead. The accessors read
 * straight through to the wrapped status.
 */
package com.quavivex.idt.imports.idl.internal.driver;

import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessor;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorStatus;

import org.eclipse.core.runtime.MultiStatus;

public class IdlPreprocessorStatusAdapter extends MultiStatus implements
		IIdlPreprocessorStatus {
	private final IIdlPreprocessorStatus m_status;

	public IdlPreprocessorStatusAdapter(IIdlPreprocessorStatus status) {
		super(IIdlPreprocessor.PLUGIN_ID, OK, status.getMessage(), status
				.getException());
		m_status = status;
		// Only the leaf branch sets severity directly; for a multi-status, add() has already
		// lifted it from OK.
		if (status.isMultiStatus()) {
			for (IIdlPreprocessorStatus child : status.getChildStati()) {
				add(new IdlPreprocessorStatusAdapter(child));
			}
		} else {
			// Only these five severities are copied; any other value keeps the OK passed to the
			// superclass constructor.
			switch (status.getSeverity()) {
			case CANCEL:
				setSeverity(CANCEL);
				break;
			case ERROR:
				setSeverity(ERROR);
				break;
			case OK:
				setSeverity(OK);
				break;
			case INFO:
				setSeverity(INFO);
				break;
			case WARNING:
				setSeverity(WARNING);
				break;
			}
		}
	}

	/**
	 * MultiStatus would answer true here, so this reports the wrapped status's real kind instead.
	 */
	@Override
	public boolean isMultiStatus() {
		return m_status.isMultiStatus();
	}

	public IIdlPreprocessorStatus[] getChildStati() {
		return m_status.getChildStati();
	}

	public int getColumn() {
		return m_status.getColumn();
	}

	public String getFilename() {
		return m_status.getFilename();
	}

	public int getLine() {
		return m_status.getLine();
	}
}
