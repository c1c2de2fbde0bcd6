package com.rensabex.utils

import java.util.Observable
import java.util.Observer

/**
 * An app-wide bus of named notifications: observers added under a name get each object posted
 * under that name.
 */
class NotificationCenter private constructor() {

    /** The observers of one notification name. */
    class NotificationObservable : Observable() {
        fun post(data: Any?) {
            // Observable.notifyObservers does nothing unless the changed flag is set, and it
            // clears the flag after each post.
            setChanged()
            notifyObservers(data)
        }
    }

    private val observables = HashMap<String, NotificationObservable>()

    @Synchronized
    fun addObserver(notification: String, observer: Observer) {
        // A name's observable is created on its first observer.
        observables.getOrPut(notification) { NotificationObservable() }.addObserver(observer)
    }

    @Synchronized
    fun removeObserverAll(notification: String) {
        // Removes every observer of the name but keeps its entry, so later posts to it reach no
        // one.
        observables[notification]?.deleteObservers()
    }

    fun postNotification(notification: String, data: Any?) {
        // Observers run on the posting thread; a name that never had an observer posts nothing.
        observables[notification]?.post(data)
    }

    companion object {
        const val UPDATE_UI = "UPDATE_UI"

        private val center = NotificationCenter()

        /**
         * Both accessors return the same single instance, which is never null.
         */
        @JvmStatic
        fun getInstance(): NotificationCenter? = center

        val instance: NotificationCenter?
            @JvmName("instanceProperty") get() = center
    }
}
