/*
 * Builds an installment export list for a chosen date range. nachExport fetches loans for fromDate
 * to toDate and attaches each loan's umrnNo. For loans that have one, it loads installments from
 * both the personalloan and grouploan sources, then keeps only installments dated inside the range
 * and turns each into an EnachDataExportInfo carrying its pre-EMI charge. The page reads the
 * result through getLoanList, fromDate and toDate must be set before nachExport runs, and one
 * connection serves the whole call and is closed in the finally block.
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

@ManagedBean(name = "eNachExport")
@ViewScoped
public class EnachModuleDataExportBean implements Serializable {
	public Date fromDate;
	public Date toDate;
	ArrayList<EnachDataExportInfo> loanList;
	/**
	 * Collects installments from both loan sources; it is recreated at the start of every
	 * nachExport, so results from earlier runs do not carry over.
	 */
	ArrayList<LoanInfo> infolist;
	
	//---make object
	DbYashwant dby=new DbYashwant();
	DataBaseMethods dbm = new DataBaseMethods();
	/**
	 * Formats the range bounds as yyyy-MM-dd text, whose alphabetical order matches date order, so
	 * installment date strings can be compared as text.
	 */
	SimpleDateFormat sf =new SimpleDateFormat("yyyy-MM-dd");
	
	public void nachExport(){
		
		loanList = new ArrayList<EnachDataExportInfo>();
		infolist = new ArrayList<LoanInfo>();
		Connection con= DataBaseConnection.JAVAConnection();
		try {
		loanList = dby.selectEnachLoanNo(con, fromDate, toDate);
		 dby.selectUmrnNo(loanList,con);
		 for(EnachDataExportInfo ss : loanList){
			 if(ss.getUmrnNo()!=null){
				 // Both sources are queried for every loan that has a umrnNo, and each appends
				 // into infolist; loans whose umrnNo is still null are skipped.
				 dby.loanInstallment("personalloan", ss.getLoanNo(),con, infolist, ss.getUmrnNo());
		   dby.loanInstallment("grouploan", ss.getLoanNo(), con, infolist, ss.getUmrnNo());
			 }
		}
		 String frmD=(sf.format(fromDate));
   		 String toD =(sf.format(toDate));
		 
		 // loanList is replaced here, so the result holds one row per matching installment rather
		 // than one row per loan.
		 loanList=new ArrayList<EnachDataExportInfo>();
		for(LoanInfo ll: infolist){
			
			if(ll.getLoanNo()!=null){
				// The comparison is inclusive at both ends and matches date order only if
				// getStrInstlmntDate uses the same yyyy-MM-dd form.
				if(ll.getStrInstlmntDate().compareTo(frmD)>=0 && ll.getStrInstlmntDate().compareTo(toD)<=0){
					EnachDataExportInfo ss =new EnachDataExportInfo();
					ss.setLoanNo(ll.getLoanNo());
					String[] parts = ll.getLoanNo().split("-");
					ss.setEmiAmount(ll.getDueAmount());
					ss.setUmrnNo(ll.getUmrnNo());
					ss.setEmiDate(ll.getStrInstlmntDate());
					ss.setEmiNO(ll.getEmiNo());
					// The text before the first hyphen picks the charge source: "GL-12" or "gl-12"
					// gives "GL" and grouploan, and anything else, including a number with no
					// hyphen, gives personalloan.
					if(parts[0].equalsIgnoreCase("GL")){
						ss.setPreEmiAmount(dbm.preEmiChargeCalculationMethod(ll.getLoanNo(), "grouploan", con));
						System.out.println("GL");

					}else{
					
						ss.setPreEmiAmount(dbm.preEmiChargeCalculationMethod(ll.getLoanNo(), "personalloan", con));
					}
					loanList.add(ss);
				}
				
			}
			
		}
		
			
		} finally {
			// Closing in finally releases the connection even when a query or the charge
			// calculation throws.
			if (con != null) {
				try { con.close(); } catch (SQLException e) { e.printStackTrace(); }
			}
		}
	}
	
	//============GET SET=============


	public ArrayList<EnachDataExportInfo> getLoanList() {
		return loanList;
	}

	public void setLoanList(ArrayList<EnachDataExportInfo> loanList) {
		this.loanList = loanList;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public ArrayList<LoanInfo> getInfolist() {
		return infolist;
	}

	public void setInfolist(ArrayList<LoanInfo> infolist) {
		this.infolist = infolist;
	}
		
}
