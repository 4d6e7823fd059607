/*
 * Backs a view-scoped JSF page on share transfers for the session's branch. When the bean is
 * built, it makes one summary row for each transferor, holding a serial number, the transferor
 * value, the first applicant name looked up by that value, and a transfer count. view() loads the
 * share holders for the transferor that the page placed in selected. print() passes that detail
 * list, together with a caption naming the transferor, to the print page through the session.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

@ManagedBean(name="shareTransferReport")
@ViewScoped
public class ShareTransferReportBean implements Serializable
{
	/**
	 * list holds one summary row per transferor; particularList holds the holders for the selected
	 * transferor only.
	 */
	ArrayList<UserInfo> list,particularList;
	ArrayList<SelectItem> transList;
	/**
	 * After construction this holds only the last transferor's count, since each pass through the
	 * loop overwrites it.
	 */
	int totalTransfer;
	UserInfo selected;
	boolean showParticularReport;
	public ShareTransferReportBean()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		totalTransfer=0;
		int i=0;
		list=new ArrayList<UserInfo>();
		DataBaseReportMethods obj=new DataBaseReportMethods();
		transList=obj.allTransferor(branchId);
		// One connection serves every name lookup in the loop and is closed in the finally block
		// even if a lookup throws.
		Connection conn=DataBaseConnection.JAVAConnection();
		try
		{
		if(transList.size()>0)
		{
			for(SelectItem ss1:transList)
			{
				UserInfo uu=new UserInfo();
				i++;
				uu.setSno(i);
				uu.setTransferFrom(String.valueOf(ss1.getValue()));
				// The name is looked up by the item's value, while the count below queries by its
				// label.
				uu.setFirst_applicantName(new DataBaseMethods().firstApplicantNameBySHNo(String.valueOf(ss1.getValue()), conn));
				totalTransfer=new DataBaseReportMethods().countTransferredSharesByParticularUser(branchId,String.valueOf(ss1.getLabel()));
				uu.setTotalTransferred(totalTransfer);
				list.add(uu);
			}
		}
		}
		finally
		{
			try
			{
				if(conn!=null)
				{
					conn.close();
				}
			}
			catch(SQLException e)
			{
			}
		}
		
	}
	public void view()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		// selected must be set by the page before this call, otherwise getTransferFrom throws.
		particularList=new DataBaseMethods().allShareHoldersOfParticularTransferor(branchId,selected.getTransferFrom());
		// An empty result hides the detail section instead of showing an empty table.
		if(particularList.size()>0)
		{
			showParticularReport=true;
		}
		else
		{
			showParticularReport=false;
		}
	}
	public String print()
	{
		HttpSession ss=(HttpSession)FacesContext .getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("report","transfer");
		ss.setAttribute("shareList",particularList);
		// The caption joins the transferor value and the first applicant name with a hyphen.
		ss.setAttribute("transferor",selected.getTransferFrom()+"-"+selected.getFirst_applicantName());
		return "printShareTransferReport";
	}
	public ArrayList<UserInfo> getParticularList() {
		return particularList;
	}
	public void setParticularList(ArrayList<UserInfo> particularList) {
		this.particularList = particularList;
	}
	public UserInfo getSelected() {
		return selected;
	}
	public void setSelected(UserInfo selected) {
		this.selected = selected;
	}
	public ArrayList<UserInfo> getList() {
		return list;
	}
	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}
	public boolean isShowParticularReport() {
		return showParticularReport;
	}
	public void setShowParticularReport(boolean showParticularReport) {
		this.showParticularReport = showParticularReport;
	}
	
	
}
