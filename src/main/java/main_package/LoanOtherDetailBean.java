/*
 * Backs a view-scoped JSF page that loads and saves the guarantors, co-applicants and nominees
 * attached to a loan of the type held in loanType. First the user picks a loan number through
 * completeLoanNo, which also caches the session branch id and loads the category and religion
 * choices. Then searchDetail loads the applicant, the loan and the stored related persons into
 * seven fixed slots, and nomGuaBankDetail copies bank details into the two guarantor slots and the
 * first nominee slot. addDetails saves every slot over one shared connection: slots that carry a
 * user type are updated by id, and the rest are inserted under a fixed role label. onFlowProcess
 * steers the page's wizard and can jump straight to its confirm step.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.event.FlowEvent;

/**
 * Registered under the name "loanOtherDetail" and kept for one view. The slots filled by
 * searchDetail therefore survive the form postbacks until addDetails saves them. Serializable lets
 * the container store the bean with the view state.
 */
@ManagedBean(name = "loanOtherDetail")
@ViewScoped
public class LoanOtherDetailBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * loanNo holds the value the page submits and is cut down in place by searchDetail. loanType
	 * starts as "personalloan" and goes to the autocomplete query and to both the applicant and
	 * loan lookups. nomGuaBankDetail does not read it and passes its own literal instead.
	 */
	String loanNo, loanType = "personalloan";
	UserInfo user_info;
	LoanInfo loan_info;
	List<String> nameList;
	/**
	 * Shared data-access helper for every lookup and save in this bean. Each call receives a
	 * connection that the calling method opened and later closes.
	 */
	DataBaseMethods obj = new DataBaseMethods();
	/**
	 * Only searchDetail sets this to true, and only the setter can change it otherwise.
	 */
	boolean show;
	List<CoapplicantInfo> otherList;
	/**
	 * Wizard flag that onFlowProcess reads and then clears.
	 */
	private boolean skip;
	/**
	 * One slot per role. Slots 1 and 2 are guarantor1 and guarantor2, slots 3 to 5 are
	 * coapplicant1 to coapplicant3, and slots 6 and 7 are nominee1 and nominee2. searchDetail
	 * fills them in this order and addOtherDetails1 to addOtherDetails7 save them in the same
	 * order.
	 */
	CoapplicantInfo coObj1, coObj2, coObj3, coObj4, coObj5, coObj6, coObj7;

	/**
	 * Choice lists for the page's drop-downs. completeLoanNo fills categoryList and religionList;
	 * the other five change only through their setters.
	 */
	ArrayList<SelectItem> categoryList, bankList, maritalStatusList,
			relationList, telephoneIndicatorList, religionList, stateCodeList;

	/**
	 * Stays 0 until completeLoanNo copies the session value into it. nomGuaBankDetail reads this
	 * field, so its bank query receives 0 when no autocomplete call has run in this view. The save
	 * methods read the session themselves instead.
	 */
	int branchId = 0;
	DataBaseMethodRahul dbr = new DataBaseMethodRahul();
	/**
	 * Rows from the bank-detail query in nomGuaBankDetail, rebuilt on every search.
	 */
	ArrayList<nomineeGuarantorBankInfo> nGList;

	/**
	 * Autocomplete callback. It returns the loan numbers the query finds for the typed text, the
	 * session branch, loanType and the current user id. Each call also refreshes the cached
	 * branchId and reloads the category and religion choices, so the drop-downs are filled as a
	 * side effect of typing.
	 */
	public List<String> completeLoanNo(String name) {
		Connection con = DataBaseConnection.JAVAConnection();

		try {
			// getSession(false) returns the existing session without creating one. The branchId
			// attribute is cast to int, which unboxes the stored Integer.
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			branchId = (int) ss.getAttribute("branchId");
			nameList = new DataBaseAutoCompAndDuplicate().showLoanNoByLoanTypeForAppWithoutApprove(branchId, name, loanType, obj.userId(), con);
			categoryList = obj.allCategoryList();

			religionList = obj.highMarkTableList("Religion", con);

		} catch (Exception e) {
		}
		// The connection is closed whether or not the lookups above succeeded. If they failed,
		// nameList still holds its earlier value, and that earlier list is what the page receives.
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return nameList;
	}

	/**
	 * Loads everything for the chosen loan in a fixed order. It trims loanNo, fetches the
	 * applicant and the loan, replaces all seven slots, fills them from the stored list, closes
	 * the connection, and then overlays the bank details. loanNo must be non-null on entry because
	 * contains is called on it directly.
	 */
	public void searchDetail() {
		Connection conn = DataBaseConnection.JAVAConnection();
		
		// show is set before any lookup runs, so the detail area is flagged visible even when the
		// lookups find nothing.
		show = true;
		// keep only the loan number part before the first '/'
		if(loanNo.contains("/")){
			// For example, "1045/xyz" has its '/' at index 4, and substring(0, 4) yields "1045". A
			// value with no '/' skips this step and is used exactly as submitted.
			loanNo=loanNo.substring(0, loanNo.indexOf("/"));
		}
		// Both lookups use the trimmed number, loanType and the same connection. nomGuaBankDetail
		// later reads user_info.shareHolderNo, so this lookup has to return an object.
		user_info = obj.userInfoByLoanNoLoanType(loanNo, loanType, conn);
		loan_info = obj.loanInfoByLoanNoLoanType(loanNo, loanType, conn);
		// Each slot gets a fresh object before the stored rows are matched. A role with no stored
		// row is left with an empty entry, and nothing from an earlier search in the same view
		// carries over.
		coObj1 = new CoapplicantInfo();
		coObj2 = new CoapplicantInfo();
		coObj3 = new CoapplicantInfo();
		coObj4 = new CoapplicantInfo();
		coObj5 = new CoapplicantInfo();
		coObj6 = new CoapplicantInfo();
		coObj7 = new CoapplicantInfo();
		// Each stored person goes into a slot by an exact, case-sensitive match on its user type.
		// Types other than the seven checked below are ignored, and if two rows share a type the
		// later one in the list wins.
		otherList = obj.showOhterListValues(loanNo, conn);
		for (CoapplicantInfo selectItem : otherList) {
			// These are separate ifs rather than else-if. The seven labels all differ, so each
			// item matches at most one of them.
			if (selectItem.getUserType().equals("guarantor1")) {
				coObj1 = selectItem;
			}
			if (selectItem.getUserType().equals("guarantor2")) {
				coObj2 = selectItem;
			}
			if (selectItem.getUserType().equals("coapplicant1")) {
				coObj3 = selectItem;
			}
			if (selectItem.getUserType().equals("coapplicant2")) {
				coObj4 = selectItem;
			}
			if (selectItem.getUserType().equals("coapplicant3")) {
				coObj5 = selectItem;
			}
			if (selectItem.getUserType().equals("nominee1")) {
				coObj6 = selectItem;
			}
			if (selectItem.getUserType().equals("nominee2")) {
				coObj7 = selectItem;
			}
		}
		// The connection is closed before the bank overlay because nomGuaBankDetail is not given a
		// connection.
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// This must run after the slots are rebuilt above. It writes into coObj1, coObj2 and
		// coObj6; if it ran before the reset, those values would be replaced by the fresh objects.
		nomGuaBankDetail();
	}

	/**
	 * Fetches the bank rows for the applicant's share holder number, passing the literal
	 * "personalloan" and the cached branchId field. Each row's first-guarantor fields go into slot
	 * 1, its second-guarantor fields into slot 2, and its nominee fields into slot 6. The
	 * co-applicant slots and slot 7 get no bank data from here.
	 */
	public void nomGuaBankDetail() {
		nGList = new ArrayList<nomineeGuarantorBankInfo>();
		// The query receives the empty list just created, and its return value replaces nGList.
		// The loop below therefore walks whatever the query hands back.
		nGList = dbr.applicantPersonalloanDetailByShareHolderNo("personalloan", user_info.shareHolderNo, nGList, branchId);

		// When several rows come back, each pass overwrites the same slot fields, so the last
		// row's values remain. An empty result leaves the three slots exactly as searchDetail
		// filled them.
		for (nomineeGuarantorBankInfo nn : nGList) {
			
			// Only cheque number, account number, bank name, branch and IFSC are copied. Every
			// other field of the slot keeps the value from the stored row or the fresh object.
			coObj1.setChequeNo(nn.getG1_chq_no());
			coObj1.setBank_accountNo(nn.getG1_acc_no());
			coObj1.setBank_name(nn.getG1_bank_name());
			coObj1.setBranch(nn.getG1_bank_branch());
			coObj1.setBankIfsc(nn.getG1_bank_ifsc());
			coObj2.setChequeNo(nn.getG2_chq_no());
			coObj2.setBank_accountNo(nn.getG2_acc_no());
			coObj2.setBank_name(nn.getG2_bank_name());
			coObj2.setBranch(nn.getG2_bank_branch());
			coObj2.setBankIfsc(nn.getG2_bank_ifsc());
			coObj6.setChequeNo(nn.getNom_chq_no());
			coObj6.setBank_accountNo(nn.getNom_acc_no());
			coObj6.setBank_name(nn.getNom_bank_name());
			coObj6.setBranch(nn.getNom_bank_branch());
			coObj6.setBankIfsc(nn.getNom_bank_ifsc());
		}
	}

	/**
	 * Saves all seven slots in fixed order over one connection. Each addOtherDetails method
	 * catches its own exceptions, so a failure in one slot posts an error message and the
	 * remaining slots are still saved. Every slot posts its own message, which means up to seven
	 * messages per save.
	 */
	public String addDetails() {
		Connection con = DataBaseConnection.JAVAConnection();
	
		addOtherDetails1(coObj1, con);
		addOtherDetails2(coObj2, con);
		addOtherDetails3(coObj3, con);
		addOtherDetails4(coObj4, con);
		addOtherDetails5(coObj5, con);
		addOtherDetails6(coObj6, con);
		addOtherDetails7(coObj7, con);
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// loanNo is cleared only after all seven calls, because the insert paths pass loanNo to
		// tie new rows to the loan. The outcome names this page, and a non-null outcome makes JSF
		// navigate to it as a new view.
		loanNo = "";
		return "loanOtherDetails.xhtml";
	}

	/**
	 * Saves the guarantor1 slot. If the slot's user type is non-null and non-empty, the row is
	 * updated by its id; otherwise a new row is inserted for the session branch under the label
	 * "guarantor1" and the current loanNo. In searchDetail, slots filled from storage always carry
	 * that type.
	 */
	public void addOtherDetails1(CoapplicantInfo coObj1, Connection con) {
		try {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			// This local branchId shadows the field and is read fresh from the session on every
			// call. If the attribute is missing, unboxing the null throws, and the catch below
			// reports it with the generic error message.
			int branchId = (int) ss.getAttribute("branchId");
			if (coObj1.getUserType() != null && !coObj1.getUserType().isEmpty() && !coObj1.getUserType().equals("")) {
				// The update passes account number, bank name, branch and IFSC, but not chequeNo.
				// A cheque number copied in by nomGuaBankDetail therefore reaches storage only
				// through the insert path.
				boolean updateGuarantor = obj.updateGuarantor(coObj1.id, coObj1.office_application_no, coObj1.office_date, coObj1.shareNo,
						coObj1.first_applicantName, coObj1.dob, coObj1.father_husband_name, coObj1.guardian_name, coObj1.guardian_relation,
						coObj1.status, coObj1.PAN, coObj1.bank_accountNo, coObj1.bank_name, coObj1.branch, coObj1.address, coObj1.mobile,
						coObj1.nominee_name, coObj1.nominee_relation, coObj1.nominee_dob, coObj1.nominee_address, coObj1.applicant_photoPath,
						0.0, 0.0, 0.0, coObj1.category, coObj1.perAddress, coObj1.signPath, coObj1.formPath, coObj1.votrId, coObj1.uniqueId,
						coObj1.rationNo, coObj1.dlNo, coObj1.electBill, coObj1.resCert, coObj1.appCheque, coObj1.gCheque, coObj1.tBill,
						coObj1.doc1Path, coObj1.doc2Path, coObj1.doc3Path, coObj1.doc4Path, coObj1.doc5Path, coObj1.doc6Path, coObj1.doc7Path,
						coObj1.doc8Path, coObj1.gender, coObj1.maritalStatus, coObj1.keyPersonName, coObj1.keyPersonRelation,
						coObj1.telephoneIndicator, 0, coObj1.religion, coObj1.stateCode, coObj1.pinCode, coObj1.email, coObj1.qualification,
						coObj1.occupation, coObj1.bankIfsc, coObj1.referenceBy, coObj1.remark, coObj1.title, coObj1.monthlyIncome,
						coObj1.relation, con);
				if (updateGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Guarantor I Updated Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			} else {
				// The insert takes its arguments in a different order from the update: category
				// comes after formPath, and crNo, submittedBankName, the payment and cheque
				// fields, cityName and dsaCode appear only here. Keep each argument list in step
				// with its own method's parameters. The role label and loanNo come from this bean,
				// not from the slot.
				boolean addGuarantor = obj.addGuarantor(branchId, coObj1.office_application_no, coObj1.office_date, coObj1.shareNo,
						coObj1.first_applicantName, coObj1.dob, coObj1.father_husband_name, coObj1.guardian_name, coObj1.guardian_relation,
						coObj1.status, coObj1.PAN, coObj1.bank_accountNo, coObj1.bank_name, coObj1.branch, coObj1.address, coObj1.mobile,
						coObj1.nominee_name, coObj1.nominee_relation, coObj1.nominee_dob, coObj1.nominee_address, coObj1.applicant_photoPath,
						0.0, 0.0, 0.0, coObj1.perAddress, coObj1.signPath, coObj1.formPath, coObj1.category, coObj1.crNo, coObj1.votrId,
						coObj1.uniqueId, coObj1.rationNo, coObj1.dlNo, coObj1.electBill, coObj1.resCert, coObj1.appCheque, coObj1.gCheque,
						coObj1.submittedBankName, coObj1.tBill, coObj1.paymentMode, coObj1.bankNameCheque, coObj1.chequeNo, coObj1.doc1Path,
						coObj1.doc2Path, coObj1.doc3Path, coObj1.doc4Path, coObj1.doc5Path, 0, coObj1.doc6Path, coObj1.doc7Path,
						coObj1.doc8Path, coObj1.cityName, coObj1.relation, coObj1.gender, coObj1.maritalStatus, coObj1.keyPersonName,
						coObj1.keyPersonRelation, coObj1.telephoneIndicator, 0, coObj1.religion, coObj1.stateCode, coObj1.pinCode,
						coObj1.dsaCode, coObj1.email, coObj1.qualification, coObj1.occupation, coObj1.bankIfsc, coObj1.referenceBy,
						coObj1.remark, coObj1.title, coObj1.monthlyIncome, "guarantor1", loanNo, con);

				if (addGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Guarantor I Added Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			}
		} catch (Exception e) {
			// Any exception is printed and then reported with the same message as a false result,
			// so the page shows one message for both cases.
			e.printStackTrace();
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
		}
	}

	/**
	 * Same flow as addOtherDetails1, applied to slot 2. A slot with a user type is updated by id;
	 * any other slot is inserted as "guarantor2". The success messages name Guarantor II.
	 */
	public void addOtherDetails2(CoapplicantInfo coObj2, Connection con) {
		try {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId = (int) ss.getAttribute("branchId");
			// The same user-type test decides update versus insert. A slot for which searchDetail
			// found no stored "guarantor2" row still holds the fresh object created there.
			if (coObj2.getUserType() != null && !coObj2.getUserType().isEmpty() && !coObj2.getUserType().equals("")) {
				boolean updateGuarantor = obj.updateGuarantor(coObj2.id, coObj2.office_application_no, coObj2.office_date, coObj2.shareNo,
						coObj2.first_applicantName, coObj2.dob, coObj2.father_husband_name, coObj2.guardian_name, coObj2.guardian_relation,
						coObj2.status, coObj2.PAN, coObj2.bank_accountNo, coObj2.bank_name, coObj2.branch, coObj2.address, coObj2.mobile,
						coObj2.nominee_name, coObj2.nominee_relation, coObj2.nominee_dob, coObj2.nominee_address, coObj2.applicant_photoPath,
						0.0, 0.0, 0.0, coObj2.category, coObj2.perAddress, coObj2.signPath, coObj2.formPath, coObj2.votrId, coObj2.uniqueId,
						coObj2.rationNo, coObj2.dlNo, coObj2.electBill, coObj2.resCert, coObj2.appCheque, coObj2.gCheque, coObj2.tBill,
						coObj2.doc1Path, coObj2.doc2Path, coObj2.doc3Path, coObj2.doc4Path, coObj2.doc5Path, coObj2.doc6Path, coObj2.doc7Path,
						coObj2.doc8Path, coObj2.gender, coObj2.maritalStatus, coObj2.keyPersonName, coObj2.keyPersonRelation,
						coObj2.telephoneIndicator, 0, coObj2.religion, coObj2.stateCode, coObj2.pinCode, coObj2.email, coObj2.qualification,
						coObj2.occupation, coObj2.bankIfsc, coObj2.referenceBy, coObj2.remark, coObj2.title, coObj2.monthlyIncome,
						coObj2.relation, con);
				if (updateGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Guarantor II Updated Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			} else {
				boolean addGuarantor = obj.addGuarantor(branchId, coObj2.office_application_no, coObj2.office_date, coObj2.shareNo,
						coObj2.first_applicantName, coObj2.dob, coObj2.father_husband_name, coObj2.guardian_name, coObj2.guardian_relation,
						coObj2.status, coObj2.PAN, coObj2.bank_accountNo, coObj2.bank_name, coObj2.branch, coObj2.address, coObj2.mobile,
						coObj2.nominee_name, coObj2.nominee_relation, coObj2.nominee_dob, coObj2.nominee_address, coObj2.applicant_photoPath,
						0.0, 0.0, 0.0, coObj2.perAddress, coObj2.signPath, coObj2.formPath, coObj2.category, coObj2.crNo, coObj2.votrId,
						coObj2.uniqueId, coObj2.rationNo, coObj2.dlNo, coObj2.electBill, coObj2.resCert, coObj2.appCheque, coObj2.gCheque,
						coObj2.submittedBankName, coObj2.tBill, coObj2.paymentMode, coObj2.bankNameCheque, coObj2.chequeNo, coObj2.doc1Path,
						coObj2.doc2Path, coObj2.doc3Path, coObj2.doc4Path, coObj2.doc5Path, 0, coObj2.doc6Path, coObj2.doc7Path,
						coObj2.doc8Path, coObj2.cityName, coObj2.relation, coObj2.gender, coObj2.maritalStatus, coObj2.keyPersonName,
						coObj2.keyPersonRelation, coObj2.telephoneIndicator, 0, coObj2.religion, coObj2.stateCode, coObj2.pinCode,
						coObj2.dsaCode, coObj2.email, coObj2.qualification, coObj2.occupation, coObj2.bankIfsc, coObj2.referenceBy,
						coObj2.remark, coObj2.title, coObj2.monthlyIncome, "guarantor2", loanNo, con);

				if (addGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Guarantor II Added Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
		}
	}

	/**
	 * Same flow as addOtherDetails1, applied to slot 3. It updates by id when the user type is set
	 * and otherwise inserts as "coapplicant1". nomGuaBankDetail never fills this slot, so its bank
	 * fields come only from storage or the page.
	 */
	public void addOtherDetails3(CoapplicantInfo coObj3, Connection con) {
		try {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId = (int) ss.getAttribute("branchId");
			if (coObj3.getUserType() != null && !coObj3.getUserType().isEmpty() && !coObj3.getUserType().equals("")) {
				boolean updateGuarantor = obj.updateGuarantor(coObj3.id, coObj3.office_application_no, coObj3.office_date, coObj3.shareNo,
						coObj3.first_applicantName, coObj3.dob, coObj3.father_husband_name, coObj3.guardian_name, coObj3.guardian_relation,
						coObj3.status, coObj3.PAN, coObj3.bank_accountNo, coObj3.bank_name, coObj3.branch, coObj3.address, coObj3.mobile,
						coObj3.nominee_name, coObj3.nominee_relation, coObj3.nominee_dob, coObj3.nominee_address, coObj3.applicant_photoPath,
						0.0, 0.0, 0.0, coObj3.category, coObj3.perAddress, coObj3.signPath, coObj3.formPath, coObj3.votrId, coObj3.uniqueId,
						coObj3.rationNo, coObj3.dlNo, coObj3.electBill, coObj3.resCert, coObj3.appCheque, coObj3.gCheque, coObj3.tBill,
						coObj3.doc1Path, coObj3.doc2Path, coObj3.doc3Path, coObj3.doc4Path, coObj3.doc5Path, coObj3.doc6Path, coObj3.doc7Path,
						coObj3.doc8Path, coObj3.gender, coObj3.maritalStatus, coObj3.keyPersonName, coObj3.keyPersonRelation,
						coObj3.telephoneIndicator, 0, coObj3.religion, coObj3.stateCode, coObj3.pinCode, coObj3.email, coObj3.qualification,
						coObj3.occupation, coObj3.bankIfsc, coObj3.referenceBy, coObj3.remark, coObj3.title, coObj3.monthlyIncome,
						coObj3.relation, con);
				if (updateGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Co-Applicant I Updated Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			} else {
				// The result is named addGuarantor but reports the co-applicant insert, and its
				// success text names Co-Applicant I.
				boolean addGuarantor = obj.addGuarantor(branchId, coObj3.office_application_no, coObj3.office_date, coObj3.shareNo,
						coObj3.first_applicantName, coObj3.dob, coObj3.father_husband_name, coObj3.guardian_name, coObj3.guardian_relation,
						coObj3.status, coObj3.PAN, coObj3.bank_accountNo, coObj3.bank_name, coObj3.branch, coObj3.address, coObj3.mobile,
						coObj3.nominee_name, coObj3.nominee_relation, coObj3.nominee_dob, coObj3.nominee_address, coObj3.applicant_photoPath,
						0.0, 0.0, 0.0, coObj3.perAddress, coObj3.signPath, coObj3.formPath, coObj3.category, coObj3.crNo, coObj3.votrId,
						coObj3.uniqueId, coObj3.rationNo, coObj3.dlNo, coObj3.electBill, coObj3.resCert, coObj3.appCheque, coObj3.gCheque,
						coObj3.submittedBankName, coObj3.tBill, coObj3.paymentMode, coObj3.bankNameCheque, coObj3.chequeNo, coObj3.doc1Path,
						coObj3.doc2Path, coObj3.doc3Path, coObj3.doc4Path, coObj3.doc5Path, 0, coObj3.doc6Path, coObj3.doc7Path,
						coObj3.doc8Path, coObj3.cityName, coObj3.relation, coObj3.gender, coObj3.maritalStatus, coObj3.keyPersonName,
						coObj3.keyPersonRelation, coObj3.telephoneIndicator, 0, coObj3.religion, coObj3.stateCode, coObj3.pinCode,
						coObj3.dsaCode, coObj3.email, coObj3.qualification, coObj3.occupation, coObj3.bankIfsc, coObj3.referenceBy,
						coObj3.remark, coObj3.title, coObj3.monthlyIncome, "coapplicant1", loanNo, con);

				if (addGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Co-Applicant I Added Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
		}
	}

	/**
	 * Same flow as addOtherDetails1, applied to slot 4. It updates by id when the user type is set
	 * and otherwise inserts as "coapplicant2".
	 */
	public void addOtherDetails4(CoapplicantInfo coObj4, Connection con) {
		try {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId = (int) ss.getAttribute("branchId");
			if (coObj4.getUserType() != null && !coObj4.getUserType().isEmpty() && !coObj4.getUserType().equals("")) {
				boolean updateGuarantor = obj.updateGuarantor(coObj4.id, coObj4.office_application_no, coObj4.office_date, coObj4.shareNo,
						coObj4.first_applicantName, coObj4.dob, coObj4.father_husband_name, coObj4.guardian_name, coObj4.guardian_relation,
						coObj4.status, coObj4.PAN, coObj4.bank_accountNo, coObj4.bank_name, coObj4.branch, coObj4.address, coObj4.mobile,
						coObj4.nominee_name, coObj4.nominee_relation, coObj4.nominee_dob, coObj4.nominee_address, coObj4.applicant_photoPath,
						0.0, 0.0, 0.0, coObj4.category, coObj4.perAddress, coObj4.signPath, coObj4.formPath, coObj4.votrId, coObj4.uniqueId,
						coObj4.rationNo, coObj4.dlNo, coObj4.electBill, coObj4.resCert, coObj4.appCheque, coObj4.gCheque, coObj4.tBill,
						coObj4.doc1Path, coObj4.doc2Path, coObj4.doc3Path, coObj4.doc4Path, coObj4.doc5Path, coObj4.doc6Path, coObj4.doc7Path,
						coObj4.doc8Path, coObj4.gender, coObj4.maritalStatus, coObj4.keyPersonName, coObj4.keyPersonRelation,
						coObj4.telephoneIndicator, 0, coObj4.religion, coObj4.stateCode, coObj4.pinCode, coObj4.email, coObj4.qualification,
						coObj4.occupation, coObj4.bankIfsc, coObj4.referenceBy, coObj4.remark, coObj4.title, coObj4.monthlyIncome,
						coObj4.relation, con);
				if (updateGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Co-Applicant II Updated Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			} else {
				boolean addGuarantor = obj.addGuarantor(branchId, coObj4.office_application_no, coObj4.office_date, coObj4.shareNo,
						coObj4.first_applicantName, coObj4.dob, coObj4.father_husband_name, coObj4.guardian_name, coObj4.guardian_relation,
						coObj4.status, coObj4.PAN, coObj4.bank_accountNo, coObj4.bank_name, coObj4.branch, coObj4.address, coObj4.mobile,
						coObj4.nominee_name, coObj4.nominee_relation, coObj4.nominee_dob, coObj4.nominee_address, coObj4.applicant_photoPath,
						0.0, 0.0, 0.0, coObj4.perAddress, coObj4.signPath, coObj4.formPath, coObj4.category, coObj4.crNo, coObj4.votrId,
						coObj4.uniqueId, coObj4.rationNo, coObj4.dlNo, coObj4.electBill, coObj4.resCert, coObj4.appCheque, coObj4.gCheque,
						coObj4.submittedBankName, coObj4.tBill, coObj4.paymentMode, coObj4.bankNameCheque, coObj4.chequeNo, coObj4.doc1Path,
						coObj4.doc2Path, coObj4.doc3Path, coObj4.doc4Path, coObj4.doc5Path, 0, coObj4.doc6Path, coObj4.doc7Path,
						coObj4.doc8Path, coObj4.cityName, coObj4.relation, coObj4.gender, coObj4.maritalStatus, coObj4.keyPersonName,
						coObj4.keyPersonRelation, coObj4.telephoneIndicator, 0, coObj4.religion, coObj4.stateCode, coObj4.pinCode,
						coObj4.dsaCode, coObj4.email, coObj4.qualification, coObj4.occupation, coObj4.bankIfsc, coObj4.referenceBy,
						coObj4.remark, coObj4.title, coObj4.monthlyIncome, "coapplicant2", loanNo, con);

				if (addGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Co-Applicant II Added Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
		}
	}

	/**
	 * Same flow as addOtherDetails1, applied to slot 5. It updates by id when the user type is set
	 * and otherwise inserts as "coapplicant3". The success messages name Co-Applicant III.
	 */
	public void addOtherDetails5(CoapplicantInfo coObj5, Connection con) {
		try {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId = (int) ss.getAttribute("branchId");
			if (coObj5.getUserType() != null && !coObj5.getUserType().isEmpty() && !coObj5.getUserType().equals("")) {
				boolean updateGuarantor = obj.updateGuarantor(coObj5.id, coObj5.office_application_no, coObj5.office_date, coObj5.shareNo,
						coObj5.first_applicantName, coObj5.dob, coObj5.father_husband_name, coObj5.guardian_name, coObj5.guardian_relation,
						coObj5.status, coObj5.PAN, coObj5.bank_accountNo, coObj5.bank_name, coObj5.branch, coObj5.address, coObj5.mobile,
						coObj5.nominee_name, coObj5.nominee_relation, coObj5.nominee_dob, coObj5.nominee_address, coObj5.applicant_photoPath,
						0.0, 0.0, 0.0, coObj5.category, coObj5.perAddress, coObj5.signPath, coObj5.formPath, coObj5.votrId, coObj5.uniqueId,
						coObj5.rationNo, coObj5.dlNo, coObj5.electBill, coObj5.resCert, coObj5.appCheque, coObj5.gCheque, coObj5.tBill,
						coObj5.doc1Path, coObj5.doc2Path, coObj5.doc3Path, coObj5.doc4Path, coObj5.doc5Path, coObj5.doc6Path, coObj5.doc7Path,
						coObj5.doc8Path, coObj5.gender, coObj5.maritalStatus, coObj5.keyPersonName, coObj5.keyPersonRelation,
						coObj5.telephoneIndicator, 0, coObj5.religion, coObj5.stateCode, coObj5.pinCode, coObj5.email, coObj5.qualification,
						coObj5.occupation, coObj5.bankIfsc, coObj5.referenceBy, coObj5.remark, coObj5.title, coObj5.monthlyIncome,
						coObj5.relation, con);
				if (updateGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Co-Applicant III Updated Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			} else {
				boolean addGuarantor = obj.addGuarantor(branchId, coObj5.office_application_no, coObj5.office_date, coObj5.shareNo,
						coObj5.first_applicantName, coObj5.dob, coObj5.father_husband_name, coObj5.guardian_name, coObj5.guardian_relation,
						coObj5.status, coObj5.PAN, coObj5.bank_accountNo, coObj5.bank_name, coObj5.branch, coObj5.address, coObj5.mobile,
						coObj5.nominee_name, coObj5.nominee_relation, coObj5.nominee_dob, coObj5.nominee_address, coObj5.applicant_photoPath,
						0.0, 0.0, 0.0, coObj5.perAddress, coObj5.signPath, coObj5.formPath, coObj5.category, coObj5.crNo, coObj5.votrId,
						coObj5.uniqueId, coObj5.rationNo, coObj5.dlNo, coObj5.electBill, coObj5.resCert, coObj5.appCheque, coObj5.gCheque,
						coObj5.submittedBankName, coObj5.tBill, coObj5.paymentMode, coObj5.bankNameCheque, coObj5.chequeNo, coObj5.doc1Path,
						coObj5.doc2Path, coObj5.doc3Path, coObj5.doc4Path, coObj5.doc5Path, 0, coObj5.doc6Path, coObj5.doc7Path,
						coObj5.doc8Path, coObj5.cityName, coObj5.relation, coObj5.gender, coObj5.maritalStatus, coObj5.keyPersonName,
						coObj5.keyPersonRelation, coObj5.telephoneIndicator, 0, coObj5.religion, coObj5.stateCode, coObj5.pinCode,
						coObj5.dsaCode, coObj5.email, coObj5.qualification, coObj5.occupation, coObj5.bankIfsc, coObj5.referenceBy,
						coObj5.remark, coObj5.title, coObj5.monthlyIncome, "coapplicant3", loanNo, con);

				if (addGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Co-Applicant III Added Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
		}
	}

	/**
	 * Same flow as addOtherDetails1, applied to slot 6. It updates by id when the user type is set
	 * and otherwise inserts as "nominee1". This is the only nominee slot that nomGuaBankDetail
	 * fills with bank data before the save.
	 */
	public void addOtherDetails6(CoapplicantInfo coObj6, Connection con) {
		try {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId = (int) ss.getAttribute("branchId");
			if (coObj6.getUserType() != null && !coObj6.getUserType().isEmpty() && !coObj6.getUserType().equals("")) {
				boolean updateGuarantor = obj.updateGuarantor(coObj6.id, coObj6.office_application_no, coObj6.office_date, coObj6.shareNo,
						coObj6.first_applicantName, coObj6.dob, coObj6.father_husband_name, coObj6.guardian_name, coObj6.guardian_relation,
						coObj6.status, coObj6.PAN, coObj6.bank_accountNo, coObj6.bank_name, coObj6.branch, coObj6.address, coObj6.mobile,
						coObj6.nominee_name, coObj6.nominee_relation, coObj6.nominee_dob, coObj6.nominee_address, coObj6.applicant_photoPath,
						0.0, 0.0, 0.0, coObj6.category, coObj6.perAddress, coObj6.signPath, coObj6.formPath, coObj6.votrId, coObj6.uniqueId,
						coObj6.rationNo, coObj6.dlNo, coObj6.electBill, coObj6.resCert, coObj6.appCheque, coObj6.gCheque, coObj6.tBill,
						coObj6.doc1Path, coObj6.doc2Path, coObj6.doc3Path, coObj6.doc4Path, coObj6.doc5Path, coObj6.doc6Path, coObj6.doc7Path,
						coObj6.doc8Path, coObj6.gender, coObj6.maritalStatus, coObj6.keyPersonName, coObj6.keyPersonRelation,
						coObj6.telephoneIndicator, 0, coObj6.religion, coObj6.stateCode, coObj6.pinCode, coObj6.email, coObj6.qualification,
						coObj6.occupation, coObj6.bankIfsc, coObj6.referenceBy, coObj6.remark, coObj6.title, coObj6.monthlyIncome,
						coObj6.relation, con);
				if (updateGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Nominee 1 Updated Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			} else {
				// On this insert path, the nominee's chequeNo copied from the bank query is passed
				// along. The update branch above does not pass chequeNo.
				boolean addGuarantor = obj.addGuarantor(branchId, coObj6.office_application_no, coObj6.office_date, coObj6.shareNo,
						coObj6.first_applicantName, coObj6.dob, coObj6.father_husband_name, coObj6.guardian_name, coObj6.guardian_relation,
						coObj6.status, coObj6.PAN, coObj6.bank_accountNo, coObj6.bank_name, coObj6.branch, coObj6.address, coObj6.mobile,
						coObj6.nominee_name, coObj6.nominee_relation, coObj6.nominee_dob, coObj6.nominee_address, coObj6.applicant_photoPath,
						0.0, 0.0, 0.0, coObj6.perAddress, coObj6.signPath, coObj6.formPath, coObj6.category, coObj6.crNo, coObj6.votrId,
						coObj6.uniqueId, coObj6.rationNo, coObj6.dlNo, coObj6.electBill, coObj6.resCert, coObj6.appCheque, coObj6.gCheque,
						coObj6.submittedBankName, coObj6.tBill, coObj6.paymentMode, coObj6.bankNameCheque, coObj6.chequeNo, coObj6.doc1Path,
						coObj6.doc2Path, coObj6.doc3Path, coObj6.doc4Path, coObj6.doc5Path, 0, coObj6.doc6Path, coObj6.doc7Path,
						coObj6.doc8Path, coObj6.cityName, coObj6.relation, coObj6.gender, coObj6.maritalStatus, coObj6.keyPersonName,
						coObj6.keyPersonRelation, coObj6.telephoneIndicator, 0, coObj6.religion, coObj6.stateCode, coObj6.pinCode,
						coObj6.dsaCode, coObj6.email, coObj6.qualification, coObj6.occupation, coObj6.bankIfsc, coObj6.referenceBy,
						coObj6.remark, coObj6.title, coObj6.monthlyIncome, "nominee1", loanNo, con);

				if (addGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Nominee 1 Added Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
		}
	}

	/**
	 * Same flow as addOtherDetails1, applied to slot 7. It updates by id when the user type is set
	 * and otherwise inserts as "nominee2". nomGuaBankDetail never touches this slot.
	 */
	public void addOtherDetails7(CoapplicantInfo coObj7, Connection con) {
		try {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId = (int) ss.getAttribute("branchId");
			if (coObj7.getUserType() != null && !coObj7.getUserType().isEmpty() && !coObj7.getUserType().equals("")) {
				boolean updateGuarantor = obj.updateGuarantor(coObj7.id, coObj7.office_application_no, coObj7.office_date, coObj7.shareNo,
						coObj7.first_applicantName, coObj7.dob, coObj7.father_husband_name, coObj7.guardian_name, coObj7.guardian_relation,
						coObj7.status, coObj7.PAN, coObj7.bank_accountNo, coObj7.bank_name, coObj7.branch, coObj7.address, coObj7.mobile,
						coObj7.nominee_name, coObj7.nominee_relation, coObj7.nominee_dob, coObj7.nominee_address, coObj7.applicant_photoPath,
						0.0, 0.0, 0.0, coObj7.category, coObj7.perAddress, coObj7.signPath, coObj7.formPath, coObj7.votrId, coObj7.uniqueId,
						coObj7.rationNo, coObj7.dlNo, coObj7.electBill, coObj7.resCert, coObj7.appCheque, coObj7.gCheque, coObj7.tBill,
						coObj7.doc1Path, coObj7.doc2Path, coObj7.doc3Path, coObj7.doc4Path, coObj7.doc5Path, coObj7.doc6Path, coObj7.doc7Path,
						coObj7.doc8Path, coObj7.gender, coObj7.maritalStatus, coObj7.keyPersonName, coObj7.keyPersonRelation,
						coObj7.telephoneIndicator, 0, coObj7.religion, coObj7.stateCode, coObj7.pinCode, coObj7.email, coObj7.qualification,
						coObj7.occupation, coObj7.bankIfsc, coObj7.referenceBy, coObj7.remark, coObj7.title, coObj7.monthlyIncome,
						coObj7.relation, con);
				if (updateGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Nominee 2 Updated Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			} else {
				boolean addGuarantor = obj.addGuarantor(branchId, coObj7.office_application_no, coObj7.office_date, coObj7.shareNo,
						coObj7.first_applicantName, coObj7.dob, coObj7.father_husband_name, coObj7.guardian_name, coObj7.guardian_relation,
						coObj7.status, coObj7.PAN, coObj7.bank_accountNo, coObj7.bank_name, coObj7.branch, coObj7.address, coObj7.mobile,
						coObj7.nominee_name, coObj7.nominee_relation, coObj7.nominee_dob, coObj7.nominee_address, coObj7.applicant_photoPath,
						0.0, 0.0, 0.0, coObj7.perAddress, coObj7.signPath, coObj7.formPath, coObj7.category, coObj7.crNo, coObj7.votrId,
						coObj7.uniqueId, coObj7.rationNo, coObj7.dlNo, coObj7.electBill, coObj7.resCert, coObj7.appCheque, coObj7.gCheque,
						coObj7.submittedBankName, coObj7.tBill, coObj7.paymentMode, coObj7.bankNameCheque, coObj7.chequeNo, coObj7.doc1Path,
						coObj7.doc2Path, coObj7.doc3Path, coObj7.doc4Path, coObj7.doc5Path, 0, coObj7.doc6Path, coObj7.doc7Path,
						coObj7.doc8Path, coObj7.cityName, coObj7.relation, coObj7.gender, coObj7.maritalStatus, coObj7.keyPersonName,
						coObj7.keyPersonRelation, coObj7.telephoneIndicator, 0, coObj7.religion, coObj7.stateCode, coObj7.pinCode,
						coObj7.dsaCode, coObj7.email, coObj7.qualification, coObj7.occupation, coObj7.bankIfsc, coObj7.referenceBy,
						coObj7.remark, coObj7.title, coObj7.monthlyIncome, "nominee2", loanNo, con);

				if (addGuarantor) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Nominee 2 Added Successfully"));
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured Try Again.."));
		}
	}

	/**
	 * PrimeFaces wizard listener; it returns the id of the step to show next. When skip is set, it
	 * jumps to the step with id "confirm" and clears skip so the jump happens once. Otherwise it
	 * returns the step the user asked for, so normal next and back moves pass through unchanged.
	 */
	public String onFlowProcess(FlowEvent event) {
		if (skip) {
			skip = false;
			return "confirm";
		} else {
			return event.getNewStep();
		}
	}

	/* getters and setters */
	public List<String> getNameList() {
		return nameList;
	}

	public void setNameList(List<String> nameList) {
		this.nameList = nameList;
	}

	/**
	 * Null until searchDetail has run in this view.
	 */
	public UserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}

	public LoanInfo getLoan_info() {
		return loan_info;
	}

	public void setLoan_info(LoanInfo loan_info) {
		this.loan_info = loan_info;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public String getLoanNo() {
		return loanNo;
	}

	/**
	 * The page writes the submitted loan number here. searchDetail later cuts it at the first '/',
	 * and addDetails clears it after saving.
	 */
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public List<CoapplicantInfo> getOtherList() {
		return otherList;
	}

	public void setOtherList(List<CoapplicantInfo> otherList) {
		this.otherList = otherList;
	}

	public boolean isSkip() {
		return skip;
	}

	public void setSkip(boolean skip) {
		this.skip = skip;
	}

	/**
	 * Filled as a side effect of completeLoanNo, so the list is empty or null until an
	 * autocomplete call has run.
	 */
	public ArrayList<SelectItem> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(ArrayList<SelectItem> categoryList) {
		this.categoryList = categoryList;
	}

	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}

	public ArrayList<SelectItem> getMaritalStatusList() {
		return maritalStatusList;
	}

	public void setMaritalStatusList(ArrayList<SelectItem> maritalStatusList) {
		this.maritalStatusList = maritalStatusList;
	}

	public ArrayList<SelectItem> getRelationList() {
		return relationList;
	}

	public void setRelationList(ArrayList<SelectItem> relationList) {
		this.relationList = relationList;
	}

	public ArrayList<SelectItem> getTelephoneIndicatorList() {
		return telephoneIndicatorList;
	}

	public void setTelephoneIndicatorList(ArrayList<SelectItem> telephoneIndicatorList) {
		this.telephoneIndicatorList = telephoneIndicatorList;
	}

	public ArrayList<SelectItem> getReligionList() {
		return religionList;
	}

	public void setReligionList(ArrayList<SelectItem> religionList) {
		this.religionList = religionList;
	}

	public ArrayList<SelectItem> getStateCodeList() {
		return stateCodeList;
	}

	public void setStateCodeList(ArrayList<SelectItem> stateCodeList) {
		this.stateCodeList = stateCodeList;
	}

	/**
	 * The seven slot accessors let the page bind its form fields directly to the objects that
	 * addDetails saves. Replacing a slot through its setter changes which object gets saved, and
	 * the new object's user type decides between update and insert.
	 */
	public CoapplicantInfo getCoObj1() {
		return coObj1;
	}

	public void setCoObj1(CoapplicantInfo coObj1) {
		this.coObj1 = coObj1;
	}

	public CoapplicantInfo getCoObj2() {
		return coObj2;
	}

	public void setCoObj2(CoapplicantInfo coObj2) {
		this.coObj2 = coObj2;
	}

	public CoapplicantInfo getCoObj3() {
		return coObj3;
	}

	public void setCoObj3(CoapplicantInfo coObj3) {
		this.coObj3 = coObj3;
	}

	public CoapplicantInfo getCoObj4() {
		return coObj4;
	}

	public void setCoObj4(CoapplicantInfo coObj4) {
		this.coObj4 = coObj4;
	}

	public CoapplicantInfo getCoObj5() {
		return coObj5;
	}

	public void setCoObj5(CoapplicantInfo coObj5) {
		this.coObj5 = coObj5;
	}

	public CoapplicantInfo getCoObj6() {
		return coObj6;
	}

	public void setCoObj6(CoapplicantInfo coObj6) {
		this.coObj6 = coObj6;
	}

	public CoapplicantInfo getCoObj7() {
		return coObj7;
	}

	public void setCoObj7(CoapplicantInfo coObj7) {
		this.coObj7 = coObj7;
	}

}
