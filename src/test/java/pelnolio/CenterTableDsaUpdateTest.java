/*
 * Checks the program that sets each center's DSA code from the group loans held at that center. A
 * center with a blank code takes the code of its group loan, and a center with no loans keeps its
 * own. A loan with no code leaves its center as it was, and later centers are still updated.
 */
package pelnolio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import main_package.DataBaseConnection;
import main_package.Faces;

/** The DSA maintenance program: each center takes the DSA code of its group loans. */
public class CenterTableDsaUpdateTest {

	@Test
	public void centersTakeTheDsaOfTheirGroupLoans() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into center(id,centerName,centerCode,branch_id,dsacode) values(1,'Ward 1','C1',1,''),(2,'Ward 2','C2',1,'AG-P0002')");
		// grouploan.center holds the center's id as text.
		Faces.sql("insert into grouploan(sub_loan_no,center,dsacode,branch_id) values('GL1-1','1','AG-P0001',1)");
		// Called with 1, the branch_id of every row here.
		new CenterTableDsaUpdate().dsaUpdateMethod(1);
		try (java.sql.ResultSet rs = DataBaseConnection.JAVAConnection().createStatement().executeQuery("select dsacode from center order by id")) {
			rs.next();
			assertEquals("AG-P0001", rs.getString(1));
			rs.next();
			assertEquals("AG-P0002", rs.getString(1));
		}
	}

	@Test
	public void aGroupLoanWithoutDsaDoesNotStopTheOtherCenters() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into center(id,centerName,centerCode,branch_id,dsacode) values(1,'Ward 1','C1',1,'AG-P0002'),(2,'Ward 2','C2',1,'')");
		// The first center's only loan has a null code, so the run must get past it to reach the
		// second center.
		Faces.sql("insert into grouploan(sub_loan_no,center,dsacode,branch_id) values('GL1-1','1',null,1),('GL2-1','2','AG-P0001',1)");
		new CenterTableDsaUpdate().dsaUpdateMethod(1);
		try (java.sql.ResultSet rs = DataBaseConnection.JAVAConnection().createStatement().executeQuery("select dsacode from center order by id")) {
			rs.next();
			assertEquals("AG-P0002", rs.getString(1));
			rs.next();
			assertEquals("AG-P0001", rs.getString(1));
		}
	}
}
