package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The whole content of a file.
 */
public class FileBytesReader {

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
