/*
 * Backs a JSF center-wise collection report. The constructor sets the range to the first of the
 * month through now and loads the branches allowed for the session's branch user. It also computes
 * disAll from the user type and company name. After a branch is chosen, fetchCenterList loads its
 * centers. searchData then sums loan, RD and total amounts over the rows for branchId, centerId
 * and the range. loadDetail(info) does the same for one center's detail rows, also summing
 * penalties.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.UserInfo;

@ManagedBean(name = "centerWiseCollectionReport")
@ViewScoped
public class CenterWiseCollectionReportBean implements Serializable{
	
	Date searchDate = new Date(),endDate = new Date();
	ArrayList<UserInfo> list;
	UserInfo listr1;
	/**
	 * Totals for the summary list, recomputed from zero by each searchData call.
	 */
	double grandTotal,loanTotal,rdTotal;
	DataBaseReportMethods dbmr = new DataBaseReportMethods();
	DataBaseMethods dbm = new DataBaseMethods();
	DataBaseMethodsHemant dbh = new DataBaseMethodsHemant();
	List<SelectItem> branchList,centerList;
	/**
	 * Set from the view, not the session, so the branch and center are whatever the user chose.
	 * centerId stays 0 until one is selected and is passed to the query as is.
	 */
	int branchId,centerId;
	String userType,shareholderNo;
	boolean disAll;

	/**
	 * Starts as an empty list so the detail table has something to render before loadDetail is
	 * first called.
	 */
	private ArrayList<UserInfo> detailList = new ArrayList<>();
	private double detailLoanTotal, detailRdTotal, detailPenaltyTotal, detailGrandTotal;

	/**
	 * Needs an existing session whose branchUserId, companyName and type attributes are Strings. A
	 * missing session throws NullPointerException, and a non-String value fails the cast.
	 */
	public CenterWiseCollectionReportBean() {
		searchDate.setDate(1);
		Connection conn=DataBaseConnection.JAVAConnection();
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		String branchUserId = (String) ss.getAttribute("branchUserId");
		// Only this call uses the connection, which is closed right after disAll is computed.
		branchList = dbm.branchList(branchUserId, conn);
		String cc = (String) ss.getAttribute("companyName");
		userType = (String) ss.getAttribute("type");
		disAll = dbh.disAllByCompanyNameUserType(userType, cc);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the branchId bound from the view, so the branch must be selected before this is called.
	 */
	public void fetchCenterList() {
		centerList = new ArrayList<>();
		centerList = dbh.centerListByBranchId(branchId);
	}

	/**
	 * grandTotal adds each row's getTotalAmount rather than loan plus RD. Rows with loan 1000 and
	 * 500, RD 200 and 0, and totals 1200 and 500 give loanTotal 1500, rdTotal 200 and grandTotal
	 * 1700.
	 */
	public void searchData() {
		grandTotal = 0;
		rdTotal = 0;
		loanTotal = 0;
		list = dbh.centerWiseCollectionList(branchId, searchDate, endDate,centerId);
		// An empty result leaves all three totals at zero.
		if(list.size()>0){
			for (UserInfo uu : list) {
				loanTotal += uu.getLoanAmount();
				rdTotal += uu.getRdAmount();
				// Prints the running RD total to standard output once per row.
				System.out.println("rd ka total KYA TOTAL AAYEGA::"+rdTotal);
				grandTotal += uu.getTotalAmount();
			}
		}
	}

	/**
	 * Takes the clicked summary row and reads only its centerId; the branch and range come from
	 * the bean. Resetting the four totals first keeps repeated clicks from adding onto the
	 * previous center's figures.
	 */
	public void loadDetail(UserInfo info) {
		detailLoanTotal = 0.0;
		detailRdTotal = 0.0;
		detailPenaltyTotal = 0.0;
		detailGrandTotal = 0.0;

		detailList = dbh.centerWiseCollectionDetail(branchId, searchDate, endDate, info.getCenterId());

		for (UserInfo uu : detailList) {
			detailLoanTotal += uu.getLoanAmount();
			detailRdTotal += uu.getRdAmount();
			// Penalty is summed only in the detail view; the summary totals have no penalty
			// figure.
			detailPenaltyTotal += uu.getPenalty();
			detailGrandTotal += uu.getTotalAmount();
		}

		System.out.println("CENTER ID = " + info.getCenterId());
	}

	public Date getSearchDate() {
		return searchDate;
	}

	public void setSearchDate(Date searchDate) {
		this.searchDate = searchDate;
	}

	public double getGrandTotal() {
		return grandTotal;
	}

	public void setGrandTotal(double grandTotal) {
		this.grandTotal = grandTotal;
	}

	public double getLoanTotal() {
		return loanTotal;
	}

	public void setLoanTotal(double loanTotal) {
		this.loanTotal = loanTotal;
	}

	public double getRdTotal() {
		return rdTotal;
	}

	public void setRdTotal(double rdTotal) {
		this.rdTotal = rdTotal;
	}

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	public List<SelectItem> getBranchList() {
		return branchList;
	}

	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public boolean isDisAll() {
		return disAll;
	}

	public void setDisAll(boolean disAll) {
		this.disAll = disAll;
	}

	public List<SelectItem> getCenterList() {
		return centerList;
	}

	public void setCenterList(List<SelectItem> centerList) {
		this.centerList = centerList;
	}

	public int getCenterId() {
		return centerId;
	}

	public void setCenterId(int centerId) {
		this.centerId = centerId;
	}

	public UserInfo getListr1() {
		return listr1;
	}

	public void setListr1(UserInfo listr1) {
		this.listr1 = listr1;
	}

	public DataBaseReportMethods getDbmr() {
		return dbmr;
	}

	public void setDbmr(DataBaseReportMethods dbmr) {
		this.dbmr = dbmr;
	}

	public DataBaseMethods getDbm() {
		return dbm;
	}

	public void setDbm(DataBaseMethods dbm) {
		this.dbm = dbm;
	}

	public DataBaseMethodsHemant getDbh() {
		return dbh;
	}

	public void setDbh(DataBaseMethodsHemant dbh) {
		this.dbh = dbh;
	}

	public String getShareholderNo() {
		return shareholderNo;
	}

	public void setShareholderNo(String shareholderNo) {
		this.shareholderNo = shareholderNo;
	}

	public ArrayList<UserInfo> getDetailList() {
		return detailList;
	}

	public void setDetailList(ArrayList<UserInfo> detailList) {
		this.detailList = detailList;
	}

	public double getDetailLoanTotal() {
		return detailLoanTotal;
	}

	public void setDetailLoanTotal(double detailLoanTotal) {
		this.detailLoanTotal = detailLoanTotal;
	}

	public double getDetailRdTotal() {
		return detailRdTotal;
	}

	public void setDetailRdTotal(double detailRdTotal) {
		this.detailRdTotal = detailRdTotal;
	}

	public double getDetailPenaltyTotal() {
		return detailPenaltyTotal;
	}

	public void setDetailPenaltyTotal(double detailPenaltyTotal) {
		this.detailPenaltyTotal = detailPenaltyTotal;
	}

	public double getDetailGrandTotal() {
		return detailGrandTotal;
	}

	public void setDetailGrandTotal(double detailGrandTotal) {
		this.detailGrandTotal = detailGrandTotal;
	}

}
