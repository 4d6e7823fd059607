/*
 * View-scoped JSF managed bean that backs a page for listing, adding, editing and deleting savings
 * and loan plans across branches. The constructor reads the branch id, a deposit flag and the
 * branch user id from the existing HTTP session. It then builds the branch choices and the plan
 * type list, and loads every plan of the current branch. Ajax listeners such as checkSchemeType,
 * checkCommissionValid, checkLabel and createEmiCommissionList decide which commission inputs are
 * shown. addPlan validates those commission settings and inserts the plan once per selected branch
 * after a duplicate check. editDetails copies the selected row into the form fields, and update
 * writes them back. All persistence goes through DataBaseMethods and DataBaseMethodsDuplicate, and
 * user feedback goes through FacesContext messages and the PrimeFaces RequestContext.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

/**
 * View scope keeps this instance alive across Ajax requests on the same page. That is why lists
 * built by one listener, such as emiCommissionList or cList, are still present when a later action
 * like addPlan runs.
 */
@ManagedBean(name = "managePlan")
@ViewScoped
public class ManagePlanBean implements Serializable {

    /**
     * commApplicable starts as "no" and the commission strings start empty, so the commission
     * inputs begin hidden and cleared until the user opts in.
     */
    String type, plan, interest, commissionType = "", commissionBase = "", commApplicable = "no", label, penaltyBasis,emiType;

    /**
     * emiNo is a double but is used as a count. createEmiCommissionList builds rows while i <=
     * emiNo, so 3.0 gives rows 1 to 3 and 2.5 gives rows 1 and 2.
     */
    double commissionValue = 0, emiNo, penaltyAnnual, fileChargePlan, insuranceFeePlan, processingChargePlan;

    int totalEmi, loanAmount, terms, frequency, emi;
    boolean showEmiNo, showEmiList, showEmiAll, showCommission, showPenalty;

    /**
     * Holds one DsaListInfo per EMI number. It is built by createEmiCommissionList and handed
     * unchanged to insertInCommissionTable when a plan with commission is added.
     */
    ArrayList<DsaListInfo> emiCommissionList;
    ArrayList<SelectItem> emiList, cList;
    /**
     * obj serves every plan query and update, while db below is used only to load the branch list
     * in the constructor.
     */
    DataBaseMethods obj = new DataBaseMethods();

    CenterInfo selectedPlan;
    ArrayList<DsaListInfo> commissionList;
    ArrayList<CenterInfo> planList;
    /**
     * oldType, oldPlan and oldInterest capture the row as it was when editing began. update
     * compares against them to decide whether a duplicate check is needed.
     */
    String id, oldType, oldPlan, oldInterest, planType;
    /**
     * Holds the branch ids from the multi-select as strings. addPlan parses each one with
     * Integer.parseInt and inserts the plan separately for each branch.
     */
    String[] selectBranch;
    boolean showEmiField;
    boolean showTable;
    boolean showDeposit;
    ArrayList<String> list;
    List<SelectItem> branchList = new ArrayList<>();
    DataBaseMethods db = new DataBaseMethods();

    /**
     * Requires an existing session carrying branchId, showWelcomeDeposit and branchUserId. The int
     * and boolean casts unbox the attributes, so a missing one fails construction with a
     * NullPointerException.
     */
    public ManagePlanBean() {

        Connection conn = DataBaseConnection.JAVAConnection();
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        showDeposit = (boolean) ss.getAttribute("showWelcomeDeposit");
        String branchUserId = (String) ss.getAttribute("branchUserId");
        branchList = db.branchList(branchUserId, conn);
        try {
            // The connection is only needed by branchList and is closed straight away. allPlanInfo
            // takes no connection argument, and any close error is ignored.
            conn.close();
        } catch (Exception e) {
        }
        // plan() must run after showDeposit is read, because that flag decides whether the deposit
        // types are offered.
        plan();

        // The initial load uses the filter "all". searchData later reloads with the user-chosen
        // planType instead.
        planList = obj.allPlanInfo(branchId, "all");
        // Because commApplicable is still "no" here, this call hides the commission section and
        // zeroes its fields.
        checkCommissionValid();
        showTable = true;

    }

    /**
     * Reloads the table for the current session branch, filtered by planType as bound from the
     * page.
     */
    public void searchData() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");

        planList = obj.allPlanInfo(branchId, planType);
        showTable = true;
    }


    /**
     * Rebuilds the type choices on each call. With showDeposit true the list is DD, RD, FD, MIS,
     * Loan; with it false the list is just MIS, Loan.
     */
    public void plan() {
        list = new ArrayList<String>();
        if (showDeposit == true) {

            list.add("DD");
            list.add("RD");
            list.add("FD");
        }
        list.add("MIS");
        list.add("Loan");

    }

    /**
     * Copies the selected table row into the form fields and keeps a second copy of type, plan and
     * interest as the old values for update. The penalty and charge fields are filled only when
     * the type is loan; otherwise they are not reset here, and update sends whatever they
     * currently hold.
     */
    public void editDetails() {

        this.type = this.selectedPlan.getType();
        this.plan = this.selectedPlan.getPlan();
        this.interest = this.selectedPlan.getInterest();
        this.oldType = this.selectedPlan.getType();
        this.oldPlan = this.selectedPlan.getPlan();
        this.oldInterest = this.selectedPlan.getInterest();
        this.id = this.selectedPlan.getId();
        this.loanAmount = this.selectedPlan.getLoanAmount();
        this.emi = this.selectedPlan.getEmi();
        this.emiType = this.selectedPlan.getEmiType();
        this.terms = this.selectedPlan.getTerms();
        this.frequency = this.selectedPlan.getFrequency();
        if (this.selectedPlan.getType().equalsIgnoreCase("loan")) {
            this.showPenalty = true;
            this.fileChargePlan = this.selectedPlan.getFileChargePlan();
            this.insuranceFeePlan = this.selectedPlan.getInsuranceFeePlan();
            this.penaltyAnnual = this.selectedPlan.getPenaltyAnnual();
            this.penaltyBasis = this.selectedPlan.getPenaltyBasis();
            this.processingChargePlan = this.selectedPlan.getProcessingChargePlan();
        } else {
            this.showPenalty = false;
        }
    }

    /**
     * Only shows an informational dialog and never changes interest. For example, 21 on a Loan
     * triggers the dialog, while 21 on RD does not. Double.parseDouble throws
     * NumberFormatException if interest is not numeric.
     */
    public void checkInterestRate() {
        if (Double.parseDouble(interest) > 20 && this.type.equalsIgnoreCase("Loan")) {

            RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO, "Interest Detail", "Dear User, Maximum Interest on Loan is 20% As Per Nidhi Company Rule. Thank You!!! "));

        }
    }

    /**
     * When type and plan are unchanged ignoring case and interest is the same string, the row
     * would match itself, so the duplicate check is skipped. Otherwise DataBaseMethodsDuplicate
     * must find no clash in this branch. Interest is compared as text, so editing "12" to "12.0"
     * counts as a change and runs the check.
     */
    public void update() {
        System.out.println("update hit");
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");

        Connection conn = DataBaseConnection.JAVAConnection();

        int flag = 0;
        if (this.type.toUpperCase().equalsIgnoreCase(this.oldType.toUpperCase()) && this.plan.toUpperCase().equalsIgnoreCase(this.oldPlan.toUpperCase()) && this.interest.equals(this.oldInterest)) {
            flag = 1;
        } else {
            boolean duplicate = new DataBaseMethodsDuplicate().checkPlanDuplicacy(branchId, this.type.toUpperCase(), this.plan.toUpperCase(), this.interest, conn);
            if (duplicate) {
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("Duplicate Plan Found... Please Check!"));
            } else {
                flag = 1;
            }
        }
        if (flag == 1) {
            // The plan name is stored uppercased. Success is judged only by updatePlan returning
            // exactly 1.
            int n = obj.updatePlan(id, type, plan.toUpperCase(), interest, fileChargePlan, insuranceFeePlan, penaltyAnnual, penaltyBasis, loanAmount, terms, emi, frequency, emiType, processingChargePlan);

            if (n == 1) {
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("Plan Updated Successfully"));
                this.planList = obj.allPlanInfo(branchId, planType);
                // The edit dialog is closed first, then the form3 and instlmnt components are
                // re-rendered so the reloaded planList shows on the page.
                RequestContext.getCurrentInstance().execute("PF('editDialog').hide()");
                RequestContext.getCurrentInstance().update("form3");
                RequestContext.getCurrentInstance().update("instlmnt");
            } else {
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("An Error Occured...Please Try Again"));
            }

        }

        // This connection was opened at the start of update and is used only for the duplicate
        // check. It is closed on every path through the method, and close errors are ignored.
        try {
            conn.close();
        } catch (Exception e) {
        }

    }

    /**
     * Loads the commission rows stored for the selected plan's id. showEmiField is raised only for
     * RD plans and is not lowered here.
     */
    public void viewDetails() {
        if (selectedPlan.getType().equalsIgnoreCase("RD")) {
            showEmiField = true;
        }
        this.commissionList = obj.selectedPlanCommissionDetail(selectedPlan.getId());
    }

    /**
     * The selected row's id becomes the current id. Any positive count from deletePlan counts as
     * success, after which the table reloads with the current planType filter.
     */
    public void delete() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");

        this.id = selectedPlan.getId();
        int n = obj.deletePlan(id);
        if (n >= 1) {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Plan Deleted Successfully"));
            this.planList = obj.allPlanInfo(branchId, planType);
        } else {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
        }

    }

    /**
     * Clearing the commission fields when commission is switched off keeps values typed earlier
     * from reaching addPlan or insertInCommissionTable.
     */
    public void checkCommissionValid() {
        if (commApplicable.equals("yes")) {
            this.showCommission = true;
        } else {
            this.showCommission = false;
            this.commissionType = "";
            this.commissionBase = "";
            this.commissionValue = 0;
        }
    }

    /**
     * Only the exact value "percent" gets the percent label. Any other value, including an empty
     * string, shows the flat label.
     */
    public void checkLabel() {
        if (commissionType.equals("percent")) {
            this.label = " Percent (%)";
        } else {
            this.label = " Flat (Rs.)";
        }
    }

    /**
     * With commission on, RD shows a single EMI-count selector and gets the 1 to 180 choice list.
     * Other types show one commission input, and emiNo is reset to 0 so createEmiCommissionList
     * refuses to build rows. The penalty section is shown only for loans.
     */
    public void checkSchemeType() {
        showPenalty = false;
        if (commApplicable.equals("yes")) {
            if (this.type.equalsIgnoreCase("RD")) {
                this.showEmiList = false;
                this.showEmiNo = true;
                this.showEmiAll = false;
                createEmiList();
            } else {
                this.showEmiList = false;
                this.showEmiAll = true;
                this.showEmiNo = false;
                this.emiNo = 0;
            }
        } else {
            showEmiAll = true;
        }
        // cList is rebuilt on every call so that switching type does not pile up options. A loan
        // gets three bases: approval, collection and closure. Every other type gets only the first
        // two.
        this.cList = new ArrayList<>();
        SelectItem ss = new SelectItem();
        ss.setValue("approval");
        ss.setLabel("On Approval");
        this.cList.add(ss);
        SelectItem ss1 = new SelectItem();
        ss1.setValue("collection");
        ss1.setLabel("On Collection");
        this.cList.add(ss1);
        if (this.type.equalsIgnoreCase("loan")) {
            showPenalty = true;
            SelectItem ss2 = new SelectItem();
            ss2.setValue("closure");
            ss2.setLabel("On Loan Closure");
            this.cList.add(ss2);
        }

    }

    /**
     * Only percent values are range-checked. For example, 120 is reset to 0 with a message, while
     * a flat commission of any amount is left as entered.
     */
    public void checkCommission() {
        if (commissionType.equalsIgnoreCase("percent")) {
            if (commissionValue < 0 || commissionValue > 100) {
                this.commissionValue = 0;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Enter valid Percent(%)."));
            }
        }
    }

    /**
     * Offers the EMI counts 1 to 180, with each value an Integer and its label the same number as
     * text.
     */
    public void createEmiList() {
        emiList = new ArrayList<>();
        for (int i = 1; i <= 180; i++) {
            SelectItem ss = new SelectItem();
            ss.setLabel(String.valueOf(i));
            ss.setValue(i);
            emiList.add(ss);
        }
    }

    /**
     * Builds one row per EMI for per-installment commission entry. For example, emiNo 3 gives rows
     * with EMI numbers 1, 2 and 3. A zero count hides the rows and asks for a valid EMI selection.
     */
    public void createEmiCommissionList() {
        if (commApplicable.equals("yes")) {
            if (emiNo > 0) {
                this.showEmiList = true;
                emiCommissionList = new ArrayList<>();
                for (int i = 1; i <= emiNo; i++) {
                    DsaListInfo ff = new DsaListInfo();
                    ff.setEmiNo(i);
                    emiCommissionList.add(ff);
                }
            } else {
                this.showEmiList = false;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Valid EMI's in Selected Plan."));
            }
        }
    }

    /**
     * For an exact "RD" type with commission on, the commission type defaults to percent and the
     * base is forced to collection. The final else-if chain then lets RD through even with a
     * commission value of 0. A non-RD plan with type percent, base approval and value 0 reaches
     * the last branch, gets the blank-value message, and leaves flag at 0. With commission off,
     * all three commission fields are cleared and the plan passes.
     */
    public String addPlan() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        int flag = 0;
        if (this.commApplicable.equals("yes")) {
            if (type.equals("RD")) {
                if (commissionType.equals("")) {
                    commissionType = "percent";
                }
                commissionBase = "collection";
                flag = 1;
            }

            if (!commissionType.equals("") && commissionValue > 0 && !commissionBase.equals("")) {
                flag = 1;
            } else if (commissionType.equals("")) {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("If Commmission Applicable On this Plan than Commission Type Can't Left Blank..."));
                flag = 0;
            } else if (commissionBase.equals("")) {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("If Commmission Applicable On this Plan than Commission Base Can't Left Blank..."));
                flag = 0;
            } else if (type.equals("RD")) {
                flag = 1;
            } else {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("If Commmission Applicable On this Plan than Commission Value Can't Left Blank..."));
                flag = 0;
            }
        } else {
            commissionType = "";
            commissionBase = "";
            commissionValue = 0;
            flag = 1;
        }
        // flag is decided once before this loop. When it is 0, every selected branch gets the
        // "Something went wrong" message and nothing is inserted.
        for (int y = 0; y < selectBranch.length; y++) {
            int branch = Integer.parseInt(selectBranch[y]);
            System.out.println(branch + "selectbranch");

            if (flag == 1) {
                Connection conn = DataBaseConnection.JAVAConnection();
                // The plan field itself is overwritten in uppercase, so the duplicate check, the
                // insert and the form all see the uppercased name.
                this.plan = this.plan.toUpperCase();
                // Each branch opens its own connection just for the duplicate check and closes it
                // before inserting. A branch that already has this plan is skipped while the
                // others continue.
                boolean check = new DataBaseMethodsDuplicate().checkPlanDuplicacy(branch, type, plan, interest, conn);
                try {
                    conn.close();
                } catch (Exception e) {
                }
                if (!check) {
                    // The returned value i serves both as the success test and as the second
                    // argument to insertInCommissionTable. Commission rows are written only after
                    // the plan insert succeeds.
                    int i = obj.addPlan(branch, type, plan, interest, penaltyAnnual, penaltyBasis, fileChargePlan, insuranceFeePlan,loanAmount, terms, emi, frequency, emiType, processingChargePlan);
                    if (i >= 1) {
                        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Plan added Successfully!"));
                        if (this.commApplicable.equals("yes")) {
                            obj.insertInCommissionTable(type, i, commissionType, commissionValue, commissionBase, emiNo, emiCommissionList, branch);
                        }
                    } else {
                        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occur.Please check!"));
                    }
                } else {
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Plan already exists.Please check!"));
                }
            } else {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Something went wrong.Please check!"));
            }
        }
        // Returns an empty string on every path, so the outcome of each branch is reported only
        // through the queued messages.
        return "";
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public String getCommissionBase() {
        return commissionBase;
    }

    public void setCommissionBase(String commissionBase) {
        this.commissionBase = commissionBase;
    }

    public double getCommissionValue() {
        return commissionValue;
    }

    public void setCommissionValue(double commissionValue) {
        this.commissionValue = commissionValue;
    }

    /**
     * Bound to the EMI-count selector, whose values come from createEmiList.
     */
    public double getEmiNo() {
        return emiNo;
    }

    public void setEmiNo(double emiNo) {
        this.emiNo = emiNo;
    }

    public int getTotalEmi() {
        return totalEmi;
    }

    public void setTotalEmi(int totalEmi) {
        this.totalEmi = totalEmi;
    }

    public boolean isShowEmiNo() {
        return showEmiNo;
    }

    public void setShowEmiNo(boolean showEmiNo) {
        this.showEmiNo = showEmiNo;
    }

    public boolean isShowEmiList() {
        return showEmiList;
    }

    public void setShowEmiList(boolean showEmiList) {
        this.showEmiList = showEmiList;
    }

    public boolean isShowEmiAll() {
        return showEmiAll;
    }

    public void setShowEmiAll(boolean showEmiAll) {
        this.showEmiAll = showEmiAll;
    }

    public ArrayList<DsaListInfo> getEmiCommissionList() {
        return emiCommissionList;
    }

    /**
     * Lets the page bind the per-EMI commission values entered on the rows built by
     * createEmiCommissionList.
     */
    public void setEmiCommissionList(ArrayList<DsaListInfo> emiCommissionList) {
        this.emiCommissionList = emiCommissionList;
    }

    public ArrayList<SelectItem> getEmiList() {
        return emiList;
    }

    public void setEmiList(ArrayList<SelectItem> emiList) {
        this.emiList = emiList;
    }

    public ArrayList<SelectItem> getcList() {
        return cList;
    }

    public void setcList(ArrayList<SelectItem> cList) {
        this.cList = cList;
    }

    public String getCommApplicable() {
        return commApplicable;
    }

    public void setCommApplicable(String commApplicable) {
        this.commApplicable = commApplicable;
    }

    public boolean isShowCommission() {
        return showCommission;
    }

    public void setShowCommission(boolean showCommission) {
        this.showCommission = showCommission;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPenaltyBasis() {
        return penaltyBasis;
    }

    public void setPenaltyBasis(String penaltyBasis) {
        this.penaltyBasis = penaltyBasis;
    }

    public double getPenaltyAnnual() {
        return penaltyAnnual;
    }

    public void setPenaltyAnnual(double penaltyAnnual) {
        this.penaltyAnnual = penaltyAnnual;
    }

    public boolean isShowPenalty() {
        return showPenalty;
    }

    public void setShowPenalty(boolean showPenalty) {
        this.showPenalty = showPenalty;
    }

    public DataBaseMethods getObj() {
        return obj;
    }

    /**
     * Replacing obj changes the data access used by every plan query, update, delete and insert in
     * this bean, but not the branch list, which uses db.
     */
    public void setObj(DataBaseMethods obj) {
        this.obj = obj;
    }

    public CenterInfo getSelectedPlan() {
        return selectedPlan;
    }

    public void setSelectedPlan(CenterInfo selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    public ArrayList<DsaListInfo> getCommissionList() {
        return commissionList;
    }

    public void setCommissionList(ArrayList<DsaListInfo> commissionList) {
        this.commissionList = commissionList;
    }

    public ArrayList<CenterInfo> getPlanList() {
        return planList;
    }

    public void setPlanList(ArrayList<CenterInfo> planList) {
        this.planList = planList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOldType() {
        return oldType;
    }

    public void setOldType(String oldType) {
        this.oldType = oldType;
    }

    public String getOldPlan() {
        return oldPlan;
    }

    public void setOldPlan(String oldPlan) {
        this.oldPlan = oldPlan;
    }

    public String getOldInterest() {
        return oldInterest;
    }

    public void setOldInterest(String oldInterest) {
        this.oldInterest = oldInterest;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public boolean isShowEmiField() {
        return showEmiField;
    }

    public void setShowEmiField(boolean showEmiField) {
        this.showEmiField = showEmiField;
    }

    public boolean isShowTable() {
        return showTable;
    }

    public void setShowTable(boolean showTable) {
        this.showTable = showTable;
    }

    public double getFileChargePlan() {
        return fileChargePlan;
    }

    public void setFileChargePlan(double fileChargePlan) {
        this.fileChargePlan = fileChargePlan;
    }

    public double getInsuranceFeePlan() {
        return insuranceFeePlan;
    }

    public void setInsuranceFeePlan(double insuranceFeePlan) {
        this.insuranceFeePlan = insuranceFeePlan;
    }

    public int getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(int loanAmount) {
        this.loanAmount = loanAmount;
    }

    public int getTerms() {
        return terms;
    }

    public void setTerms(int terms) {
        this.terms = terms;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getEmi() {
        return emi;
    }

    public void setEmi(int emi) {
        this.emi = emi;
    }

    public String getEmiType() {
        return emiType;
    }

    public void setEmiType(String emiType) {
        this.emiType = emiType;
    }

    public double getProcessingChargePlan() {
        return processingChargePlan;
    }

    public void setProcessingChargePlan(double processingChargePlan) {
        this.processingChargePlan = processingChargePlan;
    }

    public boolean isShowDeposit() {
        return showDeposit;
    }

    public void setShowDeposit(boolean showDeposit) {
        this.showDeposit = showDeposit;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public List<SelectItem> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<SelectItem> branchList) {
        this.branchList = branchList;
    }

    /**
     * Read directly by addPlan, which iterates its length with no empty-selection message, so at
     * least one branch must be submitted.
     */
    public String[] getSelectBranch() {
        return selectBranch;
    }

    public void setSelectBranch(String[] selectBranch) {
        this.selectBranch = selectBranch;
    }

}
