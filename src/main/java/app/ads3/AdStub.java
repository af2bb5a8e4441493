/*
 * Both methods, reset and getCode, throw NullPointerException on every call.
 */
package app.ads3;

public class AdStub {


    public void reset() {
        throw new NullPointerException();
    }

    public int getCode() {
        throw new NullPointerException();
    }
}
