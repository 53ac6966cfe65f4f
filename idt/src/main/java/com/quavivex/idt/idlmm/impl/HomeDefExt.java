/*
 * Computes the member lists of a home definition in the IDL metamodel. The getX methods return the
 * home's own contained elements of one type through ContainerExt.getContents, and the getAllX
 * methods merge what is inherited from the base home chain and from the supported interfaces. Each
 * getAllX builds a UniqueEList, so an element reached by two paths keeps only its first position.
 * It then wraps that list in an unmodifiable list bound to self and to a feature looked up through
 * IdlmmPackageImpl.init(). No state is kept between calls, so every call walks the model again.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.AliasDef;
import com.quavivex.idt.idlmm.AttributeDef;
import com.quavivex.idt.idlmm.ConstantDef;
import com.quavivex.idt.idlmm.EnumDef;
import com.quavivex.idt.idlmm.ExceptionDef;
import com.quavivex.idt.idlmm.FactoryOperation;
import com.quavivex.idt.idlmm.FinderOperation;
import com.quavivex.idt.idlmm.HomeDef;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.InterfaceDef;
import com.quavivex.idt.idlmm.NativeDef;
import com.quavivex.idt.idlmm.OperationDef;
import com.quavivex.idt.idlmm.StructDef;
import com.quavivex.idt.idlmm.UnionDef;

import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.DelegatingEcoreEList;

/**
 * All members are static and take the home as an explicit self argument.
 */
public class HomeDefExt {

	/**
	 * Returns the container's own prerequisites plus the base home, when there is one.
	 */
	public static EList<IRObject> getPrerequisites(HomeDefImpl self) {
		// Wrapping in a Set drops a base home that the container prerequisites already list, so it
		// appears only once.
		Set<IRObject> result = new ArraySet<IRObject>(
				ContainerExt.getPrerequisites(self));
		if (self.getBaseHome() != null)
			result.add(self.getBaseHome());
		// The result holds a copy of the set's elements taken now; later changes to the home are
		// not reflected, and callers cannot modify it.
		return new BasicEList.UnmodifiableEList<IRObject>(result.size(), result
				.toArray());
	}

	/**
	 * Lists the bases without self, nearest first: for C whose base is B, whose base is A, the
	 * result is [B, A].
	 */
	public static EList<HomeDef> getAllBaseHomes(HomeDef self) {
		// A plain BasicEList keeps duplicates, but an acyclic chain never yields the same home
		// twice.
		BasicEList<HomeDef> bases = new BasicEList<HomeDef>();
		// The walk goes nearest base first and stops at the first home with no base, so the base
		// chain must end in null for the loop to finish.
		for (HomeDef base = self.getBaseHome(); base != null; base = base
				.getBaseHome())
			bases.add(base);
		// The cast needs self to be an EObjectImpl, or a ClassCastException is thrown; the same
		// holds for every getAll method below.
		return new DelegatingEcoreEList.UnmodifiableEList<HomeDef>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getHomeDef_AllBaseHomes(), bases);
	}

	/**
	 * Fills supportedList with the interfaces supported by the whole base chain, the furthest
	 * base's first. Each interface's own base interfaces go in just before it.
	 */
	private static BasicEList<InterfaceDef> getAllSupportedInterfaces(
			HomeDef self, BasicEList<InterfaceDef> supportedList) {
		HomeDef base = self.getBaseHome();
		// Recursing before handling this home's own interfaces puts the interfaces from the bases
		// ahead of those added here.
		if (base != null)
			getAllSupportedInterfaces(base, supportedList);
		// The contains check skips an interface that a base home or an earlier interface already
		// added. Example: base home B supports I1, and this home supports I2, which extends I1.
		// The recursion gives [I1], then I2's bases add nothing new, and I2 follows, giving [I1,
		// I2].
		for (InterfaceDef supported : self.getSupportedInterfaces())
			if (!supportedList.contains(supported)) {
				// The target is the UniqueEList from the public overload, so base interfaces
				// already present are not added again.
				supportedList.addAll(InterfaceDefExt
						.getAllBaseInterfaces(supported));
				supportedList.add(supported);
			}
		return supportedList;
	}

	/**
	 * The result includes the interfaces supported by base homes and every base interface of those
	 * interfaces.
	 */
	public static EList<InterfaceDef> getAllSupportedInterfaces(HomeDef self) {
		BasicEList<InterfaceDef> bases = getAllSupportedInterfaces(self,
				new UniqueEList<InterfaceDef>());
		return new DelegatingEcoreEList.UnmodifiableEList<InterfaceDef>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getHomeDef_AllSupportedInterfaces(), bases);
	}

	/**
	 * Only attributes declared directly in this home are returned, not inherited ones.
	 */
	public static EList<AttributeDef> getAttributes(HomeDef self) {
		return ContainerExt.getContents(self, AttributeDef.class);
	}

	public static EList<AttributeDef> getAllAttributes(HomeDef self) {
		// Order is base homes nearest first, then supported interfaces, then this home's own; a
		// duplicate keeps its first position.
		EList<AttributeDef> result = new UniqueEList<AttributeDef>();
		// Each base's direct attributes suffice here, because getAllBaseHomes has already
		// flattened the chain.
		for (HomeDef base : getAllBaseHomes(self))
			result.addAll(base.getAttributes());
		// Direct attributes of each interface are enough, since getAllSupportedInterfaces already
		// includes their base interfaces.
		for (InterfaceDef base : getAllSupportedInterfaces(self))
			result.addAll(base.getAttributes());
		result.addAll(self.getAttributes());
		return new DelegatingEcoreEList.UnmodifiableEList<AttributeDef>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getAttributeContainer_AllAttributes(), result);
	}

	public static EList<OperationDef> getOperations(HomeDef self) {
		return ContainerExt.getContents(self, OperationDef.class);
	}

	/**
	 * Same order as getAllAttributes: base homes nearest first, then supported interfaces with
	 * their bases, then this home's own operations. A repeated operation stays at its first
	 * position.
	 */
	public static EList<OperationDef> getAllOperations(HomeDef self) {
		EList<OperationDef> result = new UniqueEList<OperationDef>();
		for (HomeDef base : getAllBaseHomes(self))
			result.addAll(base.getOperations());
		for (InterfaceDef base : getAllSupportedInterfaces(self))
			result.addAll(base.getOperations());
		result.addAll(self.getOperations());
		return new DelegatingEcoreEList.UnmodifiableEList<OperationDef>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getOperationContainer_AllOperations(), result);
	}

	public static EList<FactoryOperation> getFactoryOperations(HomeDef self) {
		return ContainerExt.getContents(self, FactoryOperation.class);
	}

	public static EList<FactoryOperation> getAllFactoryOperations(HomeDef self) {
		EList<FactoryOperation> result = new UniqueEList<FactoryOperation>();
		// Factory operations come only from this home and its base homes, not from supported
		// interfaces.
		for (HomeDef base : getAllBaseHomes(self))
			result.addAll(base.getFactoryOperations());
		// This home's own factory operations come after those of all its bases.
		result.addAll(self.getFactoryOperations());
		return new DelegatingEcoreEList.UnmodifiableEList<FactoryOperation>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getHomeDef_AllFactoryOperations(), result);
	}

	public static EList<FinderOperation> getFinderOperations(HomeDef self) {
		return ContainerExt.getContents(self, FinderOperation.class);
	}

	public static EList<FinderOperation> getAllFinderOperations(HomeDef self) {
		EList<FinderOperation> result = new UniqueEList<FinderOperation>();
		// Finder operations come only from this home and its base homes, not from supported
		// interfaces.
		for (HomeDef base : getAllBaseHomes(self))
			result.addAll(base.getFinderOperations());
		// This home's own finder operations come after those of all its bases.
		result.addAll(self.getFinderOperations());
		return new DelegatingEcoreEList.UnmodifiableEList<FinderOperation>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getHomeDef_AllFinderOperations(), result);
	}

	public static EList<ConstantDef> getConstants(HomeDef self) {
		return ContainerExt.getContents(self, ConstantDef.class);
	}

	/**
	 * Unlike getAllAttributes, the recursion lists the furthest base home's constants first and
	 * this home's last. Each supported interface contributes its full inherited set.
	 */
	private static BasicEList<ConstantDef> getAllConstants(HomeDef self,
			UniqueEList<ConstantDef> constants) {
		// Example: for home H with base B, whose base is A, the order is A's interfaces'
		// constants, A's constants, B's, then H's. The recursion ends at the home whose base is
		// null.
		if (self.getBaseHome() != null)
			getAllConstants(self.getBaseHome(), constants);
		// InterfaceDefExt.getAllConstants already includes each interface's inherited constants,
		// so this helper does not use getAllSupportedInterfaces.
		for (InterfaceDef supported : self.getSupportedInterfaces())
			constants.addAll(InterfaceDefExt.getAllConstants(supported));
		constants.addAll(getConstants(self));
		return constants;
	}

	/**
	 * A fresh UniqueEList per call means a constant shared by two interfaces is listed once.
	 */
	public static EList<ConstantDef> getAllConstants(HomeDef self) {
		BasicEList<ConstantDef> constants = getAllConstants(self,
				new UniqueEList<ConstantDef>());
		return new DelegatingEcoreEList.UnmodifiableEList<ConstantDef>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getConstantContainer_AllConstants(), constants);
	}

	public static EList<ExceptionDef> getExceptions(HomeDef self) {
		return ContainerExt.getContents(self, ExceptionDef.class);
	}

	/**
	 * Follows the getAllConstants pattern: the furthest base home is handled first, then each
	 * home's supported interfaces with their inherited exceptions, then that home's own
	 * exceptions.
	 */
	private static BasicEList<ExceptionDef> getAllExceptions(HomeDef self,
			UniqueEList<ExceptionDef> exceptions) {
		if (self.getBaseHome() != null)
			getAllExceptions(self.getBaseHome(), exceptions);
		for (InterfaceDef supported : self.getSupportedInterfaces())
			exceptions.addAll(InterfaceDefExt.getAllExceptions(supported));
		exceptions.addAll(getExceptions(self));
		return exceptions;
	}

	/**
	 * The list passed in must be unique so that exceptions reached through several interfaces are
	 * not repeated.
	 */
	public static EList<ExceptionDef> getAllExceptions(HomeDef self) {
		BasicEList<ExceptionDef> exceptions = getAllExceptions(self,
				new UniqueEList<ExceptionDef>());
		return new DelegatingEcoreEList.UnmodifiableEList<ExceptionDef>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getExceptionContainer_AllExceptions(), exceptions);
	}

	public static EList<AliasDef> getAliases(HomeDef self) {
		return ContainerExt.getContents(self, AliasDef.class);
	}

	/**
	 * Same recursion as getAllConstants, applied to aliases. Each supported interface contributes
	 * the full set from InterfaceDefExt.getAllAliases.
	 */
	private static BasicEList<AliasDef> getAllAliases(HomeDef self,
			UniqueEList<AliasDef> aliases) {
		if (self.getBaseHome() != null)
			getAllAliases(self.getBaseHome(), aliases);
		for (InterfaceDef supported : self.getSupportedInterfaces())
			aliases.addAll(InterfaceDefExt.getAllAliases(supported));
		aliases.addAll(getAliases(self));
		return aliases;
	}

	/**
	 * Starts the recursion with an empty UniqueEList owned by this call.
	 */
	public static EList<AliasDef> getAllAliases(HomeDef self) {
		BasicEList<AliasDef> aliases = getAllAliases(self,
				new UniqueEList<AliasDef>());
		return new DelegatingEcoreEList.UnmodifiableEList<AliasDef>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getAliasContainer_AllAliases(), aliases);
	}

	public static EList<StructDef> getStructs(HomeDef self) {
		return ContainerExt.getContents(self, StructDef.class);
	}

	/**
	 * Same recursion as getAllConstants, applied to structs. A struct already added by a base home
	 * keeps its earlier position.
	 */
	private static BasicEList<StructDef> getAllStructs(HomeDef self,
			UniqueEList<StructDef> structs) {
		if (self.getBaseHome() != null)
			getAllStructs(self.getBaseHome(), structs);
		for (InterfaceDef supported : self.getSupportedInterfaces())
			structs.addAll(InterfaceDefExt.getAllStructs(supported));
		structs.addAll(getStructs(self));
		return structs;
	}

	/**
	 * Starts the recursion with an empty UniqueEList owned by this call.
	 */
	public static EList<StructDef> getAllStructs(HomeDef self) {
		BasicEList<StructDef> structs = getAllStructs(self,
				new UniqueEList<StructDef>());
		return new DelegatingEcoreEList.UnmodifiableEList<StructDef>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getStructContainer_AllStructs(), structs);
	}

	public static EList<UnionDef> getUnions(HomeDef self) {
		return ContainerExt.getContents(self, UnionDef.class);
	}

	/**
	 * Same recursion as getAllConstants, applied to unions. The base chain is handled before this
	 * home's interfaces and own unions.
	 */
	private static BasicEList<UnionDef> getAllUnions(HomeDef self,
			UniqueEList<UnionDef> unions) {
		if (self.getBaseHome() != null)
			getAllUnions(self.getBaseHome(), unions);
		for (InterfaceDef supported : self.getSupportedInterfaces())
			unions.addAll(InterfaceDefExt.getAllUnions(supported));
		unions.addAll(getUnions(self));
		return unions;
	}

	/**
	 * Starts the recursion with an empty UniqueEList owned by this call.
	 */
	public static EList<UnionDef> getAllUnions(HomeDef self) {
		BasicEList<UnionDef> unions = getAllUnions(self,
				new UniqueEList<UnionDef>());
		return new DelegatingEcoreEList.UnmodifiableEList<UnionDef>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getUnionContainer_AllUnions(), unions);
	}

	public static EList<EnumDef> getEnums(HomeDef self) {
		return ContainerExt.getContents(self, EnumDef.class);
	}

	/**
	 * Same recursion as getAllConstants, applied to enums. Each supported interface adds the enums
	 * it inherits as well as its own.
	 */
	private static BasicEList<EnumDef> getAllEnums(HomeDef self,
			UniqueEList<EnumDef> enums) {
		if (self.getBaseHome() != null)
			getAllEnums(self.getBaseHome(), enums);
		for (InterfaceDef supported : self.getSupportedInterfaces())
			enums.addAll(InterfaceDefExt.getAllEnums(supported));
		enums.addAll(getEnums(self));
		return enums;
	}

	/**
	 * Starts the recursion with an empty UniqueEList owned by this call.
	 */
	public static EList<EnumDef> getAllEnums(HomeDef self) {
		BasicEList<EnumDef> enums = getAllEnums(self,
				new UniqueEList<EnumDef>());
		return new DelegatingEcoreEList.UnmodifiableEList<EnumDef>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getEnumContainer_AllEnums(), enums);
	}

	public static EList<NativeDef> getNatives(HomeDef self) {
		return ContainerExt.getContents(self, NativeDef.class);
	}

	/**
	 * Same recursion as getAllConstants, applied to natives. This home's own natives are appended
	 * last.
	 */
	private static BasicEList<NativeDef> getAllNatives(HomeDef self,
			UniqueEList<NativeDef> natives) {
		if (self.getBaseHome() != null)
			getAllNatives(self.getBaseHome(), natives);
		for (InterfaceDef supported : self.getSupportedInterfaces())
			natives.addAll(InterfaceDefExt.getAllNatives(supported));
		natives.addAll(getNatives(self));
		return natives;
	}

	/**
	 * Starts the recursion with an empty UniqueEList owned by this call.
	 */
	public static EList<NativeDef> getAllNatives(HomeDef self) {
		BasicEList<NativeDef> natives = getAllNatives(self,
				new UniqueEList<NativeDef>());
		return new DelegatingEcoreEList.UnmodifiableEList<NativeDef>(
				(EObjectImpl) self, IdlmmPackageImpl.init()
						.getNativeContainer_AllNatives(), natives);
	}

}
