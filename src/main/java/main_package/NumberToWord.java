/*
 * Turns an int into words by splitting off crore, lakh, thousand and hundred counts largest first,
 * recursing on each count, then naming the last two digits.
 */
package main_package;

import java.io.Serializable;

/**
 * Spells out whole rupee amounts in English words with the Indian grouping of crore, lakh,
 * thousand and hundred, for cheques, sanction letters, salary slips and receipts: 125050 gives
 * "One Lakh Twenty Five Thousand Fifty".
 */
public class NumberToWord implements Serializable {

	private static final long serialVersionUID = 1L;
	static final String[] ONES = { "", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve",
			"Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen" };
	static final String[] TENS = { "", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety" };

	public String convertNumberToWords(int number) {
		// Handled here because words(0) yields an empty string.
		if (number == 0) {
			return "Zero";
		}
		if (number < 0) {
			// Widening before negating keeps Integer.MIN_VALUE positive: 2147483648 becomes Two
			// Hundred Fourteen Crore Seventy Four Lakh Eighty Three Thousand Six Hundred Forty
			// Eight.
			return "Minus " + words(-(long) number);
		}
		return words(number);
	}

	String words(long n) {
		StringBuilder words = new StringBuilder();
		long[] units = { 10000000, 100000, 1000, 100 };
		String[] names = { "Crore", "Lakh", "Thousand", "Hundred" };
		for (int i = 0; i < units.length; i++) {
			if (n >= units[i]) {
				words.append(words(n / units[i])).append(' ').append(names[i]).append(' ');
				n %= units[i];
			}
		}
		// Below 20, ONES alone covers the number, because the teens are irregular.
		if (n >= 20) {
			words.append(TENS[(int) n / 10]).append(' ');
			n %= 10;
		}
		words.append(ONES[(int) n]);
		return words.toString().trim();
	}
}
