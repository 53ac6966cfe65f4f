package com.galtador.ccm.codegenerator.corba.java;

import com.quavivex.idt.idlmm.Contained;
import com.quavivex.idt.idlmm.Container;
import com.quavivex.idt.idlmm.ModuleDef;

/**
 * Provides services to generate the IDL to java mapping.
 */
public class JavaMappingServices {

    /**
     * Gets the java separated prefix.
     * 
     * @param prefix
     *            is the dot separated IDL prefix.
     * @return the prefix with its dot separated parts in reverse order.
     */
    public String revertPrefix(final String prefix) {
        // The prefix is split on literal dots, so "omg.org" gives "org.omg"; a prefix without dots
        // comes back unchanged.
        final String[] names = prefix.split("[.]");
        String result = names[names.length - 1];
        for (int i = names.length - 2; i >= 0; i--) {
            result += "." + names[i];
        }
        return result;
    }

    /**
     * Gives the qualified java classname.
     * 
     * @return the qualified java classname.
     */
    public String javaFullClassname(final Contained c) {
        final String javaPackage = javaPackage(c);
        return javaPackage.length() > 0 ? javaPackage + '.' + c.getName() : c.getName();
    }

    /**
     * Gives the java package name for a contained element
     */
    public String javaPackage(final Contained c) {
        return javaPackage(c, true);
    }

    /**
     * Gives the java package name for a contained element, without using
     * IDL prefix.
     */
    public String javaPackageNoPrefix(final Contained c) {
        return javaPackage(c, false);
    }
    
    /**
     * Gives the java package name for a contained element
     */
    private String javaPackage(final Contained c, boolean addPrefix) {
        final Container container = c.getContainer();
        if (container instanceof Contained) {
            final Contained containing = (Contained) container;
            final String parent = javaPackage(containing, addPrefix);
            String current = containing.getName();
            if (!(containing instanceof ModuleDef)) {
                current += "Package";
            }
            // Skips the separator when the levels above give an empty name, so the result never
            // starts with a dot.
            if (parent.length() > 0) {
                return parent + '.' + current;
            } else {
                return current;
            }
        } else {
            if (addPrefix) {
                final String prefix = c.getPrefix();
                if (prefix != null && prefix.length() != 0) {
                    return revertPrefix(prefix);
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }
    }
}
