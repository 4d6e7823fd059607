/*
 * Backs a view-scoped form that registers a debit mandate for one share holder. The constructor
 * prefills reference1 from a database lookup, and completeText supplies share holder numbers for
 * autocomplete. shareHolderDetails runs next. It trims the chosen number and loads its user, then
 * either prefills the bank and contact fields with show set true, or queues a message with show
 * false. addDetail then saves all form fields along with the session branch and the current user
 * id. Each database step opens its own connection and closes it when done.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "nachMandateRegForm")
@ViewScoped
public class NachMandateRegFormBean implements Serializable {

	public List<String> list;
	/**
	 * untillCancel starts as Y. Unless the form changes it, addDetail clears debitEndDate and the
	 * mandate is saved without an end date.
	 */
	String shareHolderNo, utilityCode, mandateType, umrnNo, accountNo, accountType, ifscCode, bankName,collectionType, reference1,
			reference2, frequency, untillCancel = "Y", name, mobileNo, phoneNo, mailId;
	int amount;
	Date mandateDate, debitStartDate, debitEndDate;
	UserInfo selectedUser;
	/**
	 * show is true only after shareHolderDetails finds the user and no existing detail. Every
	 * other outcome sets it false.
	 */
	boolean show;

	DataBaseMethods dbm = new DataBaseMethods();

	/**
	 * Because of view scope this runs once per view, so reference1 keeps the value read when the
	 * view was created for the whole life of the form.
	 */
	public NachMandateRegFormBean() {
		Connection conn = DataBaseConnection.JAVAConnection();
		reference1 = dbm.checkSMessageApiDetailFromTable("nach_no", "", conn);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<String> completeText(String name) {
		// getSession(false) does not create a session, and branchId is unboxed to int. This
		// therefore needs an existing session that holds an Integer branchId.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");

		list = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId, name);
		return list;
	}

	public void shareHolderDetails() {
		Connection conn = DataBaseConnection.JAVAConnection();
		// Keeps only the part before the first slash, so a suggestion such as 1024/name becomes
		// 1024. The rest of this method and addDetail use the trimmed value. shareHolderNo must be
		// set before this call.
		if (shareHolderNo.contains("/"))
			shareHolderNo = shareHolderNo.substring(0, shareHolderNo.indexOf("/"));
		selectedUser = dbm.userInfoByShareHolderNo(shareHolderNo, conn);

		if (selectedUser != null) {
			// A true result means a mandate detail is already stored for this number. The form
			// then stays hidden instead of allowing a second entry.
			boolean check = dbm.checkNachDetailByShareHolderNo(shareHolderNo, conn);
			if (check) {
				show = false;
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage(selectedUser.getFirst_applicantName()
						+ " NACH Mandate Detail Already Added. Please Visit Manage Mandate Reg. Detail."));
			} else {
				show = true;
				bankName = selectedUser.getBank_name();
				accountNo = selectedUser.getBank_accountNo();
				name = selectedUser.getFirst_applicantName();
				mobileNo = selectedUser.getContactNo();
				reference2 = selectedUser.getShareHolderNo();
			}

		} else {
			show = false;
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Invalid Share Holder No"));
		}
		try {
			conn.close();
		} catch (SQLException e) {

			e.printStackTrace();
		}
	}

	public String addDetail() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");

		// The comparison ignores case, so y and Y both clear the end date. Any other value keeps
		// the date the user entered.
		if (untillCancel.equalsIgnoreCase("Y"))
			debitEndDate = null;
		int i = dbm.addNachMandateRegDetail(utilityCode, mandateType, umrnNo, mandateDate, accountNo, accountType,
				ifscCode, bankName, collectionType, amount, reference1, reference2, frequency, debitStartDate,
				debitEndDate, untillCancel, name, phoneNo, mobileNo, mailId, shareHolderNo, dbm.userId(), branchId);
		// A positive count is taken as success. On zero or below, the error message is queued and
		// an empty outcome is returned.
		if (i > 0) {
			FacesContext.getCurrentInstance()
					.addMessage(null, new FacesMessage("Mandate Detail of " + name + " is Added Successfully"));
			return "nachMandateRegForm";
		} else
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));

		return "";
	}

	public List<String> getList() {
		return list;
	}

	public void setList(List<String> list) {
		this.list = list;
	}

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	public String getUtilityCode() {
		return utilityCode;
	}

	public void setUtilityCode(String utilityCode) {
		this.utilityCode = utilityCode;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getUntillCancel() {
		return untillCancel;
	}

	public void setUntillCancel(String untillCancel) {
		this.untillCancel = untillCancel;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getMailId() {
		return mailId;
	}

	public void setMailId(String mailId) {
		this.mailId = mailId;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public Date getMandateDate() {
		return mandateDate;
	}

	public void setMandateDate(Date mandateDate) {
		this.mandateDate = mandateDate;
	}

	public Date getDebitStartDate() {
		return debitStartDate;
	}

	public void setDebitStartDate(Date debitStartDate) {
		this.debitStartDate = debitStartDate;
	}

	public Date getDebitEndDate() {
		return debitEndDate;
	}

	public void setDebitEndDate(Date debitEndDate) {
		this.debitEndDate = debitEndDate;
	}

	public UserInfo getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public String getReference1() {
		return reference1;
	}

	public void setReference1(String reference1) {
		this.reference1 = reference1;
	}

	public String getReference2() {
		return reference2;
	}

	public void setReference2(String reference2) {
		this.reference2 = reference2;
	}

	public String getMandateType() {
		return mandateType;
	}

	public void setMandateType(String mandateType) {
		this.mandateType = mandateType;
	}

	public String getUmrnNo() {
		return umrnNo;
	}

	public void setUmrnNo(String umrnNo) {
		this.umrnNo = umrnNo;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getIfscCode() {
		return ifscCode;
	}

	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getCollectionType() {
		return collectionType;
	}

	public void setCollectionType(String collectionType) {
		this.collectionType = collectionType;
	}

}
