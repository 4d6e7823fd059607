/*
 * Holds one row with an identifier, name, whole-number amount, remark, serial number, and the
 * umrnNo and utilityCode strings, each behind a plain getter and setter.
 */
package main_package;

import java.io.Serializable;

public class NachInfo implements Serializable {
	String utilityCode;


	private static final long serialVersionUID = 1L;

	String id;
	String name;
	/**
	 * An int, so fractional values cannot be stored. A caller holding a double must cast or round
	 * it first; for example, casting 1499.75 stores 1499.
	 */
	int amount;
	String remark;
	int sno;
	String umrnNo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public String getUmrnNo() {
		return umrnNo;
	}

	public void setUmrnNo(String umrnNo) {
		this.umrnNo = umrnNo;
	}

	public String getUtilityCode() {
		return utilityCode;
	}

	public void setUtilityCode(String utilityCode) {
		this.utilityCode = utilityCode;
	}
}
