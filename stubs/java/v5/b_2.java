package v5;

import android.view.Surface;

import java.io.IOException;

import n6.r_2;
import n6.y_2;
import u5.j_2;
import u5.o_2;
import u5.x_2;
import x5.d_2;
import y6.g_2;

/**
 * Stand-in for the media player library's analytics listener, called v5.b_2 here, with its event
 * time a_2. The stand-in player calls J (audio session id) when it prepares a source.
 */
public interface b_2 {

    /** When an analytics event happened. */
    final class a_2 {
        public final long realtimeMs = android.os.SystemClock.elapsedRealtime();
    }

    void A(a_2 eventTime, int droppedFrames, long elapsedMs);

    void B(a_2 eventTime);

    void C(a_2 eventTime, int state);

    void D(a_2 eventTime, r_2.b_2 loadEventInfo, r_2.c_2 mediaLoadData);

    void E(a_2 eventTime);

    void F(a_2 eventTime, Surface surface);

    void G(a_2 eventTime, int trackType, d_2 decoderCounters);

    void H(a_2 eventTime);

    void I(a_2 eventTime);

    /** The audio session id is known. */
    void J(a_2 eventTime, int audioSessionId);

    void K(a_2 eventTime, j_2 error);

    void a(a_2 eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void b(a_2 eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void c(a_2 eventTime, r_2.b_2 loadEventInfo, r_2.c_2 mediaLoadData);

    void d(a_2 eventTime, r_2.b_2 loadEventInfo, r_2.c_2 mediaLoadData);

    void e(a_2 eventTime, int trackType, o_2 trackFormat);

    void f(a_2 eventTime);

    void g(a_2 eventTime, int trackType, String decoderName, long initializationDurationMs);

    void h(a_2 eventTime, int state);

    void i(a_2 eventTime, Exception error);

    void j(a_2 eventTime);

    void k(a_2 eventTime);

    void l(a_2 eventTime, x_2 playbackParameters);

    void m(a_2 eventTime, boolean isPlaying);

    void n(a_2 eventTime, int trackType, long totalLoadTimeMs, long totalBytesLoaded);

    void o(a_2 eventTime, r_2.b_2 loadEventInfo, r_2.c_2 mediaLoadData, IOException error,
            boolean wasCanceled);

    void p(a_2 eventTime, int trackType, d_2 decoderCounters);

    void q(a_2 eventTime, j6.a_2 metadata);

    void r(a_2 eventTime, int reason);

    void s(a_2 eventTime, boolean playWhenReady, int playbackState);

    void t(a_2 eventTime);

    void u(a_2 eventTime);

    void v(a_2 eventTime, float volume);

    void w(a_2 eventTime, y_2 trackGroups, g_2 trackSelections);

    void x(a_2 eventTime, r_2.c_2 mediaLoadData);

    void y(a_2 eventTime, int width, int height);

    void z(a_2 eventTime, boolean shuffleModeEnabled);
}
