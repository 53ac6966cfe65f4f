package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BitwiseRightShiftOperator;
import com.quavivex.idt.idlmm.IdlmmPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Bitwise Right Shift Operator</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class BitwiseRightShiftOperatorImpl extends BinaryOperatorImpl implements BitwiseRightShiftOperator {
  protected BitwiseRightShiftOperatorImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return IdlmmPackage.Literals.BITWISE_RIGHT_SHIFT_OPERATOR;
  }

  @Override
  public Object getExpressionValue() {
    return BitwiseRightShiftOperatorExt.getExpressionValue(this);
  }

} //BitwiseRightShiftOperatorImpl
