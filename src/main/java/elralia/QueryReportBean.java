/*
 * Holds a search date and, when searchReport runs, loads the rows for that date from
 * DataBaseReportMethods.queryTableData into list for the view.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ViewScoped
@ManagedBean(name="queryReport")
public class QueryReportBean implements Serializable {
	
	ArrayList<CibilInfo> list;
	/**
	 * Defaults to the moment the bean is created; list stays null until the first search.
	 */
	Date searchDate=new Date();
	
	public void searchReport(){
		DataBaseReportMethods obj2=new DataBaseReportMethods();
		list=obj2.queryTableData(searchDate);
	}

	public ArrayList<CibilInfo> getList() {
		return list;
	}

	public void setList(ArrayList<CibilInfo> list) {
		this.list = list;
	}

	public Date getSearchDate() {
		return searchDate;
	}

	public void setSearchDate(Date searchDate) {
		this.searchDate = searchDate;
	}
	
	

}
