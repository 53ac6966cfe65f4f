/*
 * Builds the inherited views of an interface. getAllBaseInterfaces flattens the base graph depth
 * first, and getAll uses that order to collect each base's direct contents of one type through
 * ContainerExt.getContents, then the interface's own contents. The typed getAll methods only
 * choose the class that filters those contents.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.AliasDef;
import com.quavivex.idt.idlmm.AttributeDef;
import com.quavivex.idt.idlmm.ConstantDef;
import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.EnumDef;
import com.quavivex.idt.idlmm.ExceptionDef;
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

/**
 * Helper operations for {@link InterfaceDef}. The getAll lists hold what the base interfaces
 * define, bases first, then what the interface defines itself.
 */
public class InterfaceDefExt {

	/**
	 * Returns every base interface, direct or not, once; each base comes before the interfaces
	 * derived from it.
	 */
	public static EList<InterfaceDef> getAllBaseInterfaces(InterfaceDef self) {
		// UniqueEList ignores an element that is already present, so a base reached through two
		// paths keeps the position of its first insertion.
		EList<InterfaceDef> result = new UniqueEList<InterfaceDef>();
		for (InterfaceDef base : self.getBaseInterfaces()) {
			// A base's own bases are added before the base itself. If A extends B and C, and both
			// extend D, B yields [D, B], then C adds only itself, giving [D, B, C].
			result.addAll(getAllBaseInterfaces(base));
			result.add(base);
		}
		// The result is an unmodifiable snapshot, so later changes to the model do not show up in
		// a list that was already returned.
		return new BasicEList.UnmodifiableEList<InterfaceDef>(result.size(), result.toArray());
	}

	/**
	 * The bases come in getAllBaseInterfaces order, and each contributes only its direct contents,
	 * because its own bases are already in that list.
	 */
	private static <T> EList<T> getAll(InterfaceDef self, Class<T> type) {
		EList<T> result = new UniqueEList<T>();
		for (InterfaceDef base : getAllBaseInterfaces(self))
			result.addAll(ContainerExt.getContents(base, type));
		result.addAll(ContainerExt.getContents(self, type));
		return new BasicEList.UnmodifiableEList<T>(result.size(), result.toArray());
	}

	/**
	 * Contained.class matches every content, so this is the unfiltered union.
	 */
	public static EList<Contained> getAllContents(InterfaceDef self) {
		return getAll(self, Contained.class);
	}

	public static EList<AttributeDef> getAllAttributes(InterfaceDef self) {
		return getAll(self, AttributeDef.class);
	}

	public static EList<OperationDef> getAllOperations(InterfaceDef self) {
		return getAll(self, OperationDef.class);
	}

	public static EList<AliasDef> getAllAliases(InterfaceDef self) {
		return getAll(self, AliasDef.class);
	}

	public static EList<ConstantDef> getAllConstants(InterfaceDef self) {
		return getAll(self, ConstantDef.class);
	}

	public static EList<EnumDef> getAllEnums(InterfaceDef self) {
		return getAll(self, EnumDef.class);
	}

	public static EList<ExceptionDef> getAllExceptions(InterfaceDef self) {
		return getAll(self, ExceptionDef.class);
	}

	public static EList<NativeDef> getAllNatives(InterfaceDef self) {
		return getAll(self, NativeDef.class);
	}

	public static EList<StructDef> getAllStructs(InterfaceDef self) {
		return getAll(self, StructDef.class);
	}

	public static EList<UnionDef> getAllUnions(InterfaceDef self) {
		return getAll(self, UnionDef.class);
	}

	/**
	 * Returns the prerequisites of the contents, then the direct base interfaces.
	 */
	public static EList<IRObject> getPrerequisites(InterfaceDef self) {
		// Direct bases are added to a Set, so a base that is already among the content
		// prerequisites appears only once.
		Set<IRObject> result = new ArraySet<IRObject>(ContainerExt.getPrerequisites(self));
		result.addAll(self.getBaseInterfaces());
		return new BasicEList.UnmodifiableEList<IRObject>(result.size(), result.toArray());
	}
}
