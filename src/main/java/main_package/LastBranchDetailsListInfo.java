/*
 * Carries six String values: upload and view paths, logo, name, sender and software validity. Each
 * is stored and returned as given, and is null until set. The class never parses or checks them,
 * so software_validity stays text that callers must interpret.
 */
package main_package;

import java.io.Serializable;

public class LastBranchDetailsListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Accessor names keep the underscores of the fields, as in getFile_upload_path, so code that
	 * finds them by property name must match that spelling.
	 */
	String file_upload_path;
	String file_view_path;
	String logo;
	String name;
	String sent_by;
	String software_validity;

	public String getFile_upload_path() {
		return file_upload_path;
	}

	public void setFile_upload_path(String file_upload_path) {
		this.file_upload_path = file_upload_path;
	}

	public String getFile_view_path() {
		return file_view_path;
	}

	public void setFile_view_path(String file_view_path) {
		this.file_view_path = file_view_path;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSent_by() {
		return sent_by;
	}

	public void setSent_by(String sent_by) {
		this.sent_by = sent_by;
	}

	public String getSoftware_validity() {
		return software_validity;
	}

	public void setSoftware_validity(String software_validity) {
		this.software_validity = software_validity;
	}
}
