header {
package com.quavivex.idt.imports.idl.internal.preprocessor;

import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorStatus;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
}

/**
 * The preprocessor's lexer for one file, or for the text of a macro being expanded. run() writes
 * the text to out with directives carried out, macros expanded and comments dropped; each line of
 * the input stays a line of the output, and an included file is written in place of its #include
 * between linemarkers.
 */
class CppLexer extends Lexer;
options {
	k = 2;
	charVocabulary = '\u0000'..'\uFFFE';
	testLiterals = false;
}
{
	/**
	 * The macros by name, shared by every file of one run; ExpTreeParser reads it for defined.
	 */
	Map<String, String> defines;
	/**
	 * The parameters of the macros that take arguments, by name.
	 */
	Map<String, List<String>> parameters = new HashMap<>();
	List<File> includeDirectories;
	Map<File, List<File>> dependencies;
	PreprocessorStatus status;
	/**
	 * The canonical files being read; an #include of one of them is not read again.
	 */
	Set<File> open;
	Writer out;

	/**
	 * The file this lexer reads, null for a macro's text.
	 */
	private File file;
	/**
	 * The macros whose text this lexer reads; they are not expanded again inside it.
	 */
	private Set<String> expanding = Collections.emptySet();
	/**
	 * True at the start of a line, where '#' starts a directive.
	 */
	private boolean bol = true;
	/**
	 * True in the text of an #if or #elif, where the name after defined is not expanded.
	 */
	private boolean condition;
	private boolean afterDefined;

	/**
	 * A conditional no branch of which was taken yet, one in its taken branch, and one past its
	 * taken branch or inside a skipped text.
	 */
	private static final int SEEKING = 0, TAKING = 1, DONE = 2;
	/**
	 * The open conditionals of this file, innermost first: their state and the line of their #if.
	 */
	private final Deque<int[]> conditionals = new ArrayDeque<>();

	/**
	 * Writes the text of this lexer's input to out.
	 */
	void run() throws PreprocessorException {
		try {
			for (Token t = nextToken(); t.getType() != EOF; t = nextToken()) {
				int type = t.getType();
				if (type == NEWLINE || type == DIRECTIVE || type == COMMENT || active()) {
					out.write(t.getText());
				}
				bol = type == NEWLINE || bol && type == WS;
			}
		} catch (TokenStreamException | IOException e) {
			throw new PreprocessorException(e.getMessage());
		}
		for (int[] conditional : conditionals) {
			setLine(conditional[1]);
			setColumn(1);
			error("Unterminated conditional directive", null);
		}
	}

	/**
	 * Writes file f to out after a linemarker, unless f is being read already.
	 */
	void read(File f) {
		CppLexer lexer = null;
		try {
			File key = f.getCanonicalFile();
			if (!open.add(key)) {
				return;
			}
			try (Reader in = new FileReader(f)) {
				lexer = share(in);
				lexer.file = f;
				lexer.setFilename(f.getPath().replace(File.separatorChar, '/'));
				dependencies.put(f, new ArrayList<File>());
				out.write("# 1 \"" + lexer.getFilename() + "\"\n");
				lexer.run();
			} finally {
				open.remove(key);
			}
		} catch (IOException e) {
			error("Cannot read " + f, e);
		} catch (PreprocessorException e) {
			lexer.error(e.getMessage(), e);
		}
	}

	/**
	 * A lexer on in with the macros, files, status and output of this one.
	 */
	private CppLexer share(Reader in) {
		CppLexer lexer = new CppLexer(in);
		lexer.defines = defines;
		lexer.parameters = parameters;
		lexer.includeDirectories = includeDirectories;
		lexer.dependencies = dependencies;
		lexer.status = status;
		lexer.open = open;
		lexer.out = out;
		return lexer;
	}

	private boolean active() {
		return conditionals.isEmpty() || conditionals.peek()[0] == TAKING;
	}

	/**
	 * One newline for each line that the current token goes on to.
	 */
	private String newlines() {
		return "\n".repeat(getLine() - inputState.getTokenStartLine());
	}

	private void error(String message, Throwable exception) {
		status.add(new PreprocessorStatus(this, IStatus.ERROR, message, exception));
	}

	/**
	 * Carries out the directive whose text, comments dropped, follows '#'; returns the text that
	 * stands for it in the output.
	 */
	private String directive(String text) {
		String extra = newlines();
		String[] parts = text.trim().split("(?<=\\w)(?!\\w)", 2);
		String name = parts[0];
		String rest = parts.length > 1 ? parts[1].trim() : "";
		int[] conditional = conditionals.peek();
		switch (name) {
		case "if":
		case "ifdef":
		case "ifndef":
			boolean taken = name.equals("if") ? active() && test(rest)
					: defines.containsKey(rest) == name.equals("ifdef");
			conditionals.push(new int[] { !active() ? DONE : taken ? TAKING : SEEKING,
					inputState.getTokenStartLine() });
			return extra;
		case "elif":
		case "else":
		case "endif":
			if (conditional == null) {
				error("#" + name + " without #if", null);
			} else if (name.equals("endif")) {
				conditionals.pop();
			} else {
				conditional[0] = conditional[0] != SEEKING ? DONE
						: name.equals("else") || test(rest) ? TAKING : SEEKING;
			}
			return extra;
		}
		if (!active()) {
			return extra;
		}
		switch (name) {
		case "include":
			return include(rest);
		case "define":
			String[] macro = rest.split("(?<=\\w)(?!\\w)", 2);
			String body = macro.length > 1 ? macro[1] : "";
			parameters.remove(macro[0]);
			int close = body.indexOf(')');
			if (body.startsWith("(") && close > 0) {
				parameters.put(macro[0], List.of(body.substring(1, close).trim().split("\\s*,\\s*")));
				body = body.substring(close + 1);
			}
			defines.put(macro[0], body.trim());
			break;
		case "undef":
			defines.remove(rest);
			parameters.remove(rest);
			break;
		case "pragma":
			return "#" + text + extra;
		case "error":
			error("#error " + rest, null);
			break;
		case "":
			break;
		default:
			error("Unknown directive #" + name, null);
		}
		return extra;
	}

	/**
	 * Reads the file that an #include names; returns a linemarker back to this file.
	 */
	private String include(String spec) {
		boolean quoted = spec.startsWith("\"") && spec.endsWith("\"");
		if (spec.length() < 2 || !quoted && !(spec.startsWith("<") && spec.endsWith(">"))) {
			error("Invalid #include " + spec, null);
			return "";
		}
		String name = spec.substring(1, spec.length() - 1);
		List<File> directories = new ArrayList<>(includeDirectories);
		if (quoted) {
			directories.add(0, file.getParentFile());
		}
		for (File directory : directories) {
			File included = new File(directory, name);
			if (included.isFile()) {
				dependencies.get(file).add(included);
				read(included);
				return "\n# " + (getLine() + 1) + " \"" + getFilename() + "\"";
			}
		}
		error("Cannot find include file " + name, null);
		return "";
	}

	/**
	 * Evaluates the expression of an #if or #elif through ExpTreeParser.
	 */
	private boolean test(String expression) {
		try {
			ExpParser parser = new ExpParser(new ExpLexer(new StringReader(
					expand(expression, expanding, true))));
			parser.expression();
			ExpTreeParser evaluator = new ExpTreeParser(this);
			boolean result = evaluator.expression(parser.getAST());
			IIdlPreprocessorStatus evaluation = evaluator.getStatus();
			if (evaluation.getSeverity() != 0) {
				status.add(evaluation);
			}
			return result;
		} catch (Exception e) {
			error("Invalid expression " + expression + ": " + e.getMessage(), e);
			return false;
		}
	}

	/**
	 * A string literal, a character literal or a word, in a macro's text.
	 */
	private static final Pattern TOKEN = Pattern.compile("\"(\\\\.|[^\"\\\\])*\"|'(\\\\.|[^'\\\\])*'|\\w+");

	/**
	 * True where the next character but for spaces and tabs is '('.
	 */
	private boolean call() throws CharStreamException {
		int i = 1;
		while (LA(i) == ' ' || LA(i) == '\t') {
			i++;
		}
		return LA(i) == '(';
	}

	/**
	 * The text of the macro with each of its parameters replaced by its argument, expanded but for
	 * the macros being expanded around the call; string and character literals are left as they are.
	 */
	private String substitute(String name, List<String> arguments) {
		List<String> names = parameters.get(name);
		Matcher m = TOKEN.matcher(defines.get(name));
		String[] expanded = new String[names.size()];
		StringBuilder result = new StringBuilder();
		while (m.find()) {
			int i = names.indexOf(m.group());
			if (i >= 0 && expanded[i] == null) {
				expanded[i] = expand(arguments.get(i), expanding, condition);
			}
			m.appendReplacement(result, Matcher.quoteReplacement(i < 0 ? m.group() : expanded[i]));
		}
		return m.appendTail(result).toString();
	}

	/**
	 * The text with its macros expanded, but for those in names; a problem in it is placed at the
	 * file and line where the current token starts.
	 */
	private String expand(String text, Set<String> names, boolean condition) {
		CppLexer macro = share(new StringReader(text));
		macro.setFilename(getFilename());
		macro.setLine(inputState.getTokenStartLine());
		macro.out = new StringWriter();
		macro.expanding = names;
		macro.condition = condition;
		macro.bol = false;
		try {
			macro.run();
		} catch (PreprocessorException e) {
			error(e.getMessage(), e);
		}
		return macro.out.toString();
	}
}

NEWLINE
	:	( '\r' ( options { greedy = true; } : '\n' )? | '\n' )
		{ newline(); $setText("\n"); }
	;

WS : (' ' | '\t' | '\f')+ ;

/**
 * Stands for a comment: a space and the newlines it held.
 */
COMMENT
	:	ML_COMMENT { $setText(" " + newlines()); }
	|	SL_COMMENT { $setText(""); }
	;

protected ML_COMMENT
	:	"/*"
		(	options { generateAmbigWarnings = false; }
		:	{ LA(2) != '/' }? '*'
		|	NEWLINE
		|	~('*' | '\n' | '\r')
		)*
		"*/"
	;

protected SL_COMMENT : "//" ( options { greedy = true; } : ~('\n' | '\r') )* ;

/**
 * A '#' at the start of a line, with the rest of the line and the lines its comments or
 * continuations join to it; any other '#' is plain text.
 */
DIRECTIVE
	:	'#'
		(	options { generateAmbigWarnings = false; }
		:	{ bol }?
			(	options { greedy = true; generateAmbigWarnings = false; }
			:	STRING
			|	ML_COMMENT! { $append(" "); }
			|	SL_COMMENT!
			|	'\\'! NEWLINE!
			|	~('\n' | '\r')
			)*
			{ String line = $getText; $setText(directive(line.substring(1))); }
		|	{ $setType(OTHER); }
		)
	;

STRING : '"' ( ESC | ~('"' | '\\' | '\n' | '\r') )* '"' ;

CHAR : '\'' ( ESC | ~('\'' | '\\' | '\n' | '\r') )* '\'' ;

protected ESC : '\\' ~('\n' | '\r') ;

/**
 * A name, replaced by its macro's expanded text where one is defined; the name of a macro with
 * parameters is replaced, together with its arguments, only where '(' follows it.
 */
IDENT
	:	('a'..'z' | 'A'..'Z' | '_') ('a'..'z' | 'A'..'Z' | '_' | '0'..'9')*
		{ String name = $getText; List<String> arguments = new ArrayList<>(); }
		(	options { generateAmbigWarnings = false; }
		:	{ !afterDefined && parameters.containsKey(name) && !expanding.contains(name) && active() && call() }?
			( ' ' | '\t' )* ARGUMENTS[arguments]
		)?
		{
			if (afterDefined) {
				afterDefined = false;
			} else if (condition && name.equals("defined")) {
				afterDefined = true;
			} else if (defines.containsKey(name) && !expanding.contains(name) && active()) {
				Set<String> names = new HashSet<>(expanding);
				names.add(name);
				if (!parameters.containsKey(name)) {
					$setText(expand(defines.get(name), names, condition));
				} else if (arguments.size() == parameters.get(name).size()) {
					$setText(expand(substitute(name, arguments), names, condition) + newlines());
				} else if (!arguments.isEmpty()) {
					error("Macro " + name + " takes " + parameters.get(name).size() + " arguments, not "
							+ arguments.size(), null);
				}
			}
		}
	;

/**
 * The parenthesised arguments of a macro, split at the commas outside nested parentheses.
 */
protected ARGUMENTS[List<String> arguments]
	:	'(' ARGUMENT[arguments] ( ',' ARGUMENT[arguments] )* ')'
	;

protected ARGUMENT[List<String> arguments]
	:	( NESTED | STRING | CHAR | NEWLINE | ~('(' | ')' | ',' | '"' | '\'' | '\n' | '\r') )*
		{ arguments.add($getText.trim()); }
	;

protected NESTED
	:	'(' ( NESTED | STRING | CHAR | NEWLINE | ~('(' | ')' | '"' | '\'' | '\n' | '\r') )* ')'
	;

NUMBER : ('0'..'9') ('0'..'9' | 'a'..'z' | 'A'..'Z' | '_' | '.')* ;

OTHER
	:	~('\n' | '\r' | ' ' | '\t' | '\f' | '"' | '\'' | '#' | 'a'..'z' | 'A'..'Z' | '_' | '0'..'9')
	;
