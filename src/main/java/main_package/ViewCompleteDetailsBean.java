/*
 * View-scoped bean for one member's detail page. The constructor takes the UserInfo stored in the
 * session under "viewselecteduser" and loads that member's rd and fd records into list by
 * share-holder number. selectedRdFd holds a row chosen from that list.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="viewDetails")
@ViewScoped
public class ViewCompleteDetailsBean implements Serializable {

	DataBaseMethods obj=new DataBaseMethods();
	
	private static final long serialVersionUID = 1L;
	
	UserInfo info;
	
	ArrayList<UserInfo>  list;
	
	UserInfo selectedRdFd;
	
	public ViewCompleteDetailsBean() {
		
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Needs an existing session with "viewselecteduser" set; if it is missing, info is null
		// and the next line throws.
		info =(UserInfo) ss.getAttribute("viewselecteduser");
		
		
		//---------------------------get all rd & fd--------------------------
		 list  =obj.allRdFdOfUser(info.getShareHolderNo());
	}
	
	

	public UserInfo getInfo() {
		return info;
	}



	public void setInfo(UserInfo info) {
		this.info = info;
	}



	public ArrayList<UserInfo> getList() {
		return list;
	}
	public UserInfo getSelectedRdFd() {
		return selectedRdFd;
	}

	public void setSelectedRdFd(UserInfo selectedRdFd) {
		this.selectedRdFd = selectedRdFd;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}
	
	

}
