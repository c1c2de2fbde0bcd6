package com.rensabex.activity.learningportal

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.pathway.Pathway
import com.rensabex.preferences.PreferenceHelper

/**
 * Only 1 and 2 are mapped, to "GET" and "POST". Any other code leaves the name null, so the result
 * is the four-letter text "null", never an empty string or an exception.
 */
fun getHttpMethodName(httpMethod: Int): String {
    var httpMethodName: String? = null
    when (httpMethod) {
        1 -> {
            httpMethodName = "GET"
        }
        2 -> {
            httpMethodName = "POST"
        }
    }
    return httpMethodName.toString();
}

/** The company's API root, as stored from the company settings. */
fun getBaseUrl(preferences: PreferenceHelper.Companion): String = preferences.instance!!.baseURL.orEmpty()

/** The "Bearer ..." header value for the performance-management calls. */
fun getIdentityAccessToken(preferences: PreferenceHelper.Companion): String =
    preferences.instance!!.getIdentityAccessToken()

/** The folder that downloaded step files are kept in. */
fun getDataFolder(consts: ImageUploadDownloadConst.Companion): String = consts.instance!!.dataFolder

/** Joins four parts as text, a null part giving "null" as in a string template. */
fun concatFourStrings(first: Any?, second: Any?, third: Any?, fourth: Any?): String = "$first$second$third$fourth"

/** A server URL of base, API version, path and a numeric id. */
fun concatWithInteger(base: String?, version: String?, path: String?, id: Int?): String = "$base$version$path$id"

/** A file name of a numeric id and a suffix, for example 12 and ".pdf" give "12.pdf". */
fun concatIntString(id: Int, suffix: String): String = "$id$suffix"

/** "v" concatWithInt 17 gives "v17". */
infix fun String.concatWithInt(number: Int?): String = "$this$number"

/** Sets "[first][separator][second]" as the text of [textView]. */
fun setTextConcat(first: String?, separator: String, second: String?, textView: TextView) {
    textView.text = "$first$separator$second"
}

/** Whether the field's text is exactly [text]. */
fun EditText.textEquals(text: String): Boolean = this.text.toString() == text

/**
 * The extension above compiles to a static textEquals(EditText, String) in this file's class, the
 * same JVM signature as this function. The different JVM name avoids the clash, and Java callers
 * use textEqualsOf.
 */
@JvmName("textEqualsOf")
fun textEquals(editText: EditText, text: String): Boolean = editText.textEquals(text)

/** Whether the downloaded step is of the given step type, such as "LINKITEM_DOCUMENT". */
fun stepTypeMatches(node: DownloadedNode, type: String, ignoreCase: Boolean): Boolean =
    node.stepDetail?.type.equals(type, ignoreCase)

/**
 * Null when the pathway has no content or the content has no document id.
 */
fun getDocumentId(pathway: Pathway): Int? = pathway.content?.documentId

/**
 * Null when the pathway has no content or the content has no URL.
 */
fun getContentUrl(pathway: Pathway): String? = pathway.content?.contentUrl

/**
 * A chooser for [target] titled [title]; the two flags go on [intent] (the callers pass the
 * intent that the chooser wraps).
 */
fun createChooserIntent(intent: Intent, flag: Int, otherFlag: Int, target: Intent, title: String): Intent {
    intent.addFlags(flag)
    intent.addFlags(otherFlag)
    return Intent.createChooser(target, title)
}
