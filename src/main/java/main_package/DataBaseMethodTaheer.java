package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Map;

/**
 * Database helper for DLT (registered template) messages and the loan, salary and report
 * look-ups that the beans share.
 */
public class DataBaseMethodTaheer implements Serializable {

	private static final long serialVersionUID = 1L;
	DataBaseMethods db = new DataBaseMethods();

	/** True when the settings say that messages go out as registered DLT templates. */
	public boolean isDLTMessageApi(Connection conn) {
		return db.checkSMessageApiDetailFromTable("dlt_status", "", conn).equalsIgnoreCase("active");
	}

	/**
	 * Sends the DLT template registered for a purpose ("otp", "loan EMI payment", ...), each {key}
	 * of its text replaced by the variable of that name. A given template id picks the template
	 * instead of the purpose.
	 */
	public void sendDLTMessage(String contactNo, String templateId, Map<String, String> variables, Connection conn, String purpose) {
		String sql = templateId == null ? "select template_id,template_text from dlt_template where purpose=?"
				: "select template_id,template_text from dlt_template where template_id=?";
		try (ResultSet rs = db.query(conn, sql, templateId == null ? purpose : templateId)) {
			if (rs.next()) {
				String text = rs.getString("template_text");
				for (Map.Entry<String, String> v : variables.entrySet()) {
					text = text.replace("{" + v.getKey() + "}", v.getValue());
				}
				db.sendSms(conn, contactNo, text, rs.getString("template_id"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
