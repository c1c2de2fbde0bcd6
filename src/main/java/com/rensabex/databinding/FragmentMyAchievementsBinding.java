/*
 * Binds the fragment_my_achievements layout, whose root is the app's CustomeLinearLayout, to a
 * TabLayout and a ViewPager2 found inside it. inflate builds the tree and delegates to bind, which
 * requires both children and throws naming the first one absent.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomeLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyAchievementsBinding {
    private final CustomeLinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentMyAchievementsBinding(CustomeLinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public CustomeLinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMyAchievementsBinding bind(View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The ids are tab_layout and view_pager, while the fields are tabLayout and viewPager,
            // so a search by field name will not match the layout.
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of another class
            // fails here with ClassCastException.
            return new FragmentMyAchievementsBinding((CustomeLinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentMyAchievementsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyAchievementsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_achievements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
