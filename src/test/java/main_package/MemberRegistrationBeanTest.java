/*
 * Registers members through MemberRegistrationBean on a fresh database where the company has 25
 * shares to issue. It then checks what registr() wrote: the member row with its share certificate
 * range, the company's share totals, the saving account and login opened with it, and any share
 * transfer. member() fills the fields a registration needs. registr() returns the next page on
 * success and an empty outcome on refusal, with the reason in faces.messages. The registering
 * tests run only while PAST_CUT_OFF is false and the last test only while it is true, so each run
 * exercises one side.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static org.junit.Assume.assumeTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;
import org.primefaces.model.UploadedFile;

/**
 * Registering a member: the member row, the shares issued or taken from another member with their
 * certificate numbers, the saving account opened with it, and the refusals. Registration stops after
 * the vendor's cut-off of 31/12/2026, so the registering tests run only up to that day.
 */
public class MemberRegistrationBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();
	/**
	 * Date(year - 1900, zero-based month, day) builds local midnight at the start of 31/12/2026,
	 * and any later moment counts as past the cut-off.
	 */
	static final boolean PAST_CUT_OFF = new Date().after(new Date(126, 11, 31));

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		// Share amounts are charged to members, and the company has 25 shares in all, the limit
		// the refusals below test.
		Faces.sql("update company_shares set share_amt_member='yes',no_of_shares='25'");
	}

	/**
	 * An empty number keeps the number the bean generated. The office date of 2026-12-10 is what
	 * the last-entry rule compares, and each share costs 10.
	 */
	MemberRegistrationBean member(String no, String name, String mobile, double shares) throws Exception {
		MemberRegistrationBean bean = new MemberRegistrationBean();
		if (!no.equals("")) {
			bean.setShareNo(no);
		}
		bean.setOffice_date(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-10"));
		bean.setFirst_applicantName(name);
		bean.setDob(new SimpleDateFormat("yyyy-MM-dd").parse("1990-01-01"));
		bean.setMobile(mobile);
		bean.setAddress("MAIN ROAD");
		bean.setNoOfShare(shares);
		bean.setShareAmount(10);
		return bean;
	}

	/**
	 * Opens a connection for each query and returns its first value.
	 */
	String sql(String query) throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstValue(conn, query);
		}
	}

	@Test
	public void membersAreIssuedSharesWithRunningCertificatesAndASavingAccount() throws Exception {
		assumeFalse(PAST_CUT_OFF);
		MemberRegistrationBean bean = member("", "RAM LAL", "9000000001", 10);
		// The bean numbers the first member 10001 when it is constructed.
		assertEquals("10001", bean.getShareNo());
		assertEquals("mainDashBoard.xhtml", bean.registr());
		assertEquals("Member Registered Successfully", faces.messages.get(0));
		assertEquals("mainDashBoard.xhtml", member("", "GITA", "9000000002", 5).registr());
		// Certificates run on from one member to the next as ten-digit ranges: 10 shares take 1-10
		// and the next 5 take 11-15. Each total is shares times 10.
		assertEquals("10001 RAM LAL 10 100 0000000001-0000000010 10 active,10002 GITA 5 50 0000000011-0000000015 5 active", sql("select group_concat(concat_ws(' ',"
				+ "shareholderno,first_applicantName,noofShare+0,totalAmount+0,crNo,issue_share,account_status) order by id) from shareholder_info"));
		// 15 shares issued, giving 150 of capital.
		assertEquals("15 150", sql("select concat_ws(' ',shares_alloted+0,company_capital_amount) from company_shares"));
		// Each member gets a saving account, numbered from 100001 upwards, at interest 4.
		assertEquals("10001 100001 4,10002 100002 4", sql("select group_concat(concat_ws(' ',shareHolderNo,accountNo,interest) order by id) from savingaccount"));
		// There are no share_info rows, since no shares were transferred.
		assertEquals("0", sql("select count(*) from share_info"));
		assertEquals("0000000011-0000000015", faces.session.get("crNo"));
		assertEquals("10002", faces.session.get("shareHolderNo"));
		// The regexp keeps only logins with all-digit passwords, the ones registration created,
		// which leaves out the admin login.
		assertEquals("10001 user active 9000000001 1,10002 user active 9000000002 1", sql("select group_concat(concat_ws(' ',"
				+ "userid,type,status,mobile_no,branch_id) order by id) from login where password regexp '^[0-9]+$'"));
		faces.params.put("userid", "10002");
		// Logging in with the stored password returns JSON with st set to user.
		faces.params.put("pwd", sql("select password from login where userid='10002'"));
		assertTrue(new json_package.LoginJsonBean().getJson().contains("\"st\":\"user\""));
	}

	@Test
	public void withNoSharesLeftTheSharesComeFromAMemberWhoseCertificateShrinks() throws Exception {
		assumeFalse(PAST_CUT_OFF);
		Faces.sql("delete from master_setting");
		// M1 takes all 25 shares, so the next member's shares must come from a member.
		member("M1", "RAM LAL", "9000000001", 25).registr();
		Faces.sql("update company_shares set transfer_from='M1'");
		// The transfer source is read when the bean is built, so company_shares is updated first.
		MemberRegistrationBean bean = member("M2", "GITA", "9000000002", 5);
		assertEquals(true, bean.isTransferCheckBox());
		assertEquals("M1", bean.getTransferShareHolderNo());
		assertEquals("mainDashBoard.xhtml", bean.registr());
		// M1 keeps 20 shares worth 200 and certificates 1-20. M2 takes the last five, 21-25, and
		// records M1 as the source.
		assertEquals("M1 20 200 0000000001-0000000020 ,M2 5 50 0000000021-0000000025 M1", sql("select group_concat(concat_ws(' ',"
				+ "shareholderno,noofShare+0,totalAmount+0,crNo,transfer_from) order by id) from shareholder_info"));
		// The 50 paid for five shares is credited to M1's saving account 100001.
		assertEquals("100001 50 Share Amount From M2", sql("select concat_ws(' ',account_no,amount,remark) from customer_deposit"));
		assertEquals("GITA RAM LAL", faces.session.get("first_applicantName") + " " + faces.session.get("transferName"));
		assertEquals("M2 user active 9000000002 1", sql("select concat_ws(' ',userid,type,status,mobile_no,branch_id) from login where id=(select max(id) from login)"));

		// M1 holds only 20 shares, so 30 cannot be transferred.
		assertEquals("", member("M3", "MOHAN", "9000000003", 30).registr());
		assertEquals("You can not transfer 30.0 shares.", faces.messages.get(faces.messages.size() - 1));
		MemberRegistrationBean fromNobody = member("M3", "MOHAN", "9000000003", 1);
		// M9 is no member, so the transfer is refused.
		fromNobody.setTransferShareHolderNo("M9");
		assertEquals("", fromNobody.registr());
		assertEquals("The Member no.from which you are trying to transfer shares, doesn't exist.Please check and try again!", faces.messages.get(faces.messages.size() - 1));
	}

	@Test
	public void sharesNumbersMobilesAndTheLastMembersDateAreChecked() throws Exception {
		assumeFalse(PAST_CUT_OFF);
		Faces.sql("delete from master_setting");
		// Nothing is registered yet, so all 25 shares remain and 30 exceeds them.
		assertEquals("", member("M1", "RAM LAL", "9000000001", 30).registr());
		assertEquals("Sorry! Company Do Not Have Sufficient Shares. Only '25.0' Shares Are Remaining.", faces.messages.get(0));
		assertEquals("", member("M1", "RAM LAL", "9000000001", 0).registr());
		assertEquals("No Of Share Must Be Greater Than Zero", faces.messages.get(1));
		member("M1", "RAM LAL", "9000000001", 10).registr();
		// Clearing the messages lets the next checks start again at index 0.
		faces.messages.clear();
		// The number M1 is taken, so this is refused whatever the other fields hold.
		assertEquals("", member("M1", "GITA", "9000000002", 5).registr());
		assertEquals("Application No.already exists.Please check!", faces.messages.get(0));
		Faces.sql("update firm_detail set check_mobile_duplicacy='active'");
		// With the duplicate mobile check active, a mobile number already in use is refused. The
		// bean then returns the registration page instead of an empty outcome.
		assertEquals("memberRegistration.xhtml", member("M2", "GITA", "9000000001", 5).registr());
		assertEquals("Dear User, This Mobile No. 9000000001 Already Register with Existing Member. Please Register with another mobile no. Thank you!!!",
				faces.messages.get(1));
		Faces.sql("update last_entry_setting set status='active' where module_name='Share Holder'");
		// The existing member now dates from 2026-12-11, a day after the new member's 2026-12-10,
		// so the active Share Holder rule refuses the registration.
		Faces.sql("update shareholder_info set office_date='2026-12-11'");
		assertEquals("", member("M2", "GITA", "9000000002", 5).registr());
		assertEquals("New Customer can't Register Before the Last Customer No. Date. Your Last Customer No. M1 Reg. Date is: 11-Dec-2026", faces.messages.get(2));
		// Every refusal left the table with the one member.
		assertEquals("1", sql("select count(*) from shareholder_info"));
	}

	@Test
	public void documentsKeepTheirLastExtensionOrNone() throws Exception {
		assumeFalse(PAST_CUT_OFF);
		Faces.sql("update firm_detail set file_upload_path='" + Files.createTempDirectory("uploads") + "/'");
		MemberRegistrationBean bean = member("M1", "RAM LAL", "9000000001", 10);
		// A name with no dot keeps no extension, and my.id.png keeps only png. Files are named by
		// member number and document slot, here slots 1 and 5.
		bean.setAadharFrontDoc1(file("scan"));
		bean.setDoc2photo(file("my.id.png"));
		assertEquals("mainDashBoard.xhtml", bean.registr());
		assertEquals("M1_1 M1_5.png", bean.getAadharFrontPathDoc1() + " " + bean.getDoc2Path());
	}

	/**
	 * A three-byte upload with the given name.
	 */
	UploadedFile file(String name) throws Exception {
		UploadedFile f = mock(UploadedFile.class);
		when(f.getFileName()).thenReturn(name);
		when(f.getSize()).thenReturn(3L);
		when(f.getInputstream()).thenReturn(new ByteArrayInputStream("png".getBytes()));
		return f;
	}

	@Test
	public void aMemberExactlyAtTheAgeLimitIsAccepted() throws Exception {
		Calendar dob = Calendar.getInstance();
		// The birth date is exactly 65 years before now, and ageCal keeps it, so age 65 is
		// accepted.
		dob.add(Calendar.YEAR, -65);
		MemberRegistrationBean bean = new MemberRegistrationBean();
		bean.setDob(dob.getTime());
		bean.ageCal();
		assertEquals(dob.getTime(), bean.getDob());
	}

	@Test
	public void afterTheCutOffNoMemberIsRegistered() throws Exception {
		assumeTrue(PAST_CUT_OFF);
		// Past the cut-off, registr() refuses, raises a general error and writes no member.
		assertEquals("", member("M1", "RAM LAL", "9000000001", 10).registr());
		assertEquals("Some Error Occured!!! Try again Later...", faces.messages.get(0));
		assertEquals("0", sql("select count(*) from shareholder_info"));
	}
}
