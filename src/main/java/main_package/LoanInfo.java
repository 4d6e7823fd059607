/*
 * Holds the data of one loan-related record as a mutable bean. It has a very large set of
 * package-private fields, and nearly every one is read and written through a getter and setter
 * that only return or assign it, with no parsing, checks or derived values. Many values appear
 * more than once: as a Date or number beside a String form, or under near-identical names. No
 * method keeps those copies in step, so each caller decides which copy it fills and which it
 * reads. The only logic is compareTo, which orders records by requestDate so lists of them can be
 * sorted.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.primefaces.model.UploadedFile;

/**
 * Implements Comparable<Object> rather than Comparable<LoanInfo>, so the compiler accepts any
 * argument to compareTo and a wrong type only shows up at run time. equals and hashCode are not
 * overridden. HashSet and HashMap therefore go by object identity, and two records with identical
 * field values are still distinct entries.
 */
public class LoanInfo implements Serializable,Comparable<Object>
{

	/**
	 * Fixed at 1 so Java serialization does not compute a UID from the class shape. Streams
	 * written before fields were added or removed still read back, with fields absent from the
	 * stream left at their defaults. Changing a field's type makes older streams fail to read.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text. Neither compareTo nor equality uses it, so two records with the same id can
	 * sit side by side in any collection.
	 */
	String id;
	String applicantName;
	/**
	 * bankId and bankName are separate fields. Setting one never fills the other, so a caller
	 * changing the bank has to set both.
	 */
	String bankId;
	/**
	 * Spelled recieptNo, and distinct from receiptNo further down. A value set through
	 * setRecieptNo is not returned by getReceiptNo, and the reverse also holds.
	 */
	String recieptNo;
	
	/**
	 * Text form of the request date, stored apart from the Date field requestDate. The setter does
	 * not parse into requestDate, and compareTo reads only the Date, so filling just this string
	 * leaves sorting to fail on a null requestDate.
	 */
	String strRequestDate;
	/**
	 * The amount is free text here, while loanAmtInt and custLoanAmount hold amounts in their own
	 * fields. Nothing converts between them, so arithmetic on this value needs a parse that
	 * handles null or non-numeric text.
	 */
	String loanAmount;
	
	/**
	 * These amount fields are Strings, unlike the doubles principal, interest and
	 * principalBalance, and no code ties one to the other. For example, setting principal to
	 * 5000.0 leaves principalAmount at whatever text it held, null on a new record.
	 */
	String principalAmount;
	String principalBalanceStr;
	String remainingPrincipal;
	String interestAmount;
	String loanInterest;
	/**
	 * loanTerm (String), terms (int), trm (int) and emiTerms (String) are four independent fields.
	 * Each is set on its own, and none is derived from another.
	 */
	String loanTerm;
	String shareHolderNo;
	/**
	 * firstGuarantor and secondGuarantor are separate from fGuarantor, guarantarName and
	 * secGuarantarName below. Setting any of them leaves the others unchanged.
	 */
	String firstGuarantor;
	String secondGuarantor;
	String idProof;
	String category;

	/**
	 * This group is stored apart from the vType, vModel and vEngineNo fields further down. The
	 * accessor names keep the field spellings, so bindings must use vechiclename and vechileModel
	 * exactly.
	 */
	String vechiclename;
	String vechileModel;
	String engineNo;
	/**
	 * fileCharge and insuranceFee are text while fCharge is a double. Summing charges therefore
	 * needs a parse for these two and none for fCharge.
	 */
	String fileCharge;
	String insuranceFee;
	/**
	 * frequency, frequencyVal, freqLable, repaymentFreq and repaymentFreqLabel are five separate
	 * fields, and nothing derives one from another. A frequency change must be written to every
	 * copy a caller later reads.
	 */
	String frequency;

	String loanType;

	String loanNo;
	String registryNo;

	/**
	 * verified is a String, not a boolean. Checks against it compare text, and it can be null,
	 * unlike the boolean flags below, which start false.
	 */
	String verified;

	String members;
	String center;
	String strInstlmntDate;

	/**
	 * mode, paymentMode, emiMode and payModeBank are four distinct fields. emiMode and payModeBank
	 * start as empty strings while mode and paymentMode start null, so a null check alone does not
	 * show whether a mode was chosen.
	 */
	String mode;

	String bankName;

	String emiType;
	
	/**
	 * chqNo, appChqNo, g1ChqNo, g2ChqNo and nomChequeNo are all Strings, so leading zeros survive
	 * as typed. An int or long would turn 000123 into 123.
	 */
	String chqNo;
	/**
	 * Text copy beside the Date approvalDate. Neither setter updates the other, so the string and
	 * the Date can disagree.
	 */
	String strApprovalDate;
	

	String macNo;

	String reason;

	String jamabandi;
	String patta;

	String authorityPatta;

	/**
	 * The underscore carries into the accessors getRd_fdNo and setRd_fdNo, which JavaBeans
	 * introspection exposes as the property rd_fdNo.
	 */
	String rd_fdNo;
	
	/**
	 * status, paidStatus, amountStatus and colorStatus are free-text fields with no allowed values
	 * enforced here. Comparisons elsewhere depend on the exact strings callers store, including
	 * letter case.
	 */
	String status;

	/**
	 * mobile, contactNo, altMobileNo and nomContactNo are independent Strings, none checked for
	 * length or digits.
	 */
	String mobile;

	String contactNo;

	/**
	 * int fields start at 0 and double fields at 0.0. A zero read back cannot be told apart from a
	 * value that was never set.
	 */
	int sno;

	/**
	 * Plain ints with accessors and no behaviour in this class. Each stays 0 until its setter
	 * runs.
	 */
	int temp1;
	int temp2;
	int temp3;

	/**
	 * discount is an int, while discountPenalty, discountInterest, discountChequebounce and
	 * penaltyDiscount are doubles. A caller passing a fractional discount must cast, and (int)
	 * 12.75 stores 12, dropping the fraction.
	 */
	int discount;

	
	

	int frequencyVal;

	int terms;
	
	/**
	 * As an int this tops out at 2,147,483,647. Casting a larger double clamps to that maximum,
	 * while int addition past it wraps to a negative number.
	 */
	int loanAmtInt;
	
	int days;
	int trm;

	/**
	 * paidAmount, dueAmount and amount are independent doubles. No method recomputes dueAmount
	 * from paidAmount or the other way round.
	 */
	double paidAmount;

	double dueAmount;

	double amount;
	
	/**
	 * The remaining-total fields are stored values only. Setting parts such as
	 * totalPrincipalRemain 700.0 and totalIntrestRemain 300.0 does not make totalRemaining 1000.0;
	 * the caller must store that sum itself.
	 */
	double totalPenaltyRemain;
	double discountPenalty;
	double discountInterest;
	double discountChequebounce;
	double totalPrincipalRemain;
	/**
	 * totalChqChrgRemain and totalChqChargeRemain are two distinct doubles with separate
	 * accessors. A value written through one setter is read back only through the matching getter.
	 */
	double totalChqChrgRemain;
	double totalChqChargeRemain;
	double totalIntrestRemain;
	double totalRemaining;

    double increaseAmount;

	double installAmount;

	double interest;

	double commission;
	double principal;

	/**
	 * The explicit 0 matches the default a double field gets anyway, so penaltyDue and penaltyPaid
	 * start exactly as the other doubles do.
	 */
	double penaltyDue = 0;
	double penaltyPaid = 0;

	/**
	 * penalty (double), penaltyAmount (String), penaltyBalance (double) and penaltydays (int) are
	 * separate fields. None is calculated from the others here.
	 */
	double penalty;

	double fCharge;
	double principalPaid;
	double intrestPaid;
	double principalBalance;

	/**
	 * Date fields start null. The getters return the stored Date object itself and the setters
	 * keep the caller's object, so a later setTime on that object also changes what this record
	 * holds.
	 */
	Date approvalDate;

	/**
	 * The only field compareTo reads. It must be set on every record before sorting, because a
	 * null here makes compareTo throw NullPointerException.
	 */
	Date requestDate;

	Date installDate;
	Date emiDate;
	Date emiPaidDate;
	Date paidDate;
	Date chqDate;
	Date loanCloseDate;
	/**
	 * emiPaidDateStr, emiPaidDate1 and lastEmiPaidDate are String fields next to the Date
	 * emiPaidDate. None is formatted from the Date here, so the text and the Date can disagree.
	 */
	String emiPaidDateStr;

	/**
	 * emiNo is text while dueEmino below is an int. Comparing them needs a parse, and setting
	 * dueEmino to 3 does not change emiNo.
	 */
	String emiNo;
	
	String paidDateStr;
	String chqDateStr;
	String strEntryDateTime;
	
	/**
	 * Starts as the empty string rather than null. getPayModeBank returns "" on a new record, so
	 * string methods work without a null check until some caller stores null.
	 */
	String payModeBank = "";
	
	/**
	 * The boolean flags, including bankPay below, default to false. Their getters use the is
	 * prefix, which JavaBeans recognises, so the properties are named disable, checkPaymentMode,
	 * checkpenaltystatus and disBtn.
	 */
	boolean disable;
	
	boolean checkPaymentMode;
	
	boolean checkpenaltystatus;
	
	boolean disBtn;
	
	
	String appChqNo;
	String appAccNo;
	/**
	 * The capital T makes the field name differ in case from the setter parameter transfer, which
	 * is why setTransfer assigns it without this. The bean property is still transfer, from
	 * getTransfer.
	 */
	String Transfer;
	String appBankName;
	/**
	 * dsacode here and dsaCode further down are two fields, read through getDsacode and
	 * getDsaCode. A binding to dsacode and one to dsaCode reach different values.
	 */
	String dsacode;
	

	String appBankBranch;

	/**
	 * The g1 and g2 groups follow the same pattern as the app group: cheque number, account
	 * number, bank name, branch, plus Ifsc fields further down. Copying one group into another
	 * means calling every setter.
	 */
	String g1ChqNo;
	String g1AccNo;
	String g1BankName;
	String g1BankBranch;

	String g2ChqNo;
	String g2AccNo;
	String g2BankName;
	String g2BankBranch;
	
   String amountStatus;
	
	/**
	 * Spelled principalRemaing, and separate from the String remainingPrincipal and the double
	 * totalPrincipalRemain. Its accessors keep the same spelling.
	 */
	double principalRemaing;
	
	/**
	 * paidChequeBounceCharge, discountChequebounce and the two chq-charge remain totals are
	 * separate doubles. Nothing here subtracts one from another.
	 */
	double paidChequeBounceCharge;
	boolean bankPay;
	
	String userId;
	String sendDt;
	String message;
	String subLoanNo;
    String colorStatus;
	String tableName;
	String odScheme;
	String paidStatus;
	
	/**
	 * guarantarName, guarantarAddress and guarantarFatherName are separate from guarantorFName and
	 * fGuarantor further down. The spelling differs between groups, so accessors must be matched
	 * by exact name.
	 */
	String guarantarName;
	String guarantarAddress;
	String guarantarFatherName;
	String fatherHusbandName;
	
	
	String paymentMode;
	
	String dateRangeAmount;
	
	
	String emiTerms;
	
	String centerName;
	
	/**
	 * planNo and planName are stored independently. Changing one does not look up or clear the
	 * other.
	 */
	String planNo;
	String dsaName;
	
	String penaltyAmount;
	
	double manualChargeAmount;
	/**
	 * totalAmountForAddition and totalAmountToBePaid are stored figures. The accessors just below
	 * are declared between field declarations, which Java allows and which does not change the
	 * order fields are initialised in.
	 */
	double totalAmountForAddition;
	double totalAmountToBePaid;
	
	/**
	 * Returns the stored double unchanged. Like every accessor here, it does not recompute the
	 * value from related fields.
	 */
	public double getTotalAmountForAddition() {
		return totalAmountForAddition;
	}


	public void setTotalAmountForAddition(double totalAmountForAddition) {
		this.totalAmountForAddition = totalAmountForAddition;
	}

	/**
	 * amountPaid, amountLeftPaid and totalAmountToBePaid are not kept consistent here. With
	 * totalAmountToBePaid 1200.0 and amountPaid 500.0, the caller has to store 700.0 in
	 * amountLeftPaid itself. The Saving-suffixed fields below form a parallel set handled the same
	 * way.
	 */
	double amountPaid;
	double amountLeftPaid;
	double emiAmount;
	double duePaidAmountinMonth;
	/**
	 * The capital C makes the field name differ in case from the setter parameter clearAmount,
	 * which is why the setter assigns it without this. The bean property is clearAmount, from
	 * getClearAmount.
	 */
	double ClearAmount;
	double dueInPaidAmount;
	double monthAmount;
	double totalPaid;
	double totalLeft;
	
	
	double rdEmiAmtDue;
	
	/**
	 * cashAmount and bankAmount are separate from amount and totalAmount. Storing 300.0 and 200.0
	 * here leaves any total at its old value until a caller writes 500.0 to it.
	 */
	double cashAmount;
	double bankAmount;
	
	/**
	 * date is a String, not a Date, and is separate from dateStr and strOfficeDate. With
	 * particulars, vchType, debit and credit it forms a group of plain values, each set on its
	 * own.
	 */
	String date;
	String particulars;
	String vchType;
	
	String emiPaidDate1;
	String guarantorFName;
	
	
	/**
	 * debit and credit are distinct from debitAmount, creditAmount and balance. No running balance
	 * is computed: balance reads 100.0 after credit 150.0 and debit 50.0 only if a caller stores
	 * 100.0 in it.
	 */
	double debit;
	
	double credit;
    /**
     * nomineeRe1 ends in the digit one, while nomineeRel ends in the letter l, and nomRel is a
     * third field. A value must be read through the same name it was set under.
     */
    String nomineeRe1;
    
    /**
     * Nothing here derives commission from commissionFlat or commissionInPerc. Whatever
     * combination a caller applies, it must store the result in commission itself.
     */
    String commissionType;

	String address;
	
	String text2;
	
	/**
	 * The od-prefixed fields are each stored on their own. odLoanId and odLoanNo are both Strings
	 * with no link, and odAmount and odInterest are not combined into any total.
	 */
	String odLoanDepositType;
	
	String savingAccountNo;
	
	String odLoanNo;
	
	String odLoanId;
	
	/**
	 * Text beside the Date OdLoanDate. Each has its own setter, and neither fills the other.
	 */
	String strOdDate;
	
	/**
	 * strLoanCloseDate, the Date loanCloseDate and the String loanCloserDate are three separate
	 * fields for what look like related values.
	 */
	String strLoanCloseDate;
	
	/**
	 * remark and remarks are two fields with separate accessors. A caller must read the one it
	 * wrote.
	 */
	String remark;
	
	String planName;
	double commissionFlat;
	double commissionInPerc;
	
	double penaltyDiscount;
	

	double odAmount;
	double odInterest;
	double penaltyBalance;
	
	/**
	 * totEmiAmt, emiAmount and installAmount are independent doubles. No total is summed from the
	 * per-instalment value here.
	 */
	double totEmiAmt;
	
	double preEmiCharge;
	
	/**
	 * The capital O makes the field name differ in case from the setter parameter odLoanDate,
	 * which is why setOdLoanDate assigns it without this. The bean property is odLoanDate.
	 */
	Date OdLoanDate;
	Date odLoanReturnDate;
	/**
	 * Paired with strOfficeDate, and the two are set separately, so a caller updating the office
	 * date must refresh the text too.
	 */
	Date officeDate;
	
	String strOdLoanReturnDate;
	
	String depositNo;
	/**
	 * Starts as "" like payModeBank, so getEmiMode never returns null unless null is set
	 * explicitly.
	 */
	String emiMode = "";
	String receiptNo;
	
	String dateStr;
	
	/**
	 * paidEmiTerms is text while paidEmi is an int. Setting paidEmi to 4 leaves paidEmiTerms
	 * unchanged.
	 */
	String paidEmiTerms;
	
	String relation;
	
	double odLoanReturnAmount;
	
	double odLoanReturnInterest;
	double creditAmount;
	double debitAmount;
	double balance;
	/**
	 * extraAmt and extraAmtPay are two plain doubles. Neither is adjusted when the other changes.
	 */
	double extraAmt;
	double extraAmtPay;
	double totalAmount;
	
	/**
	 * tillLeft and tillLeftSaving are stored values, not computed from the paid and to-be-paid
	 * fields around them.
	 */
	double tillLeft;
	
	double savingTotal;
	
	double totalAmountToBePaidSaving;
	double amountPaidSaving;
	double amountLeftPaidSaving;
	double tillLeftSaving;
	/**
	 * loanPreCloseAmount, foreclosureCharges and preEmiCharge are independent doubles. No method
	 * adds them together.
	 */
	double loanPreCloseAmount;
	
	/**
	 * An int count that defaults to 0, stored apart from penalty and penaltyBalance.
	 */
	int penaltydays;
	
	String freqLable;
	
	String panNo;
	
	String guarantorShareHno;
	
	/**
	 * Stored text. Nothing here spells out loanAmount in words, so after changing loanAmount the
	 * caller must refresh this field as well.
	 */
	String loanAmountWord;
	
	/**
	 * The sec-prefixed guarantor fields mirror guarantarName, guarantarAddress,
	 * guarantarFatherName and guarantorShareHno. Each is set on its own.
	 */
	String secGuarantarName;
	String secGuarantarAddress;
	String secGuarantarFatherName;
	
	String secGuarantorShareHno;
	
	String strEmiDueDate;
	
	String attendance;
	
	/**
	 * nomIfsc, guarantar1Ifsc, guarantar2Ifsc and applicantIfsc have counterparts nomBankIfsc,
	 * g1BankIfsc, g2BankIfsc and appBankIfsc further down. The two sets are separate fields, so
	 * code bound to one set does not see values saved through the other.
	 */
	String nomIfsc;
	
	String guarantar1Ifsc;

	String guarantar2Ifsc;
	
	String applicantIfsc;
	
	String nomRel;
	
	String nomineePersonalLoanName;
	
	
	
	String nomineeAddress;
	
	/**
	 * nomFaName here and nomFatherName further down are separate fields. nomineeAddress and
	 * nomAddress are also separate from each other.
	 */
	String nomName;
	String nomFaName;
	String nomAddress;
	String nomBankAccountNo;
	String nomContactNo;
	String nomChequeNo;
	String nomBankName;
	String nomBankBranch;
	
	/**
	 * name and type are generic fields next to applicantName, customerName and nameOfCust. Each is
	 * independent.
	 */
	String name;
	String type;
	String strOfficeDate;
	String loanCategory;
	String loanCycle;
	String loanPurpose;
	String repaymentFreq;
	String loanCategoryLabel;
	String repaymentFreqLabel;
	String dayOfWeek;
	String groupLeaderName;
	String savingType;
	
	String brideFhname;
	String brideMname;
	String brideAddress;
	String nickName;
	String bankAccNo;
	String bankIfsc;
	String network;
	String photo;
	String nomBankIfsc;
	String appBankIfsc;
	String g1BankIfsc;
	String g2BankIfsc;
	
	/**
	 * Holds the caller's Map object itself. setEmiMap keeps the reference and getEmiMap returns
	 * it, so changes made through either side show up in both. It stays null until set.
	 */
	Map<String, String> emiMap;
	double foreclosureCharges;
	
	/**
	 * disburseAmount (double) and disbursementDate (Date, further down) are set independently.
	 */
	double disburseAmount;
	
	/**
	 * branchId is an int defaulting to 0 and branchName is text. oldBranchName and newBranchName
	 * further down are separate again.
	 */
	int branchId;
	String branchName;
	String staffName;
	String transactionNo;
	
	///////////////////Property Docte Fields Get And Set
	String pItemName;
	/**
	 * These fields are all Strings, including pMarketValue. Any numeric use needs a parse that
	 * handles null and non-numeric text.
	 */
	String propertyDetail;
	String pArea;
	String pMarketValue;
	String pRemark;
	
	///////////Share Securty Get And Set
	String ssName;
	/**
	 * No product or sum is formed from noOfShare, ssPmr, ssTotalValue or ssNetValue here. Each
	 * holds only the text a caller set.
	 */
	String noOfShare;
	String ssPmr;
	String ssTotalValue;
	String ssNetValue;
	
	/**
	 * siDosStr and siDopStr are text copies beside the Dates siDos and siDop declared below.
	 * Neither pair is kept in step.
	 */
	String siName;
	String siPolicyNo;
	String siDosStr;
	String siSv;
	String siDopStr;
	
	/**
	 * The v-prefixed fields are all Strings, including vMarketValue, and are separate from
	 * vechiclename, vechileModel and engineNo above.
	 */
	String vType;
	String vCompany;
	String vEngineNo;
	String vModel;
	String vMarketValue;
	String vRegOwner;
	String vRegNo;
	String vChesisNo;
	
	String secSubType;
	/**
	 * gGrossWeight, gNetWeight and gPurityWeight are text, and no check here keeps one weight
	 * below another. A caller comparing them must parse both, for example "12.5" against "11.8".
	 */
	String gItemName;
	String gGrossWeight;
	String gNetWeight;
    String gPurityWeight;
    String gQty;
	String gMarketValue;
	String gRemark;
	/**
	 * Path text held apart from the goldImage upload object. Setting the upload does not fill this
	 * path.
	 */
	String goldImagePath;
	String dsaCode;
	/**
	 * A PrimeFaces UploadedFile reference kept as given. Serializing this record includes this
	 * field, so writing it succeeds only if the object's runtime class is itself Serializable.
	 */
	UploadedFile goldImage;
	/**
	 * siDos and siDop are Dates returned as the same objects that were set, so a later change to
	 * those objects shows through the getters.
	 */
	Date siDos;
	Date siDop;
	
	
	
	double processingCharge;
	String umrnNo;
	
	/**
	 * aadhaarNo, voterId, panNo and idProof are plain Strings. No format or length rule is applied
	 * here.
	 */
	String aadhaarNo;
	String voterId;
	int dueEmino;
	
	/**
	 * doc1Path to doc11Path are eleven separate fields rather than an array or list, so code
	 * working over them must name each accessor. The ForEdit series below has ten, doc1PathForEdit
	 * to doc10PathForEdit.
	 */
	String doc1Path;
	String doc2Path;
	String doc3Path;
	String doc4Path;
	String doc5Path;
	String doc6Path;
	String doc7Path;
	String doc8Path;
	String doc9Path;
	String doc10Path;
	String doc11Path;
	
	/**
	 * Each docNPathForEdit is independent of docNPath. Setting one does not copy into the other,
	 * so a caller has to move values across itself.
	 */
	String doc1PathForEdit;
	String doc2PathForEdit;
	String doc3PathForEdit;
	String doc4PathForEdit;
	String doc5PathForEdit;
	String doc6PathForEdit;
	String doc7PathForEdit;
	String doc8PathForEdit;
	String doc9PathForEdit;
	String doc10PathForEdit;
	
	
	
	///////////////////Loan Extra Fields 
	
	
	String nameOfCust;
	/**
	 * All of these are Strings, including dateOfLoan, dateOfMaturity and intrestRate. Ordering or
	 * arithmetic on them needs parsing by the caller.
	 */
	String custAddress;
	String custLoanAmount;
	String dateOfLoan;
	String dateOfMaturity;
	String intrestRate;
	String documentOfSecurtiy;
	
	
	
	/**
	 * product, dealer and dealerName are three separate text fields.
	 */
	String product;
	String dealer;
	String imeiNoI;
	String imeiNoII;
	/**
	 * Spelled securityype. Its accessors keep that spelling, so the bean property is securityype.
	 */
	String securityype;
	
	Date dom;
	/**
	 * billAmount, downPayment, dptCharge and cardCharge are independent doubles. With billAmount
	 * 20000.0 and downPayment 5000.0, the 15000.0 difference exists only if a caller computes and
	 * stores it.
	 */
	double billAmount;
	double downPayment;
	double dptCharge;
	double cardCharge;
	String dealerName;
	
	String nomFatherName;
	String nomineeRel;
	String altMobileNo;
	
	/**
	 * These counts are not tied to terms. With terms 12 and paidEmi 5, pendingEmi reads 7 only
	 * after a caller sets it.
	 */
	int advanceEmiPaid;
	int overDueEmi;
	double advanceAmountPaid;
	double arrearEmiAmount;
	/**
	 * emiDayIfWeekly is separate from dayOfWeek. Setting one leaves the other unchanged.
	 */
	String emiDayIfWeekly;
	Date disbursementDate;
	int paidEmi;
	int pendingEmi;
	
	/**
	 * transferDate is text, unrelated in code to the Transfer field above. oldBranchName and
	 * newBranchName are not checked against branchName.
	 */
	String customerName;
	String oldBranchName;
	String newBranchName;
	String transferDate;
	
	String remarks;
	
	String loanCount;
	
	String fGuarantor;
	
	/**
	 * totalAdvanceEMIAmount is not derived from advanceTerm and advanceEMIAmount. If a caller
	 * wants their product, 4500.0 for 3 and 1500.0, it must compute and store it.
	 */
	int advanceTerm;
	
	double stamp;
	double advanceEMIAmount;
	double totalAdvanceEMIAmount;
	
	/**
	 * Both are Strings, separate from the Dates emiPaidDate and loanCloseDate, so text formatting
	 * is the caller's concern.
	 */
	String lastEmiPaidDate;
	String loanCloserDate;
	String voucherNo;
	
	String incomeDate;
	
	String paymentProofStr;
	
	String previousLoan;
	
	
	////////////////getAndSetMethod
	
	

	public String getPaymentMode() {
		return paymentMode;
	}

	/**
	 * Stores the text as given, including null. Nothing here restricts it to a set of known modes.
	 */
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getSubLoanNo() {
		return subLoanNo;
	}

	public void setSubLoanNo(String subLoanNo) {
		this.subLoanNo = subLoanNo;
	}
	
	/**
	 * Declared far from its setter setIncreaseAmount. Member order in a Java class has no effect
	 * on behaviour.
	 */
	public double getIncreaseAmount() {
		return increaseAmount;
	}


	public double getAmountLeftPaid() {
		return amountLeftPaid;
	}

	public void setAmountLeftPaid(double amountLeftPaid) {
		this.amountLeftPaid = amountLeftPaid;
	}

	public double getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(double amountPaid) {
		this.amountPaid = amountPaid;
	}

	public double getTotalAmountToBePaid() {
		return totalAmountToBePaid;
	}

	public void setTotalAmountToBePaid(double totalAmountToBePaid) {
		this.totalAmountToBePaid = totalAmountToBePaid;
	}

	public String getEmiTerms() {
		return emiTerms;
	}

	public void setEmiTerms(String emiTerms) {
		this.emiTerms = emiTerms;
	}

	public String getDateRangeAmount() {
		return dateRangeAmount;
	}

	public void setDateRangeAmount(String dateRangeAmount) {
		this.dateRangeAmount = dateRangeAmount;
	}

	public void setIncreaseAmount(double increaseAmount) {
		this.increaseAmount = increaseAmount;
	}

	public String getEmiType() {
		return emiType;
	}

	public void setEmiType(String emiType) {
		this.emiType = emiType;
	}

	public double getCommission() {
		return commission;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	public String getDsacode() {
		return dsacode;
	}

	public void setDsacode(String dsacode) {
		this.dsacode = dsacode;
	}

	/**
	 * Returns 0.0 on a new record because of the explicit initialiser on the field, the same value
	 * any other unset double returns.
	 */
	public double getPenaltyDue() {
		return penaltyDue;
	}

	public void setPenaltyDue(double penaltyDue) {
		this.penaltyDue = penaltyDue;
	}

	public double getPenaltyPaid() {
		return penaltyPaid;
	}

	public void setPenaltyPaid(double penaltyPaid) {
		this.penaltyPaid = penaltyPaid;
	}

	/**
	 * Named getfCharge with a lowercase f, so JavaBeans introspection reports the property as
	 * fCharge, matching the field. A getFCharge name would instead produce the property FCharge
	 * and break bindings that use fCharge.
	 */
	public double getfCharge() {
		return fCharge;
	}

	public void setfCharge(double fCharge) {
		this.fCharge = fCharge;
	}

	public Date getEmiPaidDate() {
		return emiPaidDate;
	}

	public void setEmiPaidDate(Date emiPaidDate) {
		this.emiPaidDate = emiPaidDate;
	}

	public String getEmiPaidDateStr() {
		return emiPaidDateStr;
	}

	public void setEmiPaidDateStr(String emiPaidDateStr) {
		this.emiPaidDateStr = emiPaidDateStr;
	}

	public Date getEmiDate() {
		return emiDate;
	}

	public void setEmiDate(Date emiDate) {
		this.emiDate = emiDate;
	}

	public int getFrequencyVal() {
		return frequencyVal;
	}

	public void setFrequencyVal(int frequencyVal) {
		this.frequencyVal = frequencyVal;
	}

	/**
	 * Returns a whole number. Any fraction was lost when the caller converted to int before
	 * calling setDiscount.
	 */
	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	/**
	 * The is prefix makes this the read method of the boolean property disable. With no get form
	 * present, bindings use the name disable.
	 */
	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getChqNo() {
		return chqNo;
	}

	public void setChqNo(String chqNo) {
		this.chqNo = chqNo;
	}

	public double getPrincipal() {
		return principal;
	}

	public void setPrincipal(double principal) {
		this.principal = principal;
	}

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	

	public String getPrincipalAmount() {
		return principalAmount;
	}

	public void setPrincipalAmount(String principalAmount) {
		this.principalAmount = principalAmount;
	}

	public String getRemainingPrincipal() {
		return remainingPrincipal;
	}

	public void setRemainingPrincipal(String remainingPrincipal) {
		this.remainingPrincipal = remainingPrincipal;
	}

	public String getInterestAmount() {
		return interestAmount;
	}

	public void setInterestAmount(String interestAmount) {
		this.interestAmount = interestAmount;
	}

	

	public int getTemp1() {
		return temp1;
	}

	public void setTemp1(int temp1) {
		this.temp1 = temp1;
	}

	public int getTemp2() {
		return temp2;
	}

	public void setTemp2(int temp2) {
		this.temp2 = temp2;
	}

	public int getTemp3() {
		return temp3;
	}

	public void setTemp3(int temp3) {
		this.temp3 = temp3;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Its setter setFileCharge is declared much further down. Both still form one bean property,
	 * fileCharge.
	 */
	public String getFileCharge() {
		return fileCharge;
	}

	public double getInstallAmount() {
		return installAmount;
	}

	public void setInstallAmount(double installAmount) {
		this.installAmount = installAmount;
	}

	public String getCommissionType() {
		return commissionType;
	}

	public void setCommissionType(String commissionType) {
		this.commissionType = commissionType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getText2() {
		return text2;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	
	public double getCommissionFlat() {
		return commissionFlat;
	}

	public void setCommissionFlat(double commissionFlat) {
		this.commissionFlat = commissionFlat;
	}

	public double getCommissionInPerc() {
		return commissionInPerc;
	}

	public void setCommissionInPerc(double commissionInPerc) {
		this.commissionInPerc = commissionInPerc;
	}

	public String getRd_fdNo() {
		return rd_fdNo;
	}

	public void setRd_fdNo(String rd_fdNo) {
		this.rd_fdNo = rd_fdNo;
	}

	public String getJamabandi() {
		return jamabandi;
	}

	/**
	 * Returns the same Date object compareTo reads. Changing it through setTime after sorting
	 * leaves an already sorted list out of order.
	 */
	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}

	public void setJamabandi(String jamabandi) {
		this.jamabandi = jamabandi;
	}

	public String getPatta() {
		return patta;
	}

	public void setPatta(String patta) {
		this.patta = patta;
	}

	public String getAuthorityPatta() {
		return authorityPatta;
	}

	public void setAuthorityPatta(String authorityPatta) {
		this.authorityPatta = authorityPatta;
	}

	public String getIdProof() {
		return idProof;
	}

	public String getMacNo() {
		return macNo;
	}

	public void setMacNo(String macNo) {
		this.macNo = macNo;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getStrApprovalDate() {
		return strApprovalDate;
	}

	public void setStrApprovalDate(String strApprovalDate) {
		this.strApprovalDate = strApprovalDate;
	}

	public String getRegistryNo() {
		return registryNo;
	}

	public void setRegistryNo(String registryNo) {
		this.registryNo = registryNo;
	}

	public String getVerified() {
		return verified;
	}

	public void setVerified(String verified) {
		this.verified = verified;
	}

	public String getMembers() {
		return members;
	}

	public void setMembers(String members) {
		this.members = members;
	}

	public String getCenter() {
		return center;
	}

	public void setCenter(String center) {
		this.center = center;
	}

	public String getStrInstlmntDate() {
		return strInstlmntDate;
	}

	public void setStrInstlmntDate(String strInstlmntDate) {
		this.strInstlmntDate = strInstlmntDate;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public Date getApprovalDate() {
		return approvalDate;
	}

	public void setApprovalDate(Date approvalDate) {
		this.approvalDate = approvalDate;
	}

	public void setIdProof(String idProof) {
		this.idProof = idProof;
	}

	public void setFileCharge(String fileCharge) {
		this.fileCharge = fileCharge;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getVechiclename() {
		return vechiclename;
	}

	public void setVechiclename(String vechiclename) {
		this.vechiclename = vechiclename;
	}

	public String getVechileModel() {
		return vechileModel;
	}

	public void setVechileModel(String vechileModel) {
		this.vechileModel = vechileModel;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	public String getFirstGuarantor() {
		return firstGuarantor;
	}

	public void setFirstGuarantor(String firstGuarantor) {
		this.firstGuarantor = firstGuarantor;
	}

	public String getSecondGuarantor() {
		return secondGuarantor;
	}

	public void setSecondGuarantor(String secondGuarantor) {
		this.secondGuarantor = secondGuarantor;
	}

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public String getStrRequestDate() {
		return strRequestDate;
	}

	public void setStrRequestDate(String strRequestDate) {
		this.strRequestDate = strRequestDate;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getLoanInterest() {
		return loanInterest;
	}

	public void setLoanInterest(String loanInterest) {
		this.loanInterest = loanInterest;
	}

	public String getLoanTerm() {
		return loanTerm;
	}

	public void setLoanTerm(String loanTerm) {
		this.loanTerm = loanTerm;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public double getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(double paidAmount) {
		this.paidAmount = paidAmount;
	}

	public double getDueAmount() {
		return dueAmount;
	}

	public void setDueAmount(double dueAmount) {
		this.dueAmount = dueAmount;
	}

	public Date getInstallDate() {
		return installDate;
	}

	public void setInstallDate(Date installDate) {
		this.installDate = installDate;
	}

	public String getContactNo() {
		return contactNo;
	}

	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}

	public String getAppChqNo() {
		return appChqNo;
	}

	public void setAppChqNo(String appChqNo) {
		this.appChqNo = appChqNo;
	}

	public String getAppAccNo() {
		return appAccNo;
	}

	public void setAppAccNo(String appAccNo) {
		this.appAccNo = appAccNo;
	}

	public String getAppBankName() {
		return appBankName;
	}

	public void setAppBankName(String appBankName) {
		this.appBankName = appBankName;
	}

	public String getAppBankBranch() {
		return appBankBranch;
	}

	public void setAppBankBranch(String appBankBranch) {
		this.appBankBranch = appBankBranch;
	}

	public String getEmiNo() {
		return emiNo;
	}

	public void setEmiNo(String emiNo) {
		this.emiNo = emiNo;
	}

	public String getG1ChqNo() {
		return g1ChqNo;
	}

	public void setG1ChqNo(String g1ChqNo) {
		this.g1ChqNo = g1ChqNo;
	}

	public String getG1AccNo() {
		return g1AccNo;
	}

	public void setG1AccNo(String g1AccNo) {
		this.g1AccNo = g1AccNo;
	}

	public String getG1BankName() {
		return g1BankName;
	}

	public void setG1BankName(String g1BankName) {
		this.g1BankName = g1BankName;
	}

	public String getG1BankBranch() {
		return g1BankBranch;
	}

	public void setG1BankBranch(String g1BankBranch) {
		this.g1BankBranch = g1BankBranch;
	}

	public String getG2ChqNo() {
		return g2ChqNo;
	}

	public void setG2ChqNo(String g2ChqNo) {
		this.g2ChqNo = g2ChqNo;
	}

	public String getG2AccNo() {
		return g2AccNo;
	}

	public void setG2AccNo(String g2AccNo) {
		this.g2AccNo = g2AccNo;
	}

	public String getG2BankName() {
		return g2BankName;
	}

	public void setG2BankName(String g2BankName) {
		this.g2BankName = g2BankName;
	}

	public String getG2BankBranch() {
		return g2BankBranch;
	}

	public void setG2BankBranch(String g2BankBranch) {
		this.g2BankBranch = g2BankBranch;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSendDt() {
		return sendDt;
	}

	public void setSendDt(String sendDt) {
		this.sendDt = sendDt;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public double getPrincipalPaid() {
		return principalPaid;
	}

	public void setPrincipalPaid(double principalPaid) {
		this.principalPaid = principalPaid;
	}

	public double getIntrestPaid() {
		return intrestPaid;
	}

	public void setIntrestPaid(double intrestPaid) {
		this.intrestPaid = intrestPaid;
	}

	public double getPrincipalBalance() {
		return principalBalance;
	}

	public void setPrincipalBalance(double principalBalance) {
		this.principalBalance = principalBalance;
	}

	public String getPaidStatus() {
		return paidStatus;
	}

	public void setPaidStatus(String paidStatus) {
		this.paidStatus = paidStatus;
	}
	
	
   

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getColorStatus() {
		return colorStatus;
	}

	public void setColorStatus(String colorStatus) {
		this.colorStatus = colorStatus;
	}

	public String getInsuranceFee() {
		return insuranceFee;
	}

	public void setInsuranceFee(String insuranceFee) {
		this.insuranceFee = insuranceFee;
	}

	public double getPenalty() {
		return penalty;
	}

	public void setPenalty(double penalty) {
		this.penalty = penalty;
	}

	
	

	public String getCenterName() {
		return centerName;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public String getDsaName() {
		return dsaName;
	}

	public void setDsaName(String dsaName) {
		this.dsaName = dsaName;
	}

	

	public String getPlanNo() {
		return planNo;
	}

	public void setPlanNo(String planNo) {
		this.planNo = planNo;
	}

	/**
	 * Orders records by requestDate, earliest first, returning Date.compareTo's negative, zero or
	 * positive result. For two records whose dates hold 1000 and 2000 milliseconds, the first
	 * compares below the second, so Collections.sort places it ahead. Equal dates give zero, and
	 * Collections.sort keeps such records in their input order because it is stable.
	 */
	@Override
	public int compareTo(Object o) {
		
		// The cast runs before any date is read. Passing an object that is not a LoanInfo throws
		// ClassCastException, and passing null throws NullPointerException when getRequestDate is
		// called on it.
		Date dt = ((LoanInfo) o).getRequestDate();
		// Throws NullPointerException when this record's requestDate is null, and also when the
		// other's is null, since Date.compareTo reads the argument's time. In a TreeSet or
		// TreeMap, two records with equal requestDate count as the same key, so only one of them
		// is kept.
		return requestDate.compareTo(dt);
	}

	/**
	 * Reads recieptNo only. Values stored with setReceiptNo come back from getReceiptNo instead.
	 */
	public String getRecieptNo() {
		return recieptNo;
	}

	public void setRecieptNo(String recieptNo) {
		this.recieptNo = recieptNo;
	}

	public double getTotalPenaltyRemain() {
		return totalPenaltyRemain;
	}

	public void setTotalPenaltyRemain(double totalPenaltyRemain) {
		this.totalPenaltyRemain = totalPenaltyRemain;
	}

	public double getTotalChqChrgRemain() {
		return totalChqChrgRemain;
	}

	public void setTotalChqChrgRemain(double totalChqChrgRemain) {
		this.totalChqChrgRemain = totalChqChrgRemain;
	}

	public double getTotalIntrestRemain() {
		return totalIntrestRemain;
	}

	public void setTotalIntrestRemain(double totalIntrestRemain) {
		this.totalIntrestRemain = totalIntrestRemain;
	}

	public double getTotalRemaining() {
		return totalRemaining;
	}

	public void setTotalRemaining(double totalRemaining) {
		this.totalRemaining = totalRemaining;
	}

	public Date getPaidDate() {
		return paidDate;
	}

	public void setPaidDate(Date paidDate) {
		this.paidDate = paidDate;
	}

	public String getTransfer() {
		return Transfer;
	}

	public void setTransfer(String transfer) {
		Transfer = transfer;
	}

	/**
	 * Reads totalChqChargeRemain only, not totalChqChrgRemain, even though both hold similarly
	 * named totals.
	 */
	public double getTotalChqChargeRemain() {
		return totalChqChargeRemain;
	}

	public void setTotalChqChargeRemain(double totalChqChargeRemain) {
		this.totalChqChargeRemain = totalChqChargeRemain;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getTotalPrincipalRemain() {
		return totalPrincipalRemain;
	}

	public void setTotalPrincipalRemain(double totalPrincipalRemain) {
		this.totalPrincipalRemain = totalPrincipalRemain;
	}

	public double getDiscountPenalty() {
		return discountPenalty;
	}

	public void setDiscountPenalty(double discountPenalty) {
		this.discountPenalty = discountPenalty;
	}

	public double getDiscountInterest() {
		return discountInterest;
	}

	public void setDiscountInterest(double discountInterest) {
		this.discountInterest = discountInterest;
	}

	public double getDiscountChequebounce() {
		return discountChequebounce;
	}

	public void setDiscountChequebounce(double discountChequebounce) {
		this.discountChequebounce = discountChequebounce;
	}

	public String getPaidDateStr() {
		return paidDateStr;
	}

	public void setPaidDateStr(String paidDateStr) {
		this.paidDateStr = paidDateStr;
	}

	

	public Date getChqDate() {
		return chqDate;
	}

	public void setChqDate(Date chqDate) {
		this.chqDate = chqDate;
	}

	public String getChqDateStr() {
		return chqDateStr;
	}

	public void setChqDateStr(String chqDateStr) {
		this.chqDateStr = chqDateStr;
	}

	public boolean isCheckPaymentMode() {
		return checkPaymentMode;
	}

	public void setCheckPaymentMode(boolean checkPaymentMode) {
		this.checkPaymentMode = checkPaymentMode;
	}

	public int getTerms() {
		return terms;
	}

	public void setTerms(int terms) {
		this.terms = terms;
	}

	public String getAmountStatus() {
		return amountStatus;
	}

	public void setAmountStatus(String amountStatus) {
		this.amountStatus = amountStatus;
	}

	public double getEmiAmount() {
		return emiAmount;
	}

	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public boolean isCheckpenaltystatus() {
		return checkpenaltystatus;
	}

	public void setCheckpenaltystatus(boolean checkpenaltystatus) {
		this.checkpenaltystatus = checkpenaltystatus;
	}

	public double getDuePaidAmountinMonth() {
		return duePaidAmountinMonth;
	}

	public void setDuePaidAmountinMonth(double duePaidAmountinMonth) {
		this.duePaidAmountinMonth = duePaidAmountinMonth;
	}

	public double getClearAmount() {
		return ClearAmount;
	}

	public void setClearAmount(double clearAmount) {
		ClearAmount = clearAmount;
	}

	public double getDueInPaidAmount() {
		return dueInPaidAmount;
	}

	public void setDueInPaidAmount(double dueInPaidAmount) {
		this.dueInPaidAmount = dueInPaidAmount;
	}

	
	
	public String getPenaltyAmount() {
		return penaltyAmount;
	}

	public void setPenaltyAmount(String penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}

	public double getMonthAmount() {
		return monthAmount;
	}

	public void setMonthAmount(double monthAmount) {
		this.monthAmount = monthAmount;
	}

	public String getGuarantarName() {
		return guarantarName;
	}

	public void setGuarantarName(String guarantarName) {
		this.guarantarName = guarantarName;
	}

	public String getGuarantarAddress() {
		return guarantarAddress;
	}

	public void setGuarantarAddress(String guarantarAddress) {
		this.guarantarAddress = guarantarAddress;
	}

	public String getGuarantarFatherName() {
		return guarantarFatherName;
	}

	public void setGuarantarFatherName(String guarantarFatherName) {
		this.guarantarFatherName = guarantarFatherName;
	}

	public String getFatherHusbandName() {
		return fatherHusbandName;
	}

	public void setFatherHusbandName(String fatherHusbandName) {
		this.fatherHusbandName = fatherHusbandName;
	}

	public double getPenaltyDiscount() {
		return penaltyDiscount;
	}

	public void setPenaltyDiscount(double penaltyDiscount) {
		this.penaltyDiscount = penaltyDiscount;
	}

	public String getOdScheme() {
		return odScheme;
	}

	public void setOdScheme(String odScheme) {
		this.odScheme = odScheme;
	}

	public String getOdLoanDepositType() {
		return odLoanDepositType;
	}

	public void setOdLoanDepositType(String odLoanDepositType) {
		this.odLoanDepositType = odLoanDepositType;
	}

	public String getSavingAccountNo() {
		return savingAccountNo;
	}

	public void setSavingAccountNo(String savingAccountNo) {
		this.savingAccountNo = savingAccountNo;
	}

	public String getOdLoanNo() {
		return odLoanNo;
	}

	public void setOdLoanNo(String odLoanNo) {
		this.odLoanNo = odLoanNo;
	}

	public String getOdLoanId() {
		return odLoanId;
	}

	public void setOdLoanId(String odLoanId) {
		this.odLoanId = odLoanId;
	}

	public String getStrOdDate() {
		return strOdDate;
	}

	public void setStrOdDate(String strOdDate) {
		this.strOdDate = strOdDate;
	}

	public double getOdAmount() {
		return odAmount;
	}

	public void setOdAmount(double odAmount) {
		this.odAmount = odAmount;
	}

	public double getOdInterest() {
		return odInterest;
	}

	public void setOdInterest(double odInterest) {
		this.odInterest = odInterest;
	}

	public Date getOdLoanDate() {
		return OdLoanDate;
	}

	public void setOdLoanDate(Date odLoanDate) {
		OdLoanDate = odLoanDate;
	}

	public Date getOdLoanReturnDate() {
		return odLoanReturnDate;
	}

	public void setOdLoanReturnDate(Date odLoanReturnDate) {
		this.odLoanReturnDate = odLoanReturnDate;
	}

	public String getStrOdLoanReturnDate() {
		return strOdLoanReturnDate;
	}

	public void setStrOdLoanReturnDate(String strOdLoanReturnDate) {
		this.strOdLoanReturnDate = strOdLoanReturnDate;
	}

	public double getOdLoanReturnAmount() {
		return odLoanReturnAmount;
	}

	public void setOdLoanReturnAmount(double odLoanReturnAmount) {
		this.odLoanReturnAmount = odLoanReturnAmount;
	}

	public double getOdLoanReturnInterest() {
		return odLoanReturnInterest;
	}

	public void setOdLoanReturnInterest(double odLoanReturnInterest) {
		this.odLoanReturnInterest = odLoanReturnInterest;
	}

	public String getDepositNo() {
		return depositNo;
	}

	public void setDepositNo(String depositNo) {
		this.depositNo = depositNo;
	}

	/**
	 * Returns "" on a new record, thanks to the field initialiser, rather than null.
	 */
	public String getEmiMode() {
		return emiMode;
	}

	public void setEmiMode(String emiMode) {
		this.emiMode = emiMode;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public int getPenaltydays() {
		return penaltydays;
	}

	public void setPenaltydays(int penaltydays) {
		this.penaltydays = penaltydays;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public double getPenaltyBalance() {
		return penaltyBalance;
	}

	public void setPenaltyBalance(double penaltyBalance) {
		this.penaltyBalance = penaltyBalance;
	}

	public double getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(double creditAmount) {
		this.creditAmount = creditAmount;
	}

	public double getDebitAmount() {
		return debitAmount;
	}

	public void setDebitAmount(double debitAmount) {
		this.debitAmount = debitAmount;
	}

	public String getPaidEmiTerms() {
		return paidEmiTerms;
	}

	public void setPaidEmiTerms(String paidEmiTerms) {
		this.paidEmiTerms = paidEmiTerms;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getExtraAmt() {
		return extraAmt;
	}

	public void setExtraAmt(double extraAmt) {
		this.extraAmt = extraAmt;
	}

	public double getExtraAmtPay() {
		return extraAmtPay;
	}

	public void setExtraAmtPay(double extraAmtPay) {
		this.extraAmtPay = extraAmtPay;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getTotEmiAmt() {
		return totEmiAmt;
	}

	public void setTotEmiAmt(double totEmiAmt) {
		this.totEmiAmt = totEmiAmt;
	}

	public double getTillLeft() {
		return tillLeft;
	}

	public void setTillLeft(double tillLeft) {
		this.tillLeft = tillLeft;
	}

	public double getSavingTotal() {
		return savingTotal;
	}

	public void setSavingTotal(double savingTotal) {
		this.savingTotal = savingTotal;
	}

	public double getTotalAmountToBePaidSaving() {
		return totalAmountToBePaidSaving;
	}

	public void setTotalAmountToBePaidSaving(double totalAmountToBePaidSaving) {
		this.totalAmountToBePaidSaving = totalAmountToBePaidSaving;
	}

	public double getAmountPaidSaving() {
		return amountPaidSaving;
	}

	public void setAmountPaidSaving(double amountPaidSaving) {
		this.amountPaidSaving = amountPaidSaving;
	}

	public double getAmountLeftPaidSaving() {
		return amountLeftPaidSaving;
	}

	public void setAmountLeftPaidSaving(double amountLeftPaidSaving) {
		this.amountLeftPaidSaving = amountLeftPaidSaving;
	}

	public double getTillLeftSaving() {
		return tillLeftSaving;
	}

	public void setTillLeftSaving(double tillLeftSaving) {
		this.tillLeftSaving = tillLeftSaving;
	}

	public String getFreqLable() {
		return freqLable;
	}

	public void setFreqLable(String freqLable) {
		this.freqLable = freqLable;
	}

	public String getPanNo() {
		return panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public String getGuarantorShareHno() {
		return guarantorShareHno;
	}

	public void setGuarantorShareHno(String guarantorShareHno) {
		this.guarantorShareHno = guarantorShareHno;
	}

	public String getLoanAmountWord() {
		return loanAmountWord;
	}

	public void setLoanAmountWord(String loanAmountWord) {
		this.loanAmountWord = loanAmountWord;
	}

	public String getSecGuarantarName() {
		return secGuarantarName;
	}

	public void setSecGuarantarName(String secGuarantarName) {
		this.secGuarantarName = secGuarantarName;
	}

	public String getSecGuarantarAddress() {
		return secGuarantarAddress;
	}

	public void setSecGuarantarAddress(String secGuarantarAddress) {
		this.secGuarantarAddress = secGuarantarAddress;
	}

	public String getSecGuarantarFatherName() {
		return secGuarantarFatherName;
	}

	public void setSecGuarantarFatherName(String secGuarantarFatherName) {
		this.secGuarantarFatherName = secGuarantarFatherName;
	}

	public String getSecGuarantorShareHno() {
		return secGuarantorShareHno;
	}

	public void setSecGuarantorShareHno(String secGuarantorShareHno) {
		this.secGuarantorShareHno = secGuarantorShareHno;
	}

	public String getNomIfsc() {
		return nomIfsc;
	}

	public void setNomIfsc(String nomIfsc) {
		this.nomIfsc = nomIfsc;
	}

	public String getGuarantar1Ifsc() {
		return guarantar1Ifsc;
	}

	public void setGuarantar1Ifsc(String guarantar1Ifsc) {
		this.guarantar1Ifsc = guarantar1Ifsc;
	}

	public String getGuarantar2Ifsc() {
		return guarantar2Ifsc;
	}

	public void setGuarantar2Ifsc(String guarantar2Ifsc) {
		this.guarantar2Ifsc = guarantar2Ifsc;
	}

	public String getApplicantIfsc() {
		return applicantIfsc;
	}

	public void setApplicantIfsc(String applicantIfsc) {
		this.applicantIfsc = applicantIfsc;
	}

	public String getNomRel() {
		return nomRel;
	}

	public void setNomRel(String nomRel) {
		this.nomRel = nomRel;
	}

	public String getNomineePersonalLoanName() {
		return nomineePersonalLoanName;
	}

	public void setNomineePersonalLoanName(String nomineePersonalLoanName) {
		this.nomineePersonalLoanName = nomineePersonalLoanName;
	}

	public String getNomineeAddress() {
		return nomineeAddress;
	}

	public void setNomineeAddress(String nomineeAddress) {
		this.nomineeAddress = nomineeAddress;
	}

	public String getNomName() {
		return nomName;
	}

	public void setNomName(String nomName) {
		this.nomName = nomName;
	}

	public String getNomFaName() {
		return nomFaName;
	}

	public void setNomFaName(String nomFaName) {
		this.nomFaName = nomFaName;
	}

	public String getNomAddress() {
		return nomAddress;
	}

	public void setNomAddress(String nomAddress) {
		this.nomAddress = nomAddress;
	}

	public String getNomBankAccountNo() {
		return nomBankAccountNo;
	}

	public void setNomBankAccountNo(String nomBankAccountNo) {
		this.nomBankAccountNo = nomBankAccountNo;
	}

	public String getNomContactNo() {
		return nomContactNo;
	}

	public void setNomContactNo(String nomContactNo) {
		this.nomContactNo = nomContactNo;
	}

	public String getNomChequeNo() {
		return nomChequeNo;
	}

	public void setNomChequeNo(String nomChequeNo) {
		this.nomChequeNo = nomChequeNo;
	}

	public String getNomBankName() {
		return nomBankName;
	}

	public void setNomBankName(String nomBankName) {
		this.nomBankName = nomBankName;
	}

	public String getNomBankBranch() {
		return nomBankBranch;
	}

	public void setNomBankBranch(String nomBankBranch) {
		this.nomBankBranch = nomBankBranch;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public double getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}

	public double getTotalLeft() {
		return totalLeft;
	}

	public void setTotalLeft(double totalLeft) {
		this.totalLeft = totalLeft;
	}

	public String getStrEmiDueDate() {
		return strEmiDueDate;
	}

	public void setStrEmiDueDate(String strEmiDueDate) {
		this.strEmiDueDate = strEmiDueDate;
	}

	public Map<String, String> getEmiMap() {
		return emiMap;
	}

	/**
	 * Stores the reference, not a copy. A null argument clears it, and later getEmiMap calls then
	 * return null.
	 */
	public void setEmiMap(Map<String, String> emiMap) {
		this.emiMap = emiMap;
	}

	public boolean isDisBtn() {
		return disBtn;
	}

	public void setDisBtn(boolean disBtn) {
		this.disBtn = disBtn;
	}

	public Date getOfficeDate() {
		return officeDate;
	}

	public void setOfficeDate(Date officeDate) {
		this.officeDate = officeDate;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStrOfficeDate() {
		return strOfficeDate;
	}

	public void setStrOfficeDate(String strOfficeDate) {
		this.strOfficeDate = strOfficeDate;
	}

	public String getLoanCategory() {
		return loanCategory;
	}

	public void setLoanCategory(String loanCategory) {
		this.loanCategory = loanCategory;
	}

	public String getLoanCycle() {
		return loanCycle;
	}

	public void setLoanCycle(String loanCycle) {
		this.loanCycle = loanCycle;
	}

	public String getLoanPurpose() {
		return loanPurpose;
	}

	public void setLoanPurpose(String loanPurpose) {
		this.loanPurpose = loanPurpose;
	}

	public String getRepaymentFreq() {
		return repaymentFreq;
	}

	public void setRepaymentFreq(String repaymentFreq) {
		this.repaymentFreq = repaymentFreq;
	}

	public String getLoanCategoryLabel() {
		return loanCategoryLabel;
	}

	public void setLoanCategoryLabel(String loanCategoryLabel) {
		this.loanCategoryLabel = loanCategoryLabel;
	}

	public String getRepaymentFreqLabel() {
		return repaymentFreqLabel;
	}

	public void setRepaymentFreqLabel(String repaymentFreqLabel) {
		this.repaymentFreqLabel = repaymentFreqLabel;
	}

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public String getGroupLeaderName() {
		return groupLeaderName;
	}

	public void setGroupLeaderName(String groupLeaderName) {
		this.groupLeaderName = groupLeaderName;
	}

	public String getSavingType() {
		return savingType;
	}

	public void setSavingType(String savingType) {
		this.savingType = savingType;
	}

	public Date getLoanCloseDate() {
		return loanCloseDate;
	}

	public void setLoanCloseDate(Date loanCloseDate) {
		this.loanCloseDate = loanCloseDate;
	}

	public String getStrLoanCloseDate() {
		return strLoanCloseDate;
	}

	public void setStrLoanCloseDate(String strLoanCloseDate) {
		this.strLoanCloseDate = strLoanCloseDate;
	}

	public String getAttendance() {
		return attendance;
	}

	public void setAttendance(String attendance) {
		this.attendance = attendance;
	}

	public String getStrEntryDateTime() {
		return strEntryDateTime;
	}

	public void setStrEntryDateTime(String strEntryDateTime) {
		this.strEntryDateTime = strEntryDateTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	

	public double getLoanPreCloseAmount() {
		return loanPreCloseAmount;
	}

	public void setLoanPreCloseAmount(double loanPreCloseAmount) {
		this.loanPreCloseAmount = loanPreCloseAmount;
	}

	
	
	public double getRdEmiAmtDue() {
		return rdEmiAmtDue;
	}

	public void setRdEmiAmtDue(double rdEmiAmtDue) {
		this.rdEmiAmtDue = rdEmiAmtDue;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public double getForeclosureCharges() {
		return foreclosureCharges;
	}

	public void setForeclosureCharges(double foreclosureCharges) {
		this.foreclosureCharges = foreclosureCharges;
	}

	public double getPreEmiCharge() {
		return preEmiCharge;
	}

	public void setPreEmiCharge(double preEmiCharge) {
		this.preEmiCharge = preEmiCharge;
	}

	public String getPrincipalBalanceStr() {
		return principalBalanceStr;
	}

	public void setPrincipalBalanceStr(String principalBalanceStr) {
		this.principalBalanceStr = principalBalanceStr;
	}

	public int getLoanAmtInt() {
		return loanAmtInt;
	}

	public void setLoanAmtInt(int loanAmtInt) {
		this.loanAmtInt = loanAmtInt;
	}

	public String getBrideFhname() {
		return brideFhname;
	}

	public void setBrideFhname(String brideFhname) {
		this.brideFhname = brideFhname;
	}

	public String getBrideMname() {
		return brideMname;
	}

	public void setBrideMname(String brideMname) {
		this.brideMname = brideMname;
	}

	public String getBrideAddress() {
		return brideAddress;
	}

	public void setBrideAddress(String brideAddress) {
		this.brideAddress = brideAddress;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getBankAccNo() {
		return bankAccNo;
	}

	public void setBankAccNo(String bankAccNo) {
		this.bankAccNo = bankAccNo;
	}

	public String getBankIfsc() {
		return bankIfsc;
	}

	public void setBankIfsc(String bankIfsc) {
		this.bankIfsc = bankIfsc;
	}

	public String getNetwork() {
		return network;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getNomBankIfsc() {
		return nomBankIfsc;
	}

	public void setNomBankIfsc(String nomBankIfsc) {
		this.nomBankIfsc = nomBankIfsc;
	}

	public String getAppBankIfsc() {
		return appBankIfsc;
	}

	public void setAppBankIfsc(String appBankIfsc) {
		this.appBankIfsc = appBankIfsc;
	}

	public String getG1BankIfsc() {
		return g1BankIfsc;
	}

	public void setG1BankIfsc(String g1BankIfsc) {
		this.g1BankIfsc = g1BankIfsc;
	}

	public String getG2BankIfsc() {
		return g2BankIfsc;
	}

	public void setG2BankIfsc(String g2BankIfsc) {
		this.g2BankIfsc = g2BankIfsc;
	}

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

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public double getDisburseAmount() {
		return disburseAmount;
	}

	public void setDisburseAmount(double disburseAmount) {
		this.disburseAmount = disburseAmount;
	}

	public String getTransactionNo() {
		return transactionNo;
	}

	public void setTransactionNo(String transactionNo) {
		this.transactionNo = transactionNo;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public int getTrm() {
		return trm;
	}

	public void setTrm(int trm) {
		this.trm = trm;
	}

	/**
	 * Returns "" until a setter stores something else, so equals checks against it do not need a
	 * null guard on a new record.
	 */
	public String getPayModeBank() {
		return payModeBank;
	}

	public void setPayModeBank(String payModeBank) {
		this.payModeBank = payModeBank;
	}

	/**
	 * The lowercase p after get keeps the JavaBeans property name as pItemName. The same holds for
	 * the other one-letter-prefixed accessors, such as getvType, getgItemName and getsiName-style
	 * names, that start with a lowercase letter after get.
	 */
	public String getpItemName() {
		return pItemName;
	}

	public void setpItemName(String pItemName) {
		this.pItemName = pItemName;
	}

	public String getPropertyDetail() {
		return propertyDetail;
	}

	public void setPropertyDetail(String propertyDetail) {
		this.propertyDetail = propertyDetail;
	}

	public String getpArea() {
		return pArea;
	}

	public void setpArea(String pArea) {
		this.pArea = pArea;
	}

	public String getpMarketValue() {
		return pMarketValue;
	}

	public void setpMarketValue(String pMarketValue) {
		this.pMarketValue = pMarketValue;
	}

	public String getpRemark() {
		return pRemark;
	}

	public void setpRemark(String pRemark) {
		this.pRemark = pRemark;
	}

	public String getSsName() {
		return ssName;
	}

	public void setSsName(String ssName) {
		this.ssName = ssName;
	}

	public String getNoOfShare() {
		return noOfShare;
	}

	public void setNoOfShare(String noOfShare) {
		this.noOfShare = noOfShare;
	}

	public String getSsPmr() {
		return ssPmr;
	}

	public void setSsPmr(String ssPmr) {
		this.ssPmr = ssPmr;
	}

	public String getSsTotalValue() {
		return ssTotalValue;
	}

	public void setSsTotalValue(String ssTotalValue) {
		this.ssTotalValue = ssTotalValue;
	}

	public String getSsNetValue() {
		return ssNetValue;
	}

	public void setSsNetValue(String ssNetValue) {
		this.ssNetValue = ssNetValue;
	}

	public String getSiName() {
		return siName;
	}

	public void setSiName(String siName) {
		this.siName = siName;
	}

	public String getSiPolicyNo() {
		return siPolicyNo;
	}

	public void setSiPolicyNo(String siPolicyNo) {
		this.siPolicyNo = siPolicyNo;
	}

	public String getSiDosStr() {
		return siDosStr;
	}

	public void setSiDosStr(String siDosStr) {
		this.siDosStr = siDosStr;
	}

	public String getSiSv() {
		return siSv;
	}

	public void setSiSv(String siSv) {
		this.siSv = siSv;
	}

	public String getSiDopStr() {
		return siDopStr;
	}

	public void setSiDopStr(String siDopStr) {
		this.siDopStr = siDopStr;
	}

	public String getvType() {
		return vType;
	}

	public void setvType(String vType) {
		this.vType = vType;
	}

	public String getvCompany() {
		return vCompany;
	}

	public void setvCompany(String vCompany) {
		this.vCompany = vCompany;
	}

	public String getvEngineNo() {
		return vEngineNo;
	}

	public void setvEngineNo(String vEngineNo) {
		this.vEngineNo = vEngineNo;
	}

	public String getvModel() {
		return vModel;
	}

	public void setvModel(String vModel) {
		this.vModel = vModel;
	}

	public String getvMarketValue() {
		return vMarketValue;
	}

	public void setvMarketValue(String vMarketValue) {
		this.vMarketValue = vMarketValue;
	}

	public String getvRegOwner() {
		return vRegOwner;
	}

	public void setvRegOwner(String vRegOwner) {
		this.vRegOwner = vRegOwner;
	}

	public String getvRegNo() {
		return vRegNo;
	}

	public void setvRegNo(String vRegNo) {
		this.vRegNo = vRegNo;
	}

	public String getvChesisNo() {
		return vChesisNo;
	}

	public void setvChesisNo(String vChesisNo) {
		this.vChesisNo = vChesisNo;
	}

	public String getSecSubType() {
		return secSubType;
	}

	public void setSecSubType(String secSubType) {
		this.secSubType = secSubType;
	}

	public String getgItemName() {
		return gItemName;
	}

	public void setgItemName(String gItemName) {
		this.gItemName = gItemName;
	}

	public String getgGrossWeight() {
		return gGrossWeight;
	}

	public void setgGrossWeight(String gGrossWeight) {
		this.gGrossWeight = gGrossWeight;
	}

	public String getgNetWeight() {
		return gNetWeight;
	}

	public void setgNetWeight(String gNetWeight) {
		this.gNetWeight = gNetWeight;
	}

	public String getgPurityWeight() {
		return gPurityWeight;
	}

	public void setgPurityWeight(String gPurityWeight) {
		this.gPurityWeight = gPurityWeight;
	}

	public String getgQty() {
		return gQty;
	}

	public void setgQty(String gQty) {
		this.gQty = gQty;
	}

	public String getgMarketValue() {
		return gMarketValue;
	}

	public void setgMarketValue(String gMarketValue) {
		this.gMarketValue = gMarketValue;
	}

	public String getgRemark() {
		return gRemark;
	}

	public void setgRemark(String gRemark) {
		this.gRemark = gRemark;
	}

	public String getGoldImagePath() {
		return goldImagePath;
	}

	public void setGoldImagePath(String goldImagePath) {
		this.goldImagePath = goldImagePath;
	}

	/**
	 * Returns the stored upload object as it was set, and null until then.
	 */
	public UploadedFile getGoldImage() {
		return goldImage;
	}

	public void setGoldImage(UploadedFile goldImage) {
		this.goldImage = goldImage;
	}

	/**
	 * Returns the Date object itself, so callers that modify it also change this record's value.
	 */
	public Date getSiDos() {
		return siDos;
	}

	public void setSiDos(Date siDos) {
		this.siDos = siDos;
	}

	public Date getSiDop() {
		return siDop;
	}

	public void setSiDop(Date siDop) {
		this.siDop = siDop;
	}

	public double getManualChargeAmount() {
		return manualChargeAmount;
	}

	public void setManualChargeAmount(double manualChargeAmount) {
		this.manualChargeAmount = manualChargeAmount;
	}

	public String getDoc1Path() {
		return doc1Path;
	}

	public void setDoc1Path(String doc1Path) {
		this.doc1Path = doc1Path;
	}

	public String getDoc2Path() {
		return doc2Path;
	}

	public void setDoc2Path(String doc2Path) {
		this.doc2Path = doc2Path;
	}

	public String getDoc3Path() {
		return doc3Path;
	}

	public void setDoc3Path(String doc3Path) {
		this.doc3Path = doc3Path;
	}

	public String getDoc4Path() {
		return doc4Path;
	}

	public void setDoc4Path(String doc4Path) {
		this.doc4Path = doc4Path;
	}

	public String getDoc5Path() {
		return doc5Path;
	}

	public void setDoc5Path(String doc5Path) {
		this.doc5Path = doc5Path;
	}

	public String getDoc1PathForEdit() {
		return doc1PathForEdit;
	}

	public void setDoc1PathForEdit(String doc1PathForEdit) {
		this.doc1PathForEdit = doc1PathForEdit;
	}

	public String getDoc2PathForEdit() {
		return doc2PathForEdit;
	}

	public void setDoc2PathForEdit(String doc2PathForEdit) {
		this.doc2PathForEdit = doc2PathForEdit;
	}

	public String getDoc3PathForEdit() {
		return doc3PathForEdit;
	}

	public void setDoc3PathForEdit(String doc3PathForEdit) {
		this.doc3PathForEdit = doc3PathForEdit;
	}

	public String getDoc4PathForEdit() {
		return doc4PathForEdit;
	}

	public void setDoc4PathForEdit(String doc4PathForEdit) {
		this.doc4PathForEdit = doc4PathForEdit;
	}

	public String getDoc5PathForEdit() {
		return doc5PathForEdit;
	}

	public void setDoc5PathForEdit(String doc5PathForEdit) {
		this.doc5PathForEdit = doc5PathForEdit;
	}

	/**
	 * Reads dsaCode, not dsacode. The two fields differ only in letter case and are never
	 * synchronised.
	 */
	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public double getProcessingCharge() {
		return processingCharge;
	}

	public void setProcessingCharge(double processingCharge) {
		this.processingCharge = processingCharge;
	}

	public String getUmrnNo() {
		return umrnNo;
	}

	public void setUmrnNo(String umrnNo) {
		this.umrnNo = umrnNo;
	}

	public String getDoc6Path() {
		return doc6Path;
	}

	public void setDoc6Path(String doc6Path) {
		this.doc6Path = doc6Path;
	}

	public String getDoc7Path() {
		return doc7Path;
	}

	public void setDoc7Path(String doc7Path) {
		this.doc7Path = doc7Path;
	}

	public String getDoc8Path() {
		return doc8Path;
	}

	public void setDoc8Path(String doc8Path) {
		this.doc8Path = doc8Path;
	}

	public String getDoc9Path() {
		return doc9Path;
	}

	public void setDoc9Path(String doc9Path) {
		this.doc9Path = doc9Path;
	}

	public String getDoc10Path() {
		return doc10Path;
	}

	public void setDoc10Path(String doc10Path) {
		this.doc10Path = doc10Path;
	}

	public String getDoc6PathForEdit() {
		return doc6PathForEdit;
	}

	public void setDoc6PathForEdit(String doc6PathForEdit) {
		this.doc6PathForEdit = doc6PathForEdit;
	}

	public String getDoc7PathForEdit() {
		return doc7PathForEdit;
	}

	public void setDoc7PathForEdit(String doc7PathForEdit) {
		this.doc7PathForEdit = doc7PathForEdit;
	}

	public String getDoc8PathForEdit() {
		return doc8PathForEdit;
	}

	public void setDoc8PathForEdit(String doc8PathForEdit) {
		this.doc8PathForEdit = doc8PathForEdit;
	}

	public String getDoc9PathForEdit() {
		return doc9PathForEdit;
	}

	public void setDoc9PathForEdit(String doc9PathForEdit) {
		this.doc9PathForEdit = doc9PathForEdit;
	}

	public String getDoc10PathForEdit() {
		return doc10PathForEdit;
	}

	public void setDoc10PathForEdit(String doc10PathForEdit) {
		this.doc10PathForEdit = doc10PathForEdit;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getParticulars() {
		return particulars;
	}

	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	public String getVchType() {
		return vchType;
	}

	public void setVchType(String vchType) {
		this.vchType = vchType;
	}

	public double getDebit() {
		return debit;
	}

	public void setDebit(double debit) {
		this.debit = debit;
	}

	public double getCredit() {
		return credit;
	}

	public void setCredit(double credit) {
		this.credit = credit;
	}

	public String getNameOfCust() {
		return nameOfCust;
	}

	public void setNameOfCust(String nameOfCust) {
		this.nameOfCust = nameOfCust;
	}

	public String getCustAddress() {
		return custAddress;
	}

	public void setCustAddress(String custAddress) {
		this.custAddress = custAddress;
	}

	public String getCustLoanAmount() {
		return custLoanAmount;
	}

	public void setCustLoanAmount(String custLoanAmount) {
		this.custLoanAmount = custLoanAmount;
	}

	public String getDateOfLoan() {
		return dateOfLoan;
	}

	public void setDateOfLoan(String dateOfLoan) {
		this.dateOfLoan = dateOfLoan;
	}

	public String getDateOfMaturity() {
		return dateOfMaturity;
	}

	public void setDateOfMaturity(String dateOfMaturity) {
		this.dateOfMaturity = dateOfMaturity;
	}

	public String getIntrestRate() {
		return intrestRate;
	}

	public void setIntrestRate(String intrestRate) {
		this.intrestRate = intrestRate;
	}

	public String getDocumentOfSecurtiy() {
		return documentOfSecurtiy;
	}

	public void setDocumentOfSecurtiy(String documentOfSecurtiy) {
		this.documentOfSecurtiy = documentOfSecurtiy;
	}

	/**
	 * Returns the stored Date reference, null on a new record.
	 */
	public Date getDom() {
		return dom;
	}

	public void setDom(Date dom) {
		this.dom = dom;
	}

	public String getAadhaarNo() {
		return aadhaarNo;
	}

	public void setAadhaarNo(String aadhaarNo) {
		this.aadhaarNo = aadhaarNo;
	}

	public String getVoterId() {
		return voterId;
	}

	public void setVoterId(String voterId) {
		this.voterId = voterId;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getDealer() {
		return dealer;
	}

	public void setDealer(String dealer) {
		this.dealer = dealer;
	}

	public String getImeiNoI() {
		return imeiNoI;
	}

	public void setImeiNoI(String imeiNoI) {
		this.imeiNoI = imeiNoI;
	}

	public String getImeiNoII() {
		return imeiNoII;
	}

	public void setImeiNoII(String imeiNoII) {
		this.imeiNoII = imeiNoII;
	}

	public double getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(double billAmount) {
		this.billAmount = billAmount;
	}

	public double getDownPayment() {
		return downPayment;
	}

	public void setDownPayment(double downPayment) {
		this.downPayment = downPayment;
	}

	/**
	 * Returns the value stored under the securityype spelling.
	 */
	public String getSecurityype() {
		return securityype;
	}

	public void setSecurityype(String securityype) {
		this.securityype = securityype;
	}

	public double getDptCharge() {
		return dptCharge;
	}

	public void setDptCharge(double dptCharge) {
		this.dptCharge = dptCharge;
	}

	public double getCardCharge() {
		return cardCharge;
	}

	public void setCardCharge(double cardCharge) {
		this.cardCharge = cardCharge;
	}

	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public String getEmiPaidDate1() {
		return emiPaidDate1;
	}

	public void setEmiPaidDate1(String emiPaidDate1) {
		this.emiPaidDate1 = emiPaidDate1;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getOldBranchName() {
		return oldBranchName;
	}

	public void setOldBranchName(String oldBranchName) {
		this.oldBranchName = oldBranchName;
	}

	public String getNewBranchName() {
		return newBranchName;
	}

	public void setNewBranchName(String newBranchName) {
		this.newBranchName = newBranchName;
	}

	public String getTransferDate() {
		return transferDate;
	}

	public void setTransferDate(String transferDate) {
		this.transferDate = transferDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getLoanCount() {
		return loanCount;
	}

	public void setLoanCount(String loanCount) {
		this.loanCount = loanCount;
	}

	/**
	 * The last of the doc path series. The ForEdit series ends at doc10PathForEdit, so no
	 * docNPathForEdit counterpart exists for this field.
	 */
	public String getDoc11Path() {
		return doc11Path;
	}

	public void setDoc11Path(String doc11Path) {
		this.doc11Path = doc11Path;
	}

	/**
	 * Reads fGuarantor, separate from firstGuarantor. The lowercase f keeps the property name
	 * fGuarantor under JavaBeans rules.
	 */
	public String getfGuarantor() {
		return fGuarantor;
	}

	public void setfGuarantor(String fGuarantor) {
		this.fGuarantor = fGuarantor;
	}

	/**
	 * Reads the field whose name ends in the digit one. Use getNomineeRel for the one ending in
	 * the letter l.
	 */
	public String getNomineeRe1() {
		return nomineeRe1;
	}

	public void setNomineeRe1(String nomineeRe1) {
		this.nomineeRe1 = nomineeRe1;
	}

	public String getNomineeRel() {
		return nomineeRel;
	}

	public void setNomineeRel(String nomineeRel) {
		this.nomineeRel = nomineeRel;
	}

	public String getGuarantorFName() {
		return guarantorFName;
	}

	public void setGuarantorFName(String guarantorFName) {
		this.guarantorFName = guarantorFName;
	}

	public double getCashAmount() {
		return cashAmount;
	}

	public void setCashAmount(double cashAmount) {
		this.cashAmount = cashAmount;
	}

	public double getBankAmount() {
		return bankAmount;
	}

	public void setBankAmount(double bankAmount) {
		this.bankAmount = bankAmount;
	}

	public String getAltMobileNo() {
		return altMobileNo;
	}

	public void setAltMobileNo(String altMobileNo) {
		this.altMobileNo = altMobileNo;
	}

	public String getNomFatherName() {
		return nomFatherName;
	}

	public void setNomFatherName(String nomFatherName) {
		this.nomFatherName = nomFatherName;
	}

	public int getAdvanceTerm() {
		return advanceTerm;
	}

	public void setAdvanceTerm(int advanceTerm) {
		this.advanceTerm = advanceTerm;
	}

	public double getStamp() {
		return stamp;
	}

	public void setStamp(double stamp) {
		this.stamp = stamp;
	}

	public double getAdvanceEMIAmount() {
		return advanceEMIAmount;
	}

	public void setAdvanceEMIAmount(double advanceEMIAmount) {
		this.advanceEMIAmount = advanceEMIAmount;
	}

	public double getTotalAdvanceEMIAmount() {
		return totalAdvanceEMIAmount;
	}

	public void setTotalAdvanceEMIAmount(double totalAdvanceEMIAmount) {
		this.totalAdvanceEMIAmount = totalAdvanceEMIAmount;
	}

	/**
	 * Returns an int that defaults to 0, separate from the String emiNo.
	 */
	public int getDueEmino() {
		return dueEmino;
	}

	public void setDueEmino(int dueEmino) {
		this.dueEmino = dueEmino;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public String getIncomeDate() {
		return incomeDate;
	}

	public void setIncomeDate(String incomeDate) {
		this.incomeDate = incomeDate;
	}

	public String getLastEmiPaidDate() {
		return lastEmiPaidDate;
	}

	public void setLastEmiPaidDate(String lastEmiPaidDate) {
		this.lastEmiPaidDate = lastEmiPaidDate;
	}

	public String getLoanCloserDate() {
		return loanCloserDate;
	}

	public void setLoanCloserDate(String loanCloserDate) {
		this.loanCloserDate = loanCloserDate;
	}

	/**
	 * advanceEmiPaid, overDueEmi, paidEmi and pendingEmi are read back exactly as set. No getter
	 * computes one from the others.
	 */
	public int getAdvanceEmiPaid() {
		return advanceEmiPaid;
	}

	public void setAdvanceEmiPaid(int advanceEmiPaid) {
		this.advanceEmiPaid = advanceEmiPaid;
	}

	public int getOverDueEmi() {
		return overDueEmi;
	}

	public void setOverDueEmi(int overDueEmi) {
		this.overDueEmi = overDueEmi;
	}

	public double getAdvanceAmountPaid() {
		return advanceAmountPaid;
	}

	public void setAdvanceAmountPaid(double advanceAmountPaid) {
		this.advanceAmountPaid = advanceAmountPaid;
	}

	public double getArrearEmiAmount() {
		return arrearEmiAmount;
	}

	public void setArrearEmiAmount(double arrearEmiAmount) {
		this.arrearEmiAmount = arrearEmiAmount;
	}

	public String getEmiDayIfWeekly() {
		return emiDayIfWeekly;
	}

	public void setEmiDayIfWeekly(String emiDayIfWeekly) {
		this.emiDayIfWeekly = emiDayIfWeekly;
	}

	public int getPaidEmi() {
		return paidEmi;
	}

	public void setPaidEmi(int paidEmi) {
		this.paidEmi = paidEmi;
	}

	public int getPendingEmi() {
		return pendingEmi;
	}

	public void setPendingEmi(int pendingEmi) {
		this.pendingEmi = pendingEmi;
	}

	/**
	 * Returns the double principalRemaing, not the String remainingPrincipal or
	 * totalPrincipalRemain.
	 */
	public double getPrincipalRemaing() {
		return principalRemaing;
	}

	public void setPrincipalRemaing(double principalRemaing) {
		this.principalRemaing = principalRemaing;
	}

	/**
	 * Returns the stored Date reference, independent of disburseAmount and of any String date
	 * field.
	 */
	public Date getDisbursementDate() {
		return disbursementDate;
	}

	public void setDisbursementDate(Date disbursementDate) {
		this.disbursementDate = disbursementDate;
	}

	public String getPaymentProofStr() {
		return paymentProofStr;
	}

	public void setPaymentProofStr(String paymentProofStr) {
		this.paymentProofStr = paymentProofStr;
	}

	public String getPreviousLoan() {
		return previousLoan;
	}

	public void setPreviousLoan(String previousLoan) {
		this.previousLoan = previousLoan;
	}

	/**
	 * Returns the stored value as is. It is not reduced by discountChequebounce or added into any
	 * remaining total.
	 */
	public double getPaidChequeBounceCharge() {
		return paidChequeBounceCharge;
	}

	public void setPaidChequeBounceCharge(double paidChequeBounceCharge) {
		this.paidChequeBounceCharge = paidChequeBounceCharge;
	}

	/**
	 * The is prefix makes this the read method of the boolean property bankPay, which reads false
	 * until setBankPay(true) is called.
	 */
	public boolean isBankPay() {
		return bankPay;
	}

	public void setBankPay(boolean bankPay) {
		this.bankPay = bankPay;
	}

}
