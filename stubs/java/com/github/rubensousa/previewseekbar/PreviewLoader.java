package com.github.rubensousa.previewseekbar;

/** Stand-in for the preview seek bar library's preview loader: loads the preview for a position. */
public interface PreviewLoader {
    void loadPreview(long currentPosition, long max);
}
