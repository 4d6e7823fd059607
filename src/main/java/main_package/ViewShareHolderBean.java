/*
 * Builds a read-only shareholder view. The constructor takes the shareholder chosen earlier from
 * the session, reloads that shareholder's full record from the database and derives two display
 * flags from it.
 */
package main_package;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "viewShareHolder")
@ViewScoped
public class ViewShareHolderBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	UserInfo info ;
	String shareHolderNo; 
	boolean show ;
	boolean showCheque;
	
	
	public ViewShareHolderBean()
	{	
		// getSession(false) creates no session, so the session and its "viewselecteduser"
		// attribute must already exist.
		HttpSession ss =(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		 info = (UserInfo) ss.getAttribute("viewselecteduser");
		 info = new DataBaseMethods().allShareHoldersForView(info.getShareHolderNo(),info);
		 
		 // show is false only when transferFrom is exactly the empty string. A null value also
		 // makes it true, because "".equals(null) is false.
		 if("".equals(info.getTransferFrom()))
		 {
			 show = false;
		 }
		 else{
			 show = true;
		 }
		 // A pay mode of "Cash" in any letter case hides the cheque details. Any other value, null
		 // included, shows them.
		 if("Cash".equalsIgnoreCase(info.getPayMode())){
			 showCheque = false;
		 }
		 else{
			 showCheque = true;
		 }
		 
	}


	public boolean isShowCheque() {
		return showCheque;
	}


	public void setShowCheque(boolean showCheque) {
		this.showCheque = showCheque;
	}


	public UserInfo getInfo() {
		return info;
	}


	public void setInfo(UserInfo info) {
		this.info = info;
	}


	public boolean isShow() {
		return show;
	}


	public void setShow(boolean show) {
		this.show = show;
	}

}
