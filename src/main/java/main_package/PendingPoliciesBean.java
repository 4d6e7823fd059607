/*
 * Backs a view-scoped JSF page listing a branch's pending policies, loaded at construction using
 * the branch id from the session. approvePolicy and deletePolicy act on selectedUser,
 * approveBulkPolicy acts on multiSelectList, and each successful change reloads list for the
 * branch.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "pendingPolicies") @ViewScoped
public class PendingPoliciesBean implements Serializable {
    /**
     * Pending users for the branch, reassigned after each successful change.
     */
    ArrayList<UserInfo> list;
    ArrayList<UserInfo> multiSelectList;
    UserInfo selectedUser;
    DataBaseMethods db = new DataBaseMethods();
    
    /**
     * Needs an existing session with an Integer branchId; getSession(false) never creates one, and
     * a missing value fails the unboxing cast.
     */
    public PendingPoliciesBean() {
        HttpSession ss = (HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(false));
        int branchId = (int)ss.getAttribute("branchId");
        list = db.pendingUserList(branchId);
    }
    
    public void approvePolicy()
    {
        HttpSession ss = (HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(false));
        int branchId = (int)ss.getAttribute("branchId");
        // A positive count means the policy changed; on zero, an empty message is still added.
        int i = db.updatePolicyStatus(selectedUser.getUser_no());
        if(i>0)
        {
            FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Policy No. "+selectedUser.getUser_no()+" Has Been Approved Sucessfully."));
            list = db.pendingUserList(branchId);
        }else
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(""));
    }
    /**
     * Sums the row counts, so the message reports updates rather than selections; for example,
     * three selected with one unchanged reports 2. When none change, no message appears.
     */
    public void approveBulkPolicy()
    {
        if(multiSelectList.size()>0)
        {
            int i = 0;
            for (UserInfo uu : multiSelectList) {
                i = i +  db.updatePolicyStatus(uu.getUser_no());
            }
            if(i>0)
            {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(i+" Policy Has Been Approved Sucessfully."));
                HttpSession ss = (HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(false));
                int branchId = (int)ss.getAttribute("branchId");
                list = db.pendingUserList(branchId);
            }
        }else
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Properly!!!"));
    }
    /**
     * Removes the selected pending policy by user_no and reloads the list on success.
     */
    public void deletePolicy()
    {
        HttpSession ss = (HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(false));
        int branchId = (int)ss.getAttribute("branchId");
        // As with approval, zero rows means failure and adds an empty message.
        int i = db.deletePolicy(selectedUser.getUser_no());
        if(i>0)
        {
            FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Policy No. "+selectedUser.getUser_no()+" Has Been Delete Sucessfully."));
            list = db.pendingUserList(branchId);
        }else
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(""));
    }

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	public UserInfo getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}

	public ArrayList<UserInfo> getMultiSelectList() {
		return multiSelectList;
	}

	public void setMultiSelectList(ArrayList<UserInfo> multiSelectList) {
		this.multiSelectList = multiSelectList;
	}

}
