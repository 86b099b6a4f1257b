/*
 * Enumerates three constants, BAR_CHART, PIE_CHART and TABLE, with ordinals 0, 1 and 2.
 */
package com.belvelio.model;

public enum Chart {
    BAR_CHART,
    PIE_CHART,
    TABLE
}
