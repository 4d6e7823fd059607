package main_package;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * Opens the JDBC connections that every database helper uses. The url, user and password come
 * from db.properties on the class path, as do the other settings; system properties of the same
 * names override them.
 */
public class DataBaseConnection {

	static final Properties settings = new Properties();

	static {
		try (InputStream in = DataBaseConnection.class.getResourceAsStream("/db.properties")) {
			if (in != null) {
				settings.load(in);
			}
			Class.forName("org.mariadb.jdbc.Driver");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String setting(String name) {
		return System.getProperty(name, settings.getProperty(name, ""));
	}

	/** Gives a new connection, or null (after printing the cause) when the database cannot be reached. */
	public static Connection JAVAConnection() {
		try {
			return DriverManager.getConnection(setting("db.url"), setting("db.user"), setting("db.password"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
