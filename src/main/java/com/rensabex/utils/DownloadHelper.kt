package com.rensabex.utils

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.Node_Classes
import com.rensabex.model.learningportal.StepPrerequisite
import com.rensabex.model.pathwaystep.UserContent
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.roomdb.dao.AllCoursesDao
import com.rensabex.roomdb.dao.SchemaSettingsDao
import com.rensabex.roomdb.dao.StepTypeDao

/**
 * The DAO, preference, URL and Glide helpers that the course download and the themed screens
 * share.
 */
object DownloadHelper {

    @JvmStatic
    fun getAllCoursesDao(app: SignifyApp.Companion): AllCoursesDao = app.instance.appDatabase().allCoursesDao()

    @JvmStatic
    fun getSchemaSettingsDao(app: SignifyApp.Companion): SchemaSettingsDao? = app.instance.appDatabase().schemaSettingsDao()

    @JvmStatic
    fun getStepTypeDao(app: SignifyApp.Companion): StepTypeDao = app.instance.appDatabase().stepTyepDao()

    /** The company's system URL, which images and movies are served under. */
    @JvmStatic
    fun getSystemBaseUrl(preferences: PreferenceHelper.Companion): String = preferences.instance!!.systemURL.orEmpty()

    /** The company's folder on the image server. */
    @JvmStatic
    fun getImageBaseUrl(preferences: PreferenceHelper.Companion): String = preferences.instance!!.companyKey.orEmpty()

    /** The Glide signature of the company images; a new value makes Glide fetch them again. */
    @JvmStatic
    fun getImageSignature(preferences: PreferenceHelper.Companion): String = preferences.instance!!.imageSignature.orEmpty()

    /**
     * Throws unless primaryColor is a colour string such as "#RRGGBB" or "#AARRGGBB".
     */
    @JvmStatic
    fun getPrimaryColor(preferences: PreferenceHelper.Companion): Int = Color.parseColor(preferences.instance!!.primaryColor)

    /**
     * Plain concatenation with no slash added, so baseUrl must end where path begins; a null part
     * becomes the text "null".
     */
    @JvmStatic
    fun buildMovieUri(baseUrl: String?, path: String?): Uri = Uri.parse(baseUrl + path)

    /** Loads [prefix] + [company] + [suffix], such as a company image. */
    @JvmStatic
    fun buildGlideRequest(prefix: String?, company: String?, suffix: String?, requestManager: RequestManager): RequestBuilder<Drawable> =
        requestManager.load(prefix + company + suffix)

    @JvmStatic
    fun loadImageUrl(baseUrl: String?, url: String?, requestManager: RequestManager): RequestBuilder<Drawable> =
        requestManager.load(baseUrl + url)

    @JvmStatic
    fun loadImageInto(options: RequestOptions, signature: ObjectKey, request: RequestBuilder<Drawable>, imageView: ImageView) {
        // The signature becomes part of Glide's cache key, so a changed signature makes Glide load
        // the image again.
        request.apply(options.signature(signature)).into(imageView)
    }

    /** For example "Size : ", 1.5, " MB" gives "Size : 1.5 MB". */
    @JvmStatic
    fun setSizeText(prefix: String?, size: Double, unit: String?, textView: TextView) {
        // size prints as Double.toString does: 2.0 gives "2.0", and 0.0001 gives "1.0E-4".
        textView.text = "$prefix$size$unit"
    }

    /** [intent] with the node's title under [titleKey] and [flag] under [flagKey]. */
    @JvmStatic
    fun createPathwayIntent(node: NodeDetail, intent: Intent, titleKey: String, flagKey: String, flag: Boolean): Intent =
        intent.putExtra(titleKey, node.title).putExtra(flagKey, flag)

    /**
     * Throws NullPointerException when stepDetail or nodeId is null.
     */
    @JvmStatic
    fun getNodeId(node: DownloadedNode): Int = node.stepDetail!!.nodeId!!

    @JvmStatic
    fun getStepId(node: DownloadedNode): Int = node.stepDetail!!.stepId

    /**
     * Throws when stepDetail or content is null; documentId itself may be null.
     */
    @JvmStatic
    fun getDocumentId(node: DownloadedNode): Int? = node.stepDetail!!.content!!.documentId

    /** The path of a step's file on the system URL. */
    @JvmStatic
    fun getFileName(node: DownloadedNode): String? = node.stepDetail!!.content!!.contentUrl

    /**
     * Throws when there are no prerequisites or index is out of range.
     */
    @JvmStatic
    fun getStepPrerequisite(node: DownloadedNode, index: Int): StepPrerequisite = node.stepPrerequisites!![index]

    /** The downloaded node that [userContent] came with, at [index] of [nodes]. */
    @JvmStatic
    fun findDownloadedNode(userContent: UserContent, nodes: List<DownloadedNode>, index: Int): DownloadedNode = nodes[index]

    /**
     * Throws when node_clasess is null or index is out of range.
     */
    @JvmStatic
    fun getNodeClass(index: Int, node: NodeDetail): Node_Classes = node.node_clasess!![index]
}
