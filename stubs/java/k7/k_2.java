package k7;

import g7.v_2;

import java.util.List;

/**
 * Stand-in for the mobile ads SDK's loaded native ad (UnifiedNativeAd) under its short name
 * k7.k_2, with its loaded listener a_2. The stand-in loaders load no ad, so no instance exists and
 * its assets are abstract: a advertiser, b body, c call to action, d headline, e icon, f images,
 * g price, h star rating, i store, j video controller.
 */
public abstract class k_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract c_2.b_2 e();

    public abstract List<c_2.b_2> f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    public abstract v_2 j();

    public interface a_2 {
        void r(k_2 ad);
    }
}
