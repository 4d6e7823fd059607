/*
 * Seeds one branch with two members, an employee, a center, a monthly personal loan whose first
 * EMI is paid and an RD opened today, then calls the collection beans and checks their JSON text.
 * Each bean reads its inputs from faces.params, so each test sets the keys a bean needs before
 * building it. Later calls in a test also see keys left by earlier ones. Expected JSON writes
 * slashes escaped as \/, which is why today goes through replace before it is matched.
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The app's collection reports: EMIs overdue and upcoming, a member's reminder, the day's collection in all and by center, and a day's demand. */
public class DueEmiJsonBeanTest {

	Faces faces;
	/**
	 * Today as dd/MM/yyyy, the form every date key here takes and the form the beans write dates
	 * back in.
	 */
	String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

	@Before
	public void setUp() throws Exception {
		// Each test starts from an empty database, so the inserts below are the whole state the
		// beans see and no rows carry over between tests.
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,father_husband_name,mobile,address,center,branch_id) values"
				+ "('M1','ASHA','HARI','9000000001','MAIN ROAD','1',1),('M2','BINA','RAM','9000000002','HILL ROAD','1',1)");
		Faces.sql("insert into login(userid,password,type,status,branch_id) values('emp1','e1','employee','active',1)");
		Faces.sql("insert into employee(uname,name,dsacode,status,branch_id) values('emp1','RAVI','D1','active',1)");
		Faces.sql("insert into center(id,branch_id,centerName,centerCode) values(1,1,'NORTH','C1')");
		// PL1: monthly EMIs of 1100 from 40 days ago, the first paid: the second is overdue, the third comes within 40 days
		Faces.sql("insert into personalloan(loanNo,shareholderNo,branch_id,center,status,paidStatus,restructure_status,loanAmount,emi,terms,frequency,interest,approvalDate,emi_due_date,dsacode)"
				+ " values('PL1','M1',1,'1','Approve','unpaid','no',12000,1100,12,12,10,curdate()-interval 70 day,curdate()-interval 40 day,'D1')");
		// This one cleared payment covers the EMI due 40 days ago, which leaves the EMI due about
		// 10 days ago as the only overdue one.
		Faces.sql("insert into loanpayment(loanNo,loanType,amount,pay_date,receipt_status,chequeStatus,branch_id) values('PL1','personalloan',1100,curdate()-interval 40 day,'approved','cleared',1)");
		Faces.sql("insert into debit_loan(loanNo,shareholderNo,amount,date,status,branch_id) values('PL1','M1','12000',curdate()-interval 70 day,'cleared',1)");
		// RD1 of M2, opened today: its first instalment falls today
		Faces.sql("insert into customer_info(branch_id,user_no,shareHolderNo,scheme_type,account_status,paid_status,office_date,installment_amount,terms,frequency,interest,maturity_value,maturity_date,dsa_code)"
				+ " values(1,'RD1','M2','RD','active','unpaid',curdate(),500,12,12,6,6200,curdate()+interval 1 year,'D1')");
		// All seeded rows carry branch 1, the branch every bean here is scoped to.
		faces.params.put("branchId", "1");
	}

	@Test
	public void overdueAndUpcomingEmisAndTheMembersReminder() throws Exception {
		faces.params.put("category", "loan");
		String due = new DueEmiJsonBean().getJson();
		// split("PL1").length == 2 holds only when PL1 occurs exactly once in the text, so the
		// loan is listed once.
		assertTrue(due, due.contains("\"loanOrRdNo\":\"PL1\"") && due.contains("\"amount\":1100.0") && due.split("PL1").length == 2);
		// The report bean takes the category capitalised as Loan, while DueEmiJsonBean above took
		// loan.
		faces.params.put("category", "Loan");
		faces.params.put("empCode", "all");
		String report = new AllDueEmiReportJsonBean().getJson();
		// count is 1 because only PL1 has an overdue EMI, and centerName joins the center's code
		// and name as C1/NORTH.
		assertTrue(report, report.contains("\"count\":1") && report.contains("\"centerName\":\"C1\\/NORTH\"") && report.contains("\"first_applicantName\":\"ASHA\""));
		faces.params.put("category", "Gold");
		// Any category other than Loan or RD gets this exact error object rather than an empty
		// list.
		assertEquals("{\"status\":\"error\",\"message\":\"category must be Loan or RD\"}", new AllDueEmiReportJsonBean().getJson());

		faces.params.put("category", "personalloan");
		faces.params.put("startDate", today);
		// 40 * 86400000 ms is 40 days, and the L keeps the product in long arithmetic, since
		// 3456000000 would overflow an int. PL1's next EMI, about 20 days out, falls inside this
		// window. The one after it, about 50 days out, does not.
		faces.params.put("endDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() + 40 * 86400000L)));
		String upcoming = new UpcomingEmiJsonBean().getJson();
		// With category personalloan only loans are listed, so RD1 is absent even though its
		// instalment falls today.
		assertTrue(upcoming, upcoming.contains("\"loanOrRdNo\":\"PL1\"") && upcoming.split("PL1").length == 2 && !upcoming.contains("RD1"));
		faces.params.put("category", "rd");
		// Category rd lists RD1's first instalment of 500, dated today.
		assertTrue(new UpcomingEmiJsonBean().getJson().contains("\"date\":\"" + today.replace("/", "\\/") + "\",\"amount\":500.0"));

		faces.params.put("userid", "M2");
		// M2 has an RD and no loan, so the reminder holds only the deposit message and loanMsg is
		// an empty string rather than missing.
		assertEquals("{\"track\":[{\"depositMsg\":\"Dear RD1 - BINA, Your RD EMI Rs. 500.0 is Upcoming On " + today.replace("/", "\\/") + "\",\"loanMsg\":\"\"}]}",
				new UserNotificationJsonBean().getJson());
	}

	@Test
	public void theDaysCollectionInAllAndByCenter() throws Exception {
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,shareholderno,teamLeader,branch_id,center,status,paidStatus,restructure_status,loanAmount,emi,terms,frequency,approvalDate,emi_due_date)"
				+ " values('GL1','GL1-1','M2','M2',1,'1','Approve','unpaid','no',10000,1000,12,12,curdate()-interval 1 month,curdate())");
		// Today's cleared payment on GL1-1 is the 1000 that the collection reports count as loan
		// amount.
		Faces.sql("insert into loanpayment(loanNo,loanType,amount,pay_date,receipt_status,chequeStatus,branch_id) values('GL1-1','grouploan',1000,curdate(),'approved','cleared',1)");
		Faces.sql("insert into payment_receipt(user_no,scheme_type,amount,date,receipt_status,chequeStatus,branch_id) values('RD1','RD',500,curdate(),'approved','cleared',1)");
		Faces.sql("insert into customer_deposit(account_no,amount,date,status,chequeStatus,type,branch_id) values('SV1',300,curdate(),'approved','cleared','deposit',1)");
		Faces.sql("insert into income_table(loan_no,item,amount,status,chequeStatus,income_date,branch_id) values('PL1','Receive Penalty','40','active','cleared',curdate(),1)");
		faces.params.put("startDate", today);
		faces.params.put("endDate", today);
		String day = new DailyCollectionJsonBean().getJson();
		// Total Amount adds the four sources: 1000 loan + 500 RD + 300 savings + 40 penalty =
		// 1840. Savings comes back as the text "300", while the penalty is the unquoted 40.0.
		assertTrue(day, day.contains("\"Loan Amount\":\"1000.0\"") && day.contains("\"RD Amount\":\"500.0\"") && day.contains("\"Saving Amount\":\"300\"")
				&& day.contains("\"Penaly Amount\":40.0") && day.contains("\"Total Amount\":\"1840.0\""));
		faces.params.put("sDate", today);
		// sDate is this report's own date key. The center total of 1500 is only loan 1000 plus RD
		// 500, so the savings deposit and the penalty are not counted by center.
		assertEquals("{\"track\":[{\"totalAmount\":1500.0,\"sno\":1,\"loanAmount\":1000.0,\"rdAmount\":500.0,\"centerName\":\"C1\\/NORTH\"}]}",
				new CenterWiseCollectionReportJsonBean().getJson());
	}

	@Test
	public void aDaysDemandOfAnEmployeesLoans() throws Exception {
		// GL2 carries D1, the dsacode of emp1, and GL3 carries D9. Both run monthly from
		// 2026-02-01, so 01/03/2026 is the second EMI date of each.
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,shareholderno,teamLeader,branch_id,center,status,paidStatus,restructure_status,loanAmount,emi,terms,frequency,approvalDate,emi_due_date,dsacode)"
				+ " values('GL2','GL2-1','M2','M2',1,'1','Approve','unpaid','no',10000,1000,12,12,'2026-01-01','2026-02-01','D1'),('GL3','GL3-1','M1','M1',1,'1','Approve','unpaid','no',10000,900,12,12,'2026-01-01','2026-02-01','D9')");
		Faces.sql("insert into debit_loan(loanNo,shareholderNo,amount,date,status,branch_id) values('GL2-1','M2','10000','2026-01-01','cleared',1),('GL3-1','M1','10000','2026-01-01','cleared',1)");
		faces.params.put("searchDate", "01/03/2026");
		faces.params.put("uName", "emp1");
		String demand = new MyNidhiDailyDemandPaymentReportJson().getJson();
		// Only GL2-1 appears, because the demand follows emp1's dsacode. gl pairs the sub-loan
		// number with its EMI as GL2-1=1000.0, and with no payment its status is unpaid.
		assertTrue(demand, demand.contains("\"loanNo\":\"GL2-1\"") && demand.contains("\"gl\":\"GL2-1=1000.0\"") && demand.contains("\"status\":\"unpaid\"")
				&& demand.contains("\"name\":\"BINA\"") && !demand.contains("GL3-1"));
	}
}
