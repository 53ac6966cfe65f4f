package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.ComponentDecl;
import com.quavivex.idt.idlmm.IdlmmPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Component Decl</b></em>'.
 */
public class ComponentDeclImpl extends ComponentImpl implements ComponentDecl {
	protected ComponentDeclImpl() {
		super();
	}

	/**
	 * Only the metaclass differs from ComponentImpl; every feature is inherited.
	 */
	@Override
	protected EClass eStaticClass() {
		return IdlmmPackage.Literals.COMPONENT_DECL;
	}

} // ComponentDeclImpl
