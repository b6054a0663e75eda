/*
 * Shows the tips screen with handlers that start the home, roll or treasure screen. Back starts
 * ActivityHome without calling super, so this screen stays open beneath it.
 */
package com.torvoria.utaradesu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityTips extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
    }

    /**
     * Each tap starts another instance while this screen stays open.
     */
    public void home(View v) {
        startActivity(new Intent(this, ActivityHome.class));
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
