/*
 * Account lookup result holding a UUID, a name with its NameType, a notification name with its own
 * type, and the account Status.
 */
package com.renvodex.android.te2.user.api.json.model.response;

import com.renvodex.android.te2.user.api.json.model.NameType;
import com.renvodex.android.te2.user.api.json.model.NotificationNameType;
import com.renvodex.android.te2.user.api.json.model.Status;

public class RetrieveAccountResponse {
    public String uuid;
    public String name;
    public NameType nameType;
    public String notificationName;
    public NotificationNameType notificationNameType;
    public Status status;
}
