package app.ads.timer;

import java.util.Date;

import utils.Logger;

/**
 * Throttles Facebook ads by measuring time since the last markStart call; getInstance shares one
 * timer, but the public constructor allows others.
 */
public class FbAdTimer {

    //Biến tĩnh trạng thái của đối tượng hiện tại
    public static FbAdTimer instance = null;

    //Biến thời gian delay giữa các quảng cáo
    public int intervalMillis = 30000;//milisecond
    public boolean resetOnStart = false;//default false
    public long startTime = 0; //Biếm thời gian đếm

    /**
     * Lay ve chinh no
     */
    public static FbAdTimer getInstance() {
        // Lazy creation is not synchronized, so two threads calling at once could each build a
        // separate timer.
        if (instance == null) {
            instance = new FbAdTimer();
        }
        return instance;
    }

    public FbAdTimer() {
        resetTime();
    }

    /**
     * Set time delay between ads
     *
     * @param intervalMillis: milisecond delay
     */
    public void setInterval(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * Co roi het khoang thoi gian delay giua cac quang cao chua ?
     *
     * @param timeInMillis: milisecond delay
     * @return: true if gone delay time, false if not gone delay time
     */
    public final boolean hasElapsed(long timeInMillis) {
        final Date currentDate = new Date();
        long dateDifference = (currentDate.getTime() - startTime);
        Logger.debug("FbAdTimer1", "dateDifference= " + dateDifference);
        return dateDifference >= timeInMillis;
    }

    /**
     * Co qua thoi gian delay chua ?
     */
    public boolean isAdDue() {
        // A zero start time means no ad has been timed yet, so an ad is due right away without
        // checking the clock.
        return ((startTime == 0) || hasElapsed(intervalMillis));
    }

    /**
     * Reset lai thoi gian delay
     */
    public void resetTime() {
        Logger.debug("FbAdTimer1", "resetTime");
        startTime = 0;
    }

    /**
     * Đánh dấu mốc bắt đầu đo thời gian ở đây
     */
    public void markStart() {
        // With resetOnStart set, the timer is cleared instead of started, so isAdDue stays true
        // after every ad.
        if (resetOnStart) {// if reset start = true?
            resetTime();
        } else {
            startTime = (new Date()).getTime();
            Logger.debug("FbAdTimer1", "Between Time set..: " + intervalMillis);
            Logger.debug("FbAdTimer1", "Start Time..: " + startTime);
        }
    }

}
