/*
 * Runs each IDL file of a params set through preprocessing, parsing, importing and validation, one
 * file at a time in list order. One preprocessor, parser and importer per driver are shared by
 * every file it builds, so each stage's result is read back onto the file's param straight after
 * that stage runs. Each stage appends its status to the param, and only params created by this
 * same driver are accepted.
 */
package com.quavivex.idt.imports.idl.internal.driver;

import com.quavivex.idt.idlmm.Repository;
import com.quavivex.idt.imports.idl.driver.IIdlImportDriver;
import com.quavivex.idt.imports.idl.driver.IIdlImportDriverParam;
import com.quavivex.idt.imports.idl.driver.IIdlImportDriverParams;
import com.quavivex.idt.imports.idl.driver.IValidator;
import com.quavivex.idt.imports.idl.importer.IIdlImporter;
import com.quavivex.idt.imports.idl.importer.IIdlImporterParams;
import com.quavivex.idt.imports.idl.importer.IdlImporterFactory;
import com.quavivex.idt.imports.idl.parser.IIdlParser;
import com.quavivex.idt.imports.idl.parser.IIdlParserParams;
import com.quavivex.idt.imports.idl.parser.IIdlParserStatus;
import com.quavivex.idt.imports.idl.parser.IdlParserAST;
import com.quavivex.idt.imports.idl.parser.IdlParserFactory;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessor;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorParams;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorStatus;
import com.quavivex.idt.imports.idl.preprocessor.IdlPreprocessorFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.util.Diagnostician;

/**
 * An IDL import driver chains the Preprocessor, Parser, and Importer to create one or many
 * {@link Repository}
 */
public class IdlImportDriver implements IIdlImportDriver {
	private static final boolean DEBUG = false;
	
	/**
	 * Created once in the constructor; params made by this driver take their per-stage parameter
	 * objects from these same instances.
	 */
	private IIdlPreprocessor m_preprocessor;
	private IIdlParser m_parser;
	private IIdlImporter m_importer;
	
	/**
	 * Application specific validator; may be {@code null}.
	 */
	private IValidator m_validator;
	
	public IdlImportDriver()
	{
		m_preprocessor = IdlPreprocessorFactory.create();
		m_parser = IdlParserFactory.create();
		m_importer = IdlImporterFactory.create();
	}
	
	/* (non-Javadoc)
	 * @see com.quavivex.idt.imports.idl.driver.IIdlImportDriver#createDriverParams(java.io.File[])
	 */
	@Override
	public IIdlImportDriverParams createDriverParams( File... idlfiles )
	{
		final IdlImportDriverParams result = new IdlImportDriverParams( this );
		// A file given twice gets one entry, because add returns the existing entry for an equal
		// file.
		for( File file : idlfiles ) {
			result.add( file );
		}
		return result;
	}
	
	/* (non-Javadoc)
	 * @see com.quavivex.idt.imports.idl.driver.IIdlImportDriver#getPreprocessor()
	 */
	@Override
	public IIdlPreprocessor getPreprocessor()
	{
		return m_preprocessor;
	}
	
	/* (non-Javadoc)
	 * @see com.quavivex.idt.imports.idl.driver.IIdlImportDriver#getParser()
	 */
	@Override
	public IIdlParser getParser()
	{
		return m_parser;
	}
	
	/* (non-Javadoc)
	 * @see com.quavivex.idt.imports.idl.driver.IIdlImportDriver#getImporter()
	 */
	@Override
	public IIdlImporter getImporter()
	{
		return m_importer;
	}
	
	/* (non-Javadoc)
	 * @see com.quavivex.idt.imports.idl.driver.IIdlImportDriver#setValidator(com.quavivex.idt.imports.idl.driver.IValidator)
	 */
	@Override
	public void setValidator( IValidator validator )
	{
		m_validator = validator;
	}
	
	/* (non-Javadoc)
	 * @see com.quavivex.idt.imports.idl.driver.IIdlImportDriver#build(com.quavivex.idt.imports.idl.driver.IIdlImportDriverParams)
	 */
	@Override
	public void build( IIdlImportDriverParams params )
	{
		// Only the internal params type exposes getDriver and the setters the stages need, so any
		// other implementation is refused.
		if ( !( params instanceof IdlImportDriverParams ) ) {
			throw new IllegalArgumentException();
		}
		// A set made by another driver carries parameter objects created by that driver's stages,
		// so it is refused here.
		if ( ( (IdlImportDriverParams) params ).getDriver() != this ) {
			throw new IllegalArgumentException( "Wrong driver" );
		}
		
		// Files are built independently in insertion order; nothing is returned, so callers read
		// results and statuses from each param afterwards.
		for( IIdlImportDriverParam param : params ) {
			build( (IdlImportDriverParam) param );
		}
	}
	
	/**
	 * Runs each stage in turn, stopping as soon as a stage produces no result.
	 */
	private void build( IdlImportDriverParam param )
	{
		preprocessIdl( param );
		// The preprocessor output is null when preprocessing reported an error, which ends the
		// chain for this file.
		if ( param.getPreprocessorOutput() == null ) {
			return;
		}
		parseIdl( param );
		if ( param.getAST() == null ) {
			return;
		}
		importIdl( param );
		if ( param.getRepository() == null) {
			return;
		}
		validateIdl( param );
	}
	
	private IStatus preprocessIdl( IdlImportDriverParam file )
	{
		final IIdlPreprocessorParams preprocessorParams = file.getPreprocessorParams();
		final File input = file.getIdlFile();
		final StringWriter output = new StringWriter();
		// A fresh map per file collects the dependencies the preprocessor reports; it is stored on
		// the param even when preprocessing failed.
		final Map<File, List<File>> dependencies = new HashMap<File, List<File>>();
		
		final IIdlPreprocessorStatus pstatus =
			m_preprocessor.preprocess( preprocessorParams, input, output, dependencies );
		final IStatus status = new IdlPreprocessorStatusAdapter( pstatus );
		file.addStatus( status );
		// Only ERROR discards the text: a WARNING or INFO result still passes its output on to
		// parsing, while an error leaves it null so build stops.
		file.setPreprocessorOutput( status.getSeverity() == IStatus.ERROR ? null : output.toString() );
		file.setDependencies( dependencies );
		
		return status;
	}
	
	private IStatus parseIdl( IdlImportDriverParam file )
	{
		final IIdlParserParams parseParams = file.getParserParams();
		final String preprocessorOutput = file.getPreprocessorOutput();
		// build only calls this after a non-null preprocessor output; the text is turned into
		// bytes with the platform's default charset for the parser's stream input.
		final ByteArrayInputStream input = new ByteArrayInputStream( preprocessorOutput.getBytes() );
		
		final IIdlParserStatus pstatus = m_parser.parse( parseParams, input );
		final IStatus status = new IdlParserStatusAdapter( pstatus );
		file.addStatus( status );
		// The AST is taken right after this file's parse call, since the same parser instance
		// serves every file.
		file.setAST( m_parser.getAST() );
		
		return status;
	}
	
	private IStatus importIdl( IdlImportDriverParam file ) {
		final IIdlImporterParams importParams = file.getImporterParams();

		final IdlParserAST ast = file.getAST();
		
		final IStatus status = m_importer.build( importParams, ast );
		file.addStatus( status );
		file.setRepository( m_importer.getRepository() );
		
		return status;
	}
	
	private IStatus validateIdl( IdlImportDriverParam file )
	{
		final Repository repository = file.getRepository();
		
		// do the EMF validation
		{
			final BasicDiagnostic diagnostics = new BasicDiagnostic();
			// Only when the Diagnostician reports the repository invalid is the collected
			// diagnostic turned into a status and recorded.
			if ( !Diagnostician.INSTANCE.validate( repository, diagnostics ) ) {
				file.addStatus( BasicDiagnostic.toIStatus( diagnostics ) );
			}
		}
		
		// do the application specific validation
		if ( m_validator == null ) {
			file.addStatus( new Status(
				IStatus.WARNING,
				PLUGIN_ID,
				"Repository has not been validated because the driver has no validator"
				) );
		}
		else {
			file.addStatus( m_validator.validate( file.getRepository() ) );
		}
		
		// Returns the combined status of every stage recorded for this file so far, not just the
		// validation results.
		return file.getStatus();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
