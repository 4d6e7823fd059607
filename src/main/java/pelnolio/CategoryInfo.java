/*
 * Holds one category row: its name, its type, a group type and a serial number. The income form
 * keeps only rows whose type is "Income" in any letter case and uses the name for both value and
 * label.
 */
package pelnolio;

import java.io.Serializable;

public class CategoryInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	String groupType;
	String cName;
	String cType;
	int sNo;

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	public String getcType() {
		return cType;
	}

	public void setcType(String cType) {
		this.cType = cType;
	}

	public int getsNo() {
		return sNo;
	}

	public void setsNo(int sNo) {
		this.sNo = sNo;
	}
}
