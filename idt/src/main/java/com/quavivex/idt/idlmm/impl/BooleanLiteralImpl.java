package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BooleanLiteral;
import com.quavivex.idt.idlmm.IdlmmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Boolean Literal</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.quavivex.idt.idlmm.impl.BooleanLiteralImpl#getExpressionValue <em>Expression Value</em>}</li>
 * </ul>
 */
public class BooleanLiteralImpl extends LiteralImpl implements BooleanLiteral {
	/**
	 * The default value of the '{@link #getExpressionValue() <em>Expression Value</em>}' attribute.
	 * @see #getExpressionValue()
	 */
	protected static final Boolean EXPRESSION_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExpressionValue() <em>Expression Value</em>}' attribute.
	 * @see #getExpressionValue()
	 */
	protected Boolean expressionValue = EXPRESSION_VALUE_EDEFAULT;

	protected BooleanLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IdlmmPackage.Literals.BOOLEAN_LITERAL;
	}

	@Override
	public Boolean getExpressionValue() {
		return expressionValue;
	}

	public void setExpressionValue(Boolean newExpressionValue) {
		Boolean oldExpressionValue = expressionValue;
		expressionValue = newExpressionValue;
		// Listeners get old and new value; the notification is built only when someone listens.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IdlmmPackage.BOOLEAN_LITERAL__EXPRESSION_VALUE, oldExpressionValue, expressionValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case IdlmmPackage.BOOLEAN_LITERAL__EXPRESSION_VALUE:
				return getExpressionValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case IdlmmPackage.BOOLEAN_LITERAL__EXPRESSION_VALUE:
				// A value that is not a Boolean makes this cast throw ClassCastException.
				setExpressionValue((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case IdlmmPackage.BOOLEAN_LITERAL__EXPRESSION_VALUE:
				setExpressionValue(EXPRESSION_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case IdlmmPackage.BOOLEAN_LITERAL__EXPRESSION_VALUE:
				// The default is null, so the attribute counts as set exactly when the value is
				// non-null; setting null is the same as unsetting.
				return EXPRESSION_VALUE_EDEFAULT == null ? expressionValue != null : !EXPRESSION_VALUE_EDEFAULT.equals(expressionValue);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, without its attribute.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (expressionValue: ");
		result.append(expressionValue);
		result.append(')');
		return result.toString();
	}

} // BooleanLiteralImpl
