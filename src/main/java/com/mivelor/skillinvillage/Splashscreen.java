/*
 * Shows a full-screen splash image with two animations, then after about 3.5 seconds opens
 * MainActivity and closes itself. A background thread does the waiting, so onCreate returns at
 * once. onDestroy interrupts that thread.
 */
package com.mivelor.skillinvillage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Random;

public class Splashscreen extends Activity {
    Thread splashTread;
    ImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splashscreen);


        imageView = findViewById(R.id.splash);
        // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // This call must come after imageView is assigned above, because setAnimations starts an
        // animation on it.
        setAnimations();

        int[] bgImageArr = {R.drawable.skillinvillage1, R.drawable.skillinvillage1, R.drawable.skillinvillage1};
        Random randomGenerator = new Random();  //construct a random generator
        // nextInt(length) returns a value from 0 to length-1, here 0 to 2, so entries can be added
        // to the array without changing this line.
        int index = randomGenerator.nextInt(bgImageArr.length);
        imageView.setImageDrawable(getResources().getDrawable(bgImageArr[index]));

        final int splashSleepTime = 3500;
        final int splashSleepPerLoop = 100;

        splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // 35 sleeps of 100 ms reach 3500 ms. An interrupt makes the current or next
                    // sleep throw, which skips starting MainActivity.
                    while (waited < splashSleepTime) {
                        sleep(splashSleepPerLoop);
                        waited += splashSleepPerLoop;
                    }
                    Intent intent = new Intent(Splashscreen.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    Splashscreen.this.finish();
                }
                catch (InterruptedException e) {
                    // do nothing
                }
                finally {
                    // This runs on both the normal and the interrupted path, so the splash closes
                    // either way.
                    Splashscreen.this.finish();
                }
            }
        };
        splashTread.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the wait is over stops the thread, so it opens nothing.
        splashTread.interrupt();
        super.onDestroy();
    }

    private void setAnimations() {
        Animation animation =AnimationUtils.loadAnimation(this, R.anim.alpha);
        animation.reset();
        LinearLayout loginLayout = findViewById(R.id.lin_lay);
        // Clearing first drops any animation still attached before the new one starts.
        loginLayout.clearAnimation();
        loginLayout.startAnimation(animation);
        animation =AnimationUtils.loadAnimation(this, R.anim.translate);
        imageView.clearAnimation();
        imageView.startAnimation(animation);
    }
}
