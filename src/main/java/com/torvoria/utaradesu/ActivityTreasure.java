/*
 * Shows the treasure screen, starts the home, tips and roll screens from its handlers, and opens
 * the first link that ActivitySplash stores. Back starts ActivityHome and leaves this screen
 * unfinished.
 */
package com.torvoria.utaradesu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityTreasure extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure);
    }

    public void home(View v) {
        startActivity(new Intent(this, ActivityHome.class));
    }

    public void tips(View v) {
        startActivity(new Intent(this, ActivityTips.class));
    }

    public void roll(View v) {
        startActivity(new Intent(this, ActivityRoll.class));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActivityHome.class));
    }

    /**
     * Only the first link is opened, and nothing while ActivitySplash has not set qureka_link.
     */
    public void qureka(View view) {
        if (Admob_Key.qureka_link != null) {
            // If no installed app handles the view intent, startActivity throws
            // ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Admob_Key.qureka_link[0])));
        }
    }
}
