/*
 * Hashes a string with SHA-256 over its UTF-8 bytes and returns the 32-byte digest as 64
 * lower-case hex characters.
 */
package ElbeNex;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The e-mandate checksum: the SHA-256 digest of the pipe-joined mandate fields (account, start,
 * expiry, debit amount, max amount), written as lower-case hex.
 */
public class ChecksumUtil {

	public static String generateChecksum(String data) throws Exception {
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : hash) {
			// A byte of 10 gives 0a and -1 gives ff, so each byte always takes two digits.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
