/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package fr.obeo.acceleo.gen.template.eval;

import java.util.ArrayList;

/**
 * A list of nodes that a service hands to a template, which iterates over their values.
 */
public class ENodeList extends ArrayList<ENode> {

    private static final long serialVersionUID = 1L;
}
