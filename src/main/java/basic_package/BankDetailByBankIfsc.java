/*
 * Holds only an empty main method, so running it does nothing.
 */
package basic_package;

public class BankDetailByBankIfsc {

	public static void main(String[] args) {
	}

}
