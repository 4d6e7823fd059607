/*
 * Lets staff move the meeting day of a loan or recurring-deposit installment schedule and push the
 * new dates onto later installments. The constructor loads the branch's centers. The page then
 * picks a loan type (and a center for group loans), a loan, and one installment row. searchData
 * loads that loan's installments into loanEMIList, which the update methods rewrite from the
 * selected row onward before saving them. The bulk update applies the same schedule to each
 * selected loan and RD whose terms and frequency match the searched loan, then reloads the screen.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import elralia.DataBaseReportMethods;

@ViewScoped
@ManagedBean(name="manageMeetingDay")

public class ManageMeetingDayBean implements Serializable {
	DataBaseMethods db=new DataBaseMethods();
	ArrayList<SelectItem> centerList,centerLoanList;
	/**
	 * loanEMIList holds the searched loan's installment rows. searchData points rdEmiList at that
	 * same list object, so dates written through either name show in both.
	 */
	ArrayList<LoanInfo>loanEMIList,rdEmiList,loanList,rdList,multiSelectLoanList,multiSelectRdList;
	UserInfo user_info;
	/**
	 * selectedRow is the installment picked on the page; its sno is a 1-based position, so sno 3
	 * means index 2 of loanEMIList.
	 */
	LoanInfo loan_info,oldLoanInfo,selectedRow;
	String center,loanNo,loanType,remark;
	boolean show,showCenter,showOther,secEmiRequired;
	/**
	 * finalDate is the new meeting date from the page. The scheduling loops overwrite or mutate it
	 * row by row, so after a loop it holds the last computed date until it is reset.
	 */
	Date minDate,maxDate,finalDate,secEmiDate;
	int branchId;
	DbYashwant dby=new DbYashwant();
	DataBaseReportMethods dbmr=new DataBaseReportMethods();
	/**
	 * Needs an existing HTTP session with an int branchId attribute; getSession(false) returns
	 * null when there is no session.
	 */
	public ManageMeetingDayBean() {
		Connection conn=DataBaseConnection.JAVAConnection();
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int)ss.getAttribute("branchId");	
		centerList=db.allcenter(branchId, "all",conn);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Group loans are chosen through a center first, so only the center selector is shown. Other
	 * types load their loan list at once.
	 */
	public void checkLoanListMethod() {
		
		if(loanType.equalsIgnoreCase("grouploan")) {
			showCenter=true;
			showOther=false;
		}else {
			showCenter=false;
			Connection conn=DataBaseConnection.JAVAConnection();
							
			centerLoanList=db.loanNoListFreqWise("-1",loanType,conn);
			
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Loads the group loans of the chosen center into centerLoanList, which manageLoanListData
	 * later reads.
	 */
	public void searchLoan() {
				
		centerLoanList=new DataBaseAutoCompAndDuplicate().groupLoanListCenterWise(branchId, center);
	}
	
	/**
	 * Loads everything the edit screen shows for loanNo and loanType through one connection, then
	 * marks each installment's status.
	 */
	public void searchData() {
		// Resets the new-date field to today, so a date left over from an earlier update does not
		// carry into the next edit.
		finalDate=new Date();
		Connection conn=DataBaseConnection.JAVAConnection();
		if(!loanType.equalsIgnoreCase("grouploan")) {
			 showOther=true; 
		}else {
			showOther=false; 
		}
		user_info=db.userInfoByLoanNoLoanType(loanNo, loanType,conn);
		loan_info=db.loanInfoByLoanNoLoanType(loanNo, loanType,conn);
		oldLoanInfo=new LoanInfo();
		// Both fields now refer to the same object; the new LoanInfo made on the line above is
		// discarded.
		oldLoanInfo=loan_info;
		remark=db.remarkFromGroupLoanEmiForwardTable(loanNo,conn);
		show=true;
		loanEMIList=db.loanInstallment(loanType, loanNo,conn);
		// Paid rows are shown as paid and their button is disabled. An unpaid row dated before now
		// is "due", otherwise "upcoming". For example, an unpaid installment dated yesterday is
		// due and stays editable.
		for(int l=0;l<loanEMIList.size();l++) {
			Date dt=new Date();
			if(loanEMIList.get(l).getStatus().equalsIgnoreCase("Paid")) {
				loanEMIList.get(l).setColorStatus("paid");
				loanEMIList.get(l).setDisBtn(true);
			}else {
				if(loanEMIList.get(l).getInstallDate().before(dt)) {
					loanEMIList.get(l).setColorStatus("due");
				}else {
					loanEMIList.get(l).setColorStatus("upcoming");
				}
				loanEMIList.get(l).setDisBtn(false);
			}
		}
		// Frequency 24 makes the page require the second EMI date used by the fifteen-day plan
		// insert.
		if(loan_info.getFrequencyVal()==24) {
			secEmiRequired=true;
		}
		rdEmiList=new ArrayList<>();
		rdEmiList=loanEMIList;
		
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Builds two pick lists for the bulk update: every loan in centerLoanList, numbered from 1,
	 * and the RDs linked to those loans' shareholders.
	 */
	public void manageLoanListData() {
		Connection conn=DataBaseConnection.JAVAConnection();
		loanList=new ArrayList<LoanInfo>();
		int count=1;
		for(SelectItem ss:centerLoanList) {
			LoanInfo ll=new LoanInfo();
			ll.setSno(count++);
			ll.setSubLoanNo(String.valueOf(ss.getValue()));
			ll.setStatus(ss.getLabel());
			loanList.add(ll);
		}
		
		rdList=new ArrayList<>();
		int countRd=1;
		for(SelectItem ss:centerLoanList) {			
			String shno=db.shareHolderNoByLoanNo(String.valueOf(ss.getValue()));
			// selectedRow must already be set; its installment date decides which RD dues are
			// reported.
			String detail=dbmr.rdDueAmountForCdsReport(shno, selectedRow.getInstallDate(), conn);
			// A result without '#' adds no RD. Otherwise the first part is the RD number and the
			// second part is shown as its EMI detail.
			if(detail.contains("#")) {
				String arrRd[]=detail.split("\\#");
				if(!checkRDinList(arrRd[0])) {
					LoanInfo ll=new LoanInfo();
					ll.setSubLoanNo(arrRd[0]);
					ll.setStatus(arrRd[0]+" / "+db.applicantNameByShareHolderNo(shno,conn)+" - "+shno+" EMI Detail: "+arrRd[1]);
					ll.setSno(countRd++);
					rdList.add(ll);
				}	
			}			
		}
		
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Matching is by substring: an existing entry "AB12" counts as containing "AB1", so that RD
	 * would not be added again.
	 */
	private boolean checkRDinList(String rdNo) {
		for(LoanInfo ll:rdList) {
			System.out.println(ll.getSubLoanNo()+" RD: "+rdNo);		
			if(ll.getSubLoanNo().contains(rdNo)) {
				return true;
			}	
		}
		return false;
	}
	
	/**
	 * Reschedules the searched loan from the selected row to the end, then saves the dates through
	 * one of two inserts chosen by frequency.
	 */
	public void updateSingleMeetingDay() {
		int term=1;int y=1;int z=0;
		// firstemi is a separate Date, so the in-place setDate below advances finalDate without
		// moving firstemi.
		Date firstemi=new Date(finalDate.getTime());
		System.out.println(firstemi+"sd");
		boolean flag=true;
		for(int i=selectedRow.getSno()-1;i<loanEMIList.size();i++) {
		    	    y++;
		    if(flag) {  	
		    	loanEMIList.get(i).setStrInstlmntDate(new SimpleDateFormat("dd/MM/yyyy").format(finalDate));
			flag=false;
		    }else {				
		    	// Monthly-style frequencies offset each row from the fixed first date instead of
		    	// chaining. With frequency 4 and firstemi 31 Jan, term 1 gives 30 Apr and term 2
		    	// gives 31 Jul, because Calendar clamps only the month being landed on.
		    	if(loan_info.getFrequencyVal()==12||loan_info.getFrequencyVal()==4||loan_info.getFrequencyVal()==2||loan_info.getFrequencyVal()==1) {							
		    		finalDate=plusMonths(firstemi, term*12/loan_info.getFrequencyVal());
	            }else {
			// Other frequencies step by whole days with integer division. Frequency 24 gives
			// 365/24 = 15 days, added to the previous row's date.
			finalDate.setDate(finalDate.getDate()+365/loan_info.getFrequencyVal());
		    } 
			// After the loop, term equals the number of rows rescheduled. Selecting sno 3 of 10
			// rows updates indices 2 to 9, leaving term at 8.
			term++;
			loanEMIList.get(i).setStrInstlmntDate(new SimpleDateFormat("dd/MM/yyyy").format(finalDate));
		   }
	    }
		
		int i=0;
		// The fifteen-day plan is written by its own insert, and success is assumed by setting i
		// to 1.
		if(loan_info.getFrequencyVal()==24) {
			dby.insertFifteenDayPlanGroupLoanEmi(branchId, loanNo, "Fifteen Days Plan", term, secEmiDate, selectedRow.getSno(),firstemi); 
			i=1;
		}else {
			i= db.insertGroupLoanEmi(branchId,loanEMIList,loanNo,remark);
		}
		
		// Reloading resets finalDate and redraws the rows with their stored dates.
		if(i > 0) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Meeting Day Update Sucessfully."));
			searchData();
		
		}else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error in updation ???"));
		}		
	}
	
	
	/**
	 * Applies the selected row's new date to each chosen loan, then to each chosen RD, copying the
	 * searched loan's schedule shape. It reports a separate message for each group.
	 */
	public void updateMeetingDay() throws ParseException {
		Connection conn=DataBaseConnection.JAVAConnection();
		
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		// Keeps the entered date as text so finalDate can be restored by parsing after each
		// account's loop changes it.
		String updateDateStr=f.format(finalDate);
		if(multiSelectLoanList.size()>0) {
			int updateLoan=0;
			for(LoanInfo ll:multiSelectLoanList) {
				// loanNo is overwritten for each loan, so the searchData call at the end reloads
				// the last loan processed.
				loanNo=ll.getSubLoanNo(); 
				boolean flag=true;
				loan_info=db.loanInfoByLoanNoLoanType(loanNo, loanType,conn);
				// loan_info is reloaded for each loan above, so this compares that loan's info
				// with oldLoanInfo.
				if(loan_info.getTerms()==oldLoanInfo.getTerms() && loan_info.getFrequencyVal()==oldLoanInfo.getFrequencyVal()) {
				
				// The same loanEMIList rows from the searched loan are re-dated and saved under
				// each selected loan number.
				for(int i=selectedRow.getSno()-1;i<loanEMIList.size();i++) {
				    if(flag) {  	
				    	loan_info=db.loanInfoByLoanNoLoanType(loanNo, loanType,conn);
				    	loanEMIList.get(i).setStrInstlmntDate(f.format(finalDate));
					flag=false;
				    }else {				
				    	if(loan_info.getFrequencyVal()==12||loan_info.getFrequencyVal()==4||loan_info.getFrequencyVal()==2||loan_info.getFrequencyVal()==1) {
				    		// The month offset is counted from the selected row. With sno 3, i 5
				    		// and frequency 12, (5-2)*12/12 = 3 months after the entered date.
				    		finalDate=plusMonths(f.parse(updateDateStr), (i-(selectedRow.getSno()-1))*12/loan_info.getFrequencyVal());
			            }else {			           
						finalDate.setDate(finalDate.getDate()+365/loan_info.getFrequencyVal());
					} 
					loanEMIList.get(i).setStrInstlmntDate(f.format(finalDate));
				   }
				}				
				updateLoan+= db.insertGroupLoanEmi(branchId,loanEMIList,loanNo,remark);				
				// Restores the entered date for the next loan.
				finalDate= f.parse(updateDateStr);
			   }
			}
			if(updateLoan > 0) {
				multiSelectLoanList.clear();
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Meeting Day Update Sucessfully Of "+updateLoan+" Loan. Thank You!!!"));
			}else {
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error in updation ???"));
			}
		}else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Atleast One Loan No. for Updation ???"));
		}		
		
		
		// for RD
		
		if(multiSelectRdList.size()>0) {
			int updateRd=0;
			UserInfo rdInfo=null;
			// loan_info here is the last loan loaded in the loop above, or the searched loan if
			// that loop loaded none.
			for(LoanInfo ll:multiSelectRdList) {
				String rdNo=ll.getSubLoanNo();
				rdInfo=db.userInfoDuringTransaction(rdNo);
				
				// Only RDs whose terms and frequency equal that loan_info are rescheduled; the
				// others are skipped without a message.
				if(loan_info.getTerms()==rdInfo.getTerms() && loan_info.getFrequencyVal()==rdInfo.getFrequency()) {
					boolean flag=true;
					for(int i=selectedRow.getSno()-1;i<loanEMIList.size();i++) {					   	    
					    if(flag) {    	
					    	// Writing to rdEmiList also changes loanEMIList, which is the same
					    	// list.
					    	rdEmiList.get(i).setStrInstlmntDate(f.format(finalDate));
						flag=false;
					    }else {				
					    	if(rdInfo.getFrequency()==12||rdInfo.getFrequency()==4||rdInfo.getFrequency()==2||rdInfo.getFrequency()==1) {
					    		System.out.println(finalDate+" before: "+ loan_info.getFrequencyVal());
					    		finalDate=plusMonths(f.parse(updateDateStr), (i-(selectedRow.getSno()-1))*12/rdInfo.getFrequency());
					    		System.out.println(finalDate+" after: "+ finalDate.getMonth());
				            }else {			           
							// The frequencies were checked equal above, so stepping by loan_info's
							// frequency gives the same days as the RD's.
							finalDate.setDate(finalDate.getDate()+365/loan_info.getFrequencyVal());
						} 
					    	rdEmiList.get(i).setStrInstlmntDate(f.format(finalDate));
					   }
					}
					updateRd+= db.insertGroupLoanEmi(branchId,rdEmiList,rdNo,remark);		
					finalDate= f.parse(updateDateStr);
					
				}			
			}	
			if(updateRd > 0) {
				multiSelectRdList.clear();
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Meeting Day Update Sucessfully Of "+updateRd+" Loan. Thank You!!!"));
			}else {
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error in updation ???"));
			}
		}else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Atleast One RD No. for Updation ???"));
		}
		
		// Reloads the edit screen from loanNo, which the loan loop may have changed.
		searchData();
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	/**
	 * Calendar.add keeps the day of month where it can and clamps it to the month's last day
	 * otherwise, so 31 Jan plus 1 month gives the end of February.
	 */
	private Date plusMonths(Date start, int months) {
		Calendar cal=Calendar.getInstance();
		cal.setTime(start);
		cal.add(Calendar.MONTH, months);
		return cal.getTime();
	}
	
	public ArrayList<SelectItem> getCenterList() {
		return centerList;
	}
	public void setCenterList(ArrayList<SelectItem> centerList) {
		this.centerList = centerList;
	}
	public ArrayList<SelectItem> getCenterLoanList() {
		return centerLoanList;
	}
	public void setCenterLoanList(ArrayList<SelectItem> centerLoanList) {
		this.centerLoanList = centerLoanList;
	}
	public String getCenter() {
		return center;
	}
	public void setCenter(String center) {
		this.center = center;
	}
	public ArrayList<LoanInfo> getLoanEMIList() {
		return loanEMIList;
	}
	public void setLoanEMIList(ArrayList<LoanInfo> loanEMIList) {
		this.loanEMIList = loanEMIList;
	}
	public UserInfo getUser_info() {
		return user_info;
	}
	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}
	public LoanInfo getLoan_info() {
		return loan_info;
	}
	public void setLoan_info(LoanInfo loan_info) {
		this.loan_info = loan_info;
	}
	public String getLoanNo() {
		return loanNo;
	}
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}	
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
	}

	public LoanInfo getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(LoanInfo selectedRow) {
		this.selectedRow = selectedRow;
	}

	public Date getMinDate() {
		return minDate;
	}

	public void setMinDate(Date minDate) {
		this.minDate = minDate;
	}

	public Date getMaxDate() {
		return maxDate;
	}

	public void setMaxDate(Date maxDate) {
		this.maxDate = maxDate;
	}

	public Date getFinalDate() {
		return finalDate;
	}

	public void setFinalDate(Date finalDate) {
		this.finalDate = finalDate;
	}

	public ArrayList<LoanInfo> getLoanList() {
		return loanList;
	}

	public void setLoanList(ArrayList<LoanInfo> loanList) {
		this.loanList = loanList;
	}

	public ArrayList<LoanInfo> getMultiSelectLoanList() {
		return multiSelectLoanList;
	}

	public void setMultiSelectLoanList(ArrayList<LoanInfo> multiSelectLoanList) {
		this.multiSelectLoanList = multiSelectLoanList;
	}

	public boolean isShowCenter() {
		return showCenter;
	}

	public void setShowCenter(boolean showCenter) {
		this.showCenter = showCenter;
	}

	public boolean isShowOther() {
		return showOther;
	}

	public void setShowOther(boolean showOther) {
		this.showOther = showOther;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ArrayList<LoanInfo> getRdList() {
		return rdList;
	}

	public void setRdList(ArrayList<LoanInfo> rdList) {
		this.rdList = rdList;
	}

	public ArrayList<LoanInfo> getMultiSelectRdList() {
		return multiSelectRdList;
	}

	public void setMultiSelectRdList(ArrayList<LoanInfo> multiSelectRdList) {
		this.multiSelectRdList = multiSelectRdList;
	}

	public Date getSecEmiDate() {
		return secEmiDate;
	}

	public void setSecEmiDate(Date secEmiDate) {
		this.secEmiDate = secEmiDate;
	}

	public boolean isSecEmiRequired() {
		return secEmiRequired;
	}

	public void setSecEmiRequired(boolean secEmiRequired) {
		this.secEmiRequired = secEmiRequired;
	}
		
	
}
