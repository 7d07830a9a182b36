/*
 * Receives either the result with its headers, or a failure.
 */
package com.renvodex.te2.core;

import java.util.Map;

public interface RequestDataCallback<T> {
	void onSuccess(T data, Map<String, String> headers);

	void onFailure(Throwable t);
}
