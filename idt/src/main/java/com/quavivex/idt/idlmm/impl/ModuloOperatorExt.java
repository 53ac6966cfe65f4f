package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.ModuloOperator;

import java.math.BigInteger;

public class ModuloOperatorExt
{
	public static Object getExpressionValue(ModuloOperator self)
	{
		Object lhs = BinaryOperatorExt.getLeftOperand(self);
		Object rhs = BinaryOperatorExt.getRightOperand(self);
		// Integers only; a zero divisor gives null.
		if (lhs instanceof BigInteger && rhs instanceof BigInteger && ((BigInteger)rhs).signum() != 0) {
			// The sign follows the left operand: -7 % 2 gives -1.
			return ((BigInteger)lhs).remainder((BigInteger)rhs);
		}
		return null;
	}

}
