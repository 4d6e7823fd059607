/*
 * Tests the credit-bureau report of branch 1's loans. groupLoansSearched sets up a CRIF search of
 * group loans with every pay mode and paid state. Each test then changes the bureau, loan type or
 * format, searches again and reads either the list or the file that filetext writes to a mocked
 * servlet response. The membership number of the chosen bureau is read from the settings, and a
 * missing one produces a message telling the user to contact the administrator.
 */
package elralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;

import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import main_package.Faces;

/** The credit-bureau data of the branch's group loans: searched with the CRIF, Experian or Equifax membership number of the settings, refused without one; the download names each borrower. */
public class CibilReportBeanTest {

	@Test
	public void groupLoansAreListedWithTheSeededMembershipNumber() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,dob,mobile,nominee_name,nominee_relation) values('SH1','Asha Devi',1,'1990-01-01','9811111111','','')");
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,teamLeader,loanAmount,terms,frequency,emi,interest,status,paidStatus,requestDate,approvalDate,emi_due_date,branch_id) "
				+ "values('1','1S1','SH1',10000,12,12,934,12,'Approve','unpaid',curdate(),curdate(),curdate(),1)");
		Faces.sql("insert into debit_loan(loanNo,loanType,amount,date,status) values('1S1','grouploan',10000,curdate(),'cleared')");
		CibilReportBean bean = groupLoansSearched();
		assertEquals(0, faces.messages.size());
		// The row is the sub-loan 1S1 under the team leader's name, Asha Devi.
		assertEquals("1S1 Asha Devi", bean.getList().get(0).getLoanNo() + " " + bean.getList().get(0).getMemberNameOne());
		bean.setCompany("EXPERIAN");
		bean.searchReport();
		// Switching to Experian or Equifax reads that bureau's own membership number from the
		// settings. The search posts no message and lists the loan again.
		assertEquals("EXP0000001 0 1", bean.getCrifNo() + " " + faces.messages.size() + " " + bean.getList().size());
		bean.setCompany("EQUIFAX");
		bean.searchReport();
		assertEquals("EQF0000001 0 1", bean.getCrifNo() + " " + faces.messages.size() + " " + bean.getList().size());
		bean.setCompany("CRIF");
		// With crif_no emptied, the next CRIF search posts the administrator message. Index 0
		// shows that none of the earlier searches had posted one.
		Faces.sql("update message_api set crif_no=''");
		bean.searchReport();
		assertEquals("Please Contact to Administrator for update CRIF High Mark Membership No in this Software. !!!", faces.messages.get(0));
	}

	@Test
	public void groupAndFormatTwoRowsCarryTheNameIntoTheFile() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,dob,gender,mobile,pan,voter_id,perAddress,pin_code,nominee_name,nominee_relation) values"
				+ "('SH1','Asha Devi',1,'1990-01-01','F','9811111111','ABCDE1234F','','12 Main Road Rampur','110001','',''),('SH2','Ravi Kumar',1,'1985-05-05','M','9822222222','','VOT123','4 Mill Lane','110002','','')");
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,teamLeader,loanAmount,terms,frequency,emi,interest,status,paidStatus,requestDate,approvalDate,emi_due_date,branch_id) values"
				+ "('1','1S1','SH1',10000,12,12,934,12,'Approve','unpaid',curdate(),curdate(),curdate(),1),('1','1S2','SH2',10000,12,12,934,12,'Approve','unpaid',curdate(),curdate(),curdate(),1)");
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,terms,frequency,emi,interest,status,paidStatus,requestDate,approvalDate,emi_due_date,branch_id) values"
				+ "('7','SH2',20000,12,12,1800,12,'Approve','unpaid',curdate(),curdate(),curdate(),1)");
		HttpServletResponse response = mock(HttpServletResponse.class);
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		// The anonymous ServletOutputStream copies every byte that filetext writes into the file
		// buffer, so the download can be inspected as text.
		when(response.getOutputStream()).thenReturn(new ServletOutputStream() {
			public void write(int b) { file.write(b); }
			public boolean isReady() { return true; }
			public void setWriteListener(WriteListener l) { }
		});
		// Faces provides a mocked FacesContext, so its external context can be stubbed to hand the
		// bean this response.
		when(FacesContext.getCurrentInstance().getExternalContext().getResponse()).thenReturn(response);
		CibilReportBean bean = groupLoansSearched();
		bean.filetext();
		assertTrue(file.toString().contains("PN03N010109Asha Devi") && file.toString().contains("PN03N010110Ravi Kumar"));
		// Each string checked includes the seeded pin code of one borrower, 110001 or 110002.
		assertTrue(file.toString().contains("0706110001") && file.toString().contains("0706110002"));
		// The buffer is emptied so that the personal-loan file below is checked on its own.
		file.reset();
		bean.setLoanType("personalloan");
		bean.setFormatType("2");
		bean.searchReport();
		bean.filetext();
		// Personal loan 7 in format 2 writes SH2's name, Ravi Kumar.
		assertTrue(file.toString().contains("PN03N010110Ravi Kumar"));
	}

	@Test
	public void aSecondSearchKeepsTheTenYearWindow() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,dob,mobile,nominee_name,nominee_relation) values('SH1','Asha Devi',1,'1990-01-01','9811111111','','')");
		// Requesting and approving the loan 15 years ago puts it outside the ten-year window.
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,teamLeader,loanAmount,terms,frequency,emi,interest,status,paidStatus,requestDate,approvalDate,emi_due_date,branch_id) "
				+ "values('1','1S1','SH1',10000,12,12,934,12,'Approve','unpaid',curdate()-interval 15 year,curdate()-interval 15 year,curdate(),1)");
		CibilReportBean bean = groupLoansSearched();
		// This is the second search, after the one inside groupLoansSearched, and the old loan
		// must still be left out.
		bean.searchReport();
		assertEquals(0, bean.getList().size());
	}

	/** The branch's group loans searched for CRIF, every pay mode and paid state. */
	private static CibilReportBean groupLoansSearched() {
		CibilReportBean bean = new CibilReportBean();
		bean.setBranchId(1);
		bean.setCompany("CRIF");
		bean.setLoanType("grouploan");
		bean.setPayMode("all");
		bean.setCurrentBalanceOption("principal");
		bean.setLoanPaidStatus("all");
		bean.setFrequency(-1);
		bean.searchReport();
		return bean;
	}
}
