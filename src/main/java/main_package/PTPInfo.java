/*
 * Holds one PTP row as returned by the report query and passed back by the page: loan and member
 * keys, status, dates, two amounts and a record id, each with a getter and setter. isBroken()
 * derives a flag from ptpStatus for the view.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable so instances can stay in the view-scoped PTPHistoryBean's list between requests.
 */
public class PTPInfo implements Serializable {

    /**
     * shareholderNo and loanNo are what prepareNewPtp reads as the member and loan numbers; the
     * ptp-prefixed strings mirror the bean's form fields of the same names.
     */
    String loanNo, shareholderNo, ptpStatus, customerName,ptpMemberNo, ptpLoanNo, ptpRemarks, ptpEmiNo, ptpCreatedBy;
    Date startDate, endDate, actualPtpPayDate, ptpDate;
    /**
     * prepareNewPtp copies amount into the bean's ptpEmiAmt and ptpAmount into its ptpAmount,
     * which also seeds the new PTP's default amount.
     */
    double ptpAmount, amount;
    /**
     * Becomes selectedPtpId when a new PTP is raised from this row.
     */
    int id;
    private boolean newPtpCreated;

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

    public String getLoanNo()
    {
        return loanNo;
    }

    public void setLoanNo(String loanNo)
    {
        this.loanNo = loanNo;
    }

    public String getShareholderNo()
    {
        return shareholderNo;
    }

    public void setShareholderNo(String shareholderNo)
    {
        this.shareholderNo = shareholderNo;
    }

    public String getPtpStatus()
    {
        return ptpStatus;
    }

    public void setPtpStatus(String ptpStatus)
    {
        this.ptpStatus = ptpStatus;
    }

    public double getPtpAmount()
    {
        return ptpAmount;
    }

    public void setPtpAmount(double ptpAmount)
    {
        this.ptpAmount = ptpAmount;
    }

    public double getAmount()
    {
        return amount;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public Date getActualPtpPayDate()
    {
        return actualPtpPayDate;
    }

    public void setActualPtpPayDate(Date actualPtpPayDate)
    {
        this.actualPtpPayDate = actualPtpPayDate;
    }

    public String getCustomerName()
    {
        return customerName;
    }

    public void setCustomerName(String customerName)
    {
        this.customerName = customerName;
    }

    /**
     * Trims and ignores case, so " Broken " and "BROKEN" both give true and null gives false;
     * prepareNewPtp's own check does not trim, so a padded status counts here but is refused
     * there.
     */
    public boolean isBroken()
    {
        if (ptpStatus != null && "broken".equalsIgnoreCase(ptpStatus.trim()))
        {
            return true;
        }else{
            return false;
        }
        
    }

    public boolean isNewPtpCreated()
    {
        return newPtpCreated;
    }

    public void setNewPtpCreated(boolean newPtpCreated)
    {
        this.newPtpCreated = newPtpCreated;
    }

}
