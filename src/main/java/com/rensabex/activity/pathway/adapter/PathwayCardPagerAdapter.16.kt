package com.rensabex.activity.pathway.adapter

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.learningportal.concatFourStrings
import com.rensabex.activity.learningportal.concatIntString
import com.rensabex.activity.learningportal.concatWithInteger
import com.rensabex.activity.learningportal.getBaseUrl
import com.rensabex.activity.learningportal.getContentUrl
import com.rensabex.activity.learningportal.getDataFolder
import com.rensabex.activity.learningportal.getDocumentId
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType

import java.io.File

class PathwayCardPagerAdapter : PagerAdapter,
    OnPathWayItemClick, OnDownloadClick,PathwayCardAdapter , AdditionalResourceClickListener<ListItem>,
    OnsearchClick<AddResourcesClassIdResponse> {
    private val mData: List<Pathway>
    private val viewHolders: MutableMap<Int, View?> = HashMap()
    private var context: Activity
    private var videoPathwayPos: Int = 0
    private var videoPathway :Pathway? = null

    fun setVideoPathway(videoPathway: Pathway){
        this.videoPathway = videoPathway
    }

    // node id of the pathway loaded through a redirect
    private var selfID: Int ?= null

    fun loadRedirectedPathway(id: Int, nodeDetail: NodeDetail){
        fetchPathway(id, nodeDetail) {
            selfID = id
        }
    }

    constructor(context: Activity,data: List<Pathway>) : super() {
        this.mData = data
        this.context = context


        // The receiver's static listener is replaced with this adapter, so only the most recently
        // built adapter gets its callbacks.
        MyBroadCastReceiver.pathwayCardPagerAdapterListener =this

        // The receiver listens for the Constants.LINKITEM_SYSTEMMOVIE action here, and
        // instantiateItem registers the same receiver again for the literal "LINKITEM_SYSTEMMOVIE"
        // action. The broadcast manager keeps every registration, so one broadcast can reach
        // onReceive once per registration whose filter matches it.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver((downloadReceiver), IntentFilter(Constants.LINKITEM_SYSTEMMOVIE))

    }

    override fun onDownloadContent(pathway: Pathway?, videoPathwayPos: Int, view: View?) {
        setVideoPathway(pathway!!)
        this.videoPathwayPos = videoPathwayPos

        setToCompalete(pathway,videoPathwayPos)

        // SYSTEMMOVIE and ZIPFOLDER take the second branch, which checks for the local file
        // directly. Every other type first works out a candidate local file from its stored step
        // detail and offers to reuse it when it exists.
        if(!pathway.type.equals("LINKITEM_SYSTEMMOVIE", true) && !pathway.type.equals("LINKITEM_ZIPFOLDER", true)) {

            // The step detail row for this pathway must already exist. A missing database, DAO or
            // row ends in a NullPointerException here.
            val stepDetails = SignifyApp.getDatabase(SignifyApp.ctx)?.stepDetailsDao()
                ?.getStepDetail(pathway.id)!!
            var file: File? = null

            if(stepDetails.content != null){
                if (stepDetails.type.equals("LINKITEM_DOCUMENT", true ) || stepDetails.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true )) {
                    if( stepDetails.content!!.documentExtention != null ) {
                        // An empty extension falls back to ".pdf", so pathway 42 maps to "42.pdf".
                        // A null extension leaves file null, and the !! on the existence check
                        // then throws.
                        if( stepDetails.content!!.documentExtention == ""){
                                file = File(getDataFolder(ImageUploadDownloadConst),concatIntString(pathway.id!!,".pdf"))
                            file.toString()
                        }else {

                            file =
                                File(getDataFolder(ImageUploadDownloadConst), "${pathway.id!!}.${stepDetails.content!!.documentExtention}")

                            file.toString()
                        }
                    }
                }else if (stepDetails.type.equals("LINKITEM_SYSTEMMOVIE", true)){
                        file = File(getDataFolder(ImageUploadDownloadConst),concatIntString(pathway.id!!,".mp4"))
                }else if ( stepDetails.type.equals("LINKITEM_ZIPFOLDER", true )){
                    // The ZIPFOLDER location is the extracted folder's startup page,
                    // <storage><parent><data><contentUrl>/<startupPage>, not the zip file. A zip
                    // that was downloaded but never extracted therefore counts as absent.
                    file = File(Uri.parse(ImageUploadDownloadConst.getInstance()!!.GetExternalStorage()+ImageUploadDownloadConst.getInstance()!!.PARENT_FOLDER+ImageUploadDownloadConst.getInstance()!!.DATA_FOLDER+getContentUrl(pathway)+"/"+pathway.content!!.startupPage).toString())
                }else {
                        file = File(getDataFolder(ImageUploadDownloadConst),concatIntString(pathway.id!!,"."+stepDetails.content!!.learningGuideExtention))
                }

            }else {
                file = File(getDataFolder(ImageUploadDownloadConst),concatIntString(pathway.id!!,".pdf"))
            }

            // When a local copy exists, the user chooses between opening it and downloading it
            // again. Nothing is downloaded automatically in this case.
            if (file!!.exists()) {

                val dialog: MaterialDialog = MaterialDialog(context)

                dialog.title(R.string.content_exist)
                dialog.message(R.string.content_exist_msg)
                dialog.positiveButton(R.string.view_from_local, click = {
                    if (stepDetails.type.equals(Constants.LINKITEM_ZIPFOLDER, true )){
                        val intent = Intent(context, DeflateActivity::class.java)
                        intent.putExtra(FirebaseAnalytics.Param.ITEM_NAME,pathway.name)
                        intent.putExtra(Constants.PATHWAY,pathway)
                        context.startActivity(intent)
                    }else{
                        SignifyUtils.openFileFromLocal(file.toString(), context)
                    }
                })

                dialog.negativeButton(R.string.download_again_, click = {

                    if( stepDetails.type.equals(Constants.LINKITEM_ZIPFOLDER, true)){
                        if (isOnline(context)) {
                             // Before a zip is downloaded again, the old archive and its extracted
                             // folder are deleted. The processing domain is stored as BASE_URL so
                             // the download resolves against that host.
                             deleteZipFile(File(getDataFolder(ImageUploadDownloadConst), "${getContentUrl(pathway)}.zip"))
                             CommonUtils.deleteFolder(File(Uri.parse(ImageUploadDownloadConst.getInstance()!!.GetExternalStorage()+ImageUploadDownloadConst.getInstance()!!.PARENT_FOLDER+ImageUploadDownloadConst.getInstance()!!.DATA_FOLDER+getContentUrl(pathway)+"/").toString()))
                             PreferenceHelper.getInstance()!!.addPrefs(Constants.BASE_URL, pathway.content!!.processingDomain!!)
                             SignifyUtils.downloadFile(
                                 ImageUploadDownloadConst.getInstance()!!.GetExternalStorage() + ImageUploadDownloadConst.getInstance()!!.PARENT_FOLDER + ImageUploadDownloadConst.getInstance()!!.DATA_FOLDER,
                                 stepDetails.content!!.contentUrl,
                                 pathway.id, pathway.nodeId, Constants.LINKITEM_ZIPFOLDER, context, this@PathwayCardPagerAdapter)
                         } else {
                             ToastDialog(
                                 context,
                                 context.getString(R.string.error_network)
                             ).error()
                         }

                    }else {
                        if (isOnline(context)) {

                            SignifyUtils.downloadFile(
                                ImageUploadDownloadConst.getInstance()!!.GetExternalStorage() + ImageUploadDownloadConst.getInstance()!!.PARENT_FOLDER + ImageUploadDownloadConst.getInstance()!!.DATA_FOLDER,
                                stepDetails.content!!.contentUrl,
                                pathway.id, pathway.nodeId, Constants.LINKITEM_DOCUMENT, context, this@PathwayCardPagerAdapter
                            )

                        } else {
                            ToastDialog(
                                context,
                                context.getString(R.string.error_network)
                            ).error()
                        }
                    }

                    })

                dialog.show()

                // Set positive and negative button text colors
                val positiveButton = dialog.getActionButton(WhichButton.POSITIVE)
                // The button colours are set after show(), once the action buttons exist.
                // primaryColor must be a string that Color.parseColor accepts, otherwise this
                // throws.
                positiveButton?.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))

                val negativeButton = dialog.getActionButton(WhichButton.NEGATIVE)
                negativeButton?.setTextColor(context.getColor(R.color.black))
            } else {

                // No local file exists at this point, so the download URL is chosen by pathway
                // type. Types not handled below do nothing.
                if( pathway.type.equals("LINKITEM_DOCUMENT",true) || pathway.type.equals("LINKITEM_SHAREPOINT_DOCUMENT",true)) {

                    if (getDocumentId(pathway) != null) {
                        // A non-empty contentUrl is used directly, and the return skips the
                        // document-id URL fallback below.
                        if (pathway.file_url == null) {
                            if (getContentUrl(pathway) != null) {
                                if (pathway.content!!.contentUrl != "") {
                                    val contentUri = Uri.parse(pathway.content!!.contentUrl!!)
                                    downloadDocument(
                                        pathway.id!!,
                                        pathway.nodeId!!,
                                        contentUri.toString(),
                                        stepDetails
                                    )
                                    contentUri.toString()
                                    return
                                }

                            }
                            // Both outcomes of this check build the same document-id URL, so the
                            // documentType test does not change which URL is downloaded.
                            if(pathway.content!!.contentUrl.equals(null) && pathway.content!!.documentType == "application/pdf"){
                                    downloadDocument(pathway.id!!,pathway.nodeId!!,
                                        concatWithInteger(
                                            getBaseUrl(PreferenceHelper),
                                            ConfigBuildType.version,
                                            "/Documents/PathwayDocuments/",
                                            getDocumentId(pathway)
                                        ),stepDetails
                                    )

                            } else {
                                downloadDocument(pathway.id!!,pathway.nodeId!!,
                                    concatWithInteger(
                                        getBaseUrl(PreferenceHelper),
                                        ConfigBuildType.version,
                                        "/Documents/PathwayDocuments/",
                                        getDocumentId(pathway)
                                    ),stepDetails
                                )
                            }

                        } else {
                            // When file_url is set, the download only happens if documentType is
                            // non-null.
                            if (pathway.content!!.documentType != null) {

                                downloadDocument(
                                    pathway.id!!,
                                    pathway.nodeId!!,
                                    concatWithInteger(
                                        getBaseUrl(PreferenceHelper),
                                        ConfigBuildType.version,
                                        "/Documents/PathwayDocuments/",
                                        getDocumentId(pathway)
                                    ),stepDetails
                                )
                            }
                        }
                    }
                }else if ( pathway.type.equals("LINKITEM_LEARNINGGUIDE",true)){
                    downloadDocument(pathway.id!!,pathway.nodeId!!,
                        concatFourStrings( getBaseUrl(PreferenceHelper), ConfigBuildType.version ,"/Documents/LearningGuides/" ,pathway.content!!.learningGuideId),stepDetails
                    )
                }else if( pathway.type.equals("LINKITEM_CERTIFICATIONPOINT",true)){
                    downloadDocument(pathway.id!!,pathway.nodeId!!,
                        (PreferenceHelper.css() + pathway.userContent!!.certificateUrl),stepDetails
                    )
                }
            }

        }else{

            val stepDetails = SignifyApp.getDatabase(SignifyApp.ctx)?.stepDetailsDao()
                ?.getStepDetail(pathway.id)!!
            if( pathway.type.equals("LINKITEM_SYSTEMMOVIE",true)) {
                // A video that is already on disk is not downloaded again; its stored file path is
                // simply refreshed to "<data folder>/<id>.mp4".
                val filePath =  Uri.parse(getDataFolder(ImageUploadDownloadConst)+"/"+pathway.id+".mp4").toString()
                val videoFile = File(filePath)
                if( videoFile.exists()){
                    SignifyApp.getDatabase(SignifyApp.ctx)?.stepDetailsDao()?.updateDownloadFileUrl(
                        pathway.nodeId.toString(),pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst) + "/" + pathway.id + ".mp4")
                }else{
                    downloadDocument(
                        pathway.id!!,
                        pathway.nodeId!!,
                        Uri.parse("" + PreferenceHelper.css() + getContentUrl(pathway)).toString(),
                        stepDetails
                    )

                }
            }

            if( pathway.type.equals("LINKITEM_ZIPFOLDER",true)) {
                // This is the same startup-page existence test as the ZIPFOLDER case in the first
                // branch.
                val filePath = File(Uri.parse(ImageUploadDownloadConst.getInstance()!!.GetExternalStorage()+ImageUploadDownloadConst.getInstance()!!.PARENT_FOLDER+ImageUploadDownloadConst.getInstance()!!.DATA_FOLDER+getContentUrl(pathway)+"/"+pathway.content!!.startupPage).toString())

                if( filePath.exists()) {
                    val dialog: MaterialDialog = MaterialDialog(context)

                    dialog.title(R.string.content_exist)
                    dialog.message(R.string.content_exist_msg)
                    dialog.positiveButton(R.string.user_from_local, click = {
                            val intent = Intent(context, DeflateActivity::class.java)
                            intent.putExtra(FirebaseAnalytics.Param.ITEM_NAME,pathway.name)
                            intent.putExtra(Constants.PATHWAY,pathway)
                            context.startActivity(intent)

                    })

                    dialog.negativeButton(R.string.download_again_, click = {
                        if (isOnline(context)) {
                            deleteZipFile(File(getDataFolder(ImageUploadDownloadConst),"${getContentUrl(pathway)}.zip"))
                            CommonUtils.deleteFolder(File(Uri.parse(ImageUploadDownloadConst.getInstance()!!.GetExternalStorage()+ImageUploadDownloadConst.getInstance()!!.PARENT_FOLDER+ImageUploadDownloadConst.getInstance()!!.DATA_FOLDER+getContentUrl(pathway)+"/").toString()))
                            PreferenceHelper.getInstance()!!.addPrefs(Constants.BASE_URL, pathway.content!!.processingDomain!!)
                            SignifyUtils.downloadFile(
                                ImageUploadDownloadConst.getInstance()!!.GetExternalStorage() + ImageUploadDownloadConst.getInstance()!!.PARENT_FOLDER + ImageUploadDownloadConst.getInstance()!!.DATA_FOLDER,
                                stepDetails.content!!.contentUrl,
                                pathway.id, pathway.nodeId, Constants.LINKITEM_ZIPFOLDER, context, this@PathwayCardPagerAdapter)
                        } else {
                            ToastDialog(
                                context,
                                context.getString(R.string.error_network)
                            ).error()
                        }
                        })

                    dialog.show()

                    // Set positive and negative button text colors
                    val positiveButton = dialog.getActionButton(WhichButton.POSITIVE)
                    positiveButton?.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))

                    val negativeButton = dialog.getActionButton(WhichButton.NEGATIVE)
                    negativeButton?.setTextColor(context.getColor(R.color.black))
                } else {

                        downloadDocument(
                            pathway.id!!,
                            pathway.nodeId!!,
                            Uri.parse("" + PreferenceHelper.css() + getContentUrl(pathway)).toString(),
                            stepDetails
                        )

                }
            }

        }


    }

    override fun onDownloadClick(
        nodeDetail: NodeDetail,
        from: String,
        pos: Int
    ) {
    }

    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Get extra data included in the Intent
            val reason: Int = intent.getIntExtra("Reason", 0)
            val fileName: String? = intent.getStringExtra("newFileName")

            // Reason code 1050 is treated as a finished download: the cached videoPathway and
            // videoPathwayPos are marked complete and the database gets a local path of the form
            // "<data folder>/<id>.mp4". This relies on onDownloadContent having run first; if it
            // has not, videoPathway is null and the !! throws.
            if( reason == 1050){

                ToastDialog(context as Activity,context.getString(R.string.download_complete)).success()

                setToCompalete(videoPathway!!,videoPathwayPos)
                mData[videoPathwayPos].userContent!!.status = 1

                val stepDetails = SignifyApp.getDatabase(SignifyApp.ctx)?.stepDetailsDao()?.getStepDetail(videoPathway!!.id)!!

                SignifyApp.getDatabase(SignifyApp.ctx)?.stepDetailsDao()?.updateDownloadFileUrl(videoPathway!!.nodeId.toString(),videoPathway!!.id.toString(),getDataFolder(ImageUploadDownloadConst)+"/"+videoPathway!!.id+".mp4")

            } else if( reason == 1420){
                // The error text is looked up with fileName.hashCode() used as a string resource
                // id.
                if(fileName.equals("show_dialog")){

                    ToastDialog(
                        (context as Activity?)!!,
                        fileName.let { context.getString(it.hashCode()) }
                    ).error()
                }
            }
        }
    }

    /**
     * Every status except SUCCESS only shows an error toast, and statuses not listed are ignored.
     * SUCCESS marks the cached position complete, so onDownloadContent must have set videoPathway
     * first.
     */
    override fun onTaskComplete(result: String?) {
        when ( result){
            Constants.SUCCESS ->{
                ToastDialog(this.context,this.context!!.getString(R.string.download_complete)).success()
                setToCompalete(videoPathway!!,videoPathwayPos)
                mData[videoPathwayPos].userContent!!.status = 1

            }
            Constants.ERROR ->{
                ToastDialog(this.context,this.context!!.getString(R.string.error_in_downloading)).error()
            }
            Constants.USER_DENIED ->{
                ToastDialog(this.context,this.context!!.getString(R.string.error_in_installing)).error()
            }
            Constants.BAD_SIGNATURE ->{
                ToastDialog(this.context,this.context!!.getString(R.string.error_in_installing)).error()
            }
            Constants.PULL_PARSE_ERROR ->{
                ToastDialog(this.context,this.context!!.getString(R.string.error_in_installing)).error()
            }
            Constants.ERROR_DOWNLOADING ->{
                ToastDialog(this.context,this.context!!.getString(R.string.error_in_installing)).error()
            }
        }
    }

    /**
     * The nodeId argument is passed to getString as a string resource id, not used as a node. The
     * four install-related statuses show it in a success-style toast, and SUCCESS shows nothing.
     */
    override fun onTaskComplete(result: String?,nodeId : Int) {
            when (result) {
                Constants.STORAGE_NOT_ENOUGH -> {
                    ToastDialog(
                        this.context as Activity,
                            nodeId.let {
                                (context as Activity).getString(
                                    it
                                )
                            }
                    ).error()
                }
                Constants.SUCCESS -> {
                }
                Constants.ERROR -> {
                    ToastDialog(
                        this.context as Activity,
                            nodeId.let {
                                (context as Activity).getString(
                                    it
                                )
                            }
                    ).error()
                }
                Constants.SIZES -> {
                    ToastDialog(
                        this.context as Activity,
                            nodeId.let {
                                (context as Activity).getString(
                                    it
                                )
                            }
                    ).error()
                }
                Constants.USER_DENIED -> {
                    ToastDialog(this.context as Activity, nodeId.let {
                        (context as Activity).getString(
                            it
                        )
                    }).success()
                }
                Constants.BAD_SIGNATURE -> {
                    ToastDialog(this.context as Activity, nodeId.let {
                        (context as Activity).getString(
                            it
                        )
                    }).success()
                }
                Constants.PULL_PARSE_ERROR -> {
                    ToastDialog(this.context as Activity, nodeId.let {
                        (context as Activity).getString(
                            it
                        )
                    }).success()
                }
                Constants.ERROR_DOWNLOADING -> {
                    ToastDialog(this.context as Activity, nodeId.let {
                        (context as Activity).getString(
                            it
                        )
                    }).success()
                }
            }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
    }

    // Returns the view created for a specific position
    fun getViewHolder(position: Int): View? {
        return viewHolders[position]
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val layout = inflater.inflate(R.layout.item_intro, container, false)

        // The view is kept per position so getViewHolder can return it. destroyItem removes the
        // entry, which makes getViewHolder return null for pages that are off screen.
        viewHolders[position] = layout

        container.addView(layout)

        bind(mData.get(position),layout,position,false)

        // This runs each time a page is created, so paging back and forth adds a new registration
        // for the same receiver every time. destroyItem never unregisters it.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver((downloadReceiver), IntentFilter("LINKITEM_SYSTEMMOVIE"))



        return layout!!
    }

    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A network counts as online only if it reports internet capability and has been
        // validated. A connected network without a working route returns false.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        viewHolders.remove(position)
    }
    override fun onSearchClick(searchResponse: AddResourcesClassIdResponse) {
    }

    override fun onItemClick(view: View?, details: ListItem?) {
    }

    override fun getCount() = mData.size
    /**
     * Page identity is the inflated view itself, which is the object instantiateItem returns.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
