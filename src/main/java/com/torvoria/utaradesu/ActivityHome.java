/*
 * Shows the home screen, starts the tips, roll, treasure or privacy screen from its handlers, and
 * opens the first shared link. Back starts ActivityMain and does not finish this screen, so each
 * back press adds another activity to the task.
 */
package com.torvoria.utaradesu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityHome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        TextView heading_1 = findViewById(R.id.heading_1);
        // A TextView with marquee ellipsizing scrolls only while it is selected, so both headings
        // are marked selected after the layout is set.
        heading_1.setSelected(true);
        TextView heading_2 = findViewById(R.id.heading_2);
        heading_2.setSelected(true);
    }

    /**
     * Starts ActivityTips without finishing this screen, so this screen stays beneath it.
     */
    public void tips(View v) {
        startActivity(new Intent(this, ActivityTips.class));
    }

    public void roll(View v) {
        startActivity(new Intent(this, ActivityRoll.class));
    }

    public void treasure(View v) {
        startActivity(new Intent(this, ActivityTreasure.class));
    }

    public void privacy(View v) {
        startActivity(new Intent(this, ActivityPrivacy.class));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActivityMain.class));
    }

    /**
     * Reads only the first comma-separated link, and does nothing while ActivitySplash has not
     * filled Admob_Key.qureka_link, as when the process was restored without the splash screen.
     */
    public void qureka(View view) {
        if (Admob_Key.qureka_link != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Admob_Key.qureka_link[0])));
        }
    }
}
