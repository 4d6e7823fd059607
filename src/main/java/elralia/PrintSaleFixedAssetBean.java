/*
 * Loads the fixed-asset sale rows for one branch and date range when a print page is built. The
 * branch id and both dates come from the HTTP session and are passed, with a fresh connection, to
 * DataBaseReportMethods.saleFixedAssetsFoAll. Only saleList is filled here; list and pList stay
 * null unless they are set through their setters.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;

@ManagedBean(name="printSaleFixedAsset")
@ViewScoped
public class PrintSaleFixedAssetBean implements Serializable {

	Date startDate;
	Date endDate;
	ArrayList<BorrowerLenderInfo> list,saleList,pList;
	DataBaseReportMethods obj1;
	public PrintSaleFixedAssetBean() {
		obj1=new DataBaseReportMethods();
		Connection conn=DataBaseConnection.JAVAConnection();
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The session must hold "branchId" as an Integer; a missing value fails while unboxing.
		int branchId=(int) ss.getAttribute("branchId");
		startDate=(Date) ss.getAttribute("startDate");
		endDate=(Date) ss.getAttribute("endDate");
		
		saleList=obj1.saleFixedAssetsFoAll(branchId, startDate,endDate,conn);
		
		// The connection is closed after the query returns, and any close error is ignored.
		try {
			conn.close();
		} catch (Exception e) {
		}
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public ArrayList<BorrowerLenderInfo> getList() {
		return list;
	}
	public void setList(ArrayList<BorrowerLenderInfo> list) {
		this.list = list;
	}
	public ArrayList<BorrowerLenderInfo> getSaleList() {
		return saleList;
	}
	public void setSaleList(ArrayList<BorrowerLenderInfo> saleList) {
		this.saleList = saleList;
	}
	public ArrayList<BorrowerLenderInfo> getpList() {
		return pList;
	}
	public void setpList(ArrayList<BorrowerLenderInfo> pList) {
		this.pList = pList;
	}
	public DataBaseReportMethods getObj1() {
		return obj1;
	}
	public void setObj1(DataBaseReportMethods obj1) {
		this.obj1 = obj1;
	}
	
}
