/*
 * Scratch entry point plus a date routine. main draws a random integer and prints it, then draws a
 * larger one when the first has fewer than six digits. dateMethod parses two fixed dates and
 * prints a 24-entry list that alternates between the first date's day of month and the second's,
 * advancing the month on each pair.
 */
package basic_package;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Test 
{
    public static void main(String[] args) throws ParseException
    {
		// Math.random() lies in [0,1), so this yields 0 to 99998, which has at most five digits
		// and always enters the branch below.
		int randomOtp = (int)(Math.random()*99999);
        String numberOfDigits = String.valueOf(randomOtp);
        System.out.println(randomOtp);
        if(numberOfDigits.length()<6){
			System.out.println("if");
            randomOtp=(int)(Math.random()*999999);
        }
		
    }
    public void dateMethod() throws ParseException
    {
        SimpleDateFormat f=new SimpleDateFormat("dd-MM-yyyy");
        Date date=new Date();
        Date date2=new Date();
        String sDate="01-03-2024";
        String eDate="15-03-2024";
        date=f.parse(sDate);
        date2=f.parse(eDate);
        
        ArrayList<String> dateList=null;
        SimpleDateFormat sf=new SimpleDateFormat("dd/MM/yyyy");
        
        int day1=0,day2=0;
        int odd=1,even=1;
        // When the start day is the 17th or later, odd starts at 2, so entries on the second day
        // run one month further ahead than those on the first day.
        if(date.getDate()>=17)
        {
            odd=2;
        } 

        
        dateList=new ArrayList();
        // Trace with 01-03-2024 and 15-03-2024: i=0 gives 01/03/2024, i=1 gives 15/03/2024, i=2
        // gives 01/04/2024, i=3 gives 15/04/2024, i=4 gives 01/05/2024, and so on through 24
        // entries.
        for(int i=0;i<24;i++)
        {
            Date dt=new Date();
            int d=date.getDate();
            int m=date.getMonth();
            int y=date.getYear();

            dt.setDate(d);
            dt.setMonth(m);
            dt.setYear(y);
            if(i==0){
                day1=dt.getDate();
                dateList.add(sf.format(dt));
            }
            
            if(i==1){
                dt.setDate(date2.getDate());
                day2=dt.getDate();
                dt.setMonth(date2.getMonth());
                dateList.add(sf.format(dt));
            } 
            
            if(i>=2)
            {
                if(i%2==0){
                    dt.setDate(day1);
                    dt.setMonth(dt.getMonth()+even++);
                    dateList.add(sf.format(dt));
                } else {
                    dt.setDate(day2);
                    dt.setMonth(dt.getMonth()+odd++);
                    dateList.add(sf.format(dt));
                }
            }
            
            dt.setHours(0);
            dt.setMinutes(0);
            dt.setSeconds(0);
            System.out.println(sf.format(dt));
        }
    }
}
