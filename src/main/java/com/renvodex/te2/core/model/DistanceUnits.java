/*
 * Two distance units, METERS and FEET, with no conversion logic attached.
 */
package com.renvodex.te2.core.model;

public enum DistanceUnits {METERS, FEET}
