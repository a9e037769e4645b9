// Stand-in for the User Messaging Platform (minified name): the request parameters.
package N1;

public class d_2 {

    public static class a_2 {

        /** Tag for under age of consent. */
        public a_2 b(boolean underAge) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
