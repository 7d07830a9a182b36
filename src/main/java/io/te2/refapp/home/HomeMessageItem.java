package io.te2.refapp.home;

import com.renvodex.te2.core.model.Message;

/**
 * Home Screen Message list item. */

public class HomeMessageItem extends HomeItem {

    /**
     * Package-private, so it is set from within this package; getMessage returns null until then.
     */
    Message message;

    public Message getMessage() {
        return message;
    }
}
