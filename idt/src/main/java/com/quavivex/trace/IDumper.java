package com.quavivex.trace;

/**
 * dump formatted trace info for objects of a specific class
 */
public interface IDumper extends IHelper {
	/**
	 * dump formatted text for the given object
	 * 
	 * @param o
	 *            the object to dump info about
	 */
	public void dump(Object o);

}
