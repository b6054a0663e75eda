/*
 * Shows the roll screen, starts the home, tips and treasure screens from its handlers, and opens
 * the first link from the list ActivitySplash stores. Back starts ActivityHome and leaves this
 * screen unfinished.
 */
package com.torvoria.utaradesu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityRoll extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roll);
    }

    public void home(View v) {
        startActivity(new Intent(this, ActivityHome.class));
    }

    public void tips(View v) {
        startActivity(new Intent(this, ActivityTips.class));
    }

    public void treasure(View v) {
        startActivity(new Intent(this, ActivityTreasure.class));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActivityHome.class));
    }

    /**
     * Opens only index 0 of the list filled by ActivitySplash, and does nothing while it is unset.
     */
    public void qureka(View view) {
        if (Admob_Key.qureka_link != null) {
            // If no installed app handles the view intent, startActivity throws
            // ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Admob_Key.qureka_link[0])));
        }
    }
}
