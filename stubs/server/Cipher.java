package server;

import java.lang.reflect.Method;

/**
 * The password cipher the app uses (LatM: ep on the phone, dq here). It is reached by name so
 * that the server builds before the cipher's stand-in is in the build; null when it is missing or
 * the text does not decrypt.
 */
final class Cipher {

    private Cipher() {
    }

    static String decrypt(String text) {
        try {
            Class<?> c = Class.forName("com.doo.lat.LatM");
            Object latm = c.getMethod("getInstance").invoke(null);
            for (Method m : c.getMethods()) {
                if (m.getName().equals("dq") && m.getParameterTypes().length == 2) {
                    Object r = m.invoke(latm, null, text);
                    return r == null ? null : r.toString();
                }
            }
            Server.log("the password cipher has no dq(Context, String)");
        } catch (ClassNotFoundException e) {
            Server.log("the password cipher com.doo.lat.LatM is not in the build");
        } catch (Exception e) {
            Server.log("password does not decrypt: " + e.getCause());
        }
        return null;
    }
}
