/*
 * Client for the location services API, which a static initializer builds once and every instance
 * reuses. getLastLocation submits a read call configured with f0_2.N and the value 2414. The
 * fallback attribution tag depends on the fallbackMode given at construction.
 */
package app.location.internal;

import android.app.Activity;
import android.content.Context;

import app.api.LocationProviderFactory;
import app.location.LocationApi;
import app.location.LocationApiCallbacks;
import app.tasks.Task;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.measurement.internal.f0_2;

public final class LocationServicesClient extends GoogleApi implements LocationApi, LocationApiCallbacks {

    public static final Api API;
    public final int fallbackMode;

    static {
        g_2 builder = new g_2();
        API = new Api("LocationServices.API", new LocationProviderFactory(1), builder);
    }

    public LocationServicesClient(Context context, Activity activity, Api api, d_2 options, k_2 settings, int fallbackMode) {
        super(context, activity, api, options, settings);
        // Java allows no assignment before super(), so fallbackMode still reads 0 while the superclass is being
        // constructed.
        this.fallbackMode = fallbackMode;
    }

    public Task getLastLocation() {
        s_2 builder = t_2.builder();
        builder.a = f0_2.N;
        builder.d = 2414;
        return doRead(builder.a());
    }

    @Override
    public String getApiFallbackAttributionTag(Context context) {
        // Mode 0 suppresses the tag by returning null, while any other mode, such as 1, keeps the
        // superclass tag. A call made while the superclass constructor is still running takes the
        // null branch.
        switch (fallbackMode) {
            case 0:
                return null;
            default:
                return super.getApiFallbackAttributionTag(context);
        }
    }
}
