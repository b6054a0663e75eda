/*
 * Shows the privacy screen with handlers that start the home, tips, roll or treasure screen. Back
 * starts ActivityHome and does not finish this screen, which stays beneath it.
 */
package com.torvoria.utaradesu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityPrivacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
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

    public void treasure(View v) {
        startActivity(new Intent(this, ActivityTreasure.class));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActivityHome.class));
    }
}
