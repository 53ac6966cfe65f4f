/*
 * Evaluates a bitwise complement whose result depends on the width and signedness chosen by the
 * enclosing context's primitive type.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BitwiseComplementOperator;
import com.quavivex.idt.idlmm.ExpressionContext;
import com.quavivex.idt.idlmm.IDLType;
import com.quavivex.idt.idlmm.PrimitiveDef;
import com.quavivex.idt.idlmm.PrimitiveKind;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

public class BitwiseComplementOperatorExt
{

	/**
	 * Complements the operand according to the primitive type of the nearest
	 * enclosing expression context: short, long and long long give -(x + 1);
	 * octet and the unsigned types give 2^n - 1 - x. Any other case gives null.
	 */
	public static Object getExpressionValue(
			BitwiseComplementOperator self) {
		Object operand = UnaryOperatorExt.getOperand(self);
		IDLType expressionType = null;
		// Walks up the containment chain and stops at the first ExpressionContext, even if that
		// context's expression type is null.
		for (EObject container = self.eContainer(); container != null; container = container.eContainer()) {
			if (container instanceof ExpressionContext) {
				expressionType = ((ExpressionContext)container).getExpressionType();
				break;
			}
		}
		if (operand instanceof BigInteger
				&& expressionType != null
				&& expressionType instanceof PrimitiveDef) {
			PrimitiveKind kind = ((PrimitiveDef)expressionType).getKind();
			switch (kind) {
				case PK_SHORT :
				case PK_LONG :
				case PK_LONGLONG :
					// Signed kinds use two's complement without a width limit. For example, 5
					// gives -6 and -1 gives 0.
					return ((BigInteger)operand).add(BigInteger.ONE).negate();
				case PK_OCTET :
					// The unsigned complement is 2^8 - 1 - x. For example, octet 5 gives 255 - 5 =
					// 250.
					return BigInteger.valueOf(2).pow(8).subtract(BigInteger.ONE).subtract((BigInteger)operand);
				case PK_USHORT :
					return BigInteger.valueOf(2).pow(16).subtract(BigInteger.ONE).subtract((BigInteger)operand);
				case PK_ULONG :
					return BigInteger.valueOf(2).pow(32).subtract(BigInteger.ONE).subtract((BigInteger)operand);
				case PK_ULONGLONG :
					return BigInteger.valueOf(2).pow(64).subtract(BigInteger.ONE).subtract((BigInteger)operand);
				// Any other primitive kind falls through to the null result.
				default :
					break;
			}
		}
		return null;
	}

}
