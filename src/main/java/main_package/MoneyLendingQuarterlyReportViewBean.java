/*
 * Serializable holder of one private list of MoneyLendingQuarterlyReportInfo objects, with no
 * methods.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

public class MoneyLendingQuarterlyReportViewBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<MoneyLendingQuarterlyReportInfo> loanList;

}
