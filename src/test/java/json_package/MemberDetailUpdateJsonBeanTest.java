/*
 * Covers the app's member update request and the member documents lookup. setUp points the firm's
 * upload folder at a fresh temporary directory and its view path at a fixed URL prefix, then adds
 * member M1 with a photo and one document. The first test sends a new photo and location, then
 * reads back the pending request row and the saved file. It then asks for M1's documents and for
 * an unknown member's. The second test counts the database server's open connections around
 * repeated calls to both beans.
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;

import main_package.DataBaseConnection;
import main_package.Faces;

/** A member's new photo and place sent from the app, kept as a pending request, and the member's documents. */
public class MemberDetailUpdateJsonBeanTest {

	Faces faces;
	Path folder;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		folder = Files.createTempDirectory("uploads");
		// The upload path lets the test read the saved photo back from disk. The view path is the
		// prefix expected before file names in the documents JSON.
		Faces.sql("update firm_detail set file_upload_path='" + folder + "', file_view_path='http://files/'");
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,applicant_photo,doc1,branch_id) values('M1','ASHA','p.png','d1.png',1)");
	}

	@Test
	public void keepsThePhotoAndARequestPending() throws Exception {
		faces.params.put("memberNo", "M1");
		faces.params.put("userId", "emp1");
		faces.params.put("branchId", "1");
		// The photo arrives as a PNG data URL. The file checked below starts with the PNG
		// signature bytes, so the prefix is not written and the base64 body is decoded.
		faces.params.put("memberPhoto", "data:image/png;base64,iVBORw0KGgo=");
		faces.params.put("latitude", "28.6");
		faces.params.put("longitude", "77.2");
		assertEquals("{\"track\":\"Update Request Sent Successfully\"}", new MemberDetailUpdateJsonBean().getJson());
		try (ResultSet rs = DataBaseConnection.JAVAConnection().createStatement().executeQuery("select * from reg_update_table")) {
			rs.next();
			assertEquals("M1|28.6|pending|emp1", rs.getString("share_holder_no") + "|" + rs.getString("latitude") + "|" + rs.getString("status") + "|" + rs.getString("user_id"));
			// The photo column holds a file name that is resolved against the upload folder.
			byte[] png = Files.readAllBytes(folder.resolve(rs.getString("photo")));
			assertEquals((byte) 0x89, png[0]);
			assertEquals('P', png[1]);
		}

		faces.params.put("shareHolderNo", "M1");
		String docs = new ShareHolderDocJsonBean().getJson();
		// The JSON escapes slashes, so the view path appears as http:\/\/files\/ before p.png.
		// doc2 was never set for M1 and comes back as an empty string.
		assertTrue(docs, docs.contains("\"applicant_photo\":\"http:\\/\\/files\\/p.png\"") && docs.contains("\"doc2Path\":\"\""));
		faces.params.put("shareHolderNo", "M9");
		// An unknown member gives an empty track array, not an error.
		assertEquals("{\"track\":[]}", new ShareHolderDocJsonBean().getJson());
	}

	@Test
	public void eachCallGivesBackTheConnectionItTook() throws Exception {
		faces.params.put("memberNo", "M1");
		faces.params.put("shareHolderNo", "M1");
		int before = openConnections();
		for (int i = 0; i < 3; i++) {
			// These calls carry only the member number, with no photo or location, and still
			// report success.
			assertEquals("{\"track\":\"Update Request Sent Successfully\"}", new MemberDetailUpdateJsonBean().getJson());
			assertTrue(new ShareHolderDocJsonBean().getJson().contains("p.png"));
		}
		// Equal counts mean each getJson gives back its connection. With three rounds of two
		// beans, even one leaked connection per call would show as a difference.
		assertEquals(before, openConnections());
	}

	/**
	 * Counts the server's connections to the current schema from information_schema.processlist.
	 * The query's own connection is counted too, but that happens in every call, and the try block
	 * closes it.
	 */
	static int openConnections() throws Exception {
		try (Connection c = DataBaseConnection.JAVAConnection();
				ResultSet rs = c.createStatement().executeQuery("select count(*) from information_schema.processlist where db=database()")) {
			rs.next();
			return rs.getInt(1);
		}
	}
}
