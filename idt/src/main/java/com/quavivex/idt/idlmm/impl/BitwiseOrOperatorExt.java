/*
 * Evaluates a bitwise-or expression from the operand values that BinaryOperatorExt supplies.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BitwiseOrOperator;

import java.math.BigInteger;

public class BitwiseOrOperatorExt
{
	public static Object getExpressionValue(BitwiseOrOperator self)
	{
		Object lhs = BinaryOperatorExt.getLeftOperand(self);
		Object rhs = BinaryOperatorExt.getRightOperand(self);
		if (lhs instanceof BigInteger && rhs instanceof BigInteger) {
			// Both operands must be BigInteger, otherwise the result is null. For example, 12 or
			// 10 gives 14.
			return ((BigInteger)lhs).or((BigInteger)rhs);
		}
		return null;
	}

}
