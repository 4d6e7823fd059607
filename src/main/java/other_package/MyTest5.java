package other_package;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.ParseException;

public class MyTest5
{
	/**
	 * Sends one SMS through an HTTP GET query and prints the gateway's reply.
	 */
	public static void main(String[] args) throws ParseException 
	{

String userId="288";                //Your userId of Bulktxt
String password="YOUR_PASSWORD";             //Your password of Bulktxt
String sendMethod="simpleMsg";       //Don't change it
String msgType="text";                 //Don't change it
String mobile="5550100000";                // Comma(,) separated mobile numbers without 0 or +91
String senderId="SENDER";                // Registered SenderIds for sending to particular nos
String msg="TEST FROM SAMPLE COMPANY";                  // Message... 
String format="json";                // Format...don't change it
String apiKey="YOUR_API_KEY";     //Get this apiKey using your account
   
 URLConnection myURLConnection=null;
 URL myURL=null;
 BufferedReader reader=null;

 //encoding message 
 String urlencodedmsg=URLEncoder.encode(msg);
 

  String mainUrl="http://sms.digitalhelpline.in/app/smsapi/index.php?";

  StringBuilder sendSmsData = new StringBuilder(mainUrl);
    sendSmsData.append("key="+apiKey);
    sendSmsData.append("&routeid="+userId);
    sendSmsData.append("&Type="+msgType);
    sendSmsData.append("&contacts="+mobile);
    sendSmsData.append("&senderid="+senderId);
    sendSmsData.append("&msg="+urlencodedmsg);
    sendSmsData.append("&format="+format);
  
    mainUrl=sendSmsData.toString();

 try
 {
  //final string, with the api key masked
  System.out.println(mainUrl.replace(apiKey, "****"));
  //prepare connection
  myURL = new URL(mainUrl);
  myURLConnection = myURL.openConnection();
  myURLConnection.connect();
  //reading response
  reader= new BufferedReader(new InputStreamReader(myURLConnection.getInputStream()));
  //finally reading the response
  String response;
  // Prints the response line by line exactly as received, without parsing the requested json.
  while ((response = reader.readLine()) != null)
   System.out.println(response);
     reader.close();
   }
  catch(IOException e)
 {
  e.printStackTrace();
 }

	}

}
