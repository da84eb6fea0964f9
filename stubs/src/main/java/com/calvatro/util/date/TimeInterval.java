// Stand-in for the framework's time interval: from now to a moved end.
package com.calvatro.util.date;

import java.util.Date;

public class TimeInterval {

    private long to = System.currentTimeMillis();

    public TimeInterval addMinutes(int minutes) {
        to += minutes * 60_000L;
        return this;
    }

    public Date getTo() {
        return new Date(to);
    }
}
