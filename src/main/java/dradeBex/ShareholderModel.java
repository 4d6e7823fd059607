/*
 * Carries one shareholder's details as package-private string fields with plain getters and
 * setters and no checks. Even applicationDate and pinCode are text, so no date format or range is
 * enforced, and a pin code keeps any leading zeros.
 */
package dradeBex;

import java.io.Serializable;

public class ShareholderModel implements Serializable {

	/**
	 * Fixed at 1 so serialized copies stay readable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	String address;
	String applicationDate;
	String branchName;
	String fatherName;
	String firstName;
	String gender;
	String pan;
	String pinCode;
	/**
	 * Spelled shareholderno, and its accessors follow that spelling, which anything that maps
	 * properties by name must use.
	 */
	String shareholderno;
	/**
	 * uniqueId and shareholderno are separate fields; nothing here links or compares them.
	 */
	String uniqueId;
	/**
	 * branchId is text, and branchName above is not looked up from it.
	 */
	String branchId;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getApplicationDate() {
		return applicationDate;
	}

	public void setApplicationDate(String applicationDate) {
		this.applicationDate = applicationDate;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getFatherName() {
		return fatherName;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public String getShareholderno() {
		return shareholderno;
	}

	public void setShareholderno(String shareholderno) {
		this.shareholderno = shareholderno;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}
}
