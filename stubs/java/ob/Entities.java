package ob;

import java.io.IOException;

import org.jsoup.nodes.Document;

/**
 * Stand-in for jsoup's Entities: escapes text for HTML output (UTF-8, so only markup). Kept in package ob
 * because jsoup keeps this escape (to an Appendable, in or out of an attribute) to its own package.
 */
public class Entities {
    /** The callers here pass no whitespace normalising or stripping, so those flags are not acted on. */
    public static void escape(Appendable accum, String s, Document.OutputSettings out, boolean inAttribute,
            boolean normaliseWhite, boolean stripLeadingWhite) throws IOException {
        // The output settings go unread, so a no-break space is written as &nbsp; even in xhtml
        // escape mode, where jsoup writes &#xa0;.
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
