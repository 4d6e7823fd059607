/*
 * JSF view-scoped bean that holds an entered aadharNo through its getter and setter and prints it
 * when check() runs.
 */
package basic_package;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "docsVerify")
@ViewScoped
public class DocsVerifyBean implements Serializable {
 
	String aadharNo;
	
	public void check() {
		
		System.out.println("aadhar no . " + aadharNo);
		
	}

	public String getAadharNo() {
		return aadharNo;
	}

	public void setAadharNo(String aadharNo) {
		this.aadharNo = aadharNo;
	}
	
	
}
