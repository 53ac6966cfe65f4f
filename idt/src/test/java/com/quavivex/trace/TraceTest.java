/*
 * Checks Trace output captured from System.out: registered printers format values of their type,
 * including items nested in arrays, and registered dumpers handle dump calls. begin and end add
 * braces and indent nested lines by three spaces.
 */
package com.quavivex.trace;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TraceTest {
	private static final ByteArrayOutputStream m_out = new ByteArrayOutputStream();

	static {
		// Trace takes System.out once, when the class is first used.
		System.setOut(new PrintStream(m_out, true));
	}

	@Test
	public void tracesNestedLevelsHelpersAndArrays() {
		Trace.register(new IPrinter() {
			public Class type() {
				return Number.class;
			}

			public void print(Object o) {
				Trace.print("#" + o);
			}
		});
		Trace.register(new IDumper() {
			public Class type() {
				return CharSequence.class;
			}

			public void dump(Object o) {
				Trace.println("dumped " + o.toString().length());
			}
		});
		Trace.begin("outer");
		Trace.println("x=", 5);
		Trace.begin();
		Trace.println(new Object[] { "a", null, new int[] { 1, 2 } });
		Trace.dump(new StringBuilder("abc"));
		Trace.end();
		Trace.end();
		String nl = System.lineSeparator();
		// begin with a label prints the label and then a brace; every line carries the [0] prefix,
		// and a null array item prints as null.
		assertEquals("[0] outer" + nl + "[0] {" + nl + "[0]    x=#5" + nl + "[0]    {" + nl
				+ "[0]       { a, null, { #1, #2 } }" + nl + "[0]       dumped 3" + nl + "[0]    }" + nl + "[0] }" + nl,
				m_out.toString());
	}
}
