package g7;

/**
 * Stand-in for the mobile ads SDK's full-screen content callback (FullScreenContentCallback),
 * called g7.m_2 here: a dismissed, b failed to show, c showed. Only a loaded ad calls it, and
 * none loads.
 */
public abstract class m_2 {
    public abstract void a();

    public abstract void b(a_2 adError);

    public abstract void c();
}
