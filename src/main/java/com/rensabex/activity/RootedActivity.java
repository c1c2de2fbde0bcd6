/*
 * Inflates activity_rooted in onCreate and attaches a click listener to btnCloseApp that calls
 * finish(). This closes only this activity, not the whole task.
 */
package com.rensabex.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.rensabex.R;

/**
 * Shows the rooted-device screen; its only button closes the activity.
 */
public final class RootedActivity extends AppCompatActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rooted);

        // findViewById returns null if the layout lacks this id, and the next line would then
        // throw.
        AppCompatButton btnCloseApp = findViewById(R.id.btnCloseApp);
        btnCloseApp.setOnClickListener(view -> finish());
    }
}
