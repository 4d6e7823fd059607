/*
 * View-scoped bean for listing and deleting fixed-asset dep records of the session's branch by
 * year. The user picks a year from yearList, and search loads that year's records. delete removes
 * the selected row and reloads the same year. show tells the page whether there are rows to
 * display.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name="viewDeleteDep")
@ViewScoped
public class ViewDeleteDepBean implements Serializable {

	ArrayList<SelectItem> yearList=new ArrayList<>();
	String year;
	int branchId;
	ArrayList<FixedAssetsInfo> list;
	
	FixedAssetsInfo selectedRow;
	
	boolean show;
	
	DataBaseMethods obj=new DataBaseMethods();
	
	public ViewDeleteDepBean() {

		// Builds eleven choices, the years 2015 to 2025 inclusive, each with the year as both
		// label and value.
		for(int i=2015;i<=2025;i++)
		{
			SelectItem ss=new SelectItem();
			ss.setLabel(String.valueOf(i));
			ss.setValue(i);
			yearList.add(ss);
		}
	}

	public void delete()
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		
		 // Deletes by the selected row's dep id, and any result above zero counts as success. The
		 // current year is then reloaded so the row disappears; if that leaves the year empty,
		 // show turns false and a second message is added.
		 int i=obj.deleteDep(selectedRow.getIdDep());
		 
		 if(i>0)
		 {
			 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Record Delete Sucessfully!!!"));
				 list=obj.viewDepYearWise(branchId, year);
				 if(list.size()>0)
						show=true;
					else
					{
						show=false;
						FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found!!!"));
					}
		 }
		 else
		 {
			 show=false;
			 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));
		 }
			
	}
	
	public void search()
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		
		 // year must already be chosen; an empty result hides the table through show and adds a
		 // "No Record Found" message.
		 list=obj.viewDepYearWise(branchId, year);
		if(list.size()>0)
			show=true;
		else
		{
			show=false;
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found!!!"));
		}
	}

	public ArrayList<SelectItem> getYearList() {
		return yearList;
	}

	public void setYearList(ArrayList<SelectItem> yearList) {
		this.yearList = yearList;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public ArrayList<FixedAssetsInfo> getList() {
		return list;
	}

	public void setList(ArrayList<FixedAssetsInfo> list) {
		this.list = list;
	}

	public FixedAssetsInfo getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(FixedAssetsInfo selectedRow) {
		this.selectedRow = selectedRow;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}
	
}
