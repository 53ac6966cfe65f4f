package org.zenrizo.engine;

import fr.obeo.acceleo.gen.template.eval.ENode;
import fr.obeo.acceleo.gen.template.eval.ENodeCastException;
import fr.obeo.acceleo.gen.template.eval.ENodeException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.zenrizo.engine.context.EvalContext;
import org.zenrizo.engine.template.core.impl.spec.JavaServiceNotFoundException;
import org.zenrizo.engine.template.core.impl.spec.TService;
import org.zenrizo.engine.template.core.impl.spec.TTemplate;
import org.zenrizo.engine.template.impl.spec.IEvaluable;
import org.zenrizo.engine.template.impl.spec.TResourceSet;
import org.zenrizo.template.Resource;
import org.zenrizo.template.ResourceSet;
import org.zenrizo.template.TemplatePackage;
import org.zenrizo.template.core.Metamodel;
import org.zenrizo.template.core.Script;
import org.zenrizo.template.core.ScriptDescriptor;
import org.zenrizo.template.core.Template;
import org.zenrizo.tools.factory.EFactory;
import org.zenrizo.tools.factory.ETools;
import org.zenrizo.tools.factory.FactoryException;
import org.zenrizo.tools.log.EvalLog;
import org.zenrizo.tools.template.TemplateConstants;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Main class to generate code from an AcceleoTemplate and a Model conformed to an Ecore Metamodel.
 * 
 */

public class EMT {

    /** ResourceSet containing the whole Template meta model, and the templates themselves. */
    private final ResourceSet resourceSet;

    /** Metamodel object used to store informations on the Ecore metamodel which is provided by the user. */
    private Metamodel metamodel;

    /** Will contains the log created during the full generation. */
    private EvalLog logs = new EvalLog();

    /** Number of threads spread by this machine to generate the code. */
    private int threadsNumber = 1;

    /** The <i>model</i> will be splitted in several packages affected to each thread. */
    private int eObjectsPerThread = 1;

    /** Cache containing all the "assoctiations" between some <b>eClass</b>s an some <b>Script</b>s. */
    private final Map<EClass, List<Script>> compatibleScripts = new ConcurrentHashMap<EClass, List<Script>>();

    /** All templates to take into account during generation. */
    private List<Template> templates;

    /**
     * This constant is used as key for the execution context when running acceleo as standalone launch.
     * Templates are going to be loaded directly from standalone workspace.
     */
    public static final String STANDALONE_EXECUTION_CONTEXT = "STANDALONE_EXECUTION_CONTEXT";

    /**
     * EMT Constructor.
     * 
     * @param resourceSet
     *            ResourceSet that was loaded by a user.
     * @param templateURI
     *            URI of the main template of the Templates model.
     * @param loader
     *            ClassLoader used to load Java services.
     */
    public EMT(org.eclipse.emf.ecore.resource.ResourceSet resourceSet, URI templateURI, ClassLoader loader) {
        TemplatePackage.eINSTANCE.eClass();
        File file = new File(templateURI.path());
        Map<String, List<File>> propertyContainer = new HashMap<String, List<File>>();
        List<File> currentList = new ArrayList<File>();
        currentList.add(file.getParentFile());
        propertyContainer.put(EMT.STANDALONE_EXECUTION_CONTEXT, currentList);
        this.resourceSet = (ResourceSet)resourceSet.getResource(templateURI, true).getContents().get(0);
        initializeResources(propertyContainer, loader);
    }

    /**
     * Alternative EMT Constructor.
     * 
     * @param templateModel
     *            ResourceSet that we loaded by using the normal path.
     * @param propertyContainer
     *            Contains the <b>execution path</b> for finding each resource used during the generation
     *            process.
     * @param loader
     *            ClassLoader used to find the source code of Java Services.
     */
    public EMT(ResourceSet templateModel, Map<String, List<File>> propertyContainer, ClassLoader loader) {
        TemplatePackage.eINSTANCE.eClass();
        this.resourceSet = templateModel;
        initializeResources(propertyContainer, loader);
    }

    /**
     * This method is used to load various resources in memory in order to be used during the generation.
     * 
     * @param propertyContainer
     *            Container for the <b>relative path</b> used to find resources.
     * @param loader
     *            Class loader used to load java services.
     */
    private void initializeResources(Map<String, List<File>> propertyContainer, ClassLoader loader) {
        for (Resource resource : resourceSet.getResources()) {
            if (resource instanceof TTemplate) {
                TTemplate template = (TTemplate)resource;
                template.init(propertyContainer);
            } else if (resource instanceof TService) {
                try {
                    ((TService)resource).init(loader);
                } catch (JavaServiceNotFoundException e) {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Extract the unique <b>Metamodel</b> object from the <b>resourceSet</b>.
     * 
     * @return Unique Metamodel to use during the generation. <b>Warning: </b>This metamodel will be
     *         <code>null</code> if no Metamodel resource was added to the resourceSet.
     */
    public Metamodel getMetamodel() {
        if (metamodel == null) {
            for (int j = 0; j < resourceSet.getResources().size() && metamodel == null; j++) {
                if (resourceSet.getResources().get(j) instanceof Metamodel) {
                    metamodel = (Metamodel)resourceSet.getResources().get(j);
                }
            }
        }
        return metamodel;
    }

    /**
     * This method will be called to launch the whole generation process throw the <b>model</b> object. In order
     * to have this method finding a suitable implementation for the metamodel specific Classes, the <b>
     * org.zenrizo.template</b> package has to take a non nullable reference to itself. To do so, the instance
     * variable <b>eINSTANCE</b> is called by the constructor.
     * 
     * @param model
     *            Model whose roots represent the model conformed to the provided Metamodel.
     * @param recursive
     *            If <code>TRUE</code>, generation will be done for all <b>EObjects</b> found from the root
     *            model. If <code>FALSE</code> only the root model will be taken into account.
     * @return A Map associating every generated file with its name. The map's key is the name of the file to
     *         generate, and the value is its content.
     * @throws FactoryException
     *             Something is wrong about the <b>EFactory</b> usage.
     * @throws ENodeException
     *             Something is wrong about the <b>ENode</b> usage.
     * @throws ENodeCastException
     */
    public Map<String, String> gen(IModel model, boolean recursive)
            throws FactoryException, ENodeException, ENodeCastException {
        Map<String, String> ret = new HashMap<String, String>();
        List<Future<Map<String, String>>> futureResults = new ArrayList<Future<Map<String, String>>>();

        if (this.metamodelSpecificImplFound()) {
            // Create an executor service with a fixedTread number (set by a client)
            ExecutorService pool = Executors.newFixedThreadPool(threadsNumber);
            // Create a bucket containing a package of EObjects to generate (set by a client too)
            List<EObject> eObjects = new ArrayList<EObject>(eObjectsPerThread);
            // Treat all the provided Models objects.
            for (EObject root : model.getRoots()) {
                eObjects.add(root);
                // Cross the whole model structure to find EObjects.
                if (recursive) {
                    for (Iterator<EObject> it = root.eAllContents(); it.hasNext();) {
                        eObjects.add(it.next());
                        // If the bucket of packages is full, we can start tasks threads to generate the whole
                        // corresponding eObjects.
                        if (eObjects.size() == eObjectsPerThread) {
                            futureResults.add(pool.submit(new EMTCallableToString(this, eObjects)));
                            eObjects = new ArrayList<EObject>(eObjectsPerThread);
                        }
                    }
                }
            }
            // Even if the remaining possible eObjects don't fit in eObjectsPerThread number, they are loaded in
            // a new thread task to generate.
            if (eObjects.size() > 0) {
                futureResults.add(pool.submit(new EMTCallableToString(this, eObjects)));
            }

            // Shutdown the pool once its tasks end, also when one of them fails.
            pool.shutdown();
            // Get all the returned results from works those a done by the various threads.
            for (Future<Map<String, String>> future : futureResults) {
                try {
                    // Results are keyed by file name; a later entry with the same name replaces an earlier one.
                    ret.putAll(future.get());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new RuntimeException(e);
                } catch (ExecutionException e) {
                    threadExceptionManagement(e);
                }
            }
        } else {
            throw new FactoryException(AcceleoEngineMessages.getString("EMT.MetamodelSpecificImplNotFound")); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * Checks that the Metamodel-specific implementation package (<b>org.zenrizo.template</b>) is loaded.
     * 
     * @return True if the org.zenrizo.template package is loaded.
     */
    public boolean metamodelSpecificImplFound() {
        return this.resourceSet instanceof TResourceSet;
    }

    /**
     * This method will be called to launch the whole generation process through the <b>root</b> object.
     * 
     * @param root
     *            Element of the EMFElmt object from which we need to generate.
     * @param recursive
     *            <code>TRUE</code> if we generate code for all the objects contained within the EObject
     *            <b>root</b>, <code>FALSE</code> otherwise.
     * @return A Map associating every generated file with its name. The map's key is the name of the file to
     *         generate, and the value is its content.
     * @throws FactoryException
     *             Something is wrong about the <b>EFactory</b> usage.
     * @throws ENodeException
     *             Something is wrong about the <b>ENode</b> usage.
     * @throws ENodeCastException
     */
    public Map<String, String> gen(EObject root, boolean recursive)
            throws FactoryException, ENodeException, ENodeCastException {
        Map<String, String> ret = new HashMap<String, String>();
        List<Future<Map<String, String>>> futureResults = new ArrayList<Future<Map<String, String>>>();
        // Create an executor service with a fixedTread number (set by a client)
        ExecutorService pool = Executors.newFixedThreadPool(threadsNumber);
        // Create a bucket containing a package of EObjects to generate (set by a client too)
        List<EObject> eObjects = new ArrayList<EObject>(eObjectsPerThread);

        eObjects.add(root);
        // Cross the whole model structure to find EObjects.
        if (recursive) {
            for (Iterator<EObject> it = root.eAllContents(); it.hasNext();) {
                eObjects.add(it.next());
                // If the bucket of packages is full, we can start tasks threads to generate the whole
                // corresponding eObjects.
                if (eObjects.size() == eObjectsPerThread) {
                    futureResults.add(pool.submit(new EMTCallableToString(this, eObjects)));
                    eObjects = new ArrayList<EObject>(eObjectsPerThread);
                }
            }
        }
        // Even if the remaining possible eObjects don't fit in eObjectsPerThread number, they are loaded in a
        // new thread task to generate.
        if (eObjects.size() > 0) {
            futureResults.add(pool.submit(new EMTCallableToString(this, eObjects)));
        }

        // Shutdown the pool once its tasks end, also when one of them fails.
        pool.shutdown();
        // Get all the returned results from works those a done by the various threads.
        for (Future<Map<String, String>> future : futureResults) {
            try {
                // Results are keyed by file name; a later entry with the same name replaces an earlier one.
                ret.putAll(future.get());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new RuntimeException(e);
            } catch (ExecutionException e) {
                threadExceptionManagement(e);
            }
        }
        return ret;
    }

    /**
     * Extract the original causes of the Execution Exceptions thrown otherwhere during the generation process.
     * If a class cast or an Acceleo exception is contained, it will be thrown at this time; any other cause is
     * thrown in a RuntimeException.
     * 
     * @param e
     *            The exception to treat.
     * @throws FactoryException
     * @throws ENodeException
     * @throws ENodeCastException
     */
    private void threadExceptionManagement(Exception e)
            throws FactoryException, ENodeException, ENodeCastException {
        Throwable cause = e.getCause();
        if (cause != null) {
            if (cause instanceof FactoryException) {
                throw (FactoryException)cause;
            } else if (cause instanceof ENodeException) {
                throw (ENodeException)cause;
            } else if (cause instanceof ENodeCastException) {
                throw (ENodeCastException)cause;
            } else {
                throw new RuntimeException(cause);
            }
        }
    }

    public List<String> getFileNames(EObject root, EvalContext evalContext)
            throws FactoryException, ENodeException {
        List<String> res = new LinkedList<String>();
        Map<String, ENode> generated = this.genENodes(root, false, evalContext);
        res.addAll(generated.keySet());
        for (Iterator<EObject> it = root.eAllContents(); it.hasNext();) {
            generated = this.genENodes(it.next(), false, evalContext);
            res.addAll(generated.keySet());
        }
        return res;
    }

    /**
     * Launch the generation from the root element, but the result will be returned in a map which contains all
     * the files
     * 
     * @param root
     *            Root element, the generation will start from here.
     * @param evalContext
     *            The <i>evaluation context</i>
     * @return The string result
     * @throws FactoryException
     * @throws ENodeException
     */
    public Map<String, String> genString(EObject root, EvalContext evalContext)
            throws FactoryException, ENodeException {
        Map<String, String> res = new HashMap<String, String>();
        Map<String, ENode> generated = this.genENodes(root, evalContext);
        for (Map.Entry<String, ENode> entry : generated.entrySet()) {
            res.put(entry.getKey(), entry.getValue().asString());
        }
        return res;
    }

    /**
     * Launches the whole generation process through the root model object.
     * 
     * @param root
     *            Element of the EMFElmt model from which we need to generate.
     * @param evalContext
     *            The <i>evaluation context</i>
     * @return A Map associating every generated file with its name. The map's key is the name of the file to
     *         generate, and the value is its content.
     * @throws FactoryException
     * @throws ENodeException
     */
    public Map<String, ENode> genENodes(EObject root, EvalContext evalContext)
            throws FactoryException, ENodeException {
        return this.genENodes(root, true, evalContext);
    }

    /**
     * Launches the whole generation process through the root model object.
     * 
     * @param root
     *            Element of the EMFElmt model from which we need to generate.
     * @param genContent
     *            Whether their contents should be generated.
     * @param evalContext
     *            The <i>evaluation context</i>
     * @return A Map associating every generated file with its name. The map's key is the name of the file to
     *         generate, and the value is its content.
     * @throws FactoryException
     * @throws ENodeException
     */
    private Map<String, ENode> genENodes(EObject root, boolean genContent, EvalContext evalContext)
            throws FactoryException, ENodeException {
        Map<String, ENode> ret;
        if (metamodelSpecificImplFound()) {
            ret = new HashMap<String, ENode>();
            List<Script> scripts = getApplicableScripts(root);
            TemplateConstants.initConstants();
            // Only the first applicable script that declares a file is generated
            for (Script script : scripts) {
                if (script.getDescriptor().getFile() != null) {
                    List<Template> execPath = this.getExecutionPath(script.getTemplate());
                    for (Template template : execPath) {
                        evalContext.startTemplate(template);
                    }

                    // Generate the file name
                    ENode fileName = ((IEvaluable)script.getDescriptor().getFile()).gen(
                            new ENode(root, (IEvaluable)script.getDescriptor().getFile(),
                                    evalContext.getLaunchManager().isSynchronize()),
                            evalContext);

                    // Now generate the whole script
                    ENode node = null;
                    if (genContent) {
                        node = new ENode(root, (IEvaluable)script, evalContext.getLaunchManager()
                                .isSynchronize());
                        if (script.getDescriptor().getFile() == null) {
                            String comment = this.eGetAsString(root, "comment"); //$NON-NLS-1$
                            if (comment.length() > 0) {
                                node.append(comment, 1);
                            }
                        }
                        node = ((IEvaluable)script).gen(node, evalContext);
                        if (script.getDescriptor().getFile() == null) {
                            String comment = this.eGetAsString(root, "endLineComment"); //$NON-NLS-1$
                            if (comment.length() > 0) {
                                node.append(comment, 1);
                            }
                        }

                    } else {
                        node = new ENode(ENode.EMPTY, null);
                    }
                    this.logs.getAll(node.log(), false);
                    if (!"".equals(fileName.asString()))
                        ret.put(fileName.asString().trim(), node);
                    for (int i = 0; i < execPath.size(); i++) {
                        evalContext.endTemplate();
                    }
                    break;
                }
            }
        } else {
            throw new FactoryException(AcceleoEngineMessages.getString("EMT.MetamodelSpecificImplNotFound")); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * String getter for EAttributes.
     * 
     * @param eObj
     *            The EObject, owner of the EAttribute.
     * @param feature
     *            The EAttribute's name.
     * @return The String value of the EAttribute. If not found return the empty String "".
     */
    private String eGetAsString(EObject eObj, String feature) {
        try {
            String result = EFactory.eGetAsString(eObj, feature);
            if (result == null) {
                result = "";
            }
            return result;
        } catch (FactoryException e) {
            return ""; //$NON-NLS-1$
        }

    }

    /**
     * Compute the <b>execution sequence</b> used to find and prepare for the execution the <b>template</b>.
     * 
     * @param template
     *            Template to execute.
     * @return <b>List</b> of all the <b>resources</b> which will be used during <b>template</b> execution.
     */
    private List<Template> getExecutionPath(Template template) {
        List<Template> res = new ArrayList<Template>();
        boolean found = false;
        Template rootTemplate = this.getTemplates().get(0);
        res.add(rootTemplate);
        for (Iterator<Resource> it = rootTemplate.getImports().iterator(); it.hasNext() && !found;) {
            Resource resource = it.next();
            if (resource == template) {
                found = true;
                res.add((Template)resource);
            }
        }
        return res;
    }

    /**
     * Returns the ResourceSet holding the templates.
     * 
     * @return The template ResourceSet.
     */
    public ResourceSet getResourceSet() {
        return this.resourceSet;
    }

    /**
     * Returns the generation log. This method should be called after the generation.
     * 
     * @return The generation log.
     */
    public EvalLog getLogs() {
        return logs;
    }

    /**
     * Reset logs in order to be used in a newt generation with the same EMT object.
     */
    public void resetLogs() {
        logs = new EvalLog();
    }

    /**
     * Method used to set the number of <b>tasks</b> which will be affected to a generation process launch with
     * this EMT level object.
     * 
     * @param threadsNumber
     *            Number of tasks to use during generation process. By default, it is set to <b>1</b>.
     */
    public void setThreadsNumber(int threadsNumber) {
        this.threadsNumber = threadsNumber;
    }

    /**
     * Method used to set the size of <b>category</b> of EObjects which will be processed by one single task.
     * It determines how many tasks will be spawned to generate an entire model. By default, it is set to
     * <b>1</b>.
     * 
     * @param objectsPerThread
     *            Size of a block of EObjects made to be affected to a unique task.
     */
    public void setEObjectsPerThread(int objectsPerThread) {
        this.eObjectsPerThread = objectsPerThread;
    }

    /**
     * Getter for the field templates, only containing templates and not packages or services.
     * 
     * @return The list of all templates used to generate for the current EMT instance.
     */
    public List<Template> getTemplates() {
        if (templates == null) {
            templates = new ArrayList<Template>();
            for (int j = 0; j < resourceSet.getResources().size(); j++) {
                if (resourceSet.getResources().get(j) instanceof Template) {
                    templates.add((Template)resourceSet.getResources().get(j));
                }
            }
        }
        return templates;
    }

    /**
     * This method is responsible of looking for the suitable scripts for the given object.
     * 
     * @param object
     *            The <i>EMF Object</i> the scripts will be searched for.
     * @return A List of all the scripts that are suitable for the given object.
     */
    public List<Script> getApplicableScripts(EObject object) {
        List<Script> ret = new ArrayList<Script>();
        List<EClass> compat = new ArrayList<EClass>();
        compat.add(object.eClass());
        compat.addAll(object.eClass().getEAllSuperTypes());
        for (EClass cls : compat) {
            ret.addAll(subGetApplicableScripts(cls));
        }
        return ret;
    }

    /**
     * This method is responsible of looking for the scripts which are suitable for the given object.
     * 
     * @param eClass
     *            The type of the object which suitable scripts we're looking for.
     * @return A List of the script which are available for the given type.
     */
    private List<Script> subGetApplicableScripts(EClass eClass) {
        List<Script> ret = compatibleScripts.get(eClass);
        if (ret == null) {
            ret = new ArrayList<Script>();
            String type = ETools.getEClassifierPath(eClass);
            ret.addAll(getMatchingTypeScripts(getTemplates().get(0), type));
            for (Resource resource : getTemplates().get(0).getImports()) {
                if (resource instanceof Template) {
                    ret.addAll(getMatchingTypeScripts((Template)resource, type));
                }
            }
            compatibleScripts.put(eClass, ret);
        }
        return ret;
    }

    /**
     * Finds the scripts in the given template that are suitable to be applied for the given type.
     * <p>
     * Note : this method will not look into imported templates.
     * </p>
     * 
     * @param template
     *            The template we want to find the suitable scripts of.
     * @param type
     *            The type those suitable scripts we want to find.
     * @return The listof all the scripts in <code>template</code> that are suitable for type <code>type</code>
     */
    private List<Script> getMatchingTypeScripts(Template template, String type) {
        List<Script> ret = new ArrayList<Script>();
        for (Script script : template.getScripts()) {
            if (script.getDescriptor() != null) {
                ScriptDescriptor descriptor = script.getDescriptor();
                if (descriptor.getType().equals(type)
                        || type.endsWith('.' + descriptor.getType())) {
                    ret.add(script);
                }
            }
        }
        return ret;
    }

}
