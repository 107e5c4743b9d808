package l2;

/** Stand-in for the dialog library's button action, called l2.b_2 here. */
public enum b_2 {
    POSITIVE,
    NEGATIVE
}
