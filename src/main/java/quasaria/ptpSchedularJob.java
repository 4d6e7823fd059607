/*
 * Runs as a Quartz job that fetches every branch on one connection and calls updateBrokenPtp for
 * each in turn, closing the connection in finally whether or not a branch fails.
 */
package quasaria;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsRaviK;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class ptpSchedularJob implements Job{
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		Connection conn = null;
		new DataBaseMethods();
		try {
			conn = DataBaseConnection.JAVAConnection();
			
			List<Integer> branchList = new ArrayList<Integer>();
			DataBaseMethodsRaviK dbrk = new DataBaseMethodsRaviK(); 
			branchList = new DataBaseMethods().branchListAll(conn);
	        for(int i=0;i<branchList.size();i++) {
	        
	        int branchId = branchList.get(i);
			dbrk.updateBrokenPtp(branchId, conn);
	        }
			
		} catch (Exception e) {
			// An exception from any branch ends the loop, so the remaining branches wait for the
			// next run.
			e.printStackTrace();
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
