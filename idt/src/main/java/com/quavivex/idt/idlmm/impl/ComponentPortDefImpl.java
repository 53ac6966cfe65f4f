package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.ComponentPortDef;
import com.quavivex.idt.idlmm.IdlmmPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Component Port Def</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public abstract class ComponentPortDefImpl extends ComponentContainedImpl implements ComponentPortDef
{
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected ComponentPortDefImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return IdlmmPackage.Literals.COMPONENT_PORT_DEF;
    }

} // ComponentPortDefImpl
