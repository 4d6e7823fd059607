/*
 * Backs a print view of one loan's payment history. The constructor copies values that an earlier
 * page left in the HTTP session: the report lists, penalty and cheque-charge figures, balance and
 * EMI totals. It then adds a pre-EMI charge and its paid or unpaid status from the database, sums
 * the daily payment amounts into total, and flags whether the loan is marked paid. The getters
 * expose these values to the view. The setters only overwrite fields and trigger no recalculation,
 * so total stays the sum taken at construction.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

import other_package.ReportInfo;

/**
 * View scope means this constructor, with its session reads and database calls, runs once per view
 * rather than once per request.
 */
@ManagedBean(name="printPerticularDatePayment")
@ViewScoped
public class PrintPerticularDatePaymentBean implements Serializable 
{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Both lists start empty but the constructor replaces them with the session lists
	 * "dailyPayList" and "printOverallEmi". They become null if those attributes are missing.
	 */
	ArrayList<ReportInfo>list=new ArrayList<ReportInfo>();
	ArrayList<ReportInfo>list1=new ArrayList<ReportInfo>();
	double penaltyAmount=0,penaltyPaid=0,penaltyDue=0,totalChqCharge=0,paidChqCharge=0;
	double total=0;
	double closingBalance;
	double disOnLoanClose;
	double preEMICharge;
	LoanInfo selectedVal;
	/**
	 * preEMIStatus stays empty when the pre-EMI charge is zero or less, so the view gets "" rather
	 * than "Paid" or "Unpaid".
	 */
	String operationType="",preEMIStatus="";
	boolean showLoanPaidStatus;
	private double totalEmi;
	private double totalIntrest;
	private double totalPrinciple;
	private double totalPaid;
	private double totalDue;
	private double totalPenaltyDue;
	private double totalPenaltyPaid;
	DataBaseMethods obj=new DataBaseMethods();
	DataBaseMethodTaheer dbmt=new DataBaseMethodTaheer();
	public PrintPerticularDatePaymentBean()
	{
		// getSession(false) returns null instead of creating a session, so this bean needs an
		// existing one. Each double read below casts an Object to a primitive, which unboxes a
		// Double: a missing attribute throws NullPointerException and a value of another type
		// throws ClassCastException.
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		list=(ArrayList<ReportInfo>)ss.getAttribute("dailyPayList");
		penaltyAmount=(double)ss.getAttribute("penaltyAmount");
		penaltyPaid=(double)ss.getAttribute("penaltyPaid");
		penaltyDue=(double)ss.getAttribute("penaltyDue");
		totalChqCharge=(double)ss.getAttribute("totalChqCharge");
		paidChqCharge=(double)ss.getAttribute("paidChqCharge");
		selectedVal=(LoanInfo)ss.getAttribute("selectedVal");
		closingBalance=(double)ss.getAttribute("reportClosingBalance");
		disOnLoanClose=(double)ss.getAttribute("disOnLoanClose");
		list1=(ArrayList<ReportInfo>)ss.getAttribute("printOverallEmi");
		
		totalEmi=(double)ss.getAttribute("totalEmi");
        totalIntrest=(double)ss.getAttribute("totalIntrest");
        totalPrinciple=(double)ss.getAttribute("totalPrincipal");
        totalPaid=(double)ss.getAttribute("totalPaid");
        // totalDue reads the same "reportClosingBalance" attribute as closingBalance, and the two
        // penalty totals below reread "penaltyDue" and "penaltyPaid", so each pair starts equal.
        totalDue=(double)ss.getAttribute("reportClosingBalance");
        totalPenaltyDue=(double)ss.getAttribute("penaltyDue");
        totalPenaltyPaid=(double)ss.getAttribute("penaltyPaid");
        
        // For preEMI CHarge
        
        Connection conn=DataBaseConnection.JAVAConnection();
        String loanType=dbmt.loanTypeByLoanNo(selectedVal.getLoanNo());
        preEMICharge=obj.preEmiChargeCalculationMethod(selectedVal.getLoanNo(), loanType, conn);
        String preEMIDate=dbmt.fetchPreEMIPaidDate(selectedVal.getLoanNo(), conn);
        // A pre-EMI paid date is looked up for every loan, but it decides the status only when the
        // charge is positive. Any non-null date gives "Paid" and null gives "Unpaid".
        if(preEMICharge>0)
        {
        	if(preEMIDate!=null)
        	{
        		preEMIStatus="Paid";
        	}
        	else
        		preEMIStatus="Unpaid";
        }
       
        
        // End Of PreEMI CHarge
        
        try {conn.close();} catch (Exception e){e.printStackTrace();}
		
		// list must be non-null here, and an empty one leaves total at 0. For amounts 500, 250 and
		// 250 the total becomes 1000.
		for(ReportInfo ff:list)
		{
			total=total+ff.getAmount();
		}
		// The null check runs first, so a loan with no paid status leaves the flag false; "PAID"
		// or "Paid" also sets it.
		if(selectedVal.getPaidStatus()!=null && selectedVal.getPaidStatus().equalsIgnoreCase("paid"))
		{
			showLoanPaidStatus=true;
		}
	}

	public String getOperationType()
	{
		return operationType;
	}

	public void setOperationType(String operationType)
	{
		this.operationType = operationType;
	}

	public double getTotalEmi()
	{
		return totalEmi;
	}

	public void setTotalEmi(double totalEmi)
	{
		this.totalEmi = totalEmi;
	}
    /**
     * This overload widens an int argument to double, so setTotalEmi(5) stores 5.0 just as the
     * double setter would.
     */
    public void setTotalEmi(int totalEmi)
    {
		this.totalEmi = totalEmi;
	}
	public double getTotalIntrest()
	{
		return totalIntrest;
	}

	public void setTotalIntrest(double totalIntrest)
	{
		this.totalIntrest = totalIntrest;
	}

	public double getTotalPrinciple()
	{
		return totalPrinciple;
	}

	public void setTotalPrinciple(double totalPrinciple)
	{
		this.totalPrinciple = totalPrinciple;
	}

	public double getTotalPaid()
	{
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid)
	{
		this.totalPaid = totalPaid;
	}

	public double getTotalDue()
	{
		return totalDue;
	}

	public void setTotalDue(double totalDue)
	{
		this.totalDue = totalDue;
	}

	public double getTotalPenaltyDue()
	{
		return totalPenaltyDue;
	}

	public void setTotalPenaltyDue(double totalPenaltyDue)
	{
		this.totalPenaltyDue = totalPenaltyDue;
	}

	public double getTotalPenaltyPaid()
	{
		return totalPenaltyPaid;
	}

	public void setTotalPenaltyPaid(double totalPenaltyPaid)
	{
		this.totalPenaltyPaid = totalPenaltyPaid;
	}

	public ArrayList<ReportInfo> getList1()
	{
		return list1;
	}

	public void setList1(ArrayList<ReportInfo> list1)
	{
		this.list1 = list1;
	}

	public ArrayList<ReportInfo> getList()
	{
		return list;
	}

	public void setList(ArrayList<ReportInfo> list)
	{
		this.list = list;
	}

	public double getPenaltyAmount()
	{
		return penaltyAmount;
	}

	public void setPenaltyAmount(double penaltyAmount)
	{
		this.penaltyAmount = penaltyAmount;
	}

	public double getPenaltyPaid()
	{
		return penaltyPaid;
	}

	public void setPenaltyPaid(double penaltyPaid)
	{
		this.penaltyPaid = penaltyPaid;
	}

	public double getPenaltyDue()
	{
		return penaltyDue;
	}

	public void setPenaltyDue(double penaltyDue) 
	{
		this.penaltyDue = penaltyDue;
	}

	public double getTotalChqCharge() 
	{
		return totalChqCharge;
	}

	public void setTotalChqCharge(double totalChqCharge) 
	{
		this.totalChqCharge = totalChqCharge;
	}

	public double getPaidChqCharge() 
	{
		return paidChqCharge;
	}

	public void setPaidChqCharge(double paidChqCharge) 
	{
		this.paidChqCharge = paidChqCharge;
	}
	
	

	public LoanInfo getSelectedVal()
	{
		return selectedVal;
	}

	public void setSelectedVal(LoanInfo selectedVal)
	{
		this.selectedVal = selectedVal;
	}

	public double getTotal()
	{
		return total;
	}
   
	public void setTotal(double total)
	{
		this.total = total;
	}
	public double getClosingBalance()
	{
		return closingBalance;
	}

	public double getDisOnLoanClose()
	{
		return disOnLoanClose;
	}

	public boolean isShowLoanPaidStatus()
	{
		return showLoanPaidStatus;
	}

	public void setClosingBalance(double closingBalance)
	{
		this.closingBalance = closingBalance;
	}

	public void setDisOnLoanClose(double disOnLoanClose)
	{
		this.disOnLoanClose = disOnLoanClose;
	}

	public void setShowLoanPaidStatus(boolean showLoanPaidStatus)
	{
		this.showLoanPaidStatus = showLoanPaidStatus;
	}

	public double getPreEMICharge() {
		return preEMICharge;
	}

	public void setPreEMICharge(double preEMICharge) {
		this.preEMICharge = preEMICharge;
	}

	public String getPreEMIStatus() {
		return preEMIStatus;
	}

	public void setPreEMIStatus(String preEMIStatus) {
		this.preEMIStatus = preEMIStatus;
	}
	
}
