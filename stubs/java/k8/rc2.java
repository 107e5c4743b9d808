package k8;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the ad SDK's set factory builder. */
public final class rc2<T> {
    private final List<tc2<? extends T>> elements;
    private final List<tc2<? extends Collection<? extends T>>> sets;

    rc2(int elements, int sets) {
        this.elements = new ArrayList<>(elements);
        this.sets = new ArrayList<>(sets);
    }

    public rc2<T> a(tc2<? extends T> element) {
        elements.add(element);
        return this;
    }

    public rc2<T> b(tc2<? extends Collection<? extends T>> set) {
        sets.add(set);
        return this;
    }

    public pc2<T> c() {
        return new pc2<>(elements, sets);
    }
}
