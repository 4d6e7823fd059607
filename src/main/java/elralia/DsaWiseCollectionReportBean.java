/*
 * Backs the DSA-wise collection report page. The constructor reads the user's id, company and type
 * from the session and loads the branch choices and the disAll flag. searchReport loads per-DSA
 * collection rows for the chosen branch and date range and rounds the per-scheme totals. It also
 * loads the released loans and their total. After a row is selected, ddDetail loads one scheme's
 * entries and viewDSAWiseDetail merges all schemes. The print methods copy the current list, total
 * and DSA label into session attributes and open a print page with a PrimeFaces script, so every
 * detail or print action depends on an earlier search and selection.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.LoanInfo;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "dsaWiseCollectionReport")
@ViewScoped
public class DsaWiseCollectionReportBean implements Serializable {
	int totalEntries;
	/**
	 * The row chosen on the page. Its DSA code and name drive every detail and print method, and
	 * each of them dereferences it, so a row must be selected first.
	 */
	UserInfo selected;
	ArrayList<LoanInfo> debitLoanList;
	/**
	 * Both dates default to the moment the bean is created; searchReport accepts equal dates as a
	 * valid range.
	 */
	Date startDate = new Date();
	Date endDate = new Date();
	ArrayList<UserInfo> list;
	ArrayList<UserInfo> ddlistDetail;
	ArrayList<UserInfo> dsaAllList;
	ArrayList<UserInfo> allVal;
        ArrayList<UserInfo> loanDetail;
	boolean show;
	double allDdTotal;
	double allRdTotal;
	double allFdTotal;
	double allPlTotal;
	double allSlTotal;
	double allGlTotal;
	double allPenaltyTotal;
	double allSavingTotal;
	double totalAmount;
	double totalDebitLoanAmount;
	/**
	 * "##.##" keeps at most two decimals, drops trailing zeros and has no grouping. Formatting and
	 * then parsing back rounds a total, e.g. 1234.567 becomes "1234.57" and then 1234.57.
	 */
	DecimalFormat dc = new DecimalFormat("##.##");
	SimpleDateFormat sdfForDb=new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Set from the page; the default 0 makes searchReport refuse to run.
	 */
	int branchId;
	ArrayList<SelectItem> planList;
	String branchUserId;
	String planId;
	List<SelectItem> branchList=new ArrayList<>();
	DataBaseReportMethods reportMethods=new DataBaseReportMethods();
	DataBaseMethodsHemant dbmh=new DataBaseMethodsHemant();
        boolean disAll;
	String userType;
	/**
	 * The connection is used only for branchList; disAll comes from the user type and company name
	 * alone.
	 */
	public DsaWiseCollectionReportBean() {
		Connection con = DataBaseConnection.JAVAConnection();
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchUserId=(String)ss.getAttribute("branchUserId");
		branchList=new DataBaseMethods().branchList(branchUserId, con);
        String cc = (String) ss.getAttribute("companyName");
        userType=(String)ss.getAttribute("type");
        // Exposed through isDisAll for the page; its value is decided entirely by dbmh.
        disAll=dbmh.disAllByCompanyNameUserType(userType, cc);
		try {
			con.close();
		} catch (Exception e) {
		}
	}
        public void searchReport(){
            // A branchId of 0 means no branch was chosen. The user gets a "Select Branch" message,
            // and nothing is reset or loaded, so the earlier results stay on screen.
            if(branchId!=0){
              Connection conn=DataBaseConnection.JAVAConnection();
              // The totals are reset before summing so that a repeated search does not add onto
              // the previous one.
              allRdTotal = 0.0;
		allSavingTotal = 0.0;
		allPlTotal = 0.0;
		allGlTotal = 0.0;
		allFdTotal = 0.0;
		allDdTotal = 0.0;
		allSlTotal = 0.0;
		allPenaltyTotal = 0.0;
		allVal = new ArrayList<>();

		String sDate = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
		String eDate = new SimpleDateFormat("yyyy-MM-dd").format(endDate);
		int count = 1;
		// The range is valid when start is not after end. On a reversed range only show is
		// cleared: the totals are already zero, while list and debitLoanList keep their previous
		// contents.
		if (startDate.equals(endDate) || startDate.before(endDate)) {
			show = true;
                        // Shares this method's connection and runs before the collection query, so
                        // both results cover the same branch and dates.
                        releaseLoanData(conn);
                        list = reportMethods.allDsaWiseCollection(branchId, conn, sDate, eDate);
			// Sums each scheme over all DSA rows; e.g. rows with DD amounts 100.25 and 200.50 give
			// an allDdTotal of 300.75.
			for (UserInfo ff : list) {
                                allDdTotal += ff.getDdAmount();
				allRdTotal += ff.getRdAmount();
				allFdTotal += ff.getFdAmount();
				allGlTotal += ff.getGlAmount();
				allPlTotal += ff.getPlAmount();
                                allSlTotal += ff.getSlAmount();
				allPenaltyTotal += ff.getPenaltyAmount();
				allSavingTotal += ff.getSavingDepositAmount();
			}
                       
			// Each total is rounded once, after all rows are summed, not row by row.
			allDdTotal = Double.parseDouble(dc.format(allDdTotal));
			allRdTotal = Double.parseDouble(dc.format(allRdTotal));
			allFdTotal = Double.parseDouble(dc.format(allFdTotal));
			allGlTotal = Double.parseDouble(dc.format(allGlTotal));
			allPlTotal = Double.parseDouble(dc.format(allPlTotal));
                        allSlTotal = Double.parseDouble(dc.format(allSlTotal));
			allPenaltyTotal = Double.parseDouble(dc.format(allPenaltyTotal));
			allSavingTotal = Double.parseDouble(dc.format(allSavingTotal));
		} else {
			show = false;
		}
		// Closed only on this path, which is the only one that opened a connection.
		try{
		conn.close();}catch(Exception e){}
            }else{
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
            }
        }
        /**
         * Loads the released loans for the branch and date range with both remaining filters set
         * to "all", passing the Date fields directly rather than formatted strings, and sums their
         * loan amounts into totalDebitLoanAmount.
         */
        public void releaseLoanData(Connection  conn){
            // The empty list is replaced by the query result; resetting the total makes each call
            // start from zero.
            debitLoanList=new ArrayList<>();
            totalDebitLoanAmount=0d;
            debitLoanList = reportMethods.debitLoanList(branchId, "all", startDate, endDate, "all", conn);
            for(LoanInfo ll:debitLoanList){
                totalDebitLoanAmount+=Double.valueOf(ll.getLoanAmount());
            }
        }
	/**
	 * The scheme comes from the "type" attribute of the component that fired the action. "RD",
	 * "DD" and "FD" match case-sensitively, while "penalty" and "saving" match in any case. Any
	 * other value is passed to loanDetails as a loan type, e.g. "personalloan".
	 */
	public void ddDetail() {
		FacesContext context = FacesContext.getCurrentInstance();
		String schemeType = (String) UIComponent.getCurrentComponent(context)
				.getAttributes().get("type");
                loanDetail=new ArrayList<>();
		ddlistDetail = new ArrayList<>();
		String sDate = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
		String eDate = new SimpleDateFormat("yyyy-MM-dd").format(endDate);
		if (schemeType.equals("RD")||schemeType.equals("DD")||schemeType.equals("FD")) {
			ddlistDetail = reportMethods.ddDetails(branchId, sDate, eDate,
					selected.getDsaCode(), schemeType);
		} else if(schemeType.equalsIgnoreCase("penalty")) {
			ddlistDetail = reportMethods.penaltyDetails(branchId, sDate, eDate, selected.getDsaCode());
		}else if(schemeType.equalsIgnoreCase("saving")){
			ddlistDetail = reportMethods.savingDepositDetails(branchId, sDate, eDate, selected.getDsaCode());
		}else{
                       ddlistDetail = reportMethods.loanDetails(branchId, sDate, eDate,
					selected.getDsaCode(), schemeType); 
                }
		// totalAmount is the sum of getAmount over the loaded rows; an empty result leaves it at
		// 0.0.
		totalAmount = 0.0;
		if (ddlistDetail.size() > 0) {
			for (UserInfo uu : ddlistDetail) {
				totalAmount += uu.getAmount();
			}
		}
	}
	/**
	 * Runs eight queries for the selected DSA and appends them in a fixed order: DD, RD and FD
	 * through ddDetails, then personal, group and secure loans through loanDetails, then penalties
	 * and saving deposits. Unlike searchReport, it sets show without checking the date order.
	 */
	public void viewDSAWiseDetail() {
		show = true;
		String sDate = sdfForDb.format(startDate);
		String eDate = sdfForDb.format(endDate);
		dsaAllList = new ArrayList<>();
		ArrayList<UserInfo> ddList = new ArrayList<>();
		ArrayList<UserInfo> rdList = new ArrayList<>();
		ArrayList<UserInfo> fdList = new ArrayList<>();
		ArrayList<UserInfo> plList = new ArrayList<>();
		ArrayList<UserInfo> glList = new ArrayList<>();
                ArrayList<UserInfo> slList = new ArrayList<>();
		ArrayList<UserInfo> penaltyList = new ArrayList<>();
                ArrayList<UserInfo> svList = new ArrayList<>();
		// Fetch the entries of every scheme type for the selected DSA
		ddList = reportMethods.ddDetails(branchId, sDate, eDate,
				selected.getDsaCode(), "DD");
		rdList = reportMethods.ddDetails(branchId, sDate, eDate,
				selected.getDsaCode(), "RD");
		fdList = reportMethods.ddDetails(branchId, sDate, eDate,
				selected.getDsaCode(), "FD");
		plList = reportMethods.loanDetails(branchId, sDate, eDate,
				selected.getDsaCode(), "personalloan");
		glList = reportMethods.loanDetails(branchId, sDate, eDate,
				selected.getDsaCode(), "grouploan");
                slList = reportMethods.loanDetails(branchId, sDate, eDate,
				selected.getDsaCode(), "secure_loan");
		penaltyList = reportMethods.penaltyDetails(branchId, sDate, eDate,
				selected.getDsaCode());
		svList = reportMethods.savingDepositDetails(branchId, sDate, eDate,
				selected.getDsaCode());
		
		dsaAllList.addAll(ddList);
		dsaAllList.addAll(rdList);
		dsaAllList.addAll(fdList);
		dsaAllList.addAll(plList);
		dsaAllList.addAll(glList);
                dsaAllList.addAll(slList);
		dsaAllList.addAll(penaltyList);
		dsaAllList.addAll(svList);

		// Sort the combined list and number the rows
		Collections.sort(dsaAllList);
		for (int i = 1; i <= dsaAllList.size(); i++) {
			dsaAllList.get(i - 1).setSno(i);
		}
		// Overwrites any total left by ddDetail with the total of the merged list.
		totalAmount = 0.0;
		if (dsaAllList.size() > 0) {
			for (UserInfo uu : dsaAllList) {
				totalAmount += uu.getAmount();
			}
		}
	}
	/**
	 * Hands the single-scheme list from ddDetail to the print page. totalAmount is whatever the
	 * last detail method computed.
	 */
	public void printDetail() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		ss.setAttribute("dsaTotalAmount", totalAmount);
		ss.setAttribute("dsaCodeName", selected.getDsaCode() + " "
				+ selected.getDsaName());
		ss.setAttribute("dsaCollectionList", ddlistDetail);
		// The JavaScript runs in the browser after the response and opens the print page in a new
		// window.
		RequestContext.getCurrentInstance().execute(
				"window.open('printDsaWiseCollection.xhtml')");
	}
	/**
	 * Loads the plans for the current branchId with the "all" filter; no connection is passed,
	 * unlike the other DataBaseMethods calls here.
	 */
	public void planListMethod() {
		planList = new DataBaseMethods().allPlans(branchId, "all");

	}

	/**
	 * Uses the same three session keys as printDetail so the same print page renders, but supplies
	 * the merged list from viewDSAWiseDetail.
	 */
	public void printAllDetail() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		ss.setAttribute("dsaTotalAmount", totalAmount);
		ss.setAttribute("dsaCodeName", selected.getDsaCode() + " "
				+ selected.getDsaName());
		ss.setAttribute("dsaCollectionList", dsaAllList);
		RequestContext.getCurrentInstance().execute(
				"window.open('printDsaWiseCollection.xhtml')");
	}

	/**
	 * Keeps the merged rows whose planId equals the chosen one. getPlanId() is dereferenced, so
	 * every row needs a non-null plan id.
	 */
	public void printSelectedPlanDetail() {
		ArrayList<UserInfo> tempList = new ArrayList<>();
		for (UserInfo uu : dsaAllList) {
			if (uu.getPlanId().equals(planId))
				tempList.add(uu);
		}
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		ss.setAttribute("dsaCodeName", selected.getDsaCode() + " "
				+ selected.getDsaName());
		ss.setAttribute("dsaCollectionList", tempList);
		RequestContext.getCurrentInstance().execute(
				"window.open('printDsaWiseCollection.xhtml')");
	}
	/**
	 * Prints the released-loan list from the last searchReport under the keys list, amount and
	 * size, on a separate print page.
	 */
	public void printDebitLoanReport(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("list", debitLoanList);
		ss.setAttribute("amount", totalDebitLoanAmount);
		ss.setAttribute("size", debitLoanList.size());
		RequestContext.getCurrentInstance().execute("window.open('printReleasedLoanReport.xhtml')");
	}
	public int getTotalEntries() {
		return totalEntries;
	}

	public void setTotalEntries(int totalEntries) {
		this.totalEntries = totalEntries;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}
	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public ArrayList<UserInfo> getAllVal() {
		return allVal;
	}

	public void setAllVal(ArrayList<UserInfo> allVal) {
		this.allVal = allVal;
	}
	public double getAllDdTotal() {
		return allDdTotal;
	}

	public void setAllDdTotal(double allDdTotal) {
		this.allDdTotal = allDdTotal;
	}
	public double getAllRdTotal() {
		return allRdTotal;
	}

	public void setAllRdTotal(double allRdTotal) {
		this.allRdTotal = allRdTotal;
	}

	public double getAllFdTotal() {
		return allFdTotal;
	}

	public void setAllFdTotal(double allFdTotal) {
		this.allFdTotal = allFdTotal;
	}

	public double getAllPlTotal() {
		return allPlTotal;
	}

	public void setAllPlTotal(double allPlTotal) {
		this.allPlTotal = allPlTotal;
	}

	public double getAllGlTotal() {
		return allGlTotal;
	}

	public void setAllGlTotal(double allGlTotal) {
		this.allGlTotal = allGlTotal;
	}

	public UserInfo getSelected() {
		return selected;
	}

	public void setSelected(UserInfo selected) {
		this.selected = selected;
	}
	public ArrayList<UserInfo> getDdlistDetail() {
		return ddlistDetail;
	}

	public void setDdlistDetail(ArrayList<UserInfo> ddlistDetail) {
		this.ddlistDetail = ddlistDetail;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}


	public List<SelectItem> getBranchList() {
		return branchList;
	}


	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}


	public double getAllPenaltyTotal() {
		return allPenaltyTotal;
	}


	public void setAllPenaltyTotal(double allPenaltyTotal) {
		this.allPenaltyTotal = allPenaltyTotal;
	}


	public double getAllSavingTotal() {
		return allSavingTotal;
	}


	public void setAllSavingTotal(double allSavingTotal) {
		this.allSavingTotal = allSavingTotal;
	}


	public ArrayList<UserInfo> getDsaAllList() {
		return dsaAllList;
	}


	public void setDsaAllList(ArrayList<UserInfo> dsaAllList) {
		this.dsaAllList = dsaAllList;
	}


	public String getPlanId() {
		return planId;
	}


	public void setPlanId(String planId) {
		this.planId = planId;
	}


	public ArrayList<SelectItem> getPlanList() {
		return planList;
	}


	public void setPlanList(ArrayList<SelectItem> planList) {
		this.planList = planList;
	}


	public ArrayList<LoanInfo> getDebitLoanList() {
		return debitLoanList;
	}


	public void setDebitLoanList(ArrayList<LoanInfo> debitLoanList) {
		this.debitLoanList = debitLoanList;
	}


	public double getTotalDebitLoanAmount() {
		return totalDebitLoanAmount;
	}


	public void setTotalDebitLoanAmount(double totalDebitLoanAmount) {
		this.totalDebitLoanAmount = totalDebitLoanAmount;
	}


    /**
     * @return the allSlTotal
     */
    public double getAllSlTotal() {
        return allSlTotal;
    }

    /**
     * @param allSlTotal the allSlTotal to set
     */
    public void setAllSlTotal(double allSlTotal) {
        this.allSlTotal = allSlTotal;
    }

    /**
     * @return the disAll
     */
    public boolean isDisAll() {
        return disAll;
    }

    /**
     * @param disAll the disAll to set
     */
    public void setDisAll(boolean disAll) {
        this.disAll = disAll;
    }

    /**
     * @return the userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     * @param userType the userType to set
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }



	
	
}
