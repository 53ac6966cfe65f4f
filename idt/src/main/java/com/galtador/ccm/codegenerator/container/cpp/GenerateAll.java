/*
 * Command-line entry point that runs the C++ container EMT generation module over an IDL metamodel
 * instance and writes the output to a given or default directory. Both entry methods build an
 * AcceleoGenerate with a root directory, load the model and pass both to generate(generator,
 * model). That method loads the EMT module from the classpath and runs it. The model and the
 * module are resolved through one static ResourceSet.
 */
package com.galtador.ccm.codegenerator.container.cpp;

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

public class GenerateAll {

  public static final String emtFile = "com/galtador/ccm/codegenerator/container/cpp/GenerateAll.emt";
  /**
   * Set once from Extension when the class loads, and shared by every model and EMT module this
   * class loads.
   */
  private static ResourceSet resourceSet = getResourceSet();
  
  public static void main(String[] args) throws Exception {
    // With one argument, output goes under <user.dir>/generated/, and with two, the second
    // argument is the output root. Any other argument count only prints usage and generates
    // nothing.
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
   * Generates the files from a given model
   * 
   * @param modelPath
   *          the path of the input model
   */
  public static void generate(String modelPath) throws Exception {
    final AcceleoGenerate generator = new AcceleoGenerate();
    generator.setGenRootDir(System.getProperty("user.dir") + File.separator + "generated" + File.separator);
    final IModel model = loadModel(modelPath);
    generate(generator, model);
  }
  
  public static void generateFolder(String modelPath, String generatePath) throws Exception {
    final AcceleoGenerate generator = new AcceleoGenerate();
    generator.setGenRootDir(generatePath + File.separator);
    final IModel model = loadModel(modelPath);
    generate(generator, model);
  }
  
  public static void generate(AcceleoGenerate generator, IModel model) throws Exception{
    // The module is located through Resources and loaded with the current thread's context class
    // loader. If it cannot be found, this throws before any generation starts.
    final EMT emt = new EMT(resourceSet, getEMTURI(emtFile), Thread.currentThread().getContextClassLoader());
    generator.generate(emt, model, true, LaunchManager.create("run", false));
  }
  
  public static IModel loadModel(String modelPath) throws Exception {
    // The string names the metamodel package used to read the model, and a path that Resources
    // cannot resolve throws from getModelURI.
    return new Model(resourceSet, "com.quavivex.idt.idlmm.IdlmmPackage", getModelURI(modelPath));
  }
  
  /**
   * Calculates the model URI
   * 
   * @param name
   *          path of the model
   * @return the model URI
   */
  private static URI getModelURI(String name) throws Exception {
    URI ret = Resources.getResourceURI(name);
    if (ret == null) {
      throw new Exception("Unable to find model " + name);
    }
    return ret;
  }
  
  /**
   * Calculates the EMT URI
   * 
   * @param name
   *          name of the EMT containing relative path
   * @return the EMT URI
   */
  private static URI getEMTURI(String name) throws Exception {
    URI ret = Resources.getResourceURI(name);
    if (ret == null) {
      throw new Exception("Unable to find emt " + name);
    }
    return ret;
  }
  
  private static ResourceSet getResourceSet() {
    return Extension.getResourceSet();
  }

}
