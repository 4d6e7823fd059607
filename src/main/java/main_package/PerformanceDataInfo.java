/*
 * Carries one row of performance figures for a branch, with optional employee fields, from the
 * code that fills it to the code that reads it. It holds two parallel families of figures, gl and
 * bl, each split into buckets 1, 2, 3 and 3plus. Each bucket has a count, an amount and a list of
 * loan numbers, and each family also has stored totals and MTD add and close figures. Every method
 * is a plain getter or setter for one field, so nothing is derived here. Callers fill each field,
 * including each total, in any order. Readers see exactly what was last set, or the Java default
 * (0, 0.0 or null).
 */
package main_package;

import java.io.Serializable;
import java.util.List;

/**
 * Instances can be serialized only while every List held in the fields is a Serializable
 * implementation with serializable elements; the String and primitive fields serialize directly.
 */
public class PerformanceDataInfo implements Serializable {
	
	
	/**
	 * Key of the branch these figures belong to; it stays 0 until setBranchId is called, so 0
	 * cannot be told apart from an unset row.
	 */
	private int branchId;
	/**
	 * Login counts for MTD, LMTD and YTD are stored as int, though getTdLoginMTD hands its value
	 * back widened to double.
	 */
	private int tdLoginMTD;
	private int tdLoginLMTD;
	private int tdLoginYTD;
	
	/**
	 * count and amount are generic figures with no tie to any bucket field, and nothing here links
	 * them to each other.
	 */
	private int count;
	
	
	/**
	 * Open gl counts each default to 0 and accept any int, negatives included, since no setter
	 * checks its argument.
	 */
	private int glTotalMembers;
	private int glBucket1;
	private int glBucket2;
	private int glBucket3;
	private int glBucket3plus;
	private int totalGlBucket;
	private int glcm;
	
	/**
	 * MTD add and close counts for the gl buckets; totalGlBucketCloseMTD is not summed from the
	 * four close counts, so closes of 1, 2, 0 and 4 still leave the total at 0 until
	 * setTotalGlBucketCloseMTD(7) is called.
	 */
	private int newGlBucketAddMTD;
	private int glBucketCloseMTD1;
	private int glBucketCloseMTD2;
	private int glBucketCloseMTD3;
	private int glBucketCloseMTD3plus;
	private int totalGlBucketCloseMTD;
	
	
	
	/**
	 * bl counts mirror the gl counts field for field, with the same stored rather than computed
	 * totals; there is no int bl counterpart to glTotalMembers or glcm, and the bl member count is
	 * kept as the double blMembers further down.
	 */
	private int blBucket1;
	private int blBucket2;
	private int blBucket3;
	private int blBucket3plus;
	private int totalBlBucket;
	private int newBlBucketAddMTD;
	private int blBucketCloseMTD1;
	private int blBucketCloseMTD2;
	private int blBucketCloseMTD3;
	private int blBucketCloseMTD3plus;
	private int totalBlBucketCloseMTD;
	
	
	/**
	 * Money figures are doubles, so sums built by callers carry binary rounding, e.g. 0.1 + 0.2
	 * gives 0.30000000000000004; totalGlBucketAmount and totalGlBucketCloseAmountMTD are stored,
	 * not derived from the per-bucket amounts.
	 */
	private double amount;
	private double gldbMTD;
	private double gldbLMTD;
	private double gldbYTD;
	private double glosAmount;
	private double glBucketAmount1;
	private double glBucketAmount2;
	private double glBucketAmount3;
	private double glBucketAmount3plus;
	private double totalGlBucketAmount;
	private double newGlBucketAddAmountMTD;
	private double glBucketCloseAmountMTD1;
	private double glBucketCloseAmountMTD2;
	private double glBucketCloseAmountMTD3;
	private double glBucketCloseAmountMTD3plus;
	private double totalGlBucketCloseAmountMTD;
	
	/**
	 * bl money figures mirror the gl ones; blMembers sits among them as a double, so a member
	 * count of 12 set here reads back as 12.0.
	 */
	private double bldbMTD;
	private double bldbLMTD;
	private double bldbYTD;
	private double blMembers;
	private double blosAmount;
	private double blBucketAmount1;
	private double blBucketAmount2;
	private double blBucketAmount3;
	private double blBucketAmount3plus;
	private double totalBlBucketAmount;
	private double newBlBucketAddAmountMTD;
	private double blBucketCloseAmountMTD1;
	private double blBucketCloseAmountMTD2;
	private double blBucketCloseAmountMTD3;
	private double blBucketCloseAmountMTD3plus;
	private double totalBlBucketCloseAmountMTD;
	
	/**
	 * Text fields default to null, and nothing here checks that branchManagerId or empId refer to
	 * anything.
	 */
	private String branchName;
	private String branchManagerName;
	private String branchManagerId;
	
	/**
	 * Loan number lists per gl bucket each stay null until set; a setter stores the caller's list
	 * reference itself, so later changes to that list by the caller show through the getter, and
	 * changes made through the getter reach the caller's list.
	 */
	private List<String> glBucket1LoanNos;
	private List<String> glBucket2LoanNos;
	private List<String> glBucket3LoanNos;
	private List<String> glBucket3plusLoanNos;
	
	/**
	 * bl lists follow the same rules, and nothing checks that a list's size matches its bucket
	 * count, e.g. blBucket1 may be 3 while blBucket1LoanNos holds 2 numbers or is null.
	 */
	private List<String> blBucket1LoanNos;
	private List<String> blBucket2LoanNos;
	private List<String> blBucket3LoanNos;
	private List<String> blBucket3plusLoanNos;
	
	/**
	 * Employee identity sits alongside the branch fields; both stay null unless set, and nothing
	 * ties them to branchManagerId.
	 */
	private String empId;
	private String empName;
	
	
	public int getBranchId() {
		return branchId;
	}
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}
	public String getBranchName() {
		return branchName;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public String getBranchManagerName() {
		return branchManagerName;
	}
	public void setBranchManagerName(String branchManagerName) {
		this.branchManagerName = branchManagerName;
	}
	public String getBranchManagerId() {
		return branchManagerId;
	}
	public void setBranchManagerId(String branchManagerId) {
		this.branchManagerId = branchManagerId;
	}
	/**
	 * Returns the int field widened to double, so a value of 5 set through setTdLoginMTD reads
	 * back as 5.0.
	 */
	public double getTdLoginMTD() {
		return tdLoginMTD;
	}
	public double getGlosAmount() {
		return glosAmount;
	}
	public void setGlosAmount(double glosAmount) {
		this.glosAmount = glosAmount;
	}
	public double getBlMembers() {
		return blMembers;
	}
	public void setBlMembers(double blMembers) {
		this.blMembers = blMembers;
	}
	public double getBlosAmount() {
		return blosAmount;
	}
	public void setBlosAmount(double blosAmount) {
		this.blosAmount = blosAmount;
	}
	public int getTdLoginLMTD() {
		return tdLoginLMTD;
	}
	public void setTdLoginLMTD(int tdLoginLMTD) {
		this.tdLoginLMTD = tdLoginLMTD;
	}
	public int getTdLoginYTD() {
		return tdLoginYTD;
	}
	public void setTdLoginYTD(int tdLoginYTD) {
		this.tdLoginYTD = tdLoginYTD;
	}
	/**
	 * int overload of setBldbYTD: the int is widened into the double field, so setBldbYTD(3)
	 * stores 3.0; a call with an int argument picks this overload, a double argument picks the
	 * double one below, and both write the same field.
	 */
	public void setBldbYTD(int bldbYTD) {
		this.bldbYTD = bldbYTD;
	}
	public void setTdLoginMTD(int tdLoginMTD) {
		this.tdLoginMTD = tdLoginMTD;
	}
	/**
	 * gldb MTD, LMTD and YTD are three independent doubles, none computed from another here, so
	 * YTD does not grow when MTD is set.
	 */
	public double getGldbMTD() {
		return gldbMTD;
	}
	public void setGldbMTD(double gldbMTD) {
		this.gldbMTD = gldbMTD;
	}
	
	public double getGldbLMTD() {
		return gldbLMTD;
	}
	public void setGldbLMTD(double gldbLMTD) {
		this.gldbLMTD = gldbLMTD;
	}
	public double getGldbYTD() {
		return gldbYTD;
	}
	public void setGldbYTD(double gldbYTD) {
		this.gldbYTD = gldbYTD;
	}
	public double getBldbMTD() {
		return bldbMTD;
	}
	public void setBldbMTD(double bldbMTD) {
		this.bldbMTD = bldbMTD;
	}
	public double getBldbLMTD() {
		return bldbLMTD;
	}
	public void setBldbLMTD(double bldbLMTD) {
		this.bldbLMTD = bldbLMTD;
	}
	public double getBldbYTD() {
		return bldbYTD;
	}
	public void setBldbYTD(double bldbYTD) {
		this.bldbYTD = bldbYTD;
	}
	
	/**
	 * glTotalMembers is separate from the bucket counts, and nothing here relates it to
	 * totalGlBucket.
	 */
	public int getGlTotalMembers() {
		return glTotalMembers;
	}
	public void setGlTotalMembers(int glTotalMembers) {
		this.glTotalMembers = glTotalMembers;
	}
	public int getGlBucket1() {
		return glBucket1;
	}
	public void setGlBucket1(int glBucket1) {
		this.glBucket1 = glBucket1;
	}
	public int getGlBucket2() {
		return glBucket2;
	}
	public void setGlBucket2(int glBucket2) {
		this.glBucket2 = glBucket2;
	}
	public int getGlBucket3() {
		return glBucket3;
	}
	public void setGlBucket3(int glBucket3) {
		this.glBucket3 = glBucket3;
	}
	public int getGlBucket3plus() {
		return glBucket3plus;
	}
	public void setGlBucket3plus(int glBucket3plus) {
		this.glBucket3plus = glBucket3plus;
	}
	public int getBlBucket1() {
		return blBucket1;
	}
	public void setBlBucket1(int blBucket1) {
		this.blBucket1 = blBucket1;
	}
	public int getBlBucket2() {
		return blBucket2;
	}
	public void setBlBucket2(int blBucket2) {
		this.blBucket2 = blBucket2;
	}
	public int getBlBucket3() {
		return blBucket3;
	}
	public void setBlBucket3(int blBucket3) {
		this.blBucket3 = blBucket3;
	}
	public int getBlBucket3plus() {
		return blBucket3plus;
	}
	public void setBlBucket3plus(int blBucket3plus) {
		this.blBucket3plus = blBucket3plus;
	}
	/**
	 * Per-bucket amounts pair with the per-bucket counts by suffix (1, 2, 3, 3plus) but are set
	 * independently, so setting glBucket1 to 0 leaves glBucketAmount1 unchanged.
	 */
	public double getGlBucketAmount1() {
		return glBucketAmount1;
	}
	public void setGlBucketAmount1(double glBucketAmount1) {
		this.glBucketAmount1 = glBucketAmount1;
	}
	public double getGlBucketAmount2() {
		return glBucketAmount2;
	}
	public void setGlBucketAmount2(double glBucketAmount2) {
		this.glBucketAmount2 = glBucketAmount2;
	}
	public double getGlBucketAmount3() {
		return glBucketAmount3;
	}
	public void setGlBucketAmount3(double glBucketAmount3) {
		this.glBucketAmount3 = glBucketAmount3;
	}
	public double getGlBucketAmount3plus() {
		return glBucketAmount3plus;
	}
	public void setGlBucketAmount3plus(double glBucketAmount3plus) {
		this.glBucketAmount3plus = glBucketAmount3plus;
	}
	public double getBlBucketAmount1() {
		return blBucketAmount1;
	}
	public void setBlBucketAmount1(double blBucketAmount1) {
		this.blBucketAmount1 = blBucketAmount1;
	}
	public double getBlBucketAmount2() {
		return blBucketAmount2;
	}
	public void setBlBucketAmount2(double blBucketAmount2) {
		this.blBucketAmount2 = blBucketAmount2;
	}
	public double getBlBucketAmount3() {
		return blBucketAmount3;
	}
	public void setBlBucketAmount3(double blBucketAmount3) {
		this.blBucketAmount3 = blBucketAmount3;
	}
	public double getBlBucketAmount3plus() {
		return blBucketAmount3plus;
	}
	public void setBlBucketAmount3plus(double blBucketAmount3plus) {
		this.blBucketAmount3plus = blBucketAmount3plus;
	}
	
	/**
	 * Totals are plain stored values, so a caller that changes any bucket must also call these
	 * setters; buckets of 2, 3, 1 and 0 need setTotalGlBucket(6) for the total to read 6.
	 */
	public int getTotalGlBucket() {
		return totalGlBucket;
	}
	public void setTotalGlBucket(int totalGlBucket) {
		this.totalGlBucket = totalGlBucket;
	}
	public int getTotalBlBucket() {
		return totalBlBucket;
	}
	public void setTotalBlBucket(int totalBlBucket) {
		this.totalBlBucket = totalBlBucket;
	}
	public double getTotalGlBucketAmount() {
		return totalGlBucketAmount;
	}
	public void setTotalGlBucketAmount(double totalGlBucketAmount) {
		this.totalGlBucketAmount = totalGlBucketAmount;
	}
	public double getTotalBlBucketAmount() {
		return totalBlBucketAmount;
	}
	public void setTotalBlBucketAmount(double totalBlBucketAmount) {
		this.totalBlBucketAmount = totalBlBucketAmount;
	}
	
	/**
	 * glcm is an independent int with no link to the other gl fields in this class.
	 */
	public int getGlcm() {
		return glcm;
	}
	public void setGlcm(int glcm) {
		this.glcm = glcm;
	}
	
	
	/**
	 * The MTD add count has no per-bucket split, unlike the four close counts that follow, so adds
	 * and closes cannot be matched bucket by bucket from this class alone.
	 */
	public int getNewGlBucketAddMTD() {
		return newGlBucketAddMTD;
	}
	public void setNewGlBucketAddMTD(int newGlBucketAddMTD) {
		this.newGlBucketAddMTD = newGlBucketAddMTD;
	}
	public int getGlBucketCloseMTD1() {
		return glBucketCloseMTD1;
	}
	public void setGlBucketCloseMTD1(int glBucketCloseMTD1) {
		this.glBucketCloseMTD1 = glBucketCloseMTD1;
	}
	public int getGlBucketCloseMTD2() {
		return glBucketCloseMTD2;
	}
	public void setGlBucketCloseMTD2(int glBucketCloseMTD2) {
		this.glBucketCloseMTD2 = glBucketCloseMTD2;
	}
	public int getGlBucketCloseMTD3() {
		return glBucketCloseMTD3;
	}
	public void setGlBucketCloseMTD3(int glBucketCloseMTD3) {
		this.glBucketCloseMTD3 = glBucketCloseMTD3;
	}
	public int getGlBucketCloseMTD3plus() {
		return glBucketCloseMTD3plus;
	}
	public void setGlBucketCloseMTD3plus(int glBucketCloseMTD3plus) {
		this.glBucketCloseMTD3plus = glBucketCloseMTD3plus;
	}
	public int getTotalGlBucketCloseMTD() {
		return totalGlBucketCloseMTD;
	}
	public void setTotalGlBucketCloseMTD(int totalGlBucketCloseMTD) {
		this.totalGlBucketCloseMTD = totalGlBucketCloseMTD;
	}
	public int getNewBlBucketAddMTD() {
		return newBlBucketAddMTD;
	}
	public void setNewBlBucketAddMTD(int newBlBucketAddMTD) {
		this.newBlBucketAddMTD = newBlBucketAddMTD;
	}
	public int getBlBucketCloseMTD1() {
		return blBucketCloseMTD1;
	}
	public void setBlBucketCloseMTD1(int blBucketCloseMTD1) {
		this.blBucketCloseMTD1 = blBucketCloseMTD1;
	}
	public int getBlBucketCloseMTD2() {
		return blBucketCloseMTD2;
	}
	public void setBlBucketCloseMTD2(int blBucketCloseMTD2) {
		this.blBucketCloseMTD2 = blBucketCloseMTD2;
	}
	public int getBlBucketCloseMTD3() {
		return blBucketCloseMTD3;
	}
	public void setBlBucketCloseMTD3(int blBucketCloseMTD3) {
		this.blBucketCloseMTD3 = blBucketCloseMTD3;
	}
	public int getBlBucketCloseMTD3plus() {
		return blBucketCloseMTD3plus;
	}
	public void setBlBucketCloseMTD3plus(int blBucketCloseMTD3plus) {
		this.blBucketCloseMTD3plus = blBucketCloseMTD3plus;
	}
	public int getTotalBlBucketCloseMTD() {
		return totalBlBucketCloseMTD;
	}
	public void setTotalBlBucketCloseMTD(int totalBlBucketCloseMTD) {
		this.totalBlBucketCloseMTD = totalBlBucketCloseMTD;
	}
	/**
	 * Add and close amounts mirror the add and close counts, but each amount is set separately
	 * from its count, so a close count of 0 can sit beside a nonzero close amount if a caller sets
	 * them that way.
	 */
	public double getNewGlBucketAddAmountMTD() {
		return newGlBucketAddAmountMTD;
	}
	public void setNewGlBucketAddAmountMTD(double newGlBucketAddAmountMTD) {
		this.newGlBucketAddAmountMTD = newGlBucketAddAmountMTD;
	}
	public double getGlBucketCloseAmountMTD1() {
		return glBucketCloseAmountMTD1;
	}
	public void setGlBucketCloseAmountMTD1(double glBucketCloseAmountMTD1) {
		this.glBucketCloseAmountMTD1 = glBucketCloseAmountMTD1;
	}
	public double getGlBucketCloseAmountMTD2() {
		return glBucketCloseAmountMTD2;
	}
	public void setGlBucketCloseAmountMTD2(double glBucketCloseAmountMTD2) {
		this.glBucketCloseAmountMTD2 = glBucketCloseAmountMTD2;
	}
	public double getGlBucketCloseAmountMTD3() {
		return glBucketCloseAmountMTD3;
	}
	public void setGlBucketCloseAmountMTD3(double glBucketCloseAmountMTD3) {
		this.glBucketCloseAmountMTD3 = glBucketCloseAmountMTD3;
	}
	public double getGlBucketCloseAmountMTD3plus() {
		return glBucketCloseAmountMTD3plus;
	}
	public void setGlBucketCloseAmountMTD3plus(double glBucketCloseAmountMTD3plus) {
		this.glBucketCloseAmountMTD3plus = glBucketCloseAmountMTD3plus;
	}
	public double getTotalGlBucketCloseAmountMTD() {
		return totalGlBucketCloseAmountMTD;
	}
	public void setTotalGlBucketCloseAmountMTD(double totalGlBucketCloseAmountMTD) {
		this.totalGlBucketCloseAmountMTD = totalGlBucketCloseAmountMTD;
	}
	public double getNewBlBucketAddAmountMTD() {
		return newBlBucketAddAmountMTD;
	}
	public void setNewBlBucketAddAmountMTD(double newBlBucketAddAmountMTD) {
		this.newBlBucketAddAmountMTD = newBlBucketAddAmountMTD;
	}
	public double getBlBucketCloseAmountMTD1() {
		return blBucketCloseAmountMTD1;
	}
	public void setBlBucketCloseAmountMTD1(double blBucketCloseAmountMTD1) {
		this.blBucketCloseAmountMTD1 = blBucketCloseAmountMTD1;
	}
	public double getBlBucketCloseAmountMTD2() {
		return blBucketCloseAmountMTD2;
	}
	public void setBlBucketCloseAmountMTD2(double blBucketCloseAmountMTD2) {
		this.blBucketCloseAmountMTD2 = blBucketCloseAmountMTD2;
	}
	public double getBlBucketCloseAmountMTD3() {
		return blBucketCloseAmountMTD3;
	}
	public void setBlBucketCloseAmountMTD3(double blBucketCloseAmountMTD3) {
		this.blBucketCloseAmountMTD3 = blBucketCloseAmountMTD3;
	}
	public double getBlBucketCloseAmountMTD3plus() {
		return blBucketCloseAmountMTD3plus;
	}
	public void setBlBucketCloseAmountMTD3plus(double blBucketCloseAmountMTD3plus) {
		this.blBucketCloseAmountMTD3plus = blBucketCloseAmountMTD3plus;
	}
	public double getTotalBlBucketCloseAmountMTD() {
		return totalBlBucketCloseAmountMTD;
	}
	public void setTotalBlBucketCloseAmountMTD(double totalBlBucketCloseAmountMTD) {
		this.totalBlBucketCloseAmountMTD = totalBlBucketCloseAmountMTD;
	}
	
	/**
	 * Returns the stored list itself, or null if it was never set, so callers iterating it must
	 * handle null.
	 */
	public List<String> getGlBucket1LoanNos() {
		return glBucket1LoanNos;
	}
	public void setGlBucket1LoanNos(List<String> glBucket1LoanNos) {
		this.glBucket1LoanNos = glBucket1LoanNos;
	}
	public List<String> getGlBucket2LoanNos() {
		return glBucket2LoanNos;
	}
	public void setGlBucket2LoanNos(List<String> glBucket2LoanNos) {
		this.glBucket2LoanNos = glBucket2LoanNos;
	}
	public List<String> getGlBucket3LoanNos() {
		return glBucket3LoanNos;
	}
	public void setGlBucket3LoanNos(List<String> glBucket3LoanNos) {
		this.glBucket3LoanNos = glBucket3LoanNos;
	}
	public List<String> getGlBucket3plusLoanNos() {
		return glBucket3plusLoanNos;
	}
	public void setGlBucket3plusLoanNos(List<String> glBucket3plusLoanNos) {
		this.glBucket3plusLoanNos = glBucket3plusLoanNos;
	}
	public List<String> getBlBucket1LoanNos() {
		return blBucket1LoanNos;
	}
	public void setBlBucket1LoanNos(List<String> blBucket1LoanNos) {
		this.blBucket1LoanNos = blBucket1LoanNos;
	}
	public List<String> getBlBucket2LoanNos() {
		return blBucket2LoanNos;
	}
	public void setBlBucket2LoanNos(List<String> blBucket2LoanNos) {
		this.blBucket2LoanNos = blBucket2LoanNos;
	}
	public List<String> getBlBucket3LoanNos() {
		return blBucket3LoanNos;
	}
	public void setBlBucket3LoanNos(List<String> blBucket3LoanNos) {
		this.blBucket3LoanNos = blBucket3LoanNos;
	}
	public List<String> getBlBucket3plusLoanNos() {
		return blBucket3plusLoanNos;
	}
	public void setBlBucket3plusLoanNos(List<String> blBucket3plusLoanNos) {
		this.blBucket3plusLoanNos = blBucket3plusLoanNos;
	}
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public String getEmpId() {
		return empId;
	}
	public void setEmpId(String empId) {
		this.empId = empId;
	}
	public String getEmpName() {
		return empName;
	}
	public void setEmpName(String empName) {
		this.empName = empName;
	}
	
	
}
