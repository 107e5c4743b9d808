package ob;

import java.util.Arrays;

/** Stand-in for the HTML node library's attribute (a key, a value and the attributes holding it). */
public class a_2 {
    /** HTML's boolean attributes, sorted: present means true, so they are written bare. */
    private static final String[] BOOLEAN = {"allowfullscreen", "async", "autofocus", "checked", "compact",
            "declare", "default", "defer", "disabled", "formnovalidate", "hidden", "inert", "ismap", "itemscope",
            "multiple", "muted", "nohref", "noresize", "noshade", "novalidate", "nowrap", "open", "readonly",
            "required", "reversed", "seamless", "selected", "sortable", "truespeed", "typemustmatch"};

    private final String key;
    private final String val;
    public Attributes d;

    public a_2(String key, String val, Attributes parent) {
        this.key = key;
        this.val = val;
        this.d = parent;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return val;
    }

    /** Whether only the key is written: a boolean attribute with no value, an empty one or its own name. */
    public static boolean i(String key, String val, f_2.a_2 out) {
        return (val == null || val.isEmpty() || val.equalsIgnoreCase(key)) && Arrays.binarySearch(BOOLEAN, key) >= 0;
    }
}
