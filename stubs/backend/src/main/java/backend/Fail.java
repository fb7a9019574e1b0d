/*
 * Backend stand-in (not part of the app): a refused request. The server answers it as
 * SimpleResponse {code, success:false, message}; code "40013" with BAD_TOKEN makes the app log out.
 */
package backend;

public class Fail extends RuntimeException {

    public static final String BAD_TOKEN = "accessToken错误或不存在，请重新登录";

    public final String code;

    public Fail(String code, String message) {
        super(message);
        this.code = code;
    }

    /** A plain refusal (code "1"): the app shows the message. */
    public Fail(String message) {
        this("1", message);
    }

    static Fail badToken() {
        return new Fail("40013", BAD_TOKEN);
    }
}
