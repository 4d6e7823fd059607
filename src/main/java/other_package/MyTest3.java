package other_package;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyTest3 
{
	
	public static void main(String[] args)
	{
	
		System.out.println(MyTest3.getAgeMethod());
	}
	
	public static String getAgeMethod()
	{
		Date dobDt=new Date();
		dobDt.setDate(1);
		// Month is zero-based, so this fixes the date at the 1st of April of the current year.
		dobDt.setMonth(3);
		SimpleDateFormat a1=new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat a2=new SimpleDateFormat("dd");
		SimpleDateFormat a3=new SimpleDateFormat("MM");
		SimpleDateFormat a4=new SimpleDateFormat("yyyy");
		Date d=new Date();
		a1.format(d);
		int d1=Integer.parseInt(a2.format(d));
		int d2=Integer.parseInt(a3.format(d));
		int d3=Integer.parseInt(a4.format(d));
		String dob=a1.format(dobDt);
		System.out.println(dob.substring(0, 1));
		int dob1=Integer.parseInt(a2.format(dobDt));
		int dob2=Integer.parseInt(a3.format(dobDt));
		int dob3=Integer.parseInt(a4.format(dobDt));
		
		// One year is borrowed: 11 months go to the month count and the current month's days go to
		// the day count. Example for the 15th of June: 45 days and 17 months give "0 year 2 month
		// 14 day".
		int year=d3-dob3-1;
		//Add the number of days of the current month
		
		if(d2==1||d2==3||d2==5||d2==7||d2==8||d2==10||d2==12) d1+=31; //if month is Januaray Or Marcg or May Or july Or Aug or Oct or Dec
		else if(d2==4||d2==6||d2==9||d2==11) d1+=30; //if Month is April or June or Sep or Nov
		else if((d3%4==0 && d3%100!=0) || (d3%400==0)) d1+=29; //if month is Feb then chck it is leap year or not
		else d1+=28; //if Date is not leap date
		int monthDays=d1-Integer.parseInt(a2.format(d));
		d2+=11;
		
		int month=d2-dob2;
		int day=d1-dob1;
		
		if(day>=monthDays)
		{
			day-=monthDays;
			month++;
		}
		if(month>=12)
		{
			month-=12;
			year++;
		}
		
		String ageStr=year+" year "+month+" month "+day+" day";
		
		return ageStr;
	}
}
