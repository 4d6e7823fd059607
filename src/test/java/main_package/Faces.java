package main_package;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.junit.function.ThrowingRunnable;

/**
 * Shared test support: a fresh test database made from schema.sql and seed.sql, and a faces
 * context whose HTTP session, request parameters, messages and redirects a test can set and read.
 */
public class Faces {

	public final Map<String, Object> session = new HashMap<>();
	public final Map<String, String> params = new HashMap<>();
	public final List<String> messages = new ArrayList<>();
	public final List<String> redirects = new ArrayList<>();

	/** Drops and makes the test database anew (the db.url system property names it), with the seed rows. */
	public static void freshDatabase() throws Exception {
		String url = System.getProperty("db.url", "jdbc:mariadb://127.0.0.1:3306/nidhi_test");
		String name = url.substring(url.lastIndexOf('/') + 1);
		System.setProperty("db.url", url);
		System.setProperty("db.user", System.getProperty("db.user", "root"));
		try (Connection c = DriverManager.getConnection(url.substring(0, url.lastIndexOf('/') + 1), System.getProperty("db.user"),
				System.getProperty("db.password", "")); Statement st = c.createStatement()) {
			st.execute("drop database if exists " + name);
			st.execute("create database " + name);
		}
		run("src/main/resources/schema.sql");
		run("src/main/resources/seed.sql");
	}

	/** Runs each statement of a SQL file (statements end with ';' at a line end). */
	public static void run(String file) throws Exception {
		try (Connection c = DataBaseConnection.JAVAConnection(); Statement st = c.createStatement()) {
			for (String sql : new String(Files.readAllBytes(Paths.get(file)), "UTF-8").split(";\\s*\\n")) {
				if (!sql.replaceAll("(?m)^--.*$", "").trim().isEmpty()) {
					st.execute(sql);
				}
			}
		}
	}

	/** Runs one statement on the test database. */
	public static void sql(String sql) throws Exception {
		try (Connection c = DataBaseConnection.JAVAConnection(); Statement st = c.createStatement()) {
			st.execute(sql);
		}
	}

	/** Installs a faces context for the current thread. */
	public Faces() throws Exception {
		FacesContext fc = mock(FacesContext.class);
		ExternalContext ec = mock(ExternalContext.class);
		HttpSession hs = mock(HttpSession.class);
		when(fc.getExternalContext()).thenReturn(ec);
		when(fc.getAttributes()).thenReturn(new HashMap<>());
		when(ec.getSession(anyBoolean())).thenReturn(hs);
		when(ec.getRequestParameterMap()).thenReturn(params);
		when(ec.getSessionMap()).thenReturn(session);
		when(hs.getAttribute(anyString())).thenAnswer(i -> session.get(i.getArgument(0)));
		doAnswer(i -> session.put(i.getArgument(0), i.getArgument(1))).when(hs).setAttribute(anyString(), any());
		doAnswer(i -> {
			session.clear();
			return null;
		}).when(hs).invalidate();
		doAnswer(i -> messages.add(((FacesMessage) i.getArgument(1)).getSummary())).when(fc).addMessage(any(), any());
		doAnswer(i -> redirects.add(i.getArgument(0))).when(ec).redirect(anyString());
		Method set = FacesContext.class.getDeclaredMethod("setCurrentInstance", FacesContext.class);
		set.setAccessible(true);
		set.invoke(null, fc);
	}

	/**
	 * Runs step on its own thread, in a faces context with this one's parameters and session, while
	 * update stays uncommitted on another connection; commits update once step waits on its row lock.
	 * The lock list is polled every 0.2 s, as the server refreshes it only after 0.1 s without a read.
	 */
	public void whileHeld(String update, ThrowingRunnable step) throws Exception {
		Thread other = new Thread(() -> {
			try {
				Faces faces = new Faces();
				faces.params.putAll(params);
				faces.session.putAll(session);
				step.run();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		});
		DataBaseMethods db = new DataBaseMethods();
		try (Connection conn = DataBaseConnection.JAVAConnection(); Statement st = conn.createStatement()) {
			conn.setAutoCommit(false);
			st.executeUpdate(update);
			other.start();
			while (other.isAlive() && db.firstNumber(conn, "select count(*) from information_schema.innodb_trx t join information_schema.processlist p"
					+ " on p.id=t.trx_mysql_thread_id where t.trx_state='LOCK WAIT' and p.db=database()") == 0) {
				Thread.sleep(200);
			}
			conn.commit();
			other.join();
		}
	}

	/** Puts the session in the state that a passed login leaves for this user, type and branch. */
	public Faces loggedIn(String userId, String type, int branchId) throws Exception {
		DataBaseMethods db = new DataBaseMethods();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			session.put("username", userId);
			session.put("type", type);
			session.put("branchId", branchId);
			session.put("branchUserId", db.firstValue(conn, "select id from login where userid=?", userId));
			session.put("selectedDataForHeaderBean", db.firmDetails(branchId));
			session.put("sessionFlag", true);
			session.put("disableEntryDate", false);
			session.put("showSoftwareType", false);
			session.put("showWelcomeDeposit", db.checkDepositModuleStatus(conn));
			LoginBean login = new LoginBean();
			login.setUserId(userId);
			login.setBranchId(branchId);
			login.selectSessionDetail(conn);
		}
		return this;
	}
}
