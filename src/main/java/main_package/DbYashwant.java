package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;

/**
 * Database helpers of the secure-loan, salary and report pages. Methods given a connection leave it
 * open; the others open and close their own.
 */
public class DbYashwant implements Serializable {

	private static final long serialVersionUID = 1L;
	DataBaseMethods db = new DataBaseMethods();

	/**
	 * The employee id shown for an employee or DSA code: the number that ends the code ("AG-P0008"
	 * gives "0008"), or the code itself when it does not end in digits.
	 */
	public String manageEmployeeId(String code) {
		if (code == null) {
			return "";
		}
		java.util.regex.Matcher number = java.util.regex.Pattern.compile("(\\d+)$").matcher(code);
		return number.find() ? number.group(1) : code;
	}

	/** The date of the loan's first cleared disbursement (debit_loan), or null when none is cleared. */
	public Date selectDisburseDate(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = db.query(conn, "select date from debit_loan where loanNo=? and status='cleared' order by id limit 1", loanNo)) {
			if (rs.next()) {
				return rs.getDate("date");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The installment of a loan (group loans by sub-loan number) or of an RD/FD/DD account, 0 when
	 * the number is none of them.
	 */
	public double selectEmiAmount(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (String sql : new String[] { "select emi from personalloan where loanNo=?", "select emi from grouploan where sub_loan_no=?",
					"select emi from propertyloan where loanNo=?", "select emi from vechicleloan where loanNo=?", "select emi from business_loan where loanNo=?",
					"select emi from secure_loan where loanNo=?", "select installment_amount from customer_info where user_no=?" }) {
				String v = db.firstValue(conn, sql, loanNo);
				if (!v.equals("")) {
					return Double.parseDouble(v);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/** The cheque-bounce charges booked on one installment of a loan by its approved receipts. */
	public double selectEmibounceCharge(Connection conn, String loanNo, int emiNo) {
		return db.firstNumber(conn, "select sum(cheque_bounce_charge) from loanpayment where loanNo=? and emi_no=? and receipt_status='approved'", loanNo,
				String.valueOf(emiNo));
	}

	/** The gender of the employee who holds a DSA code, "" when none does. */
	public String selectEmployeeGender(String dsaCode) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstValue(conn, "select gender from employee where dsacode=?", dsaCode);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The credit bureau's code (high_mark_table, type Relationship) of a relation stored by its label or code. */
	public String selectRelation(String relation) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstValue(conn, "select column_value from high_mark_table where column_type='Relationship' and (column_label=? or column_value=?)",
					relation, relation);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The title that goes before a name whose relation has this bureau code: MRS for a mother or
	 * wife, MS for a daughter or sister, MR for a father, husband, son or brother (in-laws alike),
	 * "" for any other.
	 */
	public String selectRelationWiseTitle(String relationCode) {
		String label;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			label = db.firstValue(conn, "select column_label from high_mark_table where column_type='Relationship' and column_value=?", relationCode)
					.toLowerCase();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		if (label.contains("mother") || label.contains("wife")) {
			return "MRS";
		} else if (label.contains("daughter") || label.contains("sister")) {
			return "MS";
		} else if (label.contains("father") || label.contains("husband") || label.contains("son") || label.contains("brother")) {
			return "MR";
		}
		return "";
	}

	/** The name of a dealer (dealers table) by its id. */
	public String selectDealer(Connection conn, String dealerId) {
		return db.firstValue(conn, "select name from dealers where id=?", dealerId);
	}

	/** The name of a product (products table) by its id. */
	public String selectProduct(Connection conn, String productId) {
		return db.firstValue(conn, "select name from products where id=?", productId);
	}

	/** The vehicle rows pledged for a secured loan. */
	public ArrayList<LoanInfo> selectSecureLoanOtherDeatail(String loanNo, Connection conn) {
		return db.secureLoanOtherRows(loanNo, conn);
	}

	/** Adds an active product of a category; the rows stored. */
	public int addProduct(Connection conn, String brand, String name, String model, String categoryId) {
		return db.adminUpdate(conn, "insert into products(brand,name,model,category_id,status) values(?,?,?,?,'active')", brand, name, model, categoryId);
	}

	/** The active products with their category names. */
	public java.util.ArrayList<productInfo> selectProduct(Connection conn) {
		java.util.ArrayList<productInfo> list = new java.util.ArrayList<>();
		try (ResultSet rs = db.query(conn, "select p.*,c.category from products p left join category_table c on c.id=p.category_id where p.status='active' order by p.id")) {
			while (rs.next()) {
				productInfo pp = new productInfo();
				pp.setId(rs.getString("id"));
				pp.setName(rs.getString("name"));
				pp.setBrand(rs.getString("brand"));
				pp.setModel(rs.getString("model"));
				pp.setCategoryType(rs.getString("category_id"));
				pp.setCategoryName(rs.getString("category"));
				list.add(pp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public int editProduct(Connection conn, productInfo pp) {
		return db.adminUpdate(conn, "update products set brand=?,name=?,model=?,category_id=? where id=?", pp.getBrand(), pp.getName(), pp.getModel(),
				pp.getCategoryType(), pp.getId());
	}

	/** Takes a product out of the lists (status inactive), as categories are. */
	public int deleteProduct(Connection conn, productInfo pp) {
		return db.adminUpdate(conn, "update products set status='inactive' where id=?", pp.getId());
	}
}
