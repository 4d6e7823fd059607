/*
 * Books two computers for 50000 through AddExpenseBean under the Fixed_Asset_Dr category, then
 * sells them for 18000 through FixedAssetSaleBean. FixedAssetsReportBean.view lists the items.
 * setSelected followed by saleData fills saleList for one item. printSale leaves the period's
 * sales where a newly built PrintSaleFixedAssetBean finds them.
 */
package elralia;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Test;
import org.primefaces.context.RequestContext;

import main_package.Faces;
import pelnolio.AddExpenseBean;
import pelnolio.FixedAssetSaleBean;

/** Fixed assets report: an item's sales, and the print of the period's sales. */
public class FixedAssetsReportBeanTest {

	@Test
	public void anItemsSalesAreListedWithDateRateAndAmount() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		// A mocked RequestContext gives the beans a current PrimeFaces context inside the test.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into income_table(income_date,category,item,amount,chequeStatus,status,item_rate,branch_id) values(curdate(),'Other_Cr','File Charge',0,'cleared','active',0,1)");
		// AddExpenseBean is created only after this session entry is in place.
		faces.session.put("expenseCategory", "Fixed_Asset_Dr");
		AddExpenseBean buy = new AddExpenseBean();
		buy.setItemName("Computer");
		buy.setNoOfItem("2");
		buy.setAmount(50000);
		buy.addExpense();
		FixedAssetSaleBean sale = new FixedAssetSaleBean();
		sale.setSelectedItem("Computer");
		sale.setAmount(18000);
		sale.saleItem();
		FixedAssetsReportBean report = new FixedAssetsReportBean();
		report.view();
		report.setSelected(report.getList().get(0));
		report.saleData();
		BorrowerLenderInfo sold = report.getSaleList().get(0);
		// One string compares the count, name, rate and amount together: a single sale whose rate
		// and amount are both 18000.
		assertEquals("1 Computer 18000 18000", report.getSaleList().size() + " " + sold.getItemName() + " " + sold.getItemRate() + " " + sold.getAmount());
		// The entry date is shown as dd/MM/yyyy and is today, the day the sale was made.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), sold.getEntryDateStr());
		report.printSale();
		// The bean here is a fresh instance, so the sale list must come from what printSale
		// stored, not from the report bean.
		assertEquals("Computer", new PrintSaleFixedAssetBean().getSaleList().get(0).getItemName());
	}
}
