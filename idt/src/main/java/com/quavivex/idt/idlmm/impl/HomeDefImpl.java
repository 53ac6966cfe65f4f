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

	protected HomeDefImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IdlmmPackage.Literals.HOME_DEF;
	}

	/**
	 * Contents is a derived union: each call builds a new view over feature 12 whose elements are
	 * drawn from the subset features in CONTENTS_ESUBSETS. Nothing is cached, so identity differs
	 * between calls.
	 */
	public EList<Contained> getContents() {
		return new DerivedUnionEObjectEList<Contained>(Contained.class, this,
				12, CONTENTS_ESUBSETS);
	}

	/**
	 * The only subset of contents is feature 37 (home contents). Any new containment that should
	 * show up in getContents needs its feature ID added here.
	 */
	protected static final int[] CONTENTS_ESUBSETS = new int[] { 37 };

	/**
	 * The derived lists from here on are computed in HomeDefExt and have no backing field. eIsSet
	 * therefore has to call them to test for emptiness.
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

	public ComponentDef getManagedComponent() {
		// A cached proxy is resolved on first access and the resolved object replaces it in the
		// field. Later calls skip resolution.
		if (managedComponent != null && managedComponent.eIsProxy()) {
			InternalEObject oldManagedComponent = (InternalEObject) managedComponent;
			managedComponent = (ComponentDef) eResolveProxy(oldManagedComponent);
			// RESOLVE is only sent when resolution produced a different object; an unresolvable
			// proxy stays cached as is. The ID 31 must match the case used in eGet, eSet, eUnset
			// and eIsSet.
			if (managedComponent != oldManagedComponent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							31, oldManagedComponent, managedComponent));
			}
		}
		return managedComponent;
	}

	/**
	 * Returns the field without proxy resolution. eGet uses this when resolve is false.
	 */
	public ComponentDef basicGetManagedComponent() {
		return managedComponent;
	}

	/**
	 * Plain one-way reference with no inverse to update. SET is sent even when the new value
	 * equals the old one.
	 */
	public void setManagedComponent(ComponentDef newManagedComponent) {
		ComponentDef oldManagedComponent = managedComponent;
		managedComponent = newManagedComponent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31,
					oldManagedComponent, managedComponent));
	}

	/**
	 * Same resolve-and-cache pattern as the managed component, under feature ID 32.
	 */
	public HomeDef getBaseHome() {
		if (baseHome != null && baseHome.eIsProxy()) {
			InternalEObject oldBaseHome = (InternalEObject) baseHome;
			baseHome = (HomeDef) eResolveProxy(oldBaseHome);
			if (baseHome != oldBaseHome) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							32, oldBaseHome, baseHome));
			}
		}
		return baseHome;
	}

	public HomeDef basicGetBaseHome() {
		return baseHome;
	}

	public void setBaseHome(HomeDef newBaseHome) {
		HomeDef oldBaseHome = baseHome;
		baseHome = newBaseHome;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32,
					oldBaseHome, baseHome));
	}

	public EList<HomeDef> getAllBaseHomes() {
		return HomeDefExt.getAllBaseHomes(this);
	}

	/**
	 * Created lazily so that eIsSet can report unset without allocating. The list resolves proxies
	 * on access and does not own its elements.
	 */
	public EList<InterfaceDef> getSupportedInterfaces() {
		if (supportedInterfaces == null) {
			supportedInterfaces = new EObjectResolvingEList<InterfaceDef>(
					InterfaceDef.class, this, 34);
		}
		return supportedInterfaces;
	}

	public EList<InterfaceDef> getAllSupportedInterfaces() {
		return HomeDefExt.getAllSupportedInterfaces(this);
	}

	/**
	 * Same resolve-and-cache pattern under feature ID 36.
	 */
	public ValueDef getPrimarykey() {
		if (primarykey != null && primarykey.eIsProxy()) {
			InternalEObject oldPrimarykey = (InternalEObject) primarykey;
			primarykey = (ValueDef) eResolveProxy(oldPrimarykey);
			if (primarykey != oldPrimarykey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							36, oldPrimarykey, primarykey));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 36,
					oldPrimarykey, primarykey));
	}

	public EList<HomeContained> getHomeContents() {
		if (homeContents == null) {
			// 37 is this side's feature ID and 10 is the opposite feature on HomeContained. Adding
			// an element sets its container to this home, and removing it clears that container.
			homeContents = new EObjectContainmentWithInverseEList<HomeContained>(
					HomeContained.class, this, 37, 10);
		}
		return homeContents;
	}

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

	public Contained lookup(String name) {

		return ContainerExt.lookup(this, name);
	}

	@Override
	public EList<IRObject> getPrerequisites() {
		return HomeDefExt.getPrerequisites(this);
	}

	public Contained lookup(String name, boolean searchInherited,
			boolean searchGlobal) {
		return ContainerExt.lookup(this, name, searchInherited, searchGlobal);
	}

	/**
	 * Called when a HomeContained sets this home from its own side. basicAdd inserts without
	 * calling back into the child, which keeps the two ends from recursing. The double cast only
	 * bridges the generic element type.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 37:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getHomeContents())
					.basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Counterpart of eInverseAdd: removes the child without notifying it back.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 37:
			return ((InternalEList<?>) getHomeContents()).basicRemove(otherEnd,
					msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Handles this class's feature IDs 12 to 41; lower IDs fall through to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 12:
			return getContents();
		case 13:
			return getAttributes();
		case 14:
			return getAllAttributes();
		case 15:
			return getOperations();
		case 16:
			return getAllOperations();
		case 17:
			return getConstants();
		case 18:
			return getAllConstants();
		case 19:
			return getExceptions();
		case 20:
			return getAllExceptions();
		case 21:
			return getAliases();
		case 22:
			return getAllAliases();
		case 23:
			return getStructs();
		case 24:
			return getAllStructs();
		case 25:
			return getUnions();
		case 26:
			return getAllUnions();
		case 27:
			return getEnums();
		case 28:
			return getAllEnums();
		case 29:
			return getNatives();
		case 30:
			return getAllNatives();
		case 31:
			// With resolve false, the raw and possibly proxy value is returned so callers can
			// inspect it without loading.
			if (resolve)
				return getManagedComponent();
			return basicGetManagedComponent();
		case 32:
			if (resolve)
				return getBaseHome();
			return basicGetBaseHome();
		case 33:
			return getAllBaseHomes();
		case 34:
			return getSupportedInterfaces();
		case 35:
			return getAllSupportedInterfaces();
		case 36:
			if (resolve)
				return getPrimarykey();
			return basicGetPrimarykey();
		case 37:
			return getHomeContents();
		case 38:
			return getFactoryOperations();
		case 39:
			return getAllFactoryOperations();
		case 40:
			return getFinderOperations();
		case 41:
			return getAllFinderOperations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For list features the whole content is replaced. newValue must be a Collection of the
	 * element type, or the cast fails.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 31:
			setManagedComponent((ComponentDef) newValue);
			return;
		case 32:
			setBaseHome((HomeDef) newValue);
			return;
		case 34:
			// Clearing first means the list ends up holding exactly newValue's elements.
			getSupportedInterfaces().clear();
			getSupportedInterfaces().addAll(
					(Collection<? extends InterfaceDef>) newValue);
			return;
		case 36:
			setPrimarykey((ValueDef) newValue);
			return;
		case 37:
			// Clearing the containment list detaches every current child before the new ones are
			// added and attached to this home.
			getHomeContents().clear();
			getHomeContents().addAll(
					(Collection<? extends HomeContained>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting a single reference stores null; unsetting a list empties it but keeps the list
	 * object.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 31:
			setManagedComponent((ComponentDef) null);
			return;
		case 32:
			setBaseHome((HomeDef) null);
			return;
		case 34:
			getSupportedInterfaces().clear();
			return;
		case 36:
			setPrimarykey((ValueDef) null);
			return;
		case 37:
			getHomeContents().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Derived features count as set when their computed list is non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 12:
			return isSetContents();
		case 13:
			return !getAttributes().isEmpty();
		case 14:
			return !getAllAttributes().isEmpty();
		case 15:
			return !getOperations().isEmpty();
		case 16:
			return !getAllOperations().isEmpty();
		case 17:
			return !getConstants().isEmpty();
		case 18:
			return !getAllConstants().isEmpty();
		case 19:
			return !getExceptions().isEmpty();
		case 20:
			return !getAllExceptions().isEmpty();
		case 21:
			return !getAliases().isEmpty();
		case 22:
			return !getAllAliases().isEmpty();
		case 23:
			return !getStructs().isEmpty();
		case 24:
			return !getAllStructs().isEmpty();
		case 25:
			return !getUnions().isEmpty();
		case 26:
			return !getAllUnions().isEmpty();
		case 27:
			return !getEnums().isEmpty();
		case 28:
			return !getAllEnums().isEmpty();
		case 29:
			return !getNatives().isEmpty();
		case 30:
			return !getAllNatives().isEmpty();
		case 31:
			return managedComponent != null;
		case 32:
			return baseHome != null;
		case 33:
			return !getAllBaseHomes().isEmpty();
		case 34:
			// Checks the field first so that an unread list is reported as unset without being
			// created.
			return supportedInterfaces != null
					&& !supportedInterfaces.isEmpty();
		case 35:
			return !getAllSupportedInterfaces().isEmpty();
		case 36:
			return primarykey != null;
		case 37:
			return homeContents != null && !homeContents.isEmpty();
		case 38:
			return !getFactoryOperations().isEmpty();
		case 39:
			return !getAllFactoryOperations().isEmpty();
		case 40:
			return !getFinderOperations().isEmpty();
		case 41:
			return !getAllFinderOperations().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's feature IDs to the IDs the same features have in each mixed-in container
	 * interface. Every container interface uses 4 for its own list and 5 for its "all" list: 13
	 * maps to 4 in AttributeContainer, and 25 maps to 4 in UnionContainer. -1 means the feature is
	 * not part of that interface. This must stay the exact inverse of eDerivedStructuralFeatureID.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == Container.class) {
			switch (derivedFeatureID) {
			case 12:
				return 3;
			default:
				return -1;
			}
		}
		if (baseClass == AttributeContainer.class) {
			switch (derivedFeatureID) {
			case 13:
				return 4;
			case 14:
				return 5;
			default:
				return -1;
			}
		}
		if (baseClass == OperationContainer.class) {
			switch (derivedFeatureID) {
			case 15:
				return 4;
			case 16:
				return 5;
			default:
				return -1;
			}
		}
		if (baseClass == ConstantContainer.class) {
			switch (derivedFeatureID) {
			case 17:
				return 4;
			case 18:
				return 5;
			default:
				return -1;
			}
		}
		if (baseClass == ExceptionContainer.class) {
			switch (derivedFeatureID) {
			case 19:
				return 4;
			case 20:
				return 5;
			default:
				return -1;
			}
		}
		if (baseClass == AliasContainer.class) {
			switch (derivedFeatureID) {
			case 21:
				return 4;
			case 22:
				return 5;
			default:
				return -1;
			}
		}
		if (baseClass == StructContainer.class) {
			switch (derivedFeatureID) {
			case 23:
				return 4;
			case 24:
				return 5;
			default:
				return -1;
			}
		}
		if (baseClass == UnionContainer.class) {
			switch (derivedFeatureID) {
			case 25:
				return 4;
			case 26:
				return 5;
			default:
				return -1;
			}
		}
		if (baseClass == EnumContainer.class) {
			switch (derivedFeatureID) {
			case 27:
				return 4;
			case 28:
				return 5;
			default:
				return -1;
			}
		}
		if (baseClass == NativeContainer.class) {
			switch (derivedFeatureID) {
			case 29:
				return 4;
			case 30:
				return 5;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID: 4 in StructContainer maps back to 23, and 5 maps back
	 * to 24.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == Container.class) {
			switch (baseFeatureID) {
			case 3:
				return 12;
			default:
				return -1;
			}
		}
		if (baseClass == AttributeContainer.class) {
			switch (baseFeatureID) {
			case 4:
				return 13;
			case 5:
				return 14;
			default:
				return -1;
			}
		}
		if (baseClass == OperationContainer.class) {
			switch (baseFeatureID) {
			case 4:
				return 15;
			case 5:
				return 16;
			default:
				return -1;
			}
		}
		if (baseClass == ConstantContainer.class) {
			switch (baseFeatureID) {
			case 4:
				return 17;
			case 5:
				return 18;
			default:
				return -1;
			}
		}
		if (baseClass == ExceptionContainer.class) {
			switch (baseFeatureID) {
			case 4:
				return 19;
			case 5:
				return 20;
			default:
				return -1;
			}
		}
		if (baseClass == AliasContainer.class) {
			switch (baseFeatureID) {
			case 4:
				return 21;
			case 5:
				return 22;
			default:
				return -1;
			}
		}
		if (baseClass == StructContainer.class) {
			switch (baseFeatureID) {
			case 4:
				return 23;
			case 5:
				return 24;
			default:
				return -1;
			}
		}
		if (baseClass == UnionContainer.class) {
			switch (baseFeatureID) {
			case 4:
				return 25;
			case 5:
				return 26;
			default:
				return -1;
			}
		}
		if (baseClass == EnumContainer.class) {
			switch (baseFeatureID) {
			case 4:
				return 27;
			case 5:
				return 28;
			default:
				return -1;
			}
		}
		if (baseClass == NativeContainer.class) {
			switch (baseFeatureID) {
			case 4:
				return 29;
			case 5:
				return 30;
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
			// Contents is the union of home contents alone, so it is set exactly when feature 37
			// is non-empty.
			return eIsSet(37);
		}
	}

} //HomeDefImpl
