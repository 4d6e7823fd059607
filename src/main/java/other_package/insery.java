/*
 * Copies each customer's scheme type into payment_receipt: type reads every customer of the
 * session's branch, and main runs one update per customer. type needs a JSF session holding
 * branchId, and usersList returns null in every case.
 */
package other_package;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;

public class insery {
    public static void  main(String[] args) {

ArrayList<SchemeTypeInfo> userNo1=new ArrayList<SchemeTypeInfo>();
userNo1=type();
for(SchemeTypeInfo ff:userNo1){

usersList(ff.getUserno(),ff.getType());
 }
        
        
    }  
    
    
       public static String  usersList(String userNo,String type) {
        try(Connection conn = DataBaseConnection.JAVAConnection()) {
               // SUBSTRING from position 4 drops the first three characters of user_no, e.g.
               // NM-123 becomes 123, which matches what type extracts from that number.
               String qq="update payment_receipt set scheme_type=? where  SUBSTRING(user_no,4,CHARACTER_LENGTH(user_no))=?";
               PreparedStatement st = conn.prepareStatement(qq);
               st.setString(1, type);
               st.setString(2, userNo);
              
 System.out.println(qq);
// Each call opens its own connection through try-with-resources; a failing update is printed and
// main moves on to the next customer.
st.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
  public static ArrayList<SchemeTypeInfo> type(){
       HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
       int branchId=(int) ss.getAttribute("branchId");
        ArrayList<SchemeTypeInfo> list=new ArrayList<SchemeTypeInfo>();
      try (Connection conn = DataBaseConnection.JAVAConnection()) {
                    Statement st = conn.createStatement();
                    String qq = "SELECT * from customer_info where branch_id='"+branchId+"'";
                    ResultSet rr = st.executeQuery(qq);
                    while (rr.next()) {
                        SchemeTypeInfo cate = new SchemeTypeInfo();
                        // keep only the part of the user number after the first "-"
                        String[] temp = rr.getString("user_no").split("-");
                        // temp[1] is the second dash-separated segment, so NM-123-4 yields 123; a
                        // number without a dash makes this index throw, and the catch ends the
                        // loop with the rows read so far.
                        cate.setUserno(temp[1]);
                        cate.setType(rr.getString("scheme_type"));
                        list.add(cate);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
           
      
      return list;
  }
    





}
