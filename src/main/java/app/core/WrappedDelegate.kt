/*
 * Adapts one stored object to many unrelated callback interfaces: the constructor keeps a target
 * and an integer kind, and each interface method casts target to the one type it needs, then
 * forwards to it or acts on it. The caller must pair a target of the right type with the methods
 * it will invoke, because a mismatch fails with ClassCastException at the cast. Secondary
 * constructors and the companion helpers build common targets: atomics, a state flow, a latch, a
 * main-looper handler, or a list of constraint controllers. Apart from createTarget, only
 * onSuccess branches on kind, and updateState and getState share the state flow that kind 15
 * produces.
 */
package app.core

import accessibility.ViewCommand

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.r0_2
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.c0
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.common.api.internal.x_2
import com.google.android.gms.measurement.internal.e2_2
import com.mixpanel.android.mpmetrics.r_2

import common.CheckInDispatcher

import constraints.ConnectivityController

import controllers.ConstraintController
import controllers.NetworkController
import controllers.NetworkTypeController
import controllers.TrackerController

import coordinator.ChildParams

import coroutines.PendingContinuation

import factories.KindProvider

import flow.MutableState
import flow.StateFlows

import flowinternal.Surrogates

import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import location.LocationClient
import app.location.internal.ParcelUtils
import app.location.internal.RemoteServiceProxy
import app.location.internal.ResultCallbackStub

import locationapi.LocationParams

import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuInfo
import menu.MenuItemModel
import menu.MenuModel
import menu.PresenterCallback
import menu.SubMenuModel

import network.NetworkRequest
import network.ResponseResult

import profile.ResultCallback

import provider.ValueProvider

import remote.RemoteProxy

import results.ResultFactory

import runnables.DeliveryRunnable

import sync.CompletedState
import sync.ErrorState
import sync.InitialState
import sync.ProgressState
import sync.SyncState

import tasks.CanceledListener
import tasks.CancellationTarget
import tasks.CompleteListener
import tasks.CompletionSource
import tasks.FailureListener
import tasks.SuccessListener
import tasks.TaskImpl
import tasks.TaskResult

import view.FlingTarget
import view.InsetsCompat
import view.InsetsListener
import view.MenuHandler

import widget.ActionPresenter
import widget.HoverListener
import widget.ScrollStateListener
import widget.ToolbarClickListener

import work.ResponseCallback

/**
 * target is untyped and mutable, and every method reinterprets it, so each instance is usable only
 * through the methods that match what was stored. kind is read after construction only by
 * onSuccess.
 */
class WrappedDelegate(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) :
    FlingTarget,
    HoverListener,
    PresenterCallback,
    MenuCallback,
    ScrollStateListener,
    q_2,
    ResultCallback,
    CompleteListener,
    InsetsListener,
    ValueProvider,
    ViewCommand,
    SuccessListener,
    FailureListener,
    CanceledListener {

    /**
     * Wraps the given handler in x_2 with argument 3 and tags the instance with kind 24, bypassing
     * createTarget.
     */
    constructor(handler: Handler) : this(x_2(handler, 3), 24)

    constructor(value: Boolean) : this(AtomicBoolean(value), 23)

    /**
     * Lets createTarget choose the target; an unlisted kind such as 0 falls to the default branch
     * and gets a main-looper handler.
     */
    constructor(kind: Int) : this(createTarget(kind), kind)

    /**
     * Stores the controller list built by createTrackerList and fixes kind at 16.
     */
    constructor(trackers: androidx.work.impl.constraints.trackers.l_2) : this(createTrackerList(trackers), 16)

    /**
     * Only the byte array becomes the target; name is not stored.
     */
    constructor(name: String?, bytes: ByteArray?) : this(bytes, 22)

    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {
        // For a submenu, the whole root menu is closed before the presenter's callback hears about
        // it, so closing a nested level closes every level.
        if (menu is SubMenuModel) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val target = target as ActionPresenter
        target.callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    // Asks the location service for a result delivered to the completion source
    override fun accept(client: Any?, source: Any?) {
        // The casts assume the argument order (client, completion source) and a LocationParams
        // target; any other types throw before anything is written.
        val completionSource = source as CompletionSource<*>
        val locationClient = client as LocationClient
        val request = target as LocationParams
        val service = locationClient.getService() as RemoteServiceProxy
        // The stub carries the completion source, which is how the result reaches the caller
        // rather than through this method's return.
        val callback = ResultCallbackStub(0, completionSource)
        val parcel = service.G()
        // Values are written in the order request, callback binder, null string, because a parcel
        // is read back in the order it was written.
        ParcelUtils.writeTyped(parcel, request)
        parcel.writeStrongBinder(callback)
        parcel.writeString(null)
        service.I(parcel, 63)
    }

    override fun perform(view: View): Boolean {
        val layout = target as DrawerLayout
        // Returns true only when both checks on the view pass and d has been called on it;
        // otherwise it leaves the layout untouched.
        if (DrawerLayout.p(view) && layout.j(view) != 2) {
            layout.d(view, true)
            return true
        }
        return false
    }

    override fun onItemHoverEnter(menu: MenuModel?, item: MenuItemModel?) {
        val popup = target as CascadingPopup
        val handler = popup.handler
        // A null token clears every pending hover runnable, including those posted for other
        // menus.
        handler.removeCallbacksAndMessages(null)
        val menus = popup.showingMenus
        val size = menus.size
        var index = 0
        // Linear search for the hovered menu among the open cascade levels; index ends at -1 when
        // the menu is not showing.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (menus[index] as MenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The runnable is given the next deeper level, if any. With levels [A, B], hovering in A
        // passes B, and hovering in B passes null.
        index++
        val nextInfo = if (index < menus.size) menus[index] as MenuInfo else null
        // The menu is used as the token so onItemHoverExit can cancel just this menu's pending
        // runnable; it runs 200 ms after the hover on the uptime clock.
        handler.postAtTime(
            e2_2(this, nextInfo, item, menu, 10, false),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    override fun onMenuModeChange(menu: MenuModel?) {
        val target = target as ActionMenuView
        // Forwards only when U is set; otherwise the change is dropped.
        target.U?.let { it.onMenuModeChange(menu) }
    }

    override fun onOpenSubMenu(menu: MenuModel?): Boolean {
        val target = target as ActionPresenter
        // The presenter's own root menu is never treated as a submenu opening, so that case
        // returns false.
        if (menu !== target.menu) {
            // Any other menu must be a SubMenuModel, or the cast throws; its item id is recorded
            // even when no callback is set.
            val subMenu = menu as SubMenuModel
            target.openSubMenuId = subMenu.item.itemId
            target.callback?.let { return it.onOpenSubMenu(menu) }
        }
        return false
    }

    override fun onResult(code: Int, data: Any?) {
        // For codes 6, 7 and 8 the data is cast to Throwable, so non-throwable data throws there;
        // every code, these included, is then stored as the receiver's result code.
        if (code == 6 || code == 7 || code == 8) {
            data as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onItemHoverExit(menu: MenuModel?, item: MenuItem?) {
        val popup = target as CascadingPopup

        val handler = popup.handler
        // Cancels only runnables posted with this menu as token, leaving other levels' pending
        // work in place.
        handler.removeCallbacksAndMessages(menu)
    }

    override fun get(): Any {
        // Builds a fresh CheckInDispatcher on every call from the target's A value cast to
        // Context, using providers of kinds 17 and 16.
        val context = (target as r_2).A as Context?
        val first = KindProvider(17)
        val second = KindProvider(16)
        return CheckInDispatcher(context, first, second, 18, false)
    }

    override fun getScaledScrollFactor(): Float {
        // The sign is flipped, so a positive vertical factor of 2.5 is reported as -2.5.
        return -((target as NestedScrollView).getVerticalScrollFactorCompat())
    }

    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
        val listener = (target as ActionMenuView).c0
        // Without a c0 listener the selection is reported as unhandled.
        if (listener != null) {
            val toolbar = (listener as ToolbarClickListener).toolbar
            val iterator = toolbar.i0.b.iterator()
            var handled = false
            while (true) {
                if (!iterator.hasNext()) {
                    // No menu provider took the item; fall back to the toolbar's own listener
                    val clickListener = toolbar.k0
                    handled = if (clickListener != null) {
                        (clickListener as r0_2).i.b.onMenuItemSelected(0, item)
                    } else {
                        false
                    }
                    break
                }
                // The first menu handler that returns true ends the search, and later handlers are
                // not asked.
                if ((iterator.next() as MenuHandler).onMenuItemSelected(item)) {
                    handled = true
                    break
                }
            }
            return handled
        }
        return false
    }

    /**
     * The page-scroll callbacks are accepted and ignored.
     */
    override fun onStateChanged(state: Int) = Unit

    override fun onSelected(position: Int) = Unit

    override fun onScrolled(position: Int, offset: Float) {}

    /**
     * Returns null while the flow holds null; otherwise the value must be a SyncState.
     */
    fun getState(): SyncState? = (target as MutableState).value as SyncState?

    fun postResponse(request: NetworkRequest, response: ResponseResult, callback: ResponseCallback) {
        // The request is marked as delivered and tagged before the runnable is handed to the
        // executor, so these marks are in place before any delivery code can run.
        request.markDelivered()
        request.addMarker("post-response")
        (target as x_2).execute(
            DeliveryRunnable(
                request,
                response,
                callback,
                12,
                false
            )
        )
    }

    fun sendFlag() {
        try {
            // A RemoteException from the call is rethrown wrapped in c0.
            val proxy = target as RemoteProxy
            val parcel = proxy.G()
            parcel.writeInt(1)
            proxy.I(parcel, 1)
        } catch (exp: RemoteException) {
            throw c0(exp)
        }
    }

    fun updateState(newState: SyncState) {
        val state = target as MutableState
        var current: Any?
        var next: Any?
        do {
            current = state.value
            val currentState = current as SyncState?
            next = currentState
            // A completed or initial state is always replaced by the new state.
            if (next !is CompletedState && next != InitialState.VALUE) {
                if (next !is ProgressState) {
                    // An error state is kept; any other state is unexpected
                    if (next !is ErrorState) {
                        throw c0()
                    }
                } else if (newState.progress > next.progress) {
                    next = newState
                }
            } else {
                next = newState
            }
            // Null is swapped for the flow's null marker on both sides, because the flow compares
            // against that marker rather than raw null.
            val nullSymbol = Surrogates.NULL
            if (current == null) {
                current = nullSymbol
            }
            if (next == null) {
                next = nullSymbol
            }
        } while (!state.compareAndSet(current, next))
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val impl = insets.impl
        val coordinatorLayout = target as CoordinatorLayout
        // Work is done only when the insets differ from those stored in M, so repeated equal
        // insets trigger no layout.
        if (!Objects.equals(coordinatorLayout.M, insets)) {
            coordinatorLayout.M = insets
            val hasInsets = insets.topInset() > 0
            // N records whether there is a positive top inset.
            coordinatorLayout.N = hasInsets

            // Draw only when there is a top inset or a background
            coordinatorLayout.setWillNotDraw(
                !hasInsets && coordinatorLayout.background == null
            )

            if (!impl.isConsumed()) {
                var i = 0
                val count = coordinatorLayout.childCount
                while (i < count) {
                    val child = coordinatorLayout.getChildAt(i)
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as ChildParams).behavior != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                    i++
                }
            }
            // Layout is requested after every change of insets; the insets are always returned
            // unchanged.
            coordinatorLayout.requestLayout()
        }
        return insets
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onComplete(task: TaskResult<*>) {
        val e = task.getException()
        // The exception is checked first, so a failed task resumes with a failure and never
        // reaches the cancel branch.
        if (e == null) {
            if ((task as TaskImpl<*>).canceled) {
                (target as PendingContinuation).cancel(null)
                return
            }
            (target as PendingContinuation).resumeWith(task.getResult())
            return
        }
        (target as PendingContinuation).resumeWith(ResultFactory.failure(e))
    }

    override fun onFailure(e: Exception?) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            28 -> {
                // For kind 28 the result must be null or Void, and success is relayed to the
                // target as a cancellation; every other kind counts the latch down.
                result as Void?
                (target as CancellationTarget).onCanceled()
                return
            }
            else -> {
                (target as CountDownLatch).countDown()
            }
        }
    }

    override fun startDifferentialMotionFling(velocity: Float): Boolean {
        // Zero velocity starts nothing and returns false.
        if (velocity != 0f) {
            // Any running fling is stopped before the new one starts, so two flings never overlap.
            stopDifferentialMotionFling()
            val target = target as NestedScrollView
            // Velocity is truncated toward zero, so 12.7 becomes 12 and -0.9 becomes 0.
            target.e(velocity.toInt())
            return true
        }
        return false
    }

    override fun stopDifferentialMotionFling() {
        (target as NestedScrollView).C.abortAnimation()
    }

    companion object {

        private fun createTarget(kind: Int): Any? {
            // Kinds 14, 15, 25 and 29 get fixed targets; kind 25 stores null, so any method that
            // casts target fails on such an instance.
            return when (kind) {
                14 -> AtomicInteger(0)
                15 -> StateFlows.create(InitialState.VALUE)
                25 -> null
                29 -> CountDownLatch(1)
                else -> {
                    // Asynchronous handler on the main looper; older releases go through the hidden constructor
                    val mainLooper = Looper.getMainLooper()
                    val handler: Handler
                    // From API 28 the handler comes from a_2.a; earlier releases use reflection.
                    if (Build.VERSION.SDK_INT >= 28) {
                        handler = androidx.core.content.pm.a_2.a(mainLooper)
                    } else {
                        // If the three-argument constructor cannot be found or called, a plain
                        // synchronous Handler on the main looper is used instead.
                        handler = try {
                            Handler::class.java
                                .getDeclaredConstructor(
                                    Looper::class.java,
                                    Handler.Callback::class.java,
                                    Boolean::class.javaPrimitiveType
                                )
                                .newInstance(mainLooper, null, true)
                        } catch (e: IllegalAccessException) {
                            Handler(mainLooper)
                        } catch (e: InstantiationException) {
                            Handler(mainLooper)
                        } catch (e: NoSuchMethodException) {
                            Handler(mainLooper)
                        } catch (e: InvocationTargetException) {
                            // A failure inside the constructor is unwrapped: RuntimeException and
                            // Error causes are rethrown as they are, and anything else is wrapped
                            // in RuntimeException.
                            val cause = e.cause
                            if (cause is RuntimeException) {
                                throw cause
                            }
                            if (cause is Error) {
                                throw cause
                            }
                            throw RuntimeException(cause)
                        }
                    }
                    handler
                }
            }
        }

        private fun createTrackerList(trackers: androidx.work.impl.constraints.trackers.l_2): List<ConstraintController> {
            val firstController = TrackerController(trackers.A as androidx.work.impl.constraints.trackers.f_2, 0)
            val secondController = TrackerController(trackers.D as androidx.work.impl.constraints.trackers.a_2)
            val thirdController = TrackerController(trackers.C as androidx.work.impl.constraints.trackers.f_2, 4)
            // One tracker, B, backs four controllers: the ones with arguments 2 and 3, the network
            // controller and the network-type controller.
            val networkTracker = trackers.B as androidx.work.impl.constraints.trackers.f_2
            val fourthController = TrackerController(networkTracker, 2)
            val fifthController = TrackerController(networkTracker, 3)
            val networkController = NetworkController(networkTracker)
            val networkTypeController = NetworkTypeController(networkTracker)
            val connectivityController: ConnectivityController?
            if (Build.VERSION.SDK_INT >= 28) {
                val context = trackers.i as Context
                val manager = context.getSystemService("connectivity") as ConnectivityManager
                connectivityController = ConnectivityController(manager)
            } else {
                connectivityController = null
            }
            // Order is preserved and nulls are dropped, so the list has seven controllers below
            // API 28 and eight from API 28.
            return arrayOf<ConstraintController?>(
                firstController,
                secondController,
                thirdController,
                fourthController,
                fifthController,
                networkController,
                networkTypeController,
                connectivityController
            ).filterNotNull()
        }
    }
}
