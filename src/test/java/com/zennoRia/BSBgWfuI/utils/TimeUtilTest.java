/*
 * Checks that TimeUtil counts a day from 03:00 to 03:00, and that its current date, time and
 * weekday text matches SimpleDateFormat and Calendar.
 */
package com.zennoRia.BSBgWfuI.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class TimeUtilTest {
    /**
     * Parses in the default time zone, which the first test sets beforehand.
     */
    private static long at(String time) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
    }

    @Test
    public void sameDayStartsThreeHoursAfterMidnight() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A fixed zone makes the times parse the same on any machine; finally restores the default
        // for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // 23:00 and the next date's 02:59 count as one day, while 02:59 and 03:00 on one date
            // do not.
            assertTrue(TimeUtil.isSameDayOfMillis(at("2026-03-01 23:00"), at("2026-03-02 02:59")));
            assertTrue(TimeUtil.isSameDayOfMillis(at("2026-03-02 20:59"), at("2026-03-02 21:00")));
            assertFalse(TimeUtil.isSameDayOfMillis(at("2026-03-02 02:59"), at("2026-03-02 03:00")));
            assertFalse(TimeUtil.isSameDayOfMillis(at("2026-03-02 03:00"), at("2026-03-03 03:00")));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void datesAndTimesOfNow() {
        Date now = new Date();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(now), TimeUtil.getNowDate());
        assertEquals(new SimpleDateFormat("yyyy/MM").format(now), TimeUtil.getNowDate("yyyy/MM"));
        assertTrue(TimeUtil.getDateChinese().matches("\\d\\d月\\d\\d日"));
        assertTrue(TimeUtil.getCurrentTimeHHMM().matches("\\d\\d:\\d\\d"));
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1, so day - 1 indexes the seven characters from Sunday.
        assertEquals("周" + "日一二三四五六".charAt(day - 1), TimeUtil.getCurrentWeekDay());
    }
}
