package com.bullhead.equalizer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the equalizer library's EqualizerFragment: a vertical list with one
 * SeekBar per band of an android.media.audiofx.Equalizer on the given audio session; moving a bar
 * sets that band's level.
 */
public class EqualizerFragment extends Fragment {
    private int color;
    private int audioSessionId;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The stub builds a plain list of band sliders in code. The library's fragment has its own
     * layout, with preset selection, bass boost and virtualizer controls besides the bands.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        final Equalizer equalizer = new Equalizer(0, audioSessionId);
        equalizer.setEnabled(true);
        final short[] range = equalizer.getBandLevelRange();
        short[] levels = equalizer.getProperties().bandLevels;
        ColorStateList tint = ColorStateList.valueOf(color);

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setBackgroundColor(0xEE000000);
        // Taps on the panel stay on it and do not reach the player beneath.
        list.setClickable(true);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);

        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            TextView label = new TextView(context);
            label.setTextColor(Color.WHITE);
            label.setText(equalizer.getCenterFreq(band) / 1000 + " Hz");
            list.addView(label);

            final short thisBand = band;
            SeekBar bar = new SeekBar(context);
            bar.setMax(range[1] - range[0]);
            bar.setProgress(levels[band] - range[0]);
            bar.setProgressTintList(tint);
            bar.setThumbTintList(tint);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    equalizer.setBandLevel(thisBand, (short) (progress + range[0]));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            list.addView(bar);
        }
        return list;
    }

    /** Its builder: the accent colour, the audio session, then build. */
    public static class Builder {
        private final EqualizerFragment fragment = new EqualizerFragment();

        public Builder setAccentColor(int color) {
            fragment.color = color;
            return this;
        }

        public Builder setAudioSessionId(int audioSessionId) {
            fragment.audioSessionId = audioSessionId;
            return this;
        }

        public EqualizerFragment build() {
            return fragment;
        }
    }
}
