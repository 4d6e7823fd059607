/*
 * Holds one dealer row: fullName and shortName, modalName as spelled, and the two strings imeiNo1
 * and imeiNo2. Every accessor only stores or returns its field, so no format or length check is
 * made on any value.
 */
package other_package;

import java.io.Serializable;

public class DealerInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	String fullName;
	String imeiNo1;
	String imeiNo2;
	String modalName;
	String shortName;

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getImeiNo1() {
		return imeiNo1;
	}

	public void setImeiNo1(String imeiNo1) {
		this.imeiNo1 = imeiNo1;
	}

	public String getImeiNo2() {
		return imeiNo2;
	}

	public void setImeiNo2(String imeiNo2) {
		this.imeiNo2 = imeiNo2;
	}

	public String getModalName() {
		return modalName;
	}

	public void setModalName(String modalName) {
		this.modalName = modalName;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
}
