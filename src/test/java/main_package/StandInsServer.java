/*
 * Test helper that compiles stubs/StandIns.java with the JDK compiler, loads the class in this JVM
 * and starts it on a free local port, then points the single message_api row at it. Tests call
 * start() in setUp, then use get() and post() to read what the server recorded or to register
 * data. Both go through call(), which returns the body even for error statuses. The base URL is
 * kept in a static field, so the server is built once per JVM while the settings row is rewritten
 * on every start().
 */
package main_package;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

/**
 * Test support: runs the outside services' stand-ins (stubs/StandIns.java) in this JVM on a free
 * port, points the settings row (message_api) at them, and reads or registers through HTTP.
 */
public class StandInsServer {

	/**
	 * Null until the first start(); it is shared by every test in the JVM and used by call() to
	 * build request URLs.
	 */
	static String base;

	/** Starts the stand-ins once, points sms_url, balance_url, whatsapp_url and kyc_url at them; the base URL. */
	public static String start() throws Exception {
		if (base == null) {
			Path out = Files.createTempDirectory("standins");
			// This needs a JDK rather than a bare JRE, since getSystemJavaCompiler() returns null
			// without one; a nonzero result means compilation failed.
			if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.toString(), "stubs/StandIns.java") != 0) {
				throw new IllegalStateException("stubs/StandIns.java does not compile");
			}
			int port;
			// Binding port 0 lets the OS choose a free port; the socket is closed again so
			// StandIns can bind the same number.
			try (ServerSocket s = new ServerSocket(0)) {
				port = s.getLocalPort();
			}
			Class<?> c = new URLClassLoader(new URL[] { out.toUri().toURL() }).loadClass("StandIns");
			// start(int) is static, hence the null target.
			c.getMethod("start", int.class).invoke(null, port);
			base = "http://127.0.0.1:" + port;
		}
		// Runs on every call because each test starts from a fresh database; deleting first leaves
		// exactly one settings row.
		Faces.sql("delete from message_api");
		Faces.sql("insert into message_api(sms_url,balance_url,whatsapp_url,kyc_url,status,dlt_status) values('" + base + "/sms','" + base
				+ "/sms/balance','" + base + "/whatsapp','" + base + "/kyc','active','inactive')");
		return base;
	}

	/** The body that a GET of the stand-ins' path answers. */
	public static String get(String path) throws Exception {
		return call(path, null);
	}

	/** The body that a POST of the JSON to the stand-ins' path answers. */
	public static String post(String path, String json) throws Exception {
		return call(path, json);
	}

	static String call(String path, String json) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(base + path).openConnection();
		// A null body means GET, the default method; a body turns the request into a POST.
		if (json != null) {
			http.setRequestMethod("POST");
			http.setDoOutput(true);
			try (OutputStream o = http.getOutputStream()) {
				o.write(json.getBytes(StandardCharsets.UTF_8));
			}
		}
		// For a status of 400 or more getInputStream throws, so the error stream is read instead
		// and the body is returned rather than an exception.
		try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
