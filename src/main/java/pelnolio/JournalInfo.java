/*
 * Holds one journal line: an amount, an id, the ledger it touches, a remark and a transaction
 * type. It is a plain serializable holder with no checks, so it accepts any value, null included.
 */
package pelnolio;

import java.io.Serializable;

public class JournalInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	double amount;
	String id;
	String ledgerName;
	String remark;
	/**
	 * transType is free text; nothing here limits it to particular values.
	 */
	String transType;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLedgerName() {
		return ledgerName;
	}

	public void setLedgerName(String ledgerName) {
		this.ledgerName = ledgerName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}
}
