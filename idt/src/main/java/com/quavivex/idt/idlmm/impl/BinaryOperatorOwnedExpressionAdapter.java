/*
 * Keeps a binary operator's plain lhs/rhs references and its owned lhs/rhs features in step;
 * BinaryOperatorImpl adds one instance to every operator in its constructor. Setting lhs or rhs
 * copies the value to the owned side only when it is an OwnedExpression, otherwise it clears the
 * owned side. Setting an owned side copies the value to the plain reference. The m_sync flag stops
 * the counterpart set from echoing back through this adapter.
 */
package com.quavivex.idt.idlmm.impl;

import com.quavivex.idt.idlmm.BinaryOperator;
import com.quavivex.idt.idlmm.Expression;
import com.quavivex.idt.idlmm.IdlmmPackage;
import com.quavivex.idt.idlmm.OwnedExpression;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;

public class BinaryOperatorOwnedExpressionAdapter implements Adapter
{
	private BinaryOperator m_binaryOperator = null;
	/**
	 * True when no copy is in progress. It is cleared during a copy so that the notification
	 * raised by the counterpart set is ignored.
	 */
	private boolean m_sync = true;
	
	public void setTarget(Notifier newTarget)
	{
		m_binaryOperator = (BinaryOperator)newTarget;
		m_sync = true;
	}

	public Notifier getTarget()
	{
		return m_binaryOperator;
	}

	/**
	 * Returning false means a lookup of adapters by type never finds this one.
	 */
	public boolean isAdapterForType(Object type)
	{
		return false;
	}
	
	/**
	 * notifyChanged: keeps the lhs/rhs references and their owned counterparts in sync.
	 */
	public void notifyChanged(Notification notification)
	{
		switch (notification.getFeatureID(BinaryOperator.class))
		{
			case IdlmmPackage.BINARY_OPERATOR__RHS:
				if (m_sync) {
					m_sync = false;
					BinaryOperator binaryOperator = (BinaryOperator)notification.getNotifier();
					Expression expr = (Expression)notification.getNewValue();
					// For example, setRhs(x) with x an OwnedExpression calls setOwnedRhs(x). The
					// resulting OWNED_RHS notification arrives while m_sync is false, so nothing
					// is copied back.
					if (expr instanceof OwnedExpression)
						binaryOperator.setOwnedRhs((OwnedExpression)expr);
					else
						binaryOperator.setOwnedRhs(null);
					m_sync = true;
				}
				break;
			case IdlmmPackage.BINARY_OPERATOR__LHS:
				if (m_sync) {
					m_sync = false;
					BinaryOperator binaryOperator = (BinaryOperator)notification.getNotifier();
					Expression expr = (Expression)notification.getNewValue();
					if (expr instanceof OwnedExpression)
						binaryOperator.setOwnedLhs((OwnedExpression)expr);
					else
						binaryOperator.setOwnedLhs(null);
					m_sync = true;
				}
				break;
			case IdlmmPackage.BINARY_OPERATOR__OWNED_RHS:
				if (m_sync) {
					m_sync = false;
					BinaryOperator binaryOperator = (BinaryOperator)notification.getNotifier();
					Expression expr = (Expression)notification.getNewValue();
					// The new owned value, possibly null, becomes the plain reference, so clearing
					// the owned side also clears rhs.
					binaryOperator.setRhs(expr);
					m_sync = true;
				}
				break;
			case IdlmmPackage.BINARY_OPERATOR__OWNED_LHS:
				if (m_sync) {
					m_sync = false;
					BinaryOperator binaryOperator = (BinaryOperator)notification.getNotifier();
					Expression expr = (Expression)notification.getNewValue();
					binaryOperator.setLhs(expr);
					m_sync = true;
				}
				break;
		}
	}
}
