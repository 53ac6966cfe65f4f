package com.galtador.cdmw.codegenerator.lifecycle.java;

import fr.obeo.acceleo.gen.template.eval.LaunchManager;

import java.io.File;

import org.zenrizo.engine.EMT;
import org.zenrizo.engine.IModel;
import org.zenrizo.gen.AcceleoGenerate;
import org.zenrizo.gen.Model;
import org.zenrizo.gen.extension.Extension;
import org.zenrizo.tools.resources.Resources;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class LifeCycle {

    /**
     * emt file path used for the generation.
     */
    public static final String emtFile = "com/galtador/cdmw/codegenerator/lifecycle/java/LifeCycle.emt";

    /**
     * ResourceSet containing the entries we need to generate from.
     */
    private static ResourceSet resourceSet;

    /**
     * Initializes our ResourceSet.
     */
    static {
        resourceSet = getResourceSet();
    }

    /**
     * Generates file code.
     * 
     * @param args the model path and the optional generation directory.
     * @throws Exception in case generation does not end successfully.
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 1) {
            generate(args[0]);
        } else if (args.length == 2) {
            generateFolder(args[0], args[1]);
        } else {
            System.out.println("args: <model_path> [<generation_directory>]");
            System.out.println("      - model_path is the path of the model to use for the generation");
            System.out.println("      - generation_directory is the path that will be used to store generated files");
        }
    }

    /**
     * Launches generation in a default directory.
     * 
     * @param modelPath the model absolute path
     * @throws Exception in case of errors during generation.
     */
    public static void generate(String modelPath) throws Exception {
        AcceleoGenerate generator = new AcceleoGenerate();
        generator.setGenRootDir(System.getProperty("user.dir") + File.separator + "generated" + File.separator);

        IModel model = loadModel(modelPath);

        generate(generator, model);
    }

    /**
     * Launches generation in the given directory.
     * 
     * @param modelPath the model absolute path
     * @param generatePath the path where we should generate our code.
     * @throws Exception in case of errors during generation.
     */
    public static void generateFolder(String modelPath, String generatePath) throws Exception {
        AcceleoGenerate generator = new AcceleoGenerate();
        generator.setGenRootDir(generatePath + File.separator);

        IModel model = loadModel(modelPath);

        generate(generator, model);
    }

    /**
     * Launches generation.
     * 
     * @param generator the AcceleoGenerate instance.
     * @param model the model we launch generation on.
     * @throws Exception in case of errors during generation.
     */
    public static void generate(AcceleoGenerate generator, IModel model) throws Exception {
        EMT emt = new EMT(resourceSet, getEMTURI(emtFile), Thread.currentThread().getContextClassLoader());
        generator.generate(emt, model, true, LaunchManager.create("run", false));
    }

    /**
     * Loads our model.
     * 
     * @param modelPath the model absolute path
     * @return the loaded Model.
     * @throws Exception in case of errors during model loading.
     */
    public static IModel loadModel(String modelPath) throws Exception {
        return new Model(resourceSet, "com.quavivex.idt.idlmm.IdlmmPackage", getModelURI(modelPath));
    }

    /**
     * Computes the model URI.
     * 
     * @param name the model name.
     * @return the model URI.
     * @throws Exception in case model is not found.
     */
    private static URI getModelURI(String name) throws Exception {
        URI ret = Resources.getResourceURI(name);
        if (ret == null) {
            throw new Exception("Unable to find model " + name);
        }
        return ret;
    }

    /**
     * Gets the EMT URI.
     * 
     * @param name the EMT name.
     * @return the EMT URI.
     * @throws Exception in case EMT is not found.
     */
    private static URI getEMTURI(String name) throws Exception {
        URI ret = Resources.getResourceURI(name);
        if (ret == null) {
            throw new Exception("Unable to find emt " + name);
        }
        return ret;
    }

    /**
     * @return the ResourceSet we should use.
     */
    private static ResourceSet getResourceSet() {
        return Extension.getResourceSet();
    }

}
