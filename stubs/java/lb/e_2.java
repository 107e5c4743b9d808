package lb;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Stand-in for the HTML node library's unchecked I/O exception. */
public class e_2 extends UncheckedIOException {
    public e_2(IOException cause) {
        super(cause);
    }
}
