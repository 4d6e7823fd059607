/*
 * Backs a JSF view that prints a center card for one loan group in the session's branch. The
 * constructor loads the branch's centers. Selecting a center and calling searchGroupNoList fills
 * the group choices. Once groupNo is set, searchData loads that group's installments and members
 * and runs calculateCenterCardAmount on them. It then builds one DynamicColumnInfo per member and
 * sums the EMI and RD amounts into total and totalRd.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.InstallmentInfo;
import main_package.LoanInfo;

/**
 * View scope keeps these fields across postbacks on the same view, so the center and groupNo
 * chosen in earlier requests are still set when searchData runs.
 */
@ViewScoped
@ManagedBean(name="centerCardMultiple")
public class CenterCardMultipleBean implements Serializable{
	
	ArrayList<SelectItem> centerList;
	ArrayList<SelectItem> groupNoList;
	String center,centerName,groupNo;
	/**
	 * Becomes true once searchData finds at least one installment for the chosen center and group.
	 */
	boolean showData;
	
	DataBaseMethods dbm=new DataBaseMethods();
	ArrayList<InstallmentInfo> list;
	/**
	 * Rebuilt from scratch by each searchData call, one entry per member of gList in gList's
	 * order.
	 */
	ArrayList<DynamicColumnInfo> columns;
	ArrayList<LoanInfo> gList;
	/**
	 * Sums of emiAmount and rdEmiAmount over all columns. They are reset to zero at the start of
	 * each column build.
	 */
	double total,totalRd;
	
	/**
	 * Holds one member's values for one card column. It is Serializable because a list of these is
	 * held by the Serializable view-scoped bean.
	 */
	public static class DynamicColumnInfo implements Serializable{
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getFhName() {
			return fhName;
		}
		public void setFhName(String fhName) {
			this.fhName = fhName;
		}
		public String getLoanAmount() {
			return loanAmount;
		}
		public void setLoanAmount(String loanAmount) {
			this.loanAmount = loanAmount;
		}
		public String getMobileNo() {
			return mobileNo;
		}
		public void setMobileNo(String mobileNo) {
			this.mobileNo = mobileNo;
		}
		public String getSubLoanNo() {
			return subLoanNo;
		}
		public void setSubLoanNo(String subLoanNo) {
			this.subLoanNo = subLoanNo;
		}
		public double getEmiAmount() {
			return emiAmount;
		}
		public void setEmiAmount(double emiAmount) {
			this.emiAmount = emiAmount;
		}
		public String getDayOfWeek() {
			return dayOfWeek;
		}
		public void setDayOfWeek(String dayOfWeek) {
			this.dayOfWeek = dayOfWeek;
		}
		public int getTerms() {
			return terms;
		}
		public void setTerms(int terms) {
			this.terms = terms;
		}
		public double getRdEmiAmount() {
			return rdEmiAmount;
		}
		public void setRdEmiAmount(double rdEmiAmount) {
			this.rdEmiAmount = rdEmiAmount;
		}
		String  name,fhName,loanAmount,mobileNo,subLoanNo,dayOfWeek;
		double emiAmount,rdEmiAmount;
		int terms;
	}
	/**
	 * Needs an existing HTTP session that has an Integer branchId attribute. With
	 * getSession(false) a missing session gives null, and a missing attribute fails when (int)
	 * unboxes it; either case throws NullPointerException.
	 */
	public CenterCardMultipleBean() {
		Connection conn = DataBaseConnection.JAVAConnection();
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int)ss.getAttribute("branchId");
		centerList=dbm.allcenter(branchId, "all", conn);
		// The connection is used for this single query only; a failure to close is printed and
		// otherwise ignored.
		try {
			conn.close();
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Reads the center bound from the view, so setCenter must have run first. An empty result adds
	 * a global "No Record Found" message instead of throwing.
	 */
	public void searchGroupNoList(){
		groupNoList=dbm.groupNoListCenterCardMultiple(center);
		if(groupNoList.size()==0){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found !!!"));
		}
	}
	
	
	/**
	 * One connection is shared by centerNameById and calculateCenterCardAmount. The finally block
	 * closes it even if a query or the column loop throws.
	 */
	public void searchData(){
		Connection conn = DataBaseConnection.JAVAConnection();
		try {
		list=dbm.emiListForCenterCardMultiple(center,groupNo);
		if(list.size()>0){
			showData=true;
			centerName=dbm.centerNameById(center,conn);
		}else{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found !!!"));
		}
		// Members are loaded even when no installments were found, so columns are still built in
		// that case.
		gList=dbm.groupMemberDetailForCenterCardMultiple(groupNo);
		// Called before the column loop, so each member's EMI and RD amounts are read from gList
		// after this step.
		dbm.calculateCenterCardAmount(gList, list,conn);
		columns=new ArrayList<>();
		// Resetting here keeps repeated searches from adding onto the previous totals.
		totalRd=0;
		total=0;
		// one column per group member, with the weekday taken from the first installment
		for (LoanInfo ll : gList) {
			DynamicColumnInfo cc=new DynamicColumnInfo();
			cc.setSubLoanNo(ll.getSubLoanNo());
			cc.setLoanAmount(ll.getLoanAmount());
			cc.setName(ll.getName());
			cc.setFhName(ll.getFatherHusbandName());
			cc.setMobileNo(ll.getMobile());
			cc.setEmiAmount(ll.getEmiAmount());
			// Every column gets the same weekday, taken from the first installment's paid date.
			// The weekday is left unset when there are no installments.
			if(list.size()>0){
			// EEEE gives the full weekday name in the JVM's default locale.
			cc.setDayOfWeek(new SimpleDateFormat("EEEE").format(list.get(0).getEmiPaidDate()));
			}
			cc.setTerms(ll.getTerms());
			cc.setRdEmiAmount(ll.getRdEmiAmtDue());
			// Example: members with EMI 500 and 750 and RD 100 and 0 give total 1250 and totalRd
			// 100.
			totalRd+=cc.getRdEmiAmount();
			total+=cc.getEmiAmount();
			columns.add(cc);
		}
		
		} finally {
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		}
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

	public void setCenter(String center) {
		this.center = center;
	}

	public boolean isShowData() {
		return showData;
	}

	public void setShowData(boolean showData) {
		this.showData = showData;
	}

	public ArrayList<SelectItem> getGroupNoList() {
		return groupNoList;
	}

	public void setGroupNoList(ArrayList<SelectItem> groupNoList) {
		this.groupNoList = groupNoList;
	}

	public String getGroupNo() {
		return groupNo;
	}

	public void setGroupNo(String groupNo) {
		this.groupNo = groupNo;
	}

	public ArrayList<InstallmentInfo> getList() {
		return list;
	}

	public void setList(ArrayList<InstallmentInfo> list) {
		this.list = list;
	}
	
	public ArrayList<DynamicColumnInfo> getColumns() {
		return columns;
	}
	public void setColumns(ArrayList<DynamicColumnInfo> columns) {
		this.columns = columns;
	}
	public ArrayList<LoanInfo> getgList() {
		return gList;
	}
	public void setgList(ArrayList<LoanInfo> gList) {
		this.gList = gList;
	}

	public String getCenterName() {
		return centerName;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public double getTotalRd() {
		return totalRd;
	}

	public void setTotalRd(double totalRd) {
		this.totalRd = totalRd;
	}

}
