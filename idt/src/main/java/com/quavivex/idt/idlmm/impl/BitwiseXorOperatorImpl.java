package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BitwiseXorOperator;
import com.quavivex.idt.idlmm.IdlmmPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Bitwise Xor Operator</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class BitwiseXorOperatorImpl extends BinaryOperatorImpl implements BitwiseXorOperator {
  protected BitwiseXorOperatorImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return IdlmmPackage.Literals.BITWISE_XOR_OPERATOR;
  }

  @Override
  public Object getExpressionValue() {
    return BitwiseXorOperatorExt.getExpressionValue(this);
  }

} //BitwiseXorOperatorImpl
