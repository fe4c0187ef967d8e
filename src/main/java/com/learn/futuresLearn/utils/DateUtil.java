package com.learn.futuresLearn.utils;

import java.util.Date;

public class DateUtil {
    /**
     * Seconds since the epoch. An int holds them until the year 2038.
     */
    public static int toTimestamp(Date date) {
        return (int) (date.getTime() / 1000L);
    }
}
