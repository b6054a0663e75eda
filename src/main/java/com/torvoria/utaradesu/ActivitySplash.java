/*
 * Checks connectivity, then fetches this package's settings as JSON with Volley and stores the
 * split link list in Admob_Key. Three seconds after a good parse, it starts ActivityMain. Without
 * a network, a dialog that cannot be canceled stays up until its ok view is tapped while
 * connected. A failed request offers a retry, but a parse error is only printed.
 */
package com.torvoria.utaradesu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (isNetworkAvailable(this)) {
            loadSettings();
        } else {
            final Dialog dialog = new Dialog(this, R.style.MyDialog2);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_network);
            TextView ok = dialog.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap while offline leaves the dialog up, because this is the only place it
                    // is dismissed.
                    if (isNetworkAvailable(ActivitySplash.this)) {
                        dialog.dismiss();
                        loadSettings();
                    }
                }
            });
            dialog.show();
        }
    }

    private void loadSettings() {

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = "https://ads-panel.example/adminpanel/getappmanageads?packagename=" + getPackageName();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.d("Log", response);
                try {
                    // Only the first element of DataArray is read; an empty array or a missing key
                    // throws JSONException.
                    JSONObject jsonObject = new JSONObject(response).getJSONArray("DataArray").getJSONObject(0);
                    // Admob Status
                    jsonObject.getString("am_inter");
                    jsonObject.getString("am_native");
                    jsonObject.getString("am_banner");
                    jsonObject.getString("am_appopen");
                    // Facebook Status
                    jsonObject.getString("fb_inter");
                    jsonObject.getString("fb_native");
                    jsonObject.getString("fb_banner");
                    jsonObject.getString("fb_nativebanner");
                    // Qureka Link
                    Admob_Key.qureka_link = jsonObject.getString("qureka_link").split(",");


                    // Splash Screen Time Handler
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent i = new Intent(ActivitySplash.this, ActivityMain.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i);
                        }
                    }, 3000);
                } catch (JSONException e) {
                    // A parse failure only prints the trace; no retry is offered and ActivityMain
                    // is not started.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // A failed request says so and offers to try again while the splash screen is open.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Keeps a dialog from being shown for a screen that is finishing.
                if (!isFinishing()) {
                    new AlertDialog.Builder(ActivitySplash.this).setCancelable(false)
                            .setMessage("The settings could not be loaded.")
                            .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Each retry builds a new request queue; the dialog dismisses
                                    // itself after the button is pressed.
                                    loadSettings();
                                }
                            }).show();
                }
            }
        });
        requestQueue.add(stringRequest);
    }

    public boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no default network, getActiveNetworkInfo returns null, which counts as offline.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
