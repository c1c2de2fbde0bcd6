// Stand-in for com.google.android.libraries.places (AutocompleteActivity), which is not served here; the screen Autocomplete.IntentBuilder opens.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Place search without a places service: the user enters coordinates as "lat, lng"; valid coordinates are returned
 * as the chosen place (RESULT_OK), anything else leaves the field waiting, and back cancels.
 */
public class AutocompleteActivity extends Activity {

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        query = new EditText(this);
        query.setHint("Latitude, longitude");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((v, actionId, event) -> choose());
        Button search = new Button(this);
        search.setText("Search");
        search.setOnClickListener(v -> choose());
        layout.addView(query);
        layout.addView(search);
        setContentView(layout);
    }

    private boolean choose() {
        String text = query.getText().toString().trim();
        String[] parts = text.split("\\s*,\\s*");
        try {
            double lat = Double.parseDouble(parts[0]);
            double lng = Double.parseDouble(parts[1]);
            if (parts.length != 2 || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new NumberFormatException(text);
            setResult(RESULT_OK, new Intent()
                    .putExtra(Autocomplete.EXTRA_NAME, text)
                    .putExtra(Autocomplete.EXTRA_LAT, lat)
                    .putExtra(Autocomplete.EXTRA_LNG, lng));
            finish();
        } catch (RuntimeException e) {
            query.setError("Enter latitude, longitude");
        }
        return true;
    }
}
