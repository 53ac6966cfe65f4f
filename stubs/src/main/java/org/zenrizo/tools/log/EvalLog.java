/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.tools.log;

/**
 * The log of a generation. The stand-in reports evaluation faults by exceptions, so its logs hold
 * nothing.
 */
public class EvalLog {

    /**
     * Adds the entries of another log to this one.
     */
    public void getAll(EvalLog log, boolean clear) {
    }
}
