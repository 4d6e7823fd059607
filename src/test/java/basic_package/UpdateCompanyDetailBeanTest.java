/*
 * Checks UpdateCompanyDetailBean and AppSliderBean. Both keep firm settings and image names in the
 * database and write uploads into the folder named by firm_detail.file_upload_path. setUp points
 * that path at a new temporary folder. Uploads are Mockito mocks of the PrimeFaces UploadedFile
 * with a three-byte body.
 */
package basic_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;
import org.primefaces.model.UploadedFile;

import main_package.DataBaseMethods;
import main_package.Faces;
import main_package.UserInfo;

/** The company details page and the app slider, which store their images in the upload folder. */
public class UpdateCompanyDetailBeanTest {

	Faces faces;
	Path folder;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		folder = Files.createTempDirectory("uploads");
		Faces.sql("update firm_detail set file_upload_path='" + folder + "/'");
		faces = new Faces().loggedIn("admin", "admin", 1);
	}

	UploadedFile file(String name) throws Exception {
		UploadedFile f = Mockito.mock(UploadedFile.class);
		Mockito.when(f.getFileName()).thenReturn(name);
		// The size matches the three bytes that getInputstream returns.
		Mockito.when(f.getSize()).thenReturn(3L);
		Mockito.when(f.getInputstream()).thenReturn(new ByteArrayInputStream("png".getBytes()));
		return f;
	}

	@Test
	public void detailsAreSavedOnlyWithAnAgeLimitFrom60To100() throws Exception {
		UpdateCompanyDetailBean bean = new UpdateCompanyDetailBean();
		// 65 is the seeded age limit; 50 is outside 60 to 100, so it is refused with a message and
		// nothing is saved.
		assertEquals(65, bean.getCompanyDetail().getMemberAgeLimit());
		bean.getCompanyDetail().setMemberAgeLimit(50);
		bean.update();
		assertEquals("Member Age must be Between 60 to 100 years!!!", faces.messages.get(0));
		bean.getCompanyDetail().setMemberAgeLimit(70);
		bean.getCompanyDetail().setAddress1("Station Road");
		bean.setQrPhoto(file("qr.png"));
		assertEquals("updateCompanyDetail.xhtml", bean.update());
		assertEquals("Detail update Successfully!!!", faces.messages.get(1));
		UserInfo saved = new DataBaseMethods().firmDetails(1);
		assertEquals(70, saved.getMemberAgeLimit());
		assertEquals("Station Road", saved.getAddress1());
		// The QR image is written under its upload name, and that name is stored.
		assertEquals("qr.png", saved.getQrPhotoPath());
		assertTrue(Files.exists(folder.resolve("qr.png")));
		// With neither a new upload nor a path, update keeps the stored name instead of clearing
		// it.
		bean.setQrPhoto(null);
		bean.setQrPhotoPath(null);
		bean.update();
		assertEquals("qr.png", new DataBaseMethods().firmDetails(1).getQrPhotoPath());
	}

	@Test
	public void sliderKeepsItsImagesAndTakesNewOnes() throws Exception {
		AppSliderBean bean = new AppSliderBean();
		bean.setDoc2photo(file("banner.jpg"));
		bean.updateDocument();
		assertEquals("App Slider Updated Successfully", faces.messages.get(0));
		// Slot 2's upload is stored as slide2 with the upload's extension: banner.jpg becomes
		// slide2.jpg.
		assertTrue(Files.exists(folder.resolve("slide2.jpg")));
		AppSliderBean again = new AppSliderBean();
		assertEquals("slide2.jpg", again.getDoc2Path());
		again.setDoc4photo(file("b.png"));
		again.updateDocument();
		UserInfo saved = new DataBaseMethods().appSlideDetails();
		// A new bean reads slide2.jpg back, and saving slot 4 (b.png becomes slide4.png) leaves
		// slot 2 as it was.
		assertEquals("slide2.jpg", saved.getDoc2Path());
		assertEquals("slide4.png", saved.getDoc4Path());
	}
}
