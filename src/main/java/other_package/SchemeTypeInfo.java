/*
 * Holds a type string and a userno string, each stored and returned unchanged by its getter and
 * setter.
 */
package other_package;

import java.io.Serializable;

public class SchemeTypeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	String type;
	String userno;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserno() {
		return userno;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}
}
