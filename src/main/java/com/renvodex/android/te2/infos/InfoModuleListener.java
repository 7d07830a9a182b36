package com.renvodex.android.te2.infos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvodex.te2.core.model.Link;

/**
 * Callback for events of the info module.
 */
public interface InfoModuleListener {

    /**
     * Fired when the info module is stopped
     * @param moduleError the error the module stopped with, if any
     */
    void onModuleStopped(@Nullable Throwable moduleError);

    /**
     * Fired when the hidden settings page is viewed
     */
    void hiddenSettingsPageViewed();

    /**
     * Fired when an info details page is viewed
     */
    void infoDetailsPageViewed(@NonNull final Link data);
}
