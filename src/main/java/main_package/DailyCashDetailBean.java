/*
 * Lets a branch user count cash by note denomination for a date and save the count only when it
 * matches the branch's cash balance. searchDetail either loads an already saved count or seeds
 * blank rows for each denomination. calculateTotal multiplies out the rows, totals them and
 * compares the result with a freshly read balance, and submitData repeats that check before
 * inserting. Each public method and the constructor read branchId from the existing HTTP session,
 * so a session carrying that attribute must already exist.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name="dailyCashDetail")
@ViewScoped
public class DailyCashDetailBean implements Serializable{

	/**
	 * Sum of row amounts and of note counts, rebuilt from the list by searchDetail and
	 * calculateTotal.
	 */
	int totalAmount,totalNoOfNote;
	
	DataBaseMethods db=new DataBaseMethods();
	/**
	 * Page flags: showCalculate is true only while blank rows await entry, and showSubmit only
	 * after the counted total matches cashBalance.
	 */
	boolean showSubmit, showCalculate;
    double cashBalance;
    Date submitDate;
	ArrayList<DailyCashInfo>list;
	
	public DailyCashDetailBean(){
	
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		
		Connection conn=DataBaseConnection.JAVAConnection();
		
		this.cashBalance = db.remainingCompanyCapitalAmount(branchId, conn);
		// Rounds to at most two decimals by formatting and reparsing, e.g. 1234.567 becomes
		// 1234.57.
		this.cashBalance= Double.parseDouble(new DecimalFormat("##.##").format(this.cashBalance));
		submitDate=new Date();
		
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	
	public void searchDetail(){
		
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		
		// A non-empty result means a count is already stored for submitDate, so both buttons are
		// hidden and only the stored totals are shown.
		list = db.viewDailyCashDetailData(submitDate, branchId);
		
		if(list.size()>0){
			showCalculate=false;
			showSubmit=false;
			totalAmount=0;
			totalNoOfNote=0;
			for(DailyCashInfo dd : list){
				totalAmount=totalAmount+dd.getAmount();
				totalNoOfNote=totalNoOfNote+dd.getNoOfNote();
			}
		}
		else{
			totalAmount=0;
			totalNoOfNote=0;
			showCalculate=true;
			showSubmit=false;
			// With nothing stored, one blank row per denomination is added, from 2000 down to 1,
			// for the user to fill in note counts.
			DailyCashInfo dd=new DailyCashInfo();
			dd.setNoteType(2000);
			list.add(dd);
			
			dd=new DailyCashInfo();
			dd.setNoteType(500);
			list.add(dd);
			
			dd=new DailyCashInfo();
			dd.setNoteType(200);
			list.add(dd);
			
			dd=new DailyCashInfo();
			dd.setNoteType(100);
			list.add(dd);
			
			dd=new DailyCashInfo();
			dd.setNoteType(50);
			list.add(dd);
			
			dd=new DailyCashInfo();
			dd.setNoteType(20);
			list.add(dd);
			
			dd=new DailyCashInfo();
			dd.setNoteType(10);
			list.add(dd);
			
			dd=new DailyCashInfo();
			dd.setNoteType(5);
			list.add(dd);
			
			dd=new DailyCashInfo();
			dd.setNoteType(2);
			list.add(dd);
			
			dd=new DailyCashInfo();
			dd.setNoteType(1);
			list.add(dd);
		}
	}
	
	public void calculateTotal(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		
		Connection conn=DataBaseConnection.JAVAConnection();
		
		// The balance is read again so the comparison uses the current figure rather than the one
		// from page load.
		this.cashBalance = db.remainingCompanyCapitalAmount(branchId, conn);
		this.cashBalance= Double.parseDouble(new DecimalFormat("##.##").format(this.cashBalance));
		
		totalAmount=0;
		totalNoOfNote=0;
		
		for(int i=0;i<list.size();i++){
			// Each row's amount is note value times count, e.g. 500 × 3 = 1500; both totals are
			// rebuilt from zero.
			list.get(i).setAmount(list.get(i).getNoteType()*list.get(i).getNoOfNote());
			totalNoOfNote=totalNoOfNote+list.get(i).getNoOfNote();
			totalAmount=totalAmount+list.get(i).getAmount();
		}
			
		// The int total must equal the double balance exactly, so a balance with a fraction, such
		// as 1500.5, can never match and submit stays hidden.
		if(totalAmount == cashBalance){
			showSubmit=true;
		}
		else{
			showSubmit=false;
			RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO,"Cash Counting and Balance Mismatch","Dear User, "
						+ "Note Counting Total is Wrong As per Your Cash In Hand."
						+ " Your Note Counting Total Rs. is "+totalAmount
						+ " and Company Cash Balance is : Rs. "+cashBalance+" Thanks..."));
		}

		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void submitData(){
		
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		// Recomputing here keeps a stale showSubmit from letting a mismatched count be saved; on a
		// mismatch calculateTotal has already shown the dialog.
		calculateTotal();
		if(!showSubmit){
			return;
		}
		int i=db.insertDailyCashDetailData(list,branchId,submitDate);
		
		if(i>0){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Data Submit Sucessfully..."));
			// After a successful insert the rows, flags and totals are all cleared, leaving an
			// empty form.
			list=new ArrayList<DailyCashInfo>();
			showSubmit=false;
			showCalculate=false;
			totalAmount=0;
			totalNoOfNote=0;
		}
		else{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));
		}
		
	}

	
	/**Getter and Setter**/
	
	public boolean isShowSubmit() {
		return showSubmit;
	}

	public void setShowSubmit(boolean showSubmit) {
		this.showSubmit = showSubmit;
	}

	public double getCashBalance() {
		return cashBalance;
	}

	public void setCashBalance(double cashBalance) {
		this.cashBalance = cashBalance;
	}

	public int getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(int totalAmount) {
		this.totalAmount = totalAmount;
	}

	public int getTotalNoOfNote() {
		return totalNoOfNote;
	}

	public void setTotalNoOfNote(int totalNoOfNote) {
		this.totalNoOfNote = totalNoOfNote;
	}

	public boolean isShowCalculate() {
		return showCalculate;
	}

	public void setShowCalculate(boolean showCalculate) {
		this.showCalculate = showCalculate;
	}

	public ArrayList<DailyCashInfo> getList() {
		return list;
	}

	public void setList(ArrayList<DailyCashInfo> list) {
		this.list = list;
	}

	public Date getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(Date submitDate) {
		this.submitDate = submitDate;
	}
	
	
	
}
