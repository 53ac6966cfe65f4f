/*
 * Evaluates a division in a constant expression from the two operand values that BinaryOperatorExt
 * supplies, and keeps the kind of number they share.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.DivideOperator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

public class DivideOperatorExt
{
	public static Object getExpressionValue(DivideOperator self)
	{
		Object lhs = BinaryOperatorExt.getLeftOperand(self);
		Object rhs = BinaryOperatorExt.getRightOperand(self);
		// Both operands must be of one kind; an exact zero divisor gives null.
		if (lhs instanceof BigInteger && rhs instanceof BigInteger && ((BigInteger)rhs).signum() != 0) {
			// Truncates toward zero: -7 / 2 gives -3.
			return ((BigInteger)lhs).divide((BigInteger)rhs);
		}
		if (lhs instanceof BigDecimal && rhs instanceof BigDecimal && ((BigDecimal)rhs).signum() != 0) {
			// DECIMAL128 rounds to 34 significant digits, so 1 / 3 gives 0.333… with 34 threes
			// instead of failing on a non-terminating result.
			return ((BigDecimal)lhs).divide((BigDecimal)rhs, MathContext.DECIMAL128);
		}
		// There is no zero check here: 1.0 / 0.0 gives Infinity and 0.0 / 0.0 gives NaN.
		if (lhs instanceof Double && rhs instanceof Double) {
			return (Double)lhs / (Double)rhs;
		}
		return null;
	}

}
