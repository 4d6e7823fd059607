/*
 * Builds a view-scoped depreciation report for the branch id stored in the HTTP session. All the
 * work happens in the constructor, over one JDBC connection: it makes a year list, mirrors it into
 * one column descriptor per year for a dynamic table, loads the branch's fixed assets, and passes
 * the years and assets to the depreciation check. The connection is then closed. The getters
 * expose the three lists to the page.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.FixedAssetsInfo;

@ManagedBean(name="depReport")  
@ViewScoped
public class DepreciationReportBean implements Serializable{
	ArrayList<ColumnModel> columns=new ArrayList<>();
	ArrayList<SelectItem> yearList=new ArrayList<>();
	ArrayList<FixedAssetsInfo> depList;
	DataBaseReportMethods reportMethods=new DataBaseReportMethods();
	public DepreciationReportBean() {
		HttpSession session = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		// Unboxing needs an existing session that holds "branchId"; getSession(false) never
		// creates one.
		int branchId = (Integer) session.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		// Create the Year Column List
		for(int i=2015;i<=2025;i++){
			SelectItem ss=new SelectItem();
			ss.setLabel(String.valueOf(i));
			ss.setValue(i);
			yearList.add(ss);
		}
		// Set the Column in Year
		for(SelectItem tt:yearList){
			ColumnModel cc=new ColumnModel();
			cc.setYear(tt.getLabel());
			cc.setId(String.valueOf(tt.getValue()));
			columns.add(cc);
		}
		depList=reportMethods.allFixedAsset(branchId, conn);
		// Runs after allFixedAsset on the still-open connection and receives the same depList
		// instance that getDepList returns.
		reportMethods.checkDepreciationAllFixedAssets(branchId, yearList, depList, conn);
		try {
			conn.close();
		} catch (Exception e) {}
	}
	/**
	 * Describes one year column: year holds the label and id the value text.
	 */
	public class ColumnModel implements Serializable{
		String year;
		String id;
		public String getYear() {
			return year;
		}

		public void setYear(String year) {
			this.year = year;
		}
		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

	}
	public ArrayList<ColumnModel> getColumns() {
		return columns;
	}

	public void setColumns(ArrayList<ColumnModel> columns) {
		this.columns = columns;
	}

	public ArrayList<SelectItem> getYearList() {
		return yearList;
	}

	public void setYearList(ArrayList<SelectItem> yearList) {
		this.yearList = yearList;
	}

	public ArrayList<FixedAssetsInfo> getDepList() {
		return depList;
	}

	public void setDepList(ArrayList<FixedAssetsInfo> depList) {
		this.depList = depList;
	}
	
	

}
