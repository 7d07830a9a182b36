/*
 * Loads takeover data asynchronously, picks the schedule whose start and end bracket the view
 * model's creation time, then the theme whose id equals that schedule's themeId, and publishes
 * each piece through its own LiveData. Schedule selection must run before theme selection, because
 * theme matching reads currentTakeoverSchedule. The full data is posted only when both a schedule
 * and a theme match; otherwise every LiveData is cleared. The in-takeover flag, the
 * animation-shown flag and the theme swatch live in TakeoverDataHolderRepository, while the
 * first-launch and permission-choice flags come from the default SharedPreferences.
 */
package io.te2.defaults.takeover

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.te2.defaults.BaseApplication
import io.te2.defaults.takeover.model.TakeoverData
import io.te2.defaults.takeover.model.TakeoverSchedule
import io.te2.defaults.takeover.model.TakeoverTheme
import java.util.Date

class TakeoverViewModel(application: Application) : AndroidViewModel(application) {
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    private val mTakeOverRepository: TakeoverRepository = TakeoverRepository
    private val mTakeOverDataHolder: TakeoverDataHolderRepository = TakeoverDataHolderRepository

    private val _takeOverDataLiveData = MutableLiveData<TakeoverData?>()
    val takeOverDataLiveData: LiveData<TakeoverData?> = _takeOverDataLiveData

    private val _takeOverScheduleLiveData = MutableLiveData<TakeoverSchedule?>()
    val takeOverScheduleLiveData: LiveData<TakeoverSchedule?> = _takeOverScheduleLiveData

    private val _takeOverThemeLiveData = MutableLiveData<TakeoverTheme?>()
    val takeOverThemeLiveData: LiveData<TakeoverTheme?> = _takeOverThemeLiveData

    private val _takeOverThemeDefinitionLiveData = MutableLiveData<TakeoverTheme.Definition?>()
    val takeOverThemeDefinitionLiveData: LiveData<TakeoverTheme.Definition?> = _takeOverThemeDefinitionLiveData

    private val _takeOverThemeDefinitionAnimationLiveData = MutableLiveData<TakeoverTheme.Definition.AnimationMeta?>()
    val takeOverThemeDefinitionAnimationLiveData: LiveData<TakeoverTheme.Definition.AnimationMeta?> = _takeOverThemeDefinitionAnimationLiveData
    private val _takeOverThemeNavigationIconsLiveData = MutableLiveData<List<TakeoverTheme.Definition.NavigationIcon>?>()
    val takeOverThemeNavigationIconLiveData: LiveData<List<TakeoverTheme.Definition.NavigationIcon>?> = _takeOverThemeNavigationIconsLiveData
    private val _takeOverThemeHomeTilesLiveData = MutableLiveData<List<TakeoverTheme.Definition.HomeTile>?>()
    val takeOverThemeHomeTilesLiveData: LiveData<List<TakeoverTheme.Definition.HomeTile>?> = _takeOverThemeHomeTilesLiveData

    /**
     * Fixed at construction, so every schedule check compares against the time the view model was
     * created, not the time of the call.
     */
    private val todaysDate = Date()

    /**
     * This class assigns it only when a schedule matches and never resets it, so a later update
     * with no match keeps the earlier schedule here even though the LiveData is cleared.
     */
    var currentTakeoverSchedule: TakeoverSchedule? = null

    var currentTakeoverTheme: TakeoverTheme? = null

    private val _isNowInTakeoverLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val isNowInTakeoverLiveData: LiveData<Boolean> = _isNowInTakeoverLiveData
    fun isNowInTakeoverLiveData(): LiveData<Boolean> {
        return isNowInTakeoverLiveData
    }

    /**
     * The comparison is exact and case-sensitive, so a direction of "UP" gives false, while "up"
     * or "DOWN" gives true.
     */
    var isAnimationFalling = false
        private set
    /**
     * Stays 0 until a parseable color arrives; 0 as an Android color int is fully transparent.
     */
    var animationTakeOverColor = 0
        private set

    companion object {
        private const val IS_FIRST_LAUNCH = "is_first_launch"

        /**
         * Exposes the private key; reading isFirstLaunch is what changes the stored value.
         */
        fun getIS_FIRST_LAUNCH(): String {
            return IS_FIRST_LAUNCH
        }

        const val USER_MADE_A_PERMISSIONS_CHOICE = "USER_MADE_A_PERMISSIONS_CHOICE"
        const val ANIMATION_DIRECTION_UP = "UP"
    }

    fun updateTakeOverData() {
        // A null schedules or themes list clears everything, and a failed task does the same.
        mTakeOverRepository.getTakeoverDataTask().addOnSuccessListener { takeoverData ->
            if (takeoverData.schedules != null && takeoverData.themes != null) {
                setTakeOverScheduleLiveData(takeoverData.schedules!!)
                if (currentTakeoverSchedule != null) {
                    setTakeOverThemeLiveData(takeoverData.themes!!)
                    if (currentTakeoverTheme != null) {
                        _takeOverDataLiveData.postValue(takeoverData)
                    }
                }
            } else {
                setTakeOverLiveDatasToNull()
            }
        }.addOnFailureListener { setTakeOverLiveDatasToNull() }
    }

    private fun setTakeOverScheduleLiveData(schedules: List<TakeoverSchedule>) {
        for (schedule in schedules) {
            // Both comparisons are strict, and the loop does not break, so the last containing
            // schedule in list order wins. For example, with A spanning 0–100, B spanning 10–20
            // and the current time at 15, B is chosen if it comes after A.
            if (todaysDate.after(schedule.start) && todaysDate.before(schedule.end)) {
                currentTakeoverSchedule = schedule
            }
        }

        if (currentTakeoverSchedule != null) {
            _takeOverScheduleLiveData.postValue(currentTakeoverSchedule)
        } else {
            // Failing here clears every LiveData, and the caller then skips theme selection and
            // does not post the full data.
            setTakeOverLiveDatasToNull()
        }
    }

    private fun setTakeOverThemeLiveData(themes: List<TakeoverTheme>) {
        for (theme in themes) {
            if (currentTakeoverSchedule != null) {
                // As with schedules, the last matching id wins. On duplicate ids, the definition
                // is posted once per match, and postValue may dispatch only the latest of these.
                if (currentTakeoverSchedule!!.themeId == theme.id) {
                    currentTakeoverTheme = theme
                    setTakeOverThemeDefinition(theme)
                }
            }
        }

        if (currentTakeoverTheme != null) {
            _takeOverThemeLiveData.postValue(currentTakeoverTheme)
        } else {
            setTakeOverLiveDatasToNull()
        }
    }

    /**
     * Also stores the swatch in the shared holder, which is where getTakeoverThemeSwatch reads it
     * back.
     */
    private fun setTakeOverThemeDefinition(theme: TakeoverTheme) {
        setTakeOverAnimationMetaDataLiveData(theme.definition)
        _takeOverThemeNavigationIconsLiveData.postValue(theme.definition.navigationIcons)
        _takeOverThemeHomeTilesLiveData.postValue(theme.definition.homeTiles)
        _takeOverThemeDefinitionLiveData.postValue(theme.definition)
        TakeoverDataHolderRepository.takeOverThemeSwatch = theme.definition.swatch
    }

    private fun setTakeOverAnimationMetaDataLiveData(definition: TakeoverTheme.Definition) {
        val animationMeta = definition.animationMeta
        if (animationMeta != null) {
            // This flag and the color are only updated when animationMeta is present; otherwise
            // they keep their earlier values.
            isAnimationFalling = (animationMeta.animationDirection != ANIMATION_DIRECTION_UP)
            // If animationMeta is null or the color string cannot be parsed, the previous values
            // are kept and the remaining values are still posted.
            animationTakeOverColor = try {
                Color.parseColor(animationMeta.takeoverBackgroundColor)
            } catch (e: Exception) {
                animationTakeOverColor
            }
        }
        _takeOverThemeDefinitionAnimationLiveData.postValue(animationMeta)
    }

    /**
     * Clears only the LiveData. currentTakeoverSchedule, currentTakeoverTheme, the stored swatch,
     * the animation fields and isNowInTakeover keep their values.
     */
    private fun setTakeOverLiveDatasToNull() {
        _takeOverDataLiveData.postValue(null)
        _takeOverScheduleLiveData.postValue(null)
        _takeOverThemeLiveData.postValue(null)
        _takeOverThemeNavigationIconsLiveData.postValue(null)
        _takeOverThemeHomeTilesLiveData.postValue(null)
        _takeOverThemeDefinitionLiveData.postValue(null)
        _takeOverThemeDefinitionAnimationLiveData.postValue(null)
    }

    fun isTakeOverDataLoadedCached(): Boolean {
        // Returns false when the key was never stored.
        return sharedPreferences.getBoolean("takeoverFileFetchSuccess", false)
    }

    fun isInTakeover(): Boolean {
        return mTakeOverDataHolder.isInTakeover
    }

    /**
     * Analytics events fire only when switching on with a theme already selected, and only if
     * googleAnalytics is non-null. The holder flag is written in every case, including when
     * switching off.
     */
    fun setIsInTakeover(isInTakeover: Boolean) {
        if (isInTakeover) {
            val theme = currentTakeoverTheme
            if (theme != null) {
                (getApplication<BaseApplication>().googleAnalytics)?.appInTakeoverMode(theme.id)
                (getApplication<BaseApplication>().googleAnalytics)?.takeoverEventOn(theme.id)
            }
        }
        mTakeOverDataHolder.isInTakeover = isInTakeover
    }

    fun hasUserMadeAPermissionsChoice(): Boolean {
        // Returns false until a choice has been stored under this key.
        return sharedPreferences.getBoolean(USER_MADE_A_PERMISSIONS_CHOICE, false)
    }

    val isAnimationShown: Boolean
        get() = mTakeOverDataHolder.isAnimationShown

    fun setAnimationShown(value: Boolean) {
        mTakeOverDataHolder.isAnimationShown = value
    }

    fun isInTakeOverSchedule(): Boolean {
        // TakeoverRepository is the same object held in mTakeOverRepository.
        return TakeoverRepository.isInTakeoverSchedule
    }

    fun getTakeoverThemeSwatch(): String {
        return TakeoverDataHolderRepository.takeOverThemeSwatch
    }

    // True only on the first read; the stored flag is cleared afterwards.
    val isFirstLaunch: Boolean
        get() = sharedPreferences.getBoolean(IS_FIRST_LAUNCH, true).also {
            if (it) {
                sharedPreferences
                    .edit()
                    .putBoolean(IS_FIRST_LAUNCH, false)
                    .apply()
            }
        }

    init {

        // A null result is treated as false, and so is a failed task, so observers always receive
        // a Boolean once the task completes.
        mTakeOverRepository.isNowInTakeoverTask()
            .addOnSuccessListener(OnSuccessListener<Boolean> { t: Boolean? ->
                val isNowInTakeover = t == true
                _isNowInTakeoverLiveData.postValue(isNowInTakeover)
            })
            .addOnFailureListener(OnFailureListener { exception: Exception? ->
                _isNowInTakeoverLiveData
                    .postValue(false)
            })
        // This task and the isNowInTakeover task complete independently, so observers cannot rely
        // on either finishing first.
        updateTakeOverData()
    }
}
