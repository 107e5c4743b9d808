package ob;

import java.util.Arrays;

import org.jsoup.nodes.Document;

/**
 * Stand-in for jsoup's Attribute (a key, a value and the attributes holding it), kept in package ob: its
 * parent is an ob.Attributes, and jsoup keeps the parent field and shouldCollapseAttribute to its own package.
 */
public class Attribute {
    /** HTML's boolean attributes, sorted: present means true, so they are written bare. */
    private static final String[] BOOLEAN = {"allowfullscreen", "async", "autofocus", "checked", "compact",
            "declare", "default", "defer", "disabled", "formnovalidate", "hidden", "inert", "ismap", "itemscope",
            "multiple", "muted", "nohref", "noresize", "noshade", "novalidate", "nowrap", "open", "readonly",
            "required", "reversed", "seamless", "selected", "sortable", "truespeed", "typemustmatch"};

    private final String key;
    private final String val;
    public Attributes parent;

    public Attribute(String key, String val, Attributes parent) {
        this.key = key;
        this.val = val;
        this.parent = parent;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return val;
    }

    /** Whether only the key is written: a boolean attribute with no value, an empty one or its own name. */
    public static boolean shouldCollapseAttribute(String key, String val, Document.OutputSettings out) {
        // The output settings are ignored, so collapsing happens in XML syntax too, unlike jsoup,
        // which collapses only in HTML syntax.
        return (val == null || val.isEmpty() || val.equalsIgnoreCase(key)) && Arrays.binarySearch(BOOLEAN, key) >= 0;
    }
}
