/*
 * Evaluates a right-shift expression on BigInteger operands and returns null for other operands.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BitwiseRightShiftOperator;

import java.math.BigInteger;

public class BitwiseRightShiftOperatorExt
{
	public static Object getExpressionValue(BitwiseRightShiftOperator self)
	{
		Object lhs = BinaryOperatorExt.getLeftOperand(self);
		Object rhs = BinaryOperatorExt.getRightOperand(self);
		if (lhs instanceof BigInteger && rhs instanceof BigInteger) {
			// The shift is arithmetic and keeps the sign. For example, 20 >> 2 gives 5 and -8 >> 1
			// gives -4.
			return ((BigInteger)lhs).shiftRight(((BigInteger)rhs).intValue());
		}
		return null;
	}

}
