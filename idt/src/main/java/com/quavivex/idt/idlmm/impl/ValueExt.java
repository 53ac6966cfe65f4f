package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.AttributeDef;
import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.Container;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.Initializer;
import com.quavivex.idt.idlmm.Interface;
import com.quavivex.idt.idlmm.InterfaceDef;
import com.quavivex.idt.idlmm.OperationDef;
import com.quavivex.idt.idlmm.ValueDef;
import com.quavivex.idt.idlmm.ValueMemberDef;

import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;

/**
 * Helper operations for {@link ValueDef}. The getAll lists hold what the base values define,
 * then what the supported interfaces define, then what the value defines itself.
 */
public class ValueExt {

	public static EList<AttributeDef> getAttributes(ValueDef self) {
		return ContainerExt.getContents(self, AttributeDef.class);
	}

	public static EList<OperationDef> getOperations(ValueDef self) {
		return ContainerExt.getContents(self, OperationDef.class);
	}

	public static EList<Initializer> getInitializers(ValueDef self) {
		return ContainerExt.getContents(self, Initializer.class);
	}

	public static EList<ValueMemberDef> getMembers(ValueDef self) {
		return ContainerExt.getContents(self, ValueMemberDef.class);
	}

	/**
	 * Returns every base value, direct or not, once; each base comes before the values derived
	 * from it.
	 */
	public static EList<ValueDef> getAllBaseValues(ValueDef self) {
		EList<ValueDef> result = new UniqueEList<ValueDef>();
		for (ValueDef base : self.getBaseValues()) {
			result.addAll(getAllBaseValues(base));
			result.add(base);
		}
		return new BasicEList.UnmodifiableEList<ValueDef>(result.size(), result.toArray());
	}

	/**
	 * Returns the interfaces supported by the value and its bases, each preceded by its own base
	 * interfaces.
	 */
	public static EList<Interface> getAllSupportedInterfaces(ValueDef self) {
		EList<Interface> result = new UniqueEList<Interface>();
		EList<ValueDef> values = new BasicEList<ValueDef>(getAllBaseValues(self));
		values.add(self);
		for (ValueDef value : values) {
			for (Interface supported : value.getSupportedInterfaces()) {
				if (supported instanceof InterfaceDef)
					result.addAll(InterfaceDefExt.getAllBaseInterfaces((InterfaceDef) supported));
				result.add(supported);
			}
		}
		return new BasicEList.UnmodifiableEList<Interface>(result.size(), result.toArray());
	}

	private static <T> EList<T> getAll(ValueDef self, Class<T> type) {
		EList<T> result = new UniqueEList<T>();
		for (ValueDef base : getAllBaseValues(self))
			result.addAll(ContainerExt.getContents(base, type));
		for (Interface supported : getAllSupportedInterfaces(self)) {
			if (supported instanceof Container)
				result.addAll(ContainerExt.getContents((Container) supported, type));
		}
		result.addAll(ContainerExt.getContents(self, type));
		return new BasicEList.UnmodifiableEList<T>(result.size(), result.toArray());
	}

	public static EList<AttributeDef> getAllAttributes(ValueDef self) {
		return getAll(self, AttributeDef.class);
	}

	public static EList<OperationDef> getAllOperations(ValueDef self) {
		return getAll(self, OperationDef.class);
	}

	public static EList<Contained> getAllContents(ValueDef self) {
		return getAll(self, Contained.class);
	}

	/**
	 * Returns the prerequisites of the contents, then the direct base values and the supported
	 * interfaces.
	 */
	public static EList<IRObject> getPrerequisites(ValueDef self) {
		Set<IRObject> result = new ArraySet<IRObject>(ContainerExt.getPrerequisites(self));
		result.addAll(self.getBaseValues());
		result.addAll(self.getSupportedInterfaces());
		return new BasicEList.UnmodifiableEList<IRObject>(result.size(), result.toArray());
	}
}
