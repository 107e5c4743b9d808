package ob;

import java.io.IOException;

import org.jsoup.SerializationException;
import org.jsoup.nodes.Document;

/**
 * Stand-in for jsoup's TextNode: its text, written escaped. Kept in package ob so that ob.CDataNode can
 * override outerHtmlHead and outerHtmlTail, which jsoup keeps to its own package.
 */
public class TextNode implements Cloneable {
    private final String text;

    public TextNode(String text) {
        this.text = text;
    }

    public String nodeName() {
        return "#text";
    }

    public String getWholeText() {
        return text;
    }

    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        // Whitespace is written as it stands, unlike jsoup, which normalises it when
        // pretty-printing outside elements that keep whitespace.
        Entities.escape(accum, text, out, false, false, false);
    }

    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
    }

    @Override
    public TextNode clone() {
        try {
            return (TextNode) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The node's HTML: its opening then its closing part. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Document.OutputSettings out = new Document("").outputSettings();
        try {
            outerHtmlHead(sb, 0, out);
            outerHtmlTail(sb, 0, out);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
        return sb.toString();
    }
}
