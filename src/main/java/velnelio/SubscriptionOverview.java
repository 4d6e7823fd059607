/*
 * Holds one subscription record as a mutable, serializable bag of values: subscription identifiers
 * and status, customer contact and bank details, plan terms, authorization results, scheduling
 * data and audit fields. Instances start empty through the implicit no-arg constructor and are
 * filled and read only through the paired getters and setters. No method validates, converts or
 * links one field to another, so any consistency between them is up to callers. Equality is the
 * identity check inherited from Object, because equals and hashCode are not overridden.
 */
package velnelio;

import java.io.Serializable;

public class SubscriptionOverview implements Serializable {
	
	/**
	 * Java serialization compares this value when reading a stream; changing it makes bytes
	 * written under the old value fail to deserialize with InvalidClassException. If it stays the
	 * same, a newly added field reads back at its default when older bytes are loaded.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The two subscription identifiers are stored independently; setting one never fills or checks
	 * the other.
	 */
	private String subscription_id;
	private String cf_subscription_id;
	private String subscription_status;
	/**
	 * Times are kept as raw strings in whatever format the caller supplies, with no parsing.
	 * Comparing two of them with String.compareTo orders them by characters, not by time, unless
	 * every value uses the same fixed-width layout.
	 */
	private String subscription_expiry_time;
	private String subscription_first_charge_time;
	private String subscription_session_id;
	private String subscription_note;
	
	/**
	 * Contact and bank details are plain strings with no format checks, and null is accepted.
	 */
	private String customer_name;
    private String customer_email;
    private String customer_phone;
    private String customer_bank_account_holder_name;
    /**
     * Kept as a String, so leading zeros survive: "0071" stays "0071", where an int would hold 71.
     */
    private String customer_bank_account_number;
	private String customer_bank_ifsc;
	private String customer_bank_code;
	private String customer_bank_account_type;
	
	
	/**
	 * Each name in this combined declaration is a separate field with its own getter and setter.
	 */
	private String plan_id, plan_name, plan_type, plan_currency;
    private String plan_interval_type, plan_note;
    private String plan_status;
    /**
     * Doubles default to 0.0, so an amount that was never set reads the same as an explicit zero.
     */
    private double plan_recurring_amount, plan_max_amount;
    /**
     * Ints default to 0, and no setter rejects zero or negative cycle or interval counts.
     */
    private int plan_max_cycles;
    private int plan_intervals;
	
	
	private double authorization_amount;
	/**
	 * Defaults to false until a setter runs, which cannot be told apart from an explicit false.
	 */
	private boolean authorization_amount_refund;
	private String authorization_reference;
	private String authorization_time;
	private String authorization_status;
	private String authorization_payment_id;
	private String authorization_payment_group;
	private String payment_mode;
	
	private String next_schedule_date;
    private String return_url;
    /**
     * These three fields use camelCase, unlike the snake_case fields around them, so the property
     * names derived from their accessors are loanNo, addedBy and customerId.
     */
    private String loanNo ,addedBy, customerId;
    
    /**
     * Neither timestamp is set automatically; calling any setter leaves updated_at unchanged.
     */
    private String created_at;
    private String updated_at;

	/**
	 * Bean introspection removes "get" and lowercases the first letter, so this accessor exposes
	 * the property subscription_id, matching the field name. Renaming an accessor changes the
	 * property name that any getter-based mapper sees.
	 */
	public String getSubscription_id() {
		return subscription_id;
	}

	public void setSubscription_id(String subscription_id) {
		this.subscription_id = subscription_id;
	}

	public String getCf_subscription_id() {
		return cf_subscription_id;
	}

	public void setCf_subscription_id(String cf_subscription_id) {
		this.cf_subscription_id = cf_subscription_id;
	}

	public String getSubscription_status() {
		return subscription_status;
	}

	public void setSubscription_status(String subscription_status) {
		this.subscription_status = subscription_status;
	}

	public String getSubscription_expiry_time() {
		return subscription_expiry_time;
	}

	public void setSubscription_expiry_time(String subscription_expiry_time) {
		this.subscription_expiry_time = subscription_expiry_time;
	}

	public String getSubscription_first_charge_time() {
		return subscription_first_charge_time;
	}

	public void setSubscription_first_charge_time(String subscription_first_charge_time) {
		this.subscription_first_charge_time = subscription_first_charge_time;
	}

	public String getSubscription_session_id() {
		return subscription_session_id;
	}

	public void setSubscription_session_id(String subscription_session_id) {
		this.subscription_session_id = subscription_session_id;
	}

	public String getSubscription_note() {
		return subscription_note;
	}

	public void setSubscription_note(String subscription_note) {
		this.subscription_note = subscription_note;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getCustomer_email() {
		return customer_email;
	}

	public void setCustomer_email(String customer_email) {
		this.customer_email = customer_email;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getCustomer_bank_account_holder_name() {
		return customer_bank_account_holder_name;
	}

	public void setCustomer_bank_account_holder_name(String customer_bank_account_holder_name) {
		this.customer_bank_account_holder_name = customer_bank_account_holder_name;
	}

	public String getCustomer_bank_account_number() {
		return customer_bank_account_number;
	}

	public void setCustomer_bank_account_number(String customer_bank_account_number) {
		this.customer_bank_account_number = customer_bank_account_number;
	}

	public String getCustomer_bank_ifsc() {
		return customer_bank_ifsc;
	}

	public void setCustomer_bank_ifsc(String customer_bank_ifsc) {
		this.customer_bank_ifsc = customer_bank_ifsc;
	}

	public String getCustomer_bank_code() {
		return customer_bank_code;
	}

	public void setCustomer_bank_code(String customer_bank_code) {
		this.customer_bank_code = customer_bank_code;
	}

	public String getCustomer_bank_account_type() {
		return customer_bank_account_type;
	}

	public void setCustomer_bank_account_type(String customer_bank_account_type) {
		this.customer_bank_account_type = customer_bank_account_type;
	}

	public String getPlan_id() {
		return plan_id;
	}

	public void setPlan_id(String plan_id) {
		this.plan_id = plan_id;
	}

	public String getPlan_name() {
		return plan_name;
	}

	public void setPlan_name(String plan_name) {
		this.plan_name = plan_name;
	}

	public String getPlan_type() {
		return plan_type;
	}

	public void setPlan_type(String plan_type) {
		this.plan_type = plan_type;
	}

	public String getPlan_currency() {
		return plan_currency;
	}

	public void setPlan_currency(String plan_currency) {
		this.plan_currency = plan_currency;
	}

	public String getPlan_interval_type() {
		return plan_interval_type;
	}

	public void setPlan_interval_type(String plan_interval_type) {
		this.plan_interval_type = plan_interval_type;
	}

	public String getPlan_note() {
		return plan_note;
	}

	public void setPlan_note(String plan_note) {
		this.plan_note = plan_note;
	}

	public String getPlan_status() {
		return plan_status;
	}

	public void setPlan_status(String plan_status) {
		this.plan_status = plan_status;
	}

	public double getPlan_recurring_amount() {
		return plan_recurring_amount;
	}

	public void setPlan_recurring_amount(double plan_recurring_amount) {
		this.plan_recurring_amount = plan_recurring_amount;
	}

	public double getPlan_max_amount() {
		return plan_max_amount;
	}

	public void setPlan_max_amount(double plan_max_amount) {
		this.plan_max_amount = plan_max_amount;
	}

	public int getPlan_max_cycles() {
		return plan_max_cycles;
	}

	public void setPlan_max_cycles(int plan_max_cycles) {
		this.plan_max_cycles = plan_max_cycles;
	}

	public int getPlan_intervals() {
		return plan_intervals;
	}

	public void setPlan_intervals(int plan_intervals) {
		this.plan_intervals = plan_intervals;
	}

	public double getAuthorization_amount() {
		return authorization_amount;
	}

	public void setAuthorization_amount(double authorization_amount) {
		this.authorization_amount = authorization_amount;
	}

	/**
	 * For a primitive boolean the "is" prefix counts as a bean getter, so the property name
	 * derived here is authorization_amount_refund.
	 */
	public boolean isAuthorization_amount_refund() {
		return authorization_amount_refund;
	}

	public void setAuthorization_amount_refund(boolean authorization_amount_refund) {
		this.authorization_amount_refund = authorization_amount_refund;
	}

	public String getAuthorization_reference() {
		return authorization_reference;
	}

	public void setAuthorization_reference(String authorization_reference) {
		this.authorization_reference = authorization_reference;
	}

	public String getAuthorization_time() {
		return authorization_time;
	}

	public void setAuthorization_time(String authorization_time) {
		this.authorization_time = authorization_time;
	}

	public String getAuthorization_status() {
		return authorization_status;
	}

	public void setAuthorization_status(String authorization_status) {
		this.authorization_status = authorization_status;
	}

	public String getAuthorization_payment_id() {
		return authorization_payment_id;
	}

	public void setAuthorization_payment_id(String authorization_payment_id) {
		this.authorization_payment_id = authorization_payment_id;
	}

	public String getAuthorization_payment_group() {
		return authorization_payment_group;
	}

	public void setAuthorization_payment_group(String authorization_payment_group) {
		this.authorization_payment_group = authorization_payment_group;
	}

	public String getPayment_mode() {
		return payment_mode;
	}

	public void setPayment_mode(String payment_mode) {
		this.payment_mode = payment_mode;
	}

	public String getNext_schedule_date() {
		return next_schedule_date;
	}

	public void setNext_schedule_date(String next_schedule_date) {
		this.next_schedule_date = next_schedule_date;
	}

	public String getReturn_url() {
		return return_url;
	}

	public void setReturn_url(String return_url) {
		this.return_url = return_url;
	}

	/**
	 * Returns the field as stored, which is null until setLoanNo is called.
	 */
	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public String getAddedBy() {
		return addedBy;
	}

	public void setAddedBy(String addedBy) {
		this.addedBy = addedBy;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	/**
	 * Replaces the stored value outright, null included; the earlier value is not kept.
	 */
	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}
	
	
    
}
