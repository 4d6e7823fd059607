/*
 * Copies a precomputed DSA collection result out of the session: the total amount, a code-and-name
 * string and the row list. The constructor does no calculation, so the page shows exactly what the
 * session holds.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.UserInfo;

@ManagedBean(name="printDsaWiseCollection")
@ViewScoped
public class PrintDsaWiseCollectionBean implements Serializable {

	double totalAmount;
	/**
	 * The empty list is replaced in the constructor by the session value, which is null if the
	 * attribute is absent.
	 */
	ArrayList<UserInfo> list=new ArrayList<UserInfo>();
	String dsaDetail;
	
	public PrintDsaWiseCollectionBean() {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The total is taken as stored, not recomputed from the list, and must be a Double because
		// it is unboxed.
		totalAmount = (Double) ss.getAttribute("dsaTotalAmount");
		dsaDetail = (String)ss.getAttribute("dsaCodeName");
		list = (ArrayList<UserInfo>) ss.getAttribute("dsaCollectionList");
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public String getDsaDetail() {
		return dsaDetail;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	public void setDsaDetail(String dsaDetail) {
		this.dsaDetail = dsaDetail;
	}
	
	
	
}
