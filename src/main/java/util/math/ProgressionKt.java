package util.math;

import mk.b_2;

public abstract class ProgressionKt
{

    /**
     * Returns the last value reached when stepping from start towards end by step,
     * or end itself when start is already at or past it.
     */
    public static final int getProgressionLastElement(int start, int end, int step)
    {
        if (step > 0) {

            if (start >= end) return end;
        }
        else if (step < 0) {

            if (start <= end) return end;

            int mStep = -step;

            // Java % keeps the dividend's sign, so each remainder is shifted into 0..mStep-1.
            // Working on remainders avoids overflow in start - end. Example: start 10, end 2, step
            // -3 gives 1 and 2, diff 2, result 4.
            int mDiff = start % mStep;
            int mReminder = end % mStep;

            mDiff = mDiff < 0 ? mDiff + mStep : mDiff;
            mReminder = mReminder < 0 ? mReminder + mStep : mReminder;

            mDiff = (mDiff - mReminder) % mStep;
            mDiff = mDiff < 0 ? mDiff + mStep : mDiff;

            return mDiff + end;
        }
        else throw new IllegalArgumentException("Step is zero.");

        // Example: start 1, end 9, step 3 gives remainders 0 and 1, diff 2, result 7, the last of
        // 1, 4, 7.
        int mDiff = end % step;
        int mReminder = start % step;

        mDiff = mDiff < 0 ? mDiff + step : mDiff;
        mReminder = mReminder < 0 ? mReminder + step : mReminder;

        mDiff = (mDiff - mReminder) % step;
        mDiff = mDiff < 0 ? mDiff + step : mDiff;

        end -= mDiff;

        return end;
    }

    public static final b_2 EMPTY = new b_2(0);
}
