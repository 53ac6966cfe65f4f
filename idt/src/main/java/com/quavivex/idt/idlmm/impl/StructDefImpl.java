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
 * EMF implementation of an IDL struct definition. It owns its nested definitions through
 * structContents (feature 24) and can sit in exactly one of seven container kinds, each with its
 * own container feature id (11 to 16 and 23). The feature ids used in this class must stay in step
 * with IdlmmPackage.
 */
public class StructDefImpl extends TypedefDefImpl implements StructDef {
	/**
	 * Created lazily by getStructContents, so it stays null until first read or write; eIsSet
	 * relies on that.
	 */
	protected EList<StructContained> structContents;

	protected StructDefImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IdlmmPackage.Literals.STRUCT_DEF;
	}

	/**
	 * Containment list with an inverse. Adding a child sets the child's container through its
	 * feature 10, which is the id StructContained uses for its containing struct (see
	 * eBaseStructuralFeatureID, where 15 maps to 10). Removing a child clears that container
	 * again.
	 */
	public EList<StructContained> getStructContents() {
		if (structContents == null) {
			structContents = new EObjectContainmentWithInverseEList<StructContained>(
					StructContained.class, this,
					24, 10);
		}
		return structContents;
	}

	/**
	 * Builds a new read-only union view on every call instead of caching one. With
	 * CONTENTS_ESUBSETS = { 24 }, contents always equals structContents.
	 */
	public EList<Contained> getContents() {
		return new DerivedUnionEObjectEList<Contained>(Contained.class, this,
				10, CONTENTS_ESUBSETS);
	}

	// Feature ids whose values make up the derived "contents" union
	protected static final int[] CONTENTS_ESUBSETS = new int[] { 24 };

	/**
	 * A proxy container is resolved here only. basicGetContainer returns it unresolved.
	 */
	@Override
	public Container getContainer() {
		Container container = basicGetContainer();
		return container != null && container.eIsProxy() ? (Container) eResolveProxy((InternalEObject) container)
				: container;
	}

	/**
	 * Each getter below returns non-null only when eContainerFeatureID equals its own id, so at
	 * most one matches and the order of checks does not change the result. When none matches, the
	 * superclass decides.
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
		return super.basicGetContainer();
	}

	public Contained lookup(String name) {
		return ContainerExt.lookup(this, name);
	}

	@Override
	public EList<IRObject> getPrerequisites() {
		return ContainerExt.getPrerequisites(this);
	}

	public Contained lookup(String name, boolean includeInheritedScope,
			boolean includeParentScopes) {
		return ContainerExt.lookup(this, name, includeInheritedScope, includeParentScopes);
	}

	@Override
	public void setContainer(Container container) {
		ContainedExt.setContainer(this, container);
	}

	/**
	 * Returns null whenever this object is held through any other feature, even if it does have a
	 * container.
	 */
	public Repository getContainingRepository() {
		if (eContainerFeatureID != 11)
			return null;
		return (Repository) eContainer();
	}

	public NotificationChain basicSetContainingRepository(
			Repository newContainingRepository, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingRepository,
				11,
				msgs);
		return msgs;
	}

	/**
	 * Runs the full move only when the target differs from the current container, or is the same
	 * object holding this through another feature. Otherwise it sends just a SET notification with
	 * equal old and new values.
	 */
	public void setContainingRepository(Repository newContainingRepository) {
		if (newContainingRepository != eInternalContainer()
				|| (eContainerFeatureID != 11 && newContainingRepository != null)) {
			// Rejects a move into this object itself or into one of its own descendants, which
			// would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newContainingRepository))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching from the old container comes first, so the object is never listed in two
			// containers at once.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// Adds this to the repository's list feature 4. That feature's inverse add calls back
			// into eInverseAdd with id 11, which is why basicSet is also called directly below.
			if (newContainingRepository != null)
				msgs = ((InternalEObject) newContainingRepository)
						.eInverseAdd(
								this,
								4,
								Repository.class, msgs);
			// All notifications collected during the move are dispatched together, after the
			// object is fully moved.
			msgs = basicSetContainingRepository(newContainingRepository, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					11,
					newContainingRepository, newContainingRepository));
	}

	public ExceptionDef getContainingException() {
		if (eContainerFeatureID != 12)
			return null;
		return (ExceptionDef) eContainer();
	}

	public NotificationChain basicSetContainingException(
			ExceptionDef newContainingException, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingException,
				12,
				msgs);
		return msgs;
	}

	/**
	 * Same steps as setContainingRepository, with container feature 12 and ExceptionDef list
	 * feature 21.
	 */
	public void setContainingException(ExceptionDef newContainingException) {
		if (newContainingException != eInternalContainer()
				|| (eContainerFeatureID != 12 && newContainingException != null)) {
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
								21,
								ExceptionDef.class, msgs);
			msgs = basicSetContainingException(newContainingException, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					12,
					newContainingException, newContainingException));
	}

	public UnionDef getContainingUnion() {
		if (eContainerFeatureID != 13)
			return null;
		return (UnionDef) eContainer();
	}

	public NotificationChain basicSetContainingUnion(
			UnionDef newContainingUnion, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingUnion,
				13, msgs);
		return msgs;
	}

	/**
	 * Same steps, with container feature 13 and UnionDef list feature 27.
	 */
	public void setContainingUnion(UnionDef newContainingUnion) {
		if (newContainingUnion != eInternalContainer()
				|| (eContainerFeatureID != 13 && newContainingUnion != null)) {
			if (EcoreUtil.isAncestor(this, newContainingUnion))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingUnion != null)
				msgs = ((InternalEObject) newContainingUnion).eInverseAdd(this,
						27,
						UnionDef.class, msgs);
			msgs = basicSetContainingUnion(newContainingUnion, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					13,
					newContainingUnion, newContainingUnion));
	}

	public ModuleDef getContainingModule() {
		if (eContainerFeatureID != 14)
			return null;
		return (ModuleDef) eContainer();
	}

	public NotificationChain basicSetContainingModule(
			ModuleDef newContainingModule, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingModule,
				14, msgs);
		return msgs;
	}

	/**
	 * Same steps, with container feature 14 and ModuleDef list feature 27. ModuleDef and UnionDef
	 * happen to use the same number for different classes.
	 */
	public void setContainingModule(ModuleDef newContainingModule) {
		if (newContainingModule != eInternalContainer()
				|| (eContainerFeatureID != 14 && newContainingModule != null)) {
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
								27,
								ModuleDef.class, msgs);
			msgs = basicSetContainingModule(newContainingModule, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					14,
					newContainingModule, newContainingModule));
	}

	public StructDef getContainingStruct() {
		if (eContainerFeatureID != 15)
			return null;
		return (StructDef) eContainer();
	}

	public NotificationChain basicSetContainingStruct(
			StructDef newContainingStruct, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingStruct,
				15, msgs);
		return msgs;
	}

	/**
	 * Same steps, with container feature 15. The inverse id 24 is StructDef's structContents, so a
	 * nested struct appears in its parent's structContents list.
	 */
	public void setContainingStruct(StructDef newContainingStruct) {
		if (newContainingStruct != eInternalContainer()
				|| (eContainerFeatureID != 15 && newContainingStruct != null)) {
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
								24,
								StructDef.class, msgs);
			msgs = basicSetContainingStruct(newContainingStruct, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					15,
					newContainingStruct, newContainingStruct));
	}

	public InterfaceDef getContainingInterface() {
		if (eContainerFeatureID != 16)
			return null;
		return (InterfaceDef) eContainer();
	}

	public NotificationChain basicSetContainingInterface(
			InterfaceDef newContainingInterface, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newContainingInterface,
				16,
				msgs);
		return msgs;
	}

	/**
	 * Same steps, with container feature 16 and InterfaceDef list feature 32.
	 */
	public void setContainingInterface(InterfaceDef newContainingInterface) {
		if (newContainingInterface != eInternalContainer()
				|| (eContainerFeatureID != 16 && newContainingInterface != null)) {
			if (EcoreUtil.isAncestor(this, newContainingInterface))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingInterface != null)
				msgs = ((InternalEObject) newContainingInterface).eInverseAdd(
						this, 32,
						InterfaceDef.class, msgs);
			msgs = basicSetContainingInterface(newContainingInterface, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					16,
					newContainingInterface, newContainingInterface));
	}

	public StructMember getMember(String name) {
		return StructDefExt.getMember(this, name);
	}

	public EList<StructMember> getMembers() {
		return StructDefExt.getMembers(this);
	}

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

	public HomeDef getContainingHome() {
		if (eContainerFeatureID != 23)
			return null;
		return (HomeDef) eContainer();
	}

	public NotificationChain basicSetContainingHome(
			HomeDef newContainingHome, NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newContainingHome,
				23, msgs);
		return msgs;
	}

	/**
	 * Same steps, with container feature 23 and HomeDef list feature 37.
	 */
	public void setContainingHome(HomeDef newContainingHome) {
		if (newContainingHome != eInternalContainer()
				|| (eContainerFeatureID != 23 && newContainingHome != null)) {
			if (EcoreUtil.isAncestor(this, newContainingHome))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingHome != null)
				msgs = ((InternalEObject) newContainingHome).eInverseAdd(this,
						37, HomeDef.class,
						msgs);
			msgs = basicSetContainingHome(newContainingHome, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					23,
					newContainingHome, newContainingHome));
	}

	/**
	 * Called by the other end of a bidirectional reference after it has already updated itself.
	 * Only this side is updated here, so the call is not sent back.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 11:
			// Detaching from any current container first keeps single containment when a container
			// adds this object directly.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingRepository((Repository) otherEnd, msgs);
		case 12:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingException((ExceptionDef) otherEnd, msgs);
		case 13:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingUnion((UnionDef) otherEnd, msgs);
		case 14:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingModule((ModuleDef) otherEnd, msgs);
		case 15:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingStruct((StructDef) otherEnd, msgs);
		case 16:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingInterface((InterfaceDef) otherEnd, msgs);
		case 23:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetContainingHome((HomeDef) otherEnd, msgs);
		// basicAdd skips the inverse update, because the child already points at this struct.
		case 24:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getStructContents())
					.basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Clears only this side of the link. The other end has already removed its own reference.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 11:
			return basicSetContainingRepository(null, msgs);
		case 12:
			return basicSetContainingException(null, msgs);
		case 13:
			return basicSetContainingUnion(null, msgs);
		case 14:
			return basicSetContainingModule(null, msgs);
		case 15:
			return basicSetContainingStruct(null, msgs);
		case 16:
			return basicSetContainingInterface(null, msgs);
		case 23:
			return basicSetContainingHome(null, msgs);
		case 24:
			return ((InternalEList<?>) getStructContents()).basicRemove(
					otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The (feature id, class) pairs here must match the eInverseAdd calls in the setters.
	 * Otherwise the old container keeps a stale entry when this object moves.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch (eContainerFeatureID) {
		case 11:
			return eInternalContainer().eInverseRemove(this,
					4,
					Repository.class, msgs);
		case 12:
			return eInternalContainer().eInverseRemove(this,
					21,
					ExceptionDef.class, msgs);
		case 13:
			return eInternalContainer().eInverseRemove(this,
					27,
					UnionDef.class, msgs);
		case 14:
			return eInternalContainer().eInverseRemove(this,
					27,
					ModuleDef.class, msgs);
		case 15:
			return eInternalContainer().eInverseRemove(this,
					24,
					StructDef.class, msgs);
		case 16:
			return eInternalContainer().eInverseRemove(this,
					32,
					InterfaceDef.class, msgs);
		case 23:
			return eInternalContainer().eInverseRemove(this,
					37,
					HomeDef.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Features 17 to 22 and 25 are derived and are recomputed by StructDefExt on every read.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 10:
			return getContents();
		case 11:
			return getContainingRepository();
		case 12:
			return getContainingException();
		case 13:
			return getContainingUnion();
		case 14:
			return getContainingModule();
		case 15:
			return getContainingStruct();
		case 16:
			return getContainingInterface();
		case 17:
			return getStructs();
		case 18:
			return getAllStructs();
		case 19:
			return getEnums();
		case 20:
			return getAllEnums();
		case 21:
			return getUnions();
		case 22:
			return getAllUnions();
		case 23:
			return getContainingHome();
		case 24:
			return getStructContents();
		case 25:
			return getMembers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * An unchecked cast. A value of the wrong type fails with ClassCastException inside the
	 * matching case.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 11:
			setContainingRepository((Repository) newValue);
			return;
		case 12:
			setContainingException((ExceptionDef) newValue);
			return;
		case 13:
			setContainingUnion((UnionDef) newValue);
			return;
		case 14:
			setContainingModule((ModuleDef) newValue);
			return;
		case 15:
			setContainingStruct((StructDef) newValue);
			return;
		case 16:
			setContainingInterface((InterfaceDef) newValue);
			return;
		case 23:
			setContainingHome((HomeDef) newValue);
			return;
		case 24:
			// Clearing first detaches every current child, and addAll then attaches the new ones.
			// A child present in both lists is detached and attached again.
			getStructContents().clear();
			getStructContents().addAll(
					(Collection<? extends StructContained>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 11:
			setContainingRepository((Repository) null);
			return;
		case 12:
			setContainingException((ExceptionDef) null);
			return;
		case 13:
			setContainingUnion((UnionDef) null);
			return;
		case 14:
			setContainingModule((ModuleDef) null);
			return;
		case 15:
			setContainingStruct((StructDef) null);
			return;
		case 16:
			setContainingInterface((InterfaceDef) null);
			return;
		case 23:
			setContainingHome((HomeDef) null);
			return;
		case 24:
			getStructContents().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Derived list features count as set when their computed list is non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 10:
			return isSetContents();
		case 11:
			return getContainingRepository() != null;
		case 12:
			return getContainingException() != null;
		case 13:
			return getContainingUnion() != null;
		case 14:
			return getContainingModule() != null;
		case 15:
			return getContainingStruct() != null;
		case 16:
			return getContainingInterface() != null;
		case 17:
			return !getStructs().isEmpty();
		case 18:
			return !getAllStructs().isEmpty();
		case 19:
			return !getEnums().isEmpty();
		case 20:
			return !getAllEnums().isEmpty();
		case 21:
			return !getUnions().isEmpty();
		case 22:
			return !getAllUnions().isEmpty();
		case 23:
			return getContainingHome() != null;
		case 24:
			// Reads the field instead of calling getStructContents, so a query does not create the
			// list.
			return structContents != null && !structContents.isEmpty();
		case 25:
			return !getMembers().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps a feature id of this class to the id the same feature has in the given supertype, or -1
	 * if that supertype does not declare it. Example: 15 with StructContained gives 10, and 19
	 * with EnumContainer gives 4.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == Container.class) {
			switch (derivedFeatureID) {
			case 10:
				return 3;
			default:
				return -1;
			}
		}
		if (baseClass == RepositoryContained.class) {
			switch (derivedFeatureID) {
			case 11:
				return 10;
			default:
				return -1;
			}
		}
		if (baseClass == ExceptionContained.class) {
			switch (derivedFeatureID) {
			case 12:
				return 10;
			default:
				return -1;
			}
		}
		if (baseClass == UnionContained.class) {
			switch (derivedFeatureID) {
			case 13:
				return 10;
			default:
				return -1;
			}
		}
		if (baseClass == ModuleContained.class) {
			switch (derivedFeatureID) {
			case 14:
				return 10;
			default:
				return -1;
			}
		}
		if (baseClass == StructContained.class) {
			switch (derivedFeatureID) {
			case 15:
				return 10;
			default:
				return -1;
			}
		}
		if (baseClass == InterfaceContained.class) {
			switch (derivedFeatureID) {
			case 16:
				return 10;
			default:
				return -1;
			}
		}
		if (baseClass == StructContainer.class) {
			switch (derivedFeatureID) {
			case 17:
				return 4;
			case 18:
				return 5;
			default:
				return -1;
			}
		}
		if (baseClass == EnumContainer.class) {
			switch (derivedFeatureID) {
			case 19:
				return 4;
			case 20:
				return 5;
			default:
				return -1;
			}
		}
		if (baseClass == UnionContainer.class) {
			switch (derivedFeatureID) {
			case 21:
				return 4;
			case 22:
				return 5;
			default:
				return -1;
			}
		}
		if (baseClass == HomeContained.class) {
			switch (derivedFeatureID) {
			case 23:
				return 10;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID. Example: 10 with HomeContained gives 23. Both methods
	 * must change together.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == Container.class) {
			switch (baseFeatureID) {
			case 3:
				return 10;
			default:
				return -1;
			}
		}
		if (baseClass == RepositoryContained.class) {
			switch (baseFeatureID) {
			case 10:
				return 11;
			default:
				return -1;
			}
		}
		if (baseClass == ExceptionContained.class) {
			switch (baseFeatureID) {
			case 10:
				return 12;
			default:
				return -1;
			}
		}
		if (baseClass == UnionContained.class) {
			switch (baseFeatureID) {
			case 10:
				return 13;
			default:
				return -1;
			}
		}
		if (baseClass == ModuleContained.class) {
			switch (baseFeatureID) {
			case 10:
				return 14;
			default:
				return -1;
			}
		}
		if (baseClass == StructContained.class) {
			switch (baseFeatureID) {
			case 10:
				return 15;
			default:
				return -1;
			}
		}
		if (baseClass == InterfaceContained.class) {
			switch (baseFeatureID) {
			case 10:
				return 16;
			default:
				return -1;
			}
		}
		if (baseClass == StructContainer.class) {
			switch (baseFeatureID) {
			case 4:
				return 17;
			case 5:
				return 18;
			default:
				return -1;
			}
		}
		if (baseClass == EnumContainer.class) {
			switch (baseFeatureID) {
			case 4:
				return 19;
			case 5:
				return 20;
			default:
				return -1;
			}
		}
		if (baseClass == UnionContainer.class) {
			switch (baseFeatureID) {
			case 4:
				return 21;
			case 5:
				return 22;
			default:
				return -1;
			}
		}
		if (baseClass == HomeContained.class) {
			switch (baseFeatureID) {
			case 10:
				return 23;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * contents is the derived union of structContents alone, so it is set exactly when feature 24
	 * is set.
	 */
	public boolean isSetContents() {
		return eIsSet(24);
	}

	/**
	 * Set if the superclass sees a container or any of the seven container features is set. At
	 * most one of the seven can be set at a time, because each depends on eContainerFeatureID.
	 */
	@Override
	public boolean isSetContainer() {
		if (super.isSetContainer())
			return true;
		if (eIsSet(11))
			return true;
		if (eIsSet(12))
			return true;
		if (eIsSet(13))
			return true;
		if (eIsSet(14))
			return true;
		if (eIsSet(15))
			return true;
		if (eIsSet(16))
			return true;
		if (eIsSet(23))
			return true;
		return false;
	}
}
