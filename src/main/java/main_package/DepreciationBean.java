/*
 * Lists a branch's fixed assets as of 31 March of a chosen year, lets the user work out
 * depreciation row by row, and saves the result. search must run first, because it fills list from
 * the database for the session's branchId. calculateDep then edits one row of that same list in
 * memory. submitDep sends the whole list, with year and depType, to the database and reruns search
 * on success, so the page shows what was stored.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "dep")
@ViewScoped
public class DepreciationBean implements Serializable{

	ArrayList<FixedAssetsInfo>list;
	ArrayList<SelectItem>yearList;
	String year;
	String dt;
	String depType;
	boolean show;
	boolean showDep;
	DataBaseMethods obj = new DataBaseMethods();

	public DepreciationBean()
	{
		yearList=new ArrayList<SelectItem>();
		// Offers 11 years, 2015 to 2025 inclusive, each with the same string as label and value.
		for(int i=2015;i<=2025;i++)
		{
			SelectItem tt=new SelectItem();
			tt.setLabel(String.valueOf(i));
			tt.setValue(String.valueOf(i));
			yearList.add(tt);
		}
	}

	public void search()
	{
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		// Needs an existing session holding an Integer branchId; getSession(false) returns null
		// rather than creating one, so without it this line throws.
		int branchId=((Integer)ss.getAttribute("branchId")).intValue();

		show=true;
		// For year "2020" the cut-off date is "2020-03-31"; year is also passed to the query on
		// its own.
		dt = year +"-03-31";
		list = obj.fixedAssetsList(branchId,dt,year);
		// showDep is cleared first, then this loop sets it to true when any row has a positive
		// depDeduct.
		showDep = false;
		for(FixedAssetsInfo ff : list){
			if(ff.getDepDeduct()>0){
				showDep = true;
			}
		}
	}

	public void calculateDep(){

		FacesContext context=FacesContext.getCurrentInstance();
		// The row is picked by the serialNo attribute of the component that fired the action,
		// matched against each row's sno.
		int k = (Integer) UIComponent.getCurrentComponent(context).getAttributes().get("serialNo");
		for(FixedAssetsInfo ll :list){
			if(k==ll.getSno()){
				double dep = 0;
				// Any depType other than "percent" treats depPercent as a flat amount: with
				// presentValue 10000 and depPercent 15, "percent" gives 1500 with 8500 left,
				// otherwise 15 with 9985 left.
				if(depType.equals("percent")){
					dep = (ll.getPresentValue() * ll.getDepPercent())/100;
				}else{
					dep = ll.getDepPercent();
				}
				ll.setDepValue(dep);
				ll.setAfterDepValue(ll.getPresentValue() - ll.getDepValue());
			}
		}
	}

	public String submitDep(){
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		int branchId=((Integer)ss.getAttribute("branchId")).intValue();

		// A positive return means the save worked; returning null keeps the user on the same view.
		int i = obj.addDepreciation(branchId,list,year,depType);
		if(i>0){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Depreciation Add Sucessfully"));
			search();
		} else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error in add Depreciation. Plz check..."));
		}
		return null;
	}

	public ArrayList<FixedAssetsInfo> getList() {
		return list;
	}
	public void setList(ArrayList<FixedAssetsInfo> list) {
		this.list = list;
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
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
	}

	public String getDt() {
		return dt;
	}

	public void setDt(String dt) {
		this.dt = dt;
	}

	public String getDepType() {
		return depType;
	}

	public void setDepType(String depType) {
		this.depType = depType;
	}

	public boolean isShowDep() {
		return showDep;
	}

	public void setShowDep(boolean showDep) {
		this.showDep = showDep;
	}

}
