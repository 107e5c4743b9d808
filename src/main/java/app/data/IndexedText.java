package app.data;

public class IndexedText {

    public int index;
    public String label;

    /**
     * Values are stored unchecked; both fields stay public and mutable afterwards.
     */
    public IndexedText(int index, String label){
        this.index = index;
        this.label = label;
    }
}
