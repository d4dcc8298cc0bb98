/*
 * Holds blocking statistics (count, bytes, milliseconds and a timestamp) and formats them with
 * localized unit strings. As a Parcelable, writeToParcel and CREATOR must keep the same order, one
 * int then three longs, or values shift into the wrong fields.
 */
package jp.velberia.adblock.vpn.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import jp.velberia.adblock.R;

public class PagerData implements Parcelable {
    public static Creator<PagerData> CREATOR = new Creator<PagerData>() {
        @Override
        public PagerData createFromParcel(Parcel in) {
            PagerData pagerData = new PagerData();
            pagerData.count = in.readInt();
            pagerData.savedTraffic = in.readLong();
            pagerData.savedTime = in.readLong();
            pagerData.timestamp = in.readLong();

            return pagerData;
        }

        @Override
        public PagerData[] newArray(int size) {
            return new PagerData[size];
        }
    };

    public int count = 0; // number of blocked times
    public long savedTraffic = 0;   // size of blocked traffic(bytes)
    public long savedTime = 0;  // estimated time of blocked traffic(millisecond)

    /**
     * Only carried through the parcel; none of the formatters here read it.
     */
    public long timestamp = 0;

    public String getCountString() {
        return String.valueOf(count);
    }

    public String getSavedTimeString(Context context) {
        // Integer division drops the milliseconds, and each branch below truncates the smaller
        // unit, so at most two units are shown.
        long seconds = savedTime / 1000;

        if (seconds < 60) {
            return context.getString(R.string.unit_time_1, String.valueOf(seconds));
        }

        if (seconds < 60 * 60) {
            long sec = (seconds % 60);
            long min = (seconds - sec) / 60;
            return context.getString(R.string.unit_time_2, String.valueOf(min), String.valueOf(sec));
        }

        // Example: 3,725,000 ms gives 3725 s; the remainder 125 s yields 2 minutes and (3725 -
        // 125) / 3600 yields 1 hour, so unit_time_3 gets 1 and 2.
        if (seconds < 24 * 60 * 60) {
            long min = (seconds % (60 * 60));
            long hour = (seconds - min) / (60 * 60);
            min = min / 60;
            return context.getString(R.string.unit_time_3, String.valueOf(hour), String.valueOf(min));
        }

        // From one day on, the seconds are split into days and whole hours the same way.
        long hour = (seconds % (60 * 60 * 24));
        long day = (seconds - hour) / (60 * 60 * 24);
        hour = hour / (60 * 60);
        return context.getString(R.string.unit_time_4, String.valueOf(day), String.valueOf(hour));
    }

    public String getSavedTrafficString(Context context) {
        // Bytes and KB are whole numbers; 1536 bytes falls in the KB branch and shows 1 because
        // the division truncates.
        if (savedTraffic < 1024) {
            return context.getString(R.string.unit_byte, String.valueOf(savedTraffic));
        }

        if (savedTraffic < 1024 * 1024) {
            return context.getString(R.string.unit_kb, String.valueOf(savedTraffic / 1024));
        }

        if (savedTraffic < 1024 * 1024 * 1024) {
            // MB and GB show one decimal in the default locale, so 1,572,864 bytes shows 1.5, or
            // 1,5 where the comma is the decimal mark.
            return context.getString(R.string.unit_mb, String.format(Locale.getDefault(), "%.1f", ((double)savedTraffic / (1024.0 * 1024)) ));
        }

        return context.getString(R.string.unit_gb, String.format(Locale.getDefault(), "%.1f", ((double)savedTraffic / (1024 * 1024 * 1024)) ));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeLong(savedTraffic);
        dest.writeLong(savedTime);
        dest.writeLong(timestamp);
    }
}
