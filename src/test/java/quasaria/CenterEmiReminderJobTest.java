/*
 * Checks the job that texts the branch and each DSA the centers with group loan EMIs due today,
 * with the total due. Two members of one group loan at one center, both under one DSA, each owe
 * 300 today. Both messages therefore name that center, and the branch's message shows 600.
 */
package quasaria;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main_package.Faces;
import main_package.StandInsServer;

/** The branch and the DSA are told which centers have group loan EMIs due today and their total. */
public class CenterEmiReminderJobTest {

	@Test
	public void sendsTheCentersDueTodayToTheBranchAndTheDsa() throws Exception {
		Faces.freshDatabase();
		StandInsServer.start();
		Faces.sql("update firm_detail set mobile_no='9888800001'");
		Faces.sql("insert into center(id,branch_id,centerCode,centerName) values(5,1,'C05','RAMPUR')");
		Faces.sql("insert into dsa(branch_id,code,name,mobile,status) values(1,'DSA3','SUNIL','9888800003','active')");
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName) values(1,'M-1','LATA'),(1,'M-2','USHA')");
		// One sub-loan per member, each with a cleared disbursement; center '5' points at the
		// center inserted above.
		for (String m : new String[] { "1", "2" }) {
			Faces.sql("insert into grouploan(branch_id,loanNo,sub_loan_no,teamLeader,shareholderno,center,dsacode,loanAmount,emi,terms,frequency,emi_due_date,approvalDate,status,paidStatus) "
					+ "values(1,'GL-1','GL-1/" + m + "','M-" + m + "','M-" + m + "','5','DSA3','5000',300,20,52,curdate(),curdate(),'approve','unpaid')");
			Faces.sql("insert into debit_loan(loanNo,amount,date,status,branch_id) values('GL-1/" + m + "',5000,curdate(),'cleared',1)");
		}
		new CenterEmiReminderJob().execute(null);
		String branch = StandInsServer.get("/sms/sent?mobile=9888800001");
		// 300 + 300 from the two sub-loans.
		assertTrue(branch, branch.contains("Following Center's 1. C05 - RAMPUR,  Total Due Amount Rs. 600.0 /- ."));
		// The DSA's message goes to the mobile on its dsa row.
		assertTrue(StandInsServer.get("/sms/sent?mobile=9888800003").contains("Dear DSA3 - SUNIL, Today Loan EMI Upcoming From Following Center's 1. C05 - RAMPUR,"));
	}
}
