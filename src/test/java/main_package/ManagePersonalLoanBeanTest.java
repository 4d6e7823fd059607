/*
 * Drives ManagePersonalLoanBean over a fresh database holding three loans of two members: two
 * unpaid loans, one monthly and one weekly under different DSA codes, and one paid loan. One test
 * walks the page in order. It narrows the list by frequency, paid status and DSA code, then uses
 * the loan it found for the EMI date, the manual charges and the DSA transfer; each step relies on
 * the selection the one before left. The other test saves uploaded documents under names built
 * from the loan number, and value() reads single cells back.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;
import org.primefaces.model.UploadedFile;

/** The manage page of personal loans: its filters, the first EMI date, manual charges and the transfer to another DSA. */
public class ManagePersonalLoanBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// Beans on this page call RequestContext for the current request, so an instance is
		// registered with the current FacesContext before any bean is built.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha Devi',1),('SH2','Ravi Kumar',1)");
		Faces.sql("insert into personalloan(branch_id,shareholderno,loanNo,loanAmount,interest,terms,frequency,emi,status,paidStatus,dsacode,emi_due_date) values"
				+ "(1,'SH1','PL1',12000,12,12,12,1120,'Approve','unpaid','D1','2025-02-10'),(1,'SH2','PL2',6000,12,52,52,130,'Approve','unpaid','D2','2025-02-03'),"
				+ "(1,'SH2','PL3',5000,12,12,12,460,'Approve','paid','D1','2024-01-10')");
	}

	@Test
	public void searchChargesEmiDateAndDsa() throws Exception {
		ManagePersonalLoanBean bean = new ManagePersonalLoanBean();
		// The bean lists loans when constructed, and only the two unpaid loans appear.
		assertEquals(2, bean.getpList().size());
		bean.setSearchType("52");
		// 52 selects weekly loans, so the loan menu offers only PL2.
		bean.freqWiseLoanList();
		assertEquals("PL2", bean.getLoanList().get(0).getValue());
		bean.searchData();
		assertEquals(1, bean.getTotalLoan());
		bean.setSearchType("All");
		bean.setLoanSearchType("paid");
		bean.searchData();
		assertEquals("PL3", bean.getpList().get(0).getLoanNo());
		bean.setLoanSearchType("unpaid");
		bean.setDsaCode("D1");
		bean.searchData();
		LoanInfo loan = bean.getpList().get(0);
		assertEquals("PL1", loan.getLoanNo());

		bean.setSelectedLoan(loan);
		// Loads the loan's saved first EMI date into the bean, so the update that follows offers
		// the same date and is refused.
		bean.firstEmiDueDate();
		bean.updateEmiDueDate();
		assertTrue(faces.messages.get(0).startsWith("Dear User, You Can't Update Same FIRST EMI DATE"));
		bean.setEmiDate(new SimpleDateFormat("yyyy-MM-dd").parse("2025-03-05"));
		bean.updateEmiDueDate();
		assertEquals("2025-03-05", value("select emi_due_date from personalloan where loanNo='PL1'"));

		// A charge of zero is refused; the check uses contains because the message's position
		// depends on earlier messages.
		bean.setChargesAmount(0);
		bean.addCharges();
		assertTrue(faces.messages.contains("Dear User, Charges Must be Greater Than ZERO. Please Try Again...."));
		bean.setChargesAmount(250);
		bean.setChargesDate(new Date());
		bean.setRemark("visit");
		bean.addCharges();
		// Reloads the manual charges of the selected loan, where the 250 just added is the only
		// one.
		bean.manualChargesData();
		assertEquals(1, bean.getManualChargesList().size());
		assertEquals(250, bean.getManualChargesList().get(0).getAmount());
		assertEquals("visit", bean.getManualChargesList().get(0).getReason());
		bean.setSelectedRow(bean.getManualChargesList().get(0));
		bean.deleteEntry();
		assertEquals(0, bean.getManualChargesList().size());

		// The list now holds only PL1, the unpaid D1 loan, so exactly one account moves to D2.
		bean.setMultiSelectList(new java.util.ArrayList<>(bean.getpList()));
		bean.setNewDsaCode("D2");
		bean.updateDsa();
		assertTrue(faces.messages.contains("1 Account Has been Successfully Tranfer in the Code of D2"));
		assertEquals("D2", value("select dsacode from personalloan where loanNo='PL1'"));
	}

	@Test
	public void documentsAreStoredByName() throws Exception {
		ManagePersonalLoanBean bean = new ManagePersonalLoanBean();
		Faces.sql("update personalloan set doc2='PL1_2.pdf' where loanNo='PL1'");
		// Row 1 of the list built at construction is PL1.
		bean.setSelectedLoan(bean.getpList().get(1));
		bean.viewDocument();
		assertEquals("PL1_2.pdf", bean.getDoc2Path());
		bean.setDoc1Path("PL1_1.jpg");
		// A fresh temporary folder, with a trailing slash, becomes the upload path.
		Faces.sql("update firm_detail set file_upload_path='" + Files.createTempDirectory("uploads") + "/'");
		UploadedFile scan = mock(UploadedFile.class);
		// The name has two dots and only the last extension is kept, so the third document is
		// saved as PL1_3.pdf.
		when(scan.getFileName()).thenReturn("scan.v2.pdf");
		when(scan.getSize()).thenReturn(3L);
		when(scan.getInputstream()).thenReturn(new ByteArrayInputStream("pdf".getBytes()));
		bean.setDoc3photo(scan);
		assertEquals("managePersonalLoan.xhtml", bean.updateDocument());
		assertTrue(faces.messages.contains(" Documents Upload Sucessfully Done"));
		// doc1 keeps the path set on the bean, doc2 keeps the one already stored, and doc3 takes
		// the new upload.
		assertEquals("PL1_1.jpg", value("select doc1 from personalloan where loanNo='PL1'"));
		assertEquals("PL1_2.pdf", value("select doc2 from personalloan where loanNo='PL1'"));
		assertEquals("PL1_3.pdf", value("select doc3 from personalloan where loanNo='PL1'"));
	}

	/**
	 * Opens a connection for each query and returns its first value.
	 */
	String value(String sql) throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstValue(conn, sql);
		}
	}
}
