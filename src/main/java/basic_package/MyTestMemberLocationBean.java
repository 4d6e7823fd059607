/*
 * Prints the current month index minus one; since getMonth counts from 0, January gives -1.
 */
package basic_package;

import java.util.Date;

public class MyTestMemberLocationBean {

	public static void main(String[] args) {
		Date startDate = new Date();
		Date endDate = new Date();
		int m = startDate.getMonth() - 1;
		System.out.println("m: " + m);
	}
}
