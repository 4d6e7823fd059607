/*
 * Sends messages through SendMessageBean while StandInsServer answers the SMS and WhatsApp calls,
 * then asks StandInsServer what it received for each mobile number. setUp turns the "Message
 * Module" switch on and seeds two members in different branches, so the branch filter of the list
 * can be seen. Each test checks both the page outcome and what reached the gateway.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

/** Sending a typed message to the members picked from a list or typed in, through the SMS gateway's stand-in. */
public class SendMessageBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// This also rewrites message_api, so the bean's gateway URLs point at the local server.
		StandInsServer.start();
		Faces.sql("update message_setting set status='active' where module_name='Message Module'");
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,mobile) values(1,'M-1','ASHA DEVI','9811100001'),(2,'M-2','OTHER BRANCH','9811100002')");
	}

	@Test
	public void sendsToTheMembersPickedFromTheList() throws Exception {
		SendMessageBean bean = new SendMessageBean();
		// The list choice set here yields only the branch-1 member, as the size check shows; the
		// branch-2 member is left out.
		bean.setSelectType("-2");
		bean.checkList();
		assertEquals(1, bean.getpList().size());
		bean.setMultipleRows(bean.getpList());
		bean.setTypeMessage("Meeting on Friday");
		assertEquals("sendMessage.xhtml", bean.send());
		assertEquals("1 Message Send Sucessfully", faces.messages.get(0));
		assertTrue(StandInsServer.get("/sms/sent?mobile=9811100001").contains("\"message\":\"Meeting on Friday\""));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The gateway's reply is stored in message_report against the mobile number, so its
			// message id can be found there.
			assertTrue(new DataBaseMethods().firstValue(conn, "select response from message_report where mobile_no='9811100001'").contains("\"id\":\"MSG"));
		}
		// This reuses the picked rows and the typed text; the record for the same number now
		// carries the WhatsApp channel.
		bean.sendWhatsApp();
		assertTrue(StandInsServer.get("/sms/sent?mobile=9811100001").contains("\"channel\":\"whatsapp\""));
	}

	@Test
	public void typedNumbersOfTenDigitsAreSentOthersDropped() throws Exception {
		SendMessageBean bean = new SendMessageBean();
		// Entries are split on commas and trimmed; "123" is not ten digits, so nothing is sent to
		// it and the server answers an empty JSON array.
		bean.setContactList(" 9822200001 ,123");
		bean.setTypeMessage("Office closed");
		assertEquals("sendMessage.xhtml", bean.sendOtherMsg());
		assertEquals("[]", StandInsServer.get("/sms/sent?mobile=123"));
		assertTrue(StandInsServer.get("/sms/sent?mobile=9822200001").contains("Office closed"));
	}

	@Test
	public void nothingGoesOutWhenTheModuleIsOffOrNothingIsPicked() throws Exception {
		// Turns every module off, including the one setUp switched on.
		Faces.sql("update message_setting set status='inactive'");
		SendMessageBean bean = new SendMessageBean();
		bean.setContactList("9833300001");
		bean.setTypeMessage("Hello");
		// An empty outcome keeps the user on the page, and nothing was sent.
		assertEquals("", bean.sendOtherMsg());
		bean.setMultipleRows(new java.util.ArrayList<LoanInfo>());
		assertEquals("", bean.send());
		// Index 1 because the blocked sendOtherMsg call left the first message; the empty
		// selection adds this prompt to pick a contact.
		assertEquals("Please Select Atleast One Contact no from List.", faces.messages.get(1));
		assertEquals("[]", StandInsServer.get("/sms/sent?mobile=9833300001"));
	}
}
