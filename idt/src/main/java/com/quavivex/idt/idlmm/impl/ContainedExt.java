package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.Container;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Helper operations for {@link Contained}.
 */
public class ContainedExt {

	/**
	 * Returns the scoped name from the top, such as ::M::I.
	 */
	public static String getAbsoluteName(Contained self) {
		Container container = self.getContainer();
		String scope = container instanceof Contained ? getAbsoluteName((Contained) container) : "";
		return scope + "::" + self.getName();
	}

	/**
	 * Returns the stored repository id, else the default one: IDL:prefix/names:version, where the
	 * prefix is the one of the nearest of this definition and its enclosing definitions that has
	 * one, and the names run from that definition down to this one. With no prefix, or an empty
	 * one, the names run from the top. The version is 1.0 when none is set.
	 */
	public static String getID(Contained self, String storedId) {
		if (storedId != null)
			return storedId;
		String version = self.getVersion() == null ? "1.0" : self.getVersion();
		String names = self.getName();
		Contained scope = self;
		while (scope.getPrefix() == null && scope.getContainer() instanceof Contained) {
			scope = (Contained) scope.getContainer();
			names = scope.getName() + "/" + names;
		}
		if (scope.getPrefix() != null && scope.getPrefix().length() > 0)
			return "IDL:" + scope.getPrefix() + "/" + names + ":" + version;
		return "IDL:" + getAbsoluteName(self).substring(2).replace("::", "/") + ":" + version;
	}

	/**
	 * Moves the element into the containment list of the new container that takes it, which sets
	 * the matching containing reference; null removes it from its container.
	 */
	@SuppressWarnings("unchecked")
	public static void setContainer(Contained self, Container newContainer) {
		if (newContainer == null) {
			EcoreUtil.remove(self);
			return;
		}
		for (EReference reference : newContainer.eClass().getEAllContainments()) {
			if (reference.isMany() && reference.getEOpposite() != null && reference.getEReferenceType().isInstance(self)) {
				((EList<Object>) newContainer.eGet(reference)).add(self);
				return;
			}
		}
		throw new IllegalArgumentException(newContainer.eClass().getName() + " cannot contain " + self.eClass().getName());
	}
}
