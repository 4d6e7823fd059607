/*
 * Holds one member's line in a daily listing: name, father or husband name, address, mobile,
 * center, share holder number and remark, then a detail string and an int count for each of dd,
 * gl, pl, rd and sl, plus total and sno. All fields are package-private with plain accessors.
 * total is a separate field that is never summed from the five counts here, so whoever fills the
 * bean must keep it in step.
 */
package elralia;

import java.io.Serializable;

public class DailyInfo implements Serializable {

	/**
	 * Fixed at 1 so serialized copies stay readable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	String address;
	/**
	 * center and centerName are kept apart; nothing here ties one to the other.
	 */
	String center;
	String centerName;
	/**
	 * The detail strings are free text and stay null until set.
	 */
	String ddDetail;
	String fatherHusbandName;
	String glDetail;
	String mobileNo;
	String name;
	String plDetail;
	String rdDetail;
	String remark;
	String shareHolderNo;
	String slDetail;
	/**
	 * The int counts start at 0, so a kind that was never set reads as zero, not as missing.
	 */
	int total;
	int totalDd;
	int totalGl;
	int totalPl;
	int totalRd;
	int totalSl;
	/**
	 * sno also starts at 0; the bean does not number itself, so the caller assigns it, for example
	 * 1, 2, 3 in listing order.
	 */
	int sno;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCenter() {
		return center;
	}

	public void setCenter(String center) {
		this.center = center;
	}

	public String getCenterName() {
		return centerName;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public String getDdDetail() {
		return ddDetail;
	}

	public void setDdDetail(String ddDetail) {
		this.ddDetail = ddDetail;
	}

	public String getFatherHusbandName() {
		return fatherHusbandName;
	}

	public void setFatherHusbandName(String fatherHusbandName) {
		this.fatherHusbandName = fatherHusbandName;
	}

	public String getGlDetail() {
		return glDetail;
	}

	public void setGlDetail(String glDetail) {
		this.glDetail = glDetail;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPlDetail() {
		return plDetail;
	}

	public void setPlDetail(String plDetail) {
		this.plDetail = plDetail;
	}

	public String getRdDetail() {
		return rdDetail;
	}

	public void setRdDetail(String rdDetail) {
		this.rdDetail = rdDetail;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	public String getSlDetail() {
		return slDetail;
	}

	public void setSlDetail(String slDetail) {
		this.slDetail = slDetail;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * Stores the value as given; it is not checked against totalDd plus the other four counts.
	 */
	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotalDd() {
		return totalDd;
	}

	public void setTotalDd(int totalDd) {
		this.totalDd = totalDd;
	}

	public int getTotalGl() {
		return totalGl;
	}

	public void setTotalGl(int totalGl) {
		this.totalGl = totalGl;
	}

	public int getTotalPl() {
		return totalPl;
	}

	public void setTotalPl(int totalPl) {
		this.totalPl = totalPl;
	}

	public int getTotalRd() {
		return totalRd;
	}

	public void setTotalRd(int totalRd) {
		this.totalRd = totalRd;
	}

	public int getTotalSl() {
		return totalSl;
	}

	public void setTotalSl(int totalSl) {
		this.totalSl = totalSl;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}
}
