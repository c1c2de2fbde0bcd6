/*
 * Forwards each invoke call to one of four static HomeFragment handlers, picked by the kind fixed
 * at construction, and returns that handler's result. The argument is cast before the call, so the
 * caller must pass a LiveData for kinds 0, 1 and the default, and a List for kind 2.
 */
package com.rensabex.fragments.home;

import androidx.lifecycle.LiveData;

import java.util.List;

import w7.l_2;

public final class HomeFragmentCallback implements l_2 {
    public final int kind;
    public final HomeFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HomeFragment.observeLiveNotifications(this.fragment, (LiveData) obj);
            case 1:
                return HomeFragment.observeMyDetails(this.fragment, (LiveData) obj);
            case 2:
                return HomeFragment.handleNotificationList(this.fragment, (List) obj);
            // Any kind outside 0 to 2 lands here, so an unexpected kind still reaches the leave
            // observer.
            default:
                return HomeFragment.observeLeaveNotifications(this.fragment, (LiveData) obj);
        }
    }

    public HomeFragmentCallback(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }
}
