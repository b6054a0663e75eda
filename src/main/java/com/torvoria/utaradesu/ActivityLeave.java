/*
 * Runs an exit confirmation screen whose countdown text changes once a second through five chained
 * Handler posts, then hides the countdown and shows the yes view. Choosing yes closes activities
 * in the task, and choosing no takes the default back path.
 */
package com.torvoria.utaradesu;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityLeave extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);

        final TextView tv = findViewById(R.id.wait);
        final TextView yes = findViewById(R.id.yes);

        // Each Runnable posts the next only when it runs, so the steps land one second apart: the
        // text reads 4 at 1 s, 3 at 2 s, 2 at 3 s and 1 at 4 s, and at 5 s the countdown is
        // hidden. Each Handler binds to the main thread's looper, which lets the Runnables touch
        // the views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setText("Wait 4 sec");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv.setText("Wait 3 sec");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv.setText("Wait 2 sec");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv.setText("Wait 1 sec");
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                tv.setText("Wait 0 sec");
                                                tv.setVisibility(View.GONE);
                                                // The yes view stays hidden until this step, five
                                                // seconds after onCreate.
                                                yes.setVisibility(View.VISIBLE);
                                            }
                                        }, 1000);
                                    }
                                }, 1000);
                            }
                        }, 1000);
                    }
                }, 1000);
            }
        }, 1000);
    }

    public void no(View view) {
        // This class does not override onBackPressed, so the inherited handling finishes this
        // screen.
        onBackPressed();
    }

    public void yes(View v) {
        // finishAffinity exists from API 16 and finishes this activity and those below it with the
        // same affinity; on older versions only this screen is finished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            finishAffinity();
        else
            finish();
    }
}
