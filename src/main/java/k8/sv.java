/*
 * Builds and holds a graph of tc2 providers on top of a parent tv, using the modules c and d and
 * the parent's providers reached through tv static accessors and nu accessors on parent.m2. The
 * constructor assigns the fields in an order where each is set before a later line passes it on.
 * It gathers per-type contributors into sets that one aggregator each consumes. Afterwards the
 * accessors only call get() on those fields, while f, g, n and k build a new result object from
 * several of them on each call.
 */
package k8;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

public final class sv extends yl0 {
    /**
     * Kept so that accessors, which run after construction, can reach the parent, as with tv.y(b1)
     * in f, g and n, and tv.A(b1) and nu.R(b1.m2) in k.
     */
    public final tv b1;
    /**
     * Field initializers run before the constructor body, so a and b already exist when the
     * constructor passes them to b40.a, e40.a, y30.a and fn0.a.
     */
    public final p30 a = new p30();
    public final cn0 b = new cn0();
    public final f20 c;
    public final bm0 d;
    public final n30 e;
    public final i50 f;
    public tc2<ri1> g;
    public tc2 h;
    public tc2<gc0<h60>> i;
    public tc2<ib_2> j;
    public tc2<JSONObject> k;
    public tc2<dp2> l;
    public tc2<ox> m;
    public tc2<lx> n;
    public tc2<qx> o;
    public tc2<Set<gc0<h60>>> p;
    public tc2<qr> q;
    public tc2<an0> r;
    public tc2<gc0<h60>> s;
    public tc2<Set<gc0<h60>>> t;
    public tc2<g60> u;
    public tc2<f80> v;
    public tc2<gc0<l50>> w;
    public tc2<hj1> x;
    public tc2<xi1> y;
    public tc2<tj1> z;
    public tc2<View> A;
    public tc2<hx> B;
    public tc2<gc0<l50>> C;
    public tc2<xo0> D;
    public tc2<du0> E;
    public tc2<gc0<e60>> F;
    public tc2<gc0<e60>> G;
    public tc2<gc0<u70>> H;
    public tc2<Set<gc0<u70>>> I;
    public tc2<p70> J;
    public tc2<gc0<e60>> K;
    public tc2<gc0<e60>> L;
    public tc2<Set<gc0<e60>>> M;
    public tc2<Set<gc0<e60>>> N;
    public tc2<d60> O;
    public tc2<j40> P;
    public tc2<Set<gc0<l50>>> Q;
    public tc2<qk> R;
    public tc2<View> S;
    public tc2<ue0> T;
    public tc2<gc0<l50>> U;
    public tc2<Set<gc0<l50>>> V;
    public tc2<m60> W;
    public tc2<gc0<iu2>> X;
    public tc2<gc0<iu2>> Y;
    public tc2<gc0<iu2>> Z;
    public tc2<Set<gc0<iu2>>> a0;
    public tc2<k50> b0;
    public tc2<oc0> c0;
    public tc2<gc0<lc0>> d0;
    public tc2<Set<gc0<lc0>>> e0;
    public tc2<kc0> f0;
    public tc2<gc0<c70>> g0;
    public tc2<gc0<c70>> h0;
    public tc2<qe0> i0;
    public tc2<gc0<c70>> j0;
    public tc2<gc0<c70>> k0;
    public tc2<Set<gc0<c70>>> l0;
    public tc2<w60> m0;
    public tc2<m20> n0;
    public tc2<gc0<o7.t_2>> o0;
    public tc2<gc0<o7.t_2>> p0;
    public tc2<Set<gc0<o7.t_2>>> q0;
    public tc2<gc0<o7.t_2>> r0;
    public tc2<Set<gc0<o7.t_2>>> s0;
    public tc2<k70> t0;
    public tc2<Set<gc0<com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks>>> u0;
    public tc2<vc0> v0;
    public tc2<gc0<t90>> w0;
    public tc2<Set<gc0<t90>>> x0;
    public tc2<Set<gc0<t90>>> y0;
    public tc2<p90> z0;
    public tc2<gc0<a60>> A0;
    public tc2<gc0<a60>> B0;
    public tc2<Set<gc0<a60>>> C0;
    public tc2<Set<gc0<a60>>> D0;
    public tc2<w50> E0;
    public tc2<gc0<p50>> F0;
    public tc2<Set<gc0<p50>>> G0;
    public tc2<s50> H0;
    public tc2<se0> I0;
    public tc2<Set<gc0<yb0>>> J0;
    public tc2<Set<gc0<yb0>>> K0;
    public tc2<bc0> L0;
    public tc2<ce0> M0;
    public tc2<tl0> N0;
    public tc2<gc0<o7_2>> O0;
    public tc2<Set<gc0<o7_2>>> P0;
    public tc2<qc0> Q0;
    public tc2<Set<gc0<gp2>>> R0;
    public tc2<Set<gc0<gp2>>> S0;
    public tc2<ec0> T0;
    public tc2<lk> U0;
    public tc2<q7.a_2> V0;
    public tc2<gc0<q90>> W0;
    public tc2<Set<gc0<q90>>> X0;
    public tc2<l90> Y0;
    public tc2<nm0> Z0;
    public tc2<m01> a1;

    // Wires up all providers of this component; listener sets are built before the objects that consume them.
    public sv(tv parent, f20 c, bm0 d) {
        super();
        b1 = parent;
        this.c = c;
        this.d = d;
        // These two are created here, not received; f feeds U0 through h50.a and e feeds V0
        // through m30.a.
        e = new n30();
        f = new i50();
        this.g = i20.a(c);
        // h is assigned inside the argument list and reused by e40.a for g0, so i and g0 are both
        // built on the same a and h.
        i = ic2.a(b40.a(a, h = ic2.a(p40.a(tv.A(parent), this.g, nu.J(parent.m2)))));
        j = ic2.a(ay.a(nu.K(parent.m2)));
        k = ic2.a(fy.a(this.g));
        // k, built from g, is shared: it goes into l here and again into p, M, q0 and R0.
        l = ic2.a(xx.a(this.g, nu.i0(parent.m2), k, tv.B(parent)));
        m = ic2.a(sx.a(tv.C(parent), l));
        n = ic2.a(vx.a(l, j, gm1.a()));
        // o is assigned inline and must exist before M, q0, R0 and Z0, which all take it.
        p = ic2.a(zx.a(o = ic2.a(wx.a(j, m, nu.D(parent.m2), n, nu.n0(parent.m2))), im1.a(), k));
        // q and r are assigned inline from d; q is reused later for i0.
        s = fn0.a(b, r = dn0.a(q = ae0.a(d)));
        // The two numbers match the calls that follow: pc2.a(2, 3) precedes two a calls adding
        // single gc0 providers such as i and s, and three b calls adding Set providers such as p;
        // keep each pair in step when changing contributors.
        rc2 h60Builder = pc2.a(2, 3);
        h60Builder.b(tv.E(parent));
        h60Builder.b(tv.D(parent));
        h60Builder.a(i);
        h60Builder.b(p);
        h60Builder.a(s);
        // u aggregates the finished set t, which mixes the parent's contributions with the local
        // i, p and s; a(), I0, Z0 and k read it.
        u = ic2.a(n60.a(t = h60Builder.c()));
        w = ic2.a(r30.a(v = ic2.a(j90.a()), nu.D(parent.m2)));
        x = j20.a(c);
        y = k20.a(c);
        z = ic2.a(xj1.a(nu.L(parent.m2), nu.Z(parent.m2), this.g, y));
        A = xd0.a(d);
        // B is assigned inline and then shared by C, L, Z, h0 and B0, each built from B with
        // im1.a().
        C = g30.a(B = ic2.a(ix.a(tv.C(parent), im1.a(), nu.B(parent.m2), x, this.g, tv.F(parent), z, A,
                nu.o0(parent.m2), tv.G(parent), nu.M(parent.m2))), im1.a());
        D = ic2.a(ap0.a(tv.C(parent), nu.q0(parent.m2), nu.s0(parent.m2), x, this.g, nu.L(parent.m2)));
        E = ic2.a(gu0.a(tv.C(parent), nu.q0(parent.m2), x, this.g, nu.L(parent.m2), nu.k0(parent.m2), tv.H(parent)));
        F = ic2.a(c40.a(D, im1.a(), E));
        G = ic2.a(s30.a(v, nu.D(parent.m2)));
        H = ic2.a(w30.a(v, nu.D(parent.m2)));
        rc2 u70Builder = pc2.a(1, 1);
        u70Builder.b(tv.I(parent));
        u70Builder.a(H);
        K = o20.a(J = ic2.a(r70.a(I = u70Builder.c(), this.g)), im1.a());
        L = i30.a(B, im1.a());
        M = ic2.a(yx.a(o, im1.a(), k));
        // This set must be finished before the l50 set, because N feeds O, O feeds P, and P
        // reaches that set through Q; x0, C0 and k also read P.
        rc2 e60Builder = pc2.a(6, 3);
        e60Builder.a(tv.M(parent));
        e60Builder.a(tv.L(parent));
        e60Builder.b(tv.K(parent));
        e60Builder.b(tv.J(parent));
        e60Builder.a(F);
        e60Builder.a(G);
        e60Builder.a(K);
        e60Builder.a(L);
        e60Builder.b(M);
        Q = sd0.a(d, P = ic2.a(o40.a(O = ic2.a(f60.a(N = e60Builder.c())), this.g, nu.B(parent.m2), im1.a())));
        R = rd0.a(d, tv.C(parent), tv.N(parent));
        S = jd0.a(d);
        U = td0.a(d, T = ic2.a(te0.a(R, tv.C(parent), nu.e0(parent.m2), S, tv.O(parent))), im1.a());
        // Worked count: pc2.a(5, 3) matches five a calls (tv.S, tv.P, w, C, U) and three b calls
        // (tv.R, tv.Q, Q).
        rc2 l50Builder = pc2.a(5, 3);
        l50Builder.a(tv.S(parent));
        l50Builder.b(tv.R(parent));
        l50Builder.b(tv.Q(parent));
        l50Builder.a(tv.P(parent));
        l50Builder.a(w);
        l50Builder.a(C);
        l50Builder.b(Q);
        l50Builder.a(U);
        // n0, N0, Z0 and a1 all take W, so the l50 set has to be complete before any of them.
        W = ic2.a(v60.a(V = l50Builder.c()));
        X = ic2.a(z30.a(D, im1.a(), E));
        Y = ic2.a(o30.a(v, nu.D(parent.m2)));
        Z = h30.a(B, im1.a());
        rc2 iu2Builder = pc2.a(5, 2);
        iu2Builder.a(tv.W(parent));
        iu2Builder.a(tv.V(parent));
        iu2Builder.b(tv.U(parent));
        iu2Builder.b(tv.T(parent));
        iu2Builder.a(X);
        iu2Builder.a(Y);
        iu2Builder.a(Z);
        // b0 aggregates the iu2 set and is read by c(), Z0, a1 and the f, g and n accessors.
        this.b0 = ic2.a(m50.a(a0 = iu2Builder.c()));
        d0 = e30.a(c0 = ic2.a(nc0.a(this.g, nu.Z(parent.m2))), im1.a());
        rc2 lc0Builder = pc2.a(1, 1);
        lc0Builder.b(tv.X(parent));
        lc0Builder.a(d0);
        f0 = ic2.a(mc0.a(e0 = lc0Builder.c()));
        g0 = ic2.a(e40.a(a, h));
        h0 = l30.b(B, im1.a());
        // i0 is assigned inline and reused by r0, so it must come before the o7t set.
        j0 = nd0.a(d, i0 = ic2.a(pe0.a(tv.C(parent), q, this.g, nu.i0(parent.m2), tv.O(parent))));
        k0 = ld0.a(d, tv.A(parent), nu.i0(parent.m2), this.g, tv.N(parent));
        rc2 c70Builder = pc2.a(8, 3);
        c70Builder.a(tv.m(parent));
        c70Builder.a(tv.l(parent));
        c70Builder.a(tv.k(parent));
        c70Builder.b(tv.j(parent));
        c70Builder.b(tv.i(parent));
        c70Builder.b(tv.h(parent));
        c70Builder.a(tv.g(parent));
        c70Builder.a(g0);
        c70Builder.a(h0);
        c70Builder.a(j0);
        c70Builder.a(k0);
        this.m0 = ic2.a(y60.a(l0 = c70Builder.c()));
        // n0 is built from W, so t0, through o0, depends on the l50 set; k also reads n0.
        o0 = y30.a(a, n0 = ic2.a(l20.a(W)));
        p0 = ic2.a(u30.a(v, nu.D(parent.m2)));
        q0 = ic2.a(by.a(o, im1.a(), k));
        r0 = qd0.a(d, i0);
        rc2 o7tBuilder = pc2.a(3, 2);
        o7tBuilder.b(tv.r(parent));
        o7tBuilder.a(o0);
        o7tBuilder.a(p0);
        o7tBuilder.b(q0);
        o7tBuilder.a(r0);
        // Besides M0, t0 is taken by Z0, a1, j() and the f, g and n accessors.
        this.t0 = ic2.a(q70.a(s0 = o7tBuilder.c()));
        // pc2.a(0, 1) fits a set with no single contributors: one b call with only the parent's
        // tv.s set.
        rc2 g7Builder = pc2.a(0, 1);
        g7Builder.b(tv.s(parent));
        this.v0 = ic2.a(bd0.a(u0 = g7Builder.c()));
        w0 = ic2.a(a40.a(D, im1.a(), E));
        x0 = md0.a(d, P);
        rc2 t90Builder = pc2.a(1, 1);
        t90Builder.a(w0);
        t90Builder.b(x0);
        this.z0 = ic2.a(u90.a(y0 = t90Builder.c()));
        A0 = ic2.a(t30.a(v, nu.D(parent.m2)));
        B0 = j30.a(B, im1.a());
        C0 = kd0.a(d, P);
        rc2 a60Builder = pc2.a(2, 2);
        a60Builder.b(tv.u(parent));
        a60Builder.a(A0);
        a60Builder.a(B0);
        a60Builder.b(C0);
        // Unlike most aggregators here, E0 is not passed through ic2.a; it only feeds H0.
        E0 = x50.a(D0 = a60Builder.c());
        F0 = ic2.a(q30.a(D, im1.a(), E));
        rc2 p50Builder = pc2.a(1, 0);
        p50Builder.a(F0);
        // The built set is kept both in G0 and as the pc2 local that b60.a receives; the o7 set is
        // handled the same way.
        pc2 p50Set = (pc2) (G0 = p50Builder.c());
        H0 = ic2.a(b60.a(E0, p50Set, im1.a()));
        // I0 comes from u, so the chain I0, J0, K0, L0 depends on the h60 set.
        J0 = vd0.a(I0 = ic2.a(re0.a(u)));
        rc2 yb0Builder = pc2.a(0, 1);
        yb0Builder.b(J0);
        // M0 must be built after t0.
        L0 = ic2.a(cc0.a(K0 = yb0Builder.c()));
        M0 = ic2.a(be0.a(this.t0, L0));
        // N0 and O0 are built with new rather than a static a factory, and O0 is not wrapped in
        // ic2.a.
        N0 = ic2.a(new xl0(W, this.g));
        O0 = new pd0(d, N0);
        rc2 o7Builder = pc2.a(1, 0);
        o7Builder.a(O0);
        pc2 o7Set = (pc2) (P0 = o7Builder.c());
        Q0 = ic2.a(new uc0(o7Set));
        R0 = ic2.a(cy.a(o, im1.a(), k));
        rc2 gp2Builder = pc2.a(0, 2);
        gp2Builder.b(tv.v(parent));
        gp2Builder.b(R0);
        S0 = gp2Builder.c();
        // T0 combines the parent's gp2 set with R0, built from o and k; only Z0 takes it.
        T0 = ic2.a(hc0.a(tv.A(parent), S0, this.g));
        U0 = ic2.a(h50.a(f, tv.A(parent), nu.i0(parent.m2), this.g, nu.N(parent.m2)));
        // U0 must precede V0, which takes it; Z0 later takes both.
        V0 = ic2.a(m30.a(e, tv.A(parent), U0));
        W0 = yd0.a(d, nu.D(parent.m2));
        rc2 q90Builder = pc2.a(1, 1);
        q90Builder.b(tv.w(parent));
        q90Builder.a(W0);
        Y0 = ic2.a(n90.a(X0 = q90Builder.c()));
        // Z0 comes after every local provider it names: b0, W, t0, T0, o, V0, u, U0 and Y0.
        Z0 = ic2.a(wm0.a(this.b0, W, tv.x(parent), this.t0, tv.y(parent), nu.D(parent.m2), T0, o, V0, u, U0,
                nu.o0(parent.m2), Y0, nu.L(parent.m2), nu.Z(parent.m2), nu.s0(parent.m2), nu.k0(parent.m2)));
        // a1 receives the same ten values as n(), in the same order, but as providers instead of
        // their get() results.
        a1 = ic2.a(new p01(this.b0, O, W, this.m0, H0, tv.y(parent), this.v0, this.t0, Q0, this.z0));
    }

    @Override
    public final g60 a() {
        return u.get();
    }

    @Override
    public final m60 b() {
        return W.get();
    }

    @Override
    public final k50 c() {
        return b0.get();
    }

    @Override
    public final d60 d() {
        return O.get();
    }

    @Override
    public final kc0 e() {
        return f0.get();
    }

    @Override
    public final p11 f() {
        // Each call constructs a new p11 from the current get() results; g passes the same nine
        // values in the same order to j11, while n adds Q0 and moves H0 forward.
        return new p11(b0.get(), O.get(), W.get(), m0.get(), tv.y(b1).get(), t0.get(), v0.get(), z0.get(),
                H0.get());
    }

    @Override
    public final j11 g() {
        return new j11(b0.get(), O.get(), W.get(), m0.get(), tv.y(b1).get(), t0.get(), v0.get(), z0.get(),
                H0.get());
    }

    @Override
    public final nm0 h() {
        return Z0.get();
    }

    @Override
    public final ce0 i() {
        return M0.get();
    }

    @Override
    public final k70 j() {
        return t0.get();
    }

    @Override
    public final wl0 k() {
        // base and its inner g50 are rebuilt on every call from c, u, m0, v and the parent's tv.z
        // and tv.f.
        r10 base = new r10(j20.b(c), i20.b(c), u.get(), m0.get(), tv.z(b1).n(),
                new g50(i20.b(c), h20.b(c), tv.f(b1).get()), v.get());
        Context context = tv.A(b1).get();
        qr config = d.a();
        oe0 options = od0.a(d);
        // The set is sized for its two entries, one from wd0.a with the current P object and one
        // from ud0.a with the current T object; f() yields the ht1 that tb0 wraps.
        bt1 builder = ht1.z(2);
        builder.c(wd0.a(d, P.get()));
        bt1 setBuilder = (kt1) builder;
        setBuilder.b(ud0.a(d, T.get()));
        ht1 set = ((kt1) setBuilder).f();
        return am0.a(base, context, config, options, new tb0(set), H0.get(), tv.x(b1).get(), n0.get(),
                i20.b(c), nu.R(b1.m2).get());
    }

    @Override
    public final qc0 l() {
        return Q0.get();
    }

    @Override
    public final m01 m() {
        return a1.get();
    }

    @Override
    public final k11 n() {
        return new k11(b0.get(), O.get(), W.get(), m0.get(), H0.get(), tv.y(b1).get(), v0.get(), t0.get(),
                Q0.get(), z0.get());
    }
}
