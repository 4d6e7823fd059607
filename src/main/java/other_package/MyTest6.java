/*
 * Prints the last four characters of a fixed code, here 0008.
 */
package other_package;

public class MyTest6 
{
	public static void main(String[] args) 
	{
		String text="AG-P0008";
		String numbers=text.substring(text.length()-4);
		System.out.println(numbers);
	}
}
