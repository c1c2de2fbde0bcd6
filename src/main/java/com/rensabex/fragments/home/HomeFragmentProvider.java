/*
 * Answers each argument-free invoke with the result of one of four static HomeFragment calls,
 * chosen by the kind fixed at construction.
 */
package com.rensabex.fragments.home;

import w7.a_2;

public final class HomeFragmentProvider implements a_2 {
    public final int kind;
    public final HomeFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeFragment.showNotificationLoading(this.fragment);
            case 1:
                return HomeFragment.getLiveNotifications(this.fragment);
            case 2:
                return HomeFragment.showMyDetailsLoading(this.fragment);
            // Any kind other than 0, 1 or 2 ends up showing the leave loading state rather than
            // failing.
            default:
                return HomeFragment.showLeaveLoading(this.fragment);
        }
    }

    public HomeFragmentProvider(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }
}
