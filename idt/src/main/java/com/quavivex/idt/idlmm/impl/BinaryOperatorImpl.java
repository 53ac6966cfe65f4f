package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BinaryOperator;
import com.quavivex.idt.idlmm.Expression;
import com.quavivex.idt.idlmm.IRObject;
import com.quavivex.idt.idlmm.IdlmmPackage;
import com.quavivex.idt.idlmm.OwnedExpression;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Binary Operator</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.quavivex.idt.idlmm.impl.BinaryOperatorImpl#getLhs <em>Lhs</em>}</li>
 * <li>{@link com.quavivex.idt.idlmm.impl.BinaryOperatorImpl#getRhs <em>Rhs</em>}</li>
 * <li>{@link com.quavivex.idt.idlmm.impl.BinaryOperatorImpl#getOwnedRhs <em>Owned Rhs</em>}</li>
 * <li>{@link com.quavivex.idt.idlmm.impl.BinaryOperatorImpl#getOwnedLhs <em>Owned Lhs</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class BinaryOperatorImpl extends OperatorImpl implements BinaryOperator {
  /**
   * The cached value of the '{@link #getRhs() <em>Rhs</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getRhs()
   * @generated
   * @ordered
   */
  protected Expression rhs;

  /**
   * The cached value of the '{@link #getLhs() <em>Lhs</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLhs()
   * @generated
   * @ordered
   */
  protected Expression lhs;

  /**
   * The cached value of the '{@link #getOwnedRhs() <em>Owned Rhs</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOwnedRhs()
   * @generated
   * @ordered
   */
  protected OwnedExpression ownedRhs;

  /**
   * The cached value of the '{@link #getOwnedLhs() <em>Owned Lhs</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOwnedLhs()
   * @generated
   * @ordered
   */
  protected OwnedExpression ownedLhs;

  protected BinaryOperatorImpl() {
    super();
    eAdapters().add(new com.quavivex.idt.idlmm.impl.BinaryOperatorOwnedExpressionAdapter());
  }

  @Override
  protected EClass eStaticClass() {
    return IdlmmPackage.Literals.BINARY_OPERATOR;
  }

  public Expression getLhs() {
    if (lhs != null && lhs.eIsProxy()) {
      InternalEObject oldLhs = (InternalEObject)lhs;
      lhs = (Expression)eResolveProxy(oldLhs);
      if (lhs != oldLhs) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, IdlmmPackage.BINARY_OPERATOR__LHS, oldLhs, lhs));
      }
    }
    return lhs;
  }

  public Expression basicGetLhs() {
    return lhs;
  }

  public Expression getRhs() {
    if (rhs != null && rhs.eIsProxy()) {
      InternalEObject oldRhs = (InternalEObject)rhs;
      rhs = (Expression)eResolveProxy(oldRhs);
      if (rhs != oldRhs) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, IdlmmPackage.BINARY_OPERATOR__RHS, oldRhs, rhs));
      }
    }
    return rhs;
  }

  public Expression basicGetRhs() {
    return rhs;
  }

  public void setLhs(Expression newLhs) {
    Expression oldLhs = lhs;
    lhs = newLhs;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.BINARY_OPERATOR__LHS, oldLhs, lhs));
  }

  public OwnedExpression getOwnedRhs() {
    return ownedRhs;
  }

  public NotificationChain basicSetOwnedRhs(OwnedExpression newOwnedRhs, NotificationChain msgs) {
    OwnedExpression oldOwnedRhs = ownedRhs;
    ownedRhs = newOwnedRhs;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, IdlmmPackage.BINARY_OPERATOR__OWNED_RHS, oldOwnedRhs, newOwnedRhs);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setOwnedRhs(OwnedExpression newOwnedRhs) {
    if (newOwnedRhs != ownedRhs) {
      NotificationChain msgs = null;
      if (ownedRhs != null)
        msgs = ((InternalEObject)ownedRhs).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - IdlmmPackage.BINARY_OPERATOR__OWNED_RHS, null, msgs);
      if (newOwnedRhs != null)
        msgs = ((InternalEObject)newOwnedRhs).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - IdlmmPackage.BINARY_OPERATOR__OWNED_RHS, null, msgs);
      msgs = basicSetOwnedRhs(newOwnedRhs, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.BINARY_OPERATOR__OWNED_RHS, newOwnedRhs, newOwnedRhs));
  }

  public OwnedExpression getOwnedLhs() {
    return ownedLhs;
  }

  public NotificationChain basicSetOwnedLhs(OwnedExpression newOwnedLhs, NotificationChain msgs) {
    OwnedExpression oldOwnedLhs = ownedLhs;
    ownedLhs = newOwnedLhs;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, IdlmmPackage.BINARY_OPERATOR__OWNED_LHS, oldOwnedLhs, newOwnedLhs);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setOwnedLhs(OwnedExpression newOwnedLhs) {
    if (newOwnedLhs != ownedLhs) {
      NotificationChain msgs = null;
      if (ownedLhs != null)
        msgs = ((InternalEObject)ownedLhs).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - IdlmmPackage.BINARY_OPERATOR__OWNED_LHS, null, msgs);
      if (newOwnedLhs != null)
        msgs = ((InternalEObject)newOwnedLhs).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - IdlmmPackage.BINARY_OPERATOR__OWNED_LHS, null, msgs);
      msgs = basicSetOwnedLhs(newOwnedLhs, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.BINARY_OPERATOR__OWNED_LHS, newOwnedLhs, newOwnedLhs));
  }

  public void setRhs(Expression newRhs) {
		Expression oldRhs = rhs;
		rhs = newRhs;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.BINARY_OPERATOR__RHS, oldRhs, rhs));
  }

  @Override
  public EList<IRObject> getPrerequisites() {
    return BinaryOperatorExt.getPrerequisites(this);
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case IdlmmPackage.BINARY_OPERATOR__OWNED_RHS:
        return basicSetOwnedRhs(null, msgs);
      case IdlmmPackage.BINARY_OPERATOR__OWNED_LHS:
        return basicSetOwnedLhs(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case IdlmmPackage.BINARY_OPERATOR__LHS:
        if (resolve) return getLhs();
        return basicGetLhs();
      case IdlmmPackage.BINARY_OPERATOR__RHS:
        if (resolve) return getRhs();
        return basicGetRhs();
      case IdlmmPackage.BINARY_OPERATOR__OWNED_RHS:
        return getOwnedRhs();
      case IdlmmPackage.BINARY_OPERATOR__OWNED_LHS:
        return getOwnedLhs();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case IdlmmPackage.BINARY_OPERATOR__LHS:
        setLhs((Expression)newValue);
        return;
      case IdlmmPackage.BINARY_OPERATOR__RHS:
        setRhs((Expression)newValue);
        return;
      case IdlmmPackage.BINARY_OPERATOR__OWNED_RHS:
        setOwnedRhs((OwnedExpression)newValue);
        return;
      case IdlmmPackage.BINARY_OPERATOR__OWNED_LHS:
        setOwnedLhs((OwnedExpression)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case IdlmmPackage.BINARY_OPERATOR__LHS:
        setLhs((Expression)null);
        return;
      case IdlmmPackage.BINARY_OPERATOR__RHS:
        setRhs((Expression)null);
        return;
      case IdlmmPackage.BINARY_OPERATOR__OWNED_RHS:
        setOwnedRhs((OwnedExpression)null);
        return;
      case IdlmmPackage.BINARY_OPERATOR__OWNED_LHS:
        setOwnedLhs((OwnedExpression)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case IdlmmPackage.BINARY_OPERATOR__LHS:
        return lhs != null;
      case IdlmmPackage.BINARY_OPERATOR__RHS:
        return rhs != null;
      case IdlmmPackage.BINARY_OPERATOR__OWNED_RHS:
        return ownedRhs != null;
      case IdlmmPackage.BINARY_OPERATOR__OWNED_LHS:
        return ownedLhs != null;
    }
    return super.eIsSet(featureID);
  }

} //BinaryOperatorImpl
