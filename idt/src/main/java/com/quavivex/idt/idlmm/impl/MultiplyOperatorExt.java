/*
 * Evaluates a multiplication in a constant expression. Mixed kinds, or a missing operand, give
 * null.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.MultiplyOperator;

import java.math.BigDecimal;
import java.math.BigInteger;

public class MultiplyOperatorExt
{
	public static Object getExpressionValue(MultiplyOperator self)
	{
		Object lhs = BinaryOperatorExt.getLeftOperand(self);
		Object rhs = BinaryOperatorExt.getRightOperand(self);
		// Both operands must be of one kind: integer, fixed point or floating point.
		if (lhs instanceof BigInteger && rhs instanceof BigInteger) {
			// BigInteger products are exact, so there is no overflow: 2^40 * 2^40 gives 2^80.
			return ((BigInteger)lhs).multiply((BigInteger)rhs);
		}
		if (lhs instanceof BigDecimal && rhs instanceof BigDecimal) {
			// The BigDecimal product is exact, and its scale is the sum of the scales: 1.5 * 2.25
			// gives 3.375.
			return ((BigDecimal)lhs).multiply((BigDecimal)rhs);
		}
		if (lhs instanceof Double && rhs instanceof Double) {
			return (Double)lhs * (Double)rhs;
		}
		return null;
	}

}
