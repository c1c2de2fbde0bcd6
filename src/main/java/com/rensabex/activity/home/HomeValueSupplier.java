/*
 * Zero-argument supplier whose kind selects the value. Kind 0 yields NewHomeActivity's live
 * details, and any other kind yields the result of fetchDi.
 */
package com.rensabex.activity.home;

import functions.ValueSupplier;

public final class HomeValueSupplier implements ValueSupplier {
    public final int kind;

    public HomeValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NewHomeActivity.getLiveMyDetails();
            default:
                return NewHomeActivity.fetchDi();
        }
    }
}
