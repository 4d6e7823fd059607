/*
 * Adds a loan category through categoryBean, edits it and deletes it. After each step it checks
 * the messages, the bean's lists and a read through a new bean or the database. The security type
 * is stored as an id and shown by the name from the security type list.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/** Loan categories, each of a security type, as the add-category page keeps them. */
public class categoryBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
	}

	@Test
	public void addEditAndDeleteACategory() throws Exception {
		categoryBean bean = new categoryBean();
		// A fresh database offers two security types.
		assertEquals(2, bean.getSecurityTypelist().size());
		bean.setCategoryName("Mobile Loan");
		bean.setSecurityType("14");
		bean.add();
		assertEquals("Category Add Sucessfully", faces.messages.get(0));
		// add clears the name field after saving.
		assertEquals("", bean.getCategoryName());
		assertEquals("Mobile", bean.getCategoryList().get(0).getSecurityTypeName());

		bean.setSelected(bean.getCategoryList().get(0));
		bean.getSelected().setCategoryName("Washing Machine");
		bean.getSelected().setSecurityType("15");
		bean.update();
		// A new bean reads from the database, so the changed security type name shows the update
		// was stored.
		assertEquals("Consumer Durable", new categoryBean().getCategoryList().get(0).getSecurityTypeName());

		// delete acts on the row still selected from the update.
		bean.delete();
		assertEquals(0, bean.getCategoryList().size());
		assertEquals(0, new DataBaseMethods().allCategoryList().size());
	}
}
