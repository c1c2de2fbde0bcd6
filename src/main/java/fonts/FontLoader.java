/*
 * Loads a typeface for a list of font requests and caches each successful result under a string
 * key. buildCacheKey builds that key from each entry's fontId and the weight. getFontSync first
 * checks the shared cache. On a miss it queries FontProvider and turns the query status and the
 * per-font codes into one status code. On success it creates the Typeface through
 * TypefaceCompatProvider.impl and caches it. The static executor, lock, pendingRequests and
 * typefaceCache are shared process-wide, and ResultConsumer takes callback lists out of
 * pendingRequests under the same lock.
 */
package fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import androidx.collection.j_2;
import androidx.collection.k_2;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import compat.TypefaceCompatProvider;
import typeface.TypefaceCompatHelper;

public abstract class FontLoader {
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final k_2 pendingRequests;
    public static final j_2 typefaceCache;

    static {
        j_2 cache = new j_2(16);
        typefaceCache = cache;
        FontThreadFactory threadFactory = new FontThreadFactory();
        // Core size 0, maximum 1 and an unbounded deque mean at most one worker runs, and queued
        // tasks run in submission order instead of spawning threads. The idle worker exits after
        // 10 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingRequests = new k_2(0);
    }

    /**
     * Joins "fontId-weight" for each entry with ";" between entries, so fontIds a and b at weight
     * 400 give "a-400;b-400".
     */
    public static String buildCacheKey(int weight, List<FontRequestEntry> entries) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < entries.size(); i++) {
            sb.append(entries.get(i).fontId);
            sb.append("-");
            sb.append(weight);
            if (i < entries.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * Returns a FontLoadResult holding either a Typeface or a status code: -1 when the provider
     * package is not found, -2 or -3 for query failures, 1 when no fonts come back, a positive
     * per-font code, or -3 when creation yields null.
     */
    public static FontLoadResult getFontSync(String cacheKey, Context context, List<FontRequestEntry> entries, int weight) {
        j_2 cache = typefaceCache;
        Trace.beginSection(TypefaceCompatHelper.sectionName("getFontSync"));
        try {
            // A cache hit returns at once without touching the provider.
            Typeface typeface = (Typeface) cache.get(cacheKey);
            if (typeface != null) {
                return new FontLoadResult(typeface);
            }
            int resultCode = 0;
            androidx.appcompat.app.k_2 queryResult;
            try {
                queryResult = FontProvider.query(context, entries);
            } catch (PackageManager.NameNotFoundException e) {
                return new FontLoadResult(-1);
            }
            List<FontFetchResult[]> fetchList = (List) queryResult.B;
            int rawStatus = queryResult.A;
            int statusCode = -3;
            // Query status 0 goes on to the per-font checks, status 1 maps to -2, and any other
            // status maps to -3.
            if (rawStatus != 0) {
                if (rawStatus != 1) {
                    statusCode = -3;
                } else {
                    statusCode = -2;
                }
            } else {
                // Only the first fetched array is checked for codes, even when several lists are
                // returned; a null or empty array gives status 1.
                FontFetchResult[] arr = fetchList.get(0);
                if (arr == null || arr.length == 0) {
                    statusCode = 1;
                } else {
                    statusCode = 0;
                    // The first nonzero code decides the status: a negative code becomes -3 and a
                    // positive one is passed through, so codes [0, 2, -1] give 2.
                    for (FontFetchResult result : arr) {
                        resultCode = result.code;
                        if (resultCode != 0) {
                            if (resultCode < 0) {
                                statusCode = -3;
                                break;
                            }
                            statusCode = resultCode;
                            break;
                        }
                    }
                }
            }
            if (statusCode != 0) {
                return new FontLoadResult(statusCode);
            }
            Typeface typeface2 = null;
            // With more than one list on API 29 or later, the typeface is built with fallbacks
            // from all lists; otherwise only the first array is used.
            if (fetchList.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                TypefaceCompatHelper helper = TypefaceCompatProvider.impl;
                Trace.beginSection(TypefaceCompatHelper.sectionName("TypefaceCompat.createFromFontInfoWithFallback"));
                try {
                    typeface2 = TypefaceCompatProvider.impl.createWithFallback(context, weight, fetchList);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontFetchResult[] arr = fetchList.get(0);
                TypefaceCompatHelper helper = TypefaceCompatProvider.impl;
                Trace.beginSection(TypefaceCompatHelper.sectionName("TypefaceCompat.createFromFontInfo"));
                try {
                    typeface2 = TypefaceCompatProvider.impl.createFromInfo(context, arr, weight);
                } finally {
                    Trace.endSection();
                }
            }
            // Only a non-null typeface is cached, so a failed creation is retried on the next
            // call.
            if (typeface2 != null) {
                cache.put(cacheKey, typeface2);
                return new FontLoadResult(typeface2);
            }
            return new FontLoadResult(-3);
        } finally {
            // Ends the section begun at the top on every path, including the early returns.
            Trace.endSection();
        }
    }
}
