package com.renvodex.te2.core.model;

/**
 * The states of a message
 */
public enum MessageActionState {PUSH_WHILE_OPEN, PUSH_WHILE_NOT_OPEN, READ}
