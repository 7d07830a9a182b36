package com.renvodex.te2.core.model;

/**
 * The proximity threshold of a location technology
 */
public enum LocationTechnologyThreshold {IMMEDIATE, NEAR, FAR, UNKNOWN}
