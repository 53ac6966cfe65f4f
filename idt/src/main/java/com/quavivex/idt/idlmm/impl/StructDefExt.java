/*
 * Gives typed views of a struct's contents by filtering ContainerExt.getContents for the direct
 * lists and ContainerExt.getAllContents for the nested ones. getMember searches the filtered
 * member list by name.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.EnumDef;
import com.quavivex.idt.idlmm.StructDef;
import com.quavivex.idt.idlmm.StructMember;
import com.quavivex.idt.idlmm.UnionDef;

import org.eclipse.emf.common.util.EList;

/**
 * Helper operations for {@link StructDef}. The getAll lists also hold what the nested structs
 * and unions define.
 */
public class StructDefExt {

	/**
	 * Returns the member of the given name, or null.
	 */
	public static StructMember getMember(StructDef self, String name) {
		// Scans the members in content order and returns the first one whose name matches exactly,
		// with case kept. The name must not be null.
		for (StructMember member : getMembers(self)) {
			if (name.equals(member.getName()))
				return member;
		}
		return null;
	}

	public static EList<StructMember> getMembers(StructDef self) {
		// Only direct members are returned; members of nested structs are not included.
		return ContainerExt.getContents(self, StructMember.class);
	}

	public static EList<EnumDef> getEnums(StructDef self) {
		return ContainerExt.getContents(self, EnumDef.class);
	}

	public static EList<EnumDef> getAllEnums(StructDef self) {
		// Walks every nested container in pre-order, so an enum inside a nested struct comes after
		// that struct's position.
		return ContainerExt.getAllContents(self, EnumDef.class);
	}

	public static EList<StructDef> getStructs(StructDef self) {
		return ContainerExt.getContents(self, StructDef.class);
	}

	public static EList<StructDef> getAllStructs(StructDef self) {
		return ContainerExt.getAllContents(self, StructDef.class);
	}

	public static EList<UnionDef> getUnions(StructDef self) {
		return ContainerExt.getContents(self, UnionDef.class);
	}

	public static EList<UnionDef> getAllUnions(StructDef self) {
		return ContainerExt.getAllContents(self, UnionDef.class);
	}
}
