/*
 * Chooses which passbook page to print from the session's pageData value and loads only the data
 * that page needs: the passbook rows for an inner page, or the selected user for the front page.
 * The bean is view scoped, so the choice is made once per view.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.UserInfo;

import other_package.ReportInfo;

@ViewScoped
@ManagedBean(name="printPassbook")
public class PrintPassbookBean implements Serializable{
		
	ArrayList<ReportInfo>list;
	String page;
	boolean showFrontPage,showOtherPage;
	UserInfo selectedUser;
	
	public PrintPassbookBean(){
		
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		
		page=(String)ss.getAttribute("pageData");
		
		// Only "otherPage", in any letter case, selects the inner page, and every other value
		// selects the front page. The field that the chosen page does not need stays null. A null
		// pageData throws NullPointerException.
		if(page.equalsIgnoreCase("otherPage")){
			showOtherPage=true;
			showFrontPage=false;
			list=(ArrayList<ReportInfo>)ss.getAttribute("passbookList");
		}else{
			showOtherPage=false;
			showFrontPage=true;
			selectedUser=(UserInfo)ss.getAttribute("selectedUser");
		}
		
	}
	
	
	public ArrayList<ReportInfo> getList() {
		return list;
	}
	public void setList(ArrayList<ReportInfo> list) {
		this.list = list;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public boolean isShowFrontPage() {
		return showFrontPage;
	}

	public void setShowFrontPage(boolean showFrontPage) {
		this.showFrontPage = showFrontPage;
	}

	public boolean isShowOtherPage() {
		return showOtherPage;
	}

	public void setShowOtherPage(boolean showOtherPage) {
		this.showOtherPage = showOtherPage;
	}

	public UserInfo getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}
	
	
	
	
}
