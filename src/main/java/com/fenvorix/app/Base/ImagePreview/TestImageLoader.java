/*
 * Adapts Glide to the preview library's IZoomMediaLoader interface. displayImage loads a URL as a
 * center-cropped bitmap, with the app icon set as Glide's error image, and passes Glide's ready,
 * started and failed callbacks on to the library's MySimpleTarget. onStop and clearMemory pass the
 * library's lifecycle and memory requests straight to Glide.
 */
package com.fenvorix.app.Base.ImagePreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class TestImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment fragment, String url, final MySimpleTarget<Bitmap> simpleTarget) {
        Glide.with(fragment)
                .load(url)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(com.fenvorix.app.R.drawable.icon)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        simpleTarget.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        simpleTarget.onLoadStarted();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // The drawable Glide hands over here is the one set through error(...)
                        // above, so the preview shows the app icon on failure.
                        simpleTarget.onLoadFailed(errorDrawable);
                    }


                });

    }

    @Override
    public void onStop(@NonNull Fragment context) {
        // Pauses the requests Glide tracks for this fragment.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context c) {
        Glide.get(c).clearMemory();
    }
}
