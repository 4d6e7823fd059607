/*
 * Backs a view-scoped PTP report page that lists PTP records for the session's branch, filtered by
 * date range and status, and lets the user raise a new PTP from a Broken one. The constructor
 * reads the branch from the HTTP session, sets status to "pending" and runs search(), so the page
 * opens with data. search() fills ptpList and sets the keptshow/brokenshow flags from status. A
 * new PTP is made in two steps that share bean fields across requests: prepareNewPtp copies the
 * chosen row into the form fields, then saveNewPtp inserts them and reruns search().
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

/**
 * Registered under the EL name ptpReport; view scope keeps the form fields set by prepareNewPtp
 * alive until saveNewPtp runs in a later request on the same view.
 */
@ManagedBean(name = "ptpReport")
@ViewScoped
public class PTPHistoryBean implements Serializable
{

    /**
     * Read from the session in the constructor and passed to both the report query and the insert,
     * so listed and created records stay within the user's branch.
     */
    int branchId;
    String ptpMemberNo, ptpLoanNo, ptpRemarks, ptpEmiNo, ptpCreatedBy, status, userId;
    /**
     * startDate and endDate default to the moment the bean is built, so the first search runs with
     * both bounds equal to construction time.
     */
    Date startDate = new Date(), endDate = new Date(), ptpDate;
    boolean show;
    ArrayList<PTPInfo> ptpList, ptpNewList;
    DataBaseMethods obj = new DataBaseMethods();
    DataBaseMethodsRaviK dbrk = new DataBaseMethodsRaviK();

    private int selectedPtpId;
    private double newPtpAmount;
    private Date newPtpDate;
    private Date oldPtpDate;
    private String newPtpRemarks;
    private String newptpStatus;
    boolean newPtpCreated;
    boolean keptshow;
    boolean brokenshow;

    double ptpEmiAmt;
    double ptpAmount;

    public PTPHistoryBean()
    {
        // getSession(false) creates no session, so an existing session with a branchId attribute
        // is required; otherwise the bean cannot be built.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        branchId = (int) ss.getAttribute("branchId");
        userId = obj.userId();
        // This initial filter matches neither switch case in search(), so the first load sets
        // neither the Kept nor the Broken flag.
        status = "pending";
        search();

    }

    public void search()
    {

        // Both flags are reset before the switch so that, after repeated searches, only the one
        // matching the current status stays true.
        show = true;
        this.keptshow = false;
        this.brokenshow = false;
        // Each call opens its own connection and closes it in finally, whether the query succeeds
        // or throws.
        Connection conn = DataBaseConnection.JAVAConnection();
        try
        {
            // Matching is case-sensitive: only exactly "Kept" or "Broken" set a flag, while
            // "kept", "pending" or any other value takes the default branch and only logs.
            switch (status) {
                case "Kept":
                    keptshow = true;
                    break;
                case "Broken":
                    brokenshow = true;
                    break;
                default:
                    System.out.println("this is invalid approach");
                    break;
            }

            // The list is replaced only on success; if the query throws, the catch leaves ptpList
            // as the previous search left it.
            ptpList = dbrk.showPtpReport(startDate, endDate, status, branchId, conn);
            System.out.println("this is size of list " + ptpList.size());

        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            try
            {
                if (conn != null)
                {
                    conn.close();
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null rows and rows whose status is not Broken (compared ignoring case) are skipped, leaving
     * the form fields from any earlier selection untouched.
     */
    public void prepareNewPtp(PTPInfo selectedPtp) {

        if (selectedPtp == null) {
            return;
        }

        // 🔴 IMPORTANT: Only allow NEW PTP creation for BROKEN status
        if (!"Broken".equalsIgnoreCase(selectedPtp.getPtpStatus())) {
            return;
        }

        // The broken PTP's keys, amounts and old date are kept so saveNewPtp can link the new
        // record to it; newptpStatus therefore holds that row's Broken status.
        selectedPtpId     = selectedPtp.getId();
        ptpMemberNo       = selectedPtp.getShareholderNo();
        ptpLoanNo         = selectedPtp.getLoanNo();
        ptpEmiNo          = selectedPtp.getPtpEmiNo();
        ptpEmiAmt         = selectedPtp.getAmount();
        ptpAmount         = selectedPtp.getPtpAmount();
        newptpStatus      = selectedPtp.getPtpStatus();
        oldPtpDate        = selectedPtp.getPtpDate();

        // Date and remarks are cleared for fresh input, while the amount starts at the broken
        // PTP's amount, e.g. a broken promise of 2500.0 pre-fills 2500.0 for the user to change.
        newPtpDate        = null;
        newPtpAmount      = ptpAmount;     // default
        newPtpRemarks     = "";
        System.out.println("========== SET VALUES ==========");
        System.out.println("Selected PTP ID  : " + selectedPtpId);
        System.out.println("Member No        : " + ptpMemberNo);
        System.out.println("Loan No          : " + ptpLoanNo);
        System.out.println("EMI No           : " + ptpEmiNo);
        System.out.println("EMI Amount       : " + ptpEmiAmt);
        System.out.println("PTP Amount       : " + ptpAmount);
        System.out.println("New PTP Status   : " + newptpStatus);
        System.out.println("Old PTP Date     : " + oldPtpDate);
        System.out.println("New PTP Date     : " + newPtpDate);
        System.out.println("New PTP Amount   : " + newPtpAmount);
        System.out.println("New PTP Remarks  : [" + newPtpRemarks + "]");
    }

    /**
     * Depends on prepareNewPtp having run earlier on this view; without it selectedPtpId is 0 and
     * the other fields hold whatever they held before.
     */
    public void saveNewPtp() {
        Connection conn = null;
        try {
            conn = DataBaseConnection.JAVAConnection();
            // A result above zero counts as success; the literal true and the old PTP date are
            // passed to the insert unchanged.
            int result = dbrk.addPtpRecordForBroken(selectedPtpId, ptpMemberNo, ptpLoanNo, ptpEmiAmt, newPtpAmount, oldPtpDate, ptpEmiNo, newPtpDate, newptpStatus, newPtpRemarks, userId, true, branchId, conn);

            if (result > 0) {
                // ptpList is reloaded with the current filters before the message is queued, so
                // the re-rendered table reflects the insert.
                search();
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "New PTP record created successfully.", "Success"));
            } else {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "New PTP record could not be created.", "Error"));
            }
            // ptpSaved reaches the client's oncomplete callback arguments, so page-side script can
            // branch on whether the save succeeded.
            RequestContext.getCurrentInstance().addCallbackParam("ptpSaved", result > 0);
        } catch (Exception e) {
            e.printStackTrace();
            RequestContext.getCurrentInstance().addCallbackParam("ptpSaved", false);
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "An error occurred while creating the new PTP.", "Error"));
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    public String getPtpMemberNo()
    {
        return ptpMemberNo;
    }

    public void setPtpMemberNo(String ptpMemberNo)
    {
        this.ptpMemberNo = ptpMemberNo;
    }

    public String getPtpLoanNo()
    {
        return ptpLoanNo;
    }

    public void setPtpLoanNo(String ptpLoanNo)
    {
        this.ptpLoanNo = ptpLoanNo;
    }

    public String getPtpRemarks()
    {
        return ptpRemarks;
    }

    public void setPtpRemarks(String ptpRemarks)
    {
        this.ptpRemarks = ptpRemarks;
    }

    public String getPtpEmiNo()
    {
        return ptpEmiNo;
    }

    public void setPtpEmiNo(String ptpEmiNo)
    {
        this.ptpEmiNo = ptpEmiNo;
    }

    public String getPtpCreatedBy()
    {
        return ptpCreatedBy;
    }

    public void setPtpCreatedBy(String ptpCreatedBy)
    {
        this.ptpCreatedBy = ptpCreatedBy;
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public void setEndDate(Date endDate)
    {
        this.endDate = endDate;
    }

    public Date getPtpDate()
    {
        return ptpDate;
    }

    public void setPtpDate(Date ptpDate)
    {
        this.ptpDate = ptpDate;
    }

    public double getPtpEmiAmt()
    {
        return ptpEmiAmt;
    }

    public void setPtpEmiAmt(double ptpEmiAmt)
    {
        this.ptpEmiAmt = ptpEmiAmt;
    }

    public double getPtpAmount()
    {
        return ptpAmount;
    }

    public void setPtpAmount(double ptpAmount)
    {
        this.ptpAmount = ptpAmount;
    }

    public int getBranchId()
    {
        return branchId;
    }

    public void setBranchId(int branchId)
    {
        this.branchId = branchId;
    }

    public boolean isShow()
    {
        return show;
    }

    public void setShow(boolean show)
    {
        this.show = show;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public ArrayList<PTPInfo> getPtpList()
    {
        return ptpList;
    }

    public void setPtpList(ArrayList<PTPInfo> ptpList)
    {
        this.ptpList = ptpList;
    }

    public ArrayList<PTPInfo> getPtpNewList()
    {
        return ptpNewList;
    }

    public void setPtpNewList(ArrayList<PTPInfo> ptpNewList)
    {
        this.ptpNewList = ptpNewList;
    }

    public int getSelectedPtpId()
    {
        return selectedPtpId;
    }

    public void setSelectedPtpId(int selectedPtpId)
    {
        this.selectedPtpId = selectedPtpId;
    }

    public double getNewPtpAmount()
    {
        return newPtpAmount;
    }

    public void setNewPtpAmount(double newPtpAmount)
    {
        this.newPtpAmount = newPtpAmount;
    }

    public Date getNewPtpDate()
    {
        return newPtpDate;
    }

    public void setNewPtpDate(Date newPtpDate)
    {
        this.newPtpDate = newPtpDate;
    }

    public Date getOldPtpDate()
    {
        return oldPtpDate;
    }

    public void setOldPtpDate(Date oldPtpDate)
    {
        this.oldPtpDate = oldPtpDate;
    }

    public String getNewPtpRemarks()
    {
        return newPtpRemarks;
    }

    public void setNewPtpRemarks(String newPtpRemarks)
    {
        this.newPtpRemarks = newPtpRemarks;
    }

    public String getNewptpStatus()
    {
        return newptpStatus;
    }

    public void setNewptpStatus(String newptpStatus)
    {
        this.newptpStatus = newptpStatus;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public boolean isNewPtpCreated()
    {
        return newPtpCreated;
    }

    public void setNewPtpCreated(boolean newPtpCreated)
    {
        this.newPtpCreated = newPtpCreated;
    }

    /**
     * keptshow and brokenshow are recomputed by every search(), so values set through these
     * setters last only until the next search.
     */
    public boolean isKeptshow()
    {
        return keptshow;
    }

    public void setKeptshow(boolean keptshow)
    {
        this.keptshow = keptshow;
    }

    public boolean isBrokenshow()
    {
        return brokenshow;
    }

    public void setBrokenshow(boolean brokenshow)
    {
        this.brokenshow = brokenshow;
    }

}
