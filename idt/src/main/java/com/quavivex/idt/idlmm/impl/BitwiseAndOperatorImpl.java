package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BitwiseAndOperator;
import com.quavivex.idt.idlmm.IdlmmPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Bitwise And Operator</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class BitwiseAndOperatorImpl extends BinaryOperatorImpl implements BitwiseAndOperator {
  protected BitwiseAndOperatorImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return IdlmmPackage.Literals.BITWISE_AND_OPERATOR;
  }

  @Override
  public Object getExpressionValue() {
    return BitwiseAndOperatorExt.getExpressionValue(this);
  }

} //BitwiseAndOperatorImpl
