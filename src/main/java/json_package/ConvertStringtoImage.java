/*
 * Decodes Base64 image text and hands the bytes to makeProfile under the given name; any failure,
 * including null text or bad Base64, is printed and not thrown.
 */
package json_package;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import main_package.DataBaseMethods;

/**
 * Saves an image that the mobile app sends as Base64 text (with or without a "data:image/...;base64,"
 * head) as a file of the given name in the upload folder.
 */
public class ConvertStringtoImage {

	public static void convertStringtoImage(String imageText, String fileName) {
		try {
			String text = imageText.contains(",") ? imageText.substring(imageText.indexOf(",") + 1) : imageText;
			// Spaces are turned back into +, since form encoding can turn + into a space.
			byte[] bytes = Base64.getMimeDecoder().decode(text.replace(' ', '+'));
			new DataBaseMethods().makeProfile(new ByteArrayInputStream(bytes), fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
