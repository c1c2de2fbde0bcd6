// Stand-in for com.google.android.libraries.places (AutocompleteSupportFragment), which is not served here; the app only names the type.
package com.google.android.libraries.places.widget;

import androidx.fragment.app.Fragment;

/** The embeddable place search; the app only holds a field of this type. */
public class AutocompleteSupportFragment extends Fragment {
}
