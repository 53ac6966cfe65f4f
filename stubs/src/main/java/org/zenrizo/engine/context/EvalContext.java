/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.engine.context;

import fr.obeo.acceleo.gen.template.eval.LaunchManager;

import java.util.ArrayDeque;
import java.util.Deque;

import org.zenrizo.template.core.Template;

/**
 * What an evaluation runs in: the launch and the templates being executed, whose services a
 * template may call.
 */
public class EvalContext {

    private final LaunchManager launchManager;

    private final Deque<Template> templates = new ArrayDeque<Template>();

    public EvalContext(LaunchManager launchManager) {
        this.launchManager = launchManager;
    }

    public LaunchManager getLaunchManager() {
        return launchManager;
    }

    public void startTemplate(Template template) {
        templates.push(template);
    }

    public void endTemplate() {
        templates.pop();
    }

    /**
     * @return The templates being executed, the last started first.
     */
    public Iterable<Template> getTemplates() {
        return templates;
    }
}
