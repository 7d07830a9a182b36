/*
 * Callback that forwards a log line with a priority, tag and message.
 */
package com.renvodex.te2.core;

public interface CrashlyticsListener {

	void log(int priority, String tag, String message);

}
