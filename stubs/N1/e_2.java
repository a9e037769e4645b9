// Stand-in for the User Messaging Platform (minified name): a form error.
package N1;

public class e_2 {
    private final String message;

    public e_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
