/*
 * Activity that hosts the info module fragment and answers the fragment's callbacks by handing out
 * a data provider and a module listener set from outside. setInfoDataProvider has to be called
 * before onCreate runs, because onCreate finishes the activity at once when no provider is
 * present. When the module reports it has stopped, the activity finishes whether or not an error
 * was passed.
 */
package com.renvodex.android.te2.infos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.renvodex.android.te2.infos.dataprovider.InfoDataProvider;
import com.renvodex.te2.core.model.Link;

/**
 * This activity hosts the info module fragment.
 */

public class InfoModuleActivity extends AppCompatActivity implements InfoModuleListener, InfoModuleFragment.InfoModuleFragmentListener {

    InfoDataProvider infoDataProvider;
    InfoModuleListener moduleListener;
    InfoModuleFragment infoModuleFragment;
    View.OnClickListener upNavListener;

    public static Intent createIntent(Context context) {
        return new Intent(context, InfoModuleActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(infoDataProvider == null) {
            finish();
            return;
        }

        // On recreation the fragment manager restores the fragment itself, so it is only looked
        // up; adding a new one would stack a second copy.
        if (savedInstanceState != null) {
            infoModuleFragment = (InfoModuleFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            return;
        }

        infoModuleFragment =  InfoModuleFragment.Companion.newInstance();
        // Replacing into android.R.id.content puts the fragment in the activity's root content
        // view, so no layout file is needed.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, infoModuleFragment).commit();
    }

    public void setInfoDataProvider(@NonNull final InfoDataProvider dataProvider){
        infoDataProvider = dataProvider;
    }

    public void setModuleListener(@NonNull final InfoModuleListener listener){
        moduleListener = listener;
    }

    @Override
    public InfoDataProvider getInfoDataProvider() {
        return infoDataProvider;
    }

    @Override
    public InfoModuleListener getInfoModuleListener() {
        return moduleListener;
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (upNavListener != null) {
            // The listener gets a null view, and the method returns true whether or not a listener
            // is set.
            upNavListener.onClick(null);
        }
        return true;
    }

    @Override
    public void onModuleStopped(@Nullable Throwable moduleError) {
        finish();
    }

    @Override
    public void hiddenSettingsPageViewed() {

    }

    @Override
    public void infoDetailsPageViewed(@NonNull Link data) {
    }

    @Override
    public void getInfoLinkTitle(@Nullable String title) {
        // no need to do anything here
    }

}
