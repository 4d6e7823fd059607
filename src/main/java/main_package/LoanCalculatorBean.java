/*
 * Backs a view-scoped JSF calculator page with three separate tools: a loan EMI calculator (flat
 * or reducing balance), a one-month simple interest figure, and a deposit maturity calculator.
 * Form inputs arrive through the setters, then an action method computes results into fields that
 * the page reads back through the getters, so all state stays on the bean between requests of the
 * same view. The loan path runs calculateEMI or calculateEMIReducing, which set loanType, EMI and
 * discount before createEmiList builds the schedule, and the totals are then summed from that
 * schedule. Rate, EMI and maturity formulas come from DataBaseMethods, and printWhole copies the
 * results into the HTTP session for a separate print page.
 */
package main_package;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

/**
 * Registered under the name loanCalculator and kept for the life of the view, so values entered in
 * one request are still there when a later action button runs.
 */
@ManagedBean(name="loanCalculator")
@ViewScoped
public class LoanCalculatorBean implements Serializable{
	/**
	 * interstRate is an annual percentage and duration is the number of installments; loanAmount2
	 * and interstRate2 feed only calculateMonthlyIntrest.
	 */
	double loanAmount,interstRate,loanAmount2,interstRate2,duration,emiPayment,totalIntrest,monthlyIntrest;
	/**
	 * Installments per year; the per-period rate in the formulas below is
	 * interstRate/(100*frequency).
	 */
	int frequency=12;
	double installment_amount, interest, maturity_value,totalDtAmount,totalDtPrincipal,totalDtInterest,discount;
	int terms;
	String label="Terms";
	String calType="RD";
	String loanType,calMode="emi";
	/**
	 * Flags read by the page: disEmi and disIntr lock one of the two loan inputs, tblRndr shows
	 * the schedule table, and checkType clears showRd for FD.
	 */
	boolean showFd,showRd=true,tblRndr,disEmi,disIntr,showReducingBtn;
	ArrayList<LoanInfo> emiList;
	DataBaseMethods obj=new DataBaseMethods();
	/**
	 * The pattern rounds to at most two decimals (half-even by default) and drops trailing zeros;
	 * results are formatted and parsed back to keep the doubles at two places.
	 */
	DecimalFormat df=new DecimalFormat("##.##");
	
	public LoanCalculatorBean(){
		// Starts in emi mode, so the EMI field is locked and the reducing button is shown before
		// any input.
		checkCalMode();
	}
	
	/**
	 * Flat-rate calculation: in emi mode the EMI is derived from the rate, otherwise the rate is
	 * derived from the entered EMI, so which input gets overwritten depends on calMode.
	 */
	public void calculateEMI(){
		// discount is reset so that a non-positive EMI leaves it at zero instead of an earlier
		// result.
		discount=0.0; totalIntrest=0.0;
		// Must be set before createEmiList, which branches on it.
		loanType="flat";
		if(calMode.equals("emi"))
			emiPayment=obj.calculateLoanEmiForCalculator(loanAmount,duration,interstRate,frequency,"both");
		else
			interstRate=obj.calculateLoanInterestForCalculator(loanAmount,duration,emiPayment,frequency);
		
		// A zero loan forces a zero EMI, which skips the discount block and yields an all-zero
		// schedule.
		if(loanAmount==0){
			emiPayment=0;
		}
		
		// Discount is the interest in the EMI beyond simple interest: loanAmount 12000, rate 12,
		// duration 12, frequency 12 give trueInterest 1440; with emiPayment 1125 the total 13500
		// makes falseInterest 1500, so discount is 60.
		if(emiPayment>0){ //calculating discount
			double totalPayment=emiPayment*duration;
			double falseInterest=totalPayment-loanAmount;
			double trueInterest=(loanAmount*interstRate*duration)/(100*frequency);
			trueInterest=Math.round(trueInterest);
			// The int cast drops the fraction toward zero, leaving a whole-number discount.
			discount=(int) (falseInterest-trueInterest);
			discount=Math.round(discount);
		}
		
		// createEmiList spreads this total over the non-final rows, so it must be computed first.
		totalIntrest=Double.parseDouble(df.format(emiPayment*duration-loanAmount));
		createEmiList();
		// Reset before summing because these fields keep values from earlier calculations.
		totalDtInterest=totalDtPrincipal=totalDtAmount=0.0;
		for(LoanInfo ff:emiList){
			totalDtInterest+=ff.getInterest();
			totalDtPrincipal+=ff.getPrincipal();
			totalDtAmount+=ff.getPaidAmount();
		}
		
		System.out.println(totalDtPrincipal+"=="+discount);
		
		// The sums come from rounded rows and are then rounded to whole units, so they can differ
		// slightly from loanAmount and totalIntrest.
		totalDtAmount=Math.round(totalDtAmount);
		totalDtPrincipal=Math.round(totalDtPrincipal);
		totalDtInterest=Math.round(totalDtInterest);
	}
	
	/**
	 * Call after calMode changes: emi mode locks and clears the EMI input, the other mode locks
	 * and clears the rate, and the reducing button is offered only in emi mode.
	 */
	public void checkCalMode(){
		if(calMode.equals("emi")){
			disEmi=true;
			disIntr=false;
			showReducingBtn=true;
			emiPayment=0;
		}else{
			disEmi=false;
			disIntr=true;
			showReducingBtn=false;
			interstRate=0;
		}
	}
	
	/**
	 * Reducing-balance calculation; it always derives the EMI from the rate, whatever calMode is.
	 */
	public void calculateEMIReducing(){
		totalIntrest=0.0;
		loanType="reducing";
		emiPayment=obj.calculateLoanEmi(loanAmount,duration, interstRate, frequency);
		
		if(loanAmount==0){
			emiPayment=0;
		}
		
		if(emiPayment>0){ //calculating discount
			double totalPayment=emiPayment*duration;
			double falseInterest=totalPayment-loanAmount;
			// The reducing-balance interest total from DataBaseMethods takes the place of the
			// simple interest used by the flat method.
			double trueInterest=new DataBaseMethods().totalInterestForDiscount(loanAmount,duration, interstRate, frequency, emiPayment);
			trueInterest=Math.round(trueInterest);
			discount=(int) (falseInterest-trueInterest);
			discount=Math.round(discount);
		}
	
		// Same call as the discount step, rounded to whole units here for display.
		totalIntrest=new DataBaseMethods().totalInterestForDiscount(loanAmount,duration, interstRate, frequency, emiPayment);
		totalIntrest=Math.round(totalIntrest);
		createEmiList();
		totalDtInterest=totalDtPrincipal=totalDtAmount=0.0;
		for(LoanInfo ff:emiList){
			totalDtInterest+=ff.getInterest();
			totalDtPrincipal+=ff.getPrincipal();
			totalDtAmount+=ff.getPaidAmount();
		}
		// The discount comes off the principal total only; the rows themselves keep their values.
		totalDtPrincipal-=discount;		
		totalDtAmount=Math.round(totalDtAmount);
		totalDtPrincipal=Math.round(totalDtPrincipal);
		totalDtInterest=Math.round(totalDtInterest);
	}
	
	/**
	 * Simple interest for one month on the second calculator's inputs: 50000 at 12 gives
	 * 50000*12/1200 = 500.
	 */
	public void calculateMonthlyIntrest(){
		monthlyIntrest=(loanAmount2*interstRate2)/(100*12);
		monthlyIntrest=Double.parseDouble(df.format(monthlyIntrest));
	}
	
	/**
	 * Passes the current results to the print page through the existing HTTP session, then opens
	 * that page in a new browser window.
	 */
	public void printWhole(){
		System.out.println("welcome");
	   FacesContext fc=FacesContext.getCurrentInstance();
	   HttpSession ss= (HttpSession) fc.getExternalContext().getSession(false);
	   // The attributes are set before the window is opened so the print page can read them when
	   // it loads.
	   ss.setAttribute("list", emiList);
	   ss.setAttribute("loanAmount", loanAmount);
	   ss.setAttribute("duration", duration);
	   ss.setAttribute("interstRate", interstRate);
	   ss.setAttribute("frequency",frequency);
	   ss.setAttribute("emi", emiPayment);
	   ss.setAttribute("totalInterest", totalIntrest);
	   ss.setAttribute("discount", discount);
	   ss.setAttribute("totalDtAmount", totalDtAmount);
	   ss.setAttribute("totalDtInterest", totalDtInterest);
	   ss.setAttribute("totalDtPrincipal", totalDtPrincipal);
		
	   RequestContext.getCurrentInstance().execute("window.open('printLoanCalculator.xhtml')");
	}
	
	/**
	 * For FD the frequency is forced to 12 and the terms fields are hidden; other types restore
	 * the Terms label but keep whatever frequency was set.
	 */
	public void checkType(){
		if(calType.equals("FD")){
			frequency=12;
			label="Tenure (In Month)";
			showRd=false;
		}else{
			label="Terms";
			showRd=true;
		}	
	}
	
	public void calculateInterest(){
		// Hides the loan schedule table while deposit results are shown.
		tblRndr=false;
		
	    maturity_value=obj.findInterest(terms,installment_amount,interstRate,calType,frequency);
	   // RD and DD pay terms installments, so the interest is maturity less terms*installment (12
	   // of 1000 maturing at 12780 give 780); other types treat installment_amount as one lump
	   // sum.
	   if(calType.equals("RD") || calType.equals("DD")){
		  totalIntrest=maturity_value-(terms*installment_amount);
	   }else{
		   totalIntrest=maturity_value-installment_amount;
	   }
	    
	   maturity_value=Double.parseDouble(df.format(maturity_value));
	   totalIntrest=Double.parseDouble(df.format(totalIntrest));

	}
	
	//creating emi list
	public void createEmiList(){
		// Rebuilds the list on each call; loanType, emiPayment, totalIntrest and, for flat loans,
		// discount must already be set.
		tblRndr=true;
		emiList=new ArrayList<LoanInfo>();
		int count=0;
		
		if (loanType.equals("flat")) {
			// equal installments; only the last emi absorbs the rounding remainder and the discount
				double pAmt=0.0,iAmt=0.0;
				for(int i=0;i<duration;i++){
					LoanInfo obj=new LoanInfo();
					count++;
					obj.setEmiNo(String.valueOf(count));
					if(count==duration){ //for last emi
						// For 10000 over 3 installments the rows get 3333.33, 3333.33 and then
						// 10000 less 6666.66, which is 3333.34.
						obj.setPrincipal(Double.parseDouble(df.format(loanAmount-pAmt)));
						// The total EMI interest less the earlier rows' interest, before the
						// discount is taken off.
						obj.setInterest(Double.parseDouble(df.format((emiPayment*duration)-(loanAmount+iAmt))));
						obj.setInterest(obj.getInterest()-discount);
						obj.setPaidAmount(Double.parseDouble(df.format(emiPayment-discount)));
				   }else{
						obj.setPrincipal(Double.parseDouble(df.format(loanAmount/duration)));
						obj.setInterest(Double.parseDouble(df.format(totalIntrest/duration)));
						obj.setPaidAmount(Double.parseDouble(df.format(emiPayment)));
				   }
					// Running sums of the rounded values, so the last row balances against what
					// the earlier rows show.
					pAmt+=obj.getPrincipal();
					iAmt+=obj.getInterest();
					emiList.add(obj);
				}
			    // Keeps the reducing-balance loop below from also running.
			    return;
			}
	
		// reducing balance: interest on the outstanding amount, the rest of the emi repays principal
		double loanAmt=loanAmount;
		double fr=frequency;
		for(int i=0;i<duration;i++){
			LoanInfo obj=new LoanInfo();
			count++;
			obj.setEmiNo(String.valueOf(count));
			System.out.println(loanAmt+"=="+interstRate+"=="+fr);
			// Interest on the current balance for one period: 10000 at 12 with 12 per year gives
			// 100; an EMI of 1000 then repays 900, leaving 9100.
			double frstIntrstAmnt=(loanAmt*interstRate)/(100*fr);
			double paidPrincipalAmnt=emiPayment-frstIntrstAmnt;
			
			obj.setPaidAmount(Double.parseDouble(df.format(emiPayment)));
			obj.setPrincipal(Double.parseDouble(df.format(paidPrincipalAmnt)));
			obj.setInterest(Double.parseDouble(df.format(frstIntrstAmnt)));
			// The unrounded principal is subtracted so the balance does not drift with the
			// rounding of the displayed values.
			loanAmt-=paidPrincipalAmnt;
			emiList.add(obj);
		}
		
	}
	
	public double getLoanAmount2() {
		return loanAmount2;
	}


	public void setLoanAmount2(double loanAmount2) {
		this.loanAmount2 = loanAmount2;
	}


	public double getInterstRate2() {
		return interstRate2;
	}


	public void setInterstRate2(double interstRate2) {
		this.interstRate2 = interstRate2;
	}


	public double getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(double loanAmount) {
		this.loanAmount = loanAmount;
	}

	public double getInterstRate() {
		return interstRate;
	}

	public void setInterstRate(double interstRate) {
		this.interstRate = interstRate;
	}

	public double getDuration() {
		return duration;
	}

	/**
	 * Counts installments, not years; it multiplies the EMI and bounds the schedule loop.
	 */
	public void setDuration(double duration) {
		this.duration = duration;
	}

	public double getEmiPayment() {
		return emiPayment;
	}

	public void setEmiPayment(double emiPayment) {
		this.emiPayment = emiPayment;
	}

	public int getFrequency() {
		return frequency;
	}

	/**
	 * Divides the annual rate into a per-installment rate in every formula here.
	 */
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public double getTotalIntrest() {
		return totalIntrest;
	}

	public void setTotalIntrest(double totalIntrest) {
		this.totalIntrest = totalIntrest;
	}

	public double getMonthlyIntrest() {
		return monthlyIntrest;
	}

	public void setMonthlyIntrest(double monthlyIntrest) {
		this.monthlyIntrest = monthlyIntrest;
	}

	public double getInstallment_amount() {
		return installment_amount;
	}

	public void setInstallment_amount(double installment_amount) {
		this.installment_amount = installment_amount;
	}

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public double getMaturity_value() {
		return maturity_value;
	}

	public void setMaturity_value(double maturity_value) {
		this.maturity_value = maturity_value;
	}

	public int getTerms() {
		return terms;
	}

	public void setTerms(int terms) {
		this.terms = terms;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getCalType() {
		return calType;
	}

	public void setCalType(String calType) {
		this.calType = calType;
	}

	public boolean isShowFd() {
		return showFd;
	}

	public void setShowFd(boolean showFd) {
		this.showFd = showFd;
	}

	public boolean isShowRd() {
		return showRd;
	}

	public void setShowRd(boolean showRd) {
		this.showRd = showRd;
	}

	/**
	 * Null until createEmiList has run once.
	 */
	public ArrayList<LoanInfo> getEmiList() {
		return emiList;
	}


	public void setEmiList(ArrayList<LoanInfo> emiList) {
		this.emiList = emiList;
	}


	public boolean isTblRndr() {
		return tblRndr;
	}

	public void setTblRndr(boolean tblRndr) {
		this.tblRndr = tblRndr;
	}

	public double getTotalDtAmount() {
		return totalDtAmount;
	}

	public void setTotalDtAmount(double totalDtAmount) {
		this.totalDtAmount = totalDtAmount;
	}

	public double getTotalDtPrincipal() {
		return totalDtPrincipal;
	}

	public void setTotalDtPrincipal(double totalDtPrincipal) {
		this.totalDtPrincipal = totalDtPrincipal;
	}

	public double getTotalDtInterest() {
		return totalDtInterest;
	}

	public void setTotalDtInterest(double totalDtInterest) {
		this.totalDtInterest = totalDtInterest;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	/**
	 * Shared calculator for flat EMIs, rates and deposits; calculateEMIReducing also creates fresh
	 * instances for its interest totals.
	 */
	public DataBaseMethods getObj() {
		return obj;
	}

	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public String getCalMode() {
		return calMode;
	}

	/**
	 * Setting the mode alone leaves the lock flags unchanged; checkCalMode must be called
	 * afterwards.
	 */
	public void setCalMode(String calMode) {
		this.calMode = calMode;
	}

	public boolean isDisEmi() {
		return disEmi;
	}

	public void setDisEmi(boolean disEmi) {
		this.disEmi = disEmi;
	}

	public boolean isDisIntr() {
		return disIntr;
	}

	public void setDisIntr(boolean disIntr) {
		this.disIntr = disIntr;
	}

	public boolean isShowReducingBtn() {
		return showReducingBtn;
	}

	public void setShowReducingBtn(boolean showReducingBtn) {
		this.showReducingBtn = showReducingBtn;
	}
	
	

}
