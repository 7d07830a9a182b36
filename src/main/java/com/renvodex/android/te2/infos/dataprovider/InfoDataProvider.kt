/*
 * Builds a venue's info menu as categories of links, and turns a chosen link into its detail
 * content. fetchCategories reads a cached module list or downloads one through the app web
 * service, and parseCategories groups the modules into categories using the venue's details.
 * fetchLinkDetails turns an InfoLinkData into a Link: it builds some links locally, reads others
 * from the cache, and downloads and parses the rest with Moshi. currentVenue is shared by the
 * downloads and the cache's venue, so setCurrentVenue or onVenueInitialized should run before
 * fetching. Construction registers the instance with InfoModule.
 */
package com.renvodex.android.te2.infos.dataprovider

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import android.webkit.URLUtil
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.renvodex.android.te2.infos.InfoModule
import com.renvodex.android.te2.infos.R
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.RequestDataCallback
import com.renvodex.te2.core.api.app.AppRetrofitWebService
import com.renvodex.te2.core.api.venue.VenueRetrofitWebService
import com.renvodex.te2.core.caching.CacheUtils
import com.renvodex.te2.core.model.EmailLink
import com.renvodex.te2.core.model.HoursLink
import com.renvodex.te2.core.model.Image
import com.renvodex.te2.core.model.Info
import com.renvodex.te2.core.model.InfoCategory
import com.renvodex.te2.core.model.InfoDetailItem
import com.renvodex.te2.core.model.InfoEmailDetailItem
import com.renvodex.te2.core.model.InfoLink
import com.renvodex.te2.core.model.InfoLinkData
import com.renvodex.te2.core.model.Link
import com.renvodex.te2.core.model.Module
import com.renvodex.te2.core.model.Section
import com.renvodex.te2.core.model.TestDevice
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.model.WebLink
import com.renvodex.te2.core.model.openinghours.InfoOpeningHoursItem
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Implements InfoModuleInteractor by passing push token and venue lookups on to
 * config.infoModuleInteractor, and adds the category and link logic on top.
 */
class InfoDataProvider(val config: InfoModuleConfig) : InfoModuleInteractor {

    /**
     * Taken from baseSettings.application; init casts it to Application, so any other Context type
     * makes construction throw ClassCastException.
     */
    internal val context: Context
    private val userId: String?
    private var currentVenue: String?
    var isInVenue = false
    /**
     * Starts equal to currentVenue but is changed only by setCurrentVenueId, which does not touch
     * currentVenue; downloads and the cache use currentVenue, so the two can differ.
     */
    var venueId: String
        private set
    private val appWebService: AppRetrofitWebService
    internal val venueWebService: VenueRetrofitWebService

    /**
     * Delegate behind fetchPushToken and both fetchVenueInfo overrides.
     */
    private var infoModuleInteractor: InfoModuleInteractor
    /**
     * Holds module lists keyed by module set id and links keyed by link id; its venue is kept in
     * step by setCurrentVenue and onVenueInitialized.
     */
    private var infoModuleCache: InfoModuleCache

    private var sharedPreferences: SharedPreferences

    /**
     * Module ids are matched exactly, except WEB, which is a prefix tested by isWebLink; ID_HOURS
     * and ID_WEB_HOURS_DIRECTIONS are public so other code can build matching InfoLinkData.
     */
    companion object {
        private const val CATEGORY_SEPARATOR = "separator"
        private const val ID_ABOUT_THE_APP = "info_about"
        private const val ID_ES_ABOUT_THE_APP = "info_es_about"
        private const val ID_INFO_REPORT = "info_report"
        private const val WEB = "info_web_"
        const val ID_HOURS = "info_hours"
        const val ID_WEB_HOURS_DIRECTIONS = "info_web_hours_directions"
    }

    /**
     * The InfoModule registration runs last, so every field is assigned before the module holds
     * this instance.
     */
    init {
        this.context = config.baseSettings.application
        this.userId = config.baseSettings.appUserId
        this.currentVenue = config.baseSettings.venueId
        this.venueId = config.baseSettings.venueId
        this.appWebService = AppRetrofitWebService(config.baseSettings.baseUrl, config.baseSettings.interceptor)
        this.venueWebService = VenueRetrofitWebService(config.baseSettings.baseUrl, config.baseSettings.interceptor)
        this.infoModuleInteractor = config.infoModuleInteractor
        this.infoModuleCache = InfoModuleCache(config)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        InfoModule.getInstance(context as Application).setInfoDataProvider(this)
    }

    /**
     * Builds the about-the-app content locally from config with a single section titled by the
     * app_version string, so no network call is needed for it.
     */
    private fun getAboutTheAppDetailItem(): InfoDetailItem =
            InfoDetailItem().also { detailItem ->
                ArrayList<Section>().also { sections ->
                    Section().let { section ->
                        section.title = context.getString(R.string.app_version)
                        val versionName = config.baseSettings.appVersionName
                        val build = config.appBuildNumber
                        // TextUtils.isEmpty treats null and "" alike; for example, versionName
                        // "3.1" with build "45" gives "3.1 (45)", and with no build gives "3.1".
                        val description = if (!TextUtils.isEmpty(build)) "$versionName ($build)" else versionName
                        section.description = description
                        sections.add(section)
                    }
                    detailItem.sections = sections
                }
            }

    /**
     * Unlike setCurrentVenueId, this changes the venue used by downloads and also moves the cache
     * to that venue.
     */
    fun setCurrentVenue(venueId: String) {
        currentVenue = venueId
        infoModuleCache.setVenueId(venueId)
    }

    /**
     * Changes only the public venueId; fetches and the cache keep using currentVenue.
     */
    fun setCurrentVenueId(venueId: String) {
        this.venueId = venueId
    }

    /**
     * Same effect as setCurrentVenue, with the id taken from an initialized Venue.
     */
    fun onVenueInitialized(venue: Venue) {
        this.currentVenue = venue.id
        infoModuleCache.setVenueId(venue.id)
    }

    /**
     * Returns null when there is no defaultModuleSetId, no current venue, or the venue lookup
     * returns null. A cached module list skips any download.
     */
    suspend fun fetchCategories(): List<InfoCategory>? {
        val moduleId = config.defaultModuleSetId ?: return null
        val venue = fetchVenueInfo(currentVenue ?: return null) ?: return null
        // Cached modules win over a fresh download
        infoModuleCache.getCachedModulesListTask(moduleId)?.await()?.let { modules ->
            return parseCategories(modules, venue)
        }

        // An empty id selects the default modules endpoint. Exceptions from that path are not
        // caught here, while the id-specific download below catches them and returns null.
        return if (moduleId.equals("", ignoreCase = true)) {
            downloadDefaultCategories(venue)
        } else {
            try {
                downloadCategoriesByModuleId(venue, moduleId)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * The response pair holds the module list first and the response headers second; the headers
     * give the cache TTL. venue!! throws if the list is non-null and venue is null, but
     * fetchCategories always passes a non-null venue.
     */
    internal suspend fun downloadDefaultCategories(venue: Venue?): List<InfoCategory>? =
            appWebService.getDefaultVenueModules(currentVenue)?.let { data ->
                val moduleList = data.first
                val headers = data.second
                if (moduleList != null) {
                    // Cached under the same empty id that fetchCategories looks up, so the next
                    // call finds this list.
                    infoModuleCache.cacheModules("", moduleList, CacheUtils.extractTtl(headers))
                    parseCategories(moduleList, venue!!)
                } else null
            }

    /**
     * Returns null when the response or its list is missing; moduleId!! requires a non-null id,
     * which fetchCategories guarantees.
     */
    internal suspend fun downloadCategoriesByModuleId(venue: Venue?, moduleId: String?): List<InfoCategory>? =
        appWebService.getVenueModules(currentVenue, moduleId)?.let { data ->
            data.first?.let { response ->
                infoModuleCache.cacheModules(moduleId!!, response, CacheUtils.extractTtl(data.second))
                parseCategories(response, venue!!)
            }
        }

    /**
     * Runs on the Default dispatcher and walks modules in order. A separator module opens a new
     * category with its label, and later modules go into the current category. If a link module
     * comes before any separator, a category named after that module's label is created. For
     * example, [about, separator "Help", B] with a valid detail for B gives two categories: the
     * about label holding the about link, and "Help" holding B.
     */
    internal suspend fun parseCategories(modules: List<Module>, venue: Venue): List<InfoCategory> =
            withContext(Dispatchers.Default) {
                val allVenueInfoData = HashMap<String, InfoLinkData>()
                var infoCategory: InfoCategory? = null
                val infoCategories = ArrayList<InfoCategory>()

                val details = venue.details
                for (module in modules) {
                    if (module.id == CATEGORY_SEPARATOR) {
                        infoCategory = InfoCategory(module.label)
                        infoCategories.add(infoCategory)
                        continue
                    }
                    // About modules are added with the module's own url and skip URL validation,
                    // because their content is built locally in fetchLinkDetails.
                    if (module.id == ID_ABOUT_THE_APP || module.id == ID_ES_ABOUT_THE_APP) {
                        val infoVenueData = InfoLinkData(module.id ?: "", module.label ?: "", module.url)
                        if (infoCategory == null) {
                            infoCategory = InfoCategory(module.label ?: "")
                            infoCategories.add(infoCategory)
                        }
                        infoCategory.infoLinkData.add(infoVenueData)

                    } else {
                        // The link's url comes from the matching venue detail's description;
                        // modules with no matching detail are dropped without a log.
                        val detail = details?.firstOrNull { it?.id == module.id }
                        detail?.let {
                            val infoVenueData = InfoLinkData(it.id ?: "", it.label ?: "", it.description)
                            if (infoCategory == null) {
                                infoCategory = InfoCategory(module.label ?: "")
                                infoCategories.add(infoCategory)
                            }
                            val url = infoVenueData.url
                            // Empty or invalid URLs are dropped from the menu and only recorded as
                            // a Crashlytics log line.
                            if (!url.isNullOrEmpty() && URLUtil.isValidUrl(infoVenueData.url)) {
                                infoCategory.infoLinkData.add(infoVenueData)
                            } else {
                                FirebaseCrashlytics.getInstance().log("INVALID_INFO_URL Passed url was ${infoVenueData.url}")
                            }

                        }
                    }
                }

                //Make sure the last category is part of the result
                if (infoCategory != null && !infoCategories.contains(infoCategory)) {
                    infoCategories.add(infoCategory!!)
                }

                //Update URLs for data in map
                if (details != null) {
                    for (detail in details) {
                        detail?.let { detailNotNull ->
                            if (allVenueInfoData.containsKey(detail.id)) {
                                val infoLinkData = allVenueInfoData[detailNotNull.id]
                                infoLinkData!!.url = detailNotNull.description
                            }
                        }
                    }
                }
                // Categories come back in the order their first module or separator appeared.
                return@withContext infoCategories
            }

    /**
     * About ids are answered from local config and hours ids with an empty HoursLink, with no
     * network call. Every other id tries the cache first, then downloads.
     */
    suspend fun fetchLinkDetails(infoLinkData: InfoLinkData): Link? =
        if (infoLinkData.id == ID_ABOUT_THE_APP || infoLinkData.id == ID_ES_ABOUT_THE_APP) {
            parseLinkInfo(infoLinkData, getAboutTheAppDetailItem())
        } else if (infoLinkData.id == ID_HOURS || infoLinkData.id == ID_WEB_HOURS_DIRECTIONS) {
            HoursLink()
        } else {
            infoModuleCache.getCachedLink(infoLinkData.id) ?: downloadLinkDetails(infoLinkData)
        }

    /**
     * Runs on the IO dispatcher. Any exception, including a null url hitting url!!, a network
     * error or a JSON parse failure, is printed and gives null.
     */
    internal suspend fun downloadLinkDetails(infoLinkData: InfoLinkData): Link? =
            withContext(Dispatchers.IO) {
                val httpClient = SharedOkHttpClient.okHttpClient
                try {
                    val request = Request.Builder()
                            .url(infoLinkData.url!!)
                            .build()
                    // Goes through the Firebase Performance wrapper so the request is timed; it is
                    // sent even for web links.
                    val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
                    // The RFC 3339 adapter is made nullSafe, so JSON null dates parse as null
                    // instead of failing.
                    val moshi = Moshi.Builder()
                            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                            .build()
                    val link: Link? =
                            if (isWebLink(infoLinkData.id)) {
                                WebLink().also {
                                    it.url = infoLinkData.url
                                    it.name = infoLinkData.label
                                    it.id = infoLinkData.id
                                }
                            } else if (response.isSuccessful) {
                                val detailLink: Link? =
                                        when (infoLinkData.id) {
                                            // The body is read as a string only in the branch that
                                            // parses it, since a response body can be read only
                                            // once.
                                            ID_HOURS -> parseLinkInfo(infoLinkData, moshi.adapter(InfoOpeningHoursItem::class.java).fromJson(response.body!!.string()))
                                            ID_INFO_REPORT -> parseLinkInfo(infoLinkData, moshi.adapter(InfoEmailDetailItem::class.java).fromJson(response.body!!.string()))
                                            else -> {
                                                // Unknown ids are logged and give null, so nothing
                                                // is cached for them.
                                                FirebaseCrashlytics.getInstance().log("downloadLinkDetails infoLinkData.id = ${infoLinkData.id}")
                                                null
                                            }
                                        }
                                if (detailLink != null) {
                                    infoModuleCache.cacheLink(detailLink, 0)
                                }
                                detailLink
                            } else null
                    response.close()
                    if(link != null) {
                        // Every non-null result is cached with 0 as the second argument, so the
                        // next fetchLinkDetails for this id is served from the cache.
                        infoModuleCache.cacheLink(link, 0)
                    }
                    return@withContext link
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@withContext null
                }
            }

    /**
     * An InfoEmailDetailItem becomes an EmailLink built from its label, recipient and subject. Any
     * other item, including null, becomes an InfoLink named from the InfoLinkData.
     */
    private fun parseLinkInfo(infoLinkData: InfoLinkData, infoDetailItem: InfoDetailItem?): Link =
        when (infoDetailItem) {
            is InfoEmailDetailItem -> {
                EmailLink().also {
                    it.id = infoLinkData.id
                    it.name = infoDetailItem.label
                    it.toAddress = infoDetailItem.to
                    it.subject = infoDetailItem.subject
                }
            }
            else -> {
                //Creates an InfoLink from an InfoLinkData and InfoDetailItem.
                InfoLink().also { link ->
                    link.id = infoLinkData.id
                    link.name = infoLinkData.label
                    val infoList = ArrayList<Info>()

                    //Process given InfoDetailItem
                    infoDetailItem?.intro?.let { link.description = it.description }
                    infoDetailItem?.sections?.let { sections ->
                        for (section in sections) {
                            val info = Info().also { info ->
                                info.title = section.title
                                // A non-null description wins even when it is empty; text is used
                                // only when description is null.
                                if (section.description == null) {
                                    info.body = section.text
                                } else {
                                    info.body = section.description
                                }
                                section.images?.let { images ->
                                    if (images.isNotEmpty()) {  //If images is not null and not empty, set link image to the last image url
                                        val image = Image()
                                        image.url = images[images.size - 1].src
                                        link.image = image
                                    }
                                }

                                // Only one level of nested sections is turned into Info objects;
                                // deeper sections are ignored.
                                section.sections?.let { sectionList ->
                                    if (sectionList.isNotEmpty()) {
                                        val descriptionList = ArrayList<Info>()
                                        for (innerSection in sectionList) {
                                            val descriptionInfo = Info().also { descriptionInfo ->
                                                descriptionInfo.title = innerSection.title
                                                if (innerSection.description == null) {
                                                    descriptionInfo.body = innerSection.text
                                                } else {
                                                    descriptionInfo.body = innerSection.description
                                                }
                                            }
                                            descriptionList.add(descriptionInfo)
                                        }
                                        info.infos = descriptionList
                                    }
                                }
                            }
                            infoList.add(info)
                        }

                        // Set only when sections is non-null; otherwise link.infos keeps whatever
                        // InfoLink starts with.
                        link.infos = infoList
                    }
                }
            }
        }

    /**
     * Prefix match, so "info_web_hours_directions" also counts as a web link here.
     */
    private fun isWebLink(id: String): Boolean = id.startsWith(WEB)


    /**
     * Gets a push token, then registers the device for a list holding only currentVenue, which may
     * be null. On success it adds the app id, user id and every moduleInfo entry before calling
     * onData. A failure in either step goes to onError.
     */
    fun registerTestDevice(dataCallback: DataCallback<TestDevice>) {
        val venues = ArrayList<String?>()
        venues.add(currentVenue)
        fetchPushToken()
                .addOnSuccessListener { token ->
                    venueWebService.setUpTestDevice(config.baseSettings.appUserId, token, venues, object : RequestDataCallback<TestDevice> {
                        override fun onSuccess(`object`: TestDevice, headers: Map<String, String>) {
                            `object`.appId = config.baseSettings.appId
                            `object`.appUserId = config.baseSettings.appUserId
                            for ((key, value) in config.moduleInfo) {
                                `object`.addLibraryInfo(key, value)
                            }
                            dataCallback.onData(`object`)
                        }

                        override fun onFailure(throwable: Throwable) {
                            dataCallback.onError(throwable)
                        }
                    })
                }
                .addOnFailureListener { e -> dataCallback.onError(e) }
    }

    /**
     * Pure delegation to the configured interactor, and likewise for the two fetchVenueInfo
     * overrides below.
     */
    override fun fetchPushToken(): Task<String> = infoModuleInteractor.fetchPushToken()

    override suspend fun fetchVenueInfo(): Venue? = infoModuleInteractor.fetchVenueInfo()

    override suspend fun fetchVenueInfo(venueId: String): Venue? = infoModuleInteractor.fetchVenueInfo(venueId)

}
