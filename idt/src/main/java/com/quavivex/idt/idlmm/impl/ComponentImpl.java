package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.Component;
import com.quavivex.idt.idlmm.Container;
import com.quavivex.idt.idlmm.IDLType;
import com.quavivex.idt.idlmm.IdlmmPackage;
import com.quavivex.idt.idlmm.Repository;
import com.quavivex.idt.idlmm.RepositoryContained;
import com.quavivex.idt.idlmm.SharedIDLType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Component</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link ComponentImpl#getContainingRepository <em>Containing Repository</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class ComponentImpl extends ModuleContainedImpl implements Component
{
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected ComponentImpl()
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
        return IdlmmPackage.Literals.COMPONENT;
    }


    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated not
     */
    @Override
    public Container getContainer()
    {
        Container container = basicGetContainer();
        return container != null && container.eIsProxy() ? (Container)eResolveProxy((InternalEObject)container) : container;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Container basicGetContainer()
    {
    	Repository containingRepository = getContainingRepository();
		if (containingRepository != null) {
			return containingRepository;
		} else {
			return super.basicGetContainer();
		}
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public void setContainer(Container newContainer)
    {
		ContainedExt.setContainer(this, newContainer);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Repository getContainingRepository()
    {
        if (eContainerFeatureID != IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY) return null;
        return (Repository)eContainer();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetContainingRepository(Repository newContainingRepository, NotificationChain msgs)
    {
        msgs = eBasicSetContainer((InternalEObject)newContainingRepository, IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY, msgs);
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setContainingRepository(Repository newContainingRepository)
    {
        if (newContainingRepository != eInternalContainer() || (eContainerFeatureID != IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY && newContainingRepository != null))
        {
            if (EcoreUtil.isAncestor(this, newContainingRepository))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newContainingRepository != null)
                msgs = ((InternalEObject)newContainingRepository).eInverseAdd(this, IdlmmPackage.REPOSITORY__REPOSITORY_CONTENTS, Repository.class, msgs);
            msgs = basicSetContainingRepository(newContainingRepository, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY, newContainingRepository, newContainingRepository));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY:
                if (eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return basicSetContainingRepository((Repository)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY:
                return basicSetContainingRepository(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs)
    {
        switch (eContainerFeatureID)
        {
            case IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY:
                return eInternalContainer().eInverseRemove(this, IdlmmPackage.REPOSITORY__REPOSITORY_CONTENTS, Repository.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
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
            case IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY:
                return getContainingRepository();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY:
                setContainingRepository((Repository)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY:
                setContainingRepository((Repository)null);
                return;
        }
        super.eUnset(featureID);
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
            case IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY:
                return getContainingRepository() != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
    {
        if (baseClass == RepositoryContained.class)
        {
            switch (derivedFeatureID)
            {
                case IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY: return IdlmmPackage.REPOSITORY_CONTAINED__CONTAINING_REPOSITORY;
                default: return -1;
            }
        }
        if (baseClass == IDLType.class)
        {
            switch (derivedFeatureID)
            {
                default: return -1;
            }
        }
        if (baseClass == SharedIDLType.class)
        {
            switch (derivedFeatureID)
            {
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
    {
        if (baseClass == RepositoryContained.class)
        {
            switch (baseFeatureID)
            {
                case IdlmmPackage.REPOSITORY_CONTAINED__CONTAINING_REPOSITORY: return IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY;
                default: return -1;
            }
        }
        if (baseClass == IDLType.class)
        {
            switch (baseFeatureID)
            {
                default: return -1;
            }
        }
        if (baseClass == SharedIDLType.class)
        {
            switch (baseFeatureID)
            {
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isSetContainer()
    {
        return super.isSetContainer() || eIsSet(IdlmmPackage.COMPONENT__CONTAINING_REPOSITORY);
    }

} // ComponentImpl
