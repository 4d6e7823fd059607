/*
 * Backs a page that lists categories and adds new ones from a name and a group category. The
 * constructor loads the list once. addCategory checks for an existing name and group pair, inserts
 * only when none is found, reloads the list on success and posts a message in every case. Each of
 * these opens its own connection and closes it before returning.
 */
package pelnolio;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;

@ManagedBean(name="manageGroupHead")
@ViewScoped
public class ManageGroupHeadBean implements Serializable
{
	String name;
	String groupCat;
	ArrayList<CategoryInfo> allCategory;
	
	DataBaseIncomeExpense dbm = new DataBaseIncomeExpense();
	
	public ManageGroupHeadBean()
	{
		Connection conn = DataBaseConnection.JAVAConnection();
		allCategory = dbm.allCategoryList(conn);
		try
		{
			conn.close();
		}
		catch(Exception e){}
	}

	public void addCategory()
	{
		
		Connection conn = DataBaseConnection.JAVAConnection();
		boolean duplicate = dbm.categoryDuplicacy(name, groupCat, conn);
		if(duplicate)
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Duplicate Category Found...Please Change Either Name Or groupCat"));
			try
			{
				conn.close();
			}
			catch(Exception e){}
		}
		else
		{
			int i = dbm.addCategory(name, groupCat, conn);
			// Only a return value of exactly 1 counts as success; any other value keeps the
			// entered name so the user can try again.
			if(i == 1)
			{
				allCategory = dbm.allCategoryList(conn);
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Category Added SuccessFully"));
				// Only the name is cleared, and groupCat is kept, so several names can be added
				// under one group in a row.
				name = "";
				
			}
			else
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
			
			try
			{
				conn.close();
			}
			catch(Exception e){}
		}
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getgroupCat() {
		return groupCat;
	}

	public void setgroupCat(String groupCat) {
		this.groupCat = groupCat;
	}

	public ArrayList<CategoryInfo> getAllCategory() {
		return allCategory;
	}

	public void setAllCategory(ArrayList<CategoryInfo> allCategory) {
		this.allCategory = allCategory;
	}
	
}
