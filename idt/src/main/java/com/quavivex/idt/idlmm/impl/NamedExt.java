package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.Named;

import java.util.Locale;

/**
 * Helper operations for {@link Named}.
 */
public class NamedExt {

	/**
	 * Returns the key of a named element: its name in lower case, since IDL identifiers that
	 * differ only in case collide. Null when the element has no name.
	 */
	public static String getKey(Named self) {
		return self.getName() == null ? null : self.getName().toLowerCase(Locale.ENGLISH);
	}
}
