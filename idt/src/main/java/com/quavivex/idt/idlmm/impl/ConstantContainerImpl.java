package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.ConstantContainer;
import com.quavivex.idt.idlmm.ConstantDef;
import com.quavivex.idt.idlmm.IdlmmPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Constant Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link ConstantContainerImpl#getConstants <em>Constants</em>}</li>
 *   <li>{@link ConstantContainerImpl#getAllConstants <em>All Constants</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class ConstantContainerImpl extends ContainerImpl implements ConstantContainer
{
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected ConstantContainerImpl()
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
        return IdlmmPackage.Literals.CONSTANT_CONTAINER;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated not
     */
    public EList<ConstantDef> getConstants()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated not
     */
    public EList<ConstantDef> getAllConstants()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case IdlmmPackage.CONSTANT_CONTAINER__CONSTANTS:
                return getConstants();
            case IdlmmPackage.CONSTANT_CONTAINER__ALL_CONSTANTS:
                return getAllConstants();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case IdlmmPackage.CONSTANT_CONTAINER__CONSTANTS:
                return !getConstants().isEmpty();
            case IdlmmPackage.CONSTANT_CONTAINER__ALL_CONSTANTS:
                return !getAllConstants().isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // ConstantContainerImpl
