/*
 * Builds an EMF GenModel in memory for the metamodel in the .ecore file named by the first
 * argument and runs EMF's model generator on it, writing Java sources into the second argument's
 * folder. URI map entries redirect the platform resource paths that the GenModel refers to onto
 * the source folder and the scratch folder, so the generator works on plain files. Every GenModel
 * and GenPackage setting is applied before generate runs, and an error diagnostic from it stops
 * the program.
 */
import java.io.File;
import java.util.Collections;

import org.eclipse.emf.codegen.ecore.generator.Generator;
import org.eclipse.emf.codegen.ecore.generator.GeneratorAdapterFactory;
import org.eclipse.emf.codegen.ecore.genmodel.GenJDKLevel;
import org.eclipse.emf.codegen.ecore.genmodel.GenModel;
import org.eclipse.emf.codegen.ecore.genmodel.GenModelFactory;
import org.eclipse.emf.codegen.ecore.genmodel.GenModelPackage;
import org.eclipse.emf.codegen.ecore.genmodel.GenPackage;
import org.eclipse.emf.codegen.ecore.genmodel.generator.GenBaseGeneratorAdapter;
import org.eclipse.emf.codegen.ecore.genmodel.generator.GenModelGeneratorAdapterFactory;
import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

/**
 * Build-time program: runs EMF's own generator, without Eclipse, on the idlmm metamodel.
 * Arguments: the .ecore file, the folder that receives the Java sources, a scratch folder.
 */
public class GenerateModel {
	public static void main(String[] args) throws Exception {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key makes every file, whatever its extension, load through the Ecore factory.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new EcoreResourceFactoryImpl());
		// The trailing slash on both sides keeps these entries prefix mappings; /idlmm/src/ goes
		// to the source folder and the rest of /idlmm/, the genmodel included, goes to the scratch
		// folder.
		resourceSet.getURIConverter().getURIMap().put(URI.createPlatformResourceURI("/idlmm/", false),
				URI.createFileURI(new File(args[2]).getAbsolutePath() + "/"));
		resourceSet.getURIConverter().getURIMap().put(URI.createPlatformResourceURI("/idlmm/src/", false),
				URI.createFileURI(new File(args[1]).getAbsolutePath() + "/"));
		Resource ecore = resourceSet.getResource(URI.createFileURI(new File(args[0]).getAbsolutePath()), true);
		// The cast assumes the file's first root object is the EPackage.
		EPackage ePackage = (EPackage) ecore.getContents().get(0);

		GenModel genModel = GenModelFactory.eINSTANCE.createGenModel();
		resourceSet.createResource(URI.createPlatformResourceURI("/idlmm/idlmm.genmodel", false)).getContents().add(genModel);
		genModel.initialize(Collections.singleton(ePackage));
		genModel.setModelName("idlmm");
		genModel.setModelPluginID("idlmm");
		genModel.setModelDirectory("/idlmm/src");
		genModel.setComplianceLevel(GenJDKLevel.JDK80_LITERAL);
		genModel.setRootExtendsClass("org.eclipse.emf.ecore.impl.EObjectImpl");
		// the committed IdlmmPackage numbers classifiers and features only, not operations
		genModel.setOperationReflection(false);
		genModel.setBundleManifest(false);
		genModel.setUpdateClasspath(false);
		genModel.setCanGenerate(true);
		// initialize was given a single EPackage, so index 0 holds its GenPackage.
		GenPackage genPackage = genModel.getGenPackages().get(0);
		genPackage.setBasePackage("com.quavivex.idt");
		genPackage.setPrefix("Idlmm");
		genPackage.setAdapterFactory(false);
		// IdlmmPackageImpl builds the package in code rather than loading a serialized copy
		genPackage.setLoadInitialization(false);

		GeneratorAdapterFactory.Descriptor.Registry.INSTANCE.addDescriptor(GenModelPackage.eNS_URI,
				GenModelGeneratorAdapterFactory.DESCRIPTOR);
		Generator generator = new Generator();
		generator.setInput(genModel);
		Diagnostic result = generator.generate(genModel, GenBaseGeneratorAdapter.MODEL_PROJECT_TYPE, new BasicMonitor());
		// Warnings are let through; only an ERROR severity fails, carrying the diagnostic text.
		if (result.getSeverity() == Diagnostic.ERROR) {
			throw new IllegalStateException(result.toString());
		}
	}
}
