/*
 * Holds one customer's bank account and contact details, together with the first charge time and
 * the expiry time of a subscription. It is a plain serializable bean with no checks: every setter
 * stores what it is given, null included.
 */
package velnelio;

import java.io.Serializable;
import java.util.Date;

public class CashfreeDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The account number is kept as text, which keeps any leading zeros that a numeric type would
	 * drop.
	 */
	String customerBankAccountHolderName;
	String customerBankAccountNumber;
	String customerBankAccountType;
	String customerBankCode;
	/**
	 * The IFSC field is separate from customerBankCode; nothing here derives one from the other.
	 */
	String customerBankIfsc;
	String customerEmail;
	/**
	 * The mobile number is text too, so a leading plus sign or leading zeros survive.
	 */
	String customerMobile;
	String customerName;
	/**
	 * Dates are stored and returned as the same mutable java.util.Date objects, so a caller that
	 * changes a returned Date changes this bean.
	 */
	Date subscriptionExpiryTime;
	/**
	 * Nothing here checks that the first charge comes before expiry.
	 */
	Date subscriptionFirstChargeTime;

	public String getCustomerBankAccountHolderName() {
		return customerBankAccountHolderName;
	}

	public void setCustomerBankAccountHolderName(String customerBankAccountHolderName) {
		this.customerBankAccountHolderName = customerBankAccountHolderName;
	}

	public String getCustomerBankAccountNumber() {
		return customerBankAccountNumber;
	}

	public void setCustomerBankAccountNumber(String customerBankAccountNumber) {
		this.customerBankAccountNumber = customerBankAccountNumber;
	}

	public String getCustomerBankAccountType() {
		return customerBankAccountType;
	}

	public void setCustomerBankAccountType(String customerBankAccountType) {
		this.customerBankAccountType = customerBankAccountType;
	}

	public String getCustomerBankCode() {
		return customerBankCode;
	}

	public void setCustomerBankCode(String customerBankCode) {
		this.customerBankCode = customerBankCode;
	}

	public String getCustomerBankIfsc() {
		return customerBankIfsc;
	}

	public void setCustomerBankIfsc(String customerBankIfsc) {
		this.customerBankIfsc = customerBankIfsc;
	}

	public String getCustomerEmail() {
		return customerEmail;
	}

	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	public String getCustomerMobile() {
		return customerMobile;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Date getSubscriptionExpiryTime() {
		return subscriptionExpiryTime;
	}

	public void setSubscriptionExpiryTime(Date subscriptionExpiryTime) {
		this.subscriptionExpiryTime = subscriptionExpiryTime;
	}

	public Date getSubscriptionFirstChargeTime() {
		return subscriptionFirstChargeTime;
	}

	public void setSubscriptionFirstChargeTime(Date subscriptionFirstChargeTime) {
		this.subscriptionFirstChargeTime = subscriptionFirstChargeTime;
	}
}
