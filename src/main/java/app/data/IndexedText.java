/*
 * Mutable pair of an integer icon id and a text label.
 */
package app.data;

public class IndexedText {

    public int iconId;
    public String label;

    public IndexedText(int iconId, String label){
        this.iconId = iconId;
        this.label = label;
    }
}
