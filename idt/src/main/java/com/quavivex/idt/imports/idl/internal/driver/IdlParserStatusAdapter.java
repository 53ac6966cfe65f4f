/*
 * Lets a parser status be stored and merged like any Eclipse status, wrapping children recursively
 * and delegating location and child queries to the wrapped status.
 */
package com.quavivex.idt.imports.idl.internal.driver;

import com.quavivex.idt.imports.idl.parser.IIdlParser;
import com.quavivex.idt.imports.idl.parser.IIdlParserStatus;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * An {@link IIdlParserStatus} adapter to MultiStatus
 *
 */
public class IdlParserStatusAdapter extends MultiStatus implements IIdlParserStatus {

	private final IIdlParserStatus m_status;
	
	public IdlParserStatusAdapter( final IIdlParserStatus status ) {
		super( IIdlParser.PLUGIN_ID, IStatus.OK, status.getMessage(), status.getException() );
		m_status = status;
		// MultiStatus.add lifts this status to the worst child severity, so a parent with one
		// ERROR child ends up as ERROR.
		if ( status.isMultiStatus() ) {
			for ( IIdlParserStatus child : status.getChildStati() ) {
				add( new IdlParserStatusAdapter( child ) );
			}
		}
		else {
			// A leaf copies its severity when it is one of the five standard values; any other
			// value leaves the initial OK in place.
			switch ( status.getSeverity() ) {
				case IStatus.OK:		setSeverity( IStatus.OK ); break;
				case IStatus.INFO:		setSeverity( IStatus.INFO ); break;
				case IStatus.WARNING:	setSeverity( IStatus.WARNING ); break;
				case IStatus.ERROR:		setSeverity( IStatus.ERROR ); break;
				case IStatus.CANCEL:	setSeverity( IStatus.CANCEL ); break;
			}
		}
	}
	
    public boolean					isMultiStatus() {
    	return m_status.isMultiStatus();
    }
	
	public IIdlParserStatus[]		getChildStati() {
		return m_status.getChildStati();
	}
	
	public int 						getColumn() {
		return m_status.getColumn();
	}
	
	public String 					getFilename() {
		return m_status.getFilename();
	}

	public int 						getLine() {
		return m_status.getLine();
	}
}
