package com.torvoria.utaradesu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Main screen, opened by the splash. Back opens the exit confirmation instead of finishing.
 */
public class ActivityMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void home(View v) {
        startActivity(new Intent(this, ActivityHome.class));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActivityLeave.class));
    }
}
