/*
 * Backs a loan master report page. The constructor reads the branch id and branch user id from the
 * HTTP session. Over one JDBC connection, which it closes afterwards, it loads the DSA choices for
 * that branch and the branch choices for that user. searchData then queries the report rows for
 * the branch and the selected dsaCode into list, which the page reads through getList.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

@ManagedBean(name = "loanMasterReport")
@ViewScoped
public class LoanMasterReportBean implements Serializable
{
	int branchId;

	List<SelectItem> branchList = new ArrayList<SelectItem>();
	String branchUserId;
	String dsaCode;
	ArrayList<CommanInfo> list;
	ArrayList<javax.faces.model.SelectItem> dsaList;

	DataBaseMethods dbm = new DataBaseMethods();

	public LoanMasterReportBean()
	{

		// Both lookups share this connection. It is closed once both are done, and a failure to
		// close is only printed.
		Connection conn = DataBaseConnection.JAVAConnection();
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);

		// Needs an existing session holding branchId as an Integer; getSession(false) returns null
		// when there is none.
		branchId = (Integer) ss.getAttribute("branchId");
		dsaList = dbm.allDsaList(branchId, "Loan", conn);

		branchUserId = (String) ss.getAttribute("branchUserId");
		branchList = dbm.branchList(branchUserId, conn);

		try
		{
			conn.close();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}

	}

	public void searchData()
	{

		// Always uses the branchId fixed at construction together with whatever dsaCode the page
		// has bound, which may be null.
		list = new DataBaseReportMethods().loanMasterReportMethod(branchId, dsaCode);

	}

	public List<SelectItem> getBranchList()
	{
		return branchList;
	}

	public void setBranchList(List<SelectItem> branchList)
	{
		this.branchList = branchList;
	}

	public String getBranchUserId()
	{
		return branchUserId;
	}

	public void setBranchUserId(String branchUserId)
	{
		this.branchUserId = branchUserId;
	}

	public ArrayList<CommanInfo> getList()
	{
		return list;
	}

	public void setList(ArrayList<CommanInfo> list)
	{
		this.list = list;
	}

	public int getBranchId()
	{
		return branchId;
	}

	public void setBranchId(int branchId)
	{
		this.branchId = branchId;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

}
