/*
 * Holds detail-id key strings and a few private static settings; the class cannot be instantiated.
 */
package biz.te2.seasonpasses.utils;

public class Constants {

    private Constants() {
        // Throwing here stops instances even through reflection, not only from outside code.
        throw new AssertionError();
    }

    public static final String DETAIL_ID_EVENT_MENU_BACKGROUND_IMAGES = "navBackgroundImages";
    public static final String DETAIL_ID_EVENT_MODULE_SET_ID = "eventModuleSetId";
    public static final String DETAIL_ID_EVENT_POI_FILTER_ID = "eventVelvoVoId";

    private static String mapId = "0";
    private static String frightLaneUrl = "";
    private static String fastLaneUrl = "";
    private static String parkHoursUrl = "";


    private static int mapVersion = 1;
}
