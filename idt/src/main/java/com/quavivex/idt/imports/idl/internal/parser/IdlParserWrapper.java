package com.quavivex.idt.imports.idl.internal.parser;

import com.quavivex.idt.imports.idl.parser.IIdlParser;
import com.quavivex.idt.imports.idl.parser.IIdlParserParams;
import com.quavivex.idt.imports.idl.parser.IIdlParserStatus;
import com.quavivex.idt.imports.idl.parser.IIdlPragma;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import antlr.RecognitionException;
import antlr.TokenStreamException;
import antlr.TokenStreamRecognitionException;

/**
 * Runs the IDL lexer and parser and keeps the status, tree and pragmas of the latest parse.
 * Syntax errors are reported in the status, never thrown; the tree is then null.
 */
public class IdlParserWrapper implements IIdlParser {
	private IIdlParserStatus m_status = new IdlParserStatus();
	private IdlParserAST m_ast;
	private List<IIdlPragma> m_pragmas = new ArrayList<IIdlPragma>();

	public IIdlParserParams createParserParams() {
		return new IIdlParserParams() {
		};
	}

	/**
	 * Tokens read from a Reader or InputStream start with an empty file name, until a linemarker
	 * names the file.
	 */
	public IIdlParserStatus parse(final IIdlParserParams params, final Reader in) {
		return parse(in, "");
	}

	/**
	 * The stream is decoded with the platform default charset, as the driver encodes it.
	 */
	public IIdlParserStatus parse(final IIdlParserParams params, final InputStream in) {
		return parse(new InputStreamReader(in), "");
	}

	public IIdlParserStatus parse(final IIdlParserParams params, final File in) {
		final String filename = in.getPath().replace(File.separatorChar, '/');
		try (Reader reader = new FileReader(in)) {
			return parse(reader, filename);
		} catch (IOException e) {
			return parsed(null, new ArrayList<IIdlPragma>(),
				new IdlParserStatus(IIdlParserStatus.ERROR, e.getMessage(), filename, -1, -1, e));
		}
	}

	private IIdlParserStatus parse(final Reader in, final String filename) {
		final IdlLexer lexer = new IdlLexer(in);
		lexer.setFilename(filename);
		final IdlParser parser = new IdlParser(lexer);
		parser.setASTNodeClass(IdlParserAST.class.getName());
		IdlParserStatus error;
		try {
			parser.specification();
			return parsed((IdlParserAST) parser.getAST(), lexer.getPragmas(), null);
		} catch (RecognitionException e) {
			error = new IdlParserStatus(e);
		} catch (TokenStreamRecognitionException e) {
			error = new IdlParserStatus(e.recog);
		} catch (TokenStreamException e) {
			error = new IdlParserStatus(IIdlParserStatus.ERROR, e.getMessage(), lexer.getFilename(),
				lexer.getLine(), lexer.getColumn(), e);
		}
		return parsed(null, lexer.getPragmas(), error);
	}

	/**
	 * Keeps the result of a parse: OK without an error, else a multi-status holding the error.
	 */
	private IIdlParserStatus parsed(final IdlParserAST ast, final List<IIdlPragma> pragmas,
			final IdlParserStatus error) {
		m_ast = ast;
		m_pragmas = pragmas;
		if (error == null) {
			m_status = new IdlParserStatus();
		} else {
			final List<IIdlParserStatus> children = new ArrayList<IIdlParserStatus>();
			children.add(error);
			m_status = new IdlParserStatus("IDL parse failed", children);
		}
		return m_status;
	}

	public List<IIdlPragma> getPragmas() {
		return m_pragmas;
	}

	public IIdlParserStatus getStatus() {
		return m_status;
	}

	public IdlParserAST getAST() {
		return m_ast;
	}
}
