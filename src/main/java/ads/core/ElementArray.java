/*
 * Wraps an array of ArrayElement with element-wise equality and a lazily cached hash, and offers
 * indexed access and copies of the array.
 */
package ads.core;

import java.util.Arrays;

public final class ElementArray {
    public final int length;
    public final ArrayElement[] elements;
    /**
     * Zero means not yet computed; if the real hash is 0, it is recomputed on every call.
     */
    public int cachedHash;

    public ElementArray(ArrayElement... elements) {
        this.elements = elements;
        this.length = elements.length;
    }

    public final ArrayElement get(int i) {
        return this.elements[i];
    }

    public final ArrayElement[] copyElements() {
        // clone copies the array but not the elements, so callers can change the copy's slots
        // without affecting this instance, while still sharing the element objects.
        return this.elements.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ElementArray.class != obj.getClass()) {
            return false;
        }
        // Compares element by element in order, using each element's equals.
        return Arrays.equals(this.elements, ((ElementArray) obj).elements);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            // For an empty array, Arrays.hashCode gives 1, so the cached value is 528.
            this.cachedHash = Arrays.hashCode(this.elements) + 527;
        }
        return this.cachedHash;
    }
}
