/*
 * Base EMF implementation shared by home models, adding a containment link from a Repository to
 * this home, held through the HOME__CONTAINING_REPOSITORY container feature. The link is derived
 * from the object's EMF container, not kept in a field. setContainingRepository and the inverse
 * add and remove methods keep both ends in step, collecting notifications in a NotificationChain
 * that is dispatched once. That repository is also reported as the container when present.
 * Reflective methods handle this one feature and pass everything else to ModuleContainedImpl.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.Container;
import com.quavivex.idt.idlmm.Home;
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
 * An implementation of the model object '<em><b>Home</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeImpl#getContainingRepository <em>Containing Repository</em>}</li>
 * </ul>
 * </p>
 */
public abstract class HomeImpl extends ModuleContainedImpl implements Home {
	protected HomeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IdlmmPackage.Literals.HOME;
	}

	/**
	 * Resolves a proxy container on every call without storing the result or sending a RESOLVE
	 * notification, since no container field exists here.
	 */
	@Override
	public Container getContainer() {
		Container c = basicGetContainer();
		return (c != null && c.eIsProxy()) ? (Container) eResolveProxy((InternalEObject) c)
				: c;
	}

	@Override
	public Container basicGetContainer() {
		// The containing repository takes precedence over the inherited container
		Repository c = getContainingRepository();
		// For example, a home added to a repository's contents returns that repository; a home
		// held some other way returns whatever ModuleContainedImpl reports.
		return c != null ? c : super.basicGetContainer();
	}

	@Override
	public void setContainer(Container newContainer) {
		// Changing the container is left entirely to ContainedExt.
		ContainedExt.setContainer(this, newContainer);
	}

	/**
	 * Non-null only while this object's EMF container feature is the repository link; a home held
	 * by any other feature gets null even though it has a container.
	 */
	public Repository getContainingRepository() {
		if (eContainerFeatureID != IdlmmPackage.HOME__CONTAINING_REPOSITORY)
			return null;
		return (Repository) eContainer();
	}

	/**
	 * Records only the new container and feature ID on this side; the caller must have already
	 * updated the repository's list.
	 */
	public NotificationChain basicSetContainingRepository(
			Repository newContainingRepository, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingRepository,
				IdlmmPackage.HOME__CONTAINING_REPOSITORY, msgs);
		return msgs;
	}

	public void setContainingRepository(Repository newContainingRepository) {
		// Work is done when the target differs from the current container, or when it is the same
		// non-null object held through a different feature. Otherwise, either the same repository
		// through the same feature or null on an uncontained home, only a SET notification with
		// equal old and new values is sent.
		if (newContainingRepository != eInternalContainer()
				|| (eContainerFeatureID != IdlmmPackage.HOME__CONTAINING_REPOSITORY && newContainingRepository != null)) {
			// Refuses a repository that is this home or lies inside it, since containing it would
			// form a cycle.
			if (EcoreUtil.isAncestor(this, newContainingRepository))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaches from the previous owner first so that owner's contents list no longer holds
			// this home.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// Asks the repository to add this home to REPOSITORY_CONTENTS on its side; its
			// notifications join the same chain.
			if (newContainingRepository != null)
				msgs = ((InternalEObject) newContainingRepository).eInverseAdd(
						this, IdlmmPackage.REPOSITORY__REPOSITORY_CONTENTS, Repository.class, msgs);
			msgs = basicSetContainingRepository(newContainingRepository, msgs);
			// Notifications go out only after both ends are consistent, so listeners never see a
			// half-moved object.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IdlmmPackage.HOME__CONTAINING_REPOSITORY,
					newContainingRepository, newContainingRepository));
	}

	/**
	 * Called by a repository adding this home to its contents; the home first leaves any previous
	 * container, then records the repository as its container.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case IdlmmPackage.HOME__CONTAINING_REPOSITORY:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingRepository((Repository) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case IdlmmPackage.HOME__CONTAINING_REPOSITORY:
			// The repository has already dropped this home, so only this side is cleared.
			return basicSetContainingRepository(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch (eContainerFeatureID) {
		// On leaving a repository, tells it to remove this home from REPOSITORY_CONTENTS.
		case IdlmmPackage.HOME__CONTAINING_REPOSITORY:
			return eInternalContainer().eInverseRemove(this, IdlmmPackage.REPOSITORY__REPOSITORY_CONTENTS,
					Repository.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case IdlmmPackage.HOME__CONTAINING_REPOSITORY:
			return getContainingRepository();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case IdlmmPackage.HOME__CONTAINING_REPOSITORY:
			setContainingRepository((Repository) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case IdlmmPackage.HOME__CONTAINING_REPOSITORY:
			setContainingRepository((Repository) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case IdlmmPackage.HOME__CONTAINING_REPOSITORY:
			// True whenever the home is held by a repository through the repository feature.
			return getContainingRepository() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * IDLType and SharedIDLType return -1 for every ID, because none of this class's features map
	 * onto them; only the repository link maps onto RepositoryContained.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == RepositoryContained.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.HOME__CONTAINING_REPOSITORY:
				return IdlmmPackage.REPOSITORY_CONTAINED__CONTAINING_REPOSITORY;
			default:
				return -1;
			}
		}
		if (baseClass == IDLType.class) {
			return -1;
		}
		if (baseClass == SharedIDLType.class) {
			return -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == RepositoryContained.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.REPOSITORY_CONTAINED__CONTAINING_REPOSITORY:
				return IdlmmPackage.HOME__CONTAINING_REPOSITORY;
			default:
				return -1;
			}
		}
		if (baseClass == IDLType.class) {
			return -1;
		}
		if (baseClass == SharedIDLType.class) {
			return -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Returns whether the value of the '{@link com.quavivex.idt.idlmm.impl.HomeImpl#getContainer <em>Container</em>}' reference is set.
	 */
	@Override
	public boolean isSetContainer() {
		{
			// The container counts as set if the inherited container is set or if a repository
			// holds this home.
			if (super.isSetContainer() || eIsSet(IdlmmPackage.HOME__CONTAINING_REPOSITORY)) {
				return true;
			}
			return false;
		}
	}

} //HomeImpl
