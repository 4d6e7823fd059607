/*
 * Standalone check of day-by-day date looping: builds UserInfo entries numbered from 1, one per
 * day from now through four days ahead, normally five entries, printing each number.
 */
package elralia;

import java.util.ArrayList;
import java.util.Date;

import main_package.UserInfo;

public class MyTest 
{
    public static void main(String[] args)
    {
        ArrayList<UserInfo> list=new ArrayList<>();
        Date startDate=new Date();
        Date endDate=new Date();
        int sno=1;
        endDate.setDate(endDate.getDate()+4);
        while(startDate.before(endDate) || startDate.equals(endDate))
        {
            System.out.println("hiiii");
            UserInfo uu=new UserInfo();
            uu.setSno(sno++);
            System.out.println(uu.getSno());
            list.add(uu);

            startDate.setDate(startDate.getDate()+1);
        }
    }
}
