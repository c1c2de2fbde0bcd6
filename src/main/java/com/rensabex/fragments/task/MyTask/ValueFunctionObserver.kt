package com.rensabex.fragments.task.MyTask

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that wraps a lambda. Equality and hash code follow the wrapped function, so two
 * wrappers of the same lambda count as one observer.
 */
internal class ValueFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Delegate for checking object on equal or not.
     *
     * @param any The object to check on equal or not.
     */
    override fun equals(any: Any?): Boolean {
        if (any !is Observer<*>) {
            return false
        }
        if (any !is FunctionAdapter) {
            return false
        }
        // Any object that is both an Observer and a FunctionAdapter matches when its delegate is
        // equal.
        return functionDelegate == any.functionDelegate
    }

    /**
     * Getter for [functionDelegate].
     *
     * @return The delegate object of type [Function].
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hash code function.
     *
     * @return The hash code value of type [Int].
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    /** @param t The data described by type [Any?]. */
    override fun onChanged(t: Any?) {
        // Null values are passed through to the function unchanged.
        function.invoke(t)
    }
}
