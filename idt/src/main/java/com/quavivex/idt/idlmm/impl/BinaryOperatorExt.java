package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BinaryOperator;
import com.quavivex.idt.idlmm.Expression;
import com.quavivex.idt.idlmm.IRObject;

import org.eclipse.emf.common.util.EList;

/**
 * Helper operations for {@link BinaryOperator}.
 */
public class BinaryOperatorExt {

	/**
	 * Returns the value of the left operand, or null when it is missing.
	 */
	public static Object getLeftOperand(BinaryOperator self) {
		return UnaryOperatorExt.getValue(self.getLhs() != null ? self.getLhs() : self.getOwnedLhs());
	}

	/**
	 * Returns the value of the right operand, or null when it is missing.
	 */
	public static Object getRightOperand(BinaryOperator self) {
		return UnaryOperatorExt.getValue(self.getRhs() != null ? self.getRhs() : self.getOwnedRhs());
	}

	/**
	 * Returns the named expressions (constants, enumerators) that the operands use.
	 */
	public static EList<IRObject> getPrerequisites(BinaryOperator self) {
		return UnaryOperatorExt.getPrerequisites(new Expression[] {
				self.getLhs() != null ? self.getLhs() : self.getOwnedLhs(),
				self.getRhs() != null ? self.getRhs() : self.getOwnedRhs() });
	}
}
