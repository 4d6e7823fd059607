/*
 * For every center of a branch, reads a dsacode from the grouploan table and writes it into that
 * center's row, all over one connection. dsaUpdateMethod drives the loop and closes the connection
 * in its finally block; the two private helpers only borrow it and leave closing to the caller.
 */
package pelnolio;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import main_package.CenterInfo;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

@ManagedBean(name = "centerTableDsaUpdate")
@ViewScoped
public class CenterTableDsaUpdate implements Serializable 
{

	public void dsaUpdateMethod(int branchId)
	{
		
		DataBaseMethods obj = new DataBaseMethods();
		Connection conn = DataBaseConnection.JAVAConnection();
		try
		{
		ArrayList<CenterInfo> list = obj.allCenterInfo(branchId, "all", conn);
		for(CenterInfo cc : list)
		{
			String dsaCode = dsaCodeFromGroupLoanTable(cc.getId(), conn);
			// Centers with no grouploan row, or a null or empty code, are left unchanged; a lookup
			// that throws also returns an empty string and is skipped the same way.
			if(dsaCode != null && !dsaCode.equalsIgnoreCase(""))
			{
				updateInCenterTable(cc.getId(), dsaCode, conn);
			}
		}
		}
		finally
		{
			try
			{
				if(conn!=null)
					conn.close();
			}
			catch(Exception e){}
		}
	}
	
	private void updateInCenterTable(String id, String dsaCode, Connection conn) 
	{
		
		PreparedStatement st = null;
		try
		{
			String query = "update center set dsacode=? where id=? ";
			st = conn.prepareStatement(query);
			st.setString(1, dsaCode);
			st.setString(2, id);
			st.executeUpdate();
		}
		catch(Exception e)
		{
			// A failed update is printed and the loop carries on with the next center.
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if(st!=null)
					st.close();
			}
			catch(Exception e){}
		}
	}
	
	private String dsaCodeFromGroupLoanTable(String id, Connection conn) 
	{
		PreparedStatement st;
		String dsaCode;
		try
		{
			String qq = "select dsacode from grouploan where center=? ";
			st = conn.prepareStatement(qq);
			st.setString(1, id);
			ResultSet rr = st.executeQuery();
			// Only the first matching row is read, so with several loans per center the code
			// copied depends on the order the database returns them in.
			if(rr.next())
			{
				dsaCode = rr.getString("dsacode");
			}
			else
			{
				dsaCode = "";
			}
			return dsaCode;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
		
	}
}
