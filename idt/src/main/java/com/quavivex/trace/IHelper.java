package com.quavivex.trace;

/**
 * Trace selects a registered helper when type() is the object's class or one of its supertypes.
 */
public interface IHelper {
	/**
	 * @return a Class that represents the Class this helper works for
	 */
	public Class type();
}
