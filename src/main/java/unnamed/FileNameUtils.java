package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The storage name of an uploaded file: the MD5 of the given text (callers put the time in front
 * of the file name), keeping the file name's extension.
 */
public class FileNameUtils {

    public static String generateObjectName(String source) {
        StringBuilder name = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        int dot = source.lastIndexOf('.');
        if (dot >= 0 && dot < source.length() - 1 && source.indexOf('/', dot) < 0) {
            name.append(source.substring(dot));
        }
        return name.toString();
    }
}
