/*
 * Creates a zero-balance saving account for each user that allShareHolders returns for branch 2
 * with filter all, using a fresh number from savingAccountNo and the user's office date, dsaCode
 * and centerId.
 */
package basic_package;

import java.sql.Connection;
import java.util.ArrayList;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

public class MyTestSavingAccountGenerate {

	public static void main(String[] args) {

		DataBaseMethods obj = new DataBaseMethods();

		Connection conn = DataBaseConnection.JAVAConnection();

		int branchId = 2;

		ArrayList<UserInfo> list = obj.allShareHolders(branchId, "all", conn);

		for (UserInfo uu : list) {

			String accountNo = obj.savingAccountNo(branchId);

			obj.addSavingAcount(branchId, uu.getShareHolderNo(), accountNo, uu.getOffice_date(), 0.00, 0.00, 0.00, 0,
					0.00, uu.getDsaCode(), uu.getCenterId());

		}

	}

}
