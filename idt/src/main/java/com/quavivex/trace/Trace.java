package com.quavivex.trace;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * tracing and debugging facilities
 */
public class Trace {
	/**
	 * Each thread gets its own name, indent and line-start flag the first time it traces, so
	 * nesting in one thread does not shift another thread's output.
	 */
	private static ThreadLocal<ThreadInfo> m_threadinfo = new ThreadLocal<ThreadInfo>() {
		@Override
		protected ThreadInfo initialValue() {
			return new ThreadInfo();
		}
	};

	private static class ThreadInfo {
		String name, indent;
		boolean newline;

		private ThreadInfo() {
			// Threads are numbered in the order they first trace, so the first prints with the
			// prefix "[0] " and the next with "[1] ".
			synchronized (Trace.class) {
				name = "[" + (nextid++) + "] ";
			}
			indent = "";
			newline = true;
		}
	}

	private static int nextid = 0;
	/**
	 * All threads write to this single stream.
	 */
	private static PrintStream m_stream = System.out;

	/**
	 * Both lists are searched from the end, so the most recently registered matching helper wins.
	 */
	private final static List<IDumper> m_dumpers = new ArrayList<IDumper>();
	private final static List<IPrinter> m_printers = new ArrayList<IPrinter>();

	/**
	 * register a helper to be used in tracing output
	 * 
	 * @param helper
	 *            the helper to register
	 */
	public static void register(IHelper helper) {
		// A helper that implements both interfaces goes into both lists, and registering it twice
		// adds it twice.
		if (helper instanceof IDumper)
			m_dumpers.add((IDumper) helper);
		if (helper instanceof IPrinter)
			m_printers.add((IPrinter) helper);
	}

	/**
	 * unregister a previously registered helper to no longer be used in tracing
	 * output
	 * 
	 * @param helper
	 *            the helper to unregister
	 */
	public static void unregister(IHelper helper) {
		// List.remove drops only the first equal entry, so a helper registered twice stays active
		// after one unregister; an unknown helper is ignored.
		if (helper instanceof IDumper)
			m_dumpers.remove(helper);
		if (helper instanceof IPrinter)
			m_printers.remove(helper);
	}

	/**
	 * get the PrintStream used by this trace
	 * 
	 * @return the PrintStream used for output
	 */
	public static PrintStream getStream() {
		return m_stream;
	}

	/**
	 * get the current indent value
	 * 
	 * @return the current indent value
	 */
	public static String getIndent() {
		return m_threadinfo.get().indent;
	}

	/**
	 * open a new indent level
	 */
	public static void begin() {
		ThreadInfo ti = m_threadinfo.get();
		// A partly written line is finished first so the brace starts its own line.
		if (!ti.newline)
			println();
		println("{");
		ti.newline = true;
		// The brace is printed before the indent grows, so it sits at the outer level and only the
		// lines after it are indented.
		ti.indent += "   ";
	}

	/**
	 * print the given object with a new line and then <code>{</code> at the
	 * end and open a new indent level
	 * 
	 * @param v1
	 *            the object to print
	 */
	public static void begin(Object v1) {
		// The object and the brace go on separate lines, so begin("X") prints "[0] X" and then
		// "[0] {".
		println(v1);
		begin();
	}

	/**
	 * print the given objects with a new line and then <code>{</code> at the
	 * end and open a new indent level
	 * 
	 * @param v1
	 *            the 1st object to print
	 * @param v2
	 *            the 2nd object to print
	 */
	public static void begin(Object v1, Object v2) {
		println(v1, v2);
		begin();
	}

	/**
	 * print the given objects with a new line and then <code>{</code> at the
	 * end and open a new indent level
	 * 
	 * @param v1
	 *            the 1st object to print
	 * @param v2
	 *            the 2nd object to print
	 * @param v3
	 *            the 3rd object to print
	 */
	public static void begin(Object v1, Object v2, Object v3) {
		println(v1, v2, v3);
		begin();
	}

	/**
	 * print the given objects with a new line and then <code>{</code> at the
	 * end and open a new indent level
	 * 
	 * @param v1
	 *            the 1st object to print
	 * @param v2
	 *            the 2nd object to print
	 * @param v3
	 *            the 3rd object to print
	 * @param v4
	 *            the 4th object to print
	 */
	public static void begin(Object v1, Object v2, Object v3, Object v4) {
		println(v1, v2, v3, v4);
		begin();
	}

	/**
	 * print the given objects with a new line and then <code>{</code> at the
	 * end and open a new indent level
	 * 
	 * @param v1
	 *            the 1st object to print
	 * @param v2
	 *            the 2nd object to print
	 * @param v3
	 *            the 3rd object to print
	 * @param v4
	 *            the 4th object to print
	 * @param v5
	 *            the 5th object to print
	 */
	public static void begin(Object v1, Object v2, Object v3, Object v4, Object v5) {
		println(v1, v2, v3, v4, v5);
		begin();
	}

	/**
	 * print the given objects with a new line and then <code>{</code> at the
	 * end and open a new indent level
	 * 
	 * @param v1
	 *            the 1st object to print
	 * @param v2
	 *            the 2nd object to print
	 * @param v3
	 *            the 3rd object to print
	 * @param v4
	 *            the 4th object to print
	 * @param v5
	 *            the 5th object to print
	 * @param v6
	 *            the 6th object to print
	 */
	public static void begin(Object v1, Object v2, Object v3, Object v4, Object v5, Object v6) {
		println(v1, v2, v3, v4, v5, v6);
		begin();
	}

	/**
	 * print the given objects with a new line and then <code>{</code> at the
	 * end and open a new indent level
	 * 
	 * @param v1
	 *            the 1st object to print
	 * @param v2
	 *            the 2nd object to print
	 * @param v3
	 *            the 3rd object to print
	 * @param v4
	 *            the 4th object to print
	 * @param v5
	 *            the 5th object to print
	 * @param v6
	 *            the 6th object to print
	 * @param v7
	 *            the 7th object to print
	 */
	public static void begin(Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7) {
		println(v1, v2, v3, v4, v5, v6, v7);
		begin();
	}

	/**
	 * print the given objects with a new line and then <code>{</code> at the
	 * end and open a new indent level
	 * 
	 * @param v1
	 *            the 1st object to print
	 * @param v2
	 *            the 2nd object to print
	 * @param v3
	 *            the 3rd object to print
	 * @param v4
	 *            the 4th object to print
	 * @param v5
	 *            the 5th object to print
	 * @param v6
	 *            the 6th object to print
	 * @param v7
	 *            the 7th object to print
	 * @param v8
	 *            the 8th object to print
	 */
	public static void begin(Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8) {
		println(v1, v2, v3, v4, v5, v6, v7, v8);
		begin();
	}

	/**
	 * close the current indent level
	 */
	public static void end() {
		ThreadInfo ti = m_threadinfo.get();
		// decrement the indent level
		if (ti.indent.length() >= 3)
			ti.indent = ti.indent.substring(3);

		// The indent is reduced before printing, so the closing brace lines up with its opening
		// brace. With no open level the indent stays empty and the brace prints at column zero.
		if (!ti.newline)
			m_stream.println();
		m_stream.print(ti.name);
		m_stream.print(ti.indent);
		m_stream.println('}');
		ti.newline = true;

	}

	/**
	 * print the given string, preceded by the thread name and indent when at
	 * the start of a line
	 * 
	 * @param o
	 *            the string to print
	 */
	public static void print(String o) {
		ThreadInfo ti = m_threadinfo.get();
		// The prefix is written only at the start of a line; text after a newline embedded in the
		// string gets no prefix.
		if (ti.newline) {
			m_stream.print(ti.name);
			m_stream.print(ti.indent);
		}
		m_stream.print(o);
		ti.newline = false;
	}

	/**
	 * print the given string with the current indent level and then print a
	 * newline
	 * 
	 * @param o
	 *            the string to print
	 */
	public static void println(String o) {
		ThreadInfo ti = m_threadinfo.get();
		if (ti.newline) {
			m_stream.print(ti.name);
			m_stream.print(ti.indent);
		}
		m_stream.println(o);
		ti.newline = true;
	}

	/**
	 * print nothing at all, just a newline
	 */
	public static void println() {
		ThreadInfo ti = m_threadinfo.get();
		// A bare newline writes no prefix, so an empty line carries no thread name.
		m_stream.println();
		ti.newline = true;
	}

	/**
	 * print the given object:
	 * 
	 * <code>null</code> is printed as <code>"null"</code>.
	 * 
	 * <code>String</code>s are printed verbatim with no quotation marks.
	 * 
	 * an array type will be printed appropriately.
	 * 
	 * <code>Object</code> types that have a <code>{@link IPrinter}</code>
	 * registered for their type or a supertype will be printed with the most
	 * recently registered matching <code>{@link IPrinter}</code>.
	 * 
	 * all other objects will use <code>{@link Object#toString()}</code> to
	 * generate an informative strings representation
	 * 
	 * @param o
	 *            the object to print
	 */
	public static void print(Object o) {
		// A String whose static type is Object arrives here and is passed on unchanged.
		if (o == null)
			print("null");
		else if (o instanceof String)
			print((String) o);
		else {
			Class type = o.getClass();
			if (type.isArray()) {
				// Among primitive arrays only int[] has its elements printed; the others print
				// just the type name, such as "byte[]".
				if (type.getComponentType().isPrimitive()) {
					if (type.getComponentType() == Integer.TYPE) {
						print((int[]) o);
					} else {
						print(type.getComponentType().getSimpleName() + "[]");
					}
				} else {
					// Any reference array, including nested arrays, goes through print(Object[]),
					// so its elements are printed recursively.
					print((Object[]) o);
				}
			} else {
				// The first match found from the end wins, so a printer for a supertype registered
				// later overrides a more specific printer registered earlier.
				for (int i = m_printers.size() - 1; i >= 0; --i) {
					IPrinter printer = m_printers.get(i);
					if (printer.type().isAssignableFrom(type)) {
						printer.print(o);
						return;
					}
				}

				print(o.toString());
			}
		}
	}

	/**
	 * print the given objects with print()
	 * 
	 * @param a
	 *            the first object to print
	 * @param b
	 *            the 2nd object to print
	 */
	public static void print(Object a, Object b) {
		// The parts are written with no separator, so print("x=", 5) gives "x=5".
		print(a);
		print(b);
	}

	/**
	 * print the given objects with {@link #print(Object)}
	 * 
	 * @param a
	 *            the first object to print
	 * @param b
	 *            the 2nd object to print
	 * @param c
	 *            the 3rd object to print
	 */
	public static void print(Object a, Object b, Object c) {
		print(a);
		print(b);
		print(c);
	}

	/**
	 * print the given objects with print()
	 * 
	 * @param a
	 *            the first object to print
	 * @param b
	 *            the 2nd object to print
	 * @param c
	 *            the 3rd object to print
	 * @param d
	 *            the 4th object to print
	 */
	public static void print(Object a, Object b, Object c, Object d) {
		print(a);
		print(b);
		print(c);
		print(d);
	}

	/**
	 * print the given objects with print()
	 * 
	 * @param a
	 *            the first object to print
	 * @param b
	 *            the 2nd object to print
	 * @param c
	 *            the 3rd object to print
	 * @param d
	 *            the 4th object to print
	 * @param e
	 *            the 5th object to print
	 */
	public static void print(Object a, Object b, Object c, Object d, Object e) {
		print(a);
		print(b);
		print(c);
		print(d);
		print(e);
	}

	/**
	 * print the given objects with print()
	 * 
	 * @param a
	 *            the first object to print
	 * @param b
	 *            the 2nd object to print
	 * @param c
	 *            the 3rd object to print
	 * @param d
	 *            the 4th object to print
	 * @param e
	 *            the 5th object to print
	 * @param f
	 *            the 6th object to print
	 */
	public static void print(Object a, Object b, Object c, Object d, Object e, Object f) {
		print(a);
		print(b);
		print(c);
		print(d);
		print(e);
		print(f);
	}

	/**
	 * print the given objects with {@link #print(Object)}
	 * 
	 * @param a
	 *            the first object to print
	 * @param b
	 *            the 2nd object to print
	 * @param c
	 *            the 3rd object to print
	 * @param d
	 *            the 4th object to print
	 * @param e
	 *            the 5th object to print
	 * @param f
	 *            the 6th object to print
	 * @param g
	 *            the 7th object to print
	 */
	public static void print(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
		print(a);
		print(b);
		print(c);
		print(d);
		print(e);
		print(f);
		print(g);
	}

	/**
	 * print the given objects with {@link #print(Object)}
	 * 
	 * @param a
	 *            the first object to print
	 * @param b
	 *            the 2nd object to print
	 * @param c
	 *            the 3rd object to print
	 * @param d
	 *            the 4th object to print
	 * @param e
	 *            the 5th object to print
	 * @param f
	 *            the 6th object to print
	 * @param g
	 *            the 7th object to print
	 * @param h
	 *            the 8th object to print
	 */
	public static void print(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
		print(a);
		print(b);
		print(c);
		print(d);
		print(e);
		print(f);
		print(g);
		print(h);
	}

	/**
	 * print the given object and trailing newline with {@link #print(Object)}
	 * 
	 * @param a
	 *            the object to print
	 */
	public static void println(Object a) {
		// A String argument with static type String resolves to println(String) instead; both
		// produce the same output.
		print(a);
		println();
	}

	/**
	 * print the given integer array using print for each element and commas to
	 * separate each element
	 * 
	 * @param ia
	 *            the integer array to print
	 */
	public static void print(int[] ia) {
		if (ia == null)
			Trace.print("null");
		else if (ia.length == 0) {
			// An empty array prints "{}", and {1, 2, 3} prints "{ 1, 2, 3 }".
			Trace.print("{}");
		} else {
			Trace.print("{ ");
			for (int i = 0; i < ia.length; ++i) {
				if (i > 0)
					Trace.print(", ");
				// Each element is boxed to Integer and passed through print(Object), so a printer
				// registered for Integer, Number or Object formats it.
				Trace.print(ia[i]);
			}
			Trace.print(" }");
		}
	}

	/**
	 * print the given object array using print for each element and commas to
	 * separate each element
	 * 
	 * @param oa
	 *            the object array to print
	 */
	public static void print(Object[] oa) {
		if (oa == null)
			Trace.print("null");
		else if (oa.length == 0) {
			Trace.print("{}");
		} else {
			Trace.print("{ ");
			for (int i = 0; i < oa.length; ++i) {
				if (i > 0)
					Trace.print(", ");
				// Null elements print as "null".
				Trace.print(oa[i]);
			}
			Trace.print(" }");
		}
	}

	/**
	 * print the given objects with {@link #print(Object)}
	 * 
	 * @param a
	 *            the 1st object to print
	 * @param b
	 *            the 2nd object to print
	 */
	public static void println(Object a, Object b) {
		print(a, b);
		println();
	}

	/**
	 * print the given objects with {@link #print(Object)}
	 * 
	 * @param a
	 *            the 1st object to print
	 * @param b
	 *            the 2nd object to print
	 * @param c
	 *            the 3rd object to print
	 */
	public static void println(Object a, Object b, Object c) {
		print(a, b, c);
		println();
	}

	/**
	 * print the given objects with {@link #print(Object)}
	 * 
	 * @param a
	 *            the 1st object to print
	 * @param b
	 *            the 2nd object to print
	 * @param c
	 *            the 3rd object to print
	 * @param d
	 *            the 4th object to print
	 */
	public static void println(Object a, Object b, Object c, Object d) {
		print(a, b, c, d);
		println();
	}

	/**
	 * print the given objects with {@link #print(Object)}
	 * 
	 * @param a
	 *            the 1st object to print
	 * @param b
	 *            the 2nd object to print
	 * @param c
	 *            the 3rd object to print
	 * @param d
	 *            the 4th object to print
	 * @param e
	 *            the 5th object to print
	 */
	public static void println(Object a, Object b, Object c, Object d, Object e) {
		print(a, b, c, d, e);
		println();
	}

	/**
	 * print the given objects with {@link #print(Object)}
	 * 
	 * @param a
	 *            the 1st object to print
	 * @param b
	 *            the 2nd object to print
	 * @param c
	 *            the 3rd object to print
	 * @param d
	 *            the 4th object to print
	 * @param e
	 *            the 5th object to print
	 * @param f
	 *            the 6th object to print
	 */
	public static void println(Object a, Object b, Object c, Object d, Object e, Object f) {
		print(a, b, c, d, e, f);
		println();
	}

	/**
	 * print the given objects with {@link #print(Object)}
	 * 
	 * @param a
	 *            the 1st object to print
	 * @param b
	 *            the 2nd object to print
	 * @param c
	 *            the 3rd object to print
	 * @param d
	 *            the 4th object to print
	 * @param e
	 *            the 5th object to print
	 * @param f
	 *            the 6th object to print
	 * @param g
	 *            the 7th object to print
	 */
	public static void println(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
		print(a, b, c, d, e, f, g);
		println();
	}

	/**
	 * print the given objects with {@link #print(Object)}
	 * 
	 * @param a
	 *            the 1st object to print
	 * @param b
	 *            the 2nd object to print
	 * @param c
	 *            the 3rd object to print
	 * @param d
	 *            the 4th object to print
	 * @param e
	 *            the 5th object to print
	 * @param f
	 *            the 6th object to print
	 * @param g
	 *            the 7th object to print
	 * @param h
	 *            the 8th object to print
	 */
	public static void println(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
		print(a, b, c, d, e, f, g, h);
		println();
	}

	/**
	 * use registered IDumpers to dump all the registered info available for the
	 * given object
	 * 
	 * <code>null</code> is printed as <code>"null"</code>.
	 * 
	 * <code>Object</code> types that have a <code>{@link IDumper}</code> registered for
	 * their type or a supertype will be passed off to the most recently
	 * registered matching <code>{@link IDumper}</code>.
	 * 
	 * all other objects will use <code>{@link Object#toString()}</code> with the 
	 * result passed to {@link #println(String)}
	 * 
	 * @param o
	 *            the object to dump
	 */
	public static void dump(Object o) {
		// Unlike print, arrays get no special handling here and fall through to the dumper search
		// or toString.
		if (o != null) {
			Class type = o.getClass();
			for (int i = m_dumpers.size() - 1; i >= 0; --i) {
				IDumper dumper = m_dumpers.get(i);
				if (dumper.type().isAssignableFrom(type)) {
					dumper.dump(o);
					return;
				}
			}
			// The fallback ends the line, unlike print(Object).
			println(o.toString());
		} else {
			println("null");
		}
	}

	/**
	 * print a backtrace wrapped in a begin/end using {@link #println(String)}
	 * to print each line
	 */
	public static void stack() {
		begin("BACKTRACE");
		// The finally block closes the BACKTRACE level even if printing throws, so later output is
		// not left one level too deep.
		try {
			for (StackTraceElement elt : Thread.currentThread().getStackTrace())
				println(elt.toString());
		} finally {
			end();
		}
	}

}
