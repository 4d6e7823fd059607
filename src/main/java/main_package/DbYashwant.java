package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import json_package.FinanaceCardInfo;

/**
 * Database helpers of the secure-loan, salary and report pages. Methods given a connection leave it
 * open; the others open and close their own.
 */
public class DbYashwant implements Serializable {

	private static final long serialVersionUID = 1L;
	DataBaseMethods db = new DataBaseMethods();

	/**
	 * The employee id shown for an employee or DSA code: the number that ends the code ("AG-P0008"
	 * gives "0008"), or the code itself when it does not end in digits.
	 */
	public String manageEmployeeId(String code) {
		if (code == null) {
			return "";
		}
		java.util.regex.Matcher number = java.util.regex.Pattern.compile("(\\d+)$").matcher(code);
		return number.find() ? number.group(1) : code;
	}

	/** The date of the loan's first cleared disbursement (debit_loan), or null when none is cleared. */
	public Date selectDisburseDate(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = db.query(conn, "select date from debit_loan where loanNo=? and status='cleared' order by id limit 1", loanNo)) {
			if (rs.next()) {
				return rs.getDate("date");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The installment of a loan (group loans by sub-loan number) or of an RD/FD/DD account, 0 when
	 * the number is none of them.
	 */
	public double selectEmiAmount(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (String sql : new String[] { "select emi from personalloan where loanNo=?", "select emi from grouploan where sub_loan_no=?",
					"select emi from propertyloan where loanNo=?", "select emi from vechicleloan where loanNo=?", "select emi from business_loan where loanNo=?",
					"select emi from secure_loan where loanNo=?", "select installment_amount from customer_info where user_no=?" }) {
				String v = db.firstValue(conn, sql, loanNo);
				if (!v.equals("")) {
					return Double.parseDouble(v);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/** The cheque-bounce charges booked on one installment of a loan by its approved receipts. */
	public double selectEmibounceCharge(Connection conn, String loanNo, int emiNo) {
		return db.firstNumber(conn, "select sum(cheque_bounce_charge) from loanpayment where loanNo=? and emi_no=? and receipt_status='approved'", loanNo,
				String.valueOf(emiNo));
	}

	/** The gender of the employee who holds a DSA code, "" when none does. */
	public String selectEmployeeGender(String dsaCode) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstValue(conn, "select gender from employee where dsacode=?", dsaCode);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The credit bureau's code (high_mark_table, type Relationship) of a relation stored by its label or code. */
	public String selectRelation(String relation) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstValue(conn, "select column_value from high_mark_table where column_type='Relationship' and (column_label=? or column_value=?)",
					relation, relation);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The title that goes before a name whose relation has this bureau code: MRS for a mother or
	 * wife, MS for a daughter or sister, MR for a father, husband, son or brother (in-laws alike),
	 * "" for any other.
	 */
	public String selectRelationWiseTitle(String relationCode) {
		String label;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			label = db.firstValue(conn, "select column_label from high_mark_table where column_type='Relationship' and column_value=?", relationCode)
					.toLowerCase();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		if (label.contains("mother") || label.contains("wife")) {
			return "MRS";
		} else if (label.contains("daughter") || label.contains("sister")) {
			return "MS";
		} else if (label.contains("father") || label.contains("husband") || label.contains("son") || label.contains("brother")) {
			return "MR";
		}
		return "";
	}

	/** The name of a dealer (dealers table) by its id. */
	public String selectDealer(Connection conn, String dealerId) {
		return db.firstValue(conn, "select name from dealers where id=?", dealerId);
	}

	/** The name of a product (products table) by its id. */
	public String selectProduct(Connection conn, String productId) {
		return db.firstValue(conn, "select name from products where id=?", productId);
	}

	/** The vehicle rows pledged for a secured loan. */
	public ArrayList<LoanInfo> selectSecureLoanOtherDeatail(String loanNo, Connection conn) {
		return db.secureLoanOtherRows(loanNo, conn);
	}

	/** Adds an active product of a category; the rows stored. */
	public int addProduct(Connection conn, String brand, String name, String model, String categoryId) {
		return db.adminUpdate(conn, "insert into products(brand,name,model,category_id,status) values(?,?,?,?,'active')", brand, name, model, categoryId);
	}

	/** The active products with their category names. */
	public java.util.ArrayList<productInfo> selectProduct(Connection conn) {
		java.util.ArrayList<productInfo> list = new java.util.ArrayList<>();
		try (ResultSet rs = db.query(conn, "select p.*,c.category from products p left join category_table c on c.id=p.category_id where p.status='active' order by p.id")) {
			while (rs.next()) {
				productInfo pp = new productInfo();
				pp.setId(rs.getString("id"));
				pp.setName(rs.getString("name"));
				pp.setBrand(rs.getString("brand"));
				pp.setModel(rs.getString("model"));
				pp.setCategoryType(rs.getString("category_id"));
				pp.setCategoryName(rs.getString("category"));
				list.add(pp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public int editProduct(Connection conn, productInfo pp) {
		return db.adminUpdate(conn, "update products set brand=?,name=?,model=?,category_id=? where id=?", pp.getBrand(), pp.getName(), pp.getModel(),
				pp.getCategoryType(), pp.getId());
	}

	/** Takes a product out of the lists (status inactive), as categories are. */
	public int deleteProduct(Connection conn, productInfo pp) {
		return db.adminUpdate(conn, "update products set status='inactive' where id=?", pp.getId());
	}

	/** True when the employee may pull members' CIBIL reports in the app (employee.cibil_status is active). */
	public boolean checkEmployeeCibilStatus(String userId) {
		return db.ownValue("select cibil_status from employee where uname=?", userId).equalsIgnoreCase("active");
	}

	/** The running loans (approved, unpaid) of a member, of every loan table. */
	ArrayList<LoanInfo> runningLoans(String memberId, Connection conn) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		for (String[] t : DataBaseMethods.LOAN_TABLES) {
			list.addAll(db.loanRows(conn, t[0], "l.shareholderno=? and l.status='Approve' and l.paidStatus='unpaid'", memberId));
		}
		return list;
	}

	/**
	 * A member's finance card: the credit limit the member was given, the amount of the loans
	 * running on it and what is left of the limit; null when the member has no credit limit.
	 */
	public financeCardInfo fetchSharhorder(String memberId) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = db.query(conn, "select first_applicantName,office_date,credit_limit from shareholder_info where shareholderno=? and credit_limit>0", memberId)) {
			if (rs.next()) {
				financeCardInfo ff = new financeCardInfo();
				ff.setName(rs.getString("first_applicantName"));
				ff.setMemberId(memberId);
				ff.setStartDate(rs.getDate("office_date") == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("office_date")));
				double running = 0;
				for (LoanInfo ll : runningLoans(memberId, conn)) {
					running += Double.parseDouble(ll.getLoanAmount() == null ? "0" : ll.getLoanAmount());
				}
				ff.setCardLimit(rs.getDouble("credit_limit"));
				ff.setCurrentCardLoanAmount(running);
				ff.setCurrentCardLimit(rs.getDouble("credit_limit") - running);
				return ff;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** A member's loan request on the finance card, pending for the office; 1 when stored. */
	public int insertLoanRequestByFinanceCard(String memberId, String amount, String frequency, String terms) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String branchId = db.firstValue(conn, "select branch_id from shareholder_info where shareholderno=?", memberId);
			if (branchId.equals("")) {
				return 0;
			}
			return db.adminUpdate(conn, "insert into loan_request_from_app(share_holder_no,loan_type,request_date,amount,frequency,terms,branch_id,status) values(?,'Finance Card',?,?,?,?,?,'pending')",
					memberId, new java.sql.Date(new Date().getTime()), Double.parseDouble(amount), Integer.parseInt(frequency), Integer.parseInt(terms), Integer.parseInt(branchId));
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** A member's loan requests on the finance card, newest first. */
	public ArrayList<FinanaceCardInfo> viewFinanceCardLoan(String memberId) {
		ArrayList<FinanaceCardInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = db.query(conn, "select * from loan_request_from_app where share_holder_no=? and loan_type='Finance Card' order by id desc", memberId)) {
			while (rs.next()) {
				FinanaceCardInfo ff = new FinanaceCardInfo();
				ff.setMemeberId(memberId);
				ff.setName(db.firstApplicantNameBySHNo(memberId, conn));
				ff.setFrequency(db.frequencyLabel(rs.getString("frequency")));
				ff.setTerms(rs.getInt("terms"));
				ff.setAmount(rs.getDouble("amount"));
				ff.setStatus(rs.getString("status"));
				list.add(ff);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Each running loan of a member with its EMIs due till today, its penalty, the penalty paid and its cheque bounce charges. */
	public ArrayList<FinanaceCardInfo> selectTotalLoanAmount(String memberId) {
		ArrayList<FinanaceCardInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (LoanInfo ll : runningLoans(memberId, conn)) {
				String loanNo = ll.getSubLoanNo();
				String table = ll.getTableName();
				FinanaceCardInfo ff = new FinanaceCardInfo();
				ff.setLoanNo(loanNo);
				ff.setLoanAmount(Double.parseDouble(ll.getLoanAmount() == null ? "0" : ll.getLoanAmount()));
				double due = 0;
				for (LoanInfo emi : db.loanInstallment(table, loanNo, conn)) {
					if (emi.getStatus().equalsIgnoreCase("Due") && emi.getInstallDate() != null && !emi.getInstallDate().after(new Date())) {
						due += emi.getDueAmount();
					}
				}
				ff.setDueAmount(DataBaseMethods.round2(due));
				ff.setPenaltyAmount(db.calculatePenaltyAndChequeBounceCharges(loanNo, "Penalty", table, conn));
				ff.setPenaltyPaid(db.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn));
				ff.setBounceCharge(db.calculatePenaltyAndChequeBounceCharges(loanNo, "Cheque Bounce", table, conn));
				list.add(ff);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	//---------------- PF/ESIC settings and the salary sheet ----------------

	/** The PF/ESIC settings rows (rates in percent, limits in rupees, the salary split in percent of the salary), oldest first. */
	public ArrayList<pfEsicModel> viewPfEsic() {
		ArrayList<pfEsicModel> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = db.query(conn, "select * from pf_esic_setting order by id")) {
			while (rs.next()) {
				pfEsicModel pp = new pfEsicModel();
				pp.setsNo(list.size() + 1);
				pp.setId(rs.getInt("id"));
				pp.setEmployeePfRate(rs.getDouble("employee_pf_rate"));
				pp.setEmployerPfRate(rs.getDouble("employer_pf_rate"));
				pp.setEmployeeEsicRate(rs.getDouble("employee_esic_rate"));
				pp.setEmployerEsicRate(rs.getDouble("employer_esic_rate"));
				pp.setEsicLimit(rs.getDouble("esic_limit"));
				pp.setPfWageLimit(rs.getDouble("pf_wage_limit"));
				pp.setPfApplicable(rs.getBoolean("pf_applicable"));
				pp.setPfLimitApply(rs.getBoolean("pf_limit_apply"));
				pp.setBasicPer(rs.getDouble("basic_per"));
				pp.setHraPer(rs.getDouble("hra_per"));
				pp.setSpecialPer(rs.getDouble("special_per"));
				list.add(pp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Stores a PF/ESIC settings row; the rows stored. */
	public int savePfEsicSettings(double employeePfRate, double employerPfRate, double employeeEsicRate, double employerEsicRate, double esicLimit, double pfWageLimit,
			boolean pfApplicable, boolean pfLimitApply, int branchId, double basicPer, double hraPer, double specialPer) {
		return db.adminUpdate("insert into pf_esic_setting(employee_pf_rate,employer_pf_rate,employee_esic_rate,employer_esic_rate,esic_limit,pf_wage_limit,pf_applicable,pf_limit_apply,branch_id,basic_per,hra_per,special_per) values(?,?,?,?,?,?,?,?,?,?,?,?)",
				employeePfRate, employerPfRate, employeeEsicRate, employerEsicRate, esicLimit, pfWageLimit, pfApplicable, pfLimitApply, branchId, basicPer, hraPer, specialPer);
	}

	/** Changes a PF/ESIC settings row; esicRate is the employee's ESIC rate as the row is edited. The rows changed. */
	public int editPfEsic(double employeePfRate, double employerPfRate, double employeeEsicRate, double employerEsicRate, double esicLimit, double pfWageLimit,
			boolean pfApplicable, boolean pfLimitApply, double esicRate, int id, double basicPer, double hraPer, double specialPer) {
		return db.adminUpdate("update pf_esic_setting set employee_pf_rate=?,employer_pf_rate=?,employee_esic_rate=?,employer_esic_rate=?,esic_limit=?,pf_wage_limit=?,pf_applicable=?,pf_limit_apply=?,basic_per=?,hra_per=?,special_per=? where id=?",
				employeePfRate, employerPfRate, esicRate, employerEsicRate, esicLimit, pfWageLimit, pfApplicable, pfLimitApply, basicPer, hraPer, specialPer, id);
	}

	/** Removes a PF/ESIC settings row; the rows removed. */
	public int deletePfEsic(int id) {
		return db.adminUpdate("delete from pf_esic_setting where id=?", id);
	}

	/** A detail of an employee (by user name) for the salary sheet, "" when there is none. */
	public String fetchEmployeeDetail(String employee, String type) {
		return new DataBaseMethodsRavi().fetchEmployeeDetail(employee, type);
	}

	/** How many active salary entries an employee (by code) already has for a month. */
	public int checkSalaryStatus(Connection conn, String employeeCode, String month, String year) {
		return (int) db.firstNumber(conn, "select count(*) from emp_salary where employee_code=? and salary_month=? and salary_year=? and salary_status='active'", employeeCode, month, year);
	}

	/** Marks a salary entry paid with how it was paid; the rows changed. */
	public int salaryPayoutUpdate(Connection conn, String empId, double amount, String type, Date payDate, String paymentMode, String chequeNo, Date chequeDate, String fromBank,
			String bankBranch, String description, int id) {
		return db.adminUpdate(conn, "update emp_salary set pay_status='paid',paid_amount=?,paid_date=?,paid_mode=?,paid_cheque_no=?,paid_cheque_date=?,paid_bank=?,paid_bank_branch=?,paid_description=? where id=? and emp_id=?",
				amount, db.dbDate(payDate), paymentMode, chequeNo, db.dbDate(chequeDate), fromBank, bankBranch, description, id, empId);
	}

	//---------------- e-NACH export ----------------

	/** The candidates of an e-NACH export of every DSA (see DataBaseMethodTaheer.selectEnachLoanNo). */
	public ArrayList<EnachDataExportInfo> selectEnachLoanNo(Connection conn, Date fromDate, Date toDate) {
		return new DataBaseMethodTaheer().selectEnachLoanNo(conn, fromDate, toDate, "all");
	}

	/** Gives each loan of the list the UMRN registered with its disbursement, null when it has none. */
	public void selectUmrnNo(ArrayList<EnachDataExportInfo> list, Connection conn) {
		for (EnachDataExportInfo ee : list) {
			String umrn = db.firstValue(conn, "select umrn_no from debit_loan where (loanNo=? or sub_loan_no=?) and umrn_no is not null and umrn_no<>'' order by id desc",
					ee.getLoanNo(), ee.getLoanNo());
			ee.setUmrnNo(umrn.equals("") ? null : umrn);
		}
	}

	/**
	 * Adds to infolist the instalments of a loan that are still due, each with the mandate's UMRN
	 * and its date as yyyy-MM-dd (the form that the e-NACH export compares).
	 */
	public void loanInstallment(String loanType, String loanNo, Connection conn, ArrayList<LoanInfo> infolist, String umrnNo) {
		SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
		for (LoanInfo ll : db.loanInstallment(loanType, loanNo, conn)) {
			if (ll.getDueAmount() > 0 && ll.getInstallDate() != null) {
				ll.setUmrnNo(umrnNo);
				ll.setStrInstlmntDate(ymd.format(ll.getInstallDate()));
				infolist.add(ll);
			}
		}
	}

	/**
	 * The loans (a group loan's members by sub loan number) that are running on a date: approved,
	 * unpaid and approved by then, in the branch (-1: all), of one DSA, center and frequency unless
	 * "all". reportType names the loan table; "Loan" takes every loan type of loanTypeList.
	 */
	public ArrayList<String> collectionlist(Date endDate, ArrayList<javax.faces.model.SelectItem> loanTypeList, String reportType, int branchId, String dsaCode,
			String center, Connection conn, String frequency) {
		ArrayList<String> list = new ArrayList<>();
		ArrayList<String> tables = new ArrayList<>();
		if (reportType.equalsIgnoreCase("Loan")) {
			for (javax.faces.model.SelectItem item : loanTypeList) {
				tables.add(db.loanValueByLoanLabel(String.valueOf(item.getValue())));
			}
		} else {
			tables.add(reportType);
		}
		for (String table : tables) {
			ArrayList<Object> params = new ArrayList<>();
			String sql = "select " + db.loanNoColumn(table) + " from " + table + " where status='Approve' and paidStatus='unpaid' and approvalDate<=?";
			params.add(new java.text.SimpleDateFormat("yyyy-MM-dd").format(endDate));
			if (branchId != -1) {
				sql += " and branch_id=?";
				params.add(branchId);
			}
			if (dsaCode != null && !dsaCode.equals("") && !dsaCode.equalsIgnoreCase("all")) {
				sql += " and dsacode=?";
				params.add(dsaCode);
			}
			if (center != null && !center.equals("") && !center.equalsIgnoreCase("all")) {
				sql += " and center=?";
				params.add(center);
			}
			if (frequency != null && !frequency.equals("") && !frequency.equalsIgnoreCase("all")) {
				sql += " and frequency in (?,?)";
				params.add(frequency);
				params.add(frequency + ".0");
			}
			try (ResultSet rs = db.query(conn, sql + " order by id", params.toArray())) {
				while (rs.next()) {
					list.add(rs.getString(1));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}


	/** The number of a loan's first installment still due, 0 when none is. */
	public int selectEmiNo(String loanType, String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (LoanInfo ll : db.loanInstallment(db.loanValueByLoanLabel(loanType), loanNo, conn)) {
				if (ll.getStatus().equalsIgnoreCase("Due")) {
					return ll.getSno();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Records a promise to pay (a pending ptp_table row) of one installment of a loan, by its
	 * member, for what is still due on that installment; the rows saved.
	 */
	public int AddPtp(Date ptpDate, String loanNo, String loanType, int emiNo, String remark, String userId, int branchId) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String table = db.loanValueByLoanLabel(loanType);
			for (LoanInfo ll : db.loanInstallment(table, loanNo, conn)) {
				if (ll.getSno() == emiNo) {
					String shareHolderNo = db.firstValue(conn, "select shareholderno from " + table + " where " + db.loanNoColumn(table) + "=?", loanNo);
					return new DataBaseMethodsRaviK().addPtp(shareHolderNo, loanNo, ll.getInstallAmount(), ll.getDueAmount(), ptpDate, String.valueOf(emiNo), remark,
							userId, true, branchId, conn);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
