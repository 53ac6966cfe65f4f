/*
 * Prints an IdlParserAST tree to a stream, one line per node, showing type, text, file and
 * line:column. Each level of children is indented by two more spaces. The public methods start the
 * recursion with an empty indent, and dump and fullDump print the same lines.
 */
package com.quavivex.idt.imports.idl.parser.util;

import com.quavivex.idt.imports.idl.parser.IdlParserAST;

import java.io.PrintStream;

public class ASTDumper {
	
	/**
	 * @param out
	 * @param ast
	 */
	public static void dump(final PrintStream out, final IdlParserAST ast) {
		ASTDumper.dump(out, "", ast);
	}
	
	/**
	 * @param out
	 * @param indent
	 * @param ast
	 */
	private static void dump(final PrintStream out, final String indent, final IdlParserAST ast) {
		// A null node, including a null root, prints the word null at the current indent.
		if (ast != null) {
			out.print(indent);
			out.print("[" + ast.getType() + "] \"" + ast.getText() + "\"");
			out.println(" : " + ast.getFilename() + " (" + ast.getLine() + ":" + ast.getColumn() + ")");

			// Children are reached through the first child and then each next sibling. So a root
			// with two children prints the root with no indent and each child after two spaces.
			IdlParserAST t = ast.getFirstChild();
			while (t != null) {
				ASTDumper.dump(out, indent + "  ", t);
				t = t.getNextSibling();
			}
		} else {
			out.print(indent);
			out.println("null");
		}
	}

	/**
	 * @param out
	 * @param ast
	 */
	public static void fullDump(final PrintStream out,final IdlParserAST ast) {
		ASTDumper.fullDump(out, "", ast);
	}
	
	/**
	 * @param out
	 * @param indent
	 * @param ast
	 */
	private static void fullDump(final PrintStream out, final String indent, final IdlParserAST ast) {
		if (ast != null) {
			out.print(indent);
			out.print("[" + ast.getType() + "] \"" + ast.getText() + "\"");
			out.println(" : " + ast.getFilename() + " (" + ast.getLine() + ":" + ast.getColumn() + ")");

			IdlParserAST t = ast.getFirstChild();
			while (t != null) {
				ASTDumper.fullDump(out, indent + "  ", t);
				t = t.getNextSibling();
			}
		} else {
			out.print(indent);
			out.println("null");
		}
	}
	
}
