/*
 * Holds one row of a member outstanding or account report as a serializable value object. Each row
 * carries identity fields, an account number and a balance per account type, credit and debit
 * amounts, and both text and Date forms of a credit date. Every field is set and read through
 * plain accessors with no validation or derivation, so the values are whatever the code filling
 * the row puts in. The only behaviour is the natural ordering, which sorts rows by creditDate.
 * Serializable lets rows stay inside the view-scoped, serializable report bean that keeps them in
 * a list.
 */
package elralia;

import java.io.Serializable;
import java.util.Date;

/**
 * Fields are package-private, so classes in elralia can assign them directly and bypass the
 * setters; Comparable ties sorting to the credit date alone.
 */
public class MembersOdInfo implements Serializable, Comparable<MembersOdInfo> {

    int sno;
    String memberNo;
    String name;
    String fatherHusbandName;
    String description;
    String subCategory;
    /**
     * Text forms of the pay credit and debit dates, kept apart from creditDate: setting one never
     * updates the other, and only creditDate affects ordering.
     */
    String strPayCreditDate;
    String strPayDebitDate;
    String category;
    String payMode;
    String shareHolderNo;
    String svAccountNo;
    String ddAccountNo;
    String rdAccountNo;
    String fdAccountNo;
    String misAccountNo;
    String plAccountNo;
    String glAccountNo;
    String slAccountNo;
    String shareCertificationNo;
    /**
     * Per-account-type balances, each 0.0 when never set, so a member without that account adds
     * nothing when a caller sums the column.
     */
    double loanBalance;
    double shareBalance;
    double savingBalance;
    double rdBalance;
    double fdBalance;
    double misBalance;
    double ddsBalance;
    /**
     * Default to 0.0 when unset; balance is stored as given and is not computed from credit and
     * debit anywhere in this class.
     */
    double credit;
    double debit;
    double balance;
    /**
     * Stored totals rather than computed ones: nothing here adds the per-type balances together,
     * so these agree with those fields only if whoever fills the row makes them agree.
     */
    double totalDepositBalance;
    double grandTotalBalance;
    /**
     * Sort key for compareTo; it must be non-null on every row that gets sorted.
     */
    Date creditDate;
    
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStrPayCreditDate() {
        return strPayCreditDate;
    }

    public void setStrPayCreditDate(String strPayCreditDate) {
        this.strPayCreditDate = strPayCreditDate;
    }

    public String getStrPayDebitDate() {
        return strPayDebitDate;
    }

    public void setStrPayDebitDate(String strPayDebitDate) {
        this.strPayDebitDate = strPayDebitDate;
    }
    
    

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }



    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getDebit() {
        return debit;
    }

    public void setDebit(double debit) {
        this.debit = debit;
    }
    
    

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLoanBalance() {
        return loanBalance;
    }

    public void setLoanBalance(double loanBalance) {
        this.loanBalance = loanBalance;
    }

    public double getShareBalance() {
        return shareBalance;
    }

    public void setShareBalance(double shareBalance) {
        this.shareBalance = shareBalance;
    }

    public double getSavingBalance() {
        return savingBalance;
    }

    public void setSavingBalance(double savingBalance) {
        this.savingBalance = savingBalance;
    }

    public double getRdBalance() {
        return rdBalance;
    }

    public void setRdBalance(double rdBalance) {
        this.rdBalance = rdBalance;
    }

    public double getFdBalance() {
        return fdBalance;
    }

    public void setFdBalance(double fdBalance) {
        this.fdBalance = fdBalance;
    }

    public double getDdsBalance() {
        return ddsBalance;
    }

    public void setDdsBalance(double ddsBalance) {
        this.ddsBalance = ddsBalance;
    }

    public Date getCreditDate() {
        return creditDate;
    }

    public void setCreditDate(Date creditDate) {
        this.creditDate = creditDate;
    }
    
    

    /**
     * Orders rows by creditDate ascending through Date.compareTo, so a row credited a day earlier
     * returns a negative value and sorts first. A null creditDate on either row throws
     * NullPointerException. Two rows with the same date compare as 0 even though equals, inherited
     * from Object, keeps them distinct, so a TreeSet or TreeMap keyed on these rows keeps only one
     * of them.
     */
    @Override
    public int compareTo(MembersOdInfo o) {
        return (creditDate.compareTo(o.getCreditDate()));
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getShareHolderNo() {
        return shareHolderNo;
    }

    public void setShareHolderNo(String shareHolderNo) {
        this.shareHolderNo = shareHolderNo;
    }

    public String getSvAccountNo() {
        return svAccountNo;
    }

    public void setSvAccountNo(String svAccountNo) {
        this.svAccountNo = svAccountNo;
    }

    public String getDdAccountNo() {
        return ddAccountNo;
    }

    public void setDdAccountNo(String ddAccountNo) {
        this.ddAccountNo = ddAccountNo;
    }

    public String getRdAccountNo() {
        return rdAccountNo;
    }

    public void setRdAccountNo(String rdAccountNo) {
        this.rdAccountNo = rdAccountNo;
    }

    public String getFdAccountNo() {
        return fdAccountNo;
    }

    public void setFdAccountNo(String fdAccountNo) {
        this.fdAccountNo = fdAccountNo;
    }

    public String getMisAccountNo() {
        return misAccountNo;
    }

    public void setMisAccountNo(String misAccountNo) {
        this.misAccountNo = misAccountNo;
    }

    public String getPlAccountNo() {
        return plAccountNo;
    }

    public void setPlAccountNo(String plAccountNo) {
        this.plAccountNo = plAccountNo;
    }

    public String getGlAccountNo() {
        return glAccountNo;
    }

    public void setGlAccountNo(String glAccountNo) {
        this.glAccountNo = glAccountNo;
    }

    public String getSlAccountNo() {
        return slAccountNo;
    }

    public void setSlAccountNo(String slAccountNo) {
        this.slAccountNo = slAccountNo;
    }

    public String getFatherHusbandName() {
        return fatherHusbandName;
    }

    public void setFatherHusbandName(String fatherHusbandName) {
        this.fatherHusbandName = fatherHusbandName;
    }

    public String getShareCertificationNo() {
        return shareCertificationNo;
    }

    public void setShareCertificationNo(String shareCertificationNo) {
        this.shareCertificationNo = shareCertificationNo;
    }

    public double getTotalDepositBalance() {
        return totalDepositBalance;
    }

    public void setTotalDepositBalance(double totalDepositBalance) {
        this.totalDepositBalance = totalDepositBalance;
    }

    public double getGrandTotalBalance() {
        return grandTotalBalance;
    }

    public void setGrandTotalBalance(double grandTotalBalance) {
        this.grandTotalBalance = grandTotalBalance;
    }

    public double getMisBalance() {
        return misBalance;
    }

    public void setMisBalance(double misBalance) {
        this.misBalance = misBalance;
    }
    
    
    

    
}
