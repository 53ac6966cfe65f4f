/*
 * Evaluates a left-shift expression on BigInteger operands and returns null for other operands.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BitwiseLeftShiftOperator;

import java.math.BigInteger;

public class BitwiseLeftShiftOperatorExt
{
	public static Object getExpressionValue(BitwiseLeftShiftOperator self)
	{
		Object lhs = BinaryOperatorExt.getLeftOperand(self);
		Object rhs = BinaryOperatorExt.getRightOperand(self);
		if (lhs instanceof BigInteger && rhs instanceof BigInteger) {
			// The shift count is rhs.intValue(), so 1 << 3 gives 8. A negative count shifts right
			// instead.
			return ((BigInteger)lhs).shiftLeft(((BigInteger)rhs).intValue());
		}
		return null;
	}

}
