/*
 * ObjectBox entity holding stored user and device settings: flags, ten levels, subscription and
 * browser dates kept as yyyy-MM-dd strings, and safe-search strings. The date helpers parse date
 * or date_chrome in the default time zone and compare the result with the current clock. An empty
 * or unparseable date makes them return false, or the R.string.karov text in getEndSubDate.
 */
package com.veldalor.bravonix.model;

import android.text.TextUtils;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;

import io.objectbox.annotation.Entity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Entity
public class UserSettings {

    public long id;
    /**
     * logo and knoxOn start at 1, so a fresh object stores 1 for them unless changed.
     */
    public int logo = 1, active_chrome, chrome_search, active, level, logs, disable_launcher, knoxOn = 1, white_app = 0;
    public String date, name, phone, address, dealer, date_chrome, browser_type, SafeSearchStart, SafeSearchMiddle, SafeSearchEnd;
    public int level_1, level_2, level_3, level_4, level_5, level_6, level_7, level_8, level_9;
    public boolean vpn_enable;
    /**
     * Nullable, unlike the int fields; the cursor writes them only when non-null.
     */
    public Integer block_ten_minute;
    public Integer vpn_enable_int;
    /**
     * 30 days: 30*24*60*60*1000 = 2,592,000,000 ms.
     */
    private static final long DAYS_TO_NOTIFY_BEFORE_RENEW_IN_MILLIS = 30 * 24 * 60 * 60 * 1000L;

    /**
     * Adds one calendar year to date and formats it with the same pattern.
     */
    public String getEndSubDate(){
        try {
            if(TextUtils.isEmpty(date)) return App.context.getString(R.string.karov);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            calendar.add(Calendar.YEAR, 1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return App.context.getString(R.string.karov);
    }
    public boolean isChromeRenewClose(){
        try {
            if(!isSafeBrowsingActive() || chrome_search == 2) return false;
            if(TextUtils.isEmpty(date_chrome)) return false;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dateEnding = simpleDateFormat.parse(date_chrome);
            // True once more than 335 days have passed since midnight of date_chrome, that is 365
            // days minus the 30-day window, or 28,944,000,000 ms. It is false whenever safe
            // browsing is off or chrome_search is 2.
            return System.currentTimeMillis() > dateEnding.getTime() + (365 * 24 * 60 * 60 * 1000L - DAYS_TO_NOTIFY_BEFORE_RENEW_IN_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public boolean isRenewArrived(){
        try {
            // active equal to 4 turns off both renewal checks.
            if(active == 4) return false;
            if(TextUtils.isEmpty(date)) return false;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dateEnding = simpleDateFormat.parse(date);
            // Unlike isRenewClose, this waits the full fixed 365 days.
            return System.currentTimeMillis() > dateEnding.getTime() + (365 * 24 * 60 * 60 * 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public boolean isRenewClose(){
        try {
            if(active == 4) return false;
            if(TextUtils.isEmpty(date)) return false;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dateEnding = simpleDateFormat.parse(date);
            return System.currentTimeMillis() > dateEnding.getTime() + (365 * 24 * 60 * 60 * 1000L - DAYS_TO_NOTIFY_BEFORE_RENEW_IN_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public boolean isSafeBrowsingActive(){
        // Only the values 1 and 2 count as active.
        return active_chrome == 1 || active_chrome == 2;
    }
}
