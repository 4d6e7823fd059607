/*
 * Builds the salary breakdown shown on an offer letter for one employee. The constructor reads the
 * employee, dates, notice days, rating, increment and company name from the HTTP session, then
 * calls salaryCreation. salaryCreation splits the monthly salary into basic pay and allowances,
 * adds PF and ESIC contributions and subtracts deductions, with rules that depend on the company
 * name and on a monthly salary threshold of 21000. The constructor then derives the raised annual
 * salary, the package in lakhs, the amounts in words, the branch name and the formatted dates, and
 * exposes every result through plain getters and setters.
 */
package lorviria;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.EmpInfo;
import main_package.NumberToWord;

/**
 * View scoped, so every amount is computed once when the bean is created for a view and stays
 * fixed while that view lives.
 */
@ManagedBean(name = "offerLetter") @ViewScoped
public class OfferLetterBean implements Serializable {
    
    int noticeDays,currentSalary,newSalary,rating,increment,totalDays,workingDays;
    String startDateStr,endDateStr,salaryInWord,salaryInWordGross,branchName,dsaCode,companyName,designation;
    Date startDate,endDate;
    /**
     * Names ending in Year hold annual totals and the others hold monthly amounts; most are whole
     * numbers kept as doubles because each step rounds.
     */
    double salaryAmount,salary,basicYear,basicMonth,houseRentAllowance,specialAllowance,otherAllowance,GrossSalary,employeeEsicContribution
    ,employeePfContribution,totalFixedPay,totalPfDeduction,TotalEsicDeduction,netCashInHand,basicMonthYear,houseRentAllowanceYear,
    specialAllowanceYear,otherAllowanceYear,GrossSalaryYear,employeeEsicContributionYear,employeePfContributionYear,totalFixedPayYear,
    totalPfDeductionYear,TotalEsicDeductionYear,incrementAmountGross,netCashInHandYear,salary1,netPy,halfPy;
    
    
    EmpInfo selected;
    /**
     * Used only for the branch name lookup in the constructor.
     */
    DataBaseMethods obj = new DataBaseMethods();
    /**
     * Turns whole-number amounts into words for the letter.
     */
    NumberToWord nn=new NumberToWord();
    /**
     * Formats the start and end dates as day/month/year.
     */
    SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");
    
    /**
     * Needs an existing session holding the attributes read below; getSession(false) does not
     * create one.
     */
    public OfferLetterBean(){
        
    // This connection is used only for the branch name lookup.
    Connection conn = DataBaseConnection.JAVAConnection();
    HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
    // These keys are the ones OfferLetterInAdvanceBean.printDetail stores; the int casts unbox, so
    // a missing notice days, rating or increment attribute throws.
    selected=(EmpInfo)ss.getAttribute("selectedRow");
    startDate=(Date)ss.getAttribute("startDateHrm");
    endDate=(Date)ss.getAttribute("endDateHrm");
    noticeDays=(int)ss.getAttribute("noticeDaysHrm");
    rating=(int)ss.getAttribute("ratingHrm");
    increment=(int)ss.getAttribute("incrementHrm");
    companyName=(String)ss.getAttribute("companyName");  
    System.out.println("companpy name is"+companyName);
    // Must run after selected and companyName are read, because it uses both, and before
    // totalFixedPayYear is turned into words below.
    salaryCreation();
    
    // Current annual salary as an int, for example a monthly salary of 15000 gives 180000.
    currentSalary=(int)(selected.getSalary()*12);
    
    int totalfixedPay=(int)totalFixedPayYear;

    // The annual total fixed pay is cast to int, so any fraction is dropped before it is turned
    // into words.
    salaryInWord=nn.convertNumberToWords(totalfixedPay);
    
    branchName=obj.branchNameByBranchId(selected.getBranchId(), conn);
    designation=selected.getDesignation();
    
    // Integer arithmetic truncates the raise: 180000 with an increment of 10 gives 180000*10/100 =
    // 18000, so newSalary is 198000.
    newSalary=currentSalary+(currentSalary*increment/100);
    
    // printDetail stores the current time for both dates, so on that path both strings show the
    // day the letter was requested.
    startDateStr=sf.format(startDate);
    endDateStr=sf.format(endDate);
    
    // annual package in lakhs, one decimal place
    DecimalFormat df = new DecimalFormat("#.#");
    // For example, 198000/100000.0 is 1.98, which formats to "2" with at most one decimal place
    // and parses back to 2.0.
    netPy=Double.parseDouble(df.format(newSalary/100000.0));
    // Half of the package in lakhs, 1.0 in the example above.
    halfPy=(netPy/2);
    
    dsaCode=selected.getDsaCode();
    
    }    

    /**
     * Fills every monthly and annual pay field from selected's salary and companyName. Rounding
     * happens at each step, so later figures are built from already rounded ones. The monthly
     * deductions are derived from the annual ones, and the threshold rule is applied twice: once
     * to the annual ESIC figures before the totals, and once to the monthly ones after.
     */
    public void salaryCreation(){

    // The int cast keeps only the whole-number part of the salary.
    salaryAmount=(int)selected.getSalary();
            // For the one company named here, basic is half the salary and HRA and special
            // allowance take 40% and 60% of basic; 15000 gives 7500, 3000 and 4500, which leaves 0
            // for other allowance.
            if ("Vibhu Micro Benefit Foundation".equalsIgnoreCase(companyName)) {
            basicMonth = Math.round(salaryAmount * 50 / 100);
            houseRentAllowance = Math.round(basicMonth * 40 / 100);
            specialAllowance = Math.round(basicMonth * 60 / 100);
            } else {
            // The division and multiplication by 30 act on doubles, so basic is 47% of the salary:
            // 15000 gives 7050, and HRA and special allowance are half of that, 3525 each.
            basicMonth = Math.round(salaryAmount / 30 * 30 * 47 / 100);
            houseRentAllowance = Math.round(basicMonth * 50 / 100);
            specialAllowance = Math.round(basicMonth * 50 / 100);
            }
            // Other allowance takes the remainder, so the four parts always add up to the salary:
            // 15000-7050-3525-3525 = 900.
            otherAllowance = Math.round(salaryAmount - basicMonth - houseRentAllowance - specialAllowance);
    
    basicMonthYear=basicMonth*12;
    houseRentAllowanceYear=houseRentAllowance*12;
    specialAllowanceYear=specialAllowance*12;
    otherAllowanceYear=otherAllowance*12;
    
    // Each part is multiplied by 12, so the annual gross is 12 times the monthly salary (180000)
    // and GrossSalary equals the monthly salary again (15000).
    GrossSalaryYear=basicMonthYear+houseRentAllowanceYear+specialAllowanceYear+otherAllowanceYear;
    GrossSalary=GrossSalaryYear/12;
    
    
       // these companies have no PF / ESIC contributions or deductions
       if ("SUDERSHANA FINANCE".equalsIgnoreCase(companyName) || companyName.equalsIgnoreCase("ROYAL MICROFINANCE") || companyName.equalsIgnoreCase("DELIGHTS MICRO CREDIT INDIA FOUNDATION")) {
       // With all of these at zero, total fixed pay equals gross and net cash in hand equals gross
       // for these companies.
       employeeEsicContribution = 0;
       employeePfContribution = 0;
       employeeEsicContributionYear = 0;
       employeePfContributionYear = 0;
       totalPfDeductionYear = 0;
       TotalEsicDeductionYear = 0;
    
      } else {
      // ESIC contribution is 3.25% of monthly gross: 15000 gives 487.5, and Math.round rounds the
      // half up to 488.
      employeeEsicContribution = (int)Math.round(GrossSalary * 3.25 / 100);
      // PF contribution is 12% of monthly basic: 7050 gives 846.
      employeePfContribution = Math.round(basicMonth * 12 / 100);
    
      employeeEsicContributionYear = employeeEsicContribution * 12;
      employeePfContributionYear = employeePfContribution * 12;
      
      // Annual deductions are taken from the annual figures: 12% of 84600 basic is 10152 for PF,
      // and 0.75% of 180000 gross is 1350 for ESIC.
      totalPfDeductionYear = Math.round(basicMonthYear * 12 / 100);
      TotalEsicDeductionYear = (int)Math.round(GrossSalaryYear * 0.75 / 100);
          }
    
    // no yearly ESIC above this monthly salary either
    if(salaryAmount>21000){
        // The comparison is strict, so a salary of exactly 21000 keeps ESIC. The annual values
        // must be zeroed before the totals below, so that fixed pay and net cash leave ESIC out.
        employeeEsicContributionYear=0;
        TotalEsicDeductionYear=0;
        }
    
    // With the 15000 example this gives 180000+5856+10152 = 196008 a year and 16334 a month.
    totalFixedPayYear=GrossSalaryYear+employeeEsicContributionYear+employeePfContributionYear;
    totalFixedPay=totalFixedPayYear/12;
    
    // With the 15000 example this gives 180000-10152-1350 = 168498.
    netCashInHandYear=GrossSalaryYear-totalPfDeductionYear-TotalEsicDeductionYear;
    
    // Monthly deductions come from the annual ones divided by 12: 10152 gives 846, and 1350 gives
    // 112.5, which rounds to 113.
    totalPfDeduction= Math.round(totalPfDeductionYear/12);
    TotalEsicDeduction=Math.round(TotalEsicDeductionYear/12);
    
    // no ESIC above this monthly salary
    if(salaryAmount>21000){
        // The annual ESIC figures were already zeroed above; this clears the monthly ones so that
        // they match.
        TotalEsicDeduction=0;
        employeeEsicContribution=0;
        }
    
    // With the 15000 example this gives 15000-846-113 = 14041.
    netCashInHand=GrossSalary-totalPfDeduction-TotalEsicDeduction;
  
    
    // The annual gross is turned into words; the int cast drops any fraction.
    salaryInWordGross=nn.convertNumberToWords((int)GrossSalaryYear);
    
}
    /**
     * Setting selected after construction does not recompute any of the derived amounts.
     */
    public EmpInfo getSelected() {
        return selected;
    }

    public void setSelected(EmpInfo selected) {
        this.selected = selected;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public int getNoticeDays() {
        return noticeDays;
    }

    public void setNoticeDays(int noticeDays) {
        this.noticeDays = noticeDays;
    }

    public int getCurrentSalary() {
        return currentSalary;
    }

    public void setCurrentSalary(int currentSalary) {
        this.currentSalary = currentSalary;
    }

    public int getNewSalary() {
        return newSalary;
    }

    public void setNewSalary(int newSalary) {
        this.newSalary = newSalary;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getIncrement() {
        return increment;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }

    public String getSalaryInWord() {
        return salaryInWord;
    }

    public void setSalaryInWord(String salaryInWord) {
        this.salaryInWord = salaryInWord;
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

    /**
     * Replacing the formatter later does not change the date strings already built in the
     * constructor.
     */
    public SimpleDateFormat getSf() {
        return sf;
    }

    public void setSf(SimpleDateFormat sf) {
        this.sf = sf;
    }

    public double getSalaryAmount() {
        return salaryAmount;
    }

    public void setSalaryAmount(double salaryAmount) {
        this.salaryAmount = salaryAmount;
    }

    public double getSalary() {
        return salary;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public double getBasicYear() {
        return basicYear;
    }

    public void setBasicYear(double basicYear) {
        this.basicYear = basicYear;
    }

    public double getBasicMonth() {
        return basicMonth;
    }

    public void setBasicMonth(double basicMonth) {
        this.basicMonth = basicMonth;
    }

    public double getHouseRentAllowance() {
        return houseRentAllowance;
    }

    public void setHouseRentAllowance(double houseRentAllowance) {
        this.houseRentAllowance = houseRentAllowance;
    }

    public double getSpecialAllowance() {
        return specialAllowance;
    }

    public void setSpecialAllowance(double specialAllowance) {
        this.specialAllowance = specialAllowance;
    }

    public double getOtherAllowance() {
        return otherAllowance;
    }

    public void setOtherAllowance(double otherAllowance) {
        this.otherAllowance = otherAllowance;
    }

    public double getGrossSalary() {
        return GrossSalary;
    }

    public void setGrossSalary(double GrossSalary) {
        this.GrossSalary = GrossSalary;
    }

    public double getEmployeeEsicContribution() {
        return employeeEsicContribution;
    }

    public void setEmployeeEsicContribution(double employeeEsicContribution) {
        this.employeeEsicContribution = employeeEsicContribution;
    }

    public double getEmployeePfContribution() {
        return employeePfContribution;
    }

    public void setEmployeePfContribution(double employeePfContribution) {
        this.employeePfContribution = employeePfContribution;
    }

    public double getTotalFixedPay() {
        return totalFixedPay;
    }

    public void setTotalFixedPay(double totalFixedPay) {
        this.totalFixedPay = totalFixedPay;
    }

    public double getTotalPfDeduction() {
        return totalPfDeduction;
    }

    public void setTotalPfDeduction(double totalPfDeduction) {
        this.totalPfDeduction = totalPfDeduction;
    }

    public double getTotalEsicDeduction() {
        return TotalEsicDeduction;
    }

    public void setTotalEsicDeduction(double TotalEsicDeduction) {
        this.TotalEsicDeduction = TotalEsicDeduction;
    }

    public double getNetCashInHand() {
        return netCashInHand;
    }

    public void setNetCashInHand(double netCashInHand) {
        this.netCashInHand = netCashInHand;
    }

    public double getBasicMonthYear() {
        return basicMonthYear;
    }

    public void setBasicMonthYear(double basicMonthYear) {
        this.basicMonthYear = basicMonthYear;
    }

    public double getHouseRentAllowanceYear() {
        return houseRentAllowanceYear;
    }

    public void setHouseRentAllowanceYear(double houseRentAllowanceYear) {
        this.houseRentAllowanceYear = houseRentAllowanceYear;
    }

    public double getSpecialAllowanceYear() {
        return specialAllowanceYear;
    }

    public void setSpecialAllowanceYear(double specialAllowanceYear) {
        this.specialAllowanceYear = specialAllowanceYear;
    }

    public double getOtherAllowanceYear() {
        return otherAllowanceYear;
    }

    public void setOtherAllowanceYear(double otherAllowanceYear) {
        this.otherAllowanceYear = otherAllowanceYear;
    }

    public double getGrossSalaryYear() {
        return GrossSalaryYear;
    }

    public void setGrossSalaryYear(double GrossSalaryYear) {
        this.GrossSalaryYear = GrossSalaryYear;
    }

    public double getEmployeeEsicContributionYear() {
        return employeeEsicContributionYear;
    }

    public void setEmployeeEsicContributionYear(double employeeEsicContributionYear) {
        this.employeeEsicContributionYear = employeeEsicContributionYear;
    }

    public double getEmployeePfContributionYear() {
        return employeePfContributionYear;
    }

    public void setEmployeePfContributionYear(double employeePfContributionYear) {
        this.employeePfContributionYear = employeePfContributionYear;
    }

    public double getTotalFixedPayYear() {
        return totalFixedPayYear;
    }

    public void setTotalFixedPayYear(double totalFixedPayYear) {
        this.totalFixedPayYear = totalFixedPayYear;
    }

    public double getTotalPfDeductionYear() {
        return totalPfDeductionYear;
    }

    public void setTotalPfDeductionYear(double totalPfDeductionYear) {
        this.totalPfDeductionYear = totalPfDeductionYear;
    }

    public double getTotalEsicDeductionYear() {
        return TotalEsicDeductionYear;
    }

    public void setTotalEsicDeductionYear(double TotalEsicDeductionYear) {
        this.TotalEsicDeductionYear = TotalEsicDeductionYear;
    }

    public double getIncrementAmountGross() {
        return incrementAmountGross;
    }

    public void setIncrementAmountGross(double incrementAmountGross) {
        this.incrementAmountGross = incrementAmountGross;
    }

    public double getNetCashInHandYear() {
        return netCashInHandYear;
    }

    public void setNetCashInHandYear(double netCashInHandYear) {
        this.netCashInHandYear = netCashInHandYear;
    }

    public double getSalary1() {
        return salary1;
    }

    public void setSalary1(double salary1) {
        this.salary1 = salary1;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public int getWorkingDays() {
        return workingDays;
    }

    public void setWorkingDays(int workingDays) {
        this.workingDays = workingDays;
    }

    public NumberToWord getNn() {
        return nn;
    }

    public void setNn(NumberToWord nn) {
        this.nn = nn;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public double getNetPy() {
        return netPy;
    }

    public void setNetPy(double netPy) {
        this.netPy = netPy;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public double getHalfPy() {
        return halfPy;
    }

    public void setHalfPy(double halfPy) {
        this.halfPy = halfPy;
    }

    public String getDsaCode() {
        return dsaCode;
    }

    public void setDsaCode(String dsaCode) {
        this.dsaCode = dsaCode;
    }

    /**
     * Holds the annual gross in words, as set by salaryCreation.
     */
    public String getSalaryInWordGross() {
        return salaryInWordGross;
    }

    public void setSalaryInWordGross(String salaryInWordGross) {
        this.salaryInWordGross = salaryInWordGross;
    }
    
    
    
}
