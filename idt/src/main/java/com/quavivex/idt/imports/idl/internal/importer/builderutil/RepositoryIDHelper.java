package com.quavivex.idt.imports.idl.internal.importer.builderutil;

/**
 * Checks repository ids and prefixes given by pragmas and by typeid and typeprefix declarations.
 * They follow the form of the model's default ids (ContainedExt.getID):
 * IDL:prefix/names:major.minor, the prefix and the names made of parts joined with '/'.
 */
public class RepositoryIDHelper {
	/**
	 * An IDL id is IDL:parts:major.minor with at least one part; an id of another format (RMI:,
	 * DCE:, LOCAL:) only needs a format name and a colon.
	 */
	public static boolean validRepositoryID(String id) {
		if (id.startsWith("IDL:")) {
			return id.matches("IDL:[^:/]+(/[^:/]+)*:[0-9]+\\.[0-9]+");
		}
		return id.matches("[A-Za-z][A-Za-z0-9_]*:.*");
	}

	/**
	 * A prefix is empty, or parts of letters, digits, '_', '-' and '.' joined with '/'.
	 */
	public static boolean validPrefix(String prefix) {
		return prefix.matches("([A-Za-z0-9_.-]+(/[A-Za-z0-9_.-]+)*)?");
	}
}
