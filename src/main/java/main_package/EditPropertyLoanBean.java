/*
 * Loads the loan stored in the session as "selectedLoan" into editable fields when the view is
 * created. The page can then recompute the instalment, discount and agent commission, check the
 * guarantors, and save everything through updatePropertyLoanRequest. The session must already hold
 * "branchId" and "selectedLoan" before the bean is built, and each autocomplete and the save read
 * "branchId" again. The file charge and insurance fee read at construction are kept as old values.
 * After a successful save, a changed fee can then be carried into the company capital and income
 * records. Several actions open their own connection and close it before returning.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "editPropertyLoan")
@ViewScoped
public class EditPropertyLoanBean implements Serializable {
    /**
     * Helper used for the lookups, calculations and updates; the autocomplete methods use a
     * separate helper instead.
     */
    DataBaseMethods obj = new DataBaseMethods();
    private static final long serialVersionUID = 1L;
    LoanInfo viewPrprtyLoan;
    UserInfo user_info;
    UserInfo guarantorUser1;
    UserInfo guarantorUser2;
    String shareHolderNo;
    String Category, registryNo, verified;
    /**
     * oldFileCharge and oldInsuranceFee keep the values read at construction, and editRequestLoan
     * compares the edited fees against them to decide whether capital and income records change.
     */
    String guarantor1, emiType, oldFileCharge, insuranceFee, oldInsuranceFee;
    String guarantor2, loanNo;
    String fileCharge;
    String id;
    String selectedScheme;
    String rd_fdNo, jamabandi, patta, authorityPatta;
    /**
     * Set from selectedScheme in two ways: the constructor uses a null check, and checkScheme uses
     * an empty-string check.
     */
    boolean showField;
    Date requestDate;
    /**
     * Static, so one list is shared by every instance of this bean across all sessions.
     */
    public static List<String> list;

    double loanAmount;
    double interst, freq;
    double duration;
    double emiPayment;
    String[] idProof;
    /**
     * Integer divisor in the flat-rate interest formula in calculateEMI, parsed from the loan's
     * stored frequency.
     */
    int frequency;
    /**
     * Whole-number value that calculateEMI resets to 0 and then derives on each recalculation.
     */
    int discount;
    String appChqNo;
    String appAccNo;
    String appBankName;
    String appBankBranch;
    String g1ChqNo;
    String g1AccNo;
    String g1BankName;
    String g1BankBranch;
    String g2ChqNo;
    String g2AccNo;
    String g2BankName;
    String g2BankBranch;
    ArrayList<SelectItem> dsaList;
    ArrayList<SelectItem> centerList;
    String dsaCode;
    String center;
    DsaListInfo dsa_info;
    /**
     * The constructor replaces this with the stored value, and calculateCommission replaces it
     * again.
     */
    double commission = 0;

    public EditPropertyLoanBean() {
        // getSession(false) creates no session, so without an existing one, or without "branchId"
        // or "selectedLoan" in it, construction throws and the view cannot load.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        dsaList = obj.allDsaList(branchId, "Loan", conn);
        viewPrprtyLoan = (LoanInfo) ss.getAttribute("selectedLoan");
        id = viewPrprtyLoan.getId();
        loanNo = viewPrprtyLoan.getLoanNo();
        dsaCode = viewPrprtyLoan.getDsacode();
        commission = viewPrprtyLoan.getCommission();
        discount = viewPrprtyLoan.getDiscount();
        shareHolderNo = viewPrprtyLoan.getShareHolderNo();
        // The stored comma-separated value is split into an array, so "x,y" gives two entries.
        idProof = viewPrprtyLoan.getIdProof().split(",");
        // Amount, interest, term and frequency are stored as strings and must parse, or
        // NumberFormatException stops construction.
        loanAmount = Double.parseDouble(viewPrprtyLoan.getLoanAmount());
        interst = Double.parseDouble(viewPrprtyLoan.getLoanInterest());
        duration = Double.parseDouble(viewPrprtyLoan.getLoanTerm());
        frequency = Integer.parseInt(viewPrprtyLoan.getFrequency());
        emiPayment = viewPrprtyLoan.getInstallAmount();
        fileCharge = viewPrprtyLoan.getFileCharge();
        insuranceFee = viewPrprtyLoan.getInsuranceFee();
        // Snapshots are taken before any edit, so editRequestLoan can tell whether a fee changed.
        oldInsuranceFee = insuranceFee;
        oldFileCharge = fileCharge;
        Category = viewPrprtyLoan.getCategory();
        registryNo = viewPrprtyLoan.getRegistryNo();
        verified = viewPrprtyLoan.getVerified();
        jamabandi = viewPrprtyLoan.getJamabandi();
        patta = viewPrprtyLoan.getPatta();
        authorityPatta = viewPrprtyLoan.getAuthorityPatta();
        rd_fdNo = viewPrprtyLoan.getRd_fdNo();
        // This lookup runs without the shared connection; a null result means no scheme, which
        // keeps showField false below.
        selectedScheme = obj.checkSchemeByUserNo(rd_fdNo);
        requestDate = viewPrprtyLoan.getRequestDate();
        guarantor1 = viewPrprtyLoan.getFirstGuarantor();
        guarantor2 = viewPrprtyLoan.getSecondGuarantor();
        emiType = viewPrprtyLoan.getEmiType();

        appAccNo = viewPrprtyLoan.getAppAccNo();
        appBankBranch = viewPrprtyLoan.getAppBankBranch();
        appBankName = viewPrprtyLoan.getAppBankName();
        appChqNo = viewPrprtyLoan.getAppChqNo();

        g1AccNo = viewPrprtyLoan.getG1AccNo();
        g1BankBranch = viewPrprtyLoan.getG1BankBranch();
        g1BankName = viewPrprtyLoan.getG1BankName();
        g1ChqNo = viewPrprtyLoan.getG1ChqNo();

        g2AccNo = viewPrprtyLoan.getG2AccNo();
        g2BankBranch = viewPrprtyLoan.getG2BankBranch();
        g2BankName = viewPrprtyLoan.getG2BankName();
        g2ChqNo = viewPrprtyLoan.getG2ChqNo();

        // Both lists and the applicant lookup reuse the connection opened above, which is closed
        // right after.
        centerList = obj.allcenter(branchId, "all", conn);
        center = viewPrprtyLoan.getCenter();
        user_info = obj.userInfoByShareHolderNo(viewPrprtyLoan.getShareHolderNo(), conn);
        // A failure while closing is swallowed so it cannot stop the view from loading.
        try {
            conn.close();
        } catch (Exception e) {
        }

        if (selectedScheme != null) {
            showField = true;
        } else {
            showField = false;
        }
    }

    /**
     * Suggests share-holder numbers in the session's branch that match the typed text.
     */
    public List<String> completeText(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId, name);
        return suggestions;
    }

    /**
     * Suggestions depend on selectedScheme and shareHolderNo as they stand at call time, so both
     * should be set before the user types.
     */
    public List<String> complete_RD_FD_No(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        List<String> suggestions = new DataBaseAutoCompAndDuplicate().rd_FD_NoOfUser(branchId, name, selectedScheme, shareHolderNo);
        return suggestions;
    }

    /**
     * An empty selection hides the dependent fields; selectedScheme must be non-null here because
     * equals is called on it.
     */
    public void checkScheme() {
        if (!selectedScheme.equals("")) {
            showField = true;
        } else {
            showField = false;
        }
    }

    /**
     * Recomputes emiPayment and discount from loanAmount, duration, interst and frequency.
     * "reducing" uses the helper's reducing EMI and interest total, and any other non-null emiType
     * uses the calculator EMI with a simple-interest total. The discount is the interest implied
     * by the instalment minus that true interest.
     */
    public void calculateEMI() {
        discount = 0;
        emiPayment = 0;
        if (emiType.equals("reducing")) {
            emiPayment = obj.calculateLoanEmi(loanAmount, duration, interst, frequency);
            // A zero amount forces both results to 0 whatever the helper returned, which also
            // skips the discount block.
            if (loanAmount == 0) {
                emiPayment = 0;
                discount = 0;
            }
            if (emiPayment > 0) {
                // Interest implied by the instalment: EMI times the number of instalments, minus
                // the principal.
                double totalPayment = emiPayment * duration;
                double falseInterest = totalPayment - loanAmount;
                double trueInterest = obj.totalInterestForDiscount(loanAmount, duration, interst, frequency, emiPayment);
                trueInterest = Math.round(trueInterest);
                // The int cast drops the fraction, so 59.7 becomes 59, and Math.round on an int
                // leaves it unchanged, so the discount is truncated rather than rounded.
                discount = (int) (falseInterest - trueInterest);
                discount = Math.round(discount);
            }
        } else {
            emiPayment = obj.calculateLoanEmiForCalculator(loanAmount, duration, interst, frequency, "both");
            if (loanAmount == 0) {
                emiPayment = 0;
                discount = 0;
            }
            if (emiPayment > 0) {
                double totalPayment = emiPayment * duration;
                double falseInterest = totalPayment - loanAmount;
                // Simple interest over the term: 12000 at 12 for 12 with frequency 12 gives
                // 12000×12×12/1200 = 1440. If the returned EMI were 1125, falseInterest would be
                // 13500−12000 = 1500 and the discount 60.
                double trueInterest = (loanAmount * interst * duration) / (100 * frequency);
                trueInterest = Math.round(trueInterest);
                discount = (int) (falseInterest - trueInterest);
                discount = Math.round(discount);
            }
        }
    }

    /**
     * Looks up the agent terms for dsaCode under "Loan". A "flat" type uses the value as the
     * amount, and any other type treats it as a percentage of loanAmount. The lookup must return
     * an object with a non-null type.
     */
    public void calculateCommission() {
        dsa_info = obj.dsaInfoByCode(dsaCode, "Loan");
        double loanAmt = loanAmount;
        String commType = dsa_info.getCommission_type();
        double commVal = dsa_info.getCommission_value();
        if (commType.equals("flat")) {
            commission = commVal;
        } else {
            commission = (loanAmt * commVal / 100);
            // Rounds to at most two decimals by formatting and parsing back: 1001 at 1.25 gives
            // 12.5125, stored as 12.51.
            commission = Double.parseDouble(new DecimalFormat("##.##").format(commission));
        }
    }

    /**
     * The applicant's shareHolderNo is passed to the lookup alongside the typed text.
     */
    public List<String> completeFirstGuarantorText(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderForFirstGuarantor(branchId, name, shareHolderNo);
        return suggestions;
    }

    /**
     * On success, client script opens the PrimeFaces 'Guarantor' dialog. Otherwise a page-wide
     * message is added and guarantor1 is cleared, so the unknown number is not kept for saving.
     */
    public void firstGuantorDetails() {
        Connection conn = DataBaseConnection.JAVAConnection();
        guarantorUser1 = obj.userInfoByShareHolderNo(guarantor1, conn);
        if (guarantorUser1 != null) {
            RequestContext.getCurrentInstance().execute("PF('Guarantor').show()");
        } else {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid"));
            guarantor1 = "";
        }
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the found user in the session as "viewselecteduser", where it outlives this request,
     * then opens viewCompleteDetails.xhtml in a new browser window.
     */
    public void viewDetailsFirst() {
        Connection conn = DataBaseConnection.JAVAConnection();
        guarantorUser1 = obj.userInfoByShareHolderNo(guarantor1, conn);
        if (guarantorUser1 != null) {
            HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
            ss.setAttribute("viewselecteduser", guarantorUser1);
            RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
        } else {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid"));
            guarantor1 = "";
        }
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * guarantor1 is passed along with shareHolderNo, so the first guarantor should be chosen
     * before the second.
     */
    public List<String> completeSecondGuarantorText(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderForSecondGuarantor(branchId, name, shareHolderNo, guarantor1);
        return suggestions;
    }

    /**
     * The found user goes into guarantorUser1, the field the first-guarantor check also fills, so
     * the 'Guarantor' dialog shows whichever check ran last.
     */
    public void secondGuantorDetails() {
        Connection conn = DataBaseConnection.JAVAConnection();
        guarantorUser1 = obj.userInfoByShareHolderNo(guarantor2, conn);
        if (guarantorUser1 != null) {
            RequestContext.getCurrentInstance().execute("PF('Guarantor').show()");
        } else {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid"));
            guarantor2 = "";
        }
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same "viewselecteduser" attribute as viewDetailsFirst, so the latest call replaces
     * the earlier entry.
     */
    public void viewDetailsSecond() {
        Connection conn = DataBaseConnection.JAVAConnection();
        guarantorUser1 = obj.userInfoByShareHolderNo(guarantor2, conn);
        if (guarantorUser1 != null) {
            HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
            ss.setAttribute("viewselecteduser", guarantorUser1);
            RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
        } else {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid"));
            guarantor2 = "";
        }
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * calculateEMI runs first so the saved instalment and discount match the current amount, rate,
     * term and frequency, which replaces any discount typed on the page.
     */
    public String editRequestLoan() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        calculateEMI();
        double capital = obj.totalCompanyCapitalAmount(branchId);
        if (guarantor1 == null) {
            guarantor1 = "";
        }
        if (guarantor2 == null) {
            guarantor2 = "";
        }

        // An int result of 1 or more means saved; anything else shows an error and returns an
        // empty outcome without touching the fee records.
        int i = obj.updatePropertyLoanRequest(id, idProof, guarantor1, guarantor2, Category, registryNo, verified, fileCharge,
                loanAmount, interst, duration, frequency, emiPayment, requestDate, Category, registryNo, verified,
                jamabandi, patta, authorityPatta, rd_fdNo, discount, appChqNo, appAccNo, appBankName, appBankBranch,
                g1ChqNo, g1AccNo, g1BankName, g1BankBranch, g2ChqNo, g2AccNo, g2BankName, g2BankBranch, dsaCode, commission, emiType, insuranceFee, center);
        if (i >= 1) {
            Connection conn = DataBaseConnection.JAVAConnection();
            // Capital is read again after the update and again before the insurance fee, so each
            // adjustment receives the total current at that point.
            capital = obj.totalCompanyCapitalAmount(branchId);
            // The fees are compared as numbers, so "050" and "50.0" count as unchanged.
            if (Double.parseDouble(fileCharge) != Double.parseDouble(oldFileCharge)) {
                String entryStatus = obj.findFileChargeAndInsFeeEntryStatus(loanNo, "File Charge", conn);
                // Capital is adjusted only when the existing fee entry's status is "active" in any
                // letter case; the income record is updated either way, and entryStatus must be
                // non-null.
                if (entryStatus.equalsIgnoreCase("active")) {
                    obj.updateCompanyCapital(branchId, fileCharge, oldFileCharge, capital);
                }
                obj.updateFileChargeAndInsuranceFeeInIncomeTable(loanNo, fileCharge, "File Charge", conn);
            }

            capital = obj.totalCompanyCapitalAmount(branchId);
            // Both fees must parse as numbers here, or this throws after the loan row was already
            // updated.
            if (Double.parseDouble(insuranceFee) != Double.parseDouble(oldInsuranceFee)) {
                String entryStatus = obj.findFileChargeAndInsFeeEntryStatus(loanNo, "Insurance Fee", conn);
                if (entryStatus.equalsIgnoreCase("active")) {
                    obj.updateCompanyCapital(branchId, insuranceFee, oldInsuranceFee, capital);
                }
                obj.updateFileChargeAndInsuranceFeeInIncomeTable(loanNo, insuranceFee, "Insurance Fee", conn);
            }
            try {
                conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // The old fee values are not refreshed here, so while this bean lives a later save
            // still compares against the values read at construction.
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Loan Request Updated Succesfully"));
            return "editViewPropertyLoan";
        } else {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
            return "";
        }
    }

    public LoanInfo getViewPrprtyLoan() {
        return viewPrprtyLoan;
    }

    /**
     * Replaces only the loan object; fields copied from it in the constructor keep their values.
     */
    public void setViewPrprtyLoan(LoanInfo viewPrprtyLoan) {
        this.viewPrprtyLoan = viewPrprtyLoan;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public UserInfo getGuarantorUser1() {
        return guarantorUser1;
    }

    public void setGuarantorUser1(UserInfo guarantorUser1) {
        this.guarantorUser1 = guarantorUser1;
    }

    public UserInfo getGuarantorUser2() {
        return guarantorUser2;
    }

    public void setGuarantorUser2(UserInfo guarantorUser2) {
        this.guarantorUser2 = guarantorUser2;
    }

    public String getShareHolderNo() {
        return shareHolderNo;
    }

    /**
     * Also read by the guarantor and deposit-number autocompletes as the applicant's number.
     */
    public void setShareHolderNo(String shareHolderNo) {
        this.shareHolderNo = shareHolderNo;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getRegistryNo() {
        return registryNo;
    }

    public void setRegistryNo(String registryNo) {
        this.registryNo = registryNo;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getGuarantor1() {
        return guarantor1;
    }

    /**
     * Setting this does not look up the user; firstGuantorDetails or viewDetailsFirst do that.
     */
    public void setGuarantor1(String guarantor1) {
        this.guarantor1 = guarantor1;
    }

    public String getGuarantor2() {
        return guarantor2;
    }

    public void setGuarantor2(String guarantor2) {
        this.guarantor2 = guarantor2;
    }

    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getFileCharge() {
        return fileCharge;
    }

    /**
     * Must hold a numeric string by save time, since editRequestLoan parses it and compares it
     * with oldFileCharge.
     */
    public void setFileCharge(String fileCharge) {
        this.fileCharge = fileCharge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSelectedScheme() {
        return selectedScheme;
    }

    /**
     * checkScheme expects the value set here to be non-null.
     */
    public void setSelectedScheme(String selectedScheme) {
        this.selectedScheme = selectedScheme;
    }

    public String getRd_fdNo() {
        return rd_fdNo;
    }

    public void setRd_fdNo(String rd_fdNo) {
        this.rd_fdNo = rd_fdNo;
    }

    public String getJamabandi() {
        return jamabandi;
    }

    public void setJamabandi(String jamabandi) {
        this.jamabandi = jamabandi;
    }

    public String getPatta() {
        return patta;
    }

    public void setPatta(String patta) {
        this.patta = patta;
    }

    public String getAuthorityPatta() {
        return authorityPatta;
    }

    public void setAuthorityPatta(String authorityPatta) {
        this.authorityPatta = authorityPatta;
    }

    public boolean isShowField() {
        return showField;
    }

    public void setShowField(boolean showField) {
        this.showField = showField;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    /**
     * Static accessors, so every instance reads and writes the same list.
     */
    public static List<String> getList() {
        return list;
    }

    public static void setList(List<String> list) {
        EditPropertyLoanBean.list = list;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    /**
     * Changing the amount leaves emiPayment, discount and commission stale until calculateEMI or
     * calculateCommission runs; editRequestLoan runs calculateEMI itself.
     */
    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public double getInterst() {
        return interst;
    }

    public void setInterst(double interst) {
        this.interst = interst;
    }

    public double getFreq() {
        return freq;
    }

    public void setFreq(double freq) {
        this.freq = freq;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String[] getIdProof() {
        return idProof;
    }

    public void setIdProof(String[] idProof) {
        this.idProof = idProof;
    }

    public int getDiscount() {
        return discount;
    }

    /**
     * Any value set here is overwritten by calculateEMI, which editRequestLoan calls before
     * saving.
     */
    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getFrequency() {
        return frequency;
    }

    /**
     * A zero frequency makes the flat-rate interest divide by zero in double arithmetic.
     */
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public double getEmiPayment() {
        return emiPayment;
    }

    /**
     * Overwritten by calculateEMI before each save.
     */
    public void setEmiPayment(double emiPayment) {
        this.emiPayment = emiPayment;
    }

    public String getOldFileCharge() {
        return oldFileCharge;
    }

    /**
     * Baseline for the fee comparison in editRequestLoan; changing it changes the capital
     * adjustment that is made.
     */
    public void setOldFileCharge(String oldFileCharge) {
        this.oldFileCharge = oldFileCharge;
    }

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

    public String getG1ChqNo() {
        return g1ChqNo;
    }

    public void setG1ChqNo(String g1ChqNo) {
        this.g1ChqNo = g1ChqNo;
    }

    public String getG1AccNo() {
        return g1AccNo;
    }

    public void setG1AccNo(String g1AccNo) {
        this.g1AccNo = g1AccNo;
    }

    public String getG1BankName() {
        return g1BankName;
    }

    public void setG1BankName(String g1BankName) {
        this.g1BankName = g1BankName;
    }

    public String getG1BankBranch() {
        return g1BankBranch;
    }

    public void setG1BankBranch(String g1BankBranch) {
        this.g1BankBranch = g1BankBranch;
    }

    public String getG2ChqNo() {
        return g2ChqNo;
    }

    public void setG2ChqNo(String g2ChqNo) {
        this.g2ChqNo = g2ChqNo;
    }

    public String getG2AccNo() {
        return g2AccNo;
    }

    public void setG2AccNo(String g2AccNo) {
        this.g2AccNo = g2AccNo;
    }

    public String getG2BankName() {
        return g2BankName;
    }

    public void setG2BankName(String g2BankName) {
        this.g2BankName = g2BankName;
    }

    public String getG2BankBranch() {
        return g2BankBranch;
    }

    public void setG2BankBranch(String g2BankBranch) {
        this.g2BankBranch = g2BankBranch;
    }

    public ArrayList<SelectItem> getDsaList() {
        return dsaList;
    }

    public void setDsaList(ArrayList<SelectItem> dsaList) {
        this.dsaList = dsaList;
    }

    public String getDsaCode() {
        return dsaCode;
    }

    /**
     * commission is not recomputed here; calculateCommission must be called for that.
     */
    public void setDsaCode(String dsaCode) {
        this.dsaCode = dsaCode;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getEmiType() {
        return emiType;
    }

    /**
     * "reducing" selects the reducing branch in calculateEMI, and any other non-null value selects
     * the calculator branch.
     */
    public void setEmiType(String emiType) {
        this.emiType = emiType;
    }

    public String getInsuranceFee() {
        return insuranceFee;
    }

    /**
     * Like fileCharge, it must parse as a number by save time and is compared with
     * oldInsuranceFee.
     */
    public void setInsuranceFee(String insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public ArrayList<SelectItem> getCenterList() {
        return centerList;
    }

    public void setCenterList(ArrayList<SelectItem> centerList) {
        this.centerList = centerList;
    }

    public String getCenter() {
        return center;
    }

    /**
     * Saved as-is through updatePropertyLoanRequest; centerList holds the choices loaded at
     * construction.
     */
    public void setCenter(String center) {
        this.center = center;
    }
}
