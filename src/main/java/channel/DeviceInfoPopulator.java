/*
 * Fills a DeviceInfoBuilder from the CustomEventManager's state and from the device, then returns
 * the same builder. Tags and the active flag are always set, and the device type comes from the
 * capture's platform code. Two separate feature checks gate the device-detail fields and the
 * timezone, locale and SDK fields.
 */
package channel;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.urbanairship.UAirship;
import core.Feature;
import core.FeatureChecker;
import lifecycle.ActivityState;
import kotlin.jvm.internal.Intrinsics;
import util.Identifiers;
import util.StringUtils;

import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public final class DeviceInfoPopulator implements InfoPopulator {
    public final CustomEventManager manager;

    public DeviceInfoPopulator(CustomEventManager customEventManager) {
        this.manager = customEventManager;
    }

    @Override // channel.InfoPopulator
    public final DeviceInfoBuilder populate(DeviceInfoBuilder it) {
        Set set;
        CustomEventManager manager = this.manager;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // When tags are disabled, getTags is not called and the builder gets setTags false with
        // null tags.
        if (manager.tagsEnabled) {
            set = manager.getTags();
        } else {
            set = null;
        }
        Set tags = set;
        it.setTags = manager.tagsEnabled;
        it.tags = tags;
        it.isActive = ((ActivityState) manager.activityMonitor).active;
        ChannelCapture capture = manager.channelCapture;
        // Platform 1 maps to amazon and 2 to android. Any other code throws IllegalStateException,
        // leaving the builder with tags and the active flag already written.
        switch (capture.getPlatform()) {
            case 1:
                it.deviceType = "amazon";
                break;
            case 2:
                it.deviceType = "android";
                break;
            default:
                throw new IllegalStateException("Unable to get platform");
        }
        FeatureChecker featureChecker = manager.featureChecker;
        if (featureChecker.isEnabled(new Feature[]{Feature.DEVICE_INFO})) {
            PackageInfo info = UAirship.c();
            // appVersion keeps its prior value when the package info or its versionName is null.
            if (info != null) {
                String str = info.versionName;
                if (str != null) {
                    it.appVersion = str;
                }
            }
            it.identifier = Identifiers.current();
            it.deviceModel = Build.MODEL;
            it.apiVersion = Build.VERSION.SDK_INT;
        }
        // This check is independent of DEVICE_INFO, so either group of fields may be filled
        // without the other.
        if (featureChecker.isAnyEnabled(false)) {
            it.timezone = TimeZone.getDefault().getID();
            Locale locale = manager.localeManager.getLocale();
            Intrinsics.checkNotNullWithMessage(locale, "getLocale(...)");
            // An empty country or language leaves that field as it was instead of writing an empty
            // string.
            if (!StringUtils.isEmpty(locale.getCountry())) {
                it.country = locale.getCountry();
            }
            if (!StringUtils.isEmpty(locale.getLanguage())) {
                it.language = locale.getLanguage();
            }
            it.sdkVersion = "18.0.0";
        }
        return it;
    }
}
