/*
 * Declares four fixed constants; their ordinals follow declaration order.
 */
package com.belvelio.model;

public enum TrendType{
    MODELLING,
    PERM,
    TINTS,
    OTHER
}
