/*
 * Packs a kind code and two arguments into one Runnable, so a single class can stand for three
 * deferred calls. run() switches on i and passes B and A, cast to the types each target expects,
 * to the matching static method.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class e_2 implements Runnable {
    // Selects which of the wrapped callbacks run() performs.
    public final int i;
    public final Object B;
    public final Object A;

    public e_2(int kind, Object first, Object second) {
        this.i = kind;
        this.B = first;
        this.A = second;
    }

    public void run() {
        switch (this.i) {
            case 0:
                ComponentRuntime.b((OptionalProvider) this.B, (Provider) this.A);
                return;
            case 1:
                ComponentRuntime.d((LazySet) this.B, (Provider) this.A);
                return;
            // Every kind other than 0 and 1 takes this branch, so B must then be a Map.Entry and A
            // an Event, or the casts throw ClassCastException.
            default:
                EventBus.a((Map.Entry) this.B, (Event) this.A);
                return;
        }
    }
}
