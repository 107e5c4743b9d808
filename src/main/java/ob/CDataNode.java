package ob;

import java.io.IOException;

import org.jsoup.UncheckedIOException;
import org.jsoup.nodes.Document;

public class CDataNode extends TextNode {

    public CDataNode(String text) {
        super(text);
    }

    @Override
    public String nodeName() {
        return "#cdata";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        // Only the opening marker and text are written here. outerHtmlTail writes the closing "]]>".
        accum.append("<![CDATA[")
                .append(getWholeText());
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) {
        try {
            accum.append("]]>");
        }catch (IOException ex){
            // outerHtmlTail declares no IOException, so the error is rethrown unchecked.
            throw new UncheckedIOException(ex);
        }
    }

    @Override
    public CDataNode clone() {
        return (CDataNode) super.clone();
    }
}
