/*
 * Collects statuses in the order added. getStatus returns the live list, so holders of it see
 * later additions and reset empties it for them as well.
 */
package com.quavivex.idt.imports.idl.internal.importer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

public class StatusHolder {

	private final List<IStatus> m_statusList = 
		new ArrayList<IStatus>();
	
	public void addStatusItem(IStatus status) {
		m_statusList.add(status);
	}
	
	public List<IStatus> getStatus() {
		return m_statusList;
	}
	
	public void reset() {
		m_statusList.clear();
	}
}
