package com.renvodex.android.te2.user;

import com.airbnb.epoxy.EpoxyHolder;

/**
 * Common base class for the module's Epoxy view holders.
 */
public abstract class BaseViewHolder extends EpoxyHolder {

}
