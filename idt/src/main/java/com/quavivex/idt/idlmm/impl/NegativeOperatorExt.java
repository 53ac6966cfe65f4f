/*
 * Evaluates unary minus in a constant expression and keeps the operand's kind of number.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.NegativeOperator;

import java.math.BigDecimal;
import java.math.BigInteger;

public class NegativeOperatorExt
{
	public static Object getExpressionValue(NegativeOperator self)
	{
		Object operand = UnaryOperatorExt.getOperand(self);
		if (operand instanceof BigInteger) {
			return ((BigInteger)operand).negate();
		}
		if (operand instanceof BigDecimal) {
			return ((BigDecimal)operand).negate();
		}
		if (operand instanceof Double) {
			// Negating a Double turns 0.0 into -0.0.
			return -(Double)operand;
		}
		// A missing or non-numeric operand gives null.
		return null;
	}

}
