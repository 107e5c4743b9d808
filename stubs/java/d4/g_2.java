package d4;

import k3.a_2;
import n3.q_2;

/**
 * Stand-in for the image loader library's request listener, called d4.g_2 here. Returning true
 * means the listener took care of the result, and the target is left alone.
 */
public interface g_2<R> {
    boolean e(q_2 e, Object model, e4.h_2<R> target, boolean isFirstResource);

    boolean g(R resource, Object model, e4.h_2<R> target, a_2 dataSource, boolean isFirstResource);
}
