package k8;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the ad SDK's set factory: the union of its element providers and set providers. */
public final class pc2<T> implements tc2<Set<T>> {
    private final List<tc2<? extends T>> elements;
    private final List<tc2<? extends Collection<? extends T>>> sets;

    pc2(List<tc2<? extends T>> elements, List<tc2<? extends Collection<? extends T>>> sets) {
        this.elements = elements;
        this.sets = sets;
    }

    /** A builder for the given numbers of element and set providers. */
    public static <T> rc2<T> a(int elements, int sets) {
        return new rc2<>(elements, sets);
    }

    @Override
    public Set<T> get() {
        Set<T> all = new LinkedHashSet<>();
        for (tc2<? extends T> element : elements) {
            all.add(element.get());
        }
        for (tc2<? extends Collection<? extends T>> set : sets) {
            all.addAll(set.get());
        }
        return all;
    }
}
