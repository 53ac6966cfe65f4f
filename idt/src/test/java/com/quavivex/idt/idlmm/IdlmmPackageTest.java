/*
 * Uses reflection to compare every public int constant of IdlmmPackage with the metamodel it
 * builds. Constants ending in _FEATURE_COUNT must equal their class's feature count. Constants of
 * the form CLASS__FEATURE must name the feature at that index. Any other int constant must be a
 * classifier ID at that position in the classifier list. Every declared getter must return the
 * classifier or feature that its name gives.
 */
package com.quavivex.idt.idlmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.junit.Test;

/**
 * Every number that IdlmmPackage fixes matches the metamodel built from idlmm.ecore.
 */
public class IdlmmPackageTest {

	/**
	 * Inserts an underscore between a lowercase letter and the capital after it, then uppercases
	 * the result. For example, interfaceType becomes INTERFACE_TYPE.
	 */
	private static String constantName(String name) {
		return name.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase();
	}

	@Test
	public void constantsMatchTheBuiltMetamodel() throws Exception {
		IdlmmPackage pkg = IdlmmPackage.eINSTANCE;
		assertEquals(119, pkg.getEClassifiers().size());
		int checked = 0;
		for (Field field : IdlmmPackage.class.getFields()) {
			if (field.getType() != int.class)
				continue;
			String name = field.getName();
			int value = field.getInt(null);
			if (name.endsWith("_FEATURE_COUNT")) {
				// The suffix "_FEATURE_COUNT" is 14 characters long, so cutting it off leaves the
				// Literals field name of the class.
				EClass eClass = (EClass) IdlmmPackage.Literals.class.getField(name.substring(0, name.length() - 14)).get(null);
				assertEquals(name, eClass.getFeatureCount(), value);
			} else if (name.contains("__")) {
				EClass eClass = (EClass) IdlmmPackage.Literals.class.getField(name.substring(0, name.indexOf("__"))).get(null);
				EStructuralFeature feature = eClass.getEStructuralFeature(value);
				assertEquals(name, name.substring(name.indexOf("__") + 2), constantName(feature.getName()));
			} else {
				EClassifier classifier = (EClassifier) IdlmmPackage.Literals.class.getField(name).get(null);
				assertEquals(name, value, classifier.getClassifierID());
				assertSame(name, classifier, pkg.getEClassifiers().get(value));
			}
			checked++;
		}
		// The exact count makes the check fail if any constant is added or removed without this
		// total being updated.
		assertEquals(1415, checked);
		// each getter returns the classifier or declared feature that its name gives
		for (Method method : IdlmmPackage.class.getDeclaredMethods()) {
			// Each declared getter is called on the package with no arguments. Results that are
			// neither features nor classifiers are not checked.
			Object result = method.invoke(pkg);
			if (result instanceof EStructuralFeature) {
				EStructuralFeature feature = (EStructuralFeature) result;
				String featureName = Character.toUpperCase(feature.getName().charAt(0)) + feature.getName().substring(1);
				assertEquals("get" + feature.getEContainingClass().getName() + "_" + featureName, method.getName());
			} else if (result instanceof EClassifier) {
				assertEquals("get" + ((EClassifier) result).getName(), method.getName());
			}
		}
	}
}
