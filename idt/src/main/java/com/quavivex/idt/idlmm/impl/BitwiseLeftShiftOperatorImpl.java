package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BitwiseLeftShiftOperator;
import com.quavivex.idt.idlmm.IdlmmPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Bitwise Left Shift Operator</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class BitwiseLeftShiftOperatorImpl extends BinaryOperatorImpl implements BitwiseLeftShiftOperator {
  protected BitwiseLeftShiftOperatorImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return IdlmmPackage.Literals.BITWISE_LEFT_SHIFT_OPERATOR;
  }

  @Override
  public Object getExpressionValue() {
    return BitwiseLeftShiftOperatorExt.getExpressionValue(this);
  }

} //BitwiseLeftShiftOperatorImpl
