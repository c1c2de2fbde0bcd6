/*
 * Runs one of many deferred jobs against a single target object, so one Runnable class can be
 * posted to handlers and executors for unrelated work. The constructor stores the target and an
 * integer kind. run switches on that kind, casts the target to the type that branch expects, and
 * does that branch's work. Most branches forward to a single method call. The longer branches
 * fetch an emoji font and build its metadata, recreate an activity, or run and clear pending UI
 * state. Kinds outside 0 to 28 fall to the default branch, which hands an ExecutorCallback to an
 * executor.
 */
package app.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.v4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.installations.FirebaseInstallations;
import com.rensabex.activity.BaseActivity;
import com.rensabex.activity.pathway.PathwayActivity;
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter;
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter$startDownloadProgressMonitoring$1;
import com.rensabex.fragments.achievements.courses.CoursesFragment;
import com.rensabex.fragments.achievements.programmes.ProgrammesFragment;
import com.rensabex.fragments.achievements.qualifications.QualificationsFragment;
import com.rensabex.fragments.achievements.units.UnitsFragment;
import com.rensabex.fragments.home.HomeFragment;
import com.rensabex.fragments.task.TaskFragment;
import com.rensabex.smartwebview.VideoEnabledWebView;

import completion.CompletionCallback;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

import fontfiles.FontFileReader;

import fonts.FontFetchResult;
import typeface.TypefaceCompatHelper;
import typefacecompat.TypefaceCompatProvider;
import events.EventCallback;
import dialog.ActionHolder;
import dialog.DialogDismisser;
import popup.PopupHelper;
import popup.PopupStateHolder;
import insets.WindowInsetsHolder;
import executors.TaskExecutor;
import tasks.ExecutorCallback;
import storage.EventDatabase;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. It must match the runtime type of target, or the cast in that
     * branch throws ClassCastException. Any value other than 0 to 28 takes the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; only case 27 checks it for null before using it.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FontRequestWorker worker = (FontRequestWorker) this.target;
                // Returns early when no callback is set, so no font is fetched for a request whose
                // result would have nowhere to go.
                synchronized (worker.lock) {
                    if (worker.callback == null) return;
                }
                try {
                    // Any exception from here on, including the one thrown for a bad result code,
                    // reaches the catch block below and is passed to the callback's r method.
                    FontFetchResult result = worker.fetchFontResult();
                    if (result.resultCode == 2) {
                        synchronized (worker.lock) {
                            // this result code is not retried; the lock is only taken and released
                        }
                    }
                    // Only a result code of 0 proceeds; for example a code of 1 produces the
                    // message "fetchFonts result is not OK. (1)".
                    if (result.resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + result.resultCode + ")");
                    }
                    EmojiMetadataRepo repo;
                    // The outer trace section wraps both the typeface build and the repo creation.
                    // Each nested section is closed in its own finally, so begin and end calls
                    // stay balanced even when a step throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    try {
                        Context context = worker.context;
                        FontFetchResult[] results = {result};
                        Typeface typeface;
                        Trace.beginSection(TypefaceCompatHelper.sectionName("TypefaceCompat.createFromFontInfo"));
                        try {
                            typeface = TypefaceCompatProvider.impl.createFromFontInfo(context, results, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // The font file is mapped separately from the typeface because the repo
                        // needs both the typeface and data read from this buffer; a null from
                        // either step is treated as failure.
                        MappedByteBuffer buffer = FontFileReader.mapFile(worker.context, result.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        try {
                            repo = new EmojiMetadataRepo(typeface, v4_2.G(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock rather than reused from the first
                    // check; if it is null at this point the built repo is dropped.
                    synchronized (worker.lock) {
                        k4_2 callback = worker.callback;
                        if (callback != null) {
                            callback.s(repo);
                        }
                    }
                    // cleanup runs on both the success and the failure path, after the callback
                    // has been notified.
                    worker.cleanup();
                    return;
                } catch (Throwable th) {
                    synchronized (worker.lock) {
                        k4_2 callback = worker.callback;
                        if (callback != null) {
                            callback.r(th);
                        }
                    }
                    worker.cleanup();
                    return;
                }
            case 1:
                Carousel.a((Carousel) this.target);
                return;
            case 2:
                // Nothing happens for a finishing activity. Otherwise the checks below choose
                // between a plain recreate and a reflective path, based on SDK level and which
                // reflected members are present.
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    android.os.Handler handler = androidx.core.app.h_2.g;
                    Method method = androidx.core.app.h_2.f;
                    int sdk = Build.VERSION.SDK_INT;
                    // From SDK 28 on, a plain recreate is used with no reflection.
                    if (sdk >= 28) {
                        activity.recreate();
                        return;
                    }
                    if ((sdk == 26 || sdk == 27) && method == null) {
                        activity.recreate();
                        return;
                    }
                    // When both static members e and d are null, it falls back to a plain
                    // recreate.
                    if (androidx.core.app.h_2.e == null && androidx.core.app.h_2.d == null) {
                        activity.recreate();
                        return;
                    }
                    try {
                        // The token and receiver are read reflectively from the activity; if
                        // either is null, it falls back to recreate.
                        Object token = androidx.core.app.h_2.c.get(activity);
                        if (token == null) {
                            activity.recreate();
                            return;
                        }
                        Object receiver = androidx.core.app.h_2.b.get(activity);
                        if (receiver == null) {
                            activity.recreate();
                            return;
                        }
                        android.app.Application application = activity.getApplication();
                        // The lifecycle callbacks are registered before the restart, and a task
                        // carrying the token is posted to the handler, so it runs only after this
                        // method returns.
                        androidx.core.app.g_2 lifecycleCallbacks = new androidx.core.app.g_2(activity);
                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        handler.post(new androidx.core.app.f_2(0, lifecycleCallbacks, token));
                        // Only SDK 26 and 27 call the reflected method. An older SDK, for example
                        // 25, still registers the callbacks and posts both tasks but then uses a
                        // plain recreate.
                        boolean useReflection = sdk == 26 || sdk == 27;
                        try {
                            if (useReflection) {
                                // Invokes the reflected method on the receiver with the token
                                // followed by nulls, a zero and three false flags.
                                method.invoke(receiver, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                            } else {
                                activity.recreate();
                            }
                        } finally {
                            // Posted in finally, so this second task is queued whether or not the
                            // call above threw.
                            handler.post(new androidx.core.app.f_2(application, lifecycleCallbacks, 1, false));
                        }
                        return;
                    } catch (Throwable e) {
                        // any failure falls back to a plain recreate
                        activity.recreate();
                        return;
                    }
                }
                return;
            case 3:
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) this.target);
                return;
            case 4:
                SwipeRefreshLayout.a((SwipeRefreshLayout) this.target);
                return;
            case 5:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            case 6:
                com.mixpanel.android.mpmetrics.u_2 tracker = (com.mixpanel.android.mpmetrics.u_2) this.target;
                tracker.b();
                return;
            case 7:
                BaseActivity.dismissSnackBar$lambda$17((EventCallback) this.target);
                return;
            case 8:
                BaseActivity.dismissLeaveSnackBar$lambda$19((BaseActivity) this.target);
                return;
            case 9:
                PathwayActivity.onCreateDeferred$lambda$18((PathwayActivity) this.target);
                return;
            case 10:
                PathwayCardPagerAdapter.updateProgress$lambda$13((LinearLayout) this.target);
                return;
            case 11:
                PathwayCardPagerAdapter$startDownloadProgressMonitoring$1.run$lambda$0((PathwayCardPagerAdapter) this.target);
                return;
            case 12:
                CoursesFragment.onSwipeRefresh((CoursesFragment) this.target);
                return;
            case 13:
                ProgrammesFragment.refreshAndSync((ProgrammesFragment) this.target);
                return;
            case 14:
                QualificationsFragment.refreshAndSyncAccount((QualificationsFragment) this.target);
                return;
            case 15:
                UnitsFragment.refreshAndSyncAccount((UnitsFragment) this.target);
                return;
            case 16:
                HomeFragment.reloadNotifications((HomeFragment) this.target);
                return;
            case 17:
                TaskFragment.syncAccountOnRefresh((TaskFragment) this.target);
                return;
            case 18:
                VideoEnabledWebView.JavascriptInterface.dispatchToWebView((VideoEnabledWebView) this.target);
                return;
            case 19:
                ActionHolder actionHolder = (ActionHolder) this.target;
                // The action is cleared only after it returns, so each stored action runs once; an
                // action that throws stays pending.
                Runnable runnable = actionHolder.pendingAction;
                if (runnable != null) {
                    runnable.run();
                    actionHolder.pendingAction = null;
                    return;
                }
                return;
            case 20:
                DialogDismisser.dismiss((DialogDismisser) this.target);
                return;
            case 21:
                ((PopupHelper) this.target).updateIcon(true);
                return;
            case 22:
                PopupStateHolder popupStateHolder = (PopupStateHolder) this.target;
                // Reads the popup state once, so the icon and the stored flag agree.
                boolean isPopupShowing = popupStateHolder.autoCompleteView.isPopupShowing();
                popupStateHolder.updateIcon(isPopupShowing);
                popupStateHolder.wasPopupShowing = isPopupShowing;
                return;
            case 23:
                ((TextInputLayout) this.target).D.requestLayout();
                return;
            case 24:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 25:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 26:
                // Detaches the view from its parent. A view with no parent, or whose parent is not
                // a ViewGroup, is left as it is.
                View view = ((WindowInsetsHolder) this.target).view;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            case 27:
                CompletionCallback completionCallback = (CompletionCallback) this.target;
                // A null target is accepted and skipped.
                if (completionCallback != null) {
                    completionCallback.complete(null);
                    return;
                }
                return;
            case 28:
                View inputView = (View) this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which requests the keyboard without
                // forcing it.
                inputView.getContext().getSystemService(InputMethodManager.class).showSoftInput(inputView, 1);
                return;
            default:
                // Reached for any kind outside 0 to 28. The repo's executor field is cast to
                // TaskExecutor and then to EventDatabase, so at runtime it must be an
                // EventDatabase.
                EmojiMetadataRepo metadataRepo = (EmojiMetadataRepo) this.target;
                TaskExecutor taskExecutor = (TaskExecutor) metadataRepo.executor;
                // The repo is wrapped with the value 3 and handed to the executor rather than run
                // inline.
                ExecutorCallback executorCallback = new ExecutorCallback(metadataRepo, 3);
                ((EventDatabase) taskExecutor).execute(executorCallback);
                return;
        }
    }
}
