package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BitwiseComplementOperator;
import com.quavivex.idt.idlmm.IdlmmPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Bitwise Complement Operator</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class BitwiseComplementOperatorImpl extends UnaryOperatorImpl implements BitwiseComplementOperator {
  protected BitwiseComplementOperatorImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return IdlmmPackage.Literals.BITWISE_COMPLEMENT_OPERATOR;
  }

  @Override
  public Object getExpressionValue() {
    return BitwiseComplementOperatorExt.getExpressionValue(this);
  }

} //BitwiseComplementOperatorImpl
