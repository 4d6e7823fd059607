/*
 * Backs a view-scoped JSF page that looks up loan records for a chosen credit bureau company and
 * streams them as a tagged text download. searchReport reads the company's membership number,
 * fills list through one of three DataBaseReportMethods queries, and sets which result table the
 * page shows. filetext then turns that same list into header, per-record and trailer segments.
 * searchReport must run before filetext, because the download relies on list, crifNo and
 * strSearchDate being set by the search. checkFormatOption only toggles whether the format choice
 * is offered.
 */
package elralia;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletResponse;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

/**
 * View scope keeps these fields alive between the search request and the later download request on
 * the same page. That is how filetext reaches the rows searchReport loaded.
 */
@ManagedBean(name = "cibilReport")
@ViewScoped
public class CibilReportBean implements Serializable{
	/**
	 * Rows from the most recent successful search. They are replaced only when a membership number
	 * was found, so a failed search leaves the previous rows or null.
	 */
	ArrayList<CibilInfo> list;
	/**
	 * Overwritten by searchReport on every search, so a value set through setStartDate never
	 * reaches the query.
	 */
	Date startDate=new Date();
	Date searchDate=new Date();
	boolean showGroupLoan,showOtherLoan,showGuarantor,
	renderGuarantor,showOldCloseLoan,showFormat,showOtherLoanFormatTwo;
	/**
	 * strSearchDate is searchDate formatted as ddMMyyyy by searchReport. It is reused in the file
	 * header, as a per-record field and in the download name.
	 */
	String loanType,strSearchDate,payMode,currentBalanceOption,loanPaidStatus,formatType;
	List<SelectItem> branchList=new ArrayList<>();
	int branchId,frequency;
	String branchUserId;
	String fileName;
	/**
	 * Holds the membership number read for whichever company was selected, not only the first of
	 * the three.
	 */
	String crifNo;
	String company;
	/**
	 * Set true by every search, including one that found no membership number.
	 */
	boolean txtFile=false;
	Date todayDate=new Date();
	/*Cibil Set value on Change Action*/
	public void checkFormatOption() {
		// loanType must be non-null here. Any value other than grouploan, matched
		// case-insensitively, offers the format choice.
		if (loanType.equalsIgnoreCase("grouploan")) {
			showFormat=false;
		}else {
			showFormat=true;
		}
	}
	
	
	
	/*Cibil Download File*/
	public void filetext() {
	    // Builds every segment as a separate list entry and joins them at the end, so the order of
	    // the adds is the order in the file.
	    int recordCount = 1; 
	    ArrayList<String> lines = new ArrayList<>();
	    // The header carries the membership number and the formatted search date. Before any
	    // search both are null, and string concatenation writes them as the text null.
	    lines.add("TUDF12" + getCrifNo() + "                    "
	             + "ACMEFN" + "  " + "          " 
	             + getStrSearchDate() + "12345678                      "
	             + "L00000"
	             + "                                                ");
	    // list must be non-null, which searchReport ensures only when a membership number was
	    // found. PAN, voter ID, mobile number, permanent address, pin code, loan number and
	    // loan close date must be non-null for every record, since
	    // length() or equalsIgnoreCase is called on them directly.
	    for (CibilInfo cibil : list) {
	        // Group loans and format two fill the name as memberNameOne alone.
	        String name = cibil.getFirstName() != null ? cibil.getFirstName() : cibil.getMemberNameOne();
	        if (cibil.getMiddleName() != null) {
	            name += " " + cibil.getMiddleName();
	        }
	        if (cibil.getLastName() != null) {
	            name += " " + cibil.getLastName();
	        }
	        // Line breaks are removed before the length is taken, so the two-digit length matches
	        // what is written. For example, ABCD gives 04 followed by ABCD.
	        String cleanName = name.replaceAll("[\\r\\n]+", "").trim();
	        int nameLen = cleanName.length();
	        lines.add("PN03N0101" + (nameLen < 10 ? "0" : "") + nameLen + cleanName);
	        String dob = cibil.getMemberBirthDateStr();
	        int dobLen = dob.length();
	        // Whitespace is stripped from the birth date, but the date string itself is used as
	        // CibilInfo formats it.
	        lines.add("0708" + dob.replaceAll("\\s+", ""));
	        lines.add("0801" + cibil.getGender().replaceAll("[\\r\\n]+", "").trim());
	        /*ID Type and Length*/
	        String incomeTax=cibil.getPAN();
	        int panLen=incomeTax.length();
	        String voterId=cibil.getVoterId();
	        int voterLen=voterId.length();
	        String drivingLiec="";
	        if (cibil.getDlNo()!= null) {
	        	drivingLiec=cibil.getDlNo();
	        }
	        int drivingLen=drivingLiec.length();
	        String rationCardNo="";
	        if (cibil.getRationCard() != null) {
	        	rationCardNo=cibil.getRationCard();
	        }
	        int rationLen=rationCardNo.length();
	        String uid="";
	        if (cibil.getUID() != null) {
	        	uid=cibil.getUID();
	        }
	        int uidNoLen=uid.length();
	        String idType="";
	        String idTypeVo="";
	        String idTypeDr="";
	        String idTypeRa="";
	        String idTypeUI="";
	        /*ID Type and Length One*/
	        if (panLen != 0 ) {
	        	 idType="pan";
	        	 lines.add("ID03I0101020102"+panLen+incomeTax.replaceAll("[\\r\\n]+","").trim());
			}else {
				if (voterLen != 0) {
					idTypeVo="voterId";
					lines.add("ID03I0101020302"+voterLen+voterId.replaceAll("[\\r\\n]+","").trim());	
				}else {
					if (drivingLen != 0) {
						idTypeDr="driving";
						lines.add("ID03I0101020402"+drivingLen+drivingLiec.replaceAll("[\\r\\n]+","").trim());	
					}else {
						if (rationLen != 0) {
							idTypeRa="ration";
							lines.add("ID03I0101020502"+rationLen+rationCardNo.replaceAll("[\\r\\n]+","").trim());	
						}else {
							if (uidNoLen != 0) {
								idTypeUI="uid";
								lines.add("ID03I0101020602"+uidNoLen+uid.replaceAll("[\\r\\n]+","").trim());	
							}
						}
					}
				}
			}
	      /*ID Type and Length Two*/
			if (voterLen != 0 && !idTypeVo.equalsIgnoreCase("voterId")) {
	        	 idTypeVo="voterId";
	        	 lines.add("ID03I0201020302"+voterLen+voterId.replaceAll("[\\r\\n]+","").trim());
			}else {
				if (drivingLen != 0 && !idTypeDr.equalsIgnoreCase("driving")) {
					idTypeDr="driving";
					lines.add("ID03I0201020402"+drivingLen+drivingLiec.replaceAll("[\\r\\n]+","").trim());	
				}else {
					if (rationLen != 0  && !idTypeRa.equalsIgnoreCase("ration")) {
						idTypeRa="ration";
						lines.add("ID03I0201020502"+rationLen+rationCardNo);
					}else {
						if (uidNoLen != 0  && !idTypeUI.equalsIgnoreCase("uid")) {
							idTypeUI="uid";
							lines.add("ID03I0201020602"+uidNoLen+uid);
						}
					}
				}
			}
			// The third slot can only hold a driving licence, ration card or UID, since at most
			// two earlier types can have been taken before it.
			if (drivingLen != 0 && !idTypeDr.equalsIgnoreCase("driving")) {
				idTypeDr="driving";
				lines.add("ID03I0301020402"+drivingLen+drivingLiec);
			}else {
				if (rationLen != 0  && !idTypeRa.equalsIgnoreCase("ration")) {
					idTypeRa="ration";
					lines.add("ID03I0301020502"+rationLen+rationCardNo);
				}else {
					if (uidNoLen != 0  && !idTypeUI.equalsIgnoreCase("uid")) {
						idTypeUI="uid";
						lines.add("ID03I0301020602"+uidNoLen+uid);
					}
				}
			}
			if (rationLen != 0  && !idTypeRa.equalsIgnoreCase("ration")) {
				idTypeRa="ration";
				lines.add("ID03I0401020502"+rationLen+rationCardNo);
			}else {
				if (uidNoLen != 0  && !idTypeUI.equalsIgnoreCase("uid")) {
					idTypeUI="uid";
					lines.add("ID03I0401020602"+uidNoLen+uid);
				}
			}
			// The fifth slot is reached only when all four earlier types filled slots one to four.
			if (uidNoLen != 0  && !idTypeUI.equalsIgnoreCase("uid")) {
				lines.add("ID03I0501020602"+uidNoLen+uid);
			}
			
	        // The mobile number's length is written as is, without a leading zero.
	        String telephoneNo=cibil.getMobileNo();
	        int mobileNoLen=telephoneNo.length();
	        /*Telephone Type and Length*/
	        lines.add("PT03T0101"+mobileNoLen+telephoneNo+"030200");
	        /*Address split into three equal parts*/
	        String consumerAddress = cibil.getPermanentAddress() + " ";
	        // A space is appended, then the address is cut into three pieces of length/3
	        // characters each, using integer division. For example, a 12-character address becomes
	        // 13 characters, so each piece is 4 characters and the appended space at index 12 is
	        // not written.
	        int firstComma = consumerAddress.indexOf(' ');
	        int secondComma = consumerAddress.indexOf(' ', firstComma + 1);
	        int thirdComma = consumerAddress.indexOf(' ', secondComma + 1);
	        int len1=1;
	        double ld=Math.round(consumerAddress.length()/3);
	        System.out.println(ld+"ff");
	        len1=(int)ld;
	        String part1 = consumerAddress.substring(0,len1);
	        String part2 = consumerAddress.substring(len1, len1+len1);
	        String part3 = consumerAddress.substring(len1+len1, len1+len1+len1);
	        int addressLen=part1.length();
	        String	addSize="";
			if (addressLen < 10) {
				addSize="0";	
			}
			int addressLen2=part2.length();
	        String	addSize2="";
			if (addressLen2 < 10) {
				addSize2="0";	
			}
			int addresssLen3=part3.length();
	        String	addSize3="";
			if (addresssLen3 < 10) {
				addSize3="0";	
			}
	        // Each address piece is written with a two-digit length, zero-padded below 10.
	        lines.add("PA03A0101"+addSize+addressLen+part1); 
	        lines.add("02"+addSize2+addressLen2+part2); 
	        lines.add("03"+addSize3+addresssLen3+part3); 
	        lines.add("060208");
	        /*Address Pin Code*/
	        String pinCode=cibil.getPinCode();
	        int pinLen=pinCode.length();
	        System.out.println("edf"+pinCode);
	        String	pinSize="";
			if (pinLen < 10) {
				pinSize="0";	
			}
			// The pin code follows a fixed prefix with no computed length.
			lines.add("0706" + cibil.getPinCode());
	        recordCount++;
	        lines.add("080201");
	        // The membership number that searchReport read; group loan rows carry none of their own.
	        String customerReportingCode=getCrifNo();
	        int CusRepCode=customerReportingCode.length();
	        String	repSize="";
			if (CusRepCode < 10) {
				repSize="0";	
			}
	        // The membership number again follows a fixed prefix, unlike the account number below,
	        // whose length is computed.
	        lines.add("TL04T0010110"+getCrifNo());
	        lines.add("0206ACMEFN");
	        String currentNewAccountNo=cibil.getLoanNo();
	        int accountNoLen=currentNewAccountNo.length();
	        String	accSize="";
			if (accountNoLen < 10) {
				accSize="0";	
			}
	        lines.add("03"+accSize+accountNoLen+currentNewAccountNo);
	        lines.add("040205"); 
	        lines.add("05011"); 
	        lines.add("0808"+cibil.getLoanSanctionDateStr());
	        if (cibil.getStrLastPayDate() != null) {
	        	lines.add("0908"+cibil.getStrLastPayDate());
			}
	        // The close date is written only when it is non-empty. It must still be non-null,
	        // because equalsIgnoreCase is called on it.
	        if (!cibil.getStrLoanCloseDate().equalsIgnoreCase("")) {
	        	lines.add("1008"+cibil.getStrLoanCloseDate());
			}
	        lines.add("1108"+getStrSearchDate());
	        // Amounts are cast to int, which drops the fraction before the length is counted. For
	        // example, 15000.75 becomes 15000, which is 5 digits and is written as 12 05 15000 run
	        // together.
	        int highCreditAmount=(int)cibil.getLoanDisburseAmount();
	       String len=String.valueOf(highCreditAmount);
	        int highCreditAmountLen=len.length();
	        String	creSize="";
			if (highCreditAmountLen < 10) {
				creSize="0";	
			}
	        lines.add("12"+creSize+highCreditAmountLen+highCreditAmount); 
	        int currentBalance=(int)cibil.getCurrentBalance();
	        String currlen=String.valueOf(currentBalance);
	        int currentBalanceLen=currlen.length();
	        String	curSize="";
			if (currentBalanceLen < 10) {
				curSize="0";	
			}
	        lines.add("13"+curSize+currentBalanceLen+currentBalance); 
	        int amountOverdue=(int)cibil.getAmountOverDue();
	        String aOlen=String.valueOf(amountOverdue);
	        int amountOverdueLen=aOlen.length();
	        String	overSize="";
			if (amountOverdueLen < 10) {
				overSize="0";	
			}
	        lines.add("14"+overSize+amountOverdueLen+amountOverdue);  
	        int numberofDayPastDue=cibil.getDaysPastDue();
	        String dayLen=String.valueOf(numberofDayPastDue);
	        int dayPastDueLen=dayLen.length();
	        String	pstSize="";
			if (dayPastDueLen < 10) {
				pstSize="0";	
			}
	        // Days past due is written with the same two-digit length rule as the amounts.
	        lines.add("15"+pstSize+dayPastDueLen+dayLen);
	        lines.add("20011"); 
	        if (cibil.getAssetsClassification() != null) {
	        	lines.add("2602"+cibil.getAssetsClassification()); 
			}
	        // The disbursed amount is reused as the credit limit and written under two tags with
	        // the same length prefix.
	        int creditLimit=(int)cibil.getLoanDisburseAmount();
	        String forlen=String.valueOf(creditLimit);
	        int creditLimitLen=forlen.length();
	        String	creASize="";
			if (creditLimitLen < 10) {
				creASize="0";	
			}
	        lines.add("36"+creASize+creditLimitLen+creditLimit); 
	        lines.add("37"+creASize+creditLimitLen+creditLimit);
	        // The rate is written as the double's string form, so 12 becomes 12.0, four
	        // characters, giving 3804 followed by 12.0.
	        double rateOfIntrest=cibil.getRateOfInterest();
	        String forintrestLen=String.valueOf(rateOfIntrest);
	        int rateOfIntrestLen=forintrestLen.length();
	        String	rateISize="";
			if (rateOfIntrestLen < 10) {
				rateISize="0";	
			}
	        lines.add("38"+rateISize+rateOfIntrestLen+rateOfIntrest); 
	        int emiAmount=(int)cibil.getInstallmentAmount();
	        String foremiLen=String.valueOf(emiAmount);
	        int emiAmountLen=foremiLen.length();
	        String	emiSize="";
			if (emiAmountLen < 10) {
				emiSize="0";	
			}
	        lines.add("40"+emiSize+emiAmountLen+emiAmount); 
	        // The write-off segments appear only for a non-zero amount, and the same truncated
	        // value is written under three tags.
	        if (cibil.getWriteOffAmount() != 0.0) {
	        	  int wrritenAmount=(int)cibil.getWriteOffAmount();
	  	        String forwrritenLen=String.valueOf(wrritenAmount);
	  	        int writtenAmountLen=forwrritenLen.length();
	  	        String	wriSize="";
	  			if (writtenAmountLen < 10) {
	  				wriSize="0";	
	  			}
	  		    lines.add("41"+wriSize+writtenAmountLen+wrritenAmount); 
	  	        lines.add("42"+wriSize+writtenAmountLen+wrritenAmount);
	  	        lines.add("43"+wriSize+writtenAmountLen+wrritenAmount);
			}
	        if (cibil.getFrequencyLabel() != "") {
	        	String frequencyLabel=cibil.getFrequencyLabel();
	        	int  frequencyLabelLen=frequencyLabel.length();
	        	lines.add("4402"+frequencyLabel); 
			}
	      
	        // Closes the record, so every row in list ends with this segment.
	        lines.add("ES02**");
	    }
	    // With an empty list the file holds only the header and this trailer.
	    lines.add("TRLR");
	    FacesContext facesContext = FacesContext.getCurrentInstance();
	    HttpServletResponse response = (HttpServletResponse) facesContext.getExternalContext().getResponse();
	    try {
	        String fileName = "Consumer UCRF("+company+"-" + getStrSearchDate() + ").txt";
	        // Segments are joined with no separator, so the whole report is one continuous line.
	        String fileContent = String.join("", lines);
	        // Clearing the response drops any buffered page output and headers, so only the text
	        // file is sent.
	        response.reset();
	        response.setContentType("text/plain");
	        response.setHeader("Content-Disposition", "attachment;filename=" + fileName);
	        response.setCharacterEncoding("UTF-8");
	        try (OutputStream out = response.getOutputStream();
	             Writer writer = new OutputStreamWriter(out, "UTF-8")) {
	            writer.write(fileContent);
	            writer.flush();
	        }

	        // Tells JSF to skip rendering the page, which would otherwise write into the response
	        // after the file.
	        facesContext.responseComplete();
	    }catch (IOException e) {
	        // The failure is only printed. The browser may get a partial file or nothing, and no
	        // message is shown.
	        e.printStackTrace();
	    }
	}
	/**
	 * Writes each entry on its own line, replacing any existing file at filePath. Write errors are
	 * printed, not thrown.
	 */
	public static void writeListToFile(ArrayList<String> list, String filePath) {
	    try (BufferedWriter writer = new BufferedWriter(new FileWriter(filePath))) {
	        for (String line : list) {
	            writer.write(line);
	            writer.newLine(); 
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	}
	
	/*Search Button Click*/
	public void searchReport() {
		// Set before the lookup, so it becomes true even when the search stops at the
		// missing-number message.
		txtFile=true;
		Connection	conn = DataBaseConnection.JAVAConnection(); 
		// The window starts ten years before today on every search.
		startDate=new Date();
		startDate.setYear(startDate.getYear()-10);
		// company must be non-null. A value matching none of the three names leaves crifNo at the
		// value from an earlier search in this view.
		if (company.equalsIgnoreCase("CRIF")) {
			crifNo = new DataBaseMethods().checkSMessageApiDetailFromTable("crif_no", "", conn); 
		} else if(company.equalsIgnoreCase("EXPERIAN")) {
			crifNo = new DataBaseMethods().checkSMessageApiDetailFromTable("experial_no", "", conn); 
		}else if(company.equalsIgnoreCase("EQUIFAX")) {
			crifNo = new DataBaseMethods().checkSMessageApiDetailFromTable("equifax_no", "", conn); 
		}
		// Without a membership number, list and the view flags are left unchanged and only a
		// message is added.
		if (crifNo== null || crifNo.equalsIgnoreCase("")) {
			 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Contact to Administrator for update CRIF High Mark Membership No in this Software. !!!"));
		}else {
			   SimpleDateFormat cibilDtFormat=new SimpleDateFormat("ddMMyyyy");
			   strSearchDate=cibilDtFormat.format(searchDate);
			   // Exactly one of the three view flags ends up true, chosen by loan type and then by
			   // formatType.
			   if (loanType.equalsIgnoreCase("grouploan")) {
				   list=new DataBaseReportMethods().cibilDataForGroupLoan(branchId, searchDate, payMode, 
						   currentBalanceOption,startDate,loanPaidStatus,frequency,showOldCloseLoan,company);
				   showGroupLoan=true;
				   showOtherLoan=false;
				   showOtherLoanFormatTwo=false;
			   }else {
				// formatType must be non-null for non-group loans. Only the value 1 picks format
				// one, and anything else falls to format two.
				if (formatType.equalsIgnoreCase("1")){
					list=new DataBaseReportMethods().cibilDataForOtherLoan(branchId, searchDate, loanType, payMode, 
							   currentBalanceOption,startDate,loanPaidStatus,showGuarantor,frequency,showOldCloseLoan,company);
						   showGroupLoan=false;
						   showOtherLoan=true;
						   showOtherLoanFormatTwo=false;
				}else {
					showGroupLoan=false;
					   showOtherLoan=false;
					   showOtherLoanFormatTwo=true;
					   // This query takes branchId last, unlike the other two.
					   list=new DataBaseReportMethods().cibilDataForOtherLoanFormatTwo(searchDate, loanType,
							   payMode, currentBalanceOption,
							   startDate, loanPaidStatus,
							   showGuarantor, frequency,showOldCloseLoan,company,branchId);
				}
				   
			   }
		}
		  // The file name is built even when no number was found, as dd-MM-yyyy followed by the
		  // loan type.
		  fileName=new SimpleDateFormat("dd-MM-yyyy").format(searchDate)+"_"+loanType;
		  try {
				// The connection is closed here, after the number lookup and the report query have
				// both used it.
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
	}

	public ArrayList<CibilInfo> getList() {
		return list;
	}
	public void setList(ArrayList<CibilInfo> list) {
		this.list = list;
	}
	public Date getSearchDate() {
		return searchDate;
	}
	public void setSearchDate(Date searchDate) {
		this.searchDate = searchDate;
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public boolean isShowGroupLoan() {
		return showGroupLoan;
	}
	public void setShowGroupLoan(boolean showGroupLoan) {
		this.showGroupLoan = showGroupLoan;
	}
	public boolean isShowOtherLoan() {
		return showOtherLoan;
	}
	public void setShowOtherLoan(boolean showOtherLoan) {
		this.showOtherLoan = showOtherLoan;
	}
	/**
	 * A value set here is overwritten by the next searchReport, but it is what filetext uses if no
	 * search has run since.
	 */
	public String getStrSearchDate() {
		return strSearchDate;
	}
	public void setStrSearchDate(String strSearchDate) {
		this.strSearchDate = strSearchDate;
	}
	public String getPayMode() {
		return payMode;
	}
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public String getCurrentBalanceOption() {
		return currentBalanceOption;
	}
	public void setCurrentBalanceOption(String currentBalanceOption) {
		this.currentBalanceOption = currentBalanceOption;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public String getLoanPaidStatus() {
		return loanPaidStatus;
	}
	public void setLoanPaidStatus(String loanPaidStatus) {
		this.loanPaidStatus = loanPaidStatus;
	}
	public boolean isShowGuarantor() {
		return showGuarantor;
	}
	public void setShowGuarantor(boolean showGuarantor) {
		this.showGuarantor = showGuarantor;
	}
	public boolean isRenderGuarantor() {
		return renderGuarantor;
	}
	public void setRenderGuarantor(boolean renderGuarantor) {
		this.renderGuarantor = renderGuarantor;
	}
	public List<SelectItem> getBranchList() {
		return branchList;
	}
	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}
	public int getBranchId() {
		return branchId;
	}
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public boolean isShowFormat() {
		return showFormat;
	}
	public void setShowFormat(boolean showFormat) {
		this.showFormat = showFormat;
	}


	public boolean isShowOtherLoanFormatTwo() {
		return showOtherLoanFormatTwo;
	}


	public void setShowOtherLoanFormatTwo(boolean showOtherLoanFormatTwo) {
		this.showOtherLoanFormatTwo = showOtherLoanFormatTwo;
	}


	public String getFormatType() {
		return formatType;
	}


	public void setFormatType(String formatType) {
		this.formatType = formatType;
	}


	public boolean isShowOldCloseLoan() {
		return showOldCloseLoan;
	}


	public void setShowOldCloseLoan(boolean showOldCloseLoan) {
		this.showOldCloseLoan = showOldCloseLoan;
	}


	public int getFrequency() {
		return frequency;
	}


	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}


	public boolean isTxtFile() {
		return txtFile;
	}


	public void setTxtFile(boolean txtFile) {
		this.txtFile = txtFile;
	}


	public String getCrifNo() {
		return crifNo;
	}


	/**
	 * filetext writes whatever number is set here, including one not read from the database.
	 */
	public void setCrifNo(String crifNo) {
		this.crifNo = crifNo;
	}


	public String getCompany() {
		return company;
	}


	/**
	 * Must be set before searchReport, which calls equalsIgnoreCase on it. It is also part of the
	 * download file name.
	 */
	public void setCompany(String company) {
		this.company = company;
	}


	public Date getTodayDate() {
		return todayDate;
	}


	public void setTodayDate(Date todayDate) {
		this.todayDate = todayDate;
	}

}
