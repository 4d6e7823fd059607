/*
 * Adds, edits and deletes a product through productBean over two seeded categories, checking the
 * bean's messages and lists and reading again through a new bean. Products keep the category id
 * and are listed with the category's name.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/** Products of a category, as the products page adds, edits and removes them. */
public class productBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into category_table(id,category,security_type,status) values(1,'Mobile Loan','15','active'),(2,'Gold Loan','14','active')");
	}

	@Test
	public void addEditAndDeleteAProduct() throws Exception {
		productBean bean = new productBean();
		// Both seeded active categories are offered.
		assertEquals(2, bean.getCategoryTypeList().size());
		bean.setCategoryType("1");
		bean.setBrand("Acme");
		bean.setName("Phone X");
		bean.setModel("X1");
		bean.add();
		assertEquals("Product Add Sucessfully", faces.messages.get(0));
		// add clears the form after saving.
		assertEquals("", bean.getBrand());
		assertEquals("Mobile Loan", bean.getProductList().get(0).getCategoryName());

		bean.setSelected(bean.getProductList().get(0));
		bean.getSelected().setCategoryType("2");
		bean.getSelected().setModel("X2");
		bean.update();
		// The new bean reads from the database, so the changed category name confirms the edit was
		// stored.
		assertEquals("Gold Loan", new productBean().getProductList().get(0).getCategoryName());
		assertEquals("X2", bean.getProductList().get(0).getModel());

		bean.delete();
		// Index 2, after the add and update messages.
		assertEquals("Product Deleted Sucessfully", faces.messages.get(2));
		assertEquals(0, new productBean().getProductList().size());
	}
}
