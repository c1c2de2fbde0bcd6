/*
 * Carries four captured values for one of two callbacks. The first constructor serves handle,
 * which passes two strings, a number and session data to the native component proxy. The second
 * serves execute, which increments num_attempts for the given events and stores a next time for
 * the item.
 */
package com.google.firebase.crashlytics.internal;

import androidx.navigation.ui.c_2;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import events.CheckInItem;

import locking.Executable;

import persistence.EventDatabase;
import persistence.EventWrite;
import persistence.ExecutorHolder;

import time.TimeProvider;

import transport.CheckInSession;

public final class b_2 implements Deferred.DeferredHandler, Executable {
    public b_2(String first, String second, long number, StaticSessionData sessionData) {
        this.A = first;
        this.B = second;
        this.i_2 = number;
        this.C = sessionData;
    }

    public b_2(CheckInSession session, Iterable events, CheckInItem item, long delay) {
        this.A = session;
        this.B = events;
        this.C = item;
        this.i_2 = delay;
    }

    public final Object A;

    public final Object B;

    public final Object C;

    /**
     * Holds the number from the first constructor, or, in the second, the delay added to the
     * clock's current time.
     */
    public final long i_2;

    @Override
    public Object execute() {
        CheckInSession session = (CheckInSession)(A);
        Iterable events = (Iterable)(B);
        CheckInItem item = (CheckInItem)(C);
        // The event store is cast to ExecutorHolder and then to EventDatabase, so a store of any
        // other type throws ClassCastException.
        EventDatabase database = (EventDatabase)(((ExecutorHolder)(session.eventStore)));
        // Throws NullPointerException here when the store is null, before any database work runs.
        database.getClass();
        // An empty events iterable skips the update, so no empty IN clause is ever built.
        if (events.iterator().hasNext()) {
            String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventDatabase.toInClause(events);
            database.runInTransaction(new c_2(12, database, query));
        }
        // For example a clock reading of 1000 with i_2 of 500 stores 1500 for the item, in a
        // separate transaction from the attempt update.
        long nextTime = ((TimeProvider)session.clock).now() + i_2;
        database.runInTransaction(new EventWrite(nextTime, item));
        return null;
    }

    @Override
    public void handle(Provider provider) {
        String first = (String)(A);
        String second = (String)(B);
        StaticSessionData sessionData = (StaticSessionData)(C);
        CrashlyticsNativeComponentDeferredProxy.a(first, second, i_2, sessionData, provider);
    }
}
