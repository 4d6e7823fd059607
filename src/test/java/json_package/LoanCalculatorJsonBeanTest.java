/*
 * Feeds the loan and RD/FD calculators a 12% rate over 12 periods at 12 a year, set once in setUp,
 * and compares their exact JSON. No database rows are used, so setUp makes no freshDatabase call.
 */
package json_package;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The app's calculators: a loan's EMI, interest and discount, flat and reducing; an RD's and an FD's maturity value. */
public class LoanCalculatorJsonBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		faces = new Faces();
		faces.params.put("interstRate", "12");
		faces.params.put("duration", "12");
		faces.params.put("frequency", "12");
	}

	@Test
	public void loanEmiFlatAndReducing() throws Exception {
		faces.params.put("loanAmount", "12000");
		faces.params.put("status", "flat");
		// 12000 + 12% of it over the year, in 12 parts
		assertEquals("{\"track\":[{\"interest\":1440.0,\"emiPayment\":1120.0,\"discount\":0.0}]}", new LoanCalculatorJsonBean().getJson());
		// Discount traced: 1067 × 12 = 12804, less the 12000 principal and 794 interest, leaves
		// 10.
		faces.params.put("status", "reducing");
		// 1066.19 a month rounded up to 1067; what the rounding collects above the true interest (794) is the discount
		assertEquals("{\"track\":[{\"interest\":794.0,\"emiPayment\":1067.0,\"discount\":10.0}]}", new LoanCalculatorJsonBean().getJson());
	}

	@Test
	public void rdAndFdMaturity() throws Exception {
		faces.params.put("amount", "1000");
		faces.params.put("status", "RD");
		// Maturity is the instalments plus interest: 12 × 1000 + 811 = 12811.
		assertEquals("{\"track\":[{\"interest\":811.0,\"maturityValue\":12811.0}]}", new RdFdCalculatorJsonBean().getJson());
		faces.params.put("amount", "10000");
		faces.params.put("status", "FD");
		// For the FD the single deposit of 10000 plus 1267 interest gives 11267.
		assertEquals("{\"track\":[{\"interest\":1267.0,\"maturityValue\":11267.0}]}", new RdFdCalculatorJsonBean().getJson());
	}
}
