/*
 * Holds one category row as four strings: categoryName, id, securityType and securityTypeName,
 * each set and read unchanged. Java class names are case-sensitive, so this type is not the
 * CategoryInfo read elsewhere through getcType and getcName.
 */
package main_package;

import java.io.Serializable;

public class categoryInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	String categoryName;
	String id;
	String securityType;
	String securityTypeName;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSecurityType() {
		return securityType;
	}

	public void setSecurityType(String securityType) {
		this.securityType = securityType;
	}

	public String getSecurityTypeName() {
		return securityTypeName;
	}

	public void setSecurityTypeName(String securityTypeName) {
		this.securityTypeName = securityTypeName;
	}
}
