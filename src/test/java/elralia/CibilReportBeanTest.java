package elralia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import main_package.Faces;

/** The credit-bureau data of the branch's group loans: searched with the CRIF, Experian or Equifax membership number of the settings, refused without one. */
public class CibilReportBeanTest {

	@Test
	public void groupLoansAreListedWithTheSeededMembershipNumber() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,dob,mobile,nominee_name,nominee_relation) values('SH1','Asha Devi',1,'1990-01-01','9811111111','','')");
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,teamLeader,loanAmount,terms,frequency,emi,interest,status,paidStatus,requestDate,approvalDate,emi_due_date,branch_id) "
				+ "values('1','1S1','SH1',10000,12,12,934,12,'Approve','unpaid',curdate(),curdate(),curdate(),1)");
		Faces.sql("insert into debit_loan(loanNo,loanType,amount,date,status) values('1S1','grouploan',10000,curdate(),'cleared')");
		CibilReportBean bean = new CibilReportBean();
		bean.setBranchId(1);
		bean.setCompany("CRIF");
		bean.setLoanType("grouploan");
		bean.setPayMode("all");
		bean.setCurrentBalanceOption("principal");
		bean.setLoanPaidStatus("all");
		bean.setFrequency(-1);
		bean.searchReport();
		assertEquals(0, faces.messages.size());
		assertEquals("1S1 Asha Devi", bean.getList().get(0).getLoanNo() + " " + bean.getList().get(0).getMemberNameOne());
		bean.setCompany("EXPERIAN");
		bean.searchReport();
		assertEquals("EXP0000001 0 1", bean.getCrifNo() + " " + faces.messages.size() + " " + bean.getList().size());
		bean.setCompany("EQUIFAX");
		bean.searchReport();
		assertEquals("EQF0000001 0 1", bean.getCrifNo() + " " + faces.messages.size() + " " + bean.getList().size());
		bean.setCompany("CRIF");
		Faces.sql("update message_api set crif_no=''");
		bean.searchReport();
		assertEquals("Please Contact to Administrator for update CRIF High Mark Membership No in this Software. !!!", faces.messages.get(0));
	}
}
