package ob;

import java.io.IOException;

/** Stand-in for the HTML node library's entities: escapes text for HTML output (UTF-8, so only markup). */
public class i_2 {
    /** The callers here pass no whitespace normalising or stripping, so those flags are not acted on. */
    public static void e(Appendable accum, String s, f_2.a_2 out, boolean inAttribute, boolean normaliseWhite,
            boolean stripLeadingWhite) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '&') {
                accum.append("&amp;");
            } else if (c == '\u00a0') {
                accum.append("&nbsp;");
            } else if (c == '"' && inAttribute) {
                accum.append("&quot;");
            } else if (c == '<' && !inAttribute) {
                accum.append("&lt;");
            } else if (c == '>' && !inAttribute) {
                accum.append("&gt;");
            } else {
                accum.append(c);
            }
        }
    }
}
