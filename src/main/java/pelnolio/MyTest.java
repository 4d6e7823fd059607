/*
 * Scales 0.3351 by ten four times, wrapping each product in a BigDecimal and calling a five-place
 * half-up divide.
 */
package pelnolio;

import java.math.BigDecimal;

public class MyTest
{
	public static void main(String[] args)
	{
		double number = 0.3351;
		for(int i=0;i<4;i++)
		{
			int decimalsToConsider = 5;
			double cal = number * 10;
			BigDecimal bigDecimal = new BigDecimal(cal);
			bigDecimal.divide(BigDecimal.ONE, decimalsToConsider, BigDecimal.ROUND_HALF_UP);
			number = cal;
		}
	}
}
