package session;

import io.paperdb.Paper;

/**
 * The signed-in session's token. The app has no sign-in screen, so none is stored.
 */
public class SessionStore {

    public static String getToken() {
        return Paper.book().read("token", null);
    }
}
