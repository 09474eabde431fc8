/*
 * Opens a splash screen that lays SplashView over this activity's content, with a 3-second
 * countdown and an image chosen by screen size. The activity moves on to MainActivity when the
 * countdown ends or the skip button is tapped.
 */
package com.fenvorix.app.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.fenvorix.app.MainActivity;
import com.fenvorix.app.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The screen's pixel size picks the image, so a 1080 by 1920 display asks for
        // .../1080_1920.gif.
        String imageUrl = String.format("http://static.splash-host.example/kaiping/%d_%d.gif",metrics.widthPixels,metrics.heightPixels);

        // This must come after setContentView, because showSplashView throws when the content
        // frame has no children yet.
        SplashView.showSplashView(this, 3, imageUrl, "点我上哪儿？",
                R.drawable.launch,new SplashView.SplashViewOnClickListener() {
                    @Override
                    public void splashImgClick(String url) {
                        Toast.makeText(SplashActivity.this,url,Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void splashSkipClick() {
                        // SplashView calls this both on a skip tap and when the countdown reaches
                        // zero.
                        startActivity(new Intent(SplashActivity.this,MainActivity.class));
                        SplashActivity.this.finish();
                    }
                });
    }

    /**
     * The empty body swallows Back, so the splash can only be left by the countdown or the skip
     * button.
     */
    @Override
    public void onBackPressed() {

    }
}
