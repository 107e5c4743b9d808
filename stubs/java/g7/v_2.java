package g7;

/**
 * Stand-in for the mobile ads SDK's video controller under its short name g7.v_2 (a has video
 * content, b sets the lifecycle callbacks a_2, whose a is the video's end). Only a loaded ad
 * hands one out, and none loads, so it is left abstract.
 */
public abstract class v_2 {
    public abstract boolean a();

    public abstract void b(a_2 callbacks);

    public abstract static class a_2 {
        public void a() {
        }
    }
}
