// Stand-in for the framework's date formats.
package com.calvatro.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public enum DateFormat {
    DATE_DASH_TIME_COLON("yyyy-MM-dd HH:mm:ss");

    private final String pattern;

    DateFormat(String pattern) {
        this.pattern = pattern;
    }

    /** A new formatter per call, so it is safe across threads. */
    public String format(Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
