/*
 * Holds a member's name, birth date, gender, address and image URL as strings.
 */
package main_package;

public class MemberRegistrationBeanII {
	String name,dob,gender,address,imageUrl;
}
