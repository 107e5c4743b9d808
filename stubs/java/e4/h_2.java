package e4;

/** Stand-in for the image loader library's target, called e4.h_2 here: what receives a result. */
public interface h_2<R> {
    void onResourceReady(R resource);

    void onLoadFailed();
}
