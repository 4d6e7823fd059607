/*
 * Seeds one member with a personal loan whose fourth monthly EMI falls today, plus one full
 * payment, one half payment, a penalty and an employee with dsacode D1. The employee path goes
 * from loan types, to loan numbers matched by name, to the detail and ledger of the chosen loan.
 * Each step's output feeds the next step's loanType, loanNoWithName or loanNo. The member path
 * lists the member's own loans, then the payments and penalties of one of them.
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The app's loan look-up: an employee finds a running loan and opens its dues and schedule; a member sees his loans, payments and penalties. */
public class LoanNoDetailJsonBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,father_husband_name,mobile,address,branch_id) values('M1','ASHA','HARI','9000000001','MAIN ROAD',1)");
		Faces.sql("insert into login(userid,password,type,status,branch_id) values('emp1','e1','employee','active',1)");
		Faces.sql("insert into employee(uname,name,dsacode,status,branch_id) values('emp1','RAVI','D1','active',1)");
		// Only personalloan is left active, so the loan type list holds exactly one entry.
		Faces.sql("update loan_type set status='inactive' where loan_type<>'personalloan'");
		// twelve EMIs of 1100, the fourth falls today; the first is paid and half of the second
		Faces.sql("insert into personalloan(loanNo,shareholderNo,branch_id,status,paidStatus,restructure_status,loanAmount,emi,terms,frequency,interest,requestDate,approvalDate,emi_due_date,dsacode)"
				+ " values('PL1','M1',1,'Approve','unpaid','no',12000,1100,12,12,10,curdate()-interval 4 month,curdate()-interval 4 month,curdate()-interval 3 month,'D1')");
		Faces.sql("insert into loanpayment(loanNo,loanType,amount,pay_date,receipt_no,receipt_status,chequeStatus,branch_id) values"
				+ "('PL1','personalloan',1100,curdate()-interval 3 month,'R1','approved','cleared',1),('PL1','personalloan',550,curdate()-interval 2 month,'R2','approved','cleared',1)");
		Faces.sql("insert into income_table(loan_no,item,amount,status,chequeStatus,income_date,branch_id) values('PL1','Receive Penalty','50','active','cleared','2026-03-05',1)");
		faces.params.put("branchId", "1");
	}

	@Test
	public void anEmployeeFindsALoanAndOpensItsDues() throws Exception {
		assertEquals("{\"track\":[{\"loanLabel\":\"Personal Loan\",\"loanValue\":\"personalloan\"}]}", new LoanTypeListJsonBean().getJson());
		faces.params.put("loanType", "personalloan");
		faces.params.put("name", "ASH");
		faces.params.put("userid", "emp1");
		// The name fragment ASH matches ASHA. Each entry joins loan number, name, member number,
		// father's name and mobile.
		assertEquals("{\"track\":[{\"loanNoWithName\":\"PL1\\/ASHA - M1 - HARI - 9000000001\"}]}", new LoanNoListJsonBean().getJson());
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,shareholderno,teamLeader,branch_id,status,paidStatus,dsacode) values('GL1','GL1-1','M1','M1',1,'Approve','unpaid','D1')");
		faces.params.put("loanType", "grouploan");
		// Group loans are listed by their sub-loan number, GL1-1, not GL1.
		assertEquals("{\"track\":[{\"loanNoWithName\":\"GL1-1\\/ASHA - M1 - HARI - 9000000001\"}]}", new LoanNoListJsonBean().getJson());

		faces.params.put("loanType", "personalloan");
		// The detail bean takes the whole label that LoanNoListJsonBean builds, with the slash
		// unescaped.
		faces.params.put("loanNoWithName", "PL1/ASHA - M1 - HARI - 9000000001");
		String detail = new LoanNoDetailJsonBean().getJson();
		// Four EMIs are due by today, 4 × 1100 = 4400, and 1100 + 550 = 1650 is paid, leaving
		// 2750. Three EMIs are not fully paid: the half-paid second and the two after it.
		assertTrue(detail, detail.contains("\"currentDueEmi\":3") && detail.contains("\"currentDueAmount\":2750.0") && detail.contains("\"loanEMI\":1100")
				&& detail.contains("\"contactNo\":\"9000000001\"") && detail.contains("\"address\":\"MAIN ROAD\""));
		faces.params.put("loanNo", "PL1");
		String ledger = new EmpEmiLedgerListJsonBean().getJson();
		// Interest per EMI is 12000 × 10% / 12 = 100. The second EMI shows 550 paid and 550 still
		// due.
		assertTrue(ledger, ledger.contains("\"sno\":1,\"interest\":\"100.0\",\"dueAmount\":0.0,\"paidAmount\":1100.0,\"status\":\"Paid\"")
				&& ledger.contains("\"sno\":2,\"interest\":\"100.0\",\"dueAmount\":550.0,\"paidAmount\":550.0,\"status\":\"Due\""));

		faces.params.put("userId", "emp1");
		String active = new activeLoanMemberJson().getJson();
		// One personal loan and one group loan are counted, giving 2 active loan members even
		// though both loans are M1's.
		assertTrue(active, active.contains("\"personalloan\":1") && active.contains("\"grouploan\":1") && active.contains("\"totalActiveLoanMembers\":2"));
		faces.params.put("branchId", "one");
		// A branchId that is not an integer is reported inside the JSON instead of being thrown.
		assertTrue(new activeLoanMemberJson().getJson().contains("branchId must be a valid integer"));
	}

	@Test
	public void aMemberSeesHisLoansPaymentsAndPenalties() throws Exception {
		faces.params.put("userid", "M1");
		String loans = new EmiDetailJsonBean().getJson();
		// tableName names the loan's table and is what later calls pass as loanType.
		assertTrue(loans, loans.contains("\"loanNo\":\"PL1\"") && loans.contains("\"currentDueEmi\":3") && loans.contains("\"tableName\":\"personalloan\""));
		faces.params.put("loanNo", "PL1");
		faces.params.put("loanType", "personalloan");
		String paid = new UserEmiLedgerJsonBean().getJson();
		// balanceAmount is what remains of all twelve EMIs after each receipt: 13200 - 1100 =
		// 12100, then 12100 - 550 = 11550.
		assertTrue(paid, paid.contains("\"receiptNo\":\"R1\",\"balanceAmount\":12100.0,\"paidAmount\":1100.0")
				&& paid.contains("\"receiptNo\":\"R2\",\"balanceAmount\":11550.0,\"paidAmount\":550.0") && !paid.contains("\"paidDate\":null"));
		// The penalty's income_date 2026-03-05 comes back as 05/03/2026, and its amount keeps the
		// text form "50".
		assertEquals("{\"track\":[{\"paidDate\":\"05\\/03\\/2026\",\"sno\":1,\"paidAmount\":\"50\"}]}", new LoanPenaltyJsonBean().getJson());
	}
}
