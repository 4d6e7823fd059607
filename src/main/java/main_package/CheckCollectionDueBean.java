/*
 * Builds a branch collection and due report over a start and end date for a JSF page, keeping its
 * state in a view-scoped bean between requests. The constructor reads the branch and user from the
 * HTTP session and fills the drop-down lists. search() picks a path by reportType: loan reports
 * make one row per installment inside the range, with its own paid, due and status values, and RD
 * or DD reports take rows from rdFd(). The "all" report puts RD rows, then FD rows, then loan rows
 * into one list. Both paths add to the same dailyCall and dailyCollection totals, and print() or
 * printDueList() later copies the list and totals into the session for the print page.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

/**
 * The view holds this bean under the name collectionCheckRepo, and view scope keeps search results
 * and selections across postbacks on the same page.
 */
@ManagedBean(name="collectionCheckRepo")
@ViewScoped
public class CheckCollectionDueBean implements Serializable {
	/**
	 * reportType chooses the branch taken in search(); penaltyField must be "yes" (any case) for
	 * penalty columns to be filled; dt and dt1 hold the end and start dates as dd-MM-yyyy text.
	 */
	String reportType,applicantName,rdDate,status,dt,dt1,dateRangeAmount,penaltyField="no",dsaCode;
	Date endDate=new Date(),initialDt,initialDt1,startDate=new Date();
	/**
	 * dailyCollection sums amounts actually paid and dailyCall sums amounts expected, over
	 * whatever rows the last search or print built.
	 */
	double  amount=0.0,count1,count2,count3,sumAmount,sumAmountDateRange,dailyCollection; 
	ArrayList<LoanInfo> loanEMIList,loanEMIList1;
	double amountToPaid,penaltyDue,amountPaid,dueAmount,totalPenalty,duePenalty,paidPenalty,amountDateRange,rdAmountToPaid,rdAmountPaid,rdAmountDateRange,amounToPaidDateRange,rdAmountToPaidDateRange;
	double dailyCall=0.0;
	ArrayList<LoanInfo> collectionList=new ArrayList<LoanInfo>(),collectionList2;
	ArrayList<String> list=new ArrayList<String>(),list1,	list2 = new ArrayList<String>();
	Boolean tbl1=false;
	Boolean  showPenaltyField;
	Boolean showCenter;
	ArrayList<InstallmentInfo> rdFdList = new ArrayList<InstallmentInfo>();
	ArrayList<SelectItem> loanTypeList,dsaList,centerList;
	
	/**
	 * Used to round penalty figures to at most two decimals, e.g. 10.456 formats as "10.46", which
	 * is then parsed back to a double.
	 */
	DecimalFormat df=new DecimalFormat("##.##");
	/**
	 * rdFd formats dates with this pattern so that two dates compare equal when they fall on the
	 * same day, whatever their time of day.
	 */
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	DataBaseMethods obj=new DataBaseMethods();
	int branchId;
	String branchUserId,center,paidStatus,frequency;
	List<SelectItem> branchList=new ArrayList<SelectItem>();
	boolean disAll;
	String userType;
	DbYashwant dby = new DbYashwant();
	DataBaseMethodsHemant dbmh=new DataBaseMethodsHemant();
	DataBaseMethodTaheer dbmt=new DataBaseMethodTaheer();
	DataBaseMethodsRaviK dbrk=new DataBaseMethodsRaviK();

	/**
	 * Requires an existing session, since getSession(false) is used, holding branchUserId,
	 * branchId, companyName and type; branchId is unboxed to int, so a missing value throws here.
	 * The one connection is closed at the end, and a failure to close is ignored.
	 */
	public CheckCollectionDueBean(){
		Connection con=DataBaseConnection.JAVAConnection();
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false) ;		
		branchUserId=(String) ss.getAttribute("branchUserId");
		branchId=(int) ss.getAttribute("branchId");
		branchList=new DataBaseMethods().branchList(branchUserId, con);	
		centerList=new DataBaseMethods().allcenter(branchId, "all", con);	
		String cc=(String) ss.getAttribute("companyName");
		userType=(String)ss.getAttribute("type");
		
		disAll=dbmh.disAllByCompanyNameUserType(userType, cc);
		dsaList=obj.allDsaList(branchId, "Loan", con);
		try {
			con.close();
		} catch (Exception e) {
			
		}
	}

	public void search()throws ParseException{
		// A branchId of 0 means no branch is chosen; the report is skipped and "Select Branch" is
		// shown.
		if(branchId!=0){
		Connection conn=DataBaseConnection.JAVAConnection();
		try{
			dt = new SimpleDateFormat("dd-MM-yyyy").format(endDate);
			dt1 = new SimpleDateFormat("dd-MM-yyyy").format(startDate);
			// Equal start and end dates pass; only a start after the end is rejected, and the
			// return still runs the finally block that closes the connection.
			if(startDate.after(endDate)){
				FacesContext fc=FacesContext.getCurrentInstance();
				fc.addMessage(null,new FacesMessage("Start Date Must Be Before End Date"));
				return;
			}
			else{
			if(reportType.equalsIgnoreCase("grouploan")){
				showCenter=true;}
			else{
				showCenter=false;}
			if(reportType.equals("all")||reportType.equals("personalloan")||reportType.equals("grouploan")||reportType.equals("secure_loan")){
				tbl1=true;
				int sno=1;
				collectionList=new ArrayList<LoanInfo>();
				
				
					loanTypeList=obj.loanTypeList(conn);
					// Totals are reset before the RD and FD calls below, because rdFd adds to the
					// same fields and its share would otherwise be lost.
					count1=0;count2=0;count3=0;dailyCollection=0;dailyCall=0;
					if(reportType.equalsIgnoreCase("all")) {
					ArrayList<String>tempList = new ArrayList<String>();	
					// Gets the numbers of every loan type that is due as of endDate, narrowed by
					// DSA, center and frequency.
					tempList=dby.collectionlist(endDate, loanTypeList, "Loan", branchId, dsaCode, center, conn, frequency); 
					System.out.println(tempList.size());
					list=new ArrayList<String>(tempList);
					ArrayList<LoanInfo> tempList2 = new ArrayList<LoanInfo>();
					tempList2=rdFd(startDate, endDate, "RD", branchId, dsaCode);
					// RD rows go in first and FD rows follow; their serial numbers each restart at
					// 1, but the final filtering pass numbers every row again.
					collectionList.addAll(tempList2);
					System.out.println("SIZE IS FETCHING BY ALEX"+tempList2.size());
					tempList2=rdFd(startDate, endDate, "FD", branchId, dsaCode);
					System.out.println("SIZE IS FETCHING BY ALEX"+tempList2.size());
					collectionList.addAll(tempList2);
					}else {
					list=dby.collectionlist(endDate, loanTypeList, reportType, branchId, dsaCode, center, conn, frequency); 
					}
					System.out.println("Loan List Size = "+list.size());
					for(int i=0;i<list.size();i++){
					String loanNo = list.get(i);
					Date emiDueDate = null;
					list1=new ArrayList<String>();
					loanEMIList=obj.loanInstallment("personalloan",loanNo,conn);
					// The loan kind comes from the loan number: "GL" means group loan, "SL" means
					// secure loan, and anything else is treated as a personal loan.
					if(loanNo.contains("GL")){
						loanEMIList=obj.loanInstallment("grouploan",loanNo,conn);
					}else if(loanNo.contains("SL")){
						loanEMIList=obj.loanInstallment("secure_loan",loanNo,conn);
						}else{
							loanEMIList=obj.loanInstallment("personalloan",loanNo,conn);
						}
					amountPaid=obj.amountPaid(loanNo,endDate,conn);
					int terms = dbrk.LoanTermByLoanNo(loanNo, branchId, conn);
					int paidEmiCount = 0;
					// An installment counts as paid only when its paid amount is at least the
					// installment amount; if 12 of a 12-term loan's EMIs count as paid, the loan
					// gives no rows.
					for(LoanInfo paidEmi : loanEMIList){
						double emiAmount = paidEmi.getInstallAmount();
						double emiPaidAmount = dbrk.fetchEMIPaidAmountByLoanNo(conn, loanNo, paidEmi.getSno(), branchId);
						if(emiPaidAmount >= emiAmount){
							paidEmiCount++;
						}
					}
					if(paidEmiCount<terms){	
					String shrHolderNo=obj.shareHolderNoByLoanNo(loanNo);
					UserInfo ub=obj.memberBasicDetail(shrHolderNo, conn);
					applicantName=ub.getName();
					double instlAmount = 0;
					int count=0;
					amountToPaid=0.0;
					paidPenalty=0.0;
					duePenalty=0.0;
					amounToPaidDateRange=0.0;
					status="";
					for(LoanInfo ff:loanEMIList){
					try {
						// Installment dates are stored as dd/MM/yyyy text; an installment whose
						// date cannot be parsed is skipped rather than failing the loan.
						initialDt =  new SimpleDateFormat("dd/MM/yyyy").parse(ff.getStrInstlmntDate());
					} catch (ParseException e) {
						e.printStackTrace();
						continue;
					}
					// Both bounds are inclusive, but Date.equals compares to the millisecond, so a
					// bound with a time of day matches only the installments strictly inside it.
					boolean emiInRange = (initialDt.after(startDate) || initialDt.equals(startDate))
                            && (initialDt.before(endDate) || initialDt.equals(endDate));
					if(!emiInRange){
						continue;
					}
					
					if(emiDueDate==null){
						emiDueDate=initialDt;
					}
					
					amounToPaidDateRange+=ff.getInstallAmount();
					if(initialDt.before(endDate)||initialDt.equals(endDate)){
						amountToPaid+=ff.getInstallAmount();
						list1.add(ff.getStrInstlmntDate());
					}
					double emiAmount = ff.getInstallAmount();
					String emiPaidDate = dbrk.fetchLastEMIPaymentByLoanNo(conn, loanNo, ff.getSno(), branchId);
					double emiPaidAmount = dbrk.fetchEMIPaidAmountByLoanNo(conn, loanNo, ff.getSno(), branchId);
					
					String installmentDate = ff.getStrInstlmntDate();
					
					// Overpayment is clamped, e.g. installment 1000 with 1200 paid gives a due of
					// 0, not -200.
					double emiDueAmount = emiAmount - emiPaidAmount;
					if(emiDueAmount < 0){
						emiDueAmount = 0;
					}
					LoanInfo cate = new LoanInfo();
					cate.setLoanNo(loanNo);
					cate.setApplicantName(applicantName);
					cate.setStrEmiDueDate(new SimpleDateFormat("dd-MM-yyyy").format(initialDt));
					cate.setInstallAmount(emiAmount);
					cate.setPaidAmount(emiPaidAmount);
					cate.setDueAmount(emiDueAmount);
					
					SimpleDateFormat paidFormat = new SimpleDateFormat("dd-MM-yyyy");
					SimpleDateFormat installmentFormat = new SimpleDateFormat("dd/MM/yyyy");
					
					// No payment date gives "Due"; a last payment before the installment date
					// gives "Advance" even when part is still owed; otherwise "Clear" when nothing
					// is owed, else "Due".
					String emiStatus = "Due";
					if(emiPaidDate != null && !emiPaidDate.trim().equals("")){
						// Payment dates use dd-MM-yyyy while installment dates use dd/MM/yyyy; a
						// parse error here is not caught locally and ends the whole search in the
						// outer handler.
						Date paidDate = paidFormat.parse(emiPaidDate);
						Date instDate = installmentFormat.parse(installmentDate);
						if(paidDate.before(instDate)){
							emiStatus = "Advance";
						}else if(emiDueAmount == 0){
							emiStatus = "Clear";
						}else{
							emiStatus = "Due";
						}
					}else{
						emiStatus = "Due";
					}
					
					cate.setStatus(emiStatus);
					cate.setPaidDateStr(emiPaidDate);
					// The "(D)" suffix marks rows that printDueList later keeps; every other row
					// shows 0.0 with "(C)".
					if(emiStatus.equals("Due")){
						cate.setDateRangeAmount(String.valueOf(emiAmount)+" (D)" );
					}else{
						cate.setDateRangeAmount(String.valueOf(0.0)+" (C)" );
						}
					cate.setShareHolderNo(shrHolderNo);
					cate.setContactNo(ub.getContactNo());
					cate.setAddress(ub.getAddress());
					cate.setFatherHusbandName(ub.getFather_husband_name());
					cate.setAltMobileNo(ub.getAltMobileNo());
					// For the "all" report this passes "all" as the loan type to the penalty
					// calculation.
					String loanType=reportType;
					// DSA By Loan No
					if(loanNo.contains("PL")){
			    		String dsaCodeName = dbrk.dsaCodeByLoanNo(loanNo, "personalloan", branchId, conn);
			    		cate.setDsaName(dsaCodeName);
			    	}else if(loanNo.contains("GL")){
			    	String dsaCodeName = dbrk.dsaCodeByLoanNo(loanNo, "grouploan", branchId, conn);
			    	cate.setDsaName(dsaCodeName);
			    	}else if(loanNo.contains("SL")){
			    	String dsaCodeName = dbrk.dsaCodeByLoanNo(loanNo, "secure_loan", branchId, conn);
			    	cate.setDsaName(dsaCodeName);
			    	}
					// Center By Group Loan
					if(reportType.equalsIgnoreCase("grouploan")){
						cate.setCenterName(obj.centerNameCodeById(obj.centerIdByGroupLoanNo(branchId, loanNo, conn), conn));
					}
					// Penalty
					if(penaltyField.equalsIgnoreCase("yes")){
					showPenaltyField=true;
					penaltyDue=0.0;
					   double penaltyAmount = obj.calculatePenaltyAndChequeBounceCharges(loanNo, "Penalty", loanType, conn);
					   double penaltyPaid = obj.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn);
					   obj.discountOnPenaltyByLoanNo(loanNo);
					   // The due amount is taken from the unrounded figures and rounded
					   // afterwards, so it can differ by a cent from the rounded amount minus the
					   // rounded paid figure.
					   penaltyDue = penaltyAmount-penaltyPaid;
					   penaltyAmount=Double.parseDouble(df.format(penaltyAmount));
					   penaltyPaid=Double.parseDouble(df.format(penaltyPaid));
					   penaltyDue=Double.parseDouble(df.format(penaltyDue));
					   cate.setPenaltyDue(penaltyDue);
					
					}
					cate.setSno(sno);
					sno++;
					collectionList.add(cate);
				
					// Each row adds its paid amount and its full installment amount to the totals,
					// whatever its status.
					dailyCollection=dailyCollection+emiPaidAmount;
					dailyCall=dailyCall+emiAmount;
					}					
				}
				}
			}
			else if(reportType.equals("DD")||reportType.equals("RD")){
				collectionList=new ArrayList<LoanInfo>();
				dailyCollection=0;dailyCall=0;
				// This local list shadows the list1 field, which the loan path uses for
				// installment dates.
				ArrayList<LoanInfo> list1=new ArrayList<LoanInfo>();
				list1=rdFd(startDate, endDate, reportType, branchId, dsaCode);
				collectionList.addAll(list1);
			}
			else
			{
					FacesContext fc=FacesContext.getCurrentInstance();
					fc.addMessage(null,new FacesMessage("Select Scheme Type"));
			}
			}
			}catch(Exception e){
			e.printStackTrace();
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("Error : "+e.getMessage()));
		}finally{
			try {
				if(conn!=null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			// Rows whose installment and paid amounts are both zero are dropped and the rest
			// renumbered from 1; this also runs after a caught error, but not after the date-order
			// return.
			ArrayList<LoanInfo> tempList=new ArrayList<LoanInfo>();
			int count = 1;
			if(collectionList!=null){
				for(int i=0;i<collectionList.size();i++){
					LoanInfo info = collectionList.get(i);
					if(info.getInstallAmount() > 0 || info.getPaidAmount() > 0){
						info.setSno(count);
						tempList.add(info);
						count++;
					}
				}
			}
			collectionList = tempList;
			tempList=new ArrayList<LoanInfo>();
			System.out.println("Final Collection List Size = "+collectionList.size());
			}else{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
			}
		if(collectionList != null){
			System.out.println("Final Row Count = "+collectionList.size());
		}
	}
	/**
	 * Builds one row per RD or FD account. It adds to both dailyCollection and dailyCall, so
	 * consecutive calls keep accumulating both totals.
	 */
	public ArrayList<LoanInfo> rdFd(Date startDate1,Date endDate1,String reportType2,int branchId,String dsaCode2){
		// The bean's dates, not startDate1 and endDate1, drive the account list and the
		// installment comparisons below; the parameters reach only rdAmountWithInDateRange.
		showPenaltyField=false;
		tbl1=true;
		collectionList2= new ArrayList<LoanInfo>();
		Connection conn=DataBaseConnection.JAVAConnection();
		try{
		 list2 = obj.listRdFd(endDate, reportType2, branchId, dsaCode2);
		int sno=1;
		for(int j=0;j<list2.size();j++){
			double instlAmount = 0;
			// Loads the installment schedule for one account number.
			rdFdList=obj.showInstallment(list2.get(j), conn);
			rdAmountPaid =dbrk.paidRdAmount(list2.get(j), branchId, conn);
			System.out.println("RD PAID AMOUNT"+ rdAmountPaid);
			String shareHolderNum=obj.shareHolderNoByRdFdNo(list2.get(j));
			UserInfo ub=obj.memberBasicDetail(shareHolderNum, conn);
			applicantName=obj.applicantNameByShareHolderNo(shareHolderNum, conn);
			rdAmountDateRange=obj.rdAmountWithInDateRange(list2.get(j), startDate1, endDate1);
			rdAmountToPaid=0.0;
			rdAmountToPaidDateRange=0.0;
			int count = 0;
			for(InstallmentInfo obj1:rdFdList){
				String eDate = sdfForDb.format(endDate);
				String sDate = sdfForDb.format(startDate);
				String insDate = sdfForDb.format(obj1.getInstlmntDate());
				// rdAmountToPaid sums every installment up to and including the end day, and
				// rdDate ends as the date of the last such installment.
				if(obj1.getInstlmntDate().before(endDate)||insDate.equals(eDate)){
					rdDate=obj1.getIns_date();
					rdAmountToPaid=obj1.getInstallment_amount()+rdAmountToPaid;
				}
				// Unlike the loan path, bounds are compared by day text, so an installment on the
				// start or end day is counted whatever the time of day.
				boolean emiInRange = (obj1.getInstlmntDate().after(startDate)||insDate.equals(sDate)) && (obj1.getInstlmntDate().before(endDate)||insDate.equals(eDate));
				if(emiInRange){
					rdAmountToPaidDateRange+=obj1.getInstallment_amount();
				}
				// The installment shown is the first one on the start day; an account with none on
				// that day shows 0, and if nothing is paid either, search drops the row.
				if(count==0 && insDate.equals(sDate)){
					instlAmount=obj1.getInstallment_amount();
					count++;
				}
			}
			// E.g. 3000 expected and 2000 paid gives Due 1000; nothing expected and nothing paid
			// gives "No Amount Paid"; 3000 and 3000 gives Clear; 3500 paid against 3000 gives
			// Advance 500.
			if(rdAmountToPaid>rdAmountPaid){
				status="Due";
				dueAmount=rdAmountToPaid-rdAmountPaid;
			}
			else if(rdAmountPaid==0){
				status="No Amount Paid";
				dueAmount=0;
			}
			else if((rdAmountToPaid-rdAmountPaid)==0)
			{
				status="Clear";
				dueAmount=0;
			}
			else{
				status="Advance";
				dueAmount=rdAmountPaid-rdAmountToPaid;
			}
			// Compares the amount expected in the range with the amount received in it, e.g. 500
			// expected and 0 received gives "500.0 (D)", and 0 expected with 0 received gives
			// "0.00 (NILL)".
			if(rdAmountToPaidDateRange>rdAmountDateRange){
				dateRangeAmount=String.valueOf(rdAmountToPaidDateRange-rdAmountDateRange)+" (D)";
			}
			else if(rdAmountDateRange==0){
				dateRangeAmount="0.00 (NILL)";
			}
			else if((rdAmountToPaidDateRange-rdAmountDateRange)==0)
			{
				dateRangeAmount="0.00 (C)";
			}
			else{
				dateRangeAmount=String.valueOf(rdAmountDateRange-rdAmountToPaidDateRange)+" (A)";}
			// Adds the range figures to the shared totals without resetting them; callers reset
			// them first.
			dailyCollection=rdAmountDateRange+dailyCollection;
			dailyCall=dailyCall+rdAmountToPaidDateRange;
			LoanInfo cate=new LoanInfo();
			cate.setLoanNo(list2.get(j));
			cate.setDueAmount(dueAmount);
			cate.setApplicantName(applicantName);
			cate.setDateRangeAmount(dateRangeAmount);
			cate.setStatus(status);
			cate.setPaidAmount(rdAmountPaid);
			cate.setInstallAmount(instlAmount);
			cate.setSno(sno);sno++;
			cate.setShareHolderNo(shareHolderNum);
			cate.setContactNo(ub.getContactNo());
			cate.setAddress(ub.getAddress());
			cate.setFatherHusbandName(ub.getFather_husband_name());
			collectionList2.add(cate);
			
		}
		}finally{
			try {
				if(conn!=null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return collectionList2;
	}
	/**
	 * Hands the current list, dates, totals and DSA code to the print page through the session,
	 * then opens it in a new browser window using PrimeFaces.
	 */
	public void print() {
		
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("collectionList", collectionList);
		ss.setAttribute("startDate", startDate);
		ss.setAttribute("endDate", endDate);
		ss.setAttribute("dailyCall", dailyCall);
		ss.setAttribute("dailyCollection", dailyCollection);
		ss.setAttribute("caDsaCode", dsaCode);
		
		RequestContext.getCurrentInstance().execute("window.open('printCollectionAnalysis.xhtml')");
		}
	/**
	 * Overwrites the bean's totals with sums over the "(D)" rows alone, so a later print() shows
	 * these due-only totals until the next search.
	 */
	public void printDueList() {
		dailyCollection = 0;
		dailyCall = 0;
		ArrayList<LoanInfo> dueList = new ArrayList<LoanInfo>();
		for(LoanInfo ll : collectionList){
			// Reads the field directly; rows from either path always have a dateRangeAmount set.
			if(ll.dateRangeAmount.contains("(D)")){
				dailyCall += ll.getInstallAmount();
				dailyCollection += ll.getPaidAmount();
				dueList.add(ll);
			}
		}
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("collectionList", dueList);
		ss.setAttribute("startDate", startDate);
		ss.setAttribute("endDate", endDate);
		ss.setAttribute("dailyCall", dailyCall);
		ss.setAttribute("dailyCollection", dailyCollection);
		RequestContext.getCurrentInstance().execute("window.open('printCollectionAnalysis.xhtml')");
	}
	public String getReportType() {
		return reportType;
	}
	public void setReportType(String reportType) {
		this.reportType = reportType;
	}
	public ArrayList<LoanInfo> getCollectionList() {
		return collectionList;
	}
	public void setCollectionList(ArrayList<LoanInfo> collectionList) {
		this.collectionList = collectionList;
	}
	public Boolean getTbl1() {
		return tbl1;
	}
	public void setTbl1(Boolean tbl1) {
		this.tbl1 = tbl1;
	}
	public String getDt() {
		return dt;
	}
	public void setDt(String dt) {
		this.dt = dt;
	}
	/**
	 * Both dates default to when the bean was created, so they carry a time of day until the page
	 * binds new values.
	 */
	public Date getEndDate() {
		return endDate;
	}
	
	public Date getStartDate() {
		return startDate;
	}
	public String getDt1() {
		return dt1;
	}
	public void setDt1(String dt1) {
		this.dt1 = dt1;
	}
	public double getDailyCollection() {
		return dailyCollection;
	}
	public void setDailyCollection(double dailyCollection) {
		this.dailyCollection = dailyCollection;
	}
	
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public Boolean getShowPenaltyField() {
		return showPenaltyField;
	}
	public void setShowPenaltyField(Boolean showPenaltyField) {
		this.showPenaltyField = showPenaltyField;
	}
	public String getPenaltyField() {
		return penaltyField;
	}
	public void setPenaltyField(String penaltyField) {
		this.penaltyField = penaltyField;
	}
	
	public int getBranchId() {
		return branchId;
	}
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}
	public List<SelectItem> getBranchList() {
		return branchList;
	}
	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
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
	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}
	public Boolean getShowCenter() {
		return showCenter;
	}
	public void setShowCenter(Boolean showCenter) {
		this.showCenter = showCenter;
	}
	public String getCenter() {
		return center;
	}
	public void setCenter(String center) {
		this.center = center;
	}
	public ArrayList<SelectItem> getCenterList() {
		return centerList;
	}
	public void setCenterList(ArrayList<SelectItem> centerList) {
		this.centerList = centerList;
	}
	public String getPaidStatus() {
		return paidStatus;
	}
	public void setPaidStatus(String paidStatus) {
		this.paidStatus = paidStatus;
	}
	public String getFrequency() {
		return frequency;
	}
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public boolean isDisAll() {
		return disAll;
	}
	public void setDisAll(boolean disAll) {
		this.disAll = disAll;
	}
	/**
	 * Holds the rows of only the most recent rdFd call, which is the FD rows after an "all"
	 * search.
	 */
	public ArrayList<LoanInfo> getCollectionList2() {
		return collectionList2;
	}
	public void setCollectionList2(ArrayList<LoanInfo> collectionList2) {
		this.collectionList2 = collectionList2;
	}
	
	
	
}
