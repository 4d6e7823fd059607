/*
 * Builds the figures for a center's disbursement letter from data that earlier pages put in the
 * HTTP session: the group's loan rows under "printGrpList", the branch id and the center code. The
 * constructor looks up the center, then walks the rows once over a single database connection. For
 * each row it sets the serial number, saving total, row total and photo, and it takes the header
 * fields from the first row. It adds up four running totals as it goes. The getters and setters
 * only expose those fields to the page.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.CenterInfo;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

/**
 * No scope annotation is given, so JSF's default request scope applies and the constructor reruns,
 * rereading the session, each time a request resolves this bean.
 */
@ManagedBean(name="printCenterDisbursementLetter")
public class PrintCenterDisbursementLetterBean implements Serializable{

	/**
	 * This is the list object bound in the session, so the setters called on its elements in the
	 * constructor change the LoanInfo objects held in the session.
	 */
	ArrayList<LoanInfo> grpList;
	/**
	 * freq, firstEmiDateStr, dayOfWeek and strDisburseDate come from the first row only; with an
	 * empty list they stay null.
	 */
	String center,freq,firstEmiDateStr,dayOfWeek,strDisburseDate;
	CenterInfo selectedCenter;
	DataBaseMethods dbm = new DataBaseMethods();
	/**
	 * Letter totals, built up row by row in the constructor.
	 */
	double totalLoanAmount,totalLoanEmiAmount,totalRdAmount,totalAmount;
	
	public PrintCenterDisbursementLetterBean() {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		grpList = (ArrayList<LoanInfo>)ss.getAttribute("printGrpList");
		// The attribute must be present and an Integer, because it is unboxed into an int.
		int branchId = (Integer)ss.getAttribute("branchId");
		center = (String)ss.getAttribute("printCenter");
		SimpleDateFormat sf = new SimpleDateFormat("dd/MMM/yyyy");
		// The center lookup takes no connection, so it runs before the shared connection is
		// opened.
		selectedCenter = dbm.selectedCenterInfo(center);
		// Try-with-resources closes the connection once the loop ends. The photo and
		// disbursement-date lookups reuse it, but the saving-total lookup is called without it.
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
		
		totalAmount=0;totalRdAmount=0;totalLoanEmiAmount=0;totalLoanAmount=0;
		
		// The loop counts from 1 so that i doubles as the serial number, and row i-1 is the
		// element. For example, three rows get sno 1, 2 and 3.
		for (int i = 1; i<=grpList.size(); i++) {
			grpList.get(i-1).setSno(i);
			grpList.get(i-1).setSavingTotal(dbm.RdAmountByshareHolderNo(branchId, grpList.get(i-1).getShareHolderNo()));
			// This must follow setSavingTotal because it reads that value back: an installment of
			// 500 plus savings of 200 gives a row total of 700.
			grpList.get(i-1).setTotalAmount(grpList.get(i-1).getInstallAmount()+grpList.get(i-1).getSavingTotal());
			grpList.get(i-1).setPhoto(dbm.applicantPhotoByShareHolderNo(grpList.get(i-1).getShareHolderNo(), conn));
			
			// Header values are read only from the first row; the later rows' frequency and dates
			// are not consulted.
			if (i==1) {
				freq = grpList.get(i-1).getFreqLable();
				firstEmiDateStr = grpList.get(i-1).getStrEmiDueDate();
				// "EE" formats the first row's EMI date as an abbreviated weekday name in the
				// default locale.
				dayOfWeek = new SimpleDateFormat("EE").format(grpList.get(i-1).getEmiDate());
				strDisburseDate = sf.format(dbm.loanDisburseDateByLoanNo(grpList.get(i-1).getSubLoanNo(), conn));
			}
			
			// Unlike the other three sums, the loan total adds getLoanAmtInt, which the loop does
			// not set. The other three add the values set just above.
			totalLoanAmount+=grpList.get(i-1).getLoanAmtInt();
			totalLoanEmiAmount+=grpList.get(i-1).getInstallAmount();
			totalRdAmount+=grpList.get(i-1).getSavingTotal();
			totalAmount+=grpList.get(i-1).getTotalAmount();
		}
		} catch (SQLException e) {
			// An SQLException is only printed, so the bean is still built, with totals and rows
			// filled as far as the loop got.
			e.printStackTrace();
		}
	}
	
	public ArrayList<LoanInfo> getGrpList() {
		return grpList;
	}

	public void setGrpList(ArrayList<LoanInfo> grpList) {
		this.grpList = grpList;
	}

	public String getCenter() {
		return center;
	}

	public void setCenter(String center) {
		this.center = center;
	}

	public CenterInfo getSelectedCenter() {
		return selectedCenter;
	}

	public void setSelectedCenter(CenterInfo selectedCenter) {
		this.selectedCenter = selectedCenter;
	}

	public String getFreq() {
		return freq;
	}

	public void setFreq(String freq) {
		this.freq = freq;
	}

	public String getFirstEmiDateStr() {
		return firstEmiDateStr;
	}

	public void setFirstEmiDateStr(String firstEmiDateStr) {
		this.firstEmiDateStr = firstEmiDateStr;
	}
		
	public double getTotalLoanAmount() {
		return totalLoanAmount;
	}

	public void setTotalLoanAmount(double totalLoanAmount) {
		this.totalLoanAmount = totalLoanAmount;
	}

	public double getTotalLoanEmiAmount() {
		return totalLoanEmiAmount;
	}

	public void setTotalLoanEmiAmount(double totalLoanEmiAmount) {
		this.totalLoanEmiAmount = totalLoanEmiAmount;
	}

	public double getTotalRdAmount() {
		return totalRdAmount;
	}

	public void setTotalRdAmount(double totalRdAmount) {
		this.totalRdAmount = totalRdAmount;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public String getStrDisburseDate() {
		return strDisburseDate;
	}

	public void setStrDisburseDate(String strDisburseDate) {
		this.strDisburseDate = strDisburseDate;
	}
	
}
