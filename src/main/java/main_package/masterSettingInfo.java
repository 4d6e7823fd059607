/*
 * Holds three account settings as plain strings: account_initial, account_length and account_type.
 * They are reachable through getter and setter pairs with no validation or conversion, so even
 * account_length stays a string. The class is Serializable so it can live in a session or view
 * state.
 */
package main_package;

import java.io.Serializable;

public class masterSettingInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String account_initial;
	private String account_length;
	private String account_type;
	
	/**
	 * @return the account_initial
	 */
	public String getAccount_initial() {
		return account_initial;
	}
	/**
	 * @param account_initial the account_initial to set
	 */
	public void setAccount_initial(String account_initial) {
		this.account_initial = account_initial;
	}
	/**
	 * @return the account_length
	 */
	public String getAccount_length() {
		return account_length;
	}
	/**
	 * @param account_length the account_length to set
	 */
	public void setAccount_length(String account_length) {
		this.account_length = account_length;
	}
	/**
	 * @return the account_type
	 */
	public String getAccount_type() {
		return account_type;
	}
	/**
	 * @param account_type the account_type to set
	 */
	public void setAccount_type(String account_type) {
		this.account_type = account_type;
	}

	
	
	
}
