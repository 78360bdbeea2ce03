/*
 * Static helpers that parse, reformat, shift and compare dates held as strings. Each call creates
 * its own SimpleDateFormat, so no formatter state is shared between calls or threads. Failures are
 * caught inside each method and turned into a fallback instead of an exception: false, an empty
 * string, "1", null or the input unchanged, so callers must check for these. The instance getters
 * only delegate to the static getCurrentDate, and convertServerDateTimeToDeviceDateTime reads the
 * device clock through getCurrentDateTime.
 */
package com.talrera.app.service.utility;

import com.talrera.app.service.config.LogConfig;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtility {
    public static String DATE_FORMATE_FULLDATE_NUM = "dd/MM/yyyy";
    /**
     * Besides being a pattern, passing exactly this string as outFormat to
     * getTwoDateTimeDifferenceInDays switches it to day-and-month or clock-time output.
     */
    public static String DATE_FORMATE_DATE_AND_MONTH = "dd MMM";
    public static String mCurrentServer;
    /**
     * Shared logger through which several methods trace their inputs and results.
     */
    private static LogConfig logConfig = LogConfig.getInstance();
    /**
     * to compare two Equal Dates (yyyy-MM-dd)
     */
    public static boolean compareTwoEqualDates(String strDate1, String strDate2) {
        // Parsing and formatting again reduces each string to its yyyy-MM-dd part. Text after the
        // date, such as a time, is ignored by parse, so a date with and without a time compares
        // equal. Unparsable input leaves the result false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        boolean isDateEquals = false;
        try {
            isDateEquals = sdf.format(sdf.parse(strDate1)).equals(sdf.format(sdf.parse(strDate2)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        logConfig.printP("compareTwoEqualDates", " isDateEquals " + isDateEquals);
        return isDateEquals;
    }

    /**
     * change Date format to String (MM-dd-yyyy)
     */
    public static String convertDateToString(Date date) {
        // The month comes first in this output, unlike the day-first patterns used elsewhere in
        // the class.
        DateFormat df = new SimpleDateFormat("MM-dd-yyyy");
        String stringDate = df.format(date);
        logConfig.printP("convertDateToString", " stringDate " + stringDate);
        return stringDate;
    }

    /**
     * Instance wrapper; a DateUtility object is needed only to call the static version with
     * yyyy-MM-dd.
     */
    public String getCurrentDate() {
        return getCurrentDate("yyyy-MM-dd");
    }

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException,
     * which is not caught here. getCurrentDateFormat returns null in that case instead.
     */
    public static String getCurrentDate(String dateFormat) {
        // get current date time with Calendar ()
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        return simpleDateFormat.format(c.getTime());
    }

    /**
     * Behaves exactly like getCurrentDate; the name only signals that a time pattern is expected.
     */
    public String getCurrentTime(String timeFormat) {
        return getCurrentDate(timeFormat);
    }

    /**
     * Returns the day before the given date, in the same format.
     */
    public static String getPreviousDate(String currentdate, String strdtformat) {
        // Calendar.add carries across month and year ends, so the day before the first of a month
        // is the last day of the previous month, written in strdtformat. Text that does not match
        // the pattern gives "".
        String previous = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(strdtformat);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(currentdate));
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            previous = sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return previous;
    }

    /**
     * Returns the day after the given date, in the same format.
     */
    public static String getNextDate(String currentdate, String strdtformat) {
        // Mirrors getPreviousDate with +1 day, so the last day of a month rolls to the first of
        // the next. It gives "" on failure.
        String nextDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(strdtformat);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(currentdate));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            nextDate = sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nextDate;
    }

    public String getCurrentTime() {
        // Time of day only, on the 24-hour clock.
        return getCurrentDate("HH:mm:ss");
    }

    /**
     * Returns true only when strDate1 falls strictly before strDate2, both read as dd/MM/yyyy.
     * Equal, later or unparsable dates give false.
     */
    public static boolean isGreaterDate(String strDate1, String strDate2) {
        boolean isGreaterDate = false;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Date date1 = formatter.parse(strDate1);
            Date date2 = formatter.parse(strDate2);

            if (date1.compareTo(date2) < 0) {
                isGreaterDate = true;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return isGreaterDate;
    }

    public static String convertDateFormat(String dataSRC, String dataFormat) {

        // Parses and formats with the same pattern, which normalises the text. Because
        // SimpleDateFormat is lenient by default, pattern dd/MM turns "32/01" into "01/02". Text
        // that fails to parse comes back unchanged.
        SimpleDateFormat simpleDataFormat = new SimpleDateFormat(dataFormat);
        String formattedDate = dataSRC;
        try {
            Date date = simpleDataFormat.parse(dataSRC);
            formattedDate = simpleDataFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * @return true only if strart is before end; false if equal, later or unparsable
     */
    public static boolean compareDate(String strart, String end, String fullDeteFormate) {
        logConfig.printP("CompareDate", " str1= " + strart + " str2 " + end);
        try {
            // Both strings must match fullDeteFormate. A bad pattern or unparsable text ends in
            // the catch below, and the method returns false.
            SimpleDateFormat formatter = new SimpleDateFormat(fullDeteFormate);
            Date date1 = formatter.parse(strart);
            Date date2 = formatter.parse(end);

            if (date1.compareTo(date2) > 0) {
                logConfig.printP("", "date2 is greater than date1");
                return false;
            } else if (date1.compareTo(date2) == 0) {
                return false;
            }

        } catch (Exception e1) {
            e1.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns true when strart is the same as or later than end. It returns false when strart is
     * earlier or either value cannot be parsed.
     */
    public static boolean compareDateFrom(String strart, String end, String fullDeteFormate) {
        logConfig.printP("CompareDate", " str1= " + strart + " str2 " + end);
        boolean is_from = false;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(fullDeteFormate);
            Date date1 = formatter.parse(strart);
            Date date2 = formatter.parse(end);

            if (date1.compareTo(date2) > 0) {
                logConfig.printP("", "date2 is greater than date1");
                is_from = true;
            } else if (date1.compareTo(date2) == 0) {
                is_from = true;
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return is_from;
    }

    /**
     * Returns true only when strart is strictly later than end. Equal dates, an earlier strart or
     * unparsable input give false, which is the one difference from compareDateFrom.
     */
    public static boolean compareDateTo(String strart, String end, String fullDeteFormate) {
        logConfig.printP("CompareDate", " str1= " + strart + " str2 " + end);
        boolean is_from = false;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(fullDeteFormate);
            Date date1 = formatter.parse(strart);
            Date date2 = formatter.parse(end);

            if (date1.compareTo(date2) > 0) {
                logConfig.printP("", "date2 is greater than date1");
                is_from = true;
            } else if (date1.compareTo(date2) == 0) {
                is_from = false;
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return is_from;
    }

    /**
     * The output pattern comes before the input pattern, the reverse of convertDateTwoFormat. Both
     * formatters use English, so month and day names parse and print the same whatever the device
     * locale. Unparsable input is returned as given.
     */
    public static String convertDateFormatFromTo(String inputDate, String outputFormat, String inputFormat) {
        SimpleDateFormat outputFormatter = new SimpleDateFormat(outputFormat, Locale.ENGLISH);
        SimpleDateFormat inputFormatter = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
        String formattedDate = inputDate;
        try {
            Date date = inputFormatter.parse(inputDate);
            formattedDate = outputFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            logConfig.printP("DATE_TEST", " ParseException " + e.getMessage());
        }
        return formattedDate;
    }

    /**
     * The current pattern comes before the desired one. Unparsable text comes back unchanged. An
     * invalid pattern, or a null date, falls to the outer catch and returns "".
     */
    public static String convertDateTwoFormat(String strDate, String currentFormat, String desiredFormat) {
        String dateStr = "";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(currentFormat);
            SimpleDateFormat desiredSdf = new SimpleDateFormat(desiredFormat);

            try {
                Date date = sdf.parse(strDate);
                dateStr = desiredSdf.format(date);
            } catch (ParseException e) {
                dateStr = strDate;
            }
        } catch (Exception ignored) {
        }

        return dateStr;
    }


    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative label measured against currentDates,
     * which must use the same pattern. A null or empty old_date, or text that fails to parse,
     * gives "".
     */
    public static String getTwoDateTimeDifferenceInDays(String old_date, String currentDates, String outFormat) {
        String newDateTime = "";
        if (old_date != null && old_date.length() > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd");
            try {
                //Dates to compare
                Date oldDate = dateFormat.parse(old_date);
                Date currentDate = dateFormat.parse(currentDates);

                // Formatting to yyyy-MM-dd and parsing back drops the time, so the difference
                // counts calendar days. For example, 23:50 on one day against 00:10 on the next
                // gives 24 hours and noOfDays 1, not 0.
                oldDate = output.parse(output.format(oldDate));
                currentDate = output.parse(output.format(currentDate));
                long diff = currentDate.getTime() - oldDate.getTime();

                long seconds = diff / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                long days = hours / 24;

                // Rounded, so a day that a clock change makes 23 or 25 hours long still counts once.
                long noOfDays = Math.round(hours / 24.0);
                long noOfHours = hours % 24;
                long noOfMinutes = minutes % 60;
                long noOfSeconds = seconds % 60;

                // Only an old date on an earlier calendar day reaches the day branches. The same
                // day, or a later one, is treated as today.
                if (oldDate.before(currentDate)) {
                    if (noOfDays > 0) {
                        // Exactly one day back prints day and month when the "dd MMM" format is
                        // passed, and "YESTERDAY" otherwise. Two or more days back always print in
                        // outFormat with US month names.
                        if (noOfDays == 1 && outFormat.equals(DATE_FORMATE_DATE_AND_MONTH)) {
                            Date date1 = dateFormat.parse(old_date);
                            SimpleDateFormat month_date = new SimpleDateFormat(outFormat, Locale.US);
                            newDateTime = month_date.format(date1);
                        } else if (noOfDays == 1) {
                            newDateTime = "YESTERDAY";
                        } else {
                            Date date1 = dateFormat.parse(old_date);
                            SimpleDateFormat month_date = new SimpleDateFormat(outFormat, Locale.US);
                            newDateTime = month_date.format(date1);
                        }
                    } else {
                        if (outFormat.equals(DATE_FORMATE_DATE_AND_MONTH)) {
                            Date date1 = dateFormat.parse(old_date);
                            SimpleDateFormat month_date = new SimpleDateFormat("HH:mm", Locale.US);
                            newDateTime = month_date.format(date1);
                        } else {
                            newDateTime = "TODAY";
                        }
                    }
                } else {
                    // Same day or later: the "dd MMM" format shows the old timestamp's clock time
                    // as HH:mm, and any other format gives "TODAY".
                    if (outFormat.equals(DATE_FORMATE_DATE_AND_MONTH)) {
                        Date date1 = dateFormat.parse(old_date);
                        SimpleDateFormat month_date = new SimpleDateFormat("HH:mm", Locale.US);
                        newDateTime = month_date.format(date1);
                    } else {
                        newDateTime = "TODAY";
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return newDateTime;
    }

    public static String getTwoDateDays(String old_date, String currentDates, String outFormat) {
        // Returns the number of days from old_date to currentDates as a string, both read with
        // outFormat. The result is negative when old_date is later. The default "1" is kept when
        // old_date is null or empty, or when parsing fails.
        String newDateTime = "1";
        if (old_date != null && old_date.length() > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(outFormat);
            SimpleDateFormat output = new SimpleDateFormat(outFormat);
            try {
                //Dates to compare
                Date oldDate = dateFormat.parse(old_date);
                Date currentDate = dateFormat.parse(currentDates);

                // The round trip keeps only the fields in outFormat, so "yyyy-MM-dd" drops times.
                // With a pattern that includes the time, the exact span is rounded to whole days:
                // 36 hours gives 2.
                oldDate = output.parse(output.format(oldDate));
                currentDate = output.parse(output.format(currentDate));
                long diff = currentDate.getTime() - oldDate.getTime();

                long seconds = diff / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                long days = hours / 24;

                // Rounded, so a day that a clock change makes 23 or 25 hours long still counts once.
                long noOfDays = Math.round(hours / 24.0);
                long noOfHours = hours % 24;
                long noOfMinutes = minutes % 60;
                long noOfSeconds = seconds % 60;

                newDateTime = noOfDays + "";

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return newDateTime;
    }

    /**
     * diffInHours, diffInMinute and diffInSecond calculate diff between serverDateTime{to} and currentDateTime{from}
     * and add diff to changeDateTime
     * the addition result will return time
     */
    public static String convertServerDateTimeToDeviceDateTime(String serverDateTime, String changeDate) {
        // All three values use yyyy-MM-dd HH:mm:ss. For example, server 10:00:00 and device
        // 10:05:30 give an offset of 5 minutes 30 seconds, which moves changeDate from 12:00:00 to
        // 12:05:30.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null, dt2 = null, dt3 = null;
        try {
            dt1 = sdf.parse(serverDateTime);
            dt2 = sdf.parse(getCurrentDateTime());
            dt3 = sdf.parse(changeDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure in any of the three values returns changeDate untouched.
            return changeDate;
        }

        long diff = dt2.getTime() - dt1.getTime();

        // Integer division truncates toward zero, so when the device is behind the server all
        // three parts come out negative together. For example, -330000 ms gives -30 s, -5 min and
        // 0 h, and the offset is subtracted.
        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000);

        Calendar newCal = Calendar.getInstance();
        newCal.setTime(dt3);
        newCal.add(Calendar.SECOND, (int) diffSeconds);
        newCal.add(Calendar.MINUTE, (int) diffMinutes);
        // Hours are not reduced modulo 24, so an offset longer than a day moves the date part
        // through Calendar.add.
        newCal.add(Calendar.HOUR, (int) diffHours);

        return sdf.format(newCal.getTime());
    }

    /**
     * Returns null instead of throwing when the pattern is invalid, so callers must check for
     * null.
     */
    public static String getCurrentDateFormat(String pattern) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            return dateFormat.format(new Date());

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * Uses the same fixed pattern that convertServerDateTimeToDeviceDateTime parses, since it
     * reads the device time from here.
     */
    public static String getCurrentDateTime() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return dateFormat.format(new Date());

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

}
