/*
 * Implements the value definition object of an EMF model for IDL. It keeps name, prefix, ID,
 * version and the abstract, custom and truncatable flags in fields, holds base values and
 * supported interfaces as non-containment lists, and owns value contents as a containment list.
 * Members, operations, attributes, initializers, prerequisites and the "all" variants are computed
 * on demand by ValueExt. The object sits in at most one owner at a time, a module or a repository,
 * recorded through the inherited container feature ID; the typed setters, eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainerFeature work together so that both ends of that
 * containment stay in step. The reflective eGet, eSet, eUnset and eIsSet switches route feature
 * IDs to these accessors, and two translation methods map feature IDs between this class and its
 * supertypes.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.AttributeContainer;
import com.quavivex.idt.idlmm.AttributeDef;
import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.Container;
import com.quavivex.idt.idlmm.IDLType;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.IdlmmPackage;
import com.quavivex.idt.idlmm.Initializer;
import com.quavivex.idt.idlmm.Interface;
import com.quavivex.idt.idlmm.ModuleContained;
import com.quavivex.idt.idlmm.ModuleDef;
import com.quavivex.idt.idlmm.Named;
import com.quavivex.idt.idlmm.OperationContainer;
import com.quavivex.idt.idlmm.OperationDef;
import com.quavivex.idt.idlmm.Repository;
import com.quavivex.idt.idlmm.RepositoryContained;
import com.quavivex.idt.idlmm.SharedIDLType;
import com.quavivex.idt.idlmm.Value;
import com.quavivex.idt.idlmm.ValueContained;
import com.quavivex.idt.idlmm.ValueDef;
import com.quavivex.idt.idlmm.ValueMemberDef;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.common.util.DerivedUnionEObjectEList;

/**
 * An implementation of the model object '<em><b>Value Def</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getKey <em>Key</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getAbsoluteName <em>Absolute Name</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getPrefix <em>Prefix</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getID <em>ID</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getContainer <em>Container</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getContainingModule <em>Containing Module</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getContainingRepository <em>Containing Repository</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#isAbstract <em>Abstract</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getOperations <em>Operations</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getAllOperations <em>All Operations</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getAttributes <em>Attributes</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getAllAttributes <em>All Attributes</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#isCustom <em>Custom</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#isTruncatable <em>Truncatable</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getBaseValues <em>Base Values</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getValueContents <em>Value Contents</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getSupportedInterfaces <em>Supported Interfaces</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getMembers <em>Members</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getInitializers <em>Initializers</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getAllContents <em>All Contents</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getAllBaseValues <em>All Base Values</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.ValueDefImpl#getAllSupportedInterfaces <em>All Supported Interfaces</em>}</li>
 * </ul>
 */
public class ValueDefImpl extends ContainerImpl implements ValueDef {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getKey() <em>Key</em>}' attribute.
	 * @see #getKey()
	 */
	protected static final String KEY_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getAbsoluteName() <em>Absolute Name</em>}' attribute.
	 * @see #getAbsoluteName()
	 */
	protected static final String ABSOLUTE_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getPrefix() <em>Prefix</em>}' attribute.
	 * @see #getPrefix()
	 */
	protected static final String PREFIX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrefix() <em>Prefix</em>}' attribute.
	 * @see #getPrefix()
	 */
	protected String prefix = PREFIX_EDEFAULT;

	/**
	 * The default value of the '{@link #getID() <em>ID</em>}' attribute.
	 * @see #getID()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getID() <em>ID</em>}' attribute.
	 * @see #getID()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #isAbstract() <em>Abstract</em>}' attribute.
	 * @see #isAbstract()
	 */
	protected static final boolean ABSTRACT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAbstract() <em>Abstract</em>}' attribute.
	 * @see #isAbstract()
	 */
	protected boolean abstract_ = ABSTRACT_EDEFAULT;

	/**
	 * The default value of the '{@link #isCustom() <em>Custom</em>}' attribute.
	 * @see #isCustom()
	 */
	protected static final boolean CUSTOM_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCustom() <em>Custom</em>}' attribute.
	 * @see #isCustom()
	 */
	protected boolean custom = CUSTOM_EDEFAULT;

	/**
	 * The default value of the '{@link #isTruncatable() <em>Truncatable</em>}' attribute.
	 * @see #isTruncatable()
	 */
	protected static final boolean TRUNCATABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTruncatable() <em>Truncatable</em>}' attribute.
	 * @see #isTruncatable()
	 */
	protected boolean truncatable = TRUNCATABLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getBaseValues() <em>Base Values</em>}' reference list.
	 * @see #getBaseValues()
	 */
	protected EList<ValueDef> baseValues;

	/**
	 * The cached value of the '{@link #getValueContents() <em>Value Contents</em>}' containment reference list.
	 * @see #getValueContents()
	 */
	protected EList<ValueContained> valueContents;

	/**
	 * The cached value of the '{@link #getSupportedInterfaces() <em>Supported Interfaces</em>}' reference list.
	 * @see #getSupportedInterfaces()
	 */
	protected EList<Interface> supportedInterfaces;

	/**
	 * Protected, so only this package and subclasses can construct it directly; every field starts
	 * at its default: null strings, false flags and unallocated lists.
	 */
	protected ValueDefImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The reflective switches below assume that the feature IDs come from this VALUE_DEF
		// metaclass.
		return IdlmmPackage.Literals.VALUE_DEF;
	}

	public String getName() {
		return name;
	}

	/**
	 * Stores the new name and, only when listeners are attached, sends a SET notification with the
	 * old and new values; the values are not compared first, so setting the same name again still
	 * notifies.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.VALUE_DEF__NAME, oldName, name));
	}

	/**
	 * Has no backing field or setter; the key is computed by NamedExt on every call, so eIsSet for
	 * KEY calls this method and compares the result with null.
	 */
	public String getKey() {
		return NamedExt.getKey(this);
	}

	/**
	 * Asks basicGetContainer for the owner and, if that owner is an unresolved proxy, resolves it
	 * with eResolveProxy before returning it; a resolved owner or null is returned unchanged.
	 */
	public Container getContainer() {
		Container container = basicGetContainer();
		return container != null && container.eIsProxy() ? (Container)eResolveProxy((InternalEObject)container) : container;
	}

	/**
	 * Derives the container from the two concrete containment features, checking the module first
	 * and then the repository. Each of those getters returns non-null only when
	 * eContainerFeatureID equals its own feature, so at most one can be non-null and the order
	 * never chooses between two owners. Returns null when this object is uncontained or is held
	 * under any other feature.
	 */
	public Container basicGetContainer() {
		ModuleDef containingModule = getContainingModule();
		if (containingModule != null) {
			return containingModule;
		}
		Repository containingRepository = getContainingRepository();
		if (containingRepository != null) {
			return containingRepository;
		}
		return null;
	}

	/**
	 * Container has no storage of its own, so the change is handed to ContainedExt instead of
	 * writing a field.
	 */
	public void setContainer(Container newContainer) {
		ContainedExt.setContainer(this, newContainer);
	}

	/**
	 * Computed by ContainedExt on each call instead of stored; eIsSet tests the result against a
	 * null default.
	 */
	public String getAbsoluteName() {
		return ContainedExt.getAbsoluteName(this);
	}

	public String getPrefix() {
		return prefix;
	}

	/**
	 * Same notify-on-set pattern as setName, reported under VALUE_DEF__PREFIX.
	 */
	public void setPrefix(String newPrefix) {
		String oldPrefix = prefix;
		prefix = newPrefix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.VALUE_DEF__PREFIX, oldPrefix, prefix));
	}

	/**
	 * The result comes from ContainedExt given the stored id, whereas toString and eIsSet read the
	 * raw id field directly.
	 */
	public String getID() {
		return ContainedExt.getID(this, id);
	}

	/**
	 * Writes only the raw field; reads through getID still pass it through ContainedExt.
	 */
	public void setID(String newID) {
		String oldID = id;
		id = newID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.VALUE_DEF__ID, oldID, id));
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Same notify-on-set pattern as setName, reported under VALUE_DEF__VERSION.
	 */
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.VALUE_DEF__VERSION, oldVersion, version));
	}

	public Repository getContainingRepository() {
		// The feature ID check decides the result: even when eContainer() is non-null, for example
		// when this object is held by a module, this returns null.
		if (eContainerFeatureID != IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY) return null;
		return (Repository)eContainer();
	}

	/**
	 * Low-level half of the two-way update: it records the new owner and feature ID through
	 * eBasicSetContainer and adds any notification to msgs, but it leaves the repository's content
	 * list alone. Callers must update that opposite end themselves, as setContainingRepository and
	 * eInverseAdd do.
	 */
	public NotificationChain basicSetContainingRepository(Repository newContainingRepository, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newContainingRepository, IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY, msgs);
		return msgs;
	}

	/**
	 * Runs the full move only when the owner object changes, or when the same owner would now hold
	 * this object under the repository feature instead of another one. Otherwise, for example when
	 * R already holds this object as a repository content and R is passed again, or when null is
	 * passed while this object is uncontained, nothing moves and listeners just get a SET
	 * notification with identical old and new values.
	 */
	public void setContainingRepository(Repository newContainingRepository) {
		if (newContainingRepository != eInternalContainer() || (eContainerFeatureID != IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY && newContainingRepository != null)) {
			// EcoreUtil.isAncestor is true when this object is the target or contains it, so this
			// rejects placing the object inside its own subtree, which would create a cycle.
			if (EcoreUtil.isAncestor(this, newContainingRepository))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaves the current owner first, whether that is a module or a repository, so the old
			// owner's content list drops this object before it is added elsewhere.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// Joins the new repository's REPOSITORY_CONTENTS list through the inverse path, which
			// lets the repository update its own side without calling back into this setter.
			if (newContainingRepository != null)
				msgs = ((InternalEObject)newContainingRepository).eInverseAdd(this, IdlmmPackage.REPOSITORY__REPOSITORY_CONTENTS, Repository.class, msgs);
			msgs = basicSetContainingRepository(newContainingRepository, msgs);
			// Notifications from the removal, the inverse add and the basic set are gathered in
			// one chain and dispatched together only after both ends agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY, newContainingRepository, newContainingRepository));
	}

	public ModuleDef getContainingModule() {
		// Module counterpart of getContainingRepository: non-null only when eContainerFeatureID is
		// VALUE_DEF__CONTAINING_MODULE.
		if (eContainerFeatureID != IdlmmPackage.VALUE_DEF__CONTAINING_MODULE) return null;
		return (ModuleDef)eContainer();
	}

	public NotificationChain basicSetContainingModule(ModuleDef newContainingModule, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newContainingModule, IdlmmPackage.VALUE_DEF__CONTAINING_MODULE, msgs);
		return msgs;
	}

	/**
	 * Same sequence as setContainingRepository, but the inverse add targets
	 * MODULE_DEF__MODULE_CONTENTS; moving from a repository into a module therefore first removes
	 * this object from the repository's contents.
	 */
	public void setContainingModule(ModuleDef newContainingModule) {
		if (newContainingModule != eInternalContainer() || (eContainerFeatureID != IdlmmPackage.VALUE_DEF__CONTAINING_MODULE && newContainingModule != null)) {
			if (EcoreUtil.isAncestor(this, newContainingModule))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingModule != null)
				msgs = ((InternalEObject)newContainingModule).eInverseAdd(this, IdlmmPackage.MODULE_DEF__MODULE_CONTENTS, ModuleDef.class, msgs);
			msgs = basicSetContainingModule(newContainingModule, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.VALUE_DEF__CONTAINING_MODULE, newContainingModule, newContainingModule));
	}

	public boolean isAbstract() {
		return abstract_;
	}

	/**
	 * Same notify-on-set pattern as setName, using the boolean abstract_ field.
	 */
	public void setAbstract(boolean newAbstract) {
		boolean oldAbstract = abstract_;
		abstract_ = newAbstract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.VALUE_DEF__ABSTRACT, oldAbstract, abstract_));
	}

	/**
	 * Builds a new derived-union view on every call. Its elements come from the features listed in
	 * CONTENTS_ESUBSETS, which here is only VALUE_DEF__VALUE_CONTENTS, so the union shows exactly
	 * what getValueContents holds.
	 */
	@Override
	public EList<Contained> getContents() {
		return (EList<Contained>)new DerivedUnionEObjectEList<Contained>(Contained.class, this, IdlmmPackage.VALUE_DEF__CONTENTS, CONTENTS_ESUBSETS);
	}

	/**
	 * Feature IDs whose values make up the derived contents union.
	 */
	protected static final int[] CONTENTS_ESUBSETS = new int[]{IdlmmPackage.VALUE_DEF__VALUE_CONTENTS};
	
	public boolean isCustom() {
		return custom;
	}

	/**
	 * Same notify-on-set pattern as setName, reported under VALUE_DEF__CUSTOM.
	 */
	public void setCustom(boolean newCustom) {
		boolean oldCustom = custom;
		custom = newCustom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.VALUE_DEF__CUSTOM, oldCustom, custom));
	}

	public boolean isTruncatable() {
		return truncatable;
	}

	/**
	 * Same notify-on-set pattern as setName, reported under VALUE_DEF__TRUNCATABLE.
	 */
	public void setTruncatable(boolean newTruncatable) {
		boolean oldTruncatable = truncatable;
		truncatable = newTruncatable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.VALUE_DEF__TRUNCATABLE, oldTruncatable, truncatable));
	}

	/**
	 * Derived list with no field in this class; ValueExt computes it on every call, so eIsSet for
	 * MEMBERS pays for a full computation just to test emptiness.
	 */
	public EList<ValueMemberDef> getMembers() {
		return ValueExt.getMembers(this);
	}

	/**
	 * Computed by ValueExt, like the other derived lists; this class stores no attributes list.
	 */
	public EList<AttributeDef> getAttributes() {
		return ValueExt.getAttributes(this);
	}

	public EList<AttributeDef> getAllAttributes() {
		return ValueExt.getAllAttributes(this);
	}

	/**
	 * Computed by ValueExt; eBaseStructuralFeatureID maps this feature to OperationContainer's
	 * OPERATIONS.
	 */
	public EList<OperationDef> getOperations() {
		return ValueExt.getOperations(this);
	}

	public EList<OperationDef> getAllOperations() {
		return ValueExt.getAllOperations(this);
	}

	public EList<Initializer> getInitializers() {
		return ValueExt.getInitializers(this);
	}

	public EList<Contained> getAllContents() {
		return ValueExt.getAllContents(this);
	}

	/**
	 * Computed by ValueExt. The stored getBaseValues list holds only what has been set on this
	 * object, while this derived list is whatever ValueExt derives from it.
	 */
	public EList<ValueDef> getAllBaseValues() {
		return ValueExt.getAllBaseValues(this);
	}

	public EList<Interface> getAllSupportedInterfaces() {
		return ValueExt.getAllSupportedInterfaces(this);
	}

	/**
	 * Replaces the inherited prerequisites computation with the ValueExt version for value
	 * definitions.
	 */
	@Override
	public EList<IRObject> getPrerequisites() {
		return ValueExt.getPrerequisites(this);
	}

	public EList<ValueDef> getBaseValues() {
		// Allocated on first access only; eIsSet checks the field for null first, so asking
		// whether the feature is set never creates the list.
		if (baseValues == null) {
			// An EObjectResolvingEList is a non-containment list that resolves proxies when
			// elements are read, so adding a base value does not move it out of its own owner.
			baseValues = new EObjectResolvingEList<ValueDef>(ValueDef.class, this, IdlmmPackage.VALUE_DEF__BASE_VALUES);
		}
		return baseValues;
	}

	public EList<ValueContained> getValueContents() {
		if (valueContents == null) {
			// Containment list with an inverse: adding an element sets its
			// VALUE_CONTAINED__CONTAINING_VALUE end to this object and takes it out of any
			// previous owner, so each ValueContained belongs to at most one owner.
			valueContents = new EObjectContainmentWithInverseEList<ValueContained>(ValueContained.class, this, IdlmmPackage.VALUE_DEF__VALUE_CONTENTS, IdlmmPackage.VALUE_CONTAINED__CONTAINING_VALUE);
		}
		return valueContents;
	}

	public EList<Interface> getSupportedInterfaces() {
		if (supportedInterfaces == null) {
			// Non-containment and proxy-resolving like the base values list, and likewise
			// allocated only on first use.
			supportedInterfaces = new EObjectResolvingEList<Interface>(Interface.class, this, IdlmmPackage.VALUE_DEF__SUPPORTED_INTERFACES);
		}
		return supportedInterfaces;
	}

	/**
	 * Called by the opposite end of a two-way reference when it adds this object. For the two
	 * container features it first leaves any current owner and then records the new one; for value
	 * contents it uses basicAdd, which does not call back to the other end, so the update does not
	 * loop. Any other feature is handled by ContainerImpl.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case IdlmmPackage.VALUE_DEF__CONTAINING_MODULE:
				// Without this removal, an object moved from a repository straight into a module
				// would still be listed in the repository's contents.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetContainingModule((ModuleDef)otherEnd, msgs);
			case IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetContainingRepository((Repository)otherEnd, msgs);
			case IdlmmPackage.VALUE_DEF__VALUE_CONTENTS:
				// The double cast through InternalEList<?> is needed because the list's declared
				// element type is ValueContained, not InternalEObject.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getValueContents()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Counterpart of eInverseAdd. Clearing a container feature only resets this object's own
	 * container pointer, because the caller is already updating its list; a value content is
	 * removed with basicRemove, again without calling back.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case IdlmmPackage.VALUE_DEF__CONTAINING_MODULE:
				return basicSetContainingModule(null, msgs);
			case IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY:
				return basicSetContainingRepository(null, msgs);
			case IdlmmPackage.VALUE_DEF__VALUE_CONTENTS:
				return ((InternalEList<?>)getValueContents()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Used when this object leaves its owner: it asks the current owner to drop this object from
	 * the list matching the feature it is held under, module contents or repository contents. Any
	 * other container feature is left to the superclass.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID) {
			case IdlmmPackage.VALUE_DEF__CONTAINING_MODULE:
				return eInternalContainer().eInverseRemove(this, IdlmmPackage.MODULE_DEF__MODULE_CONTENTS, ModuleDef.class, msgs);
			case IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY:
				return eInternalContainer().eInverseRemove(this, IdlmmPackage.REPOSITORY__REPOSITORY_CONTENTS, Repository.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Reflective read of one feature by ID. The resolve flag matters only for Container, where
	 * false returns basicGetContainer and skips proxy resolution; coreType is not consulted in
	 * this class. Derived features are recomputed on every read.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case IdlmmPackage.VALUE_DEF__NAME:
				return getName();
			case IdlmmPackage.VALUE_DEF__KEY:
				return getKey();
			case IdlmmPackage.VALUE_DEF__ABSOLUTE_NAME:
				return getAbsoluteName();
			case IdlmmPackage.VALUE_DEF__PREFIX:
				return getPrefix();
			case IdlmmPackage.VALUE_DEF__ID:
				return getID();
			case IdlmmPackage.VALUE_DEF__VERSION:
				return getVersion();
			case IdlmmPackage.VALUE_DEF__CONTAINER:
				if (resolve) return getContainer();
				return basicGetContainer();
			case IdlmmPackage.VALUE_DEF__CONTAINING_MODULE:
				return getContainingModule();
			case IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY:
				return getContainingRepository();
			case IdlmmPackage.VALUE_DEF__ABSTRACT:
				// Booleans are returned as the shared Boolean.TRUE and Boolean.FALSE constants
				// instead of allocating new wrappers.
				return isAbstract() ? Boolean.TRUE : Boolean.FALSE;
			case IdlmmPackage.VALUE_DEF__OPERATIONS:
				return getOperations();
			case IdlmmPackage.VALUE_DEF__ALL_OPERATIONS:
				return getAllOperations();
			case IdlmmPackage.VALUE_DEF__ATTRIBUTES:
				return getAttributes();
			case IdlmmPackage.VALUE_DEF__ALL_ATTRIBUTES:
				return getAllAttributes();
			case IdlmmPackage.VALUE_DEF__CUSTOM:
				return isCustom() ? Boolean.TRUE : Boolean.FALSE;
			case IdlmmPackage.VALUE_DEF__TRUNCATABLE:
				return isTruncatable() ? Boolean.TRUE : Boolean.FALSE;
			case IdlmmPackage.VALUE_DEF__BASE_VALUES:
				return getBaseValues();
			case IdlmmPackage.VALUE_DEF__VALUE_CONTENTS:
				return getValueContents();
			case IdlmmPackage.VALUE_DEF__SUPPORTED_INTERFACES:
				return getSupportedInterfaces();
			case IdlmmPackage.VALUE_DEF__MEMBERS:
				return getMembers();
			case IdlmmPackage.VALUE_DEF__INITIALIZERS:
				return getInitializers();
			case IdlmmPackage.VALUE_DEF__ALL_CONTENTS:
				return getAllContents();
			case IdlmmPackage.VALUE_DEF__ALL_BASE_VALUES:
				return getAllBaseValues();
			case IdlmmPackage.VALUE_DEF__ALL_SUPPORTED_INTERFACES:
				return getAllSupportedInterfaces();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write by feature ID. Key, absolute name and the derived operation, attribute,
	 * member, initializer and content lists have no case here and are passed to super.eSet.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case IdlmmPackage.VALUE_DEF__NAME:
				setName((String)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__PREFIX:
				setPrefix((String)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__ID:
				setID((String)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__VERSION:
				setVersion((String)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__CONTAINER:
				setContainer((Container)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__CONTAINING_MODULE:
				setContainingModule((ModuleDef)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY:
				setContainingRepository((Repository)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__ABSTRACT:
				// The cast unboxes the value, so passing null for any of the three boolean
				// features throws NullPointerException.
				setAbstract((Boolean)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__CUSTOM:
				setCustom((Boolean)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__TRUNCATABLE:
				setTruncatable((Boolean)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__BASE_VALUES:
				// List features are replaced in two steps, clear and then addAll of the given
				// collection, so listeners see a removal followed by an addition rather than a
				// single change.
				getBaseValues().clear();
				getBaseValues().addAll((Collection<? extends ValueDef>)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__VALUE_CONTENTS:
				// For value contents, clearing detaches the old children from this owner before
				// the new ones are adopted through the containment inverse.
				getValueContents().clear();
				getValueContents().addAll((Collection<? extends ValueContained>)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__SUPPORTED_INTERFACES:
				getSupportedInterfaces().clear();
				getSupportedInterfaces().addAll((Collection<? extends Interface>)newValue);
				return;
			case IdlmmPackage.VALUE_DEF__ALL_SUPPORTED_INTERFACES:
				getAllSupportedInterfaces().clear();
				getAllSupportedInterfaces().addAll((Collection<? extends Interface>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets single-valued features through their public setters, so listeners still get
	 * notifications, and empties the list features. Unsetting either container feature passes
	 * null, which removes this object from its current owner.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case IdlmmPackage.VALUE_DEF__NAME:
				setName(NAME_EDEFAULT);
				return;
			case IdlmmPackage.VALUE_DEF__PREFIX:
				setPrefix(PREFIX_EDEFAULT);
				return;
			case IdlmmPackage.VALUE_DEF__ID:
				setID(ID_EDEFAULT);
				return;
			case IdlmmPackage.VALUE_DEF__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case IdlmmPackage.VALUE_DEF__CONTAINER:
				setContainer((Container)null);
				return;
			case IdlmmPackage.VALUE_DEF__CONTAINING_MODULE:
				setContainingModule((ModuleDef)null);
				return;
			case IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY:
				setContainingRepository((Repository)null);
				return;
			case IdlmmPackage.VALUE_DEF__ABSTRACT:
				setAbstract(ABSTRACT_EDEFAULT);
				return;
			case IdlmmPackage.VALUE_DEF__CUSTOM:
				setCustom(CUSTOM_EDEFAULT);
				return;
			case IdlmmPackage.VALUE_DEF__TRUNCATABLE:
				setTruncatable(TRUNCATABLE_EDEFAULT);
				return;
			case IdlmmPackage.VALUE_DEF__BASE_VALUES:
				getBaseValues().clear();
				return;
			case IdlmmPackage.VALUE_DEF__VALUE_CONTENTS:
				getValueContents().clear();
				return;
			case IdlmmPackage.VALUE_DEF__SUPPORTED_INTERFACES:
				getSupportedInterfaces().clear();
				return;
			case IdlmmPackage.VALUE_DEF__ALL_SUPPORTED_INTERFACES:
				getAllSupportedInterfaces().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default. Stored strings are compared with null
	 * defaults, booleans with false, stored lists count as set only when allocated and non-empty,
	 * and derived features call their getters and test the result.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case IdlmmPackage.VALUE_DEF__NAME:
				// Because NAME_EDEFAULT is null, the first branch is always taken and this reduces
				// to name != null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case IdlmmPackage.VALUE_DEF__KEY:
				return KEY_EDEFAULT == null ? getKey() != null : !KEY_EDEFAULT.equals(getKey());
			case IdlmmPackage.VALUE_DEF__ABSOLUTE_NAME:
				return ABSOLUTE_NAME_EDEFAULT == null ? getAbsoluteName() != null : !ABSOLUTE_NAME_EDEFAULT.equals(getAbsoluteName());
			case IdlmmPackage.VALUE_DEF__PREFIX:
				return PREFIX_EDEFAULT == null ? prefix != null : !PREFIX_EDEFAULT.equals(prefix);
			case IdlmmPackage.VALUE_DEF__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case IdlmmPackage.VALUE_DEF__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case IdlmmPackage.VALUE_DEF__CONTAINER:
				// Container has no field, so its set state comes from isSetContainer, which checks
				// the module and repository features.
				return isSetContainer();
			case IdlmmPackage.VALUE_DEF__CONTAINING_MODULE:
				return getContainingModule() != null;
			case IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY:
				return getContainingRepository() != null;
			case IdlmmPackage.VALUE_DEF__ABSTRACT:
				return abstract_ != ABSTRACT_EDEFAULT;
			case IdlmmPackage.VALUE_DEF__OPERATIONS:
				return !getOperations().isEmpty();
			case IdlmmPackage.VALUE_DEF__ALL_OPERATIONS:
				return !getAllOperations().isEmpty();
			case IdlmmPackage.VALUE_DEF__ATTRIBUTES:
				return !getAttributes().isEmpty();
			case IdlmmPackage.VALUE_DEF__ALL_ATTRIBUTES:
				return !getAllAttributes().isEmpty();
			case IdlmmPackage.VALUE_DEF__CUSTOM:
				return custom != CUSTOM_EDEFAULT;
			case IdlmmPackage.VALUE_DEF__TRUNCATABLE:
				return truncatable != TRUNCATABLE_EDEFAULT;
			case IdlmmPackage.VALUE_DEF__BASE_VALUES:
				// Checking the field for null first avoids allocating the list through
				// getBaseValues.
				return baseValues != null && !baseValues.isEmpty();
			case IdlmmPackage.VALUE_DEF__VALUE_CONTENTS:
				return valueContents != null && !valueContents.isEmpty();
			case IdlmmPackage.VALUE_DEF__SUPPORTED_INTERFACES:
				return supportedInterfaces != null && !supportedInterfaces.isEmpty();
			case IdlmmPackage.VALUE_DEF__MEMBERS:
				return !getMembers().isEmpty();
			case IdlmmPackage.VALUE_DEF__INITIALIZERS:
				return !getInitializers().isEmpty();
			case IdlmmPackage.VALUE_DEF__ALL_CONTENTS:
				return !getAllContents().isEmpty();
			case IdlmmPackage.VALUE_DEF__ALL_BASE_VALUES:
				return !getAllBaseValues().isEmpty();
			case IdlmmPackage.VALUE_DEF__ALL_SUPPORTED_INTERFACES:
				return !getAllSupportedInterfaces().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Translates a feature ID of this class into the ID of the same feature in one supertype,
	 * checking Named, Contained, ModuleContained, RepositoryContained, IDLType, SharedIDLType,
	 * Value, OperationContainer and AttributeContainer in that order. A feature that the given
	 * supertype does not declare yields -1, and any other supertype goes to ContainerImpl.
	 * Example: VALUE_DEF__PREFIX with Contained returns CONTAINED__PREFIX.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == Named.class) {
			switch (derivedFeatureID) {
				case IdlmmPackage.VALUE_DEF__NAME: return IdlmmPackage.NAMED__NAME;
				case IdlmmPackage.VALUE_DEF__KEY: return IdlmmPackage.NAMED__KEY;
				default: return -1;
			}
		}
		if (baseClass == Contained.class) {
			switch (derivedFeatureID) {
				case IdlmmPackage.VALUE_DEF__ABSOLUTE_NAME: return IdlmmPackage.CONTAINED__ABSOLUTE_NAME;
				case IdlmmPackage.VALUE_DEF__PREFIX: return IdlmmPackage.CONTAINED__PREFIX;
				case IdlmmPackage.VALUE_DEF__ID: return IdlmmPackage.CONTAINED__ID;
				case IdlmmPackage.VALUE_DEF__VERSION: return IdlmmPackage.CONTAINED__VERSION;
				case IdlmmPackage.VALUE_DEF__CONTAINER: return IdlmmPackage.CONTAINED__CONTAINER;
				default: return -1;
			}
		}
		if (baseClass == ModuleContained.class) {
			switch (derivedFeatureID) {
				case IdlmmPackage.VALUE_DEF__CONTAINING_MODULE: return IdlmmPackage.MODULE_CONTAINED__CONTAINING_MODULE;
				default: return -1;
			}
		}
		if (baseClass == RepositoryContained.class) {
			switch (derivedFeatureID) {
				case IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY: return IdlmmPackage.REPOSITORY_CONTAINED__CONTAINING_REPOSITORY;
				default: return -1;
			}
		}
		// No feature IDs are mapped for IDLType or SharedIDLType, so every ID yields -1 for them.
		if (baseClass == IDLType.class) {
			return -1;
		}
		if (baseClass == SharedIDLType.class) {
			return -1;
		}
		if (baseClass == Value.class) {
			switch (derivedFeatureID) {
				case IdlmmPackage.VALUE_DEF__ABSTRACT: return IdlmmPackage.VALUE__ABSTRACT;
				default: return -1;
			}
		}
		if (baseClass == OperationContainer.class) {
			switch (derivedFeatureID) {
				case IdlmmPackage.VALUE_DEF__OPERATIONS: return IdlmmPackage.OPERATION_CONTAINER__OPERATIONS;
				case IdlmmPackage.VALUE_DEF__ALL_OPERATIONS: return IdlmmPackage.OPERATION_CONTAINER__ALL_OPERATIONS;
				default: return -1;
			}
		}
		if (baseClass == AttributeContainer.class) {
			switch (derivedFeatureID) {
				case IdlmmPackage.VALUE_DEF__ATTRIBUTES: return IdlmmPackage.ATTRIBUTE_CONTAINER__ATTRIBUTES;
				case IdlmmPackage.VALUE_DEF__ALL_ATTRIBUTES: return IdlmmPackage.ATTRIBUTE_CONTAINER__ALL_ATTRIBUTES;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID: maps a supertype's feature ID to this class's ID, for
	 * example VALUE__ABSTRACT with Value returns VALUE_DEF__ABSTRACT. When a feature is added,
	 * both methods need the new case, or the two mappings stop being inverses of each other.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == Named.class) {
			switch (baseFeatureID) {
				case IdlmmPackage.NAMED__NAME: return IdlmmPackage.VALUE_DEF__NAME;
				case IdlmmPackage.NAMED__KEY: return IdlmmPackage.VALUE_DEF__KEY;
				default: return -1;
			}
		}
		if (baseClass == Contained.class) {
			switch (baseFeatureID) {
				case IdlmmPackage.CONTAINED__ABSOLUTE_NAME: return IdlmmPackage.VALUE_DEF__ABSOLUTE_NAME;
				case IdlmmPackage.CONTAINED__PREFIX: return IdlmmPackage.VALUE_DEF__PREFIX;
				case IdlmmPackage.CONTAINED__ID: return IdlmmPackage.VALUE_DEF__ID;
				case IdlmmPackage.CONTAINED__VERSION: return IdlmmPackage.VALUE_DEF__VERSION;
				case IdlmmPackage.CONTAINED__CONTAINER: return IdlmmPackage.VALUE_DEF__CONTAINER;
				default: return -1;
			}
		}
		if (baseClass == ModuleContained.class) {
			switch (baseFeatureID) {
				case IdlmmPackage.MODULE_CONTAINED__CONTAINING_MODULE: return IdlmmPackage.VALUE_DEF__CONTAINING_MODULE;
				default: return -1;
			}
		}
		if (baseClass == RepositoryContained.class) {
			switch (baseFeatureID) {
				case IdlmmPackage.REPOSITORY_CONTAINED__CONTAINING_REPOSITORY: return IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY;
				default: return -1;
			}
		}
		if (baseClass == IDLType.class) {
			return -1;
		}
		if (baseClass == SharedIDLType.class) {
			return -1;
		}
		if (baseClass == Value.class) {
			switch (baseFeatureID) {
				case IdlmmPackage.VALUE__ABSTRACT: return IdlmmPackage.VALUE_DEF__ABSTRACT;
				default: return -1;
			}
		}
		if (baseClass == OperationContainer.class) {
			switch (baseFeatureID) {
				case IdlmmPackage.OPERATION_CONTAINER__OPERATIONS: return IdlmmPackage.VALUE_DEF__OPERATIONS;
				case IdlmmPackage.OPERATION_CONTAINER__ALL_OPERATIONS: return IdlmmPackage.VALUE_DEF__ALL_OPERATIONS;
				default: return -1;
			}
		}
		if (baseClass == AttributeContainer.class) {
			switch (baseFeatureID) {
				case IdlmmPackage.ATTRIBUTE_CONTAINER__ATTRIBUTES: return IdlmmPackage.VALUE_DEF__ATTRIBUTES;
				case IdlmmPackage.ATTRIBUTE_CONTAINER__ALL_ATTRIBUTES: return IdlmmPackage.VALUE_DEF__ALL_ATTRIBUTES;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// For an unresolved proxy only the inherited text is returned, without the attribute list.
		if (eIsProxy()) return super.toString();

		// Appends the raw stored fields; ID is printed from the id field, not through getID, and
		// computed values such as key and absolute name are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", prefix: ");
		result.append(prefix);
		result.append(", ID: ");
		result.append(id);
		result.append(", version: ");
		result.append(version);
		result.append(", abstract: ");
		result.append(abstract_);
		result.append(", custom: ");
		result.append(custom);
		result.append(", truncatable: ");
		result.append(truncatable);
		result.append(')');
		return result.toString();
	}

	/**
	 * Container counts as set when either the module or the repository feature is set; since only
	 * one feature ID can be current at a time, at most one of the two checks can be true.
	 */
	public boolean isSetContainer() {
		if 	(eIsSet(IdlmmPackage.VALUE_DEF__CONTAINING_MODULE)
			|| eIsSet(IdlmmPackage.VALUE_DEF__CONTAINING_REPOSITORY))
			return true;
		return false;
	}

	/**
	 * Contents count as set when the inherited check finds any, or when this class's value
	 * contents list is non-empty, which matches the subset that getContents unions.
	 */
	@Override
	public boolean isSetContents() {
		if 	(super.isSetContents()
			|| eIsSet(IdlmmPackage.VALUE_DEF__VALUE_CONTENTS))
			return true;
		return false;
	}

} //ValueDefImpl
