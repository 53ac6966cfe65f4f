/*
 * Models a home definition as an EMF object that stores a managed component, a base home, a
 * primary key, a list of supported interfaces and an owned list of home contents. Most other
 * per-kind lists, such as attributes, operations, constants, factory and finder operations and
 * their All variants, are not stored here; each getter hands this object to HomeDefExt and returns
 * its result. Contents is a derived union whose only subset is home contents. The reflective eGet,
 * eSet, eUnset and eIsSet dispatch feature IDs to the typed accessors and pass other IDs to
 * HomeImpl. The two feature-ID mapping methods translate IDs between this class and the container
 * interfaces it implements.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.AliasContainer;
import com.quavivex.idt.idlmm.AliasDef;
import com.quavivex.idt.idlmm.AttributeContainer;
import com.quavivex.idt.idlmm.AttributeDef;
import com.quavivex.idt.idlmm.ComponentDef;
import com.quavivex.idt.idlmm.ConstantContainer;
import com.quavivex.idt.idlmm.ConstantDef;
import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.Container;
import com.quavivex.idt.idlmm.EnumContainer;
import com.quavivex.idt.idlmm.EnumDef;
import com.quavivex.idt.idlmm.ExceptionContainer;
import com.quavivex.idt.idlmm.ExceptionDef;
import com.quavivex.idt.idlmm.FactoryOperation;
import com.quavivex.idt.idlmm.FinderOperation;
import com.quavivex.idt.idlmm.HomeContained;
import com.quavivex.idt.idlmm.HomeDef;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.IdlmmPackage;
import com.quavivex.idt.idlmm.InterfaceDef;
import com.quavivex.idt.idlmm.NativeContainer;
import com.quavivex.idt.idlmm.NativeDef;
import com.quavivex.idt.idlmm.OperationContainer;
import com.quavivex.idt.idlmm.OperationDef;
import com.quavivex.idt.idlmm.StructContainer;
import com.quavivex.idt.idlmm.StructDef;
import com.quavivex.idt.idlmm.UnionContainer;
import com.quavivex.idt.idlmm.UnionDef;
import com.quavivex.idt.idlmm.ValueDef;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.common.util.DerivedUnionEObjectEList;

/**
 * An implementation of the model object '<em><b>Home Def</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getContents <em>Contents</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAttributes <em>Attributes</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllAttributes <em>All Attributes</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getOperations <em>Operations</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllOperations <em>All Operations</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getConstants <em>Constants</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllConstants <em>All Constants</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getExceptions <em>Exceptions</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllExceptions <em>All Exceptions</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAliases <em>Aliases</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllAliases <em>All Aliases</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getStructs <em>Structs</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllStructs <em>All Structs</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getUnions <em>Unions</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllUnions <em>All Unions</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getEnums <em>Enums</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllEnums <em>All Enums</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getNatives <em>Natives</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllNatives <em>All Natives</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getManagedComponent <em>Managed Component</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getBaseHome <em>Base Home</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllBaseHomes <em>All Base Homes</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getSupportedInterfaces <em>Supported Interfaces</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllSupportedInterfaces <em>All Supported Interfaces</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getPrimarykey <em>Primarykey</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getHomeContents <em>Home Contents</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getFactoryOperations <em>Factory Operations</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllFactoryOperations <em>All Factory Operations</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getFinderOperations <em>Finder Operations</em>}</li>
 *   <li>{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getAllFinderOperations <em>All Finder Operations</em>}</li>
 * </ul>
 * </p>
 */
public class HomeDefImpl extends HomeImpl implements HomeDef {
	/**
	 * The cached value of the '{@link #getManagedComponent() <em>Managed Component</em>}' reference.
	 * @see #getManagedComponent()
	 */
	protected ComponentDef managedComponent;

	/**
	 * The cached value of the '{@link #getBaseHome() <em>Base Home</em>}' reference.
	 * @see #getBaseHome()
	 */
	protected HomeDef baseHome;

	/**
	 * The cached value of the '{@link #getSupportedInterfaces() <em>Supported Interfaces</em>}' reference list.
	 * @see #getSupportedInterfaces()
	 */
	protected EList<InterfaceDef> supportedInterfaces;

	/**
	 * The cached value of the '{@link #getPrimarykey() <em>Primarykey</em>}' reference.
	 * @see #getPrimarykey()
	 */
	protected ValueDef primarykey;

	/**
	 * The cached value of the '{@link #getHomeContents() <em>Home Contents</em>}' containment reference list.
	 * @see #getHomeContents()
	 */
	protected EList<HomeContained> homeContents;

	/**
	 * Protected, so only subclasses and classes in this package can call it directly.
	 */
	protected HomeDefImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The EClass returned here is what EMF uses to look up this object's features and feature
		// IDs for reflective access.
		return IdlmmPackage.Literals.HOME_DEF;
	}

	/**
	 * Builds a new DerivedUnionEObjectEList on every call rather than caching one, so the result
	 * holds the values of every feature listed in CONTENTS_ESUBSETS as they are at call time. With
	 * only HOME_DEF__HOME_CONTENTS listed, it yields the same elements as getHomeContents.
	 */
	public EList<Contained> getContents() {
		return new DerivedUnionEObjectEList<Contained>(Contained.class, this,
				IdlmmPackage.HOME_DEF__CONTENTS, CONTENTS_ESUBSETS);
	}

	/**
	 * Feature IDs whose values make up the Contents union; isSetContents tests only
	 * HOME_DEF__HOME_CONTENTS, so it matches this single-entry array.
	 */
	protected static final int[] CONTENTS_ESUBSETS = new int[] { IdlmmPackage.HOME_DEF__HOME_CONTENTS };

	/**
	 * This getter and the other per-kind list getters through getAllNatives keep no field in this
	 * class; each passes this object to a static HomeDefExt method and returns whatever list that
	 * method builds.
	 */
	public EList<AttributeDef> getAttributes() {
		return HomeDefExt.getAttributes(this);
	}

	public EList<AttributeDef> getAllAttributes() {
		return HomeDefExt.getAllAttributes(this);
	}

	public EList<OperationDef> getOperations() {
		return HomeDefExt.getOperations(this);
	}

	public EList<OperationDef> getAllOperations() {
		return HomeDefExt.getAllOperations(this);
	}

	public EList<ConstantDef> getConstants() {
		return HomeDefExt.getConstants(this);
	}

	public EList<ConstantDef> getAllConstants() {
		return HomeDefExt.getAllConstants(this);
	}

	public EList<ExceptionDef> getExceptions() {
		return HomeDefExt.getExceptions(this);
	}

	public EList<ExceptionDef> getAllExceptions() {
		return HomeDefExt.getAllExceptions(this);
	}

	public EList<AliasDef> getAliases() {
		return HomeDefExt.getAliases(this);
	}

	public EList<AliasDef> getAllAliases() {
		return HomeDefExt.getAllAliases(this);
	}

	public EList<StructDef> getStructs() {
		return HomeDefExt.getStructs(this);
	}

	public EList<StructDef> getAllStructs() {
		return HomeDefExt.getAllStructs(this);
	}

	public EList<UnionDef> getUnions() {
		return HomeDefExt.getUnions(this);
	}

	public EList<UnionDef> getAllUnions() {
		return HomeDefExt.getAllUnions(this);
	}

	public EList<EnumDef> getEnums() {
		return HomeDefExt.getEnums(this);
	}

	public EList<EnumDef> getAllEnums() {
		return HomeDefExt.getAllEnums(this);
	}

	public EList<NativeDef> getNatives() {
		return HomeDefExt.getNatives(this);
	}

	public EList<NativeDef> getAllNatives() {
		return HomeDefExt.getAllNatives(this);
	}

	/**
	 * Resolve-on-read: when the stored reference is an EMF proxy, eResolveProxy tries to load the
	 * real object and the field is overwritten with the result. A RESOLVE notification goes out
	 * only if resolution produced a different object, since a failed resolution returns the proxy
	 * itself and leaves the field unchanged.
	 */
	public ComponentDef getManagedComponent() {
		if (managedComponent != null && managedComponent.eIsProxy()) {
			InternalEObject oldManagedComponent = (InternalEObject) managedComponent;
			// Overwriting the field means later calls find a non-proxy and skip resolution.
			managedComponent = (ComponentDef) eResolveProxy(oldManagedComponent);
			if (managedComponent != oldManagedComponent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							IdlmmPackage.HOME_DEF__MANAGED_COMPONENT, oldManagedComponent, managedComponent));
			}
		}
		return managedComponent;
	}

	/**
	 * Returns the stored value as is, which may still be an unresolved proxy; eGet uses it when
	 * its resolve flag is false.
	 */
	public ComponentDef basicGetManagedComponent() {
		return managedComponent;
	}

	/**
	 * Plain assignment with no inverse update and no equality check, so setting the current value
	 * again still sends a SET notification when listeners are attached.
	 */
	public void setManagedComponent(ComponentDef newManagedComponent) {
		ComponentDef oldManagedComponent = managedComponent;
		managedComponent = newManagedComponent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.HOME_DEF__MANAGED_COMPONENT,
					oldManagedComponent, managedComponent));
	}

	/**
	 * Same resolve-and-notify pattern as getManagedComponent, applied to the base home reference.
	 */
	public HomeDef getBaseHome() {
		if (baseHome != null && baseHome.eIsProxy()) {
			InternalEObject oldBaseHome = (InternalEObject) baseHome;
			baseHome = (HomeDef) eResolveProxy(oldBaseHome);
			if (baseHome != oldBaseHome) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							IdlmmPackage.HOME_DEF__BASE_HOME, oldBaseHome, baseHome));
			}
		}
		return baseHome;
	}

	public HomeDef basicGetBaseHome() {
		return baseHome;
	}

	/**
	 * Only this home's own field changes; the base home object is not told about the link.
	 */
	public void setBaseHome(HomeDef newBaseHome) {
		HomeDef oldBaseHome = baseHome;
		baseHome = newBaseHome;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.HOME_DEF__BASE_HOME,
					oldBaseHome, baseHome));
	}

	/**
	 * Delegates to HomeDefExt like the other All getters; nothing is stored for this feature.
	 */
	public EList<HomeDef> getAllBaseHomes() {
		return HomeDefExt.getAllBaseHomes(this);
	}

	/**
	 * Created lazily on first access; an EObjectResolvingEList is a non-containment reference list
	 * that resolves proxies as elements are read and has no inverse end.
	 */
	public EList<InterfaceDef> getSupportedInterfaces() {
		if (supportedInterfaces == null) {
			supportedInterfaces = new EObjectResolvingEList<InterfaceDef>(
					InterfaceDef.class, this, IdlmmPackage.HOME_DEF__SUPPORTED_INTERFACES);
		}
		return supportedInterfaces;
	}

	public EList<InterfaceDef> getAllSupportedInterfaces() {
		return HomeDefExt.getAllSupportedInterfaces(this);
	}

	/**
	 * Same resolve-and-notify pattern as getManagedComponent, applied to the primary key value
	 * reference.
	 */
	public ValueDef getPrimarykey() {
		if (primarykey != null && primarykey.eIsProxy()) {
			InternalEObject oldPrimarykey = (InternalEObject) primarykey;
			primarykey = (ValueDef) eResolveProxy(oldPrimarykey);
			if (primarykey != oldPrimarykey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							IdlmmPackage.HOME_DEF__PRIMARYKEY, oldPrimarykey, primarykey));
			}
		}
		return primarykey;
	}

	public ValueDef basicGetPrimarykey() {
		return primarykey;
	}

	public void setPrimarykey(ValueDef newPrimarykey) {
		ValueDef oldPrimarykey = primarykey;
		primarykey = newPrimarykey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.HOME_DEF__PRIMARYKEY,
					oldPrimarykey, primarykey));
	}

	/**
	 * Created lazily. As a containment list with inverse, adding an element makes this home its
	 * container and sets the element's containing-home feature (HOME_CONTAINED__CONTAINING_HOME).
	 * An element already held elsewhere is removed from its old container first, and removing an
	 * element clears that link.
	 */
	public EList<HomeContained> getHomeContents() {
		if (homeContents == null) {
			homeContents = new EObjectContainmentWithInverseEList<HomeContained>(
					HomeContained.class, this, IdlmmPackage.HOME_DEF__HOME_CONTENTS, IdlmmPackage.HOME_CONTAINED__CONTAINING_HOME);
		}
		return homeContents;
	}

	/**
	 * Factory and finder operation lists, with their All variants, are computed by HomeDefExt;
	 * this class stores nothing for them.
	 */
	public EList<FactoryOperation> getFactoryOperations() {
		return HomeDefExt.getFactoryOperations(this);
	}

	public EList<FactoryOperation> getAllFactoryOperations() {
		return HomeDefExt.getAllFactoryOperations(this);
	}

	public EList<FinderOperation> getFinderOperations() {
		return HomeDefExt.getFinderOperations(this);
	}

	public EList<FinderOperation> getAllFinderOperations() {
		return HomeDefExt.getAllFinderOperations(this);
	}

	/**
	 * Name lookup is delegated to ContainerExt with this home as the scope.
	 */
	public Contained lookup(String name) {

		return ContainerExt.lookup(this, name);
	}

	/**
	 * Replaces the inherited prerequisites result with the list HomeDefExt computes for a home
	 * definition.
	 */
	@Override
	public EList<IRObject> getPrerequisites() {
		return HomeDefExt.getPrerequisites(this);
	}

	/**
	 * Variant that passes the searchInherited and searchGlobal flags through to ContainerExt
	 * unchanged.
	 */
	public Contained lookup(String name, boolean searchInherited,
			boolean searchGlobal) {
		return ContainerExt.lookup(this, name, searchInherited, searchGlobal);
	}

	/**
	 * Called when the other end, a HomeContained element, sets its containing home to this object.
	 * basicAdd inserts into the list without calling back into the element, which prevents the two
	 * ends from updating each other in a loop. The double cast only widens the generic type so
	 * that basicAdd accepts an InternalEObject.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case IdlmmPackage.HOME_DEF__HOME_CONTENTS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getHomeContents())
					.basicAdd(otherEnd, msgs);
		}
		// IDs other than home contents, including the containing repository, are handled by
		// HomeImpl.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Mirror of eInverseAdd: when an element leaves this home from its own side, basicRemove drops
	 * it from the list without calling back into the element.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case IdlmmPackage.HOME_DEF__HOME_CONTENTS:
			return ((InternalEList<?>) getHomeContents()).basicRemove(otherEnd,
					msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The resolve flag matters only for the three single references, which choose between the
	 * resolving getter and the raw basicGet value. The list features ignore it and always return
	 * their getter's result, so derived lists are computed through HomeDefExt on every reflective
	 * read.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case IdlmmPackage.HOME_DEF__CONTENTS:
			return getContents();
		case IdlmmPackage.HOME_DEF__ATTRIBUTES:
			return getAttributes();
		case IdlmmPackage.HOME_DEF__ALL_ATTRIBUTES:
			return getAllAttributes();
		case IdlmmPackage.HOME_DEF__OPERATIONS:
			return getOperations();
		case IdlmmPackage.HOME_DEF__ALL_OPERATIONS:
			return getAllOperations();
		case IdlmmPackage.HOME_DEF__CONSTANTS:
			return getConstants();
		case IdlmmPackage.HOME_DEF__ALL_CONSTANTS:
			return getAllConstants();
		case IdlmmPackage.HOME_DEF__EXCEPTIONS:
			return getExceptions();
		case IdlmmPackage.HOME_DEF__ALL_EXCEPTIONS:
			return getAllExceptions();
		case IdlmmPackage.HOME_DEF__ALIASES:
			return getAliases();
		case IdlmmPackage.HOME_DEF__ALL_ALIASES:
			return getAllAliases();
		case IdlmmPackage.HOME_DEF__STRUCTS:
			return getStructs();
		case IdlmmPackage.HOME_DEF__ALL_STRUCTS:
			return getAllStructs();
		case IdlmmPackage.HOME_DEF__UNIONS:
			return getUnions();
		case IdlmmPackage.HOME_DEF__ALL_UNIONS:
			return getAllUnions();
		case IdlmmPackage.HOME_DEF__ENUMS:
			return getEnums();
		case IdlmmPackage.HOME_DEF__ALL_ENUMS:
			return getAllEnums();
		case IdlmmPackage.HOME_DEF__NATIVES:
			return getNatives();
		case IdlmmPackage.HOME_DEF__ALL_NATIVES:
			return getAllNatives();
		case IdlmmPackage.HOME_DEF__MANAGED_COMPONENT:
			// With resolve true a stored proxy is resolved and the field updated; with false the
			// raw field, possibly a proxy, is returned.
			if (resolve)
				return getManagedComponent();
			return basicGetManagedComponent();
		case IdlmmPackage.HOME_DEF__BASE_HOME:
			if (resolve)
				return getBaseHome();
			return basicGetBaseHome();
		case IdlmmPackage.HOME_DEF__ALL_BASE_HOMES:
			return getAllBaseHomes();
		case IdlmmPackage.HOME_DEF__SUPPORTED_INTERFACES:
			return getSupportedInterfaces();
		case IdlmmPackage.HOME_DEF__ALL_SUPPORTED_INTERFACES:
			return getAllSupportedInterfaces();
		case IdlmmPackage.HOME_DEF__PRIMARYKEY:
			if (resolve)
				return getPrimarykey();
			return basicGetPrimarykey();
		case IdlmmPackage.HOME_DEF__HOME_CONTENTS:
			return getHomeContents();
		case IdlmmPackage.HOME_DEF__FACTORY_OPERATIONS:
			return getFactoryOperations();
		case IdlmmPackage.HOME_DEF__ALL_FACTORY_OPERATIONS:
			return getAllFactoryOperations();
		case IdlmmPackage.HOME_DEF__FINDER_OPERATIONS:
			return getFinderOperations();
		case IdlmmPackage.HOME_DEF__ALL_FINDER_OPERATIONS:
			return getAllFinderOperations();
		}
		// Inherited IDs such as the containing repository fall through to HomeImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Only the five stored features are writable here; every derived list ID falls through to
	 * HomeImpl. A list feature is replaced by clear followed by addAll, so newValue must be a
	 * Collection of the element type or the cast fails with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case IdlmmPackage.HOME_DEF__MANAGED_COMPONENT:
			setManagedComponent((ComponentDef) newValue);
			return;
		case IdlmmPackage.HOME_DEF__BASE_HOME:
			setBaseHome((HomeDef) newValue);
			return;
		case IdlmmPackage.HOME_DEF__SUPPORTED_INTERFACES:
			// Clear-then-add: setting [A, B] on a list holding [B, C] first removes B and C, then
			// appends A and B, so B is removed and added again and each step can notify.
			getSupportedInterfaces().clear();
			getSupportedInterfaces().addAll(
					(Collection<? extends InterfaceDef>) newValue);
			return;
		case IdlmmPackage.HOME_DEF__PRIMARYKEY:
			setPrimarykey((ValueDef) newValue);
			return;
		case IdlmmPackage.HOME_DEF__HOME_CONTENTS:
			// Clearing a containment list detaches every current child from this home before the
			// new children are attached, so a child present in both the old and new values ends up
			// detached and then reattached.
			getHomeContents().clear();
			getHomeContents().addAll(
					(Collection<? extends HomeContained>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Single references are reset to null through their setters, so listeners see a SET to null;
	 * list features are emptied with clear.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case IdlmmPackage.HOME_DEF__MANAGED_COMPONENT:
			setManagedComponent((ComponentDef) null);
			return;
		case IdlmmPackage.HOME_DEF__BASE_HOME:
			setBaseHome((HomeDef) null);
			return;
		case IdlmmPackage.HOME_DEF__SUPPORTED_INTERFACES:
			getSupportedInterfaces().clear();
			return;
		case IdlmmPackage.HOME_DEF__PRIMARYKEY:
			setPrimarykey((ValueDef) null);
			return;
		case IdlmmPackage.HOME_DEF__HOME_CONTENTS:
			getHomeContents().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A derived list counts as set when it is non-empty, which means each such check computes the
	 * list through HomeDefExt. For the stored lists the field is tested for null first, so a list
	 * that was never created reads as unset without being created here. Single references test the
	 * raw field, so an unresolved proxy still counts as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case IdlmmPackage.HOME_DEF__CONTENTS:
			// Contents is set exactly when its single subset, home contents, is set.
			return isSetContents();
		case IdlmmPackage.HOME_DEF__ATTRIBUTES:
			return !getAttributes().isEmpty();
		case IdlmmPackage.HOME_DEF__ALL_ATTRIBUTES:
			return !getAllAttributes().isEmpty();
		case IdlmmPackage.HOME_DEF__OPERATIONS:
			return !getOperations().isEmpty();
		case IdlmmPackage.HOME_DEF__ALL_OPERATIONS:
			return !getAllOperations().isEmpty();
		case IdlmmPackage.HOME_DEF__CONSTANTS:
			return !getConstants().isEmpty();
		case IdlmmPackage.HOME_DEF__ALL_CONSTANTS:
			return !getAllConstants().isEmpty();
		case IdlmmPackage.HOME_DEF__EXCEPTIONS:
			return !getExceptions().isEmpty();
		case IdlmmPackage.HOME_DEF__ALL_EXCEPTIONS:
			return !getAllExceptions().isEmpty();
		case IdlmmPackage.HOME_DEF__ALIASES:
			return !getAliases().isEmpty();
		case IdlmmPackage.HOME_DEF__ALL_ALIASES:
			return !getAllAliases().isEmpty();
		case IdlmmPackage.HOME_DEF__STRUCTS:
			return !getStructs().isEmpty();
		case IdlmmPackage.HOME_DEF__ALL_STRUCTS:
			return !getAllStructs().isEmpty();
		case IdlmmPackage.HOME_DEF__UNIONS:
			return !getUnions().isEmpty();
		case IdlmmPackage.HOME_DEF__ALL_UNIONS:
			return !getAllUnions().isEmpty();
		case IdlmmPackage.HOME_DEF__ENUMS:
			return !getEnums().isEmpty();
		case IdlmmPackage.HOME_DEF__ALL_ENUMS:
			return !getAllEnums().isEmpty();
		case IdlmmPackage.HOME_DEF__NATIVES:
			return !getNatives().isEmpty();
		case IdlmmPackage.HOME_DEF__ALL_NATIVES:
			return !getAllNatives().isEmpty();
		case IdlmmPackage.HOME_DEF__MANAGED_COMPONENT:
			return managedComponent != null;
		case IdlmmPackage.HOME_DEF__BASE_HOME:
			return baseHome != null;
		case IdlmmPackage.HOME_DEF__ALL_BASE_HOMES:
			return !getAllBaseHomes().isEmpty();
		case IdlmmPackage.HOME_DEF__SUPPORTED_INTERFACES:
			return supportedInterfaces != null
					&& !supportedInterfaces.isEmpty();
		case IdlmmPackage.HOME_DEF__ALL_SUPPORTED_INTERFACES:
			return !getAllSupportedInterfaces().isEmpty();
		case IdlmmPackage.HOME_DEF__PRIMARYKEY:
			return primarykey != null;
		case IdlmmPackage.HOME_DEF__HOME_CONTENTS:
			return homeContents != null && !homeContents.isEmpty();
		case IdlmmPackage.HOME_DEF__FACTORY_OPERATIONS:
			return !getFactoryOperations().isEmpty();
		case IdlmmPackage.HOME_DEF__ALL_FACTORY_OPERATIONS:
			return !getAllFactoryOperations().isEmpty();
		case IdlmmPackage.HOME_DEF__FINDER_OPERATIONS:
			return !getFinderOperations().isEmpty();
		case IdlmmPackage.HOME_DEF__ALL_FINDER_OPERATIONS:
			return !getAllFinderOperations().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Translates one of this class's feature IDs into the ID used by the interface given as
	 * baseClass. For example, HOME_DEF__ATTRIBUTES with AttributeContainer.class gives
	 * ATTRIBUTE_CONTAINER__ATTRIBUTES. A -1 means the ID has no counterpart in that interface, and
	 * classes not listed here are passed to HomeImpl.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == Container.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.HOME_DEF__CONTENTS:
				return IdlmmPackage.CONTAINER__CONTENTS;
			default:
				return -1;
			}
		}
		if (baseClass == AttributeContainer.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.HOME_DEF__ATTRIBUTES:
				return IdlmmPackage.ATTRIBUTE_CONTAINER__ATTRIBUTES;
			case IdlmmPackage.HOME_DEF__ALL_ATTRIBUTES:
				return IdlmmPackage.ATTRIBUTE_CONTAINER__ALL_ATTRIBUTES;
			default:
				return -1;
			}
		}
		if (baseClass == OperationContainer.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.HOME_DEF__OPERATIONS:
				return IdlmmPackage.OPERATION_CONTAINER__OPERATIONS;
			case IdlmmPackage.HOME_DEF__ALL_OPERATIONS:
				return IdlmmPackage.OPERATION_CONTAINER__ALL_OPERATIONS;
			default:
				return -1;
			}
		}
		if (baseClass == ConstantContainer.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.HOME_DEF__CONSTANTS:
				return IdlmmPackage.CONSTANT_CONTAINER__CONSTANTS;
			case IdlmmPackage.HOME_DEF__ALL_CONSTANTS:
				return IdlmmPackage.CONSTANT_CONTAINER__ALL_CONSTANTS;
			default:
				return -1;
			}
		}
		if (baseClass == ExceptionContainer.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.HOME_DEF__EXCEPTIONS:
				return IdlmmPackage.EXCEPTION_CONTAINER__EXCEPTIONS;
			case IdlmmPackage.HOME_DEF__ALL_EXCEPTIONS:
				return IdlmmPackage.EXCEPTION_CONTAINER__ALL_EXCEPTIONS;
			default:
				return -1;
			}
		}
		if (baseClass == AliasContainer.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.HOME_DEF__ALIASES:
				return IdlmmPackage.ALIAS_CONTAINER__ALIASES;
			case IdlmmPackage.HOME_DEF__ALL_ALIASES:
				return IdlmmPackage.ALIAS_CONTAINER__ALL_ALIASES;
			default:
				return -1;
			}
		}
		if (baseClass == StructContainer.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.HOME_DEF__STRUCTS:
				return IdlmmPackage.STRUCT_CONTAINER__STRUCTS;
			case IdlmmPackage.HOME_DEF__ALL_STRUCTS:
				return IdlmmPackage.STRUCT_CONTAINER__ALL_STRUCTS;
			default:
				return -1;
			}
		}
		if (baseClass == UnionContainer.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.HOME_DEF__UNIONS:
				return IdlmmPackage.UNION_CONTAINER__UNIONS;
			case IdlmmPackage.HOME_DEF__ALL_UNIONS:
				return IdlmmPackage.UNION_CONTAINER__ALL_UNIONS;
			default:
				return -1;
			}
		}
		if (baseClass == EnumContainer.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.HOME_DEF__ENUMS:
				return IdlmmPackage.ENUM_CONTAINER__ENUMS;
			case IdlmmPackage.HOME_DEF__ALL_ENUMS:
				return IdlmmPackage.ENUM_CONTAINER__ALL_ENUMS;
			default:
				return -1;
			}
		}
		if (baseClass == NativeContainer.class) {
			switch (derivedFeatureID) {
			case IdlmmPackage.HOME_DEF__NATIVES:
				return IdlmmPackage.NATIVE_CONTAINER__NATIVES;
			case IdlmmPackage.HOME_DEF__ALL_NATIVES:
				return IdlmmPackage.NATIVE_CONTAINER__ALL_NATIVES;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Reverse of eBaseStructuralFeatureID. For example, ENUM_CONTAINER__ALL_ENUMS with
	 * EnumContainer.class gives HOME_DEF__ALL_ENUMS. The two methods must stay exact mirrors, or
	 * reflective access through an interface's feature reaches the wrong feature.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == Container.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.CONTAINER__CONTENTS:
				return IdlmmPackage.HOME_DEF__CONTENTS;
			default:
				return -1;
			}
		}
		if (baseClass == AttributeContainer.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.ATTRIBUTE_CONTAINER__ATTRIBUTES:
				return IdlmmPackage.HOME_DEF__ATTRIBUTES;
			case IdlmmPackage.ATTRIBUTE_CONTAINER__ALL_ATTRIBUTES:
				return IdlmmPackage.HOME_DEF__ALL_ATTRIBUTES;
			default:
				return -1;
			}
		}
		if (baseClass == OperationContainer.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.OPERATION_CONTAINER__OPERATIONS:
				return IdlmmPackage.HOME_DEF__OPERATIONS;
			case IdlmmPackage.OPERATION_CONTAINER__ALL_OPERATIONS:
				return IdlmmPackage.HOME_DEF__ALL_OPERATIONS;
			default:
				return -1;
			}
		}
		if (baseClass == ConstantContainer.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.CONSTANT_CONTAINER__CONSTANTS:
				return IdlmmPackage.HOME_DEF__CONSTANTS;
			case IdlmmPackage.CONSTANT_CONTAINER__ALL_CONSTANTS:
				return IdlmmPackage.HOME_DEF__ALL_CONSTANTS;
			default:
				return -1;
			}
		}
		if (baseClass == ExceptionContainer.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.EXCEPTION_CONTAINER__EXCEPTIONS:
				return IdlmmPackage.HOME_DEF__EXCEPTIONS;
			case IdlmmPackage.EXCEPTION_CONTAINER__ALL_EXCEPTIONS:
				return IdlmmPackage.HOME_DEF__ALL_EXCEPTIONS;
			default:
				return -1;
			}
		}
		if (baseClass == AliasContainer.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.ALIAS_CONTAINER__ALIASES:
				return IdlmmPackage.HOME_DEF__ALIASES;
			case IdlmmPackage.ALIAS_CONTAINER__ALL_ALIASES:
				return IdlmmPackage.HOME_DEF__ALL_ALIASES;
			default:
				return -1;
			}
		}
		if (baseClass == StructContainer.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.STRUCT_CONTAINER__STRUCTS:
				return IdlmmPackage.HOME_DEF__STRUCTS;
			case IdlmmPackage.STRUCT_CONTAINER__ALL_STRUCTS:
				return IdlmmPackage.HOME_DEF__ALL_STRUCTS;
			default:
				return -1;
			}
		}
		if (baseClass == UnionContainer.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.UNION_CONTAINER__UNIONS:
				return IdlmmPackage.HOME_DEF__UNIONS;
			case IdlmmPackage.UNION_CONTAINER__ALL_UNIONS:
				return IdlmmPackage.HOME_DEF__ALL_UNIONS;
			default:
				return -1;
			}
		}
		if (baseClass == EnumContainer.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.ENUM_CONTAINER__ENUMS:
				return IdlmmPackage.HOME_DEF__ENUMS;
			case IdlmmPackage.ENUM_CONTAINER__ALL_ENUMS:
				return IdlmmPackage.HOME_DEF__ALL_ENUMS;
			default:
				return -1;
			}
		}
		if (baseClass == NativeContainer.class) {
			switch (baseFeatureID) {
			case IdlmmPackage.NATIVE_CONTAINER__NATIVES:
				return IdlmmPackage.HOME_DEF__NATIVES;
			case IdlmmPackage.NATIVE_CONTAINER__ALL_NATIVES:
				return IdlmmPackage.HOME_DEF__ALL_NATIVES;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Returns whether the value of the '{@link com.quavivex.idt.idlmm.impl.HomeDefImpl#getContents <em>Contents</em>}' containment reference list is set.
	 */
	public boolean isSetContents() {
		{
			// Delegates to the eIsSet case for home contents, which is true only when the list
			// exists and is non-empty; an empty or never-created list makes Contents count as
			// unset.
			return eIsSet(IdlmmPackage.HOME_DEF__HOME_CONTENTS);
		}
	}

} //HomeDefImpl
