package com.renvodex.te2.core.auth.model.error;

/**
 * One entry of the "errors" array of a failed token call; nothing reads its fields, so it keeps none.
 */
public class ErrorsItem {
}
