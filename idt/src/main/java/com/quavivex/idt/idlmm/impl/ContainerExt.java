package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.ComponentDef;
import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.Container;
import com.quavivex.idt.idlmm.EnumDef;
import com.quavivex.idt.idlmm.EnumMember;
import com.quavivex.idt.idlmm.HomeDef;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.IdlmmPackage;
import com.quavivex.idt.idlmm.InterfaceDef;
import com.quavivex.idt.idlmm.ValueDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.common.util.DerivedUnionEObjectEList;

/**
 * Helper operations for {@link Container}.
 */
public class ContainerExt {

	/**
	 * Returns the union of the container's containment lists of Contained elements.
	 */
	public static EList<Contained> getContents(Container self) {
		EClass eClass = self.eClass();
		List<EReference> lists = new ArrayList<EReference>();
		for (EReference reference : eClass.getEAllContainments()) {
			if (IdlmmPackage.Literals.CONTAINED.isSuperTypeOf(reference.getEReferenceType()))
				lists.add(reference);
		}
		int[] subsets = new int[lists.size()];
		for (int i = 0; i < subsets.length; i++)
			subsets[i] = eClass.getFeatureID(lists.get(i));
		return new DerivedUnionEObjectEList<Contained>(Contained.class, (InternalEObject) self,
				eClass.getFeatureID(IdlmmPackage.Literals.CONTAINER__CONTENTS), subsets);
	}

	/**
	 * Returns the contents of the given type, in order.
	 */
	public static <T> EList<T> getContents(Container self, Class<T> type) {
		EList<T> result = new BasicEList<T>();
		for (Contained contained : self.getContents()) {
			if (type.isInstance(contained))
				result.add(type.cast(contained));
		}
		return new BasicEList.UnmodifiableEList<T>(result.size(), result.toArray());
	}

	/**
	 * Returns the contents of the given type, together with those of every nested container,
	 * each element followed by what it holds.
	 */
	public static <T> EList<T> getAllContents(Container self, Class<T> type) {
		EList<T> result = new UniqueEList<T>();
		for (Contained contained : self.getContents()) {
			if (type.isInstance(contained))
				result.add(type.cast(contained));
			if (contained instanceof Container)
				result.addAll(getAllContents((Container) contained, type));
		}
		return new BasicEList.UnmodifiableEList<T>(result.size(), result.toArray());
	}

	/**
	 * Resolves a simple or scoped name through the inherited and the enclosing scopes.
	 */
	public static Contained lookup(Container self, String name) {
		return lookup(self, name, true, true);
	}

	/**
	 * Resolves a simple or scoped name (A, A::B, ::A::B). The first name is searched in this
	 * scope, then in the inherited scopes when inherited is set, then in the enclosing scopes when
	 * parents is set; the following names are searched in the scope found, and its inherited ones.
	 * A name starting with :: is resolved from the top. Returns null when nothing matches.
	 */
	public static Contained lookup(Container self, String name, boolean inherited, boolean parents) {
		if (name.startsWith("::")) {
			Container top = self;
			while (top instanceof Contained && ((Contained) top).getContainer() != null)
				top = ((Contained) top).getContainer();
			return lookup(top, name.substring(2), inherited, false);
		}
		int separator = name.indexOf("::");
		Contained found = lookupName(self, separator < 0 ? name : name.substring(0, separator), inherited);
		if (found == null && parents && self instanceof Contained && ((Contained) self).getContainer() != null)
			return lookup(((Contained) self).getContainer(), name, inherited, true);
		if (found == null || separator < 0)
			return found;
		if (!(found instanceof Container) && found.getContainer() != null) {
			// a scoped name goes on inside the definition of a forward declaration
			for (Contained other : found.getContainer().getContents()) {
				if (other instanceof Container && other.getName().equals(found.getName()))
					found = other;
			}
		}
		return found instanceof Container ? lookup((Container) found, name.substring(separator + 2), true, false) : null;
	}

	private static Contained lookupName(Container self, String name, boolean inherited) {
		for (Contained contained : self.getContents()) {
			if (name.equals(contained.getName()))
				return contained;
			// enumerators are named in the scope that holds their enum
			if (contained instanceof EnumDef) {
				for (EnumMember member : ((EnumDef) contained).getMembers()) {
					if (name.equals(member.getName()))
						return member;
				}
			}
		}
		if (inherited) {
			for (Container base : getInheritedScopes(self)) {
				Contained found = lookupName(base, name, true);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private static List<Container> getInheritedScopes(Container self) {
		List<Container> scopes = new ArrayList<Container>();
		if (self instanceof InterfaceDef)
			scopes.addAll(((InterfaceDef) self).getBaseInterfaces());
		if (self instanceof ValueDef) {
			scopes.addAll(((ValueDef) self).getBaseValues());
			for (Object supported : ((ValueDef) self).getSupportedInterfaces()) {
				if (supported instanceof Container)
					scopes.add((Container) supported);
			}
		}
		if (self instanceof ComponentDef) {
			if (((ComponentDef) self).getBaseComponent() != null)
				scopes.add(((ComponentDef) self).getBaseComponent());
			scopes.addAll(((ComponentDef) self).getSupportedInterfaces());
		}
		if (self instanceof HomeDef) {
			if (((HomeDef) self).getBaseHome() != null)
				scopes.add(((HomeDef) self).getBaseHome());
			scopes.addAll(((HomeDef) self).getSupportedInterfaces());
		}
		return scopes;
	}

	/**
	 * Returns the prerequisites of the contents that lie outside this container, each once.
	 */
	public static EList<IRObject> getPrerequisites(Container self) {
		Set<IRObject> result = new ArraySet<IRObject>();
		for (Contained contained : self.getContents()) {
			for (IRObject prerequisite : contained.getPrerequisites()) {
				if (prerequisite != null && prerequisite != self && !EcoreUtil.isAncestor(self, prerequisite))
					result.add(prerequisite);
			}
		}
		return new BasicEList.UnmodifiableEList<IRObject>(result.size(), result.toArray());
	}
}
