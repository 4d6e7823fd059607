/*
 * Lets a user move cash between two branches and view the transfer history. transferCash refreshes
 * the sender's available cash through updateCash and validates the branch pair and the amount. It
 * then debits the sender's cash and capital and credits the receiver's through DataBaseMethods,
 * reversing the debit if the credit fails. viewData loads history through DataBaseReportMethods,
 * as an all-branches list, a per-branch list or an extra analysis list, and toggles the flags the
 * page uses to pick a table. updateCashDate rewrites transfer dates for the selected history row.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import elralia.DataBaseReportMethods;

@ManagedBean(name = "branchToBranchCashTransfer")
@ViewScoped
public class BranchToBranchCashTransferBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Amounts are kept as form-bound strings and parsed with Double.valueOf when used, so a
	 * non-numeric entry makes transferCash throw NumberFormatException.
	 */
	String totalCashAvl = "0.0";
	String totalCashTra = "0.0";
	String branchName, remark;
	/**
	 * -1 means no branch is selected for the transfer pair; for searchBranch it requests the
	 * all-branches list.
	 */
	int fromBranch, toBranch, searchBranch;
	Date searchDate;
	List<SelectItem> branchList = new ArrayList<SelectItem>();
	DataBaseMethods dbObj = new DataBaseMethods();
	DataBaseReportMethods dbmr=new DataBaseReportMethods();
	/**
	 * Rounds to at most two decimals with no fixed padding, so 1234.567 formats as "1234.57" and
	 * 1500.0 as "1500".
	 */
	DecimalFormat df = new DecimalFormat("##.##");
	ArrayList<TrialInfo> list;
	ArrayList<TrialInfo> listGtf;
	ArrayList<TrialInfo> list1; 
	TrialInfo selectedCashRow ;
	
	/**
	 * viewData keeps listView and listView1 opposite so that only one history table shows;
	 * listView starts true.
	 */
	boolean showGtf,listView=true,listView1=false;

	public BranchToBranchCashTransferBean() {		
		Connection con = DataBaseConnection
				.JAVAConnection();
		branchList = dbObj.branchListAllWithName(con);
		searchDate=new Date();
        // Close failures are ignored; the connection is needed only for the branch list.
        try{con.close();}catch(Exception e){}
	}
	
     // applies the selected row's date to the rows with ids id and id - 1
     public void updateCashDate()
     {
    	 int change=0;
    	int i=0;
    	// The page must set selectedCashRow before this runs, or getId throws.
    	int id=selectedCashRow.getId();
    	try (Connection conn = DataBaseConnection
				.JAVAConnection()) {
			final String query = "update cash_transfer_table set transfer_dt = ? where id = ?";
			try (PreparedStatement ps = conn.prepareStatement(query))
				{
		    	 // The same statement runs twice with the row's date; only the id changes between
		    	 // the two runs.
		    	 do{
		            ps.setDate(1, new java.sql.Date(selectedCashRow.getTrDate().getTime()));
		            ps.setInt(2, id);
		            System.out.println(query+" :CashQuery"+"Date :"+selectedCashRow.getTrDate()+"! &amp id :"+id);
		            change=ps.executeUpdate();
		            id--;
		            i++;}
                   while(i<2);
                    
                   // change holds the count from the second update only, the one for id - 1, so
                   // the success message depends on that row being updated.
                   if(change>0)
                   {
                	  FacesContext.getCurrentInstance().addMessage(null, 
                			  new FacesMessage("New Date Applied Succesfully"));
                   } 
				}catch (Exception e) {
					e.printStackTrace();
				}
			}catch (Exception ex) {
			ex.printStackTrace();
}     
      }
	
	
	public void viewData(){
		// For -1, the all-branches list fills list1 and the listView1 table is shown.
		if(searchBranch==-1){
			listView1=true;
			listView=false;
			System.out.println("my method bean hit");
			list1=dbmr.newBranchToBranchCashTransferList();
			System.out.println("process End!!");
		}else{
			listView1=false;
			listView=true;
		HeaderBean hh=new HeaderBean();
		// A new HeaderBean supplies the current name. When it matches one exact organisation name,
		// an analysis list is also loaded and showGtf is set so the page shows it.
		if(hh.getName().equalsIgnoreCase("GANESHAM TRUELIFE FOUNDATION")){
		listGtf=dbmr.branchToBranchCashTransferAnalysis(searchBranch);
		list=dbmr.branchToBranchCashTransferList(searchBranch);
		showGtf=true;
		}else{
		
		list=dbmr.branchToBranchCashTransferList(searchBranch);
		 }
		}
	}
	
	

	// for updating a current cash amount after change of branch
	public void updateCash() {
		Connection con = DataBaseConnection.JAVAConnection();
		branchName = dbObj.branchNameByBranchId(fromBranch, con);
		double totCashAvl = dbObj.remainingCompanyCapitalAmount(fromBranch, con);
		// Formats and then parses, so 1500.456 becomes "1500.46", while a whole amount of 1500.0
		// ends as "1500.0" because String.valueOf of a double keeps a decimal point.
		totalCashAvl = String.valueOf(Double.parseDouble(df.format(totCashAvl)));
		 try{con.close();}catch(Exception e){}
	}

	public String transferCash() {
		// Re-reads the sender's balance from the database so the checks below use current figures;
		// when fromBranch is -1, the last value shown is used instead.
		if (fromBranch != -1) {
			updateCash();
		}
		// totalCashAvl becomes the balance minus the amount before any check runs, so the field
		// shows the post-transfer figure even when a check below rejects the request; 1000.0
		// available with 250 requested gives "750.0".
		totalCashAvl = String.valueOf(Double.valueOf(totalCashAvl)
				- Double.valueOf(totalCashTra));

		if (toBranch == -1 || fromBranch == -1) {
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage("Select Branch Properly"));
		} else if (fromBranch == toBranch) {
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage("Branch Must be different"));
		} else if (!(Double.valueOf(totalCashAvl) >= 0)) {
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage("Branch Dont have sufficient cash"));
		} else if (!(Double.valueOf(totalCashTra) > 0)) {
			FacesContext.getCurrentInstance().addMessage(
					null,
					new FacesMessage("Transfer amount must be greater than 0"));
		} else {
			
			   Connection con = DataBaseConnection.JAVAConnection();
			   // The sender's cash debit must return 1 before anything else changes;
			   // decreaseCapitalCompanyAmount is called without the shared connection.
			   int res = dbObj.decreaseCashAmount(fromBranch,totalCashTra,searchDate,remark,con );
				if (res == 1) {
					// decreasing capital for sending branch
					dbObj.decreaseCapitalCompanyAmount(fromBranch, Double.valueOf(totalCashTra));
					// increase cash for receiving branch
					int res2 = dbObj.increaseCashAmount(toBranch,totalCashTra, searchDate,remark,con);
					if (res2 == 1) {
						// increase company capital for receiving branch
						dbObj.increaseCompanyCapitalAmount(toBranch,Double.valueOf(totalCashTra), con);
						FacesContext.getCurrentInstance().addMessage(null,
								new FacesMessage("Cash Amount Transfer Successfully"));
						// Resets the selections and amounts so the form is blank after a
						// successful transfer.
						toBranch = -1;
						fromBranch = -1;
						totalCashTra = "0.00";
						totalCashAvl = "0.00";
					} else {
						// returning the debited cash and capital to the sending branch
						dbObj.increaseCashAmount(fromBranch,totalCashTra, searchDate,remark,con);
						dbObj.increaseCompanyCapitalAmount(fromBranch,Double.valueOf(totalCashTra), con);
						FacesContext.getCurrentInstance().addMessage(null,
								new FacesMessage("Error Occured"));
					}
				} else {
					FacesContext.getCurrentInstance().addMessage(null,
							new FacesMessage("Error Occured"));
				}
			 try{con.close();}catch(Exception e){}	
			}
		// Every path returns this same page as the navigation outcome.
		return "branchToBranchCashTransfer.xhtml";
	}

	public List<SelectItem> getBranchList() {
		return branchList;
	}

	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}

	public String getTotalCashAvl() {
		return totalCashAvl;
	}

	public void setTotalCashAvl(String totalCashAvl) {
		this.totalCashAvl = totalCashAvl;
	}

	public String getTotalCashTra() {
		return totalCashTra;
	}

	public void setTotalCashTra(String totalCashTra) {
		this.totalCashTra = totalCashTra;
	}



	public int getFromBranch() {
		return fromBranch;
	}

	public void setFromBranch(int fromBranch) {
		this.fromBranch = fromBranch;
	}

	public int getToBranch() {
		return toBranch;
	}

	public void setToBranch(int toBranch) {
		this.toBranch = toBranch;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	
	public Date getSearchDate() {
		return searchDate;
	}

	public void setSearchDate(Date searchDate) {
		this.searchDate = searchDate;
	}

	public ArrayList<TrialInfo> getList() {
		return list;
	}

	public void setList(ArrayList<TrialInfo> list) {
		this.list = list;
	}

	public int getSearchBranch() {
		return searchBranch;
	}

	public void setSearchBranch(int searchBranch) {
		this.searchBranch = searchBranch;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	public ArrayList<TrialInfo> getListGtf() {
		return listGtf;
	}

	public void setListGtf(ArrayList<TrialInfo> listGtf) {
		this.listGtf = listGtf;
	}
	public boolean isShowGtf() {
		return showGtf;
	}

	public void setShowGtf(boolean showGtf) {
		this.showGtf = showGtf;
	}

	public ArrayList<TrialInfo> getList1() {
		return list1;
	}

	public void setList1(ArrayList<TrialInfo> list1) {
		this.list1 = list1;
	}

	public DataBaseMethods getDbObj() {
		return dbObj;
	}

	public void setDbObj(DataBaseMethods dbObj) {
		this.dbObj = dbObj;
	}

	public DataBaseReportMethods getDbmr() {
		return dbmr;
	}

	public void setDbmr(DataBaseReportMethods dbmr) {
		this.dbmr = dbmr;
	}

	public DecimalFormat getDf() {
		return df;
	}

	public void setDf(DecimalFormat df) {
		this.df = df;
	}

	public boolean isListView() {
		return listView;
	}

	public void setListView(boolean listView) {
		this.listView = listView;
	}

	public boolean isListView1() {
		return listView1;
	}

	public void setListView1(boolean listView1) {
		this.listView1 = listView1;
	}

	public TrialInfo getSelectedCashRow() {
		return selectedCashRow;
	}

	public void setSelectedCashRow(TrialInfo selectedCashRow) {
		this.selectedCashRow = selectedCashRow;
	}
	

}
