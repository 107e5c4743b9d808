package ob;

import java.io.IOException;

/** Stand-in for the HTML node library's text node: its text, written escaped. */
public class p_2 implements Cloneable {
    private final String text;

    public p_2(String text) {
        this.text = text;
    }

    public String w() {
        return "#text";
    }

    public String Y() {
        return text;
    }

    public void A(Appendable accum, int depth, f_2.a_2 out) throws IOException {
        i_2.e(accum, text, out, false, false, false);
    }

    public void C(Appendable accum, int depth, f_2.a_2 out) throws IOException {
    }

    @Override
    public p_2 clone() {
        try {
            return (p_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The node's HTML: its opening then its closing part. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        f_2.a_2 out = new f_2("").P0();
        try {
            A(sb, 0, out);
            C(sb, 0, out);
        } catch (IOException e) {
            throw new lb.d_2(e);
        }
        return sb.toString();
    }
}
