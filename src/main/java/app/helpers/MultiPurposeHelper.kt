/*
 * Gathers unrelated helpers in one class whose integer kind matters only to zza. executeRequest
 * drives an HttpURLConnection: it merges headers, calls setMethod, which picks the verb and lets
 * writeBody send any body, and converts response headers with toHeaderList. tabIndicatorBounds
 * supplies the rectangles that updateIndicatorBounds blends. deleteSurroundingText deletes text
 * around a collapsed cursor, widened to whole emoji spans, using the two findIndices overloads and
 * the surrogate-aware walkers. Instances also create FrameworkOpenHelper objects and read package
 * signatures.
 */
package app.helpers

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.view.View
import app.anim.Interpolation
import app.database.OpenHelper
import app.database.OpenHelperConfiguration
import app.database.OpenHelperFactory
import app.emoji.EmojiSpan
import app.input.BatchEditor
import app.network.HttpHeader
import app.network.HttpRequest
import app.sqlite.FrameworkOpenHelper
import app.tabs.TabItemView
import app.text.PrecomputedCharSequence
import app.ui.ViewMetrics
import com.android.volley.toolbox.a_2
import com.android.volley.toolbox.e_2
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.c9_2
import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.l9
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.n9_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.o8
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.v7
import com.google.android.gms.internal.measurement.w7_2
import com.google.android.gms.internal.measurement.x7_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.internal.measurement.y9_2
import com.google.android.gms.internal.measurement.z9
import com.google.android.gms.measurement.internal.g_2
import com.google.android.gms.measurement.internal.h0_2
import com.google.android.gms.measurement.internal.y_2
import com.google.android.material.tabs.TabLayout
import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

open class MultiPurposeHelper(val kind: Int): OpenHelperFactory, g_2, y_2 {
    companion object {
        var instance: MultiPurposeHelper? = null

        /**
         * These are preset instances for kinds 15 to 29. Kinds 16 to 28 each have their own zza
         * branch, while 15, 29 and any other kind take zza's else branch.
         */
        val kind15 = MultiPurposeHelper(15)
        val kind16 = MultiPurposeHelper(16)
        val kind17 = MultiPurposeHelper(17)
        val kind18 = MultiPurposeHelper(18)
        val kind19 = MultiPurposeHelper(19)
        val kind20 = MultiPurposeHelper(20)
        val kind21 = MultiPurposeHelper(21)
        val kind22 = MultiPurposeHelper(22)
        val kind23 = MultiPurposeHelper(23)
        val kind24 = MultiPurposeHelper(24)
        val kind25 = MultiPurposeHelper(25)
        val kind26 = MultiPurposeHelper(26)
        val kind27 = MultiPurposeHelper(27)
        val kind28 = MultiPurposeHelper(28)
        val kind29 = MultiPurposeHelper(29)

        /**
         * Turns output on and fills Content-Type from getBodyContentType() only when none is set
         * yet. executeRequest sets headers before setMethod, so a caller's Content-Type wins. It
         * then writes the whole body and closes the stream, so it must run before the response
         * code is read.
         */
        fun writeBody(
            connection: HttpURLConnection?,
            request: HttpRequest,
            body: ByteArray
        ) {
            connection!!.setDoOutput(true)
            if (!connection.getRequestProperties().containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.getBodyContentType())
            }
            val out: OutputStream = DataOutputStream(connection.getOutputStream())
            out.write(body)
            out.close()
        }

        /**
         * Maps the request's integer method code to a verb: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4
         * HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH. Only POST, PUT and PATCH write a body, and only when
         * getBody() is non-null. Any code not listed throws IllegalStateException.
         */
        fun setMethod(connection: HttpURLConnection, request: HttpRequest) {
            when (request.getMethod()) {
                0 -> connection.setRequestMethod("GET")
                3 -> connection.setRequestMethod("DELETE")
                1 -> {
                    connection.setRequestMethod("POST")
                    val postBody = request.getBody()
                    postBody?.run { writeBody(connection, request, this) }
                }
                2 -> {
                    connection.setRequestMethod("PUT")
                    val putBody = request.getBody()
                    putBody?.run { writeBody(connection, request, this) }
                }
                4 -> connection.setRequestMethod("HEAD")
                5 -> connection.setRequestMethod("OPTIONS")
                6 -> connection.setRequestMethod("TRACE")
                7 -> {
                    connection.setRequestMethod("PATCH")
                    val patchBody = request.getBody()
                    patchBody?.let { writeBody(connection, request, it) }
                }
                -1 -> {
                    val postBody = request.getPostBody()
                    postBody?.let {
                        connection.setRequestMethod("POST")
                        writeBody(connection, request, it)
                    }
                }
                else -> throw IllegalStateException("Unknown method type.")
            }
        }

        /**
         * Flattens the map into one HttpHeader per value, skipping the null key under which
         * HttpURLConnection reports its status line. Capacity is the key count, so two Set-Cookie
         * values on one key still give two entries.
         */
        fun toHeaderList(headersMap: Map<String?, List<String>>): ArrayList<HttpHeader> {
            return ArrayList<HttpHeader>(headersMap.size).also { list ->
                headersMap.entries.forEach { entry ->
                    if(entry.key != null) {
                        entry.value.forEach { headerValue ->
                            list.add(HttpHeader(entry.key!!, headerValue))
                        }
                    }
                }
            }
        }

        /**
         * A thread without a Looper gets null from myLooper() and so returns false.
         */
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        /**
         * Without a view, the result is a RectF of zeros. When tabLayout.g0 is false and the view
         * is a TabItemView, the rectangle is centered on the view, as tall as its content, and as
         * wide as its content but at least the 24 converted by ViewMetrics.dpToPx. Otherwise it is
         * the view's own edges.
         */
        fun tabIndicatorBounds(
            tabLayout: TabLayout,
            tabView: View?
        ): RectF {
            if (tabView == null) {
                return RectF()
            }
            if (!tabLayout.g0
                && tabView is TabItemView
            ) {
                val tabViewContentBounds = tabView
                val contentWidth: Int = tabViewContentBounds.getContentWidth()
                val contentHeight =
                    tabViewContentBounds.getContentHeight()
                val minWidth = ViewMetrics.dpToPx(tabViewContentBounds.getContext(), 24).toInt()
                val width = if (contentWidth < minWidth) minWidth else contentWidth
                val left = tabViewContentBounds.getLeft()
                val centerX = (tabViewContentBounds.getRight() + left) / 2
                val topEdge = tabViewContentBounds.getTop()
                val centerY = (tabViewContentBounds.getBottom() + topEdge) / 2
                // Integer halves are used: a view from 100 to 300 with width 48 gives centerX 200
                // and edges 176 and 224, and top 0, bottom 100 with content height 30 give 35 and
                // 65.
                val halfWidth = width / 2
                val top = centerY - contentHeight / 2
                val bottom = centerY + contentHeight / 2
                return RectF((centerX - halfWidth).toFloat(), top.toFloat(), (halfWidth + centerX).toFloat(), bottom.toFloat())
            } else {
                return RectF(
                    tabView.getLeft().toFloat(),
                    tabView.getTop().toFloat(),
                    tabView.getRight().toFloat(),
                    tabView.getBottom().toFloat()
                )
            }
        }

        /**
         * Deletes the text around the collapsed selection, widened over every emoji span it touches.
         * Returns false when no emoji span lies in that range.
         */
        fun deleteSurroundingText(batchEdit: BatchEditor, editable: Editable?,
                                  beforeLength: Int, afterLength: Int, requireNotFind: Boolean): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            // -1 at either end means there is no selection, the selection is not collapsed or,
            // with requireNotFind, a surrogate pair is split.
            val (start, end) = findIndices(editable, beforeLength, afterLength, requireNotFind)
            if (start == -1 || end == -1) {
                return false
            }
            val spans = editable.getSpans(start, end,
                EmojiSpan::class.java)
            if (spans == null || spans.size <= 0) {
                return false
            }
            // The range is widened over the found spans, so a partly covered emoji is deleted
            // whole.
            val (spanStart, spanEnd) = findIndices(editable, spans, start, end)
            batchEdit.beginBatchEdit()
            editable.delete(spanStart, spanEnd)
            batchEdit.endBatchEdit()
            return true
        }

        /**
         * With requireNotFind, the lengths count code points. Otherwise they are char offsets
         * clamped to the text: cursor 5, before 10 and after 3 in a 6-char text give (0, 6).
         */
        private fun findIndices(editable: Editable, beforeLength: Int, afterLength: Int, requireNotFind: Boolean): Pair<Int, Int> {
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1) {
                return Pair(-1, -1)
            }
            return if (selectionStart != selectionEnd) {
                Pair(-1, -1)
            } else if (requireNotFind) {
                // counts whole surrogate pairs as one character
                val start = findBackwardIndex(editable, selectionStart, beforeLength)
                val end = findForwardIndex(editable, selectionEnd, afterLength)
                // a broken surrogate pair cancels the deletion
                if (start == -1 || end == -1) Pair(-1, -1) else Pair(start, end)
            } else {
                Pair(
                    Math.max(selectionStart - beforeLength, 0),
                    Math.min(selectionEnd + afterLength, editable.length)
                )
            }
        }

        /**
         * Returns the union of the range and every span's extent, clamped to 0 and the length. A
         * range of (4, 6) and a span over 3 to 5 give (3, 6).
         */
        private fun findIndices(editable: Editable, spans: Array<EmojiSpan>, start: Int, end: Int): Pair<Int, Int> {
            var spanStart = start
            var spanEnd = end
            for (span in spans) {
                val localSpanStart = editable.getSpanStart(span)
                val localSpanEnd = editable.getSpanEnd(span)
                spanStart = Math.min(localSpanStart, spanStart)
                spanEnd = Math.max(localSpanEnd, spanEnd)
            }
            return Pair(Math.max(spanStart, 0), Math.min(spanEnd, editable.length))
        }

        /**
         * Walks left counting code points. A low surrogate must be followed, going left, by a high
         * one, and the pair counts once, while a high surrogate met first returns -1. Passing
         * index 0 gives 0, or -1 if it stops mid-pair. For the text "a", high, low with start 3, a
         * count of 1 stops at 1 and a count of 2 at 0.
         */
        private fun findBackwardIndex(editable: Editable, start: Int, count: Int): Int {
            var index = start
            var remaining = Math.max(count, 0)
            val length = editable.length
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            var waitingForHigh = false
            while (true) {
                if (remaining == 0) {
                    return index
                }
                index--
                if (index < 0) {
                    return if (waitingForHigh) -1 else 0
                }
                val ch = editable[index]
                if (waitingForHigh) {
                    if (!Character.isHighSurrogate(ch)) {
                        return -1
                    }
                    remaining--
                    waitingForHigh = false
                } else if (!Character.isSurrogate(ch)) {
                    remaining--
                } else if (Character.isHighSurrogate(ch)) {
                    return -1
                } else {
                    waitingForHigh = true
                }
            }
        }

        /**
         * Mirrors findBackwardIndex going right: a high surrogate must be followed by a low one,
         * and a leading low surrogate returns -1. Reaching the end gives the length unless a pair
         * is split. For high, low, "b" from 0, a count of 1 returns 2.
         */
        private fun findForwardIndex(editable: Editable, end: Int, count: Int): Int {
            var index = end
            var remaining = Math.max(count, 0)
            val length = editable.length
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            var waitingForLow = false
            while (true) {
                if (remaining == 0) {
                    return index
                }
                if (index >= length) {
                    return if (waitingForLow) -1 else length
                }
                val ch = editable[index]
                if (waitingForLow) {
                    if (!Character.isLowSurrogate(ch)) {
                        return -1
                    }
                    remaining--
                    index++
                    waitingForLow = false
                } else if (!Character.isSurrogate(ch)) {
                    remaining--
                    index++
                } else if (Character.isLowSurrogate(ch)) {
                    return -1
                } else {
                    index++
                    waitingForLow = true
                }
            }
        }
    }

    /**
     * Builds a new FrameworkOpenHelper on each call, passing the configuration's fields through
     * unchanged.
     */
    override fun create(
        configuration: OpenHelperConfiguration
    ): OpenHelper {
        return FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    /**
     * Ignores both arguments and always returns null.
     */
    override fun d(
        key: String?,
        value: String?
    ): String? {
        return null
    }

    /**
     * Request headers are put after additionalHeaders, so a request header overrides an extra one
     * with the same name. The connection copies the global follow-redirects setting, uses one
     * timeout for both connect and read, and disables caches.
     */
    fun executeRequest(request: HttpRequest, additionalHeaders: Map<String, String>): a_2 {
        val url = request.getUrl()
        val headers = HashMap<String, String>()
        headers.putAll(additionalHeaders)
        headers.putAll(request.getHeaders())
        val parsedUrl = URL(url)
        val connection = parsedUrl.openConnection() as HttpURLConnection
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects())
        val timeoutMs = request.getTimeoutMs()
        connection.setConnectTimeout(timeoutMs)
        connection.setReadTimeout(timeoutMs)
        var keepConnectionOpen = false
        connection.setUseCaches(false)
        connection.setDoInput(true)
        // the protocol is read but the result is not used
        "https".equals(parsedUrl.protocol)
        val response: a_2
        try {
            for (name in headers.keys) {
                connection.setRequestProperty(name, headers[name])
            }
            setMethod(connection, request)
            val responseCode = connection.getResponseCode()
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // A body is read unless the method is HEAD (4) or the code is 1xx, 204 or 304. A GET
            // answering 200 or 404 returns here with getContentLength() and e_2 over the
            // connection, while HEAD 200 or a 204 falls through.
            if (request.getMethod() != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204
                && responseCode != 304) {
                // the body stream still needs the open connection
                keepConnectionOpen = true
                return a_2(responseCode, toHeaderList(connection.getHeaderFields()),
                    connection.getContentLength(), e_2(connection))
            }
            // No-body responses get length -1 and null, and the connection is closed before
            // returning.
            response = a_2(responseCode, toHeaderList(connection.getHeaderFields()), -1, null)
        } catch (e: Throwable) {
            if (!keepConnectionOpen) {
                connection.disconnect()
            }
            throw e
        }
        connection.disconnect()
        return response
    }

    /**
     * Passes flag 64 to getPackageInfo; an unknown package throws
     * PackageManager.NameNotFoundException.
     */
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    fun isPrecomputedText(sequence: CharSequence): Boolean {
        return sequence is PrecomputedCharSequence
    }

    /**
     * Moves only the horizontal edges: left and right come from Interpolation.lerp over fraction
     * between the two rectangles, truncated to Int first, while top and bottom stay as they are. A
     * null view contributes a zero rectangle.
     */
    fun updateIndicatorBounds(tabLayout: TabLayout, startView: View?, endView: View?, fraction: Float, indicator: Drawable) {
        val startBounds = tabIndicatorBounds(tabLayout, startView)
        val endBounds = tabIndicatorBounds(tabLayout, endView)
        indicator.setBounds(
            Interpolation.lerp(fraction, startBounds.left.toInt(), endBounds.left.toInt()),
            indicator.getBounds().top,
            Interpolation.lerp(fraction, startBounds.right.toInt(), endBounds.right.toInt()),
            indicator.getBounds().bottom
        )
    }

    /**
     * Returns a value chosen by kind: Boolean for 16 to 20, 22 to 24 and 27, Long for 21, String?
     * for 25 and 26, and Int for 28 and every other kind. Kinds from 21 on first touch h0_2.a. The
     * leading expressions' results are discarded, and any cast to the wrong type throws
     * ClassCastException.
     */
    override fun zza(): Any? {
        return when (kind) {
            16 -> {
                v7.A.i.i as w7_2
                x7_2.a.b() as Boolean
            }
            17 -> {
                v7.A.i.i as w7_2
                x7_2.b.b() as Boolean
            }
            18 -> {
                b8_2.A.i.i as c8_2
                d8_2.a.b() as Boolean
            }
            19 -> {
                k8_2.A.i.i as l8_2
                m8_2.a.b() as Boolean
            }
            20 -> {
                n8_2.A.i.i as o8
                p8_2.a.b() as Boolean
            }
            21 -> {
                h0_2.a
                p7_2.A.get()
                r7_2.b.b() as Long
            }
            22 -> {
                h0_2.a
                c9_2.A.get()
                e9_2.c.b() as Boolean
            }
            23 -> {
                h0_2.a
                x9_2.A.i.i as y9_2
                z9.a.b() as Boolean
            }
            24 -> {
                h0_2.a
                l9.A.i.i as m9_2
                n9_2.a.b() as Boolean
            }
            25 -> {
                h0_2.a
                p7_2.A.get()
                r7_2.e.b() as String?
            }
            26 -> {
                h0_2.a
                p7_2.A.get()
                r7_2.l.b() as String?
            }
            27 -> {
                h0_2.a
                m7_2.A.i.i as n7_2
                o7_2.a.b() as Boolean
            }
            // toInt keeps only the low 32 bits of the Long.
            28 -> {
                h0_2.a
                p7_2.A.get()
                (r7_2.l0.b() as Long).toInt()
            }
            else -> {
                h0_2.a
                p7_2.A.get()
                (r7_2.o0.b() as Long).toInt()
            }
        }
    }

}
