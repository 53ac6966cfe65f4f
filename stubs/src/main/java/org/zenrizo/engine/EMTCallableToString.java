/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.engine;

import fr.obeo.acceleo.gen.template.eval.LaunchManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.zenrizo.engine.context.EvalContext;
import org.eclipse.emf.ecore.EObject;

/**
 * One generation task: the files that EMT generates for each of its objects, keyed by name.
 */
public class EMTCallableToString implements Callable<Map<String, String>> {

    private final EMT emt;

    private final List<EObject> eObjects;

    public EMTCallableToString(EMT emt, List<EObject> eObjects) {
        this.emt = emt;
        this.eObjects = eObjects;
    }

    public Map<String, String> call() throws Exception {
        Map<String, String> ret = new HashMap<String, String>();
        EvalContext evalContext = new EvalContext(LaunchManager.create("run", false)); //$NON-NLS-1$
        for (EObject eObject : eObjects) {
            ret.putAll(emt.genString(eObject, evalContext));
        }
        return ret;
    }
}
