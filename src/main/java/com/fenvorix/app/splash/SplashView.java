/*
 * Builds a full-screen overlay: a center-cropped image with a round countdown and skip button in
 * the top-right corner. showSplashView creates the overlay, loads the image with Glide, sets the
 * window to full screen and adds the overlay on top of the activity's content. A Handler runnable
 * ticks every delayTime milliseconds, lowering duration and updating the button label. When the
 * count reaches zero, or the button is tapped, skipOutSplash tells the listener, stops the ticks,
 * fades the view out over 600 ms and removes it. A tap on the image reports actUrl.
 */
package com.fenvorix.app.splash;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class SplashView extends FrameLayout {
    Activity activity;
    ImageView splashImg;
    TextView skipBtn;
    int skipBtnSizeInDip = 35;//控制按钮大小，单位dp
    int skipBtnMarginInDip = 15;//控制按钮的外边距，单位dp
    int duration = 5;//倒计时时长，默认5秒
    int delayTime = 1000;//倒计时间隔时间，单位毫秒
    String actUrl;//活动链接
    GradientDrawable skipBtnBg = new GradientDrawable();//跳过按钮上的背景
    /**
     * When this stays null, the countdown's end or a skip only fades and removes the view, with no
     * callback.
     */
    SplashViewOnClickListener listener = null;

    /**
     * Every constructor calls init, so the countdown starts as soon as the view is built, not when
     * it is attached.
     */
    public SplashView(@NonNull Activity context) {
        super(context);
        activity = context;
        init();
    }
    public SplashView(@NonNull Activity context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = context;
        init();
    }

    public SplashView(@NonNull Activity context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = context;
        init();
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    /**
     * This depends on skipBtn, which init creates. The runnable that is already queued keeps
     * going, now counting down from the new value.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        skipBtn.setText(String.format("跳过\n%d s",duration));
    }

    /**
     * A null listener is ignored, and the image then gets no click handler. actUrl is read at
     * click time, so setting it after this call still takes effect.
     */
    public void setListener(final SplashViewOnClickListener listener) {
        if (listener == null) return;
        this.listener = listener;
        splashImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.splashImgClick(actUrl);
            }
        });
    }

    private void init() {
        splashImg = new ImageView(activity);
        splashImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams imgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(splashImg,imgParams);
        splashImg.setClickable(true);

        skipBtn = new TextView(activity);
        // A dp value is multiplied by the screen density; 35 dp at density 3.0 gives 105 px.
        int sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, skipBtnSizeInDip, activity.getResources().getDisplayMetrics());
        LayoutParams skipBtnLayoutParams = new LayoutParams(sizeInPx,sizeInPx);
        skipBtnLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, skipBtnMarginInDip, activity.getResources().getDisplayMetrics());
        skipBtnLayoutParams.setMargins(0,margin,margin,0);
        skipBtnBg.setShape(GradientDrawable.OVAL);
        skipBtnBg.setColor(Color.parseColor("#66232323"));
        skipBtn.setGravity(Gravity.CENTER);
        skipBtn.setTextColor(activity.getResources().getColor(android.R.color.white));
        skipBtn.setBackgroundDrawable(skipBtnBg);
        skipBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        addView(skipBtn,skipBtnLayoutParams);

        skipBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                skipOutSplash();
            }
        });

        // This writes the first label from the default of 5 seconds, and the first tick comes one
        // delayTime later.
        setDuration(duration);
        handler.postDelayed(runnable, delayTime);
    }

    /**
     * Field initializers run before the constructor body, so handler and runnable already exist
     * when init posts the first tick. The Handler is bound to the Looper of the thread that builds
     * the view.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // With duration 3 from showSplashView, the ticks show 2, 1 and then 0, and the fourth
            // tick leaves the splash, about four seconds after construction.
            if (duration == 0) {
                skipOutSplash();
                return;
            }
            //递归调用本runnable对象，实现一个延时为"delayTime"毫秒的循环
            setDuration(--duration);
            handler.postDelayed(this, delayTime);
        }
    };

    public static void showSplashView(Activity activity, Integer duration,
                                      String imageUrl, String actUrl,
                                      Integer placeholderResId, SplashViewOnClickListener listener) {
        // This is the activity's content frame, which setContentView fills.
        ViewGroup parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (parentView == null || parentView.getChildCount() == 0) {
            throw new IllegalStateException("You should call showSplashView() after setContentView() in Activity instance");
        }
        SplashView splashView = new SplashView(activity);
        ViewGroup.LayoutParams spViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        splashView.setListener(listener);
        splashView.setActUrl(actUrl);
        if (duration != null)
            splashView.setDuration(duration);
        Drawable drawable = null;
        // Null means no placeholder or error image.
        if (placeholderResId != null)
            drawable =  activity.getResources().getDrawable(placeholderResId);
        // The same drawable serves as placeholder and error image; see the note above for what
        // null does.
        Glide.with(activity).load(imageUrl).error(drawable).placeholder(drawable).into(splashView.splashImg);
        // Nothing in this class clears the full-screen flag, so it stays on after the splash is
        // removed.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        // The overlay is added last, so it draws above the existing content.
        parentView.addView(splashView,spViewLayoutParams);
    }

    private void skipOutSplash() {
        // Runs once: a second tap, or a tap during the fade, does nothing.
        if (!skipBtn.isEnabled()) return;
        skipBtn.setEnabled(false);
        // The listener runs before the fade; in SplashActivity it starts MainActivity and finishes
        // the activity.
        if (listener != null)
            listener.splashSkipClick();
        handler.removeCallbacks(runnable);
        final ViewGroup parent = (ViewGroup) getParent();
        // If the view was never attached, the countdown stops and there is nothing to fade or
        // remove.
        if (parent == null) return;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this,"alpha",1f,0f)
                .setDuration(600);
        // The end callback comes on a later frame, so the listener added just after start still
        // removes the view.
        objectAnimator.start();
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

            }
        });
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(SplashView.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Removing the view on cancel as well keeps a cancelled fade from leaving an
                // invisible overlay that still catches touches.
                parent.removeView(SplashView.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * splashImgClick gets whatever actUrl was set, possibly null. splashSkipClick serves both a
     * skip tap and the end of the countdown.
     */
    public interface SplashViewOnClickListener {
        void splashImgClick(String url);
        void splashSkipClick();
    }
}
