package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.Expression;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.SharedExpression;
import com.quavivex.idt.idlmm.UnaryOperator;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Helper operations for {@link UnaryOperator}.
 */
public class UnaryOperatorExt {

	/**
	 * Returns the value of the operand, or null when it is missing.
	 */
	public static Object getOperand(UnaryOperator self) {
		return getValue(self.getOperand() != null ? self.getOperand() : self.getOwnedOperand());
	}

	/**
	 * Returns the named expressions (constants, enumerators) that the operand uses.
	 */
	public static EList<IRObject> getPrerequisites(UnaryOperator self) {
		return getPrerequisites(new Expression[] { self.getOperand() != null ? self.getOperand() : self.getOwnedOperand() });
	}

	static Object getValue(Expression operand) {
		return operand == null ? null : operand.getExpressionValue();
	}

	static EList<IRObject> getPrerequisites(Expression[] operands) {
		EList<IRObject> result = new BasicEList<IRObject>();
		for (Expression operand : operands) {
			if (operand instanceof SharedExpression)
				result.add(operand);
			else if (operand != null)
				result.addAll(operand.getPrerequisites());
		}
		return result;
	}
}
