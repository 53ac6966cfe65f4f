import com.quavivex.idt.imports.idl.driver.IIdlImportDriver;
import com.quavivex.idt.imports.idl.driver.IIdlImportDriverParam;
import com.quavivex.idt.imports.idl.driver.IIdlImportDriverParams;
import com.quavivex.idt.imports.idl.driver.IdlImportDriverFactory;
import com.quavivex.idt.imports.idl.importer.IIdlImporterStatus;
import com.quavivex.idt.imports.idl.parser.IIdlParserStatus;
import com.quavivex.idt.imports.idl.preprocessor.IIdlPreprocessorStatus;

import java.io.File;
import java.util.Collections;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Does the IDE's part for the import driver: imports the IDL files given on the command line,
 * prints each file's status, and saves each repository beside its IDL file as an idlmm model
 * file (FILE.idl gives FILE.idlmm), the input of the code generators.
 * 
 * <pre>
 * java -cp CLASSPATH examples/ImportIdl.java FILE.idl...
 * </pre>
 */
public class ImportIdl {

	private static final String[] SEVERITIES = { "OK", "INFO", "WARNING", "", "ERROR", "", "", "", "CANCEL" };

	public static void main(String[] args) throws Exception {
		File[] files = new File[args.length];
		for (int i = 0; i < args.length; i++) {
			files[i] = new File(args[i]);
		}
		IIdlImportDriver driver = IdlImportDriverFactory.create();
		IIdlImportDriverParams params = driver.createDriverParams(files);
		driver.build(params);
		for (IIdlImportDriverParam param : params) {
			System.out.println(param.getIdlFile() + ": " + SEVERITIES[param.getStatus().getSeverity()]);
			print(param.getStatus());
			if (param.getRepository() != null) {
				String path = param.getIdlFile().getPath().replaceFirst("\\.idl$", "") + ".idlmm";
				Resource resource = new XMIResourceImpl(URI.createFileURI(new File(path).getAbsolutePath()));
				resource.getContents().add(param.getRepository());
				resource.save(Collections.emptyMap());
				System.out.println("  saved " + path);
			}
		}
	}

	/**
	 * Prints every problem below the status: severity, message and, where known, file:line.
	 */
	private static void print(IStatus status) {
		if (status.isMultiStatus()) {
			for (IStatus child : status.getChildren()) {
				print(child);
			}
		} else if (!status.isOK()) {
			String position = "";
			if (status instanceof IIdlImporterStatus) {
				position = ((IIdlImporterStatus) status).getFilename() + ":" + ((IIdlImporterStatus) status).getLine();
			} else if (status instanceof IIdlParserStatus) {
				position = ((IIdlParserStatus) status).getFilename() + ":" + ((IIdlParserStatus) status).getLine();
			} else if (status instanceof IIdlPreprocessorStatus) {
				position = ((IIdlPreprocessorStatus) status).getFilename() + ":" + ((IIdlPreprocessorStatus) status).getLine();
			}
			System.out.println("  " + SEVERITIES[status.getSeverity()] + " " + status.getMessage()
					+ (position.isEmpty() ? "" : " (" + position + ")"));
		}
	}
}
