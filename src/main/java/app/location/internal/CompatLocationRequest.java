/*
 * Rebuilds a LocationRequest through LocationRequestBuilder, passing each copied value's range
 * condition along, and then applies caller overrides. The constructor copies the source values and
 * may replace the work source from a list of identities. It then applies the boolean and age
 * overrides and keeps only the built request. equals, hashCode, toString and writeToParcel all
 * defer to that request.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import android.util.Log;

import app.location.LocationRequestBuilder;
import app.parcel.ParcelWriter;
import app.safeparcel.AbstractSafeParcelable;
import app.worksource.WorkSourceUtil;

import com.google.android.gms.common.internal.f0_2;
import com.google.android.gms.common.internal.g_2;
import com.google.android.gms.location.LocationRequest;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class CompatLocationRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CompatLocationRequest> CREATOR = new com.google.android.gms.measurement.internal.f_2(21);
    public final LocationRequest request;

    public CompatLocationRequest(LocationRequest request, ArrayList list, boolean highAccuracy, boolean waitForAccurateLocation, boolean hideFromAppOps, boolean coarseAndFine, long clients) {
        WorkSource workSource;

        int priority = request.i;
        // The builder is seeded with the priority and request.A. Each later value is read from the
        // source, its condition and message are passed to f0_2, and then it is stored on the
        // builder.
        LocationRequestBuilder builder = new LocationRequestBuilder(priority, request.A);
        long globalState = request.B;
        boolean state4 = false;
        // The condition accepts -1 or any non-negative value: -1 and 0 pass, but -2 does not.
        f0_2.b(globalState == -1L || globalState >= 0L,
            "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL");
        builder.minUpdateIntervalMillis = globalState;
        long maxWorkingSetSize = request.C;
        f0_2.b(maxWorkingSetSize >= 0L, "maxUpdateDelayMillis must be greater than or equal to 0");
        builder.maxUpdateDelayMillis = maxWorkingSetSize;
        long maxExpiration = request.D;
        f0_2.b(maxExpiration > 0L, "durationMillis must be greater than 0");
        builder.durationMillis = maxExpiration;
        int startServiceRetainFlags = request.E;
        f0_2.b(startServiceRetainFlags > 0, "maxUpdates must be greater than 0");
        builder.maxUpdates = startServiceRetainFlags;
        float minCapacity = request.F;
        f0_2.b(minCapacity >= 0.0f, "minUpdateDistanceMeters must be greater than or equal to 0");
        builder.minUpdateDistanceMeters = minCapacity;
        builder.waitForAccurateLocation = request.G;
        builder.setMaxUpdateAgeMillis(request.H);
        builder.setGranularity(request.I);
        int throttle = request.J;
        boolean state2 = true;
        int state3 = throttle;
        // state2 ends true only for throttle 0, 1 or 2. For example, 3 leaves it false, and that
        // flag and the value go to f0_2.c with the message.
        if (state3 != 0) {
          if (state3 != 1) {
            if (state3 == 2) {
              state3 = 2;
            } else {
              state2 = false;
            }
          }
        }
        f0_2.c(state2,
        "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", Integer.valueOf
            (state3));
        builder.throttleBehavior = throttle;
        builder.bypass = request.K;
        builder.workSource = request.L;
        CallerIdentity internalClient = request.M;
        // state4 is true when there is no caller identity or the identity has no impersonator; the
        // identity is stored on the builder either way.
        if (internalClient == null || internalClient.impersonator == null) {
          state4 = true;
        }
        f0_2.a(state4);
        builder.callerIdentity = internalClient;
        // A null list keeps the source request's work source. An empty list sets it to null. Any
        // other list fills a new WorkSource from its entries.
        if (list != null) {
          if (list.isEmpty()) {
            workSource = null;
          } else {
            WorkSource workSource2 = new WorkSource();
            int size = list.size();
            int i = 0;
            while (i < size) {
              g_2 identity = (g_2) list.get(i);
              int globalStateCopy8 = identity.i;
              int i2 = i;
              String opPackageName = identity.A;
              // Each entry is added with its int and string through the uid-and-package reflective
              // method when that exists, with a null string replaced by an empty one. Otherwise
              // the uid-only method is used, and with neither the entry is skipped. A failing call
              // is logged and the loop goes on.
              Method method = WorkSourceUtil.addUidAndPackageMethod;
              if (method != null) {
                if (opPackageName == null) {
                  opPackageName = "";
                }
                try {
                  method.invoke(workSource2, Integer.valueOf(globalStateCopy8), opPackageName);
                } catch (Exception e) {
                  Log.wtf("WorkSourceUtil", "Unable to assign blame through WorkSource", e);
                }
              } else {
                Method method2 = WorkSourceUtil.addUidMethod;
                if (method2 != null) {
                  try {
                    method2.invoke(workSource2, Integer.valueOf(globalStateCopy8));
                  } catch (Exception e2) {
                    Log.wtf("WorkSourceUtil", "Unable to assign blame through WorkSource", e2);
                  }
                }
              }
              i = i2 + 1;
            }
            workSource = workSource2;
          }

          builder.workSource = workSource;
        }
        // These overrides run after the copy, so a true flag beats the source value; for example,
        // waitForAccurateLocation sets throttle behavior 2 even if the source held 0.
        if (highAccuracy) {
          builder.setGranularity(1);
        }
        if (waitForAccurateLocation) {
          builder.throttleBehavior = 2;
        }
        if (hideFromAppOps) {
          builder.bypass = true;
        }
        if (coarseAndFine) {
          builder.waitForAccurateLocation = true;
        }
        long finalClients = clients;

        // Long.MAX_VALUE means no override; any other value, such as 5000, replaces the max update
        // age copied from request.H.
        if (finalClients != Long.MAX_VALUE) {
          builder.setMaxUpdateAgeMillis(finalClients);
        }
        this.request = builder.build();
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that is not a CompatLocationRequest, null included, is unequal; otherwise only
        // the two wrapped requests go to the comparison, which keeps equals in line with hashCode.
        if (!(obj instanceof CompatLocationRequest)) {
            return false;
        }
        LocationRequest a = this.request;
        CompatLocationRequest compatLocationRequest = (CompatLocationRequest) obj;
        LocationRequest b = compatLocationRequest.request;
        return f0_2.k(a, b);
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return this.request.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The request is written as field 1, and the offset from beginObject is handed back to
        // finishObject.
        int d = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.request, i);
        ParcelWriter.finishObject(parcel, d);
    }
}
