package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BitwiseOrOperator;
import com.quavivex.idt.idlmm.IdlmmPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Bitwise Or Operator</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class BitwiseOrOperatorImpl extends BinaryOperatorImpl implements BitwiseOrOperator {
  protected BitwiseOrOperatorImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return IdlmmPackage.Literals.BITWISE_OR_OPERATOR;
  }

  @Override
  public Object getExpressionValue() {
    return BitwiseOrOperatorExt.getExpressionValue(this);
  }

} //BitwiseOrOperatorImpl
