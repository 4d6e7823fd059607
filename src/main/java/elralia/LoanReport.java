/*
 * Backs a view-scoped JSF report of loans over a date range. It merges group, business, personal
 * and secured loan rows fetched through DataBaseReportMethods into one numbered list, with totals
 * for row count, loan amount and file charge. The constructor builds the first report from session
 * attributes, using all loan types and the "Approve" status. view() rebuilds it from whatever
 * branch, type, status, frequency, DSA code and dates the page has set. Each build opens its own
 * JDBC connection and closes it at the end, ignoring close failures. reverseForApproval() sends
 * the selected row back through DataBaseMethods and then calls view(), and print() hands the
 * current list to the print page through the session.
 */
package elralia;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.LoanInfo;

@ManagedBean(name = "loanReport")
@ViewScoped
public class LoanReport implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Both dates start at construction time. The constructor then moves startdate to day 1 of the
	 * same month, so the default range runs from the start of the month up to now.
	 */
	Date startdate = new Date();
    Date enddate = new Date();
    /**
     * Merged rows shown on the page. view() assigns a new list on every rebuild, so rows from an
     * earlier search are never mixed in.
     */
    ArrayList<LoanInfo> list;
    /**
     * Status filter passed to every query. view() also compares it, ignoring case, with
     * "notApprove" to set showBtn.
     */
    String status = "Approve";
    /**
     * "all" fetches all four categories. Otherwise view() matches this value exactly and
     * case-sensitively against four type codes, and any other value leaves the list empty.
     */
    String loanType = "all";
    String frequency = "all";
    /**
     * Row count, loan-amount sum and file-charge sum, recomputed from list on each build.
     */
    int totalHolders;
    int sno;
    double totalamount;
    double filecharge;
    double maturityValue;
    ArrayList<LoanInfo> glist;       //glist for Group Loans
    ArrayList<LoanInfo> blist;       //blist for Business Loans
    ArrayList<LoanInfo> pelist;      //pelist for Personal Loans
    ArrayList<LoanInfo> slist;       //slist for Secured Loans
    ArrayList<SelectItem> loanTypeList;
    DataBaseReportMethods obj1 = new DataBaseReportMethods();
    /**
     * view() refuses to run while this is 0, and reverseForApproval() refuses while it is -1. The
     * constructor never assigns this field, so it stays 0 until the page sets it.
     */
    int branchId;
	String branchUserId;
    DataBaseMethods obj = new DataBaseMethods();
    /**
     * Set only by view(): true exactly when status equals "notApprove", ignoring case.
     */
    boolean showBtn = false;
    LoanInfo selectedRow;
    ArrayList<SelectItem> dsaList ;	
	List<SelectItem> branchList =new ArrayList<SelectItem>();
	DataBaseMethodsHemant dbmh = new DataBaseMethodsHemant();
	boolean disAll;
	String userType;
	/**
	 * Passed unchanged to every list query. It is null until the page sets it, so the
	 * constructor's first load always runs with a null DSA code.
	 */
	String dsaCode;

    /**
     * Needs an existing session that holds "branchId", "companyName", "type" and "branchUserId".
     * getSession(false) returns null when no session exists, and unboxing a missing "branchId"
     * throws NullPointerException.
     */
    public LoanReport() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // The session branch goes into a local variable that feeds only the DSA list and the four
        // initial queries; the branchId field is left unchanged.
        int branchId = (Integer) ss.getAttribute("branchId");
        // Moves the start to day 1 of the current month. For example, on the 20th the default
        // range covers days 1 through 20.
        startdate.setDate(1);
        Connection conn = DataBaseConnection.JAVAConnection();
        loanTypeList = new DataBaseMethods().loanTypeList(conn);
		String cc=(String) ss.getAttribute("companyName");
      userType=(String) ss.getAttribute("type"); 
        disAll=dbmh.disAllByCompanyNameUserType(userType, cc);
        dsaList=obj.allDsaList(branchId,"Loan",conn);
        branchUserId=(String) ss.getAttribute("branchUserId");
        branchList = new DataBaseMethods().branchList(branchUserId, conn);
        list = new ArrayList<LoanInfo>();
        double d = 0;
        totalamount = 0;
        totalHolders = 0;
        // The first load always queries all four categories, whatever loanType holds. The order is
        // group, business, personal, secured, and that is also the order of the serial numbers.
        glist = obj1.groupLoanListbtwDate(branchId, startdate, enddate, status, frequency,dsaCode, conn);
        blist = obj1.businessLoanListbtwDate(branchId, startdate, enddate, status, frequency, dsaCode,conn);
        pelist = obj1.personalLoanListbtwDate(branchId, startdate, enddate, status, frequency, dsaCode,conn);
        slist = obj1.secureLoanListbtwDate(branchId, startdate, enddate, status, frequency,dsaCode, conn);
        list.addAll(glist);
        list.addAll(blist);
        list.addAll(pelist);
        list.addAll(slist);
        sno = 1;
        totalHolders = list.size();
        // An empty file-charge string counts as 0; a non-numeric charge or loan amount throws
        // NumberFormatException. Example: rows with charges "" and "250" and amounts "1000" and
        // "2000" give filecharge 250, totalamount 3000 and serial numbers 1 and 2.
        for (LoanInfo ff : list) {
            if (ff.getFileCharge().isEmpty()) {
                d = 0;
            } else {
                d = Double.valueOf(ff.getFileCharge());
            }
            filecharge = filecharge + d;
            ff.setSno(sno++);
            totalamount = totalamount + Double.valueOf(ff.getLoanAmount());
        }
        try {
            conn.close();
        } catch (Exception e) {
        }
    }
    /**
     * Sends selectedRow back to the approval stage. Its display label is mapped to a loan type
     * value; group loans are identified by their sub-loan number and all others by the loan
     * number. A positive update count triggers a refresh and a redirect to loanReport.xhtml, while
     * zero or less does nothing further. selectedRow must be set before this is called.
     */
    public void reverseForApproval() throws IOException{
	  if (branchId==-1){
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select any Branch from the Branch List for the Again Reverse Loan Approval. Thank You!!!"));
          }else {
		// This local shadows the loanType filter field, so the filter used by the later view()
		// call stays as the page left it.
		String loanType=new DataBaseMethods().loanValueByLoanLabel(selectedRow.getLoanType());
		String loanNo="";
		if(loanType.equalsIgnoreCase("grouploan")){
                    loanNo=selectedRow.getSubLoanNo();
		} else {
                    loanNo=selectedRow.getLoanNo();
		}
		int i=new DataBaseMethods().againReverseForApproval(loanNo, loanType,branchId);
		if (i>0){
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Again Reverse For Loan Approval is Done!!! Please Check Loan in Loan Approval. Thank You!!!")); 
	      // Rebuilds the list with the current filters before redirecting back to the same page.
	      view();
	      FacesContext.getCurrentInstance().getExternalContext().redirect("loanReport.xhtml");
		}
          }
  }
    /**
     * Rebuilds the report only when a branch is chosen (branchId not 0). Otherwise it just queues
     * a "Select Branch" message and keeps the old data and totals.
     */
    public void view() {
        System.out.println("view hit");
        if (branchId!=0){
            Connection conn = DataBaseConnection.JAVAConnection();
            if (status.equalsIgnoreCase("notApprove")) {
                showBtn = true;
            } else {
                showBtn = false;
            }
            // All four category fields briefly point to one shared empty list. The branch below
            // replaces only the chosen category, so the unselected ones read as empty.
            glist = blist = pelist = slist = new ArrayList<LoanInfo>();
            list = new ArrayList<LoanInfo>();
            // Sums restart at 0 here; totalHolders is overwritten from the list size after
            // fetching.
            totalamount = 0;
            filecharge = 0;
            if (loanType.equals("all")) {
                glist = obj1.groupLoanListbtwDate(branchId, startdate, enddate, status,frequency, dsaCode, conn);
                blist = obj1.businessLoanListbtwDate(branchId, startdate, enddate, status,frequency,dsaCode, conn);
                pelist = obj1.personalLoanListbtwDate(branchId, startdate, enddate, status,frequency,dsaCode, conn);
                slist = obj1.secureLoanListbtwDate(branchId, startdate, enddate, status,frequency,dsaCode,conn);
                list.addAll(glist);
                list.addAll(blist);
                list.addAll(pelist);
                list.addAll(slist);
            } else if (loanType.equals("personalloan")) {
                pelist = obj1.personalLoanListbtwDate(branchId, startdate, enddate, status,frequency, dsaCode,conn);
                list.addAll(pelist);
            } else if (loanType.equals("business_loan")) {
                blist = obj1.businessLoanListbtwDate(branchId, startdate, enddate,  status,frequency,dsaCode,conn);
                list.addAll(blist);
            } else if (loanType.equals("grouploan")) {
                glist = obj1.groupLoanListbtwDate(branchId, startdate, enddate,  status,frequency, dsaCode, conn);
                list.addAll(glist);
            } else if (loanType.equals("secure_loan")) {
                slist = obj1.secureLoanListbtwDate(branchId, startdate, enddate,  status,frequency,dsaCode, conn);
                list.addAll(slist);
            }
            totalHolders = list.size();
            double d = 0;
            // Serial numbers restart at 1 on every rebuild and follow the merged list order.
            sno = 1;
            for (LoanInfo ff : list) {
                if (ff.getFileCharge().isEmpty()) {
                    d = 0;
                } else {
                    d = Double.valueOf(ff.getFileCharge());
                }
                filecharge = filecharge + d;
                ff.setSno(sno++);
                totalamount = totalamount + Double.valueOf(ff.getLoanAmount());
            }
            try {
                conn.close();
            } catch (Exception e) {
            }
        }else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
        }
    }

    /**
     * Stores the current list in the session under "list", tagged with "report" = "loan". It then
     * returns the navigation outcome "printLoanReport".
     */
    public String print() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("report", "loan");
        ss.setAttribute("list", list);
        return "printLoanReport";
    }

    public double getFilecharge() {
        return filecharge;
    }

    public void setFilecharge(double filecharge) {
        this.filecharge = filecharge;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public double getMaturityValue() {
        return maturityValue;
    }

    public void setMaturityValue(double maturityValue) {
        this.maturityValue = maturityValue;
    }

    public int getTotalHolders() {
        return totalHolders;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalHolders(int totalHolders) {
        this.totalHolders = totalHolders;
    }

    public double getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(double totalamount) {
        this.totalamount = totalamount;
    }

    public Date getStartdate() {
        return startdate;
    }

    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    public Date getEnddate() {
        return enddate;
    }

    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    public ArrayList<LoanInfo> getList() {
        return list;
    }

    public void setList(ArrayList<LoanInfo> list) {
        this.list = list;
    }

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public ArrayList<LoanInfo> getGlist() {
        return glist;
    }

    public void setGlist(ArrayList<LoanInfo> glist) {
        this.glist = glist;
    }

    public ArrayList<LoanInfo> getPelist() {
        return pelist;
    }

    public void setPelist(ArrayList<LoanInfo> pelist) {
        this.pelist = pelist;
    }

    public ArrayList<SelectItem> getLoanTypeList() {
        return loanTypeList;
    }

    public void setLoanTypeList(ArrayList<SelectItem> loanTypeList) {
        this.loanTypeList = loanTypeList;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public ArrayList<LoanInfo> getBlist() {
        return blist;
    }

    public void setBlist(ArrayList<LoanInfo> blist) {
        this.blist = blist;
    }

    public ArrayList<LoanInfo> getSlist() {
        return slist;
    }

    public void setSlist(ArrayList<LoanInfo> slist) {
        this.slist = slist;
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
    public boolean isShowBtn() {
        return showBtn;
    }

    public void setShowBtn(boolean showBtn) {
        this.showBtn = showBtn;
    }
    public LoanInfo getSelectedRow() {
        return selectedRow;
    }

    public void setSelectedRow(LoanInfo selectedRow) {
        this.selectedRow = selectedRow;
    }
	public boolean isDisAll() {
		return disAll;
	}
	public void setDisAll(boolean disAll) {
		this.disAll = disAll;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public String getDsaCode() {
		return dsaCode;
	}
	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}
	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}
	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}
    
    
}
