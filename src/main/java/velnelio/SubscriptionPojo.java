/*
 * Holds a detailed snapshot of one subscription as a mutable, serializable set of values:
 * identifiers and lifecycle times, customer contact details, plan terms, authorization progress,
 * bank account and mandate data, scheduling dates, and a status flag with a message. Values go in
 * and out only through paired getters and setters, which store and return fields unchanged, with
 * no validation or conversion. Several fields share names with SubscriptionOverview, but bank and
 * payment fields are named differently, and neither class refers to the other. Data moving between
 * the two therefore has to be copied field by field, for example account_ifsc to
 * customer_bank_ifsc.
 */
package velnelio;

import java.io.Serializable;

public class SubscriptionPojo implements Serializable {

	/**
	 * Serialized instances read back only while this value stays the same. Changing it makes
	 * stored or transmitted bytes fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The two identifiers are independent; nothing here derives one from the other or checks that
	 * they match.
	 */
	private String cf_subscription_id;
	private String subscription_id;
	private String subscription_status;
	private String subscription_expiry_time;
	private String subscription_first_charge_time;
	private String subscription_session_id;
	/**
	 * The created, activated and updated times are caller-supplied strings. None is stamped
	 * automatically, and no setter updates subscription_updated_at.
	 */
	private String subscription_created_at;
	private String subscription_activated_at;
	private String subscription_updated_at;

	private String customer_name;
	private String customer_email;
	private String customer_phone;

	private String plan_id;
	private String plan_name;
	private String plan_type;
	/**
	 * Primitive plan numbers default to 0 or 0.0, so a value that was never set looks like a real
	 * zero. The amounts are binary doubles, so decimal amounts are stored as the nearest double
	 * rather than exactly.
	 */
	private int plan_max_cycles;
	private double plan_recurring_amount;
	private double plan_max_amount;
	private String plan_interval_type;
	private int plan_intervals;
	private String plan_currency;

	/**
	 * authorization_reference and auth_reference_id are separate fields. Setting one leaves the
	 * other null.
	 */
	private String authorization_reference;
	private String authorization_status;
	private String authorization_time;
	private String authorization_created_at;
	private String authorization_updated_at;
	private String auth_reference_id;
	/**
	 * This group value is named payment_group here but authorization_payment_group in
	 * SubscriptionOverview, so a copy between the classes must map the names explicitly.
	 */
	private String payment_group;
	private String auth_mode;
	private String auth_flow;
	private String authorization_link;

	/**
	 * Account details are strings, so leading zeros in numbers and codes are kept exactly as
	 * supplied.
	 */
	private String account_type;
	private String account_number;
	private String account_ifsc;
	private String account_holder_name;
	private String account_bank_code;
	private String bank_name;
	/**
	 * Stored verbatim with no format or length check.
	 */
	private String umrn;

	/**
	 * vpa and channel have no link to the bank account fields above, so both groups can be filled
	 * at the same time.
	 */
	private String vpa;
	private String channel;

	/**
	 * The next schedule date and scheduled_on are two separate strings that are never compared or
	 * derived from each other.
	 */
	private String next_schedule_date;
	private String scheduled_on;
	
	/**
	 * dataFetch starts false and message starts null. A freshly built instance therefore reports
	 * false with no message until a caller sets them.
	 */
	private boolean dataFetch;
	private String message;

	public String getCf_subscription_id() {
		return cf_subscription_id;
	}

	public void setCf_subscription_id(String cf_subscription_id) {
		this.cf_subscription_id = cf_subscription_id;
	}

	public String getSubscription_id() {
		return subscription_id;
	}

	public void setSubscription_id(String subscription_id) {
		this.subscription_id = subscription_id;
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

	public String getSubscription_created_at() {
		return subscription_created_at;
	}

	public void setSubscription_created_at(String subscription_created_at) {
		this.subscription_created_at = subscription_created_at;
	}

	public String getSubscription_activated_at() {
		return subscription_activated_at;
	}

	public void setSubscription_activated_at(String subscription_activated_at) {
		this.subscription_activated_at = subscription_activated_at;
	}

	public String getSubscription_updated_at() {
		return subscription_updated_at;
	}

	public void setSubscription_updated_at(String subscription_updated_at) {
		this.subscription_updated_at = subscription_updated_at;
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

	public int getPlan_max_cycles() {
		return plan_max_cycles;
	}

	public void setPlan_max_cycles(int plan_max_cycles) {
		this.plan_max_cycles = plan_max_cycles;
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

	public String getPlan_interval_type() {
		return plan_interval_type;
	}

	public void setPlan_interval_type(String plan_interval_type) {
		this.plan_interval_type = plan_interval_type;
	}

	public int getPlan_intervals() {
		return plan_intervals;
	}

	public void setPlan_intervals(int plan_intervals) {
		this.plan_intervals = plan_intervals;
	}

	public String getPlan_currency() {
		return plan_currency;
	}

	public void setPlan_currency(String plan_currency) {
		this.plan_currency = plan_currency;
	}

	public String getAuthorization_reference() {
		return authorization_reference;
	}

	public void setAuthorization_reference(String authorization_reference) {
		this.authorization_reference = authorization_reference;
	}

	public String getAuthorization_status() {
		return authorization_status;
	}

	public void setAuthorization_status(String authorization_status) {
		this.authorization_status = authorization_status;
	}

	public String getAuthorization_time() {
		return authorization_time;
	}

	public void setAuthorization_time(String authorization_time) {
		this.authorization_time = authorization_time;
	}

	public String getAuthorization_created_at() {
		return authorization_created_at;
	}

	public void setAuthorization_created_at(String authorization_created_at) {
		this.authorization_created_at = authorization_created_at;
	}

	public String getAuthorization_updated_at() {
		return authorization_updated_at;
	}

	public void setAuthorization_updated_at(String authorization_updated_at) {
		this.authorization_updated_at = authorization_updated_at;
	}

	public String getAuth_reference_id() {
		return auth_reference_id;
	}

	public void setAuth_reference_id(String auth_reference_id) {
		this.auth_reference_id = auth_reference_id;
	}

	public String getPayment_group() {
		return payment_group;
	}

	public void setPayment_group(String payment_group) {
		this.payment_group = payment_group;
	}

	public String getAuth_mode() {
		return auth_mode;
	}

	public void setAuth_mode(String auth_mode) {
		this.auth_mode = auth_mode;
	}

	public String getAuth_flow() {
		return auth_flow;
	}

	public void setAuth_flow(String auth_flow) {
		this.auth_flow = auth_flow;
	}

	public String getAuthorization_link() {
		return authorization_link;
	}

	public void setAuthorization_link(String authorization_link) {
		this.authorization_link = authorization_link;
	}

	public String getAccount_type() {
		return account_type;
	}

	public void setAccount_type(String account_type) {
		this.account_type = account_type;
	}

	public String getAccount_number() {
		return account_number;
	}

	public void setAccount_number(String account_number) {
		this.account_number = account_number;
	}

	public String getAccount_ifsc() {
		return account_ifsc;
	}

	public void setAccount_ifsc(String account_ifsc) {
		this.account_ifsc = account_ifsc;
	}

	public String getAccount_holder_name() {
		return account_holder_name;
	}

	public void setAccount_holder_name(String account_holder_name) {
		this.account_holder_name = account_holder_name;
	}

	public String getAccount_bank_code() {
		return account_bank_code;
	}

	public void setAccount_bank_code(String account_bank_code) {
		this.account_bank_code = account_bank_code;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getUmrn() {
		return umrn;
	}

	public void setUmrn(String umrn) {
		this.umrn = umrn;
	}

	public String getVpa() {
		return vpa;
	}

	public void setVpa(String vpa) {
		this.vpa = vpa;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getNext_schedule_date() {
		return next_schedule_date;
	}

	public void setNext_schedule_date(String next_schedule_date) {
		this.next_schedule_date = next_schedule_date;
	}

	public String getScheduled_on() {
		return scheduled_on;
	}

	public void setScheduled_on(String scheduled_on) {
		this.scheduled_on = scheduled_on;
	}

	/**
	 * With a primitive boolean, the "is" prefix yields the bean property dataFetch.
	 */
	public boolean isDataFetch() {
		return dataFetch;
	}

	public void setDataFetch(boolean dataFetch) {
		this.dataFetch = dataFetch;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * These accessors come after the rest, out of field order. Member order has no effect on
	 * behavior, serialization or the property names derived from accessors.
	 */
	public String getSubscription_session_id() {
		return subscription_session_id;
	}

	public void setSubscription_session_id(String subscription_session_id) {
		this.subscription_session_id = subscription_session_id;
	}
	
}
