/*
 * Acts as one adapter object for many unrelated callback interfaces. The constructor stores a
 * target object and a kind code. Each interface method casts the target to the type it needs and
 * forwards to a static helper, choosing the helper by kind where several cases share one method.
 * Most methods are thin forwards. d instead performs a full gzip-compressed JSON POST over
 * HttpURLConnection using the BackendConfig in A. onApplyWindowInsets caches combined insets in a
 * WindowInsetsHolder and pushes changes to its consumers.
 */
package com.google.firebase.crashlytics.internal;

import activityresult.LaunchResult;
import activityresult.LaunchResultCallback;

import android.util.Log;
import android.view.View;

import androidx.concurrent.futures.k_2;
import androidx.concurrent.futures.l_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.BackendConfig;
import backend.BackendResponse;

import callbacks.CallbackRunnable;

import checkin.CheckInDispatcher;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.rensabex.activity.SplashActivity;
import com.rensabex.activity.rating.RatingActivity;
import com.rensabex.fragments.achievements.courses.CoursesFragment;
import com.rensabex.fragments.achievements.programmes.ProgrammesFragment;
import com.rensabex.fragments.achievements.qualifications.QualificationsFragment;
import com.rensabex.fragments.achievements.units.UnitsFragment;
import com.rensabex.fragments.learningportal.LearningPortalFragmentNew;
import com.rensabex.fragments.leave.EditUpcomingLeaveActivity;
import com.rensabex.fragments.leave.LeaveCRFragment;
import com.rensabex.fragments.leave.RequestLeaveListManagerActivity;
import com.rensabex.fragments.leave.UpComingLeaveListActivity;
import com.rensabex.fragments.leave.UpComingManagerLeaveListActivity;
import com.rensabex.fragments.task.TaskFragment;

import deferred.DeferredTask;
import deferred.DeferredValue;

import graphics.InsetValues;

import handlers.RequestHandler;

import insets.InsetsConsumer;
import insets.WindowInsetsHolder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import logging.Logger;

import ratingbar.RatingChangeListener;
import ratingbar.RatingItem;

import tasks.PendingTask;
import tasks.ResultContinuation;
import tasks.TaskCompleteListener;
import tasks.TaskContinuation;

import transport.LogRequest;
import transport.ResponseParser;

import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;
import viewcompat.InsetsSnapshot;

import widget.WidgetCallback;

public final class a_2 implements Deferred.DeferredHandler, TaskContinuation, ResultContinuation, ObjectConstructor, TaskCompleteListener, WidgetCallback, RatingChangeListener, SwipeRefreshLayout.OnRefreshListener, LaunchResultCallback, RequestHandler, InsetsListener, l_2 {
    /**
     * The kind code must suit the interface method that will be called, because each switch casts
     * A to the type its case expects; kinds a switch does not list fall to its default branch and
     * fail there with ClassCastException if A has another type.
     */
    public a_2(Object target, int kind) {
        this.i = kind;
        this.A = target;
    }

    // Selects which wrapped callback the shared interface methods dispatch to.
    public final int i;

    /**
     * The callback target; its real type depends on i and on which interface method is invoked,
     * and every method casts it before use.
     */
    public final Object A;

    @Override
    public void a(Object result) {
        // Kinds 17 to 20 each pick one activity or fragment result handler; every other kind, for
        // example 21, reaches the UpComingManagerLeaveListActivity handler.
        switch (i) {
            case 17:
                EditUpcomingLeaveActivity.onFileChosen(((EditUpcomingLeaveActivity)A), ((LaunchResult)result));
                break;
            case 18:
                LeaveCRFragment.handleStartForResult(((LeaveCRFragment)A), ((LaunchResult)result));
                break;
            case 19:
                RequestLeaveListManagerActivity.onResultLauncherResult(((RequestLeaveListManagerActivity)A), ((LaunchResult)result));
                break;
            case 20:
                UpComingLeaveListActivity.onLeaveListResult(((UpComingLeaveListActivity)A), ((LaunchResult)result));
                break;
            default:
                UpComingManagerLeaveListActivity.handleResultLauncher(((UpComingManagerLeaveListActivity)A), ((LaunchResult)result));
        }
    }

    @Override
    public Object b(k_2 completer) {
        // Attaches a kind-0 CallbackRunnable holding the completer and this task as a completion
        // handler, then returns a fixed tag string instead of a value; the completer is settled
        // later through that handler, not here.
        DeferredTask task = (DeferredValue)A;
        task.addCompletionHandler(new CallbackRunnable(0, completer, task));
        return "Deferred.asListenableFuture";
    }

    @Override
    public void c(RatingItem item, float rating, boolean fromUser) {
        RatingActivity.onRatingChanged(((RatingActivity)A), item, rating, fromUser);
    }

    @Override
    public Object construct() {
        // Kind 7 builds through the reflective Constructor stored in A; any other kind treats A as
        // a Class and builds through ConstructorConstructor.e.
        switch (i) {
            case 7:
                return ConstructorConstructor.s(((Constructor)A));
            default:
                return ConstructorConstructor.e(((Class)A));
        }
    }

    /**
     * Sends request.payload as gzip-compressed JSON by POST to request.url and reports a
     * BackendResponse of status code, optional redirect URL and wait time in milliseconds. Connect
     * and host failures while writing map to 500 and other write or encoding failures to 400
     * without throwing; IOExceptions from opening the connection or reading the response still
     * propagate.
     */
    public BackendResponse d(CheckInDispatcher request) throws IOException {
        BackendConfig backend = ((BackendConfig)A);
        URL url = (URL) request.url;
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), Log.INFO)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        // The connect timeout is fixed at 30000 ms while the read timeout comes from the backend
        // configuration in A.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 responses reach the check
        // below and are returned with their Location URL.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.apiKey;
        // The API key header is sent only when the request carries a non-null key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Closing the gzip stream at the end of this block writes its trailer before the response
        // code is requested below.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            backend.encoder.encode(((LogRequest)request.payload), new BufferedWriter(new OutputStreamWriter(gzipStream)));
        }
        catch (ConnectException | UnknownHostException e) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), Log.ERROR);
            return new BackendResponse(500, null, 0L);
        }
        catch (EncodingException | IOException e) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), Log.ERROR);
            return new BackendResponse(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), Log.INFO)) {
            String.format("Status Code: %d", responseCode);
        }
        Logger.i("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logger.i("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // For example a 307 returns BackendResponse(307, the Location URL, 0) without reading the
        // body.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new BackendResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 status, such as 404 or 503, is returned with no URL and zero wait, and
        // the body is not read.
        if (responseCode != 200) {
            return new BackendResponse(responseCode, null, 0L);
        }
        // The body is decompressed only when the response Content-Encoding header is exactly gzip;
        // otherwise the raw stream is parsed as is.
        try (InputStream inputStream = connection.getInputStream();
             InputStream bodyStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream)
                     : inputStream) {
            long waitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(bodyStream))).waitMillis;
            return new BackendResponse(responseCode, null, waitMillis);
        }
    }

    @Override
    public void handle(Provider provider) {
        // Kind 0 hands the provider to the native component proxy in A; every other kind treats A
        // as a CrashlyticsRemoteConfigListener for RemoteConfigDeferredProxy.
        switch (i) {
            case 0:
                CrashlyticsNativeComponentDeferredProxy.b(((CrashlyticsNativeComponentDeferredProxy)A), provider);
                break;
            default:
                RemoteConfigDeferredProxy.a(((CrashlyticsRemoteConfigListener)A), provider);
        }
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets) {
        WindowInsetsHolder holder = (WindowInsetsHolder)(A);
        ArrayList consumers = holder.consumers;
        InsetsCompat impl = windowInsets.impl;
        // Each stored value joins the insets of masks 519 and 64 into one InsetValues; the second
        // line does the same while ignoring visibility.
        InsetValues insets = InsetValues.combine(impl.getInsets(519), impl.getInsets(64));
        InsetValues insetsIgnoringVisibility = InsetValues.combine(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Consumers are only notified when the combined insets actually change.
        if (!insets.equals(holder.insets) || !insetsIgnoringVisibility.equals(holder.insetsIgnoringVisibility)) {
            holder.insets = insets;
            holder.insetsIgnoringVisibility = insetsIgnoringVisibility;
            // Consumers are walked from last to first, each receiving both values before its
            // applyInsets runs; with no consumers only the holder's cached values change.
            for (int index = consumers.size() - 1; index >= 0; index--) {
                InsetsConsumer consumer = (InsetsConsumer)consumers.get(index);
                consumer.insets = insets;
                consumer.insetsIgnoringVisibility = insetsIgnoringVisibility;
                consumer.applyInsets();
            }
        }
        // The incoming windowInsets object is returned as received; this method reads it but does
        // not consume it.
        return windowInsets;
    }

    @Override
    public void onComplete(PendingTask task) {
        SplashActivity.invokeFetchConfigResult(((SplashActivity)A), task);
    }

    @Override
    public void onRefresh() {
        // Kinds 12 to 16 each select one fragment's refresh handler; every other kind refreshes
        // the TaskFragment in A.
        switch (i) {
            case 12:
                CoursesFragment.scheduleSync(((CoursesFragment)A));
                break;
            case 13:
                ProgrammesFragment.scheduleSwipeRefresh(((ProgrammesFragment)A));
                break;
            case 14:
                QualificationsFragment.scheduleDelayedRefresh(((QualificationsFragment)A));
                break;
            case 15:
                UnitsFragment.postDelayedRefresh(((UnitsFragment)A));
                break;
            case 16:
                LearningPortalFragmentNew.onCreateViewReady(((LearningPortalFragmentNew)A));
                break;
            default:
                TaskFragment.scheduleAccountSync(((TaskFragment)A));
        }
    }

    @Override
    public Object then(PendingTask task) {
        // Kinds 2 to 4 use the session coordinator, the CountDownLatch or the Runnable in A; any
        // other kind treats A as a ResultContinuation chained through CrashlyticsWorker.e.
        switch (i) {
            case 2:
                return SessionReportingCoordinator.b(((SessionReportingCoordinator)A), task);
            case 3:
                return Utils.a(((CountDownLatch)A), task);
            case 4:
                return CrashlyticsWorker.d(((Runnable)A), task);
            default:
                return CrashlyticsWorker.e(((ResultContinuation)A), task);
        }
    }

    @Override
    public PendingTask then(Object value) {
        // The ConfigContainer produced by the previous step is paired with the FetchResponse in A,
        // and the PendingTask from ConfigFetchHandler.b becomes the next step.
        return ConfigFetchHandler.b(((ConfigFetchHandler.FetchResponse)A), ((ConfigContainer)value));
    }
}
