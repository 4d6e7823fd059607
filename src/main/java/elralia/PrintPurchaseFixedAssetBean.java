/*
 * Backs a print view of fixed-asset purchases for one branch and date range. The constructor takes
 * the branch id, start and end dates and a prepared "list" from the HTTP session. It then fills
 * saleList by calling purchaseFixedAssetsForAll for that branch and range over a connection it
 * opens and closes itself. Getters and setters expose the dates, the lists and the report helper
 * to the view.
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

@ManagedBean(name="printPurchaseAsset")
@ViewScoped
public class PrintPurchaseFixedAssetBean implements Serializable
{
	Date startDate;
	Date endDate;
	ArrayList<BorrowerLenderInfo> list;
	ArrayList<BorrowerLenderInfo> saleList;
	ArrayList<BorrowerLenderInfo> pList;
	
	DataBaseReportMethods obj1=new DataBaseReportMethods();
	int count=0;
	public PrintPurchaseFixedAssetBean()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// "branchId" must be an Integer attribute; casting the Object to int unboxes it, so a
		// missing one throws NullPointerException.
		int branchId=(int)ss.getAttribute("branchId");
		startDate=(Date)ss.getAttribute("startDate");
		endDate=(Date)ss.getAttribute("endDate");
		
		list=(ArrayList<BorrowerLenderInfo>)ss.getAttribute("list");
		saleList=obj1.purchaseFixedAssetsForAll(branchId,startDate,endDate, conn);
		
		{
		 // Close failures are swallowed without logging; by this point the query result is already
		 // held in saleList.
		 try
		   {
		    	conn.close();
		   }
		    catch (Exception e) { }
		}
				
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	public ArrayList<BorrowerLenderInfo> getList()
	{
		return list;
	}

	public void setList(ArrayList<BorrowerLenderInfo> list)
	{
		this.list = list;
	}

	public ArrayList<BorrowerLenderInfo> getSaleList()
	{
		return saleList;
	}

	public void setSaleList(ArrayList<BorrowerLenderInfo> saleList)
	{
		this.saleList = saleList;
	}

	public ArrayList<BorrowerLenderInfo> getpList()
	{
		return pList;
	}

	public void setpList(ArrayList<BorrowerLenderInfo> pList)
	{
		this.pList = pList;
	}

	public DataBaseReportMethods getObj1()
	{
		return obj1;
	}

	public void setObj1(DataBaseReportMethods obj1)
	{
		this.obj1 = obj1;
	}

}
