package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Stand-in for Glide's RequestBuilder, com.bumptech.glide.RequestBuilder. It loads a file
 * (an image, or a frame of a video), a drawable resource or an http(s) URL, and hands the result
 * (a Drawable, or a Bitmap for RequestManager.asBitmap()) to the listener, then to the view. URLs
 * are fetched on a background thread and the result is delivered on the main looper; the rest
 * loads at once. No caching.
 */
public class RequestBuilder<T> {
    private final Context context;
    private final boolean asBitmap;
    private Object model;
    private RequestOptions options = new RequestOptions();
    private RequestListener<T> listener;
    private int width;
    private int height;

    protected RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    /** What to load: a file path, an http(s) URL or a resource id. */
    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    /** Placeholder and video frame time. */
    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /** Size of the result; Target.SIZE_ORIGINAL keeps the original size. */
    public RequestBuilder<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the placeholder, then the result, in the view; a failure leaves the placeholder. */
    public void into(final ImageView view) {
        final int placeholder = options.placeholder;
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        // An earlier load into the same view is not cancelled here, so a slower URL result can
        // replace a newer one; Glide clears the view's previous request first.
        start(new Target<T>() {
            @Override
            public void onResourceReady(T resource) {
                if (resource instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) resource);
                } else {
                    view.setImageDrawable((Drawable) resource);
                }
            }

            @Override
            public void onLoadFailed() {
                if (placeholder != 0) {
                    view.setImageResource(placeholder);
                }
            }
        });
    }

    /** Loads with no view: only the listener gets the result. */
    public void submit() {
        // Returns nothing here, whereas Glide's submit gives a FutureTarget to wait on.
        start(new Target<T>() {
            @Override
            public void onResourceReady(T resource) {
            }

            @Override
            public void onLoadFailed() {
            }
        });
    }

    private static boolean isUrl(Object model) {
        return model instanceof String && ((String) model).matches("(?i)https?://.+");
    }

    private void start(final Target<T> target) {
        if (!isUrl(model)) {
            // Files and resources are decoded at once on the calling thread, whereas Glide loads
            // every source off the main thread.
            finish(loadOrError(), target, DataSource.LOCAL);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Object result = loadOrError();
            main.post(() -> finish(result, target, DataSource.REMOTE));
        }, "image-load").start();
    }

    /** The loaded Bitmap or Drawable, or the exception that stopped the load. */
    private Object loadOrError() {
        try {
            Object result = load();
            return result != null ? result : new IOException("Cannot decode " + model);
        } catch (IOException | RuntimeException e) {
            return e;
        }
    }

    private Object load() throws IOException {
        if (model instanceof Integer) {
            return context.getDrawable((Integer) model);
        }
        String path = String.valueOf(model);
        if (isUrl(path)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            Bitmap frame = options.frameMicros < 0
                    ? retriever.getFrameAtTime() : retriever.getFrameAtTime(options.frameMicros);
            if (frame != null) {
                return frame;
            }
        } catch (RuntimeException notVideo) {
            // not a video: decoded as an image below
        }
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @SuppressWarnings("unchecked")
    private void finish(Object result, Target<T> target, DataSource dataSource) {
        if (result instanceof Exception) {
            GlideException error = new GlideException("Failed to load " + model, (Exception) result);
            if (listener == null || !listener.onLoadFailed(error, model, target, true)) {
                target.onLoadFailed();
            }
            return;
        }
        T resource = (T) convert(result);
        if (listener == null || !listener.onResourceReady(resource, model, target, dataSource, true)) {
            target.onResourceReady(resource);
        }
    }

    private Object convert(Object result) {
        Bitmap bitmap;
        if (result instanceof Bitmap) {
            bitmap = (Bitmap) result;
        } else if (!asBitmap) {
            return result;
        } else {
            Drawable drawable = (Drawable) result;
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
        }
        // With no override the decoded size is kept, and with one the bitmap is stretched to
        // exactly width by height; Glide into an ImageView downsamples to the view and keeps the
        // aspect ratio.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
    }
}
