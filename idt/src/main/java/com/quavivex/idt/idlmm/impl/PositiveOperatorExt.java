package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.PositiveOperator;

import java.math.BigDecimal;
import java.math.BigInteger;

public class PositiveOperatorExt
{
	public static Object getExpressionValue(PositiveOperator self)
	{
		Object operand = UnaryOperatorExt.getOperand(self);
		// Any number is its own value; anything else, including null, gives null.
		if (operand instanceof BigInteger || operand instanceof BigDecimal || operand instanceof Double) {
			return operand;
		}
		return null;
	}

}
