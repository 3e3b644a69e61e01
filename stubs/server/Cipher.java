package server;

import com.doo.lat.LatM;

/** The password cipher the app uses: LatM.ep on the phone, dq here; null when the text does not decrypt. */
final class Cipher {

    private Cipher() {
    }

    static String decrypt(String text) {
        try {
            return LatM.getInstance().dq(null, text);
        } catch (RuntimeException e) {
            Server.log("password does not decrypt: " + e.getMessage());
            return null;
        }
    }
}
