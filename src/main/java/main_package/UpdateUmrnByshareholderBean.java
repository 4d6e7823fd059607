/*
 * Backs a JSF page for reviewing and saving UMRN numbers on a branch's loans and for building an
 * eNACH export list. On construction it reads the branch from the HTTP session, fills the member
 * and DSA dropdowns, and loads the branch's loan/UMRN rows into list and viewList.
 * fetchUmrnListShare reloads list for one selected member. updateAllUmrn writes the UMRN values
 * from whatever list currently holds back to debit_loan, so a fetch must run before it. nachExport
 * uses the page-bound fromDate, toDate and dsaCode to rebuild loanList as export rows, one per
 * installment in the range.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import elralia.DataBaseReportMethods;

/**
 * View scope keeps this instance across postbacks to the same page, so UMRN edits made in the
 * table stay in list until updateAllUmrn reads them. Serializable is needed because view-scoped
 * beans may be stored with the view state.
 */
@ManagedBean(name = "umrnshare")
@ViewScoped
public class UpdateUmrnByshareholderBean implements Serializable {

    /**
     * Both values are bound from the page: memberNo picks whose loans fetchUmrnListShare loads,
     * and dsaCode is passed to the eNACH loan selection in nachExport.
     */
    String memberNo,dsaCode;
    /**
     * Filled from the session attribute "branchId" by an unboxing cast, so a missing attribute
     * throws NullPointerException.
     */
    int branchId;
    /**
     * Both start as the current moment; nachExport turns them into inclusive yyyy-MM-dd bounds.
     */
    Date fromDate,toDate;
    /**
     * Set true only when the most recent fetch returned at least one row.
     */
    boolean show;
    ArrayList<SelectItem> memberList,dsaList;
    /**
     * list holds the editable rows, viewList is loaded alongside it by fetchUmrnList, and infolist
     * gathers installment rows during nachExport.
     */
    ArrayList<LoanInfo> list,viewList,infolist;
    /**
     * During nachExport this first holds the selected loans and is then replaced by the finished
     * export rows.
     */
    ArrayList<EnachDataExportInfo> loanList;
    DbYashwant dby =  new DbYashwant();
    DataBaseMethods dbm=new DataBaseMethods();  
    DataBaseMethodsRaviK dbr = new DataBaseMethodsRaviK();
    DataBaseReportMethods obj1 = new DataBaseReportMethods(); 
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
    /**
     * This pattern makes string order match date order, which the range check in nachExport relies
     * on.
     */
    SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");

    public UpdateUmrnByshareholderBean() {
        fromDate=new Date();
        toDate=new Date();

        // getSession(false) never creates a session; if none exists, ss is null and the next line
        // throws.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        branchId = (int) ss.getAttribute("branchId");

        memberNoListMethod();
        fetchUmrnList();
    }

    /**
     * Both dropdown lookups share one connection, which is closed after both have run.
     */
    public void memberNoListMethod() {

        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        memberList = dbr.memberList(branchId, conn);
        dsaList = new DataBaseMethods().allDsaList(branchId,"Loan",conn);
        
        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void fetchUmrnListShare() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        try {
            // Only loans of the chosen member are loaded here; fetchUmrnList passes "all" instead.
            list = dbmt.fetchLoanUmrnlist(branchId, memberNo);
            if (list != null && !list.isEmpty()) {
                show = true;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "Record Found Successfully", ""));
            } else {
                show = false;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_WARN, "No Record Found", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Something went wrong", ""));
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateAllUmrn() {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = DataBaseConnection.JAVAConnection();
            String query = "UPDATE debit_loan SET umrn_no=? WHERE loanNo=?";
            ps = conn.prepareStatement(query);

            // If list is null, the loop throws; the exception is caught below and shown as an
            // error message. Rows with a null UMRN are left out of the batch, so their stored
            // value is not touched. Other values are trimmed before saving.
            for (LoanInfo ll : list) {
                
                if(ll.getUmrnNo()!=null){
                    ps.setString(1, ll.getUmrnNo().trim());
                    ps.setString(2, ll.getLoanNo());
                    ps.addBatch();
                }
            }

            // executeBatch sends every queued UPDATE at once and returns one count per statement,
            // which the loop below adds up.
            int[] result = ps.executeBatch();
            int totalUpdated = 0;

            for (int updated : result) {
                totalUpdated += updated;
            }
            
            // This message is shown whatever the counts were, including when no row had a UMRN.
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "Updated Successfully", ""));

        } catch (Exception e) {
            e.printStackTrace();
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error while updating", ""));

        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void totalLoan() {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = DataBaseConnection.JAVAConnection();
            // UNION ALL keeps duplicate rows, so every row of the three loan tables is counted.
            // For example, 3 PAID rows in personalloan and 2 in grouploan give total_paid 5. Rows
            // with any other status fall into neither sum.
            String query = "SELECT "
                    + "SUM(CASE WHEN paidStatus='PAID' THEN 1 ELSE 0 END) total_paid, "
                    + "SUM(CASE WHEN paidStatus='UNPAID' THEN 1 ELSE 0 END) total_unpaid "
                    + "FROM ("
                    + "SELECT paidStatus FROM personalloan "
                    + "UNION ALL "
                    + "SELECT paidStatus FROM secure_loan "
                    + "UNION ALL "
                    + "SELECT paidStatus FROM grouploan"
                    + ") t";

            ps = conn.prepareStatement(query);
            rs = ps.executeQuery();

            // An aggregate with no GROUP BY always returns exactly one row. A SUM over no rows is
            // SQL NULL, which getInt reads as 0.
            if (rs.next()) {
                int totalPaid = rs.getInt("total_paid");
                int totalUnpaid = rs.getInt("total_unpaid");
                System.out.println("Paid : " + totalPaid);
                System.out.println("Unpaid : " + totalUnpaid);
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "Paid : " + totalPaid + " | Unpaid : " + totalUnpaid, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (ps != null) {
                    ps.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs from the constructor and loads every loan of the branch by passing "all". It also fills
     * viewList, but only list decides show.
     */
    public void fetchUmrnList() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        try {
            list = dbmt.fetchLoanUmrnlist(branchId, "all");
            viewList = dbmt.viewLoanUmrnlist(branchId);
            if (list != null && !list.isEmpty()) {
                show = true;
            } else {
                show = false;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_WARN, "No Record Found", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Something went wrong", ""));
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * There is no catch block, so any failure propagates to JSF after the finally block has closed
     * the connection.
     */
    public void nachExport() {
        loanList = new ArrayList<>();
        infolist=new ArrayList<>();
        Connection con = DataBaseConnection.JAVAConnection();
        try {
        
        loanList=dbmt.selectEnachLoanNo(con,fromDate,toDate,dsaCode);
        // The loop below reads getUmrnNo from these same entries, so this call has to run first.
        dby.selectUmrnNo(loanList,con);
        
        // For each loan with a UMRN, installments are requested from both personalloan and
        // grouploan and appended to infolist with that UMRN.
        for(EnachDataExportInfo ss:loanList){
            if(ss.getUmrnNo()!=null){
            dby.loanInstallment("personalloan",ss.getLoanNo(),con,infolist,ss.getUmrnNo());
            dby.loanInstallment("grouploan",ss.getLoanNo(),con,infolist,ss.getUmrnNo());
            }
        }
        
        
        String frmD=sf.format(fromDate);
        String toD=sf.format(toDate);
        
        // Cleared so the page shows only the rows built below, not the loans selected above.
        loanList = new ArrayList<>();
        
        for(LoanInfo ll:infolist){
            // The strings are compared as text, which gives date order when both are yyyy-MM-dd.
            // Both ends are inclusive: if fromDate and toDate fall on the same day, only
            // installments dated that day pass.
            if(ll.getLoanNo()!=null && (ll.getStrInstlmntDate().compareTo(frmD)>=0) && (ll.getStrInstlmntDate().compareTo(toD)<=0)){
            String[] parts;
            EnachDataExportInfo ss=new EnachDataExportInfo();
            
            String currentLoanNo = ll.getLoanNo();
            // The exported loan number has its hyphens removed, e.g. "GL-12" becomes "GL12". The
            // split below still uses the original hyphenated number.
            currentLoanNo = currentLoanNo.replace("-", "");
    
            ss.setLoanNo(currentLoanNo);
            
            parts = (ll.getLoanNo()).split("-");
            
            ss.setEmiAmount(ll.getDueAmount());
            ss.setUmrnNo(ll.getUmrnNo());
            ss.setEmiDate(ll.getStrInstlmntDate());
            ss.setEmiNO(ll.getEmiNo());
            
            // The text before the first hyphen picks the table: "GL" in any case uses grouploan,
            // and anything else uses personalloan. A number with no hyphen is its own parts[0], so
            // it also uses personalloan.
            if (parts[0].equalsIgnoreCase("GL")) {
                ss.setPreEmiAmount(dbm.preEmiChargeCalculationMethod(ll.getLoanNo(), "grouploan",con));
            }else
                ss.setPreEmiAmount(dbm.preEmiChargeCalculationMethod(ll.getLoanNo(), "personalloan",con));
            
            // Only installments with a non-blank UMRN reach the export. The shareholder number is
            // found from the loan, and the name and mobile are then found from that number.
            if(ll.getUmrnNo()!=null && !ll.getUmrnNo().trim().isEmpty()){
                String sharholderNo=dbmt.shareholderNoByLoanNo(con,ll.getLoanNo());
                String name=dbm.shareHolderNameByShareHolderNo(sharholderNo,con);
                 String mobile=dbmt.shareholderMobileNoByShareHolderNo(con,sharholderNo);
                ss.setShareHolderNo(sharholderNo);
                ss.setName(name);
                ss.setMobile(mobile);
                loanList.add(ss);
            }
            
            }
        }
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Accessors for the helper objects, so the container or page can read or replace them.
     */
    public DataBaseMethods getDbm() {
        return dbm;
    }

    public void setDbm(DataBaseMethods dbm) {
        this.dbm = dbm;
    }

    public DataBaseMethodsRaviK getDbr() {
        return dbr;
    }

    public void setDbr(DataBaseMethodsRaviK dbr) {
        this.dbr = dbr;
    }

    public DataBaseReportMethods getObj1() {
        return obj1;
    }

    public void setObj1(DataBaseReportMethods obj1) {
        this.obj1 = obj1;
    }
    
    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException.
     */
    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public ArrayList<SelectItem> getMemberList() {
        return memberList;
    }

    public void setMemberList(ArrayList<SelectItem> memberList) {
        this.memberList = memberList;
    }

    public ArrayList<LoanInfo> getList() {
        return list;
    }

    public void setList(ArrayList<LoanInfo> list) {
        this.list = list;
    }

    public ArrayList<LoanInfo> getViewList() {
        return viewList;
    }

    public void setViewList(ArrayList<LoanInfo> viewList) {
        this.viewList = viewList;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public ArrayList<EnachDataExportInfo> getLoanList() {
        return loanList;
    }

    public void setLoanList(ArrayList<EnachDataExportInfo> loanList) {
        this.loanList = loanList;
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
