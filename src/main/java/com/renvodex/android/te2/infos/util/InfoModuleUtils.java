/*
 * Loads a venue's opening hours over HTTP and hands them back as a Play services Task. The public
 * entry finds the venue detail whose id is "info_hours" and treats that detail's description as
 * the URL. The private method then issues an asynchronous OkHttp call, and its callback completes
 * the TaskCompletionSource with either a Gson-parsed list or the failure.
 */
package com.renvodex.android.te2.infos.util;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.renvodex.te2.core.model.Venue;
import com.renvodex.te2.core.model.VenueDetail;
import com.renvodex.te2.core.model.openinghours.InfoOpeningHoursItem;
import com.renvodex.te2.core.network.SharedOkHttpClient;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InfoModuleUtils {

  private static final String KEY_INFO_HOURS = "info_hours";

  public static Task<List<InfoOpeningHoursItem>> retrieveVenueOpeninghours(Venue venue) {
    // A venue with null details, or with no matching detail, falls through to a Task that has
    // already failed.
    if (null != venue.getDetails()) {
      for (VenueDetail detail : venue.getDetails()) {
        // Only the first detail with this id is used, and any later duplicates are ignored.
        if (detail.getId().equals(KEY_INFO_HOURS)) {
          return retrieveVenueOpeningHours(detail);
        }
      }
    }
    TaskCompletionSource<List<InfoOpeningHoursItem>> taskCompletionSource =
        new TaskCompletionSource<>();
    taskCompletionSource.setException(
        new IllegalStateException("venue details does not contain key \"info_hours\""));
    return taskCompletionSource.getTask();
  }

  private static Task<List<InfoOpeningHoursItem>> retrieveVenueOpeningHours(VenueDetail detail) {
    if (detail.getId().equals(KEY_INFO_HOURS)) {
      final TaskCompletionSource<List<InfoOpeningHoursItem>> taskCompletionSource =
          new TaskCompletionSource<>();
      // Builds a new client from the shared builder on each call, with 6-second connect, write and
      // read timeouts.
      final OkHttpClient httpClient =
          SharedOkHttpClient.INSTANCE.getNewOkHttpClientBuilder()
              .connectTimeout(6, TimeUnit.SECONDS)
              .writeTimeout(6, TimeUnit.SECONDS)
              .readTimeout(6, TimeUnit.SECONDS)
              .build();

      // The Firebase Performance wrapper enqueues the call so the request is timed. The Task is
      // returned at once and completes later from the callback.
      FirebasePerfOkHttpClient
          .enqueue(
              httpClient.newCall(new Request.Builder().url(detail.getDescription()).build()),
              new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                  taskCompletionSource.setException(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                  if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic List element type, which
                    // Gson needs to build InfoOpeningHoursItem objects rather than plain maps.
                    Type type = new TypeToken<List<InfoOpeningHoursItem>>(){}.getType();
                    try {
                      List<InfoOpeningHoursItem> hoursItems =
                          gson.fromJson(response.body().string(), type);
                      taskCompletionSource.setResult(hoursItems);
                    } catch (JsonParseException e) {
                      taskCompletionSource.setException(e);
                    }
                  } else {
                    // A non-2xx code closes the response without reading the body and fails the
                    // Task with the status, for example "Unexpected response code 404".
                    response.close();
                    taskCompletionSource.setException(
                        new IOException("Unexpected response code " + response.code()));
                  }
                }
              });
      return taskCompletionSource.getTask();
    }
    TaskCompletionSource<List<InfoOpeningHoursItem>> taskCompletionSource =
        new TaskCompletionSource<>();
    taskCompletionSource.setException(
        new IllegalStateException("venue detail does not contain key \"info_hours\""));
    return taskCompletionSource.getTask();
  }
}
