package com.quavivex.idt.imports.idl.importer;

import com.quavivex.idt.idlmm.Container;
import com.quavivex.idt.idlmm.Pragma;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;

import org.eclipse.core.runtime.IStatus;

/**
 * An IIdlPragmaHandler is responsible for converting pragma blocks to strongly typed pragma
 * models.
 *
 */
public interface IIdlPragmaHandler {

	public static interface CreateContext {
		/**
		 * Gets the enclosing parent container
		 * 
		 * @return the parent
		 */
		public Container getParent();
		
		/**
		 * Gets the pragma text
		 * 
		 * @return the pragma text
		 */
		public String getPragmaText();
		
		/**
		 * Gets the pragma.
		 * 
		 * @return the pragma
		 */
		public Pragma getPragma();
		
		/**
		 * Sets the pragma.
		 * 
		 * @param pragma the pragma
		 */
		public void setPragma( Pragma pragma );
		
		/**
		 * gets opaque data linked to this context.
		 * 
		 * @param key the context key
		 * 
		 * @return the data
		 */
		public Object getData( Object key );

		/**
		 * Sets opaque data linked to this context.
		 * 
		 * @param key the context key
		 * @param data the data
		 */
		public void setData( Object key, Object data);

		/**
		 * Gets the IDL parser AST.
		 * 
		 * @return the AST
		 */
		public IdlParserAST getAst();

		/**
		 * Sets the IDL parser AST.
		 * 
		 * @param ast the AST
		 */
		public void setAst(IdlParserAST ast);
	}
	
	/**
	 * Check whether the given pragma text matches what this pragma handler is able to process.
	 *
	 * @param pragmaText the pragma text to match
	 *
	 * @return {@code true} if {@code pragmaText} can be handled by this handler, {@code false}
	 *  otherwise.
	 */
	public boolean matches( String pragmaText );

	/**
	 * Create the pragma IdlElement.
	 *
	 * @param ctx the context containing the IDL parser AST, the pragma text, and the parent IdlElement
	 *  with which the pragma IdlElement will be associated.
	 *
	 * @return the {@link IStatus status} of this operation.
	 */
	public IStatus create( IIdlPragmaHandler.CreateContext ctx );

	/**
	 * Complete the pragma IdlElement creation by binding it to its owner.
	 *
	 * @param ctx the context containing the IDL parser AST, the pragma text, and the parent IdlElement
	 *  with which the pragma IdlElement will be associated.
	 *
	 * @return the {@link IStatus status} of this operation.
	 */
	public IStatus bind(IIdlPragmaHandler.CreateContext ctx);
}
