/*
 * Exact decimal division for time values.
 */
package com.weldeza.exercise.utils;

import java.math.BigDecimal;

/**
 * Number helpers for time values.
 */
public class DateUtil {

    /**
     * v1 / v2 rounded half up to scale decimal places, e.g. div(90, 60, 2) = 1.5.
     */
    public static double div(double v1, double v2, int scale) {
        // Going through Double.toString keeps the short decimal form, so 0.1 stays 0.1 rather than
        // its long binary expansion; a v2 of 0 makes divide throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
