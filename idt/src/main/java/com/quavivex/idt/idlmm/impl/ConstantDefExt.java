package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.ConstantDef;
import com.quavivex.idt.idlmm.Expression;
import com.quavivex.idt.idlmm.IDLType;
import com.quavivex.idt.idlmm.IRObject;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Helper operations for {@link ConstantDef}.
 */
public class ConstantDefExt {
	

	/**
	 * Returns the Object representing the value of the constant
	 * as calculated from the value expression.
	 * 
	 * @param self The constant definition
	 * 
	 * @return The Object representing the value of the constant, or null if it has no value expression
	 */
	static public Object getExpressionValue(ConstantDef self) {
		// A constant without a value expression has no computed value, so null is returned instead
		// of evaluating anything.
		Expression exp = self.getValue();
		if (exp != null)
			return exp.getExpressionValue();
		else
			return null;
	}


	/**
	 * Returns the Type of the constant
	 * 
	 * @param self The constant definition
	 * 
	 * @return The Type description of the constant
	 */	static public IDLType getExpressionType(ConstantDef self) {
		// This is the declared type of the constant and is not derived from the value expression.
		return self.getType();
	}


	/**
	 * Returns the elements that should be defined prior to this constant being
	 * defined.  These are contained in the union of:
	 * (1) the Prerequisites of the Constant's type (if present) <br>
	 * (2) the Constant's Value expression <br>
	 * (3) the Value's Prerequisites.
	 * 
	 * @see TypedExt#getPrerequisites
	 * 
	 * @return The elements that should be defined prior to this constant being defined
	 */
	static public EList<IRObject> getPrerequisites(ConstantDef self) {
		//  (1)
		EList<IRObject> result = new  BasicEList<IRObject>(TypedExt.getPrerequisites(self));
		//  (2)
		result.add(self.getValue());
		//  (3)
		result.addAll(self.getValue().getPrerequisites());
		// The list keeps duplicates, so an element may appear more than once. The value expression
		// must be non-null here, because its prerequisites are read without a check.
		return result;
	}
}
