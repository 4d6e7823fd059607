/*
 * Left-pads "45" with zeros to ten characters, printing one line per added zero, then prints the
 * padded string.
 */
package lorviria;

public class MyTest {

    public static void main(String args[]) {
        String a = "45";
        String b = "";
        while (a.length() != 10) {
            a = "0" + a;
            System.out.println("hiiiiiii" + b);
        }
        System.out.println("hiiiiiii");
        System.out.println(a + b);
    }
}
