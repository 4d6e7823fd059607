/*
 * Gathers everything a loan print page shows into one JSF view-scoped bean, all in the
 * constructor, which runs once when the view is built. The constructor opens one database
 * connection and reads the selected loan and a cheque list from the HTTP session. It copies the
 * loan's applicant, guarantor, nominee and bank fields into bean fields. It then derives values
 * such as the amount in words, the net disbursement, the cheque number slots, display flags and
 * the closing date, and runs database lookups for security items, installments, debit history,
 * member details and the pre-EMI charge. Finally it closes the connection; the getters and setters
 * afterwards only read or store fields and never recompute the derived values.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * Exposed to pages under the name "pce"; view scope keeps one instance, and so one constructor
 * run, for as long as the same view stays in use.
 */
@ManagedBean(name = "pce")
@ViewScoped
public class PrintChequeEntryBean implements Serializable 
{
    private static final long serialVersionUID = 1L;

    /**
     * Replaced in the constructor by whatever allShareHoldersForView returns when it is given this
     * initial object.
     */
    UserInfo info = new UserInfo();
    /**
     * Replaced in the constructor by the member detail looked up with guarantorHno.
     */
    UserInfo guarantorInfo = new UserInfo();
    /**
     * Security item rows for the main loan number; the constructor scans them to set gold,
     * property and goldImagePath.
     */
    ArrayList<LoanInfo> goldDeataillist;

    /**
     * The loan taken from the session attribute "selectedLoan"; nearly every other field is copied
     * or derived from it.
     */
    LoanInfo selectedLoan;

    String applicantName, fatherName, loanAmount, loanInterest, guarantarName, guarantarFatherName, guarantarAddress;
    String terms, nomName, nomFaName, nomAddress, address, freq, interestRate, loanApprovedDate, emiDate, appChqNo;

    String appChqNo1, appChqNo2, appChqNo3, appChqNo4, appChqNo5;

    String appAccNo, appBankName, appBankBranch;
    String loanAmountWord;

    String secGuaName, secGuaFaName, secGuaAddress, secGuaChqNo;

    String secGuaChqNo1, secGuaChqNo2, secGuaChqNo3, secGuaChqNo4, secGuaChqNo5;

    String secGuaBankName, secGuaBankBranch, secGuaAccNo, loanNo;

    /**
     * emiAmount is the loan's installment amount; preEmiCharge is computed by the database layer
     * and subtracted from netDisburseAmt.
     */
    double emiAmount, preEmiCharge;
    double netDisburseAmt;
    ArrayList<DebitInfo> transactionHistory;

    String nomIfsc;
    String guarantar1Ifsc;
    String guarantar2Ifsc;
    String applicantIfsc;
    String nomRel;

    String printDisburseDateStr;
    String printDisburseAmt;

    String amountInWords;

    String strCloseDate;
    String principalDueDate;

    /**
     * Day of month (1 to 31) of the loan's EMI date, or 0 when the loan has no EMI date.
     */
    int emiDay;
    boolean checKGuarantar;
    boolean showDailyLoan;
    boolean showOtherLoan;
    boolean showMogar;
    /**
     * renG1 and renNom are set as opposites: group loans get renNom true and renG1 false, and all
     * other loan types get the reverse.
     */
    boolean renG1;
    boolean renNom;

    String vType, vCompany, vEngineNo, vModel, vMarketValue, vRegOwner, vRegNo, vChesisNo;
    String secSubType, gItemName, gGrossWeight, gNetWeight, gPurityWeight, gQty, gMarketValue, gRemark;
    String goldImagePath;

    boolean property, gold;
    
    String disbursalDate;

    ArrayList<LoanInfo> loanEMIList;
    ArrayList<Date> dtList;
    Date closeDate;

    DataBaseMethods dbm = new DataBaseMethods();
    DbYashwant dby = new DbYashwant();
    /**
     * Shared dd/MM/yyyy formatter, used for the closing date; the EMI paid date is formatted with
     * a separate formatter that uses the same pattern.
     */
    SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");
    NumberToWord nm = new NumberToWord();
    /**
     * Starts as an empty list but is replaced by the session's "checkDetailList" value, so it is
     * null when the session holds no such attribute.
     */
    ArrayList<ChequeDetailsEntryInfo> chqList= new ArrayList<>();

    /**
     * Requires an existing HTTP session holding a LoanInfo under "selectedLoan". The loan amount,
     * file charge and insurance fee must also parse as numbers, and the frequency must be
     * non-null. Any exception escapes the constructor only after the finally block has closed the
     * connection.
     */
    public PrintChequeEntryBean() {
        Connection conn = DataBaseConnection.JAVAConnection();
        try {
        // getSession(false) returns the current session and does not create one, so the bean
        // depends on a session set up by an earlier page.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);

        selectedLoan = (LoanInfo) ss.getAttribute("selectedLoan");

        applicantName = selectedLoan.getApplicantName();
        applicantIfsc = selectedLoan.getAppBankIfsc();
        guarantar1Ifsc = selectedLoan.getG1BankIfsc();
        guarantar2Ifsc = selectedLoan.getG2BankIfsc();
        // Unchecked cast of the session attribute; a value of another type fails later, when
        // elements are read as ChequeDetailsEntryInfo.
        chqList=(ArrayList<ChequeDetailsEntryInfo>)ss.getAttribute("checkDetailList");
        

        if (selectedLoan.getEmiDate() != null) {
            // Date.getDate returns the day of month, so an EMI date on the 15th gives emiDay = 15.
            emiDay = selectedLoan.getEmiDate().getDate();
        }
        // The second guarantor counts as present only when its cheque number is non-null and
        // non-empty; a single space still counts as present.
        if (selectedLoan.getG2ChqNo() != null && !selectedLoan.getG2ChqNo().equals("")) {
            checKGuarantar = true;
        } else {
            checKGuarantar = false;
        }

        nomIfsc = selectedLoan.getNomIfsc();
        address = selectedLoan.getAddress();
        loanAmount = selectedLoan.getLoanAmount();
        fatherName = selectedLoan.getFatherHusbandName();
        emiAmount = selectedLoan.getInstallAmount();
        terms = selectedLoan.getLoanTerm();
        freq = selectedLoan.getFreqLable();

        loanInterest = selectedLoan.getLoanInterest();
        guarantarFatherName = selectedLoan.getGuarantarFatherName();
        guarantarName = selectedLoan.getGuarantarName();
        guarantarAddress = selectedLoan.getGuarantarAddress();
        // This number is the key used later to load guarantorInfo.
        guarantorHno = selectedLoan.getGuarantorShareHno();
        
        reason = selectedLoan.getReason();

        //nomination details
        nomName = selectedLoan.getNomName();
        nomFaName = selectedLoan.getNomFaName();
        nomAddress = selectedLoan.getNomAddress();

        shareHolderNo = selectedLoan.getShareHolderNo();
        contactNo = selectedLoan.getContactNo();
        // bankName and chequeNo hold the loan's own values here, but the header-name branch
        // further down overwrites both with values from the debit record. accountNum comes from
        // the nominee's bank account, while bankBranch comes from the applicant's branch.
        bankName = selectedLoan.getBankName();
        chequeNo = selectedLoan.getChqNo();
        accountNum = selectedLoan.getNomBankAccountNo();
        bankBranch = selectedLoan.getAppBankBranch();
        panNo = selectedLoan.getPanNo();

        //data for guarntaer
        guaChequeNo = selectedLoan.getG1ChqNo();
        guaBankBranch = selectedLoan.getG1BankBranch();
        guaBankName = selectedLoan.getG1BankName();
        guaAcc = selectedLoan.getG1AccNo();
        emiDate = selectedLoan.getStrEmiDueDate();

        //applicant details
        appAccNo = selectedLoan.getAppAccNo();

        appChqNo = selectedLoan.getAppChqNo();

        appBankBranch = selectedLoan.getAppBankBranch();

        appBankName = selectedLoan.getAppBankName();

        // integer part of the loan amount, for the amount in words
        String[] amount = loanAmount.split("\\.");
        String amt = null;
        // Each pass assigns element 0, so amt is always the text before the first dot. For
        // example, "125000.75" gives "125000", and "125000" with no dot gives the whole string.
        for (int k = 0; k < amount.length; k++) {
            amt = amount[0];
        }
        // Integer.valueOf throws NumberFormatException for an empty, non-digit or larger-than-int
        // integer part, which aborts the constructor.
        int number = Integer.valueOf(amt);

        loanAmountWord = nm.convertNumberToWords(number);

        secGuaAccNo = selectedLoan.getG2AccNo();
        secGuaChqNo = selectedLoan.getG2ChqNo();
        secGuaBankName = selectedLoan.getG2BankName();
        secGuaBankBranch = selectedLoan.getG2BankBranch();
        secGuaName = selectedLoan.getSecGuarantarName();
        secGuaFaName = selectedLoan.getSecGuarantarFatherName();
        secGuaAddress = selectedLoan.getSecGuarantarAddress();
        interestRate = selectedLoan.getLoanInterest();
        loanNo = selectedLoan.getLoanNo();

        //Report Loan Security Gold Deatails
        goldDeataillist = dby.fetchGoldDeatail(conn, loanNo);
        // goldImagePath ends up with the last row's path. gold and property become true if any row
        // has a gross weight or an area, and both stay false for an empty list.
        for (LoanInfo name : goldDeataillist) {
            goldImagePath = name.getGoldImagePath();
            if (name.getgGrossWeight() != null) {
                gold = true;
            }

            if (name.getpArea() != null) {
                property = true;
            }

        }
        loanApprovedDate = selectedLoan.getStrApprovalDate();
        // This lookup takes only the loan number and no connection, unlike most calls here.
        disbursalDate=dby.fetchDisbursalDate(loanNo);
        String apCheqNo = selectedLoan.getAppChqNo();
        String secgaCheqNo = selectedLoan.getG2ChqNo();

        // The applicant cheque numbers are one comma-separated string spread over at most five
        // slots. A sixth and later numbers are dropped, and slots past the count stay null. For
        // example, "101,102,103" fills slots 1 to 3. Spaces are kept, so "101, 102" puts " 102" in
        // slot 2.
        String[] apCh = apCheqNo != null ? apCheqNo.split(",") : new String[0];
        // The second guarantor's cheque numbers are split the same way into secGuaChqNo1 to 5; a
        // null cheque string leaves every slot null.
        String[] secCh = secgaCheqNo != null ? secgaCheqNo.split(",") : new String[0];

        for (int i = 0; i < apCh.length; i++) {
            if (i == 0) {
                appChqNo1 = apCh[0];
            } else if (i == 1) {
                appChqNo2 = apCh[1];
            } else if (i == 2) {
                appChqNo3 = apCh[2];
            } else if (i == 3) {
                appChqNo4 = apCh[3];
            } else if (i == 4) {
                appChqNo5 = apCh[4];
            }
        }

        // Same slot filling as above, for the second guarantor.
        for (int i = 0; i < secCh.length; i++) {
            if (i == 0) {
                secGuaChqNo1 = secCh[0];
            } else if (i == 1) {
                secGuaChqNo2 = secCh[1];
            } else if (i == 2) {
                secGuaChqNo3 = secCh[2];
            } else if (i == 3) {
                secGuaChqNo4 = secCh[3];
            } else if (i == 4) {
                secGuaChqNo5 = secCh[4];
            }
        }

        // Loan amount minus file charge and insurance fee, before the pre-EMI charge. For example,
        // 50000 - (500 + 300) = 49200, and the later subtraction of a 150 pre-EMI charge leaves
        // 49050. A null or non-numeric charge string throws here.
        netDisburseAmt = Double.parseDouble(loanAmount) - (Double.parseDouble(selectedLoan.getFileCharge()) + Double.parseDouble(selectedLoan.getInsuranceFee()));

        // strEmiDate comes from the EMI paid date and is separate from emiDate, which is copied
        // from the loan's preformatted due-date string.
        if (selectedLoan.getEmiPaidDate() != null) {
            strEmiDate = (new SimpleDateFormat("dd/MM/yyyy")).format(selectedLoan.getEmiPaidDate());
        }
        guarantarAddress = selectedLoan.getGuarantarAddress();

        // The text comparison treats only "365" and "365.0" as the daily frequency, so any other
        // spelling, such as "365.00", turns showOtherLoan on.
        if (!selectedLoan.getFrequency().equals("365") && !selectedLoan.getFrequency().equals("365.0")) {

            showOtherLoan = true;

        } else {
            showOtherLoan = false;
        }

        // Turns the loan type label into the internal type value that every later query uses.
        String loanType = dbm.loanValueByLoanLabel(selectedLoan.getLoanType());
        // This local shadows the loanNo field, so the field keeps the main loan number while the
        // installment, debit and pre-EMI queries use the sub-loan number for group loans.
        String loanNo = "";
        if (loanType.equalsIgnoreCase("grouploan")) {
            loanNo = selectedLoan.getSubLoanNo();
            renG1 = false;
            renNom = true;

            // For group loans the nominee name, address and relation copied from the loan are
            // replaced by the shareholder's record. nomFaName takes the record's first applicant
            // name, and nomRel is set only on this path.
            nomName = dbm.shareHolderDetailByColumnName(shareHolderNo, "nominee_name", conn);
            nomAddress = dbm.shareHolderDetailByColumnName(shareHolderNo, "nominee_address", conn);
            nomRel = dbm.shareHolderDetailByColumnName(shareHolderNo, "nominee_relation", conn);
            nomFaName = dbm.shareHolderDetailByColumnName(shareHolderNo, "first_applicantName", conn);

        } else {
            loanNo = selectedLoan.getLoanNo();
            renG1 = true;
            renNom = false;
        }
        // Installment rows for the chosen loan type and number, which is the sub-loan number for
        // group loans.
        loanEMIList = dbm.loanInstallment(loanType, loanNo, conn);
        HeaderBean hh = new HeaderBean();
        // The first header name is compared ignoring case and the second exactly. Only on a match
        // are the disbursement print fields filled and bankName and chequeNo overwritten from the
        // sanction-letter debit record.
        if (hh.getName().equalsIgnoreCase("MOGAR FINANCE") || hh.getName().equals("DEV GROUP")) {
            showMogar = true;
            DebitInfo dd = dbm.viewDebitLoanHistoryForSanctionLetter(loanType, loanNo,
                    shareHolderNo, conn);
            bankName = dd.getBankName();
            chequeNo = dd.getChequeNo();
            printDisburseAmt = dd.getAmount();
            printDisburseDateStr = dd.getStrPayDate();
        } else {
            showMogar = false;
        }

        // The full debit history uses the same loan type and number as the installment list.
        transactionHistory = dbm.viewDebitLoanHistory(loanType, loanNo, selectedLoan.getShareHolderNo(), conn);

        // The closing date is computed only for loans whose status is "Approve", in any letter
        // case; otherwise dtList, closeDate and strCloseDate stay null.
        if (selectedLoan.getStatus() != null && selectedLoan.getStatus().equalsIgnoreCase("Approve")) {
            dtList = dbm.loanEmiDateList(selectedLoan.getFrequencyVal(), selectedLoan.getTerms(), selectedLoan.getEmiPaidDate(), selectedLoan.getApprovalDate());

            // The last EMI date becomes the closing date only when the list has at least two
            // dates; a single date leaves both close fields null.
            if (dtList.size() > 1) {
                closeDate = dtList.get(dtList.size() - 1);
                strCloseDate = sf.format(closeDate);
            }
        }
        // Unlike the neighbouring lookups, this one is not given the open connection.
        info = dbm.allShareHoldersForView(selectedLoan.getShareHolderNo(), info);
        guarantorInfo = dbm.memberBasicDetail(guarantorHno, conn);
        // The charge is looked up with the type and number chosen above and then deducted, so
        // netDisburseAmt is the loan amount less the file charge, insurance fee and pre-EMI
        // charge.
        preEmiCharge = dbm.preEmiChargeCalculationMethod(loanNo, loanType, conn);
        netDisburseAmt -= preEmiCharge;

        } finally {
            // The connection is closed on both normal and failing paths; a close failure is only
            // printed and does not replace an exception already in flight.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public LoanInfo getSelectedLoan() {
        return selectedLoan;
    }

    /**
     * Stores the loan only; none of the copied or derived fields are rebuilt from it.
     */
    public void setSelectedLoan(LoanInfo selectedLoan) {
        this.selectedLoan = selectedLoan;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public double getEmiAmount() {
        return emiAmount;
    }

    public void setEmiAmount(double emiAmount) {
        this.emiAmount = emiAmount;
    }

    public String getLoanInterest() {
        return loanInterest;
    }

    public void setLoanInterest(String loanInterest) {
        this.loanInterest = loanInterest;
    }

    public String getGuarantarName() {
        return guarantarName;
    }

    public void setGuarantarName(String guarantarName) {
        this.guarantarName = guarantarName;
    }

    public String getGuarantarFatherName() {
        return guarantarFatherName;
    }

    public void setGuarantarFatherName(String guarantarFatherName) {
        this.guarantarFatherName = guarantarFatherName;
    }

    public String getGuarantarAddress() {
        return guarantarAddress;
    }

    public void setGuarantarAddress(String guarantarAddress) {
        this.guarantarAddress = guarantarAddress;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    /**
     * Set only when the loan has an EMI paid date, and formatted as dd/MM/yyyy.
     */
    public String getStrEmiDate() {
        return strEmiDate;
    }

    public void setStrEmiDate(String strEmiDate) {
        this.strEmiDate = strEmiDate;
    }

    public String getNomName() {
        return nomName;
    }

    public void setNomName(String nomName) {
        this.nomName = nomName;
    }

    public String getNomFaName() {
        return nomFaName;
    }

    public void setNomFaName(String nomFaName) {
        this.nomFaName = nomFaName;
    }

    public String getNomAddress() {
        return nomAddress;
    }

    public void setNomAddress(String nomAddress) {
        this.nomAddress = nomAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFreq() {
        return freq;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    /**
     * These fields are filled from the selected loan in the constructor; bankName and chequeNo may
     * be overwritten later in it.
     */
    String reason;
    String shareHolderNo, chequeNo, accountNum, bankName, contactNo, bankBranch, panNo;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getShareHolderNo() {
        return shareHolderNo;
    }

    public void setShareHolderNo(String shareHolderNo) {
        this.shareHolderNo = shareHolderNo;
    }

    /**
     * After construction this is the debit record's cheque number when the header-name branch ran,
     * and the loan's own cheque number otherwise.
     */
    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    /**
     * Holds the nominee's bank account number, not the applicant's.
     */
    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    /**
     * Like chequeNo, this comes from the debit record when the header-name branch ran.
     */
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    /**
     * Holds the applicant's bank branch, so it matches appBankBranch.
     */
    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    /**
     * guarantorHno is copied from the loan and used as the key for guarantorInfo.
     */
    String guarantorAdress, guarantorHno;
    String guaChequeNo, guaBankName, guaBankBranch, guaAcc, strEmiDate;

    public String getGuarantorAdress() {
        return guarantorAdress;
    }

    public void setGuarantorAdress(String guarantorAdress) {
        this.guarantorAdress = guarantorAdress;
    }

    public String getGuarantorHno() {
        return guarantorHno;
    }

    public void setGuarantorHno(String guarantorHno) {
        this.guarantorHno = guarantorHno;
    }

    public String getGuaChequeNo() {
        return guaChequeNo;
    }

    public void setGuaChequeNo(String guaChequeNo) {
        this.guaChequeNo = guaChequeNo;
    }

    public String getGuaBankName() {
        return guaBankName;
    }

    public void setGuaBankName(String guaBankName) {
        this.guaBankName = guaBankName;
    }

    public String getGuaBankBranch() {
        return guaBankBranch;
    }

    public void setGuaBankBranch(String guaBankBranch) {
        this.guaBankBranch = guaBankBranch;
    }

    public String getGuaAcc() {
        return guaAcc;
    }

    public void setGuaAcc(String guaAcc) {
        this.guaAcc = guaAcc;
    }

    /**
     * The loan's EMI due date exactly as the loan formatted it; strEmiDate is the paid date
     * instead.
     */
    public String getEmiDate() {
        return emiDate;
    }

    public void setEmiDate(String emiDate) {
        this.emiDate = emiDate;
    }

//applicant details
    public String getAppChqNo() {
        return appChqNo;
    }

    public void setAppChqNo(String appChqNo) {
        this.appChqNo = appChqNo;
    }

    public String getAppAccNo() {
        return appAccNo;
    }

    public void setAppAccNo(String appAccNo) {
        this.appAccNo = appAccNo;
    }

    public String getAppBankName() {
        return appBankName;
    }

    public void setAppBankName(String appBankName) {
        this.appBankName = appBankName;
    }

    public String getAppBankBranch() {
        return appBankBranch;
    }

    public void setAppBankBranch(String appBankBranch) {
        this.appBankBranch = appBankBranch;
    }

    /**
     * Words for the integer part only; any digits after the decimal point are not included.
     */
    public String getLoanAmountWord() {
        return loanAmountWord;
    }

    public void setLoanAmountWord(String loanAmountWord) {
        this.loanAmountWord = loanAmountWord;
    }

    public String getSecGuaName() {
        return secGuaName;
    }

    public void setSecGuaName(String secGuaName) {
        this.secGuaName = secGuaName;
    }

    public String getSecGuaFaName() {
        return secGuaFaName;
    }

    public void setSecGuaFaName(String secGuaFaName) {
        this.secGuaFaName = secGuaFaName;
    }

    public String getSecGuaAddress() {
        return secGuaAddress;
    }

    public void setSecGuaAddress(String secGuaAddress) {
        this.secGuaAddress = secGuaAddress;
    }

    public String getSecGuaChqNo() {
        return secGuaChqNo;
    }

    public void setSecGuaChqNo(String secGuaChqNo) {
        this.secGuaChqNo = secGuaChqNo;
    }

    public String getSecGuaBankName() {
        return secGuaBankName;
    }

    public void setSecGuaBankName(String secGuaBankName) {
        this.secGuaBankName = secGuaBankName;
    }

    public String getSecGuaBankBranch() {
        return secGuaBankBranch;
    }

    public void setSecGuaBankBranch(String secGuaBankBranch) {
        this.secGuaBankBranch = secGuaBankBranch;
    }

    public String getSecGuaAccNo() {
        return secGuaAccNo;
    }

    public void setSecGuaAccNo(String secGuaAccNo) {
        this.secGuaAccNo = secGuaAccNo;
    }

    public String getNomIfsc() {
        return nomIfsc;
    }

    public void setNomIfsc(String nomIfsc) {
        this.nomIfsc = nomIfsc;
    }

    public String getGuarantar1Ifsc() {
        return guarantar1Ifsc;
    }

    public void setGuarantar1Ifsc(String guarantar1Ifsc) {
        this.guarantar1Ifsc = guarantar1Ifsc;
    }

    public String getGuarantar2Ifsc() {
        return guarantar2Ifsc;
    }

    public void setGuarantar2Ifsc(String guarantar2Ifsc) {
        this.guarantar2Ifsc = guarantar2Ifsc;
    }

    public String getApplicantIfsc() {
        return applicantIfsc;
    }

    public void setApplicantIfsc(String applicantIfsc) {
        this.applicantIfsc = applicantIfsc;
    }

    /**
     * Filled only for group loans, from the shareholder's nominee relation column; it stays null
     * for other loan types.
     */
    public String getNomRel() {
        return nomRel;
    }

    public void setNomRel(String nomRel) {
        this.nomRel = nomRel;
    }

    /**
     * 0 means the loan carried no EMI date.
     */
    public int getEmiDay() {
        return emiDay;
    }

    public void setEmiDay(int emiDay) {
        this.emiDay = emiDay;
    }

    /**
     * True only when a non-empty second guarantor cheque number exists.
     */
    public boolean isChecKGuarantar() {
        return checKGuarantar;
    }

    public void setChecKGuarantar(boolean checKGuarantar) {
        this.checKGuarantar = checKGuarantar;
    }

    public boolean isShowDailyLoan() {
        return showDailyLoan;
    }

    public void setShowDailyLoan(boolean showDailyLoan) {
        this.showDailyLoan = showDailyLoan;
    }

    /**
     * False only for the "365" and "365.0" frequency strings.
     */
    public boolean isShowOtherLoan() {
        return showOtherLoan;
    }

    public void setShowOtherLoan(boolean showOtherLoan) {
        this.showOtherLoan = showOtherLoan;
    }

    /**
     * Tells the page whether printDisburseAmt and printDisburseDateStr were filled from the debit
     * record.
     */
    public boolean isShowMogar() {
        return showMogar;
    }

    public void setShowMogar(boolean showMogar) {
        this.showMogar = showMogar;
    }

    public String getPrintDisburseDateStr() {
        return printDisburseDateStr;
    }

    public void setPrintDisburseDateStr(String printDisburseDateStr) {
        this.printDisburseDateStr = printDisburseDateStr;
    }

    public String getPrintDisburseAmt() {
        return printDisburseAmt;
    }

    public void setPrintDisburseAmt(String printDisburseAmt) {
        this.printDisburseAmt = printDisburseAmt;
    }

    /**
     * Installment rows for the main loan number, or the sub-loan number for group loans.
     */
    public ArrayList<LoanInfo> getLoanEMIList() {
        return loanEMIList;
    }

    public void setLoanEMIList(ArrayList<LoanInfo> loanEMIList) {
        this.loanEMIList = loanEMIList;
    }

    /**
     * Already net of file charge, insurance fee and pre-EMI charge when the constructor finishes;
     * setting preEmiCharge afterwards does not change it.
     */
    public double getNetDisburseAmt() {
        return netDisburseAmt;
    }

    public void setNetDisburseAmt(double netDisburseAmt) {
        this.netDisburseAmt = netDisburseAmt;
    }

    /**
     * Debit history queried with the same type and number as the installment list.
     */
    public ArrayList<DebitInfo> getTransactionHistory() {
        return transactionHistory;
    }

    public void setTransactionHistory(ArrayList<DebitInfo> transactionHistory) {
        this.transactionHistory = transactionHistory;
    }

    public String getAmountInWords() {
        return amountInWords;
    }

    public void setAmountInWords(String amountInWords) {
        this.amountInWords = amountInWords;
    }

    public UserInfo getInfo() {
        return info;
    }

    public void setInfo(UserInfo info) {
        this.info = info;
    }

    public UserInfo getGuarantorInfo() {
        return guarantorInfo;
    }

    public void setGuarantorInfo(UserInfo guarantorInfo) {
        this.guarantorInfo = guarantorInfo;
    }

    /**
     * dd/MM/yyyy text of closeDate; it stays null unless the loan is approved and has at least two
     * EMI dates.
     */
    public String getStrCloseDate() {
        return strCloseDate;
    }

    public void setStrCloseDate(String strCloseDate) {
        this.strCloseDate = strCloseDate;
    }

    public boolean isRenG1() {
        return renG1;
    }

    public void setRenG1(boolean renG1) {
        this.renG1 = renG1;
    }

    public boolean isRenNom() {
        return renNom;
    }

    public void setRenNom(boolean renNom) {
        this.renNom = renNom;
    }

    /**
     * The charge already subtracted from netDisburseAmt in the constructor.
     */
    public double getPreEmiCharge() {
        return preEmiCharge;
    }

    public void setPreEmiCharge(double preEmiCharge) {
        this.preEmiCharge = preEmiCharge;
    }

    /**
     * Copied from the same loan getter as loanInterest, so both hold the same text.
     */
    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * Always the main loan number, even for group loans, where the queries use the sub-loan
     * number.
     */
    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    /**
     * The first applicant cheque number slot; slots 2 to 5 follow in order and stay null when
     * fewer numbers exist.
     */
    public String getAppChqNo1() {
        return appChqNo1;
    }

    public void setAppChqNo1(String appChqNo1) {
        this.appChqNo1 = appChqNo1;
    }

    public String getAppChqNo2() {
        return appChqNo2;
    }

    public void setAppChqNo2(String appChqNo2) {
        this.appChqNo2 = appChqNo2;
    }

    public String getAppChqNo3() {
        return appChqNo3;
    }

    public void setAppChqNo3(String appChqNo3) {
        this.appChqNo3 = appChqNo3;
    }

    public String getAppChqNo4() {
        return appChqNo4;
    }

    public void setAppChqNo4(String appChqNo4) {
        this.appChqNo4 = appChqNo4;
    }

    public String getAppChqNo5() {
        return appChqNo5;
    }

    public void setAppChqNo5(String appChqNo5) {
        this.appChqNo5 = appChqNo5;
    }

    /**
     * Second guarantor cheque slots, filled in the same order as the applicant slots.
     */
    public String getSecGuaChqNo1() {
        return secGuaChqNo1;
    }

    public void setSecGuaChqNo1(String secGuaChqNo1) {
        this.secGuaChqNo1 = secGuaChqNo1;
    }

    public String getSecGuaChqNo2() {
        return secGuaChqNo2;
    }

    public void setSecGuaChqNo2(String secGuaChqNo2) {
        this.secGuaChqNo2 = secGuaChqNo2;
    }

    public String getSecGuaChqNo3() {
        return secGuaChqNo3;
    }

    public void setSecGuaChqNo3(String secGuaChqNo3) {
        this.secGuaChqNo3 = secGuaChqNo3;
    }

    public String getSecGuaChqNo4() {
        return secGuaChqNo4;
    }

    public void setSecGuaChqNo4(String secGuaChqNo4) {
        this.secGuaChqNo4 = secGuaChqNo4;
    }

    public String getSecGuaChqNo5() {
        return secGuaChqNo5;
    }

    public void setSecGuaChqNo5(String secGuaChqNo5) {
        this.secGuaChqNo5 = secGuaChqNo5;
    }

    public String getLoanApprovedDate() {
        return loanApprovedDate;
    }

    public void setLoanApprovedDate(String loanApprovedDate) {
        this.loanApprovedDate = loanApprovedDate;
    }

    /**
     * Disbursal date text returned by the database lookup for the main loan number.
     */
    public String getDisbursalDate() {
        return disbursalDate;
    }

    public void setDisbursalDate(String disbursalDate) {
        this.disbursalDate = disbursalDate;
    }

    public String getvType() {
        return vType;
    }

    public void setvType(String vType) {
        this.vType = vType;
    }

    public String getvCompany() {
        return vCompany;
    }

    public void setvCompany(String vCompany) {
        this.vCompany = vCompany;
    }

    public String getvEngineNo() {
        return vEngineNo;
    }

    public void setvEngineNo(String vEngineNo) {
        this.vEngineNo = vEngineNo;
    }

    public String getvModel() {
        return vModel;
    }

    public void setvModel(String vModel) {
        this.vModel = vModel;
    }

    public String getvMarketValue() {
        return vMarketValue;
    }

    public void setvMarketValue(String vMarketValue) {
        this.vMarketValue = vMarketValue;
    }

    public String getvRegOwner() {
        return vRegOwner;
    }

    public void setvRegOwner(String vRegOwner) {
        this.vRegOwner = vRegOwner;
    }

    public String getvRegNo() {
        return vRegNo;
    }

    public void setvRegNo(String vRegNo) {
        this.vRegNo = vRegNo;
    }

    public String getvChesisNo() {
        return vChesisNo;
    }

    public void setvChesisNo(String vChesisNo) {
        this.vChesisNo = vChesisNo;
    }

    public String getSecSubType() {
        return secSubType;
    }

    public void setSecSubType(String secSubType) {
        this.secSubType = secSubType;
    }

    public String getgItemName() {
        return gItemName;
    }

    public void setgItemName(String gItemName) {
        this.gItemName = gItemName;
    }

    public String getgGrossWeight() {
        return gGrossWeight;
    }

    public void setgGrossWeight(String gGrossWeight) {
        this.gGrossWeight = gGrossWeight;
    }

    public String getgNetWeight() {
        return gNetWeight;
    }

    public void setgNetWeight(String gNetWeight) {
        this.gNetWeight = gNetWeight;
    }

    public String getgPurityWeight() {
        return gPurityWeight;
    }

    public void setgPurityWeight(String gPurityWeight) {
        this.gPurityWeight = gPurityWeight;
    }

    public String getgQty() {
        return gQty;
    }

    public void setgQty(String gQty) {
        this.gQty = gQty;
    }

    public String getgMarketValue() {
        return gMarketValue;
    }

    public void setgMarketValue(String gMarketValue) {
        this.gMarketValue = gMarketValue;
    }

    public String getgRemark() {
        return gRemark;
    }

    public void setgRemark(String gRemark) {
        this.gRemark = gRemark;
    }

    /**
     * Path from the last security row read, or null when there are no rows.
     */
    public String getGoldImagePath() {
        return goldImagePath;
    }

    public void setGoldImagePath(String goldImagePath) {
        this.goldImagePath = goldImagePath;
    }

    /**
     * EMI dates generated only for approved loans; its last entry gives closeDate.
     */
    public ArrayList<Date> getDtList() {
        return dtList;
    }

    public void setDtList(ArrayList<Date> dtList) {
        this.dtList = dtList;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public DataBaseMethods getDbm() {
        return dbm;
    }

    public void setDbm(DataBaseMethods dbm) {
        this.dbm = dbm;
    }

    public DbYashwant getDby() {
        return dby;
    }

    public void setDby(DbYashwant dby) {
        this.dby = dby;
    }

    /**
     * Shared formatter instance; SimpleDateFormat keeps mutable state, so one instance should not
     * be used by several threads at once.
     */
    public SimpleDateFormat getSf() {
        return sf;
    }

    public void setSf(SimpleDateFormat sf) {
        this.sf = sf;
    }

    public NumberToWord getNm() {
        return nm;
    }

    public void setNm(NumberToWord nm) {
        this.nm = nm;
    }

    /**
     * Rows from the gold detail lookup, keyed by the main loan number.
     */
    public ArrayList<LoanInfo> getGoldDeataillist() {
        return goldDeataillist;
    }

    public void setGoldDeataillist(ArrayList<LoanInfo> goldDeataillist) {
        this.goldDeataillist = goldDeataillist;
    }

    public String getPrincipalDueDate() {
        return principalDueDate;
    }

    public void setPrincipalDueDate(String principalDueDate) {
        this.principalDueDate = principalDueDate;
    }

    /**
     * True when any security row carries an area value.
     */
    public boolean isProperty() {
        return property;
    }

    public void setProperty(boolean property) {
        this.property = property;
    }

    /**
     * True when any security row carries a gross weight.
     */
    public boolean isGold() {
        return gold;
    }

    public void setGold(boolean gold) {
        this.gold = gold;
    }

    /**
     * The session's cheque detail list as read in the constructor; it is null when the session
     * held no such attribute.
     */
    public ArrayList<ChequeDetailsEntryInfo> getChqList() {
        return chqList;
    }

    public void setChqList(ArrayList<ChequeDetailsEntryInfo> chqList) {
        this.chqList = chqList;
    }

}
