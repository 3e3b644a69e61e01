package unnamed;

import androidx.annotation.NonNull;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements s74<InputStream, SVG> {
    @Override
    public boolean a(@NonNull InputStream source, @NonNull th3 options) {
        // Returns true for every source and options without reading the stream.
        return true;
    }

    @Override
    public n74<SVG> b(@NonNull InputStream source, int width, int height, @NonNull th3 options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            svg.t(width);
            svg.s(height);
            return new yn4<>(svg);
        } catch (SVGParseException ex) {
            // Parse failures are wrapped as IOException, the only checked exception this method
            // declares.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

}
