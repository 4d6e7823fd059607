/*
 * Serializable property bag for a fixed-asset record, carrying purchase, sale and depreciation
 * values, item counts, TDS fields, a status and two display flags. It holds no logic: every field
 * is package-private and has a plain get/set pair, so code in main_package can use the fields
 * directly as well as through the accessors.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class FixedAssetsInfo implements Serializable {
	/**
	 * Dates are kept twice, as text here and as Date values below; setting one form leaves its
	 * partner unchanged, so callers must keep the two in step themselves.
	 */
	String name, depDateStr, purchaseDateStr, saleDateStr, faPurchaseId;
	/**
	 * Date is mutable and the setters store the caller's reference, so later changes to a passed
	 * Date show up in this object.
	 */
	Date depDate, purchaseDate, saleDate;
	/**
	 * These numeric fields, like tdsPercent below, stay 0 until set.
	 */
	double purchaseValue, presentValue, afterDepValue, depPercent, depValue, depDeduct,itemRate;
	/**
	 * totalAmount is an int, unlike the double amount fields, so it holds whole values only.
	 */
	int sno, noOfItem,noOfItemSale,stockBalance, totalAmount;
	String idTdsDetail,idDep, panCard, tdsBasis,status;
	double tdsPercent;
	/**
	 * Both flags are false until set.
	 */
	boolean disDep,showDep;
	/**
	 * depMap stays null until setDepMap is called, and setDepMap keeps the caller's map itself
	 * rather than a copy.
	 */
	Map<String, String> depMap;
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDepDateStr() {
		return depDateStr;
	}

	public void setDepDateStr(String depDateStr) {
		this.depDateStr = depDateStr;
	}

	public Date getDepDate() {
		return depDate;
	}

	public void setDepDate(Date depDate) {
		this.depDate = depDate;
	}

	public double getPresentValue() {
		return presentValue;
	}

	public void setPresentValue(double presentValue) {
		this.presentValue = presentValue;
	}

	public double getAfterDepValue() {
		return afterDepValue;
	}

	public void setAfterDepValue(double afterDepValue) {
		this.afterDepValue = afterDepValue;
	}

	public String getPurchaseDateStr() {
		return purchaseDateStr;
	}

	public void setPurchaseDateStr(String purchaseDateStr) {
		this.purchaseDateStr = purchaseDateStr;
	}

	public Date getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public double getPurchaseValue() {
		return purchaseValue;
	}

	public void setPurchaseValue(double purchaseValue) {
		this.purchaseValue = purchaseValue;
	}

	public double getDepPercent() {
		return depPercent;
	}

	public void setDepPercent(double depPercent) {
		this.depPercent = depPercent;
	}

	public int getNoOfItem() {
		return noOfItem;
	}

	public void setNoOfItem(int noOfItem) {
		this.noOfItem = noOfItem;
	}

	public double getDepValue() {
		return depValue;
	}

	public void setDepValue(double depValue) {
		this.depValue = depValue;
	}

	public String getFaPurchaseId() {
		return faPurchaseId;
	}

	public void setFaPurchaseId(String faPurchaseId) {
		this.faPurchaseId = faPurchaseId;
	}

	public String getIdTdsDetail() {
		return idTdsDetail;
	}

	public void setIdTdsDetail(String idTdsDetail) {
		this.idTdsDetail = idTdsDetail;
	}

	public String getPanCard() {
		return panCard;
	}

	public void setPanCard(String panCard) {
		this.panCard = panCard;
	}

	public String getTdsBasis() {
		return tdsBasis;
	}

	public void setTdsBasis(String tdsBasis) {
		this.tdsBasis = tdsBasis;
	}

	public double getTdsPercent() {
		return tdsPercent;
	}

	public void setTdsPercent(double tdsPercent) {
		this.tdsPercent = tdsPercent;
	}

	public double getItemRate() {
		return itemRate;
	}

	public void setItemRate(double itemRate) {
		this.itemRate = itemRate;
	}

	public int getNoOfItemSale() {
		return noOfItemSale;
	}

	public void setNoOfItemSale(int noOfItemSale) {
		this.noOfItemSale = noOfItemSale;
	}

	public int getStockBalance() {
		return stockBalance;
	}

	public void setStockBalance(int stockBalance) {
		this.stockBalance = stockBalance;
	}

	/**
	 * The is-prefixed getter follows the JavaBeans rule for boolean properties, so introspection
	 * exposes it as disDep; isShowDep works the same way for showDep.
	 */
	public boolean isDisDep() {
		return disDep;
	}

	public void setDisDep(boolean disDep) {
		this.disDep = disDep;
	}

	public double getDepDeduct() {
		return depDeduct;
	}

	public void setDepDeduct(double depDeduct) {
		this.depDeduct = depDeduct;
	}

	public boolean isShowDep() {
		return showDep;
	}

	public void setShowDep(boolean showDep) {
		this.showDep = showDep;
	}

	public String getSaleDateStr() {
		return saleDateStr;
	}

	public void setSaleDateStr(String saleDateStr) {
		this.saleDateStr = saleDateStr;
	}

	public Date getSaleDate() {
		return saleDate;
	}

	public void setSaleDate(Date saleDate) {
		this.saleDate = saleDate;
	}

	public int getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(int totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Map<String, String> getDepMap() {
		return depMap;
	}

	/**
	 * Assigns the reference, so edits the caller makes to the map afterwards are visible here.
	 */
	public void setDepMap(Map<String, String> depMap) {
		this.depMap = depMap;
	}

	public String getIdDep() {
		return idDep;
	}

	public void setIdDep(String idDep) {
		this.idDep = idDep;
	}
}
