package com.quavivex.trace;

/**
 * print string representations for objects of a specific class
 */
public interface IPrinter extends IHelper {
	/**
	 * print a string representation of the given object
	 * 
	 * @param o
	 *            the object to print
	 */
	public void print(Object o);

}
