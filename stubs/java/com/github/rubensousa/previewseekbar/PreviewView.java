package com.github.rubensousa.previewseekbar;

/** Stand-in for the preview seek bar library's PreviewView, with its OnPreviewChangeListener. */
public interface PreviewView {

    /** Told when a preview starts, moves and stops. */
    interface OnPreviewChangeListener {
        /** The preview moved to the progress. */
        void onPreview(PreviewView previewView, int progress, boolean fromUser);

        /** The preview started at the progress. */
        void onStartPreview(PreviewView previewView, int progress);

        /** The preview stopped at the progress. */
        void onStopPreview(PreviewView previewView, int progress);
    }
}
