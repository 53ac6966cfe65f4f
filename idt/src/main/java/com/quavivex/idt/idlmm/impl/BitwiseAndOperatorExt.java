/*
 * Evaluates a bitwise-and expression from the operand values that BinaryOperatorExt supplies.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BitwiseAndOperator;

import java.math.BigInteger;

public class BitwiseAndOperatorExt
{
	public static Object getExpressionValue(BitwiseAndOperator self)
	{
		Object lhs = BinaryOperatorExt.getLeftOperand(self);
		Object rhs = BinaryOperatorExt.getRightOperand(self);
		// Both operands must be BigInteger, otherwise the result is null. For example, 12 and 10
		// gives 8.
		if (lhs instanceof BigInteger && rhs instanceof BigInteger) {
			return ((BigInteger)lhs).and((BigInteger)rhs);
		}
		return null;
	}

}
