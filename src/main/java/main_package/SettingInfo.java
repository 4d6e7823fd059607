/*
 * Carries one setting row as the strings id, moduleName and status, each stored and returned
 * unchanged by its getter and setter, with serialization support and no behaviour of its own.
 */
package main_package;

import java.io.Serializable;

public class SettingInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	String id;
	String moduleName;
	String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
