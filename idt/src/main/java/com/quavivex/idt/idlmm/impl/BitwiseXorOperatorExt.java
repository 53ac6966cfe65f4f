/*
 * Evaluates a bitwise-xor expression from the operand values that BinaryOperatorExt supplies.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BitwiseXorOperator;

import java.math.BigInteger;

public class BitwiseXorOperatorExt
{
	public static Object getExpressionValue(BitwiseXorOperator self)
	{
		Object lhs = BinaryOperatorExt.getLeftOperand(self);
		Object rhs = BinaryOperatorExt.getRightOperand(self);
		if (lhs instanceof BigInteger && rhs instanceof BigInteger) {
			// Both operands must be BigInteger, otherwise the result is null. For example, 12 xor
			// 10 gives 6.
			return ((BigInteger)lhs).xor((BigInteger)rhs);
		}
		return null;
	}

}
