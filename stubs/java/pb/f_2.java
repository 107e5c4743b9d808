package pb;

/** Stand-in for the HTML node library's parse settings (whether attribute names keep their case). */
public class f_2 {
    private final boolean preserveAttributeCase;

    public f_2(boolean preserveAttributeCase) {
        this.preserveAttributeCase = preserveAttributeCase;
    }

    public boolean d() {
        return preserveAttributeCase;
    }
}
