/*
 * Turns logger event entities into a JSON array with Gson. Each entity becomes a LoggerExportData
 * holding its export filter, its log date and a message map built from its type and data, in the
 * order of the input list. The whole list is logged before it is serialized.
 */
package com.renvodex.android.te2.infos.logger;

import android.util.Log;

import com.google.gson.Gson;
import com.renvodex.te2.core.entity.LoggerEventsEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoggerExportHelper {

    public static String generateLoggerJSONExport(List<LoggerEventsEntity> entities) {
        List<LoggerExportData> loggerExportData = new ArrayList<>();
        for (LoggerEventsEntity entity :
                entities) {
            Map<String, String> message = getMessageMap(entity);
            Date timeInMiliseconds = entity.getDateOfLog();
            // A null export filter is replaced by "empty type", so every exported entry has a type
            // string.
            String exportType = null != entity.getExportFilter() ? entity.getExportFilter() : "empty type";
            loggerExportData.add(new LoggerExportData(exportType, timeInMiliseconds, message));
        }
        // Logs the whole export at info level, which relies on LoggerExportData.toString.
        Log.i("Logger Export", loggerExportData.toString());
        return getJson(loggerExportData);
    }

    private static Map<String, String> getMessageMap(LoggerEventsEntity entity) {
        Map<String, String> message = new HashMap<>();
        // Empty type or data leaves its key out of the map; both values must be non-null, or
        // isEmpty throws.
        if (!entity.getType().isEmpty()) {
            message.put("event", entity.getType());
        }

        if (!entity.getData().isEmpty()){
            message.put("data", entity.getData());
        }

        return message;
    }

    private static String getJson(List<LoggerExportData> data) {
        Gson gson = new Gson();
        return gson.toJson(data);
    }
}
