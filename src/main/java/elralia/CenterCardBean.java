/*
 * Builds a card view for a loan account, an RD or DD account, or a combined center card holding
 * both. checkCardType runs when the card type changes. It clears earlier results, blanks the typed
 * numbers and picks loanType, searchType and the visibility flags. The autocomplete methods then
 * suggest account numbers using those types. centerCardDetail loads user, loan, EMI, RD
 * installment, center and photo data over one connection and merges RD amounts into EMI rows by
 * date. It then adds any extra amount and chooses which table and buttons the page shows.
 * cardType, loanNo and user_no must be non-null before centerCardDetail, and checkCardType sets
 * the last two.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.CenterInfo;
import main_package.DataBaseAutoCompAndDuplicate;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.HeaderBean;
import main_package.InstallmentInfo;
import main_package.LoanInfo;
import main_package.UserInfo;

@ManagedBean(name="centerCard")
@ViewScoped
public class CenterCardBean implements Serializable{

	
	/**
	 * loanNo and user_no hold the typed or picked suggestion; centerCardDetail cuts each at its
	 * first "/" before any lookup.
	 */
	String loanNo,user_no,loanType,searchType,cardType,applicantPhoto,qrPhoto,disburseDateStr;
	List<String> nameList,rdNameList;
	/**
	 * blankList always holds 24 rows numbered 1 to 24 after centerCardDetail, independent of the
	 * account loaded.
	 */
	ArrayList<LoanInfo> loanEMIList,blankList;
	UserInfo user_info,rdInfo;
	LoanInfo loan_info;
	DataBaseMethods obj = new DataBaseMethods();
	DecimalFormat dc = new DecimalFormat("##.##");
	boolean showTable,showTableRd,showTableLoan;
	ArrayList<InstallmentInfo> list;
	/**
	 * showLoan and showRd choose which number inputs appear; showTableLoan and showTableRd choose
	 * which result table appears.
	 */
	boolean showLoan,showRd,showFiled,showColumn,showGoldenRdBtn,showSecondCompany;
	CenterInfo selectedCenter;
	double preEmiCharge;
	
	
	/**
	 * Values are matched in order, so any type containing "loan" takes the first branch.
	 * "centergl" and "centerpl" contain no "loan" and reach the combined branches. A combined type
	 * sets loanType to a loan kind and searchType to "RD", so both inputs appear. An unmatched
	 * type changes no flags. showColumn follows loanType, which the RD/DD branch leaves at its
	 * earlier value.
	 */
	public void checkCardType() {
		
		// Results of an earlier card are dropped here so a type change never shows stale rows.
		showTable = false;
		list = new ArrayList<>();
		loanEMIList = new ArrayList<>();
		user_info = new UserInfo();
		loan_info = new LoanInfo();
		showFiled = true;
		loanNo = "";
		user_no = "";
		// cardType must be set before this runs, since contains is called on it directly.
		if(cardType.contains("loan")) {
			showLoan = true;
			showRd = false;
			loanType = cardType;
		} else if(cardType.equalsIgnoreCase("RD") || cardType.equalsIgnoreCase("DD")) {
			showLoan = false;
			showRd = true;
			searchType = cardType;
		} else if(cardType.equalsIgnoreCase("centergl")) {
			showLoan = true;
			showRd = true;
			loanType = "grouploan";
			searchType = "RD";
		} else if(cardType.equalsIgnoreCase("centerpl")) {
			showLoan = true;
			showRd = true;
			loanType = "personalloan";
			searchType = "RD";
		}
		
		if(loanType != null && loanType.contains("loan")) {
			showColumn = true;
		} else {
			showColumn = false;
		}
		
	}
	
	
	public void centerCardDetail() {
		
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		
		blankList = new ArrayList<>();
		// Fixed 24 placeholder rows with serial numbers 1 to 24, built fresh on every call.
		for(int i = 1; i <= 24; i++) {
			LoanInfo ll = new LoanInfo();
			ll.setSno(i);
			blankList.add(ll);
		}
		
		Connection conn = DataBaseConnection.JAVAConnection();
		qrPhoto = obj.qrCodeScanImage(branchId);
		
		showTable = true;
		
		// keep only the number part before the "/" of the selected suggestion
		if(loanNo.contains("/")) {
			loanNo = loanNo.substring(0, loanNo.indexOf("/"));
		}
		
		// With loanType null, user_info, loan_info and loanEMIList keep the empty objects set by
		// checkCardType.
		if(loanType != null) {
			user_info = obj.userInfoByLoanNoLoanType(loanNo, loanType, conn);
			loan_info = obj.loanInfoByLoanNoLoanType(loanNo, loanType, conn);
			loanEMIList = obj.loanInstallment(loanType, loanNo, conn);
		}
		
		selectedCenter = obj.selectedCenterInfo(loan_info.getCenter());
		
		// For example "456/Name" becomes "456"; a value without "/" is used as is.
		if(user_no.contains("/")) {
			user_no = user_no.substring(0, user_no.indexOf("/"));
		}
		
		rdInfo = obj.userInfoDuringTransaction(user_no);
		list = obj.showInstallment(user_no, conn);
		
		// The same membership test as checkCardType decides the table: loan and combined types
		// show the loan table, and RD or DD shows the RD table.
		if(cardType.equalsIgnoreCase("centergl") || cardType.contains("centerpl") || cardType.contains("loan")) {
			
			showTableLoan = true;
			showTableRd = false;
			
			// add the RD installment falling on the same date to each EMI total
			for(int i = 0 ; i < loanEMIList.size() ; i++) {
				// The total starts at the EMI amount so rows with no matching RD date still get a
				// total.
				loanEMIList.get(i).setTotalAmount(loanEMIList.get(i).getInstallAmount());
				if(list.size()>0) {
					for(int j = 0; j < list.size() ; j++) {
						// Dates are compared with equals, so they match only when both sides hold
						// equal values in the same form. If several RD rows share a date, the last
						// one sets amount, because the total is rebuilt from installAmount each
						// time. For example, EMI 500 and RD 100 on the same date give amount 100
						// and total 600.
						if(loanEMIList.get(i).getStrInstlmntDate().equals(list.get(j).getIns_date())) {
							loanEMIList.get(i).setAmount(list.get(j).getInstallment_amount());
							loanEMIList.get(i).setTotalAmount(loanEMIList.get(i).getInstallAmount()+loanEMIList.get(i).getAmount());
						}
					}
				} else {
					loanEMIList.get(i).setTotalAmount(loanEMIList.get(i).getInstallAmount());
				}
			}
			
			// This runs after the RD merge and raises each installment and its total by the extra
			// amount. For example, an installment of 500 with extra 50 and RD 100 gives installment
			// 550 and total 650.
			if(loan_info != null && loan_info.getExtraAmt() > 0) {
				for(int i = 0; i < loanEMIList.size() ; i++) {
					loanEMIList.get(i).setInstallAmount(loanEMIList.get(i).getInstallAmount() + loan_info.getExtraAmt());
					loanEMIList.get(i).setTotalAmount(loanEMIList.get(i).getTotalAmount() + loan_info.getExtraAmt());
				}
			}
			
			
			Date disburseDate = obj.loanDisburseDateByLoanNo(loanNo, conn);
			// When no date is found, disburseDateStr keeps whatever value an earlier search left.
			if(disburseDate != null) {
				disburseDateStr = new SimpleDateFormat("dd/MM/yyyy").format(disburseDate);
			}
			
			
		} else {
			
			showTableLoan = false;
			showTableRd = true;
			
		}
		
		HeaderBean hh = new HeaderBean();
		showGoldenRdBtn = false;
		
		// showSecondCompany depends only on the header name matching one fixed company name
		// ignoring case. The golden RD button also needs the RD table, so it stays off for loan
		// and combined cards.
		if(hh.getName().equalsIgnoreCase("EXAMPLE LENDING SOCIETY")) {
			showSecondCompany = true;
			if(showTableRd)
			showGoldenRdBtn = true;
		} else {
			showSecondCompany = false;
		}
		
		if(user_info != null) {
			// For cards loaded without a loan type, this uses the empty UserInfo from
			// checkCardType.
			applicantPhoto = obj.applicantPhotoByShareHolderNo(user_info.getShareHolderNo(), conn);
		}
		
		// Runs for every card type, including RD and DD, where loanType may be null and loanNo
		// empty.
		preEmiCharge = obj.preEmiChargeCalculationMethod(loanNo, loanType, conn);
		
		try {
			// conn has served every lookup that takes it by this point, so new connection-based
			// calls belong above this close.
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	public List<String> completeLoanNo(String name) {
		
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
	
		// Without a loan type, a message is queued and the method returns whatever nameList held
		// from an earlier call, possibly null.
		if(loanType != null) {
			nameList = new DataBaseAutoCompAndDuplicate().showLoanNoByLoanTypeForApp(branchId,name,loanType,obj.userId());
			
		} else {
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Select Loan Type First"));
		}
		
		return nameList;
	}
	
	
	public List<String> completeUserNo(String name) {
		
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		
		// Suggestions depend on searchType, which only checkCardType sets, so RD and DD lookups
		// need a card type chosen first.
		rdNameList = new DataBaseAutoCompAndDuplicate().userAccoutnNoFrequencyWise(branchId,name,searchType,"");
			
		return rdNameList;
	}


	public String getLoanNo() {
		return loanNo;
	}


	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}


	public String getLoanType() {
		return loanType;
	}


	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}


	public List<String> getNameList() {
		return nameList;
	}


	public void setNameList(List<String> nameList) {
		this.nameList = nameList;
	}


	public ArrayList<LoanInfo> getLoanEMIList() {
		return loanEMIList;
	}


	public void setLoanEMIList(ArrayList<LoanInfo> loanEMIList) {
		this.loanEMIList = loanEMIList;
	}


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


	public boolean isShowTable() {
		return showTable;
	}


	public void setShowTable(boolean showTable) {
		this.showTable = showTable;
	}


	public String getSearchType() {
		return searchType;
	}


	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}


	public List<String> getRdNameList() {
		return rdNameList;
	}


	public void setRdNameList(List<String> rdNameList) {
		this.rdNameList = rdNameList;
	}


	public String getUser_no() {
		return user_no;
	}


	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}


	public String getCardType() {
		return cardType;
	}


	public void setCardType(String cardType) {
		this.cardType = cardType;
	}


	public boolean isShowLoan() {
		return showLoan;
	}


	public void setShowLoan(boolean showLoan) {
		this.showLoan = showLoan;
	}


	public boolean isShowRd() {
		return showRd;
	}


	public void setShowRd(boolean showRd) {
		this.showRd = showRd;
	}


	public boolean isShowFiled() {
		return showFiled;
	}


	public void setShowFiled(boolean showFiled) {
		this.showFiled = showFiled;
	}


	public ArrayList<InstallmentInfo> getList() {
		return list;
	}


	public void setList(ArrayList<InstallmentInfo> list) {
		this.list = list;
	}


	public boolean isShowTableRd() {
		return showTableRd;
	}


	public void setShowTableRd(boolean showTableRd) {
		this.showTableRd = showTableRd;
	}


	public boolean isShowTableLoan() {
		return showTableLoan;
	}


	public void setShowTableLoan(boolean showTableLoan) {
		this.showTableLoan = showTableLoan;
	}


	public UserInfo getRdInfo() {
		return rdInfo;
	}


	public void setRdInfo(UserInfo rdInfo) {
		this.rdInfo = rdInfo;
	}


	public boolean isShowColumn() {
		return showColumn;
	}


	public void setShowColumn(boolean showColumn) {
		this.showColumn = showColumn;
	}


	public String getApplicantPhoto() {
		return applicantPhoto;
	}


	public void setApplicantPhoto(String applicantPhoto) {
		this.applicantPhoto = applicantPhoto;
	}


	public String getQrPhoto() {
		return qrPhoto;
	}


	public void setQrPhoto(String qrPhoto) {
		this.qrPhoto = qrPhoto;
	}


	public ArrayList<LoanInfo> getBlankList() {
		return blankList;
	}


	public void setBlankList(ArrayList<LoanInfo> blankList) {
		this.blankList = blankList;
	}


	public boolean isShowGoldenRdBtn() {
		return showGoldenRdBtn;
	}


	public void setShowGoldenRdBtn(boolean showGoldenRdBtn) {
		this.showGoldenRdBtn = showGoldenRdBtn;
	}


	public boolean isShowSecondCompany() {
		return showSecondCompany;
	}


	public void setShowSecondCompany(boolean showSecondCompany) {
		this.showSecondCompany = showSecondCompany;
	}


	public CenterInfo getSelectedCenter() {
		return selectedCenter;
	}


	public void setSelectedCenter(CenterInfo selectedCenter) {
		this.selectedCenter = selectedCenter;
	}


	public String getDisburseDateStr() {
		return disburseDateStr;
	}


	public void setDisburseDateStr(String disburseDateStr) {
		this.disburseDateStr = disburseDateStr;
	}


	public double getPreEmiCharge() {
		return preEmiCharge;
	}


	public void setPreEmiCharge(double preEmiCharge) {
		this.preEmiCharge = preEmiCharge;
	}
	
	
}
