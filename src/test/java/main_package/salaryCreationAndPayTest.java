/*
 * Runs the salary sheet end to end for one employee on 20000. It makes the sheet for a month, pays
 * it from the manage screen, prints the slip, then deletes the payout and the sheet, checking
 * branch capital and the salary ledger at each step. Other tests cover the ledger date, incentive
 * and other deductions, the ESIC limit, direct payouts, paying over PF deductions, and the PF/ESIC
 * settings page. Every test starts from a fresh database with one employee and one settings row
 * for branch 1.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

import static org.mockito.Mockito.mock;

/**
 * The salary sheet: made for a month from the employee's salary and the PF/ESIC settings, paid out
 * from the manage screen, its slip printed, the payout deleted, the sheet deleted; direct payouts,
 * the salary ledger and the PF/ESIC settings.
 */
public class salaryCreationAndPayTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into employee(uname,name,branch_id,status,salary,dsacode,pan_card,pf_acc,uan,bank_name,bank_account_no,doj) values('emp1','Asha',1,'active','20000','AG-P0007','PAN1','PF1','UAN1','SBI','111','2024-01-10')");
		// The numbers asserted below follow from this row: basic is 47% of salary, PF is 12% of
		// basic for the employee and 13% for the employer, and ESIC is 0.75% and 3.25% of gross.
		Faces.sql("insert into pf_esic_setting(employee_pf_rate,employer_pf_rate,employee_esic_rate,employer_esic_rate,esic_limit,pf_wage_limit,pf_applicable,pf_limit_apply,branch_id,basic_per,hra_per,special_per) values(12,13,0.75,3.25,21000,15000,true,false,1,47,50,50)");
		// Capital starts at 50000 so that payouts and their reversal can be checked against it.
		Faces.sql("update company_shares set company_capital_amount=50000 where branch_id=1");
	}

	/**
	 * Makes the March 2026 sheet for emp1, calling in order: employee details, the month's dates,
	 * then the sheet itself.
	 */
	salaryCreationAndPay makeSalary() {
		salaryCreationAndPay bean = new salaryCreationAndPay();
		bean.setSelectEmployee("emp1");
		bean.setSelectedMonth("3");
		bean.setSelectedYear("2026");
		bean.fetchdeatail();
		bean.salaryDateByMonth();
		bean.salaryCreation();
		return bean;
	}

	@Test
	public void aMonthsSalaryIsMadeOnceAndPaidFromTheManageScreen() throws Exception {
		salaryCreationAndPay bean = makeSalary();
		assertTrue(bean.isPay());
		// March has 31 days; basic is 47% of 20000 = 9400, and employee PF is 12% of 9400 = 1128.
		assertEquals(31, bean.getWorkingDays());
		assertEquals(9400, bean.getBasicMonth(), 0);
		assertEquals(1128, bean.getTotalPfDeduction(), 0);
		bean.paySalary();
		assertEquals("Employee Salary Create Sucessfully. Transaction", faces.messages.get(0));
		assertEquals(bean.getGrandTotal(), number("select amount from salary_ledger where empId='emp1' and type='Credit'"), 0);
		salaryCreationAndPay again = makeSalary();
		// A second sheet for the same month is refused once the first is paid.
		assertFalse(again.isPay());
		assertEquals("Employee Salary already Payout", faces.messages.get(1));

		ManageSalaryCreation manage = new ManageSalaryCreation();
		manage.setSelectedMonth("3");
		manage.setSelectedYear("2026");
		manage.setSelectedName("-1");
		manage.searchEmployeeSalary();
		SalaryCreationInfo row = manage.getEmpList1().get(0);
		assertEquals("Asha", row.getName());
		assertTrue(row.isPayModeRen());
		manage.setSelectedRow(row);
		manage.printSlip();
		SalarySlipBean slip = new SalarySlipBean();
		assertEquals(row.getNetCashInHand(), slip.getNetSalary());
		manage.setPaymentMode("Cash");
		manage.payout();
		assertEquals("Employee Salary Payout Sucessfully. Transaction Completed.", faces.messages.get(2));
		assertEquals("paid", manage.getEmpList1().get(0).getStatus());
		// Paying out takes the gross salary off the branch capital.
		assertEquals(50000 - row.getGrossSalary(), number("select company_capital_amount from company_shares where branch_id=1"), 0);

		lorviria.ManageSalaryPayoutBean payouts = new lorviria.ManageSalaryPayoutBean();
		payouts.setEmpUserId("emp1");
		payouts.setStartDate(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-01"));
		// The end date is one day ahead (86400000 ms), so a payout dated today falls inside the
		// range.
		payouts.setEndDate(new java.util.Date(System.currentTimeMillis() + 86400000L));
		payouts.searchData();
		assertEquals(row.getGrossSalary(), payouts.getTotalAmount(), 0);
		payouts.setSelectedRow(payouts.getList().get(0));
		payouts.deleteData();
		assertEquals("Entry Delete Sucessfully.", faces.messages.get(3));
		// Deleting the payout puts the capital back at 50000 and marks the salary unpaid again.
		assertEquals(50000, number("select company_capital_amount from company_shares where branch_id=1"), 0);
		manage.searchEmployeeSalary();
		assertEquals("unpaid", manage.getEmpList1().get(0).getStatus());

		manage.setSelectedRow(manage.getEmpList1().get(0));
		manage.deleteData();
		assertEquals(0, manage.getEmpList1().size());
		// Deleting the sheet also removes its ledger credit, so the month can be made again.
		assertEquals(0, number("select count(*) from salary_ledger where empId='emp1' and type='Credit'"), 0);
		assertTrue(makeSalary().isPay());
	}

	@Test
	public void theLedgerCreditIsDatedTheFirstOfTheSalaryMonth() throws Exception {
		salaryCreationAndPay bean = new salaryCreationAndPay();
		bean.setSelectEmployee("emp1");
		bean.setSelectedMonth("12");
		bean.setSelectedYear("2025");
		bean.fetchdeatail();
		bean.salaryDateByMonth();
		bean.salaryCreation();
		bean.paySalary();
		try (java.sql.Connection conn = DataBaseConnection.JAVAConnection()) {
			// The credit is dated the first of the salary month, December 2025, not the day it was
			// paid.
			assertEquals("2025-12-01", new DataBaseMethods().firstValue(conn, "select date(payDate) from salary_ledger where empId='emp1' and type='Credit'"));
		}
		// SalaryFormation needs the birth and joining dates set; its ledger row must likewise be
		// dated the first of its month.
		Faces.sql("update employee set dob='1990-01-01',joiningDate='2024-01-10' where uname='emp1'");
		SalaryFormation formation = new SalaryFormation();
		formation.setSelectedEmployee("emp1");
		formation.setSelectedMonth("11");
		formation.setSelectedYear("2025");
		formation.calculateSalary();
		formation.setFullDay(30);
		formation.calculateFinalSalary();
		formation.submitSalary();
		try (java.sql.Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("2025-11-01", new DataBaseMethods().firstValue(conn, "select date(payDate) from salary_ledger where empId='emp1' and month=11"));
		}
	}

	@Test
	public void incentiveAndOtherDeductionKeepPfAndEsicOutOfTheNetPaid() throws Exception {
		salaryCreationAndPay bean = makeSalary();
		// Employer ESIC (3.25% of 20000 = 650) and employer PF (13% of 9400 = 1222) are added to
		// gross for the fixed pay. Net pay is gross less 1128 PF and 150 ESIC (0.75% of 20000),
		// which is 18722.
		assertEquals(20000 + 650 + 1222, bean.getTotalFixedPay(), 0); // gross, employer ESIC and PF
		assertEquals(20000 - 1128 - 150, bean.getNetCashInHand(), 0);
		bean.setIncentive(1000);
		bean.incetiveCal();
		// The 1000 incentive raises net pay by exactly 1000; PF and ESIC stay at 1128 and 150.
		assertEquals(21000 - 1128 - 150, bean.getNetCashInHand(), 0);
		bean.setOtherDeduction(200);
		bean.deductionCal();
		bean.paySalary();
		// The 200 other deduction comes off the stored net: 19722 − 200 = 19522.
		assertEquals(21000 - 1128 - 150 - 200, number("select net_cash_in_hand from emp_salary where emp_id='emp1'"), 0);
	}

	@Test
	public void noEsicAboveTheConfiguredLimit() throws Exception {
		Faces.sql("update pf_esic_setting set esic_limit=15000");
		// A gross of 20000 is above the 15000 limit, so no ESIC is deducted.
		assertEquals(0, makeSalary().getTotalEsicDeduction(), 0);
	}

	@Test
	public void directPayoutsFillTheSalaryLedger() throws Exception {
		makeSalary().paySalary();
		EmployeeSalaryPayoutBean bean = new EmployeeSalaryPayoutBean();
		bean.setSelectedName("emp1");
		bean.setPaymentMode("Cash");
		// A zero payout is refused with a message; the 5000 payout after it lowers capital from
		// 50000 to 45000.
		bean.setAmount(0);
		bean.addReturnBorrow();
		assertEquals("Amount Should be Greater than zero. Please Check...", faces.messages.get(1));
		bean.setAmount(5000);
		bean.addReturnBorrow();
		assertEquals(45000, number("select company_capital_amount from company_shares where branch_id=1"), 0);
		EmployeeSalaryLedgerReportBean ledger = new EmployeeSalaryLedgerReportBean();
		ledger.setSelectedEmp("emp1");
		ledger.createLedger();
		// The ledger holds the salary credit and the 5000 debit, and its closing balance is credit
		// less debit.
		assertEquals(2, ledger.getSalaryLedgerList().size());
		assertEquals(5000, ledger.getTotalDebit(), 0);
		assertEquals(ledger.getTotalCredit() - 5000, ledger.getCloseBalance(), 0);
		// With -1 selected, the second entry of the employee list carries the 5000 debit.
		ledger.setSelectedEmp("-1");
		ledger.createLedger();
		assertEquals(5000, ledger.getElist().get(1).getDebit(), 0);
	}

	@Test
	public void deductionsArePaidOverUpToWhatWasDeducted() throws Exception {
		makeSalary().paySalary();
		// payCat in the session picks PF as the deduction to pay over, of which 1128 was deducted.
		faces.session.put("payCat", "PF");
		EmployeePayDeductSubmissionBean bean = new EmployeePayDeductSubmissionBean();
		bean.setSelectedEmployee("emp1");
		bean.calculateLeftAmount();
		assertEquals(1128, bean.getLeftAmount(), 0);
		bean.setPaymentMode("Cash");
		bean.setAmount(2000);
		// 2000 is more than the 1128 left, so addDetail returns an empty outcome and adds a
		// message; 1000 then succeeds and leaves 128.
		assertEquals("", bean.addDetail());
		assertEquals("Amount Should be Less than or Equal Left Amount. Please Check...", faces.messages.get(1));
		bean.setAmount(1000);
		assertEquals("cashInOutFlow.xhtml", bean.addDetail());
		bean.calculateLeftAmount();
		assertEquals(128, bean.getLeftAmount(), 0);
		// another employee's deduction is paid over apart
		Faces.sql("insert into emp_salary(emp_id,total_pf_deduction,salary_status,branch_id) values('emp2',500,'active',1)");
		// emp2's 500 is counted apart from emp1's remainder.
		bean.setSelectedEmployee("emp2");
		bean.calculateLeftAmount();
		assertEquals(500, bean.getLeftAmount(), 0);
	}

	@Test
	public void pfEsicSettingsAreAddedChangedAndRemoved() throws Exception {
		AddPfDetailBean bean = new AddPfDetailBean();
		bean.setEmployeePfRate(10);
		bean.setEsicLimit(25000);
		bean.insertData();
		// The new setting joins the row inserted in setUp, giving two rows, with the new one at
		// index 1.
		assertEquals(2, bean.getList().size());
		pfEsicModel row = bean.getList().get(1);
		row.setEmployeePfRate(11);
		bean.setSelectedRow(row);
		bean.update();
		assertEquals(11, new DbYashwant().viewPfEsic().get(1).getEmployeePfRate(), 0);
		bean.delete();
		assertEquals(1, bean.getList().size());
		assertEquals(3, faces.messages.size());
	}

	static double number(String sql) {
		return new DataBaseMethods().firstNumber(DataBaseConnection.JAVAConnection(), sql);
	}
}
