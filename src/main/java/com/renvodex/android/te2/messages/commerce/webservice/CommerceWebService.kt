/*
 * Joins the callback-based and blocking offer lookups into one service type.
 */
package com.renvodex.android.te2.messages.commerce.webservice

interface CommerceWebService : AsyncCommerceWebService, SyncCommerceWebService
