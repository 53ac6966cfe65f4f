/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.engine.template.impl.spec;

import fr.obeo.acceleo.gen.template.eval.ENode;
import fr.obeo.acceleo.gen.template.eval.ENodeException;

import java.io.IOException;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.zenrizo.engine.context.EvalContext;
import org.zenrizo.engine.template.core.impl.spec.TService;
import org.zenrizo.template.Resource;
import org.zenrizo.template.core.Template;
import org.zenrizo.tools.factory.EFactory;
import org.zenrizo.tools.factory.FactoryException;
import org.eclipse.emf.ecore.EObject;

/**
 * A text of a template, which generates text for an object: literal text with tags in it.
 * <ul>
 * <li>${EXPR} writes the text of the expression's value ("" for null);</li>
 * <li>${for EXPR} BODY ${end} writes the body for each item of the value, a list (a single value
 * counts as a list of one, null as an empty list), with the item as the body's object;</li>
 * <li>${if EXPR} BODY ${else} OTHER ${end} writes the body when the value is set, i.e. neither
 * null, false, "" nor an empty list, and else the optional other part.</li>
 * </ul>
 * A line that holds only for, if, else and end tags leaves no line in the generated text. A tag
 * ends at the first }.
 * <p>
 * An expression is a chain of steps joined by dots; the first step applies to the object, each
 * other to the value of the steps before it, and a step applied to null gives null:
 * <ul>
 * <li>self: the value itself;</li>
 * <li>"text" or a number: that value;</li>
 * <li>NAME: the feature of that name, when the value is an EObject that has one;</li>
 * <li>else NAME or NAME(EXPR, ...): the public method of that name of an imported Java service,
 * called with the value first and then the arguments, which apply to the object.</li>
 * </ul>
 * </p>
 */
public class TBlock implements IEvaluable {

    private static final String TAG_START = "${"; //$NON-NLS-1$

    private static final String TAG_END = "}"; //$NON-NLS-1$

    private static final Pattern CONTROL_LINE = Pattern
            .compile("(?m)^[ \\t]*((?:\\$\\{\\s*(?:for|if|else|end)\\b[^}]*\\}[ \\t]*)+)\\r?\\n"); //$NON-NLS-1$

    /** A for or an if tag with what it encloses. */
    private static final class Control {
        private final boolean loop;

        private final Step[] expression;

        private final TBlock body = new TBlock();

        private TBlock otherwise;

        private Control(boolean loop, Step[] expression) {
            this.loop = loop;
            this.expression = expression;
        }
    }

    /** A step of an expression: a literal, or a name with its arguments, if any. */
    private static final class Step {
        private Object literal;

        private String name;

        private List<Step[]> arguments;
    }

    /** Literal texts, expressions (Step[]) and controls, in order. */
    private final List<Object> parts = new ArrayList<Object>();

    /**
     * Reads a text.
     * 
     * @throws IOException
     *             The text is not well formed.
     */
    public static TBlock parse(String text) throws IOException {
        String source = CONTROL_LINE.matcher(text).replaceAll("$1"); //$NON-NLS-1$
        TBlock ret = new TBlock();
        TBlock block = ret;
        Deque<TBlock> blocks = new ArrayDeque<TBlock>();
        Deque<Control> controls = new ArrayDeque<Control>();
        int pos = 0;
        for (int start = source.indexOf(TAG_START); start >= 0; start = source.indexOf(TAG_START, pos)) {
            int end = source.indexOf(TAG_END, start);
            if (end < 0) {
                throw new IOException("Unclosed tag: " + source.substring(start)); //$NON-NLS-1$
            }
            block.parts.add(source.substring(pos, start));
            String tag = source.substring(start + TAG_START.length(), end).trim();
            String[] words = tag.split("\\s+", 2); //$NON-NLS-1$
            pos = end + TAG_END.length();
            if ((words[0].equals("for") || words[0].equals("if")) && words.length == 2) { //$NON-NLS-1$ //$NON-NLS-2$
                Control control = new Control(words[0].equals("for"), parseExpression(words[1])); //$NON-NLS-1$
                block.parts.add(control);
                blocks.push(block);
                controls.push(control);
                block = control.body;
            } else if (tag.equals("else") && !controls.isEmpty() && !controls.peek().loop //$NON-NLS-1$
                    && controls.peek().otherwise == null) {
                block = controls.peek().otherwise = new TBlock();
            } else if (tag.equals("end") && !controls.isEmpty()) { //$NON-NLS-1$
                controls.pop();
                block = blocks.pop();
            } else {
                block.parts.add(parseExpression(tag));
            }
        }
        block.parts.add(source.substring(pos));
        if (!controls.isEmpty()) {
            throw new IOException("Missing ${end} in: " + text); //$NON-NLS-1$
        }
        return ret;
    }

    private static Step[] parseExpression(String source) throws IOException {
        int[] pos = {0};
        Step[] ret = parseExpression(source, pos);
        if (pos[0] != source.length()) {
            throw new IOException("Unexpected text at " + pos[0] + " in ${" + source + '}'); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return ret;
    }

    private static Step[] parseExpression(String source, int[] pos) throws IOException {
        List<Step> ret = new ArrayList<Step>();
        do {
            Step step = new Step();
            skipSpaces(source, pos);
            int start = pos[0];
            if (source.startsWith("\"", start)) { //$NON-NLS-1$
                pos[0] = source.indexOf('"', start + 1) + 1;
                if (pos[0] == 0) {
                    throw new IOException("Unclosed string in ${" + source + '}'); //$NON-NLS-1$
                }
                step.literal = source.substring(start + 1, pos[0] - 1);
            } else {
                while (pos[0] < source.length() && Character.isJavaIdentifierPart(source.charAt(pos[0]))) {
                    pos[0]++;
                }
                String word = source.substring(start, pos[0]);
                if (!word.isEmpty() && word.chars().allMatch(Character::isDigit)) {
                    step.literal = Integer.valueOf(word);
                } else if (!word.isEmpty() && Character.isJavaIdentifierStart(word.charAt(0))) {
                    step.name = word;
                } else {
                    throw new IOException("Name expected at " + start + " in ${" + source + '}'); //$NON-NLS-1$ //$NON-NLS-2$
                }
                skipSpaces(source, pos);
                if (step.name != null && source.startsWith("(", pos[0])) { //$NON-NLS-1$
                    pos[0]++;
                    step.arguments = new ArrayList<Step[]>();
                    skipSpaces(source, pos);
                    while (!source.startsWith(")", pos[0])) { //$NON-NLS-1$
                        if (!step.arguments.isEmpty() && !source.startsWith(",", pos[0]++)) { //$NON-NLS-1$
                            throw new IOException("Missing ) in ${" + source + '}'); //$NON-NLS-1$
                        }
                        step.arguments.add(parseExpression(source, pos));
                    }
                    pos[0]++;
                }
            }
            ret.add(step);
            skipSpaces(source, pos);
        } while (source.startsWith(".", pos[0]) && ++pos[0] > 0); //$NON-NLS-1$
        return ret.toArray(new Step[ret.size()]);
    }

    private static void skipSpaces(String source, int[] pos) {
        while (pos[0] < source.length() && Character.isWhitespace(source.charAt(pos[0]))) {
            pos[0]++;
        }
    }

    public ENode gen(ENode current, EvalContext context) throws FactoryException, ENodeException {
        Object object = current.getValue();
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (part instanceof String) {
                text.append(part);
            } else if (part instanceof Step[]) {
                text.append(Objects.toString(evaluate((Step[])part, object, context), "")); //$NON-NLS-1$
            } else {
                Control control = (Control)part;
                Object value = evaluate(control.expression, object, context);
                if (control.loop) {
                    Collection<?> items = value instanceof Collection ? (Collection<?>)value
                            : value == null ? List.of() : List.of(value);
                    for (Object item : items) {
                        text.append(control.body.gen(new ENode(valueOf(item), this), context).asString());
                    }
                } else if (!(value == null || Boolean.FALSE.equals(value) || "".equals(value) //$NON-NLS-1$
                        || value instanceof Collection && ((Collection<?>)value).isEmpty())) {
                    text.append(control.body.gen(current, context).asString());
                } else if (control.otherwise != null) {
                    text.append(control.otherwise.gen(current, context).asString());
                }
            }
        }
        return new ENode(text.toString(), this);
    }

    private static Object valueOf(Object value) {
        return value instanceof ENode ? ((ENode)value).getValue() : value;
    }

    private static Object evaluate(Step[] expression, Object object, EvalContext context)
            throws FactoryException, ENodeException {
        Object value = object;
        for (int i = 0; i < expression.length && (i == 0 || value != null); i++) {
            Step step = expression[i];
            if (step.name == null) {
                value = step.literal;
            } else if (step.arguments == null && value instanceof EObject
                    && ((EObject)value).eClass().getEStructuralFeature(step.name) != null) {
                value = EFactory.eGet((EObject)value, step.name);
            } else if (!step.name.equals("self")) { //$NON-NLS-1$
                List<Object> arguments = new ArrayList<Object>();
                arguments.add(value);
                for (Step[] argument : step.arguments == null ? List.<Step[]> of() : step.arguments) {
                    arguments.add(evaluate(argument, object, context));
                }
                value = valueOf(call(step.name, arguments.toArray(), context));
            }
        }
        return value;
    }

    /**
     * Calls the first public method of that name of an imported service that takes the arguments.
     */
    private static Object call(String name, Object[] arguments, EvalContext context) throws ENodeException {
        for (Template template : context.getTemplates()) {
            for (Resource resource : template.getImports()) {
                Object service = resource instanceof TService ? ((TService)resource).getInstance() : null;
                for (Method method : service == null ? new Method[0] : service.getClass().getMethods()) {
                    Object[] parameters = method.getName().equals(name) && method.getDeclaringClass() != Object.class
                            ? convert(arguments, method.getParameterTypes()) : null;
                    if (parameters != null) {
                        try {
                            return method.invoke(service, parameters);
                        } catch (InvocationTargetException e) {
                            throw new ENodeException(name + ": " + e.getCause(), e.getCause()); //$NON-NLS-1$
                        } catch (IllegalAccessException e) {
                            throw new ENodeException(name + ": " + e, e); //$NON-NLS-1$
                        }
                    }
                }
            }
        }
        throw new ENodeException("No feature or service " + name + " for " + arguments[0], null); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @return The arguments as the parameter types take them (any value as its text for a String),
     *         or null when they do not fit.
     */
    private static Object[] convert(Object[] arguments, Class<?>[] types) {
        if (arguments.length != types.length) {
            return null;
        }
        Object[] ret = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
            if (type == String.class && arguments[i] != null) {
                ret[i] = arguments[i].toString();
            } else if (type.isInstance(arguments[i]) || arguments[i] == null && !types[i].isPrimitive()) {
                ret[i] = arguments[i];
            } else {
                return null;
            }
        }
        return ret;
    }
}
