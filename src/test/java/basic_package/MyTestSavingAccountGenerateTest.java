/*
 * Runs MyTestSavingAccountGenerate.main over three members and checks through DataBaseMethods that
 * only the two in branch 2 get a saving account, and that member details are left as seeded.
 */
package basic_package;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;

import org.junit.Test;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.Faces;

/** The maintenance program opens a saving account for each member of branch 2. */
public class MyTestSavingAccountGenerateTest {

	@Test
	public void opensOneAccountForEachMemberOfBranchTwo() throws Exception {
		Faces.freshDatabase();
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,office_date,dsacode,center,noofShare) values(2,'B2-1','2026-04-01','D1','5',10),"
				+ "(2,'B2-2','2026-04-02','D1','5',10),(1,'B1-1','2026-04-03','D1','5',10)");
		MyTestSavingAccountGenerate.main(new String[0]);
		DataBaseMethods db = new DataBaseMethods();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// B1-1 belongs to branch 1, so no account exists and the lookup gives an empty string.
			assertEquals("", db.savingAccountByShareHolderNo("B1-1"));
			// office_date must still be the seeded value, so opening accounts does not rewrite the
			// member row.
			assertEquals("2026-04-02", db.shareHolderDetailByColumnName("B2-2", "office_date", conn));
		}
		// Two branch-2 members give exactly two accounts, one each.
		assertEquals(2, db.allSavingAccountBean(2).size());
	}
}
