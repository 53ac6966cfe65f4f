package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.IDLType;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.OwnedIDLType;
import com.quavivex.idt.idlmm.SharedIDLType;
import com.quavivex.idt.idlmm.Typed;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Helper operations for {@link Typed}.
 */
public class TypedExt {

	/**
	 * Returns the elements that must be defined before this one because of its type: a shared
	 * type itself, or the prerequisites of an owned (anonymous) type.
	 */
	public static EList<IRObject> getPrerequisites(Typed self) {
		EList<IRObject> result = new BasicEList<IRObject>();
		if (self.getSharedType() != null)
			result.add(self.getSharedType());
		else if (self.getOwnedType() != null)
			result.addAll(self.getOwnedType().getPrerequisites());
		return result;
	}

	/**
	 * Sets the type: an owned type goes to the owned type, any other to the shared type; the
	 * other one is cleared.
	 */
	public static void setType(Typed self, IDLType type) {
		if (type instanceof OwnedIDLType) {
			self.setSharedType(null);
			self.setOwnedType((OwnedIDLType) type);
		} else {
			self.setOwnedType(null);
			self.setSharedType((SharedIDLType) type);
		}
	}
}
