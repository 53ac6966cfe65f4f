/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.gen.extension;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.zenrizo.engine.template.impl.spec.TResourceSet;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public final class Extension {

    private Extension() {
    }

    /**
     * @return A resource set that loads template files (.emt) into a TResourceSet, and models of
     *         any other extension as XMI.
     */
    public static ResourceSet getResourceSet() {
        ResourceSet ret = new ResourceSetImpl();
        Map<String, Object> factories = ret.getResourceFactoryRegistry().getExtensionToFactoryMap();
        factories.put("emt", (Resource.Factory)uri -> new ResourceImpl(uri) { //$NON-NLS-1$
            @Override
            protected void doLoad(InputStream in, Map<?, ?> options) throws IOException {
                getContents().add(TResourceSet.load(uri.lastSegment(), in));
            }
        });
        factories.put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
        return ret;
    }
}
