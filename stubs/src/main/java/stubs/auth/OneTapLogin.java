/* Stand-in for the carrier's one-tap sign-in service that AlPhoneActivity (/yj/AlPhoneActivity)
 * asks to check the phone's own number: it answers with a one-time token for the app's quickLogin
 * endpoint, or with a failure. Off a phone there is no carrier, so it gives no token unless a
 * test's own call sets one; it never signs anyone in by itself. */
package stubs.auth;

public final class OneTapLogin {
    /** What the next check answers when a test sets it; null fails the check. */
    private static String token;

    private OneTapLogin() {
    }

    public interface Callback {
        void onToken(String token);

        void onFailure(String message);
    }

    /** For tests: the token the following checks answer with (null: none). */
    public static void setToken(String value) {
        token = value;
    }

    public static void check(Callback callback) {
        if (token == null) callback.onFailure("本机号码校验失败");
        else callback.onToken(token);
    }
}
