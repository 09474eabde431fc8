/*
 * Checks the image loader that MainApplication registers with ZoomMediaLoader in onCreate. Each
 * load reports to a target that appends callbacks to a list, and the test polls that list while
 * running the main looper. The fragment comes from a launched home screen, and Glide requests are
 * tied to it. Covers a decoded file, the failure drawable, pausing on onStop, and clearing the
 * bitmap pool.
 */
package com.fenvorix.app.Base.ImagePreview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.fenvorix.app.AppLauncher;
import com.fenvorix.app.MainActivity;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
    /**
     * Callbacks in arrival order: "started" first, then the bitmap on success or the error
     * drawable on failure.
     */
    private final List<Object> heard = new ArrayList<>();
    private Fragment fragment;

    /**
     * Adapts the preview library's callback interface so that every outcome lands in heard.
     */
    private final MySimpleTarget<Bitmap> target = new MySimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource) {
            heard.add(resource);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            heard.add(errorDrawable);
        }

        @Override
        public void onLoadStarted() {
            heard.add("started");
        }
    };

    @Before
    public void openHome() {
        // mounted returns the ReactFragment on MainActivity, which then serves as the Glide
        // lifecycle owner for every test.
        fragment = AppLauncher.mounted(AppLauncher.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
    }

    private void waitForTwoCalls() throws InterruptedException {
        // Polls at most 100 times with 50 ms sleeps, about 5 s in all, and idles the main looper
        // so posted callbacks run. It stops as soon as two callbacks have arrived.
        for (int i = 0; i < 100 && heard.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks that onLoadStarted ran before the result, whichever kind the result was.
        assertEquals("started", heard.get(0));
    }

    @Test
    public void loadsAnImageFileAsBitmap() throws Exception {
        File file = folder.newFile("red.png");
        // A 4×4 bitmap filled with red. PNG is lossless, so pixel (0,0) decodes back to exactly
        // Color.RED.
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        loader.displayImage(fragment, file.getPath(), target);
        waitForTwoCalls();
        assertEquals(Color.RED, ((Bitmap) heard.get(1)).getPixel(0, 0));
    }

    @Test
    public void failedLoadGivesTheAppIcon() throws Exception {
        // No file exists at this path, so the load must fail.
        loader.displayImage(fragment, new File(folder.getRoot(), "missing.png").getPath(), target);
        waitForTwoCalls();
        // On failure, the drawable passed to onLoadFailed has #ff9800 at its top-left pixel.
        assertEquals(Color.parseColor("#ff9800"), ((BitmapDrawable) heard.get(1)).getBitmap().getPixel(0, 0));
    }

    @Test
    public void onStopPausesAndClearMemoryEmptiesThePool() {
        // onStop pauses Glide's requests for this fragment.
        loader.onStop(fragment);
        assertTrue(Glide.with(fragment).isPaused());

        Bitmap pooled = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Puts an 8×8 bitmap into the pool so that clearMemory has something to evict.
        Glide.get(fragment.getContext()).getBitmapPool().put(pooled);
        loader.clearMemory(fragment.getContext());
        // After clearMemory, the pool holds no bitmap of that size and config.
        assertNull(Glide.get(fragment.getContext()).getBitmapPool().get(8, 8, Bitmap.Config.ARGB_8888));
    }
}
