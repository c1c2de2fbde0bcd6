/*
 * Groups a v_2 component and an Executor, fixed at construction, with a callback and last layout
 * info that start null; nothing in this class assigns them.
 */
package app.window

import androidx.window.layout.v_2
import app.core.WrappedDelegate
import app.layout.LayoutCallback
import java.util.concurrent.Executor

class WindowLayoutHolder {
    val windowLayoutComponent: v_2

    val executor: Executor

    var callback: LayoutCallback? = null

    var lastLayoutInfo: WrappedDelegate? = null

    constructor(windowLayoutComponent: v_2, executor: Executor) {
        this.windowLayoutComponent = windowLayoutComponent
        this.executor = executor
    }
}
