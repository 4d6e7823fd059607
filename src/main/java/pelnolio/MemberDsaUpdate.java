/*
 * Copies each group loan's dsacode onto the shareholder whose shareholderno equals that loan's
 * teamLeader, issuing one update per grouploan row over a single connection. If several loans
 * share a team leader, the row read last sets the value; an exception is printed and ends the
 * loop.
 */
package pelnolio;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import main_package.DataBaseConnection;

@ManagedBean(name = "memberDsaUpdate")
@ViewScoped
public class MemberDsaUpdate implements Serializable 
{
	public void dsaUpdate()
	{
		try(Connection con = DataBaseConnection.JAVAConnection();)
		{
			Statement st = con.createStatement();
			String qq = "select teamLeader,dsacode from grouploan";
			ResultSet rr = st.executeQuery(qq);
			while(rr.next())
			{
				String qq2 = "update shareholder_info set dsacode=? where shareholderno=? ";
				PreparedStatement st2 = con.prepareStatement(qq2);
				st2.setString(1, rr.getString("dsacode"));
				st2.setString(2, rr.getString("teamLeader"));
				st2.executeUpdate();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
