/*
 * Backs a view-scoped page that lists every member account for a chosen branch and counts them.
 * The constructor fills the branch drop-down from the session's branchUserId, and searchReport
 * loads the list once a branch is picked.
 */
package elralia;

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

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

@ManagedBean(name="allMemberAccountReport")
@ViewScoped
public class AllMemberAccountReportBean implements Serializable
{
	ArrayList<MembersOdInfo> list;
	DataBaseMethods dbm=new DataBaseMethods();
	int totalEntry,branchId;
	String branchUserId;
	List<SelectItem> branchList=new ArrayList<SelectItem>();
	public AllMemberAccountReportBean()
	{
		Connection con=DataBaseConnection.JAVAConnection();
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchUserId=(String) ss.getAttribute("branchUserId");
		branchList=new DataBaseMethods().branchList(branchUserId,con);
		try {
			con.close();
		} catch (Exception e) {
			
		}
	}
public void searchReport()
{
	// Zero means no branch picked; the user gets a message and the previous list stays.
	if(branchId!=0)
	{
		Connection con=DataBaseConnection.JAVAConnection();
		// The number of rows returned becomes totalEntry, shown as the report count.
		list=dbm.allMemberAllAccountNoList(branchId);
		totalEntry=list.size();
		try {
			con.close();
		} catch (Exception e) {
			
		}
	}
	else
	{
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
	}
}
public ArrayList<MembersOdInfo> getList() {
	return list;
}

public void setList(ArrayList<MembersOdInfo> list) {
	this.list = list;
}

public int getTotalEntry() {
	return totalEntry;
}

public void setTotalEntry(int totalEntry) {
	this.totalEntry = totalEntry;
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
}
