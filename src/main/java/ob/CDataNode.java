package ob;

import java.io.IOException;

public class CDataNode extends p_2 {

    public CDataNode(String text) {
        super(text);
    }

    @Override
    public String w() {
        return "#cdata";
    }

    @Override
    public void A(Appendable accum, int depth, f_2.a_2 out) throws IOException {
        // Only the opening marker and text are written here. C writes the closing "]]>".
        accum.append("<![CDATA[")
                .append(Y());
    }

    @Override
    public void C(Appendable accum, int depth, f_2.a_2 out) {
        try {
            accum.append("]]>");
        }catch (IOException ex){
            // C declares no IOException, so the error is rethrown unchecked.
            throw new lb.e_2(ex);
        }
    }

    @Override
    public CDataNode clone() {
        return (CDataNode) super.clone();
    }
}
