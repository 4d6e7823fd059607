/*
 * Prints "75008" less its last three characters, giving "75", then one checkEmployeeCibilStatus
 * result.
 */
package pelnolio;

import main_package.DbYashwant;

public class MyTest2
{
	public static void main(String[] args)
	{
		String word = "75008";
		System.out.println(word.substring(0, word.length()-3));
		
		DbYashwant dby = new DbYashwant();
		boolean check = dby.checkEmployeeCibilStatus("ikn");
		System.out.println(check);
	}
}
