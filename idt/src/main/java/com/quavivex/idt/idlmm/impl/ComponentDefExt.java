/*
 * Static helpers that compute derived, read-only collections for a ComponentDef: prerequisites,
 * the chain of base components, supported interfaces together with their base interfaces, merged
 * contents, attributes, and port lists by kind. Each call builds a fresh list. Inheritance is
 * followed through getBaseComponent, and the "All" variants add inherited entries before the
 * component's own. Results are wrapped in unmodifiable Ecore lists bound to the owning object and
 * to the matching feature from IdlmmPackageImpl.init(), so callers cannot change them. Several
 * helpers reach base components through the ComponentDef accessors, such as getPorts or
 * getAttributes, rather than calling each other directly.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.AttributeDef;
import com.quavivex.idt.idlmm.ComponentDef;
import com.quavivex.idt.idlmm.ComponentPortDef;
import com.quavivex.idt.idlmm.ConsumesDef;
import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.EmitsDef;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.InterfaceDef;
import com.quavivex.idt.idlmm.ProvidesDef;
import com.quavivex.idt.idlmm.PublishesDef;
import com.quavivex.idt.idlmm.UsesDef;

import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.DelegatingEcoreEList;

public class ComponentDefExt {
	
    public static EList<IRObject> getPrerequisites(ComponentDef self) {
        // Starts from the container prerequisites and adds every base component; because the
        // result is a Set, an object that is already present is not added again.
        Set<IRObject> result = new ArraySet<IRObject>(ContainerExt.getPrerequisites(self));
        result.addAll(self.getAllBaseComponents());
        // Copied into an unmodifiable list sized exactly to the set.
        return new BasicEList.UnmodifiableEList<IRObject>(result.size(), result.toArray());
    }
    
	@SuppressWarnings("unchecked")
	public static EList<ComponentDef> getAllBaseComponents(final ComponentDef self) {
		final BasicEList<ComponentDef> bases = new BasicEList<ComponentDef>();
		// Walks from the nearest base outward until getBaseComponent returns null; if C extends B
		// and B extends A, the list is [B, A].
		for (ComponentDef base = self.getBaseComponent(); base != null; base = base.getBaseComponent()) {
        	bases.add(base);
        }
		return new DelegatingEcoreEList.UnmodifiableEList<ComponentDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_AllBaseComponents(), bases);
	}
	
	@SuppressWarnings("unchecked")
	private static BasicEList<InterfaceDef> getAllSupportedInterfaces(
			final ComponentDef self,
			final BasicEList<InterfaceDef> supportedList) {
        // Recursing into the base first places the base's interfaces ahead of this component's
        // own.
        ComponentDef base = self.getBaseComponent();
        if (base != null) {
        	getAllSupportedInterfaces(base, supportedList);
        }
		for (InterfaceDef supported : self.getSupportedInterfaces()) {
			// For each interface not yet present, its base interfaces go in before it, and the
			// UniqueEList passed in skips repeats. For example, supporting I2 where I2 extends I1
			// yields [I1, I2].
			if (!supportedList.contains(supported)) {
				supportedList.addAll(InterfaceDefExt.getAllBaseInterfaces(supported));
				supportedList.add(supported);
			}
		}
        return supportedList;
	}

	public static EList<InterfaceDef> getAllSupportedInterfaces(final ComponentDef self) {
		// A UniqueEList keeps each interface once, even when several components or inheritance
		// paths reach it.
		final BasicEList<InterfaceDef> bases = getAllSupportedInterfaces(self, new UniqueEList<InterfaceDef>());
		return new DelegatingEcoreEList.UnmodifiableEList<InterfaceDef>(
				(EObjectImpl)self,
				IdlmmPackageImpl.init().getComponentDef_AllSupportedInterfaces(),
				bases);
	}

	@SuppressWarnings("unchecked")
	public static EList<Contained> getAllContents(final ComponentDef self) {
		// Order is the contents of each base component (nearest first), then of each supported
		// interface, then this component's own; the UniqueEList drops an element that is seen
		// twice.
		final BasicEList<Contained> result = new UniqueEList<Contained>();
		for (ComponentDef base : getAllBaseComponents(self)) {
			result.addAll(base.getContents());
		}
		for (InterfaceDef base : getAllSupportedInterfaces(self)) {
			result.addAll(base.getContents());
		}
		result.addAll(self.getContents());
		return new DelegatingEcoreEList.UnmodifiableEList<Contained>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_AllContents(), result);
	}

	public static EList<AttributeDef> getAttributes(ComponentDef self) {
		// Only this component's own contents that are AttributeDef instances; inherited attributes
		// come from getAllAttributes.
		return new DelegatingEcoreEList.UnmodifiableEList<AttributeDef>((EObjectImpl)self, IdlmmPackageImpl.init().getAttributeContainer_Attributes(), ContainerExt.getContents(self, AttributeDef.class));
	}

	@SuppressWarnings("unchecked")
	private static BasicEList<AttributeDef> getAllAttributes(final ComponentDef self, final BasicEList<AttributeDef> attributes) {
		// Each recursive call walks that base's own ancestors again, and the shared UniqueEList
		// keeps each attribute only once.
		for (ComponentDef base : getAllBaseComponents(self)) {
			getAllAttributes(base, attributes);
		}
		for (InterfaceDef base : getAllSupportedInterfaces(self)) {
			// Only each interface's own attributes are needed here, because the supported list
			// already includes the base interfaces.
			attributes.addAll(base.getAttributes());
		}
		attributes.addAll(self.getAttributes());
		return attributes;
	}

	public static EList<AttributeDef> getAllAttributes(final ComponentDef self) {
		final BasicEList<AttributeDef> result = getAllAttributes(self, new UniqueEList<AttributeDef>());
		return new DelegatingEcoreEList.UnmodifiableEList<AttributeDef>((EObjectImpl)self, IdlmmPackageImpl.init().getAttributeContainer_AllAttributes(), result);
	}

	@SuppressWarnings("unchecked")
	public static EList<ComponentPortDef> getPorts(final ComponentDef self) {
		// Own contents filtered to ComponentPortDef; inherited ports are collected by getAllPorts.
		return new DelegatingEcoreEList.UnmodifiableEList<ComponentPortDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_Ports(), ContainerExt.getContents(self, ComponentPortDef.class));
	}

	@SuppressWarnings("unchecked")
	public static EList<ComponentPortDef> getAllPorts(final ComponentDef self) {
		// A plain BasicEList that does not remove duplicates; with C extending B, the result is
		// B's ports, then C's.
		final EList<ComponentPortDef> result = new BasicEList<ComponentPortDef>();
		for (ComponentDef base : getAllBaseComponents(self)) {
			result.addAll(base.getPorts());
		}
		result.addAll(getPorts(self));
		return new DelegatingEcoreEList.UnmodifiableEList<ComponentPortDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_AllPorts(), result);
	}

	@SuppressWarnings("unchecked")
	public static EList<UsesDef> getUsesPorts(final ComponentDef self) {
		// Own contents filtered to UsesDef only.
		return new DelegatingEcoreEList.UnmodifiableEList<UsesDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_UsesPorts(), ContainerExt.getContents(self, UsesDef.class));
	}

	@SuppressWarnings("unchecked")
	public static EList<UsesDef> getAllUsesPorts(final ComponentDef self) {
		// Base components' uses ports come first, nearest base first, then this component's own,
		// with no de-duplication.
		final EList<UsesDef> result = new BasicEList<UsesDef>();
		for (ComponentDef base : getAllBaseComponents(self)) {
			result.addAll(base.getUsesPorts());
		}
		result.addAll(getUsesPorts(self));
		return new DelegatingEcoreEList.UnmodifiableEList<UsesDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_AllUsesPorts(), result);
	}

	@SuppressWarnings("unchecked")
	public static EList<ProvidesDef> getProvidesPorts(final ComponentDef self) {
		// Own contents filtered to ProvidesDef only.
		return new DelegatingEcoreEList.UnmodifiableEList<ProvidesDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_ProvidesPorts(), ContainerExt.getContents(self, ProvidesDef.class));
	}

	@SuppressWarnings("unchecked")
	public static EList<ProvidesDef> getAllProvidesPorts(final ComponentDef self) {
		// Same order as getAllUsesPorts: inherited provides ports, then this component's own.
		final EList<ProvidesDef> result = new BasicEList<ProvidesDef>();
		for (ComponentDef base : getAllBaseComponents(self)) {
			result.addAll(base.getProvidesPorts());
		}
		result.addAll(getProvidesPorts(self));
		return new DelegatingEcoreEList.UnmodifiableEList<ProvidesDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_AllProvidesPorts(), result);
	}

	@SuppressWarnings("unchecked")
	public static EList<ConsumesDef> getConsumesPorts(final ComponentDef self) {
		// Own contents filtered to ConsumesDef only.
		return new DelegatingEcoreEList.UnmodifiableEList<ConsumesDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_ConsumesPorts(), ContainerExt.getContents(self, ConsumesDef.class));
	}

	@SuppressWarnings("unchecked")
	public static EList<ConsumesDef> getAllConsumesPorts(final ComponentDef self) {
		// Inherited consumes ports, nearest base first, followed by this component's own.
		final EList<ConsumesDef> result = new BasicEList<ConsumesDef>();
		for (ComponentDef base : getAllBaseComponents(self)) {
			result.addAll(base.getConsumesPorts());
		}
		result.addAll(getConsumesPorts(self));
		return new DelegatingEcoreEList.UnmodifiableEList<ConsumesDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_AllConsumesPorts(), result);
	}

	@SuppressWarnings("unchecked")
	public static EList<PublishesDef> getPublishesPorts(final ComponentDef self) {
		// Own contents filtered to PublishesDef only.
		return new DelegatingEcoreEList.UnmodifiableEList<PublishesDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_PublishesPorts(), ContainerExt.getContents(self, PublishesDef.class));
	}

	@SuppressWarnings("unchecked")
	public static EList<PublishesDef> getAllPublishesPorts(final ComponentDef self) {
		// Inherited publishes ports come before this component's own; repeats are kept.
		final EList<PublishesDef> result = new BasicEList<PublishesDef>();
		for (ComponentDef base : getAllBaseComponents(self)) {
			result.addAll(base.getPublishesPorts());
		}
		result.addAll(getPublishesPorts(self));
		return new DelegatingEcoreEList.UnmodifiableEList<PublishesDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_AllPublishesPorts(), result);
	}

	@SuppressWarnings("unchecked")
	public static EList<EmitsDef> getEmitsPorts(final ComponentDef self) {
		// Own contents filtered to EmitsDef only.
		return new DelegatingEcoreEList.UnmodifiableEList<EmitsDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_EmitsPorts(), ContainerExt.getContents(self, EmitsDef.class));
	}

	@SuppressWarnings("unchecked")
	public static EList<EmitsDef> getAllEmitsPorts(final ComponentDef self) {
		// Inherited emits ports, nearest base first, then this component's own.
		final EList<EmitsDef> result = new BasicEList<EmitsDef>();
		for (ComponentDef base : getAllBaseComponents(self)) {
			result.addAll(base.getEmitsPorts());
		}
		result.addAll(getEmitsPorts(self));
		// Bound to the all-emits-ports feature, so the read-only list reports self as its owner.
		return new DelegatingEcoreEList.UnmodifiableEList<EmitsDef>((EObjectImpl)self, IdlmmPackageImpl.init().getComponentDef_AllEmitsPorts(), result);
	}

}
