/*
 * An abstract model element that a ComponentDef can hold through the containing-component feature,
 * on top of whatever container the parent class already supports. Container lookups prefer the
 * containing component and fall back to the parent's container. Setting the containing component
 * keeps both ends of the two-way link in step: it detaches from the old container, asks the new
 * ComponentDef to add this object to its component contents, records the new container, and then
 * sends all collected notifications as one batch. The reflective eGet, eSet, eUnset and eIsSet map
 * this feature's ID to the typed accessors and pass every other ID to the superclass.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.ComponentContained;
import com.quavivex.idt.idlmm.ComponentDef;
import com.quavivex.idt.idlmm.Container;
import com.quavivex.idt.idlmm.IdlmmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Component Contained</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ComponentContainedImpl#getContainingComponent <em>Containing Component</em>}</li>
 * </ul>
 */
public abstract class ComponentContainedImpl extends ContainedImpl implements ComponentContained {
	protected ComponentContainedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IdlmmPackage.Literals.COMPONENT_CONTAINED;
	}

	@Override
	public Container getContainer() {
		Container container = basicGetContainer();
		// A container that is still an unresolved proxy is resolved through eResolveProxy; a null
		// or already resolved container is returned unchanged.
		return container != null && container.eIsProxy() ? (Container)eResolveProxy((InternalEObject)container) : container;
	}

	@Override
	public Container basicGetContainer() {
		// A containing component wins; the superclass container is used only when this object is
		// not held through the containing-component feature.
		ComponentDef containingComponent = getContainingComponent();
		if (containingComponent != null) {
			return containingComponent;
		}
		return super.basicGetContainer();
	}

	@Override
	public void setContainer(Container newContainer) {
		// Every container change is delegated to ContainedExt.setContainer instead of a
		// feature-specific setter here.
		ContainedExt.setContainer(this, newContainer);
	}

	public ComponentDef getContainingComponent() {
		// Returns null unless the current containment uses this exact feature, so an object held
		// through another feature reports no containing component even though eContainer() is
		// non-null.
		if (eContainerFeatureID != IdlmmPackage.COMPONENT_CONTAINED__CONTAINING_COMPONENT) return null;
		return (ComponentDef)eContainer();
	}

	public NotificationChain basicSetContainingComponent(ComponentDef newContainingComponent, NotificationChain msgs) {
		// Only records the container and its feature ID and adds the notification to msgs; the
		// ComponentDef's list is updated separately through eInverseAdd.
		msgs = eBasicSetContainer((InternalEObject)newContainingComponent, IdlmmPackage.COMPONENT_CONTAINED__CONTAINING_COMPONENT, msgs);
		return msgs;
	}

	public void setContainingComponent(ComponentDef newContainingComponent) {
		// A full relink happens when the new component differs from the current container, or is
		// the same object but currently held through another feature. Re-setting the same value
		// instead sends a SET notification whose old and new values are equal.
		if (newContainingComponent != eInternalContainer() || (eContainerFeatureID != IdlmmPackage.COMPONENT_CONTAINED__CONTAINING_COMPONENT && newContainingComponent != null)) {
			// Rejects a new component that is this object itself or sits inside this object's
			// containment tree, because adding it would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newContainingComponent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching first keeps the object from sitting in two containers' lists at once.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// The ComponentDef adds this object to its component-contents list; passing
			// ComponentDef.class makes that feature ID be read relative to that class.
			if (newContainingComponent != null)
				msgs = ((InternalEObject)newContainingComponent).eInverseAdd(this, IdlmmPackage.COMPONENT_DEF__COMPONENT_CONTENTS, ComponentDef.class, msgs);
			msgs = basicSetContainingComponent(newContainingComponent, msgs);
			// Notifications are dispatched only after both ends are consistent, so listeners never
			// see a half-linked state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.COMPONENT_CONTAINED__CONTAINING_COMPONENT, newContainingComponent, newContainingComponent));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case IdlmmPackage.COMPONENT_CONTAINED__CONTAINING_COMPONENT:
				// Reached when the ComponentDef side adds this object; any previous container is
				// left first.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetContainingComponent((ComponentDef)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case IdlmmPackage.COMPONENT_CONTAINED__CONTAINING_COMPONENT:
				// otherEnd is not used; the container is simply cleared.
				return basicSetContainingComponent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID) {
			case IdlmmPackage.COMPONENT_CONTAINED__CONTAINING_COMPONENT:
				// Leaving the containing component removes this object from that ComponentDef's
				// component-contents list.
				return eInternalContainer().eInverseRemove(this, IdlmmPackage.COMPONENT_DEF__COMPONENT_CONTENTS, ComponentDef.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case IdlmmPackage.COMPONENT_CONTAINED__CONTAINING_COMPONENT:
				return getContainingComponent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case IdlmmPackage.COMPONENT_CONTAINED__CONTAINING_COMPONENT:
				setContainingComponent((ComponentDef)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case IdlmmPackage.COMPONENT_CONTAINED__CONTAINING_COMPONENT:
				setContainingComponent((ComponentDef)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case IdlmmPackage.COMPONENT_CONTAINED__CONTAINING_COMPONENT:
				return getContainingComponent() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public boolean isSetContainer() {
		// The container counts as set when either the superclass's container feature or the
		// containing component is set.
		if (super.isSetContainer()) return true;
		return eIsSet(IdlmmPackage.COMPONENT_CONTAINED__CONTAINING_COMPONENT);
	}

} //ComponentContainedImpl
