/*
 * Holds LiveData queries for logger events, built from an AppDatabase that the caller injects with
 * setAppDatabase. Each query method replaces a stored LiveData that the matching getter returns,
 * so callers must set the database and run the query before they read and observe it.
 */
package com.renvodex.android.te2.infos.logger.loggerevents;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.renvodex.te2.core.db.AppDatabase;
import com.renvodex.te2.core.entity.LoggerEventsEntity;

import java.util.List;

public class LoggerEventsViewModel extends AndroidViewModel {

  /**
   * Null until setAppDatabase runs. While it is null, every query method does nothing and leaves
   * its LiveData field unchanged.
   */
  private AppDatabase appDatabase;

  /**
   * Reference for original logger events list query -- filter null
   */
  private LiveData<List<LoggerEventsEntity>> mUnfilterObservableEvents;

  /**
   * Both filterLoggerEvents and filterExportLoggerEvents write this field, so the getter returns
   * whichever query ran last.
   */
  private LiveData<List<LoggerEventsEntity>> mFilterObservableEvents;

  /**
   * Constructor for AndroidViewModel instance.
   */
  public LoggerEventsViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Queries all entries of the log db without any filter.
   */
  public void unfilterLoggerEvents() {
    if (appDatabase != null) {
      mUnfilterObservableEvents = appDatabase.loggerEventsDAO().getUnfilteredEvents();
    }
  }

  public void filterLoggerEvents(String[] filters) {
    if (appDatabase != null) {
      mFilterObservableEvents = appDatabase.loggerEventsDAO().getFilteredEvents(filters);
    }
  }

  public void filterExportLoggerEvents(String[] filters) {
    if (appDatabase != null) {
      mFilterObservableEvents = appDatabase.loggerEventsDAO().getFilteredEvents(filters);
    }
    }

  /**
   * Returns null until unfilterLoggerEvents has run with a database set.
   */
  public LiveData<List<LoggerEventsEntity>> getUnfilteredLoggerEventsLiveData() {
    return mUnfilterObservableEvents;
  }

  public LiveData<List<LoggerEventsEntity>> getFilteredLoggerEventsLiveData() {
    return mFilterObservableEvents;
  }

  public AppDatabase getAppDatabase() {
    return appDatabase;
  }

  public void setAppDatabase(AppDatabase appDatabase) {
    this.appDatabase = appDatabase;
  }
}
