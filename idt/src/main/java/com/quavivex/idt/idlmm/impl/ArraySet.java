package com.quavivex.idt.idlmm.impl;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * A set that keeps its elements in insertion order.
 */
public class ArraySet<E> extends LinkedHashSet<E> {
	private static final long serialVersionUID = 1L;

	public ArraySet() {
		super();
	}

	public ArraySet(Collection<? extends E> elements) {
		super(elements);
	}
}
