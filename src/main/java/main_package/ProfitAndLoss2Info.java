/*
 * One row of the profit and loss summary: a label and amount for the expense side, a label and
 * amount for the income side, and a group head name and type. ProfitAndLoss2Bean sums
 * indirectExpenseAmount over its expense list and indirectIncomeAmount over its income list. Only
 * the matching amount of each row counts toward those totals.
 */
package main_package;

import java.io.Serializable;

public class ProfitAndLoss2Info implements Serializable {

    private static final long serialVersionUID = 1L;
    String indirectExpense, indirectIncome;
    /**
     * Amounts default to zero when unset, so a row without one adds nothing to a total.
     */
    double indirectExpenseAmount, indirectIncomeAmount;

    String group_head_name, group_head_type;

    public String getIndirectExpense() {
        return indirectExpense;
    }

    public void setIndirectExpense(String indirectExpense) {
        this.indirectExpense = indirectExpense;
    }

    public String getIndirectIncome() {
        return indirectIncome;
    }

    public void setIndirectIncome(String indirectIncome) {
        this.indirectIncome = indirectIncome;
    }

    public double getIndirectExpenseAmount() {
        return indirectExpenseAmount;
    }

    public void setIndirectExpenseAmount(double indirectExpenseAmount) {
        this.indirectExpenseAmount = indirectExpenseAmount;
    }

    public double getIndirectIncomeAmount() {
        return indirectIncomeAmount;
    }

    public void setIndirectIncomeAmount(double indirectIncomeAmount) {
        this.indirectIncomeAmount = indirectIncomeAmount;
    }

    public String getGroup_head_name() {
        return group_head_name;
    }

    public void setGroup_head_name(String group_head_name) {
        this.group_head_name = group_head_name;
    }

    public String getGroup_head_type() {
        return group_head_type;
    }

    public void setGroup_head_type(String group_head_type) {
        this.group_head_type = group_head_type;
    }

}
