/*
 * Holds two bank ids as primitive longs with plain accessors; an unset id reads as 0, not null, so
 * callers cannot tell an unset id from a stored 0.
 */
package cashfree;

import java.io.Serializable;

public class CashfreeSetting implements Serializable {

	private static final long serialVersionUID = 1L;

	long cashfreeBankId;
	long cashfreeLinkedAccountBankId;

	public long getCashfreeBankId() {
		return cashfreeBankId;
	}

	public void setCashfreeBankId(long cashfreeBankId) {
		this.cashfreeBankId = cashfreeBankId;
	}

	public long getCashfreeLinkedAccountBankId() {
		return cashfreeLinkedAccountBankId;
	}

	public void setCashfreeLinkedAccountBankId(long cashfreeLinkedAccountBankId) {
		this.cashfreeLinkedAccountBankId = cashfreeLinkedAccountBankId;
	}
}
