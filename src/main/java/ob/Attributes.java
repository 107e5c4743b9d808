/*
 * Keeps an ordered list of HTML attribute key/value pairs in two parallel arrays: the first size
 * slots hold data and the spare slots are null. Lookup is a linear scan, by exact key or ignoring
 * case. put replaces an existing value while add always appends, so add can create duplicates that
 * deduplicate later removes. Keys longer than one character that start with '/' are internal: the
 * size field counts them, but size(), iteration, asList and HTML output skip them.
 */
package ob;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jsoup.SerializationException;
import org.jsoup.helper.Validate;
import org.jsoup.internal.Normalizer;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Document;
import org.jsoup.parser.ParseSettings;

public class Attributes implements Iterable<Attribute>, Cloneable {

    public static final String[] EMPTY_STRINGS = new String[0];
    public int size = 0;
    public String[] keys = EMPTY_STRINGS;
    public String[] values = EMPTY_STRINGS;

    public Attributes() {
    }

    /**
     * Builds the internal form of a key, for example "x" becomes "/x", which isInternalKey then
     * recognises.
     */
    public static String prefixWithSlash(String key) {
        return ("/" + key);
    }

    /**
     * appendHtml declares IOException, so any such failure is rethrown unchecked as
     * SerializationException.
     */
    public String html() {
        StringBuilder sb = StringUtil.borrowBuilder();
        try {
            appendHtml(sb, (new Document("")).outputSettings());
        } catch (IOException e) {
            throw new SerializationException(e);
        }
        return StringUtil.releaseBuilder(sb);
    }

    public final void appendHtml(Appendable accum, Document.OutputSettings out) throws IOException {
        int sz = size;
        for (int i = 0; i < sz; i++) {
            if (isInternalKey(keys[i]))
                continue;

            String key = keys[i];
            String val = values[i];
            accum.append(' ').append(key);



            // When Attribute.shouldCollapseAttribute returns true, only the key is written. Otherwise a
            // null value is written as "".
            if (!Attribute.shouldCollapseAttribute(key, val, out)) {
                accum.append("=\"");
                Entities.escape(accum, val == null ? "" : val, out, true, false, false);
                accum.append('"');
            }
        }
    }

    public String get(String key) {
        int i = indexOfKey(key);
        // A missing key and a null value both give an empty string, so this result cannot tell
        // them apart.
        return i == NotFound ? "" : nullToEmpty(values[i]);
    }

    public String getIgnoreCase(String key) {
        int i = indexOfKeyIgnoreCase(key);
        return i == NotFound ? "" : nullToEmpty(values[i]);
    }

    /**
     * Appends without looking for an existing key, growing the arrays first when they are full.
     */
    public Attributes add(String key, String value) {
        ensureCapacity(size + 1);
        keys[size] = key;
        values[size] = value;
        size++;
        return this;
    }

    public Attributes put(String key, String value) {
        Validate.notNull(key);
        int i = indexOfKey(key);
        if (i != NotFound)
            values[i] = value;
        else
            add(key, value);
        return this;
    }

    public Attributes put(Attribute attribute) {
        Validate.notNull(attribute);
        put(attribute.getKey(), attribute.getValue());
        // The attribute is linked to this set as its parent after its pair is stored.
        attribute.parent = this;
        return this;
    }

    public final void remove(int index) {
        // Later entries shift down one slot, and the freed last slot is set to null, which keeps
        // the null padding that deduplicate uses to stop.
        Validate.isFalse(index >= size);
        int shifted = size - index - 1;
        if (shifted > 0) {
            System.arraycopy(keys, index + 1, keys, index, shifted);
            System.arraycopy(values, index + 1, values, index, shifted);
        }
        size--;
        keys[size] = null;
        values[size] = null;
    }

    public int deduplicate(ParseSettings settings) {
        if (isEmpty())
            return 0;
        boolean preserveCase = settings.preserveAttributeCase();
        int dupes = 0;
        // Keeps the first occurrence of each key and removes later ones, scanning up to the first
        // null slot. After a removal, j steps back because the next entry has shifted into slot j.
        // For example, keys [a, A, b] without case preservation lose A, slot 1 is rechecked now
        // holding b, and the result is 1.
        for (int i = 0; i < keys.length; i++) {
            for (int j = i + 1; j < keys.length; j++) {
                if (keys[j] == null)
                    break;
                if ((preserveCase && keys[i].equals(keys[j])) || (!preserveCase && keys[i].equalsIgnoreCase(keys[j]))) {
                    dupes++;
                    remove(j);
                    j--;
                }
            }
        }
        return dupes;
    }

    /**
     * Counts only public attributes, so the result can differ from the size field and from
     * isEmpty, which both include internal keys.
     */
    public int size() {
        int s = 0;
        for (int i = 0; i < size; i++) {
            if (!isInternalKey(keys[i]))
                s++;
        }
        return s;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public Iterator<Attribute> iterator() {

        return new Iterator<Attribute>() {
            private int i = 0;

            @Override
            public boolean hasNext() {
                // hasNext moves i past internal keys, so next lands on a public entry only when a
                // hasNext call comes first.
                while ( i < size && isInternalKey(keys[i]))
                    i++; // skip over internal keys

                return i < size;
            }

            @Override
            public Attribute next() {
                final Attribute attr = new Attribute(keys[i], values[i], Attributes.this);
                i++;
                return attr;
            }

            @Override public void remove() { Attributes.this.remove(--i); } // next() advanced, so rewind
        };
    }

    public List<Attribute> asList() {
        ArrayList<Attribute> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            if (isInternalKey(keys[i]))
                continue; // skip internal keys

            Attribute attr = new Attribute(keys[i], values[i], this);
            list.add(attr);
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Lowercases every stored key, internal ones included; any duplicates this creates are left
     * for deduplicate.
     */
    public void normalizeKeys() {
        int len = size;
        for (int i = 0; i < len; i++) {
            keys[i] = Normalizer.lowerCase(keys[i]);
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Attributes.class != o.getClass()) return false;

        Attributes that = (Attributes) o;

        if (size != that.size) return false;
        // Order matters: the same pairs in a different order compare unequal. Only the used slots
        // count, not the spare capacity.
        if (!Arrays.equals(copyOf(keys, size), copyOf(that.keys, size))) return false;
        return Arrays.equals(copyOf(values, size), copyOf(that.values, size));
    }

    @Override
    public int hashCode() {
        int result = size;
        result = 31 * result + Arrays.hashCode(copyOf(keys, size));
        result = 31 * result + Arrays.hashCode(copyOf(values, size));
        return result;
    }

    @Override
    public String toString() {
        return html();
    }

     @Override
    public Attributes clone() {
        Attributes clone;
        try {
            clone = (Attributes) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }

        // super.clone leaves both objects sharing the arrays, so new copies trimmed to size are
        // made here, and the clone has no spare capacity.
        clone.size = size;
        clone.keys = copyOf(keys, size);
        clone.values = copyOf(values, size);
        return clone;
    }

    public final void ensureCapacity(int minNewSize) {
        Validate.isTrue(minNewSize >= size);
        int curCap = keys.length;

        if (curCap >= minNewSize)
            return;

        // Grows from an empty array to 2 slots, then to twice the current count: with 2 of 2 slots
        // used, a need for 3 gives 4. If that is still short, minNewSize is used directly.
        int newCap = curCap >= InitialCapacity ? size * GrowthFactor : InitialCapacity;
        if (minNewSize > newCap)
            newCap = minNewSize;

        keys = copyOf(keys, newCap);
        values = copyOf(values, newCap);
    }

    public int indexOfKey(String key) {
        Validate.notNull(key);
        for (int i = 0; i < size; i++) {
            if (key.equals(keys[i]))
                return i;
        }
        return NotFound;
    }

    public final int indexOfKeyIgnoreCase(String key) {
        Validate.notNull(key);
        for (int i = 0; i < size; i++) {
            if (key.equalsIgnoreCase(keys[i]))
                return i;
        }
        return NotFound;
    }

    private static final int InitialCapacity = 2;

    private static final int GrowthFactor = 2;

    static final int NotFound = -1;


    public final boolean isInternalKey(String key) {
        // A lone "/" is not internal, because at least one character must follow the slash.
        return key != null && key.length() > 1 && key.charAt(0) == '/';
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    /**
     * Pads with null when size exceeds the source length, and truncates when size is smaller.
     */
    public static String[] copyOf(String[] original, int size) {
        String[] copy = new String[size];
        System.arraycopy(original, 0, copy, 0, Math.min(original.length, size));
        return copy;
    }

    public boolean hasKeyIgnoreCase(String key) {
        return indexOfKeyIgnoreCase(key) != NotFound;
    }

    public boolean hasKey(String key) {
        return indexOfKey(key) != NotFound;
    }

    /**
     * On a case-insensitive match the value is replaced and the stored key takes the new spelling.
     */
    public void putIgnoreCase(String key, String value) {
        int i = indexOfKeyIgnoreCase(key);
        if (i != NotFound) {
            values[i] = value;
            if (!keys[i].equals(key)) // case changed, update
                keys[i] = key;
        }
        else
            add(key, value);
    }

    public void addAll(Attributes incoming) {
        if (incoming.size() == 0)
            return;
        // The early return tests the public count, while capacity is reserved for every incoming
        // entry. Each pair then goes through put, so existing keys are overwritten. The iterator
        // skips internal keys, so those are not copied.
        ensureCapacity(size + incoming.size);

        for (Attribute attr : incoming)
            put(attr);
    }
}
