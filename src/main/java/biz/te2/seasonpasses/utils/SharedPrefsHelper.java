/*
 * Stores three one-way "seen" flags and a personal BeldaVex id in the default SharedPreferences
 * through PreferenceUtils. Every method takes its Context from the BeldaVexModule singleton
 * instance. Each flag reads false until its setter runs, and the setters only write true, so
 * nothing here resets a flag.
 */
package biz.te2.seasonpasses.utils;

import biz.te2.seasonpasses.BeldaVexModule;

public class SharedPrefsHelper {

    private SharedPrefsHelper() {

    }

    /**
     * These strings are the stored keys; renaming one makes values saved under the old name
     * unreadable through this class.
     */
    public static final String HAS_USER_SEEN_ADD_PASSES = "has_user_seen_add_passes";
    public static final String HAS_USER_SEEN_PASS_BENEFITS = "has_user_seen_pass_benefits";
    public static final String HAS_USER_SEEN_IMAGE_PREVIEW = "has_user_seen_image_preview";
    public static final String PERSONAL_SEASON_PASS_ID = "personal_season_pass_id";

    /**
     * The false default covers both a fresh install and a key that was never written.
     */
    public static boolean hasUserSeenAddPasses() {
        return PreferenceUtils.getBooleanFromPreferences(
                BeldaVexModule.Companion.getInstance().getContext(),
                HAS_USER_SEEN_ADD_PASSES,
                false);
    }

    /**
     * Writing true twice is harmless, since the key simply keeps the same value.
     */
    public static void setHasUserSeenAddPasses() {
        PreferenceUtils.saveBooleanToPreferences(BeldaVexModule.Companion.getInstance().getContext(),
                true,
                HAS_USER_SEEN_ADD_PASSES);
    }

    public static boolean hasUserSeenPassBenefits() {
        return PreferenceUtils.getBooleanFromPreferences(
                BeldaVexModule.Companion.getInstance().getContext(),
                HAS_USER_SEEN_PASS_BENEFITS,
                false);
    }

    public static void setHasUserSeenPassBenefits() {
        PreferenceUtils.saveBooleanToPreferences(BeldaVexModule.Companion.getInstance().getContext(),
                true,
                HAS_USER_SEEN_PASS_BENEFITS);
    }

    public static boolean hasUserSeenImagePreview() {
        return PreferenceUtils.getBooleanFromPreferences(
                BeldaVexModule.Companion.getInstance().getContext(),
                HAS_USER_SEEN_IMAGE_PREVIEW,
                false);
    }

    public static void setHasUserSeenImagePreview() {
        PreferenceUtils.saveBooleanToPreferences(BeldaVexModule.Companion.getInstance().getContext(),
                true,
                HAS_USER_SEEN_IMAGE_PREVIEW);
    }

    /**
     * Returns 0 when no id has been saved, so a saved id of 0 cannot be told apart from none.
     */
    public static long getPersonalBeldaVexId() {
        return PreferenceUtils.getLongFromPreferences(BeldaVexModule.Companion.getInstance().getContext(), PERSONAL_SEASON_PASS_ID, 0L);
    }

    /**
     * Needs BeldaVexModule to be initialised, because it uses the module's context.
     */
    public static void setPersonalBeldaVexId(long id) {
        PreferenceUtils.saveLongToPreferences(BeldaVexModule.Companion.getInstance().getContext(), id, PERSONAL_SEASON_PASS_ID);
    }
}
