/*
 * Implements the EMF model object for a struct definition. It builds on TypedefDefImpl, can hold
 * nested StructContained elements, and can sit inside a repository, exception, union, module,
 * struct, interface or home. Each of those seven owners has its own containment feature, but only
 * one can be live at a time, because every getter compares the single inherited
 * eContainerFeatureID. Each setter keeps both ends of the link in step: it removes this object
 * from its old owner, asks the new owner's eInverseAdd to list it, records the new container, and
 * then dispatches all the collected notifications at once. Nested children live in the lazily
 * built structContents list, which also feeds the derived contents union. Lookups and member,
 * enum, struct and union queries are handed to helper classes, and the reflective eGet, eSet,
 * eUnset and eIsSet overrides route feature ids to the typed methods here.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.Container;
import com.quavivex.idt.idlmm.EnumContainer;
import com.quavivex.idt.idlmm.EnumDef;
import com.quavivex.idt.idlmm.ExceptionContained;
import com.quavivex.idt.idlmm.ExceptionDef;
import com.quavivex.idt.idlmm.HomeContained;
import com.quavivex.idt.idlmm.HomeDef;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.IdlmmPackage;
import com.quavivex.idt.idlmm.InterfaceContained;
import com.quavivex.idt.idlmm.InterfaceDef;
import com.quavivex.idt.idlmm.ModuleContained;
import com.quavivex.idt.idlmm.ModuleDef;
import com.quavivex.idt.idlmm.Repository;
import com.quavivex.idt.idlmm.RepositoryContained;
import com.quavivex.idt.idlmm.StructContained;
import com.quavivex.idt.idlmm.StructContainer;
import com.quavivex.idt.idlmm.StructDef;
import com.quavivex.idt.idlmm.StructMember;
import com.quavivex.idt.idlmm.UnionContained;
import com.quavivex.idt.idlmm.UnionContainer;
import com.quavivex.idt.idlmm.UnionDef;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.common.util.DerivedUnionEObjectEList;

/**
 * Any feature id that the switch statements below do not match is passed up to TypedefDefImpl. A
 * new feature therefore has to be added to every reflective method that should see it.
 */
public class StructDefImpl extends TypedefDefImpl implements StructDef {
	/**
	 * Stays null until getStructContents first runs. eIsSet reads this field directly so that a
	 * simple check does not create an empty list.
	 */
	protected EList<StructContained> structContents;

	/**
	 * Protected, so only subclasses or code in this package can create an instance.
	 */
	protected StructDefImpl() {
		super();
	}

	/**
	 * The metaclass returned here is what EMF reflection uses to resolve this object's feature
	 * ids.
	 */
	@Override
	protected EClass eStaticClass() {
		return IdlmmPackage.Literals.STRUCT_DEF;
	}

	/**
	 * Built on first access and then reused, so every caller shares one live list.
	 */
	public EList<StructContained> getStructContents() {
		if (structContents == null) {
			// A containment list with an inverse. Adding an element stores this struct as that
			// element's containing struct (STRUCT_CONTAINED__CONTAINING_STRUCT), and removing it
			// clears that link, so the two ends cannot drift apart.
			structContents = new EObjectContainmentWithInverseEList<StructContained>(
					StructContained.class, this,
					IdlmmPackage.STRUCT_DEF__STRUCT_CONTENTS, IdlmmPackage.STRUCT_CONTAINED__CONTAINING_STRUCT);
		}
		return structContents;
	}

	/**
	 * A new derived-union view is built on every call, assembled from the features listed in
	 * CONTENTS_ESUBSETS. Only structContents is listed there, so the view shows exactly the nested
	 * struct contents.
	 */
	public EList<Contained> getContents() {
		return new DerivedUnionEObjectEList<Contained>(Contained.class, this,
				IdlmmPackage.STRUCT_DEF__CONTENTS, CONTENTS_ESUBSETS);
	}

	// Feature ids whose values make up the derived "contents" union
	protected static final int[] CONTENTS_ESUBSETS = new int[] { IdlmmPackage.STRUCT_DEF__STRUCT_CONTENTS };

	/**
	 * If the stored container is only a proxy, it is resolved before being returned.
	 * basicGetContainer, by contrast, hands back the unresolved object.
	 */
	@Override
	public Container getContainer() {
		Container container = basicGetContainer();
		return container != null && container.eIsProxy() ? (Container) eResolveProxy((InternalEObject) container)
				: container;
	}

	/**
	 * Returns whichever containing feature is currently set, checking repository, exception,
	 * union, module, struct, interface and then home. Each getter returns null unless
	 * eContainerFeatureID names its own feature, so at most one of them can match and the order
	 * does not change the result.
	 */
	@Override
	public Container basicGetContainer() {
		Repository containingRepository = getContainingRepository();
		if (containingRepository != null)
			return containingRepository;
		ExceptionDef containingException = getContainingException();
		if (containingException != null)
			return containingException;
		UnionDef containingUnion = getContainingUnion();
		if (containingUnion != null)
			return containingUnion;
		ModuleDef containingModule = getContainingModule();
		if (containingModule != null)
			return containingModule;
		StructDef containingStruct = getContainingStruct();
		if (containingStruct != null)
			return containingStruct;
		InterfaceDef containingInterface = getContainingInterface();
		if (containingInterface != null)
			return containingInterface;
		HomeDef containingHome = getContainingHome();
		if (containingHome != null)
			return containingHome;
		// Reached when this object is not held by any of the seven features above, for example
		// when it has no container or is held through a feature that the superclass handles.
		return super.basicGetContainer();
	}

	/**
	 * Name lookup is delegated to ContainerExt, with this struct passed as the scope.
	 */
	public Contained lookup(String name) {
		return ContainerExt.lookup(this, name);
	}

	/**
	 * The result comes entirely from ContainerExt. This class adds nothing of its own.
	 */
	@Override
	public EList<IRObject> getPrerequisites() {
		return ContainerExt.getPrerequisites(this);
	}

	/**
	 * Same delegation as the single-argument lookup, with the two scope flags passed through
	 * unchanged.
	 */
	public Contained lookup(String name, boolean includeInheritedScope,
			boolean includeParentScopes) {
		return ContainerExt.lookup(this, name, includeInheritedScope, includeParentScopes);
	}

	/**
	 * Assigning a container goes through ContainedExt, not through the typed setContainingX
	 * methods of this class.
	 */
	@Override
	public void setContainer(Container container) {
		ContainedExt.setContainer(this, container);
	}

	/**
	 * Returns null whenever this object is held through any other feature, even if a container
	 * exists.
	 */
	public Repository getContainingRepository() {
		if (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY)
			return null;
		return (Repository) eContainer();
	}

	/**
	 * Only updates this object's container pointer and feature id and adds the change to msgs. The
	 * repository's content list is left untouched, so callers must update that list themselves or
	 * be the list doing the adding.
	 */
	public NotificationChain basicSetContainingRepository(
			Repository newContainingRepository, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingRepository,
				IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY,
				msgs);
		return msgs;
	}

	/**
	 * Moves this struct into a repository, or removes it from its current owner when given null.
	 */
	public void setContainingRepository(Repository newContainingRepository) {
		// Does real work when the target differs from the current container, or when it is the
		// same object but held through a different feature. Re-setting the same repository only
		// fires a SET notification whose old and new values are equal.
		if (newContainingRepository != eInternalContainer()
				|| (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY && newContainingRepository != null)) {
			// Refuses to place this struct under one of its own descendants. That would make a
			// containment cycle, so it throws IllegalArgumentException before anything changes.
			if (EcoreUtil.isAncestor(this, newContainingRepository))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching first lets the old owner drop this object from its content list, whichever
			// of the seven features currently holds it.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// The repository's eInverseAdd puts this object into its
			// REPOSITORY__REPOSITORY_CONTENTS list. The pointer on this side is set only in the
			// next step.
			if (newContainingRepository != null)
				msgs = ((InternalEObject) newContainingRepository)
						.eInverseAdd(
								this,
								IdlmmPackage.REPOSITORY__REPOSITORY_CONTENTS,
								Repository.class, msgs);
			// The container pointer and feature id are written last, after both lists have been
			// updated.
			msgs = basicSetContainingRepository(newContainingRepository, msgs);
			// All notifications from the removal, the add and the set are sent together, so
			// listeners never observe a half-moved state.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY,
					newContainingRepository, newContainingRepository));
	}

	/**
	 * Non-null only while eContainerFeatureID is STRUCT_DEF__CONTAINING_EXCEPTION.
	 */
	public ExceptionDef getContainingException() {
		if (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION)
			return null;
		return (ExceptionDef) eContainer();
	}

	public NotificationChain basicSetContainingException(
			ExceptionDef newContainingException, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingException,
				IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION,
				msgs);
		return msgs;
	}

	/**
	 * Same sequence as setContainingRepository, except that the new owner lists this object under
	 * EXCEPTION_DEF__EXCEPTION_CONTENTS.
	 */
	public void setContainingException(ExceptionDef newContainingException) {
		if (newContainingException != eInternalContainer()
				|| (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION && newContainingException != null)) {
			if (EcoreUtil.isAncestor(this, newContainingException))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingException != null)
				msgs = ((InternalEObject) newContainingException)
						.eInverseAdd(
								this,
								IdlmmPackage.EXCEPTION_DEF__EXCEPTION_CONTENTS,
								ExceptionDef.class, msgs);
			msgs = basicSetContainingException(newContainingException, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION,
					newContainingException, newContainingException));
	}

	/**
	 * Non-null only while this struct is held through the union containment feature.
	 */
	public UnionDef getContainingUnion() {
		if (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_UNION)
			return null;
		return (UnionDef) eContainer();
	}

	public NotificationChain basicSetContainingUnion(
			UnionDef newContainingUnion, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingUnion,
				IdlmmPackage.STRUCT_DEF__CONTAINING_UNION, msgs);
		return msgs;
	}

	/**
	 * Same move sequence as the other setters, with the inverse side being
	 * UNION_DEF__UNION_CONTENTS on the new union.
	 */
	public void setContainingUnion(UnionDef newContainingUnion) {
		if (newContainingUnion != eInternalContainer()
				|| (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_UNION && newContainingUnion != null)) {
			if (EcoreUtil.isAncestor(this, newContainingUnion))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingUnion != null)
				msgs = ((InternalEObject) newContainingUnion).eInverseAdd(this,
						IdlmmPackage.UNION_DEF__UNION_CONTENTS,
						UnionDef.class, msgs);
			msgs = basicSetContainingUnion(newContainingUnion, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					IdlmmPackage.STRUCT_DEF__CONTAINING_UNION,
					newContainingUnion, newContainingUnion));
	}

	/**
	 * Non-null only while eContainerFeatureID is STRUCT_DEF__CONTAINING_MODULE.
	 */
	public ModuleDef getContainingModule() {
		if (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE)
			return null;
		return (ModuleDef) eContainer();
	}

	public NotificationChain basicSetContainingModule(
			ModuleDef newContainingModule, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingModule,
				IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE, msgs);
		return msgs;
	}

	/**
	 * Same move sequence, with the module's MODULE_DEF__MODULE_CONTENTS as the inverse side.
	 * Calling setContainingModule(null) detaches the struct and leaves it without a container.
	 */
	public void setContainingModule(ModuleDef newContainingModule) {
		if (newContainingModule != eInternalContainer()
				|| (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE && newContainingModule != null)) {
			if (EcoreUtil.isAncestor(this, newContainingModule))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingModule != null)
				msgs = ((InternalEObject) newContainingModule)
						.eInverseAdd(
								this,
								IdlmmPackage.MODULE_DEF__MODULE_CONTENTS,
								ModuleDef.class, msgs);
			msgs = basicSetContainingModule(newContainingModule, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE,
					newContainingModule, newContainingModule));
	}

	/**
	 * Non-null only when this struct is nested directly in another struct.
	 */
	public StructDef getContainingStruct() {
		if (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT)
			return null;
		return (StructDef) eContainer();
	}

	public NotificationChain basicSetContainingStruct(
			StructDef newContainingStruct, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingStruct,
				IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT, msgs);
		return msgs;
	}

	/**
	 * For example, moving a struct from module M into struct S works like this. S differs from M,
	 * so the branch runs. The struct is removed from M's contents. S.eInverseAdd then reaches the
	 * STRUCT_DEF__STRUCT_CONTENTS case below, which basicAdds it to S's structContents. Finally
	 * the container is recorded, after which getContainingModule returns null.
	 */
	public void setContainingStruct(StructDef newContainingStruct) {
		if (newContainingStruct != eInternalContainer()
				|| (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT && newContainingStruct != null)) {
			// For example, if S is already nested inside this struct, isAncestor(this, S) is true,
			// so the call throws rather than creating a loop.
			if (EcoreUtil.isAncestor(this, newContainingStruct))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingStruct != null)
				msgs = ((InternalEObject) newContainingStruct)
						.eInverseAdd(
								this,
								IdlmmPackage.STRUCT_DEF__STRUCT_CONTENTS,
								StructDef.class, msgs);
			msgs = basicSetContainingStruct(newContainingStruct, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT,
					newContainingStruct, newContainingStruct));
	}

	/**
	 * Non-null only while this struct is held through the interface containment feature.
	 */
	public InterfaceDef getContainingInterface() {
		if (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE)
			return null;
		return (InterfaceDef) eContainer();
	}

	public NotificationChain basicSetContainingInterface(
			InterfaceDef newContainingInterface, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newContainingInterface,
				IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE,
				msgs);
		return msgs;
	}

	/**
	 * Same move sequence, with INTERFACE_DEF__INTERFACE_CONTENTS as the inverse side on the new
	 * interface.
	 */
	public void setContainingInterface(InterfaceDef newContainingInterface) {
		if (newContainingInterface != eInternalContainer()
				|| (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE && newContainingInterface != null)) {
			if (EcoreUtil.isAncestor(this, newContainingInterface))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingInterface != null)
				msgs = ((InternalEObject) newContainingInterface).eInverseAdd(
						this, IdlmmPackage.INTERFACE_DEF__INTERFACE_CONTENTS,
						InterfaceDef.class, msgs);
			msgs = basicSetContainingInterface(newContainingInterface, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE,
					newContainingInterface, newContainingInterface));
	}

	/**
	 * Member lookup by name is answered by StructDefExt.
	 */
	public StructMember getMember(String name) {
		return StructDefExt.getMember(this, name);
	}

	/**
	 * The member list is produced by StructDefExt on each call. This object stores no members
	 * field of its own.
	 */
	public EList<StructMember> getMembers() {
		return StructDefExt.getMembers(this);
	}

	/**
	 * This getter and the five after it delegate to StructDefExt and store nothing here. eGet and
	 * eIsSet therefore compute them fresh on every call.
	 */
	public EList<EnumDef> getEnums() {
		return StructDefExt.getEnums(this);
	}

	public EList<EnumDef> getAllEnums() {
		return StructDefExt.getAllEnums(this);
	}

	public EList<StructDef> getStructs() {
		return StructDefExt.getStructs(this);
	}

	public EList<StructDef> getAllStructs() {
		return StructDefExt.getAllStructs(this);
	}

	public EList<UnionDef> getUnions() {
		return StructDefExt.getUnions(this);
	}

	public EList<UnionDef> getAllUnions() {
		return StructDefExt.getAllUnions(this);
	}

	/**
	 * Non-null only while eContainerFeatureID is STRUCT_DEF__CONTAINING_HOME.
	 */
	public HomeDef getContainingHome() {
		if (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_HOME)
			return null;
		return (HomeDef) eContainer();
	}

	public NotificationChain basicSetContainingHome(
			HomeDef newContainingHome, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingHome,
				IdlmmPackage.STRUCT_DEF__CONTAINING_HOME, msgs);
		return msgs;
	}

	/**
	 * Same move sequence, with HOME_DEF__HOME_CONTENTS as the inverse side on the new home.
	 */
	public void setContainingHome(HomeDef newContainingHome) {
		if (newContainingHome != eInternalContainer()
				|| (eContainerFeatureID != IdlmmPackage.STRUCT_DEF__CONTAINING_HOME && newContainingHome != null)) {
			if (EcoreUtil.isAncestor(this, newContainingHome))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingHome != null)
				msgs = ((InternalEObject) newContainingHome).eInverseAdd(this,
						IdlmmPackage.HOME_DEF__HOME_CONTENTS, HomeDef.class,
						msgs);
			msgs = basicSetContainingHome(newContainingHome, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					IdlmmPackage.STRUCT_DEF__CONTAINING_HOME,
					newContainingHome, newContainingHome));
	}

	/**
	 * Called by the opposite end of a bidirectional link after that end has already changed
	 * itself. This side records the link without calling back, so the two ends do not loop.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY:
			// A containment can have only one owner. The current owner is therefore told to drop
			// this object before the new container is recorded.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingRepository((Repository) otherEnd, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingException((ExceptionDef) otherEnd, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_UNION:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingUnion((UnionDef) otherEnd, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingModule((ModuleDef) otherEnd, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingStruct((StructDef) otherEnd, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingInterface((InterfaceDef) otherEnd, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_HOME:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingHome((HomeDef) otherEnd, msgs);
		// The child's own containing-struct pointer is set by the child. Here the child is only
		// appended to the list, and basicAdd does not call back into the child.
		case IdlmmPackage.STRUCT_DEF__STRUCT_CONTENTS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getStructContents())
					.basicAdd(otherEnd, msgs);
		}
		// Any feature id not matched above belongs to the superclass.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * The opposite end has already dropped this object, so only this side's pointer or list entry
	 * is cleared, without any further inverse call.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY:
			return basicSetContainingRepository(null, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION:
			return basicSetContainingException(null, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_UNION:
			return basicSetContainingUnion(null, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE:
			return basicSetContainingModule(null, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT:
			return basicSetContainingStruct(null, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE:
			return basicSetContainingInterface(null, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_HOME:
			return basicSetContainingHome(null, msgs);
		// basicRemove takes the child out of structContents without touching the child's pointer,
		// which the caller is already clearing.
		case IdlmmPackage.STRUCT_DEF__STRUCT_CONTENTS:
			return ((InternalEList<?>) getStructContents()).basicRemove(
					otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Picks the matching content list on the current owner from the feature that holds this
	 * object, and asks the owner to remove it from that list. This is the step that
	 * eBasicRemoveFromContainer relies on during a move.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch (eContainerFeatureID) {
		case IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY:
			return eInternalContainer().eInverseRemove(this,
					IdlmmPackage.REPOSITORY__REPOSITORY_CONTENTS,
					Repository.class, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION:
			return eInternalContainer().eInverseRemove(this,
					IdlmmPackage.EXCEPTION_DEF__EXCEPTION_CONTENTS,
					ExceptionDef.class, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_UNION:
			return eInternalContainer().eInverseRemove(this,
					IdlmmPackage.UNION_DEF__UNION_CONTENTS,
					UnionDef.class, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE:
			return eInternalContainer().eInverseRemove(this,
					IdlmmPackage.MODULE_DEF__MODULE_CONTENTS,
					ModuleDef.class, msgs);
		// When this struct is nested in another struct, the parent's eInverseRemove takes it out
		// of structContents through the STRUCT_DEF__STRUCT_CONTENTS case above.
		case IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT:
			return eInternalContainer().eInverseRemove(this,
					IdlmmPackage.STRUCT_DEF__STRUCT_CONTENTS,
					StructDef.class, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE:
			return eInternalContainer().eInverseRemove(this,
					IdlmmPackage.INTERFACE_DEF__INTERFACE_CONTENTS,
					InterfaceDef.class, msgs);
		case IdlmmPackage.STRUCT_DEF__CONTAINING_HOME:
			return eInternalContainer().eInverseRemove(this,
					IdlmmPackage.HOME_DEF__HOME_CONTENTS,
					HomeDef.class, msgs);
		}
		// Containers held through features that this class does not know are left to the
		// superclass.
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * For the features listed here, the resolve and coreType flags have no effect; each case
	 * simply returns the typed getter's value.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		// Each read builds a new derived-union list, so callers comparing by identity will not see
		// the same object twice.
		case IdlmmPackage.STRUCT_DEF__CONTENTS:
			return getContents();
		case IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY:
			return getContainingRepository();
		case IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION:
			return getContainingException();
		case IdlmmPackage.STRUCT_DEF__CONTAINING_UNION:
			return getContainingUnion();
		case IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE:
			return getContainingModule();
		case IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT:
			return getContainingStruct();
		case IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE:
			return getContainingInterface();
		case IdlmmPackage.STRUCT_DEF__STRUCTS:
			return getStructs();
		case IdlmmPackage.STRUCT_DEF__ALL_STRUCTS:
			return getAllStructs();
		case IdlmmPackage.STRUCT_DEF__ENUMS:
			return getEnums();
		case IdlmmPackage.STRUCT_DEF__ALL_ENUMS:
			return getAllEnums();
		case IdlmmPackage.STRUCT_DEF__UNIONS:
			return getUnions();
		case IdlmmPackage.STRUCT_DEF__ALL_UNIONS:
			return getAllUnions();
		case IdlmmPackage.STRUCT_DEF__CONTAINING_HOME:
			return getContainingHome();
		case IdlmmPackage.STRUCT_DEF__STRUCT_CONTENTS:
			return getStructContents();
		case IdlmmPackage.STRUCT_DEF__MEMBERS:
			return getMembers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Writes to a container feature go through the full setters, so setting one container detaches
	 * this struct from any other. The unchecked cast means a value of the wrong type fails with
	 * ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY:
			setContainingRepository((Repository) newValue);
			return;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION:
			setContainingException((ExceptionDef) newValue);
			return;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_UNION:
			setContainingUnion((UnionDef) newValue);
			return;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE:
			setContainingModule((ModuleDef) newValue);
			return;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT:
			setContainingStruct((StructDef) newValue);
			return;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE:
			setContainingInterface((InterfaceDef) newValue);
			return;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_HOME:
			setContainingHome((HomeDef) newValue);
			return;
		// Clearing first detaches every current child; addAll then adopts the new ones. Children
		// listed again are removed and re-added in their new order.
		case IdlmmPackage.STRUCT_DEF__STRUCT_CONTENTS:
			getStructContents().clear();
			getStructContents().addAll(
					(Collection<? extends StructContained>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting a container feature calls its setter with null, which removes this struct from
	 * that owner.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY:
			setContainingRepository((Repository) null);
			return;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION:
			setContainingException((ExceptionDef) null);
			return;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_UNION:
			setContainingUnion((UnionDef) null);
			return;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE:
			setContainingModule((ModuleDef) null);
			return;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT:
			setContainingStruct((StructDef) null);
			return;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE:
			setContainingInterface((InterfaceDef) null);
			return;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_HOME:
			setContainingHome((HomeDef) null);
			return;
		// Clearing the list removes each child and clears its containing-struct link through the
		// inverse list.
		case IdlmmPackage.STRUCT_DEF__STRUCT_CONTENTS:
			getStructContents().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A container feature counts as set when its getter is non-null. A derived list counts as set
	 * when it is non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case IdlmmPackage.STRUCT_DEF__CONTENTS:
			return isSetContents();
		case IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY:
			return getContainingRepository() != null;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION:
			return getContainingException() != null;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_UNION:
			return getContainingUnion() != null;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE:
			return getContainingModule() != null;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT:
			return getContainingStruct() != null;
		case IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE:
			return getContainingInterface() != null;
		// These checks run the StructDefExt queries each time, so their cost is that of building
		// the full list.
		case IdlmmPackage.STRUCT_DEF__STRUCTS:
			return !getStructs().isEmpty();
		case IdlmmPackage.STRUCT_DEF__ALL_STRUCTS:
			return !getAllStructs().isEmpty();
		case IdlmmPackage.STRUCT_DEF__ENUMS:
			return !getEnums().isEmpty();
		case IdlmmPackage.STRUCT_DEF__ALL_ENUMS:
			return !getAllEnums().isEmpty();
		case IdlmmPackage.STRUCT_DEF__UNIONS:
			return !getUnions().isEmpty();
		case IdlmmPackage.STRUCT_DEF__ALL_UNIONS:
			return !getAllUnions().isEmpty();
		case IdlmmPackage.STRUCT_DEF__CONTAINING_HOME:
			return getContainingHome() != null;
		case IdlmmPackage.STRUCT_DEF__STRUCT_CONTENTS:
			// Reads the field directly, so a list that has never been accessed reports false
			// without being created.
			return structContents != null && !structContents.isEmpty();
		case IdlmmPackage.STRUCT_DEF__MEMBERS:
			return !getMembers().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's feature id to the id the same feature has in one of the implemented
	 * interfaces. For example, STRUCT_DEF__CONTAINING_STRUCT with StructContained gives
	 * STRUCT_CONTAINED__CONTAINING_STRUCT.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// If the interface is one handled here but the feature does not belong to it, the result
		// is -1, and the superclass is not consulted.
		if (baseClass == Container.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.STRUCT_DEF__CONTENTS:
				return IdlmmPackage.CONTAINER__CONTENTS;
			default:
				return -1;
			}
		}
		if (baseClass == RepositoryContained.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY:
				return IdlmmPackage.REPOSITORY_CONTAINED__CONTAINING_REPOSITORY;
			default:
				return -1;
			}
		}
		if (baseClass == ExceptionContained.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION:
				return IdlmmPackage.EXCEPTION_CONTAINED__CONTAINING_EXCEPTION;
			default:
				return -1;
			}
		}
		if (baseClass == UnionContained.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.STRUCT_DEF__CONTAINING_UNION:
				return IdlmmPackage.UNION_CONTAINED__CONTAINING_UNION;
			default:
				return -1;
			}
		}
		if (baseClass == ModuleContained.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE:
				return IdlmmPackage.MODULE_CONTAINED__CONTAINING_MODULE;
			default:
				return -1;
			}
		}
		if (baseClass == StructContained.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT:
				return IdlmmPackage.STRUCT_CONTAINED__CONTAINING_STRUCT;
			default:
				return -1;
			}
		}
		if (baseClass == InterfaceContained.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE:
				return IdlmmPackage.INTERFACE_CONTAINED__CONTAINING_INTERFACE;
			default:
				return -1;
			}
		}
		if (baseClass == StructContainer.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.STRUCT_DEF__STRUCTS:
				return IdlmmPackage.STRUCT_CONTAINER__STRUCTS;
			case IdlmmPackage.STRUCT_DEF__ALL_STRUCTS:
				return IdlmmPackage.STRUCT_CONTAINER__ALL_STRUCTS;
			default:
				return -1;
			}
		}
		if (baseClass == EnumContainer.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.STRUCT_DEF__ENUMS:
				return IdlmmPackage.ENUM_CONTAINER__ENUMS;
			case IdlmmPackage.STRUCT_DEF__ALL_ENUMS:
				return IdlmmPackage.ENUM_CONTAINER__ALL_ENUMS;
			default:
				return -1;
			}
		}
		if (baseClass == UnionContainer.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.STRUCT_DEF__UNIONS:
				return IdlmmPackage.UNION_CONTAINER__UNIONS;
			case IdlmmPackage.STRUCT_DEF__ALL_UNIONS:
				return IdlmmPackage.UNION_CONTAINER__ALL_UNIONS;
			default:
				return -1;
			}
		}
		if (baseClass == HomeContained.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.STRUCT_DEF__CONTAINING_HOME:
				return IdlmmPackage.HOME_CONTAINED__CONTAINING_HOME;
			default:
				return -1;
			}
		}
		// Interfaces not named above, such as those handled by TypedefDefImpl, are mapped by the
		// superclass.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * The reverse of eBaseStructuralFeatureID. For example, UNION_CONTAINER__ALL_UNIONS with
	 * UnionContainer gives STRUCT_DEF__ALL_UNIONS, and an unknown id within a handled interface
	 * gives -1.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == Container.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.CONTAINER__CONTENTS:
				return IdlmmPackage.STRUCT_DEF__CONTENTS;
			default:
				return -1;
			}
		}
		if (baseClass == RepositoryContained.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.REPOSITORY_CONTAINED__CONTAINING_REPOSITORY:
				return IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY;
			default:
				return -1;
			}
		}
		if (baseClass == ExceptionContained.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.EXCEPTION_CONTAINED__CONTAINING_EXCEPTION:
				return IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION;
			default:
				return -1;
			}
		}
		if (baseClass == UnionContained.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.UNION_CONTAINED__CONTAINING_UNION:
				return IdlmmPackage.STRUCT_DEF__CONTAINING_UNION;
			default:
				return -1;
			}
		}
		if (baseClass == ModuleContained.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.MODULE_CONTAINED__CONTAINING_MODULE:
				return IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE;
			default:
				return -1;
			}
		}
		if (baseClass == StructContained.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.STRUCT_CONTAINED__CONTAINING_STRUCT:
				return IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT;
			default:
				return -1;
			}
		}
		if (baseClass == InterfaceContained.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.INTERFACE_CONTAINED__CONTAINING_INTERFACE:
				return IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE;
			default:
				return -1;
			}
		}
		if (baseClass == StructContainer.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.STRUCT_CONTAINER__STRUCTS:
				return IdlmmPackage.STRUCT_DEF__STRUCTS;
			case IdlmmPackage.STRUCT_CONTAINER__ALL_STRUCTS:
				return IdlmmPackage.STRUCT_DEF__ALL_STRUCTS;
			default:
				return -1;
			}
		}
		if (baseClass == EnumContainer.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.ENUM_CONTAINER__ENUMS:
				return IdlmmPackage.STRUCT_DEF__ENUMS;
			case IdlmmPackage.ENUM_CONTAINER__ALL_ENUMS:
				return IdlmmPackage.STRUCT_DEF__ALL_ENUMS;
			default:
				return -1;
			}
		}
		if (baseClass == UnionContainer.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.UNION_CONTAINER__UNIONS:
				return IdlmmPackage.STRUCT_DEF__UNIONS;
			case IdlmmPackage.UNION_CONTAINER__ALL_UNIONS:
				return IdlmmPackage.STRUCT_DEF__ALL_UNIONS;
			default:
				return -1;
			}
		}
		if (baseClass == HomeContained.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.HOME_CONTAINED__CONTAINING_HOME:
				return IdlmmPackage.STRUCT_DEF__CONTAINING_HOME;
			default:
				return -1;
			}
		}
		// Interfaces not handled here fall through to the superclass mapping.
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * contents is a union of structContents alone, so it counts as set exactly when structContents
	 * is non-empty.
	 */
	public boolean isSetContents() {
		return eIsSet(IdlmmPackage.STRUCT_DEF__STRUCT_CONTENTS);
	}

	/**
	 * True if the superclass reports a container, or if any one of the seven containing features
	 * here is set.
	 */
	@Override
	public boolean isSetContainer() {
		if (super.isSetContainer())
			return true;
		if (eIsSet(IdlmmPackage.STRUCT_DEF__CONTAINING_REPOSITORY))
			return true;
		if (eIsSet(IdlmmPackage.STRUCT_DEF__CONTAINING_EXCEPTION))
			return true;
		if (eIsSet(IdlmmPackage.STRUCT_DEF__CONTAINING_UNION))
			return true;
		if (eIsSet(IdlmmPackage.STRUCT_DEF__CONTAINING_MODULE))
			return true;
		if (eIsSet(IdlmmPackage.STRUCT_DEF__CONTAINING_STRUCT))
			return true;
		if (eIsSet(IdlmmPackage.STRUCT_DEF__CONTAINING_INTERFACE))
			return true;
		if (eIsSet(IdlmmPackage.STRUCT_DEF__CONTAINING_HOME))
			return true;
		return false;
	}
}
