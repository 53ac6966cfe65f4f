/*
 * Keeps a process-wide registry of selected homes and their container types, plus a
 * system-property flag for container interceptors, for templates to query. selectHome fills the
 * static map, and selectedHomes and getContainerType read it back, so homes must be selected
 * before generation asks for them.
 */
package com.galtador.ccm.codegenerator.container;

import fr.obeo.acceleo.gen.template.eval.ENode;
import fr.obeo.acceleo.gen.template.eval.ENodeList;

import java.util.Hashtable;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public class CommonServices {
    public final static String CONTAINER_INTERCEPTOR_PROPERTY = "com.quavivex.idt.acceleo.ccm.has_container_interceptors";
    
    /**
     * Keys are homes in '::' form with a leading '::', and values are SESSION or EXTENSION.
     * Selecting the same home again overwrites its earlier type.
     */
    public static Map<String, String> SelectedHomes = null;
    static {
        // Defaulting the flag to "false" here lets hasContainerInterceptors compare the property
        // without a null check.
        if (System.getProperty(CONTAINER_INTERCEPTOR_PROPERTY) == null) {
            System.setProperty(CONTAINER_INTERCEPTOR_PROPERTY, "false");
        }
        SelectedHomes = new Hashtable<String, String>();
    }
    
    public boolean hasContainerInterceptors(EObject self) {
        return System.getProperty(CONTAINER_INTERCEPTOR_PROPERTY).equals("true");
    }
    
    public static void selectHome(String home, String containerType) throws Exception {
    	if (!containerType.toUpperCase().equals("SESSION") && !containerType.toUpperCase().equals("EXTENSION")) {
    		throw new Exception("Unknown container type: "+ containerType);
    	}
        // Normalizes a home, so 'a.b' becomes '::a::b', and 'a::b' only gains the leading '::'.
        String homeName = home.replaceAll("[.]", "::");
        if (!homeName.startsWith("::")) {
            homeName = "::" + homeName;
        }
        SelectedHomes.put(homeName, containerType.toUpperCase());
    }
    
    public ENodeList selectedHomes(EObject self) {
        ENodeList list = new ENodeList();
        for (String home : SelectedHomes.keySet()) {
            list.add(new ENode(home, null));
        }
        return list;
    }
    
    public String getContainerType(String home) {
    	// Lookup is exact, so the caller must pass the normalized '::' form, and a home that was
    	// never selected yields null.
    	return SelectedHomes.get(home);
    }
    
    public String prepend(String s, String prefix) {
    	return prefix + s;
    }
    
}
