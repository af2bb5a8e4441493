/*
 * Serializable music entry holding a path, a name, a selection flag and a duration string that may
 * be either a number or a colon-separated time. The two readers treat that string differently:
 * getDurationSeconds accepts both forms, while getDurationFormatted only handles the numeric form.
 */
package app.media;

import java.io.Serializable;

import app.ui.CommonUtils;

public class MusicItem implements Serializable {


  public String path = "";
  public String name = "";
  public String duration;
  public boolean isSelected;

  public int getDurationSeconds() {
    // A plain number is divided by 1000, so "185000" gives 185. A blank or null duration, or an
    // unparseable number, gives 0.
    if (!CommonUtils.isBlank(this.duration)) {
      if (this.duration.contains(":")) {
        return timeToSeconds(this.duration);
      } else {
        long duration = 0;
        try {
          duration = Long.parseLong(this.duration) / 1000;
        } catch (NumberFormatException ex) {
          ex.printStackTrace();
          return 0;
        }
        return (int) duration;
      }
    } else {
      return 0;
    }
  }

  public final int timeToSeconds(String time) {
    String[] strArr = time.split(":");
    int duration = 0;
    // Fewer than three parts are read as minutes:seconds ("03:05" gives 185), otherwise as
    // hours:minutes:seconds ("1:02:03" gives 3723). Non-numeric parts throw NumberFormatException
    // to the caller.
    if (strArr.length < 3) {
      int minutes = Integer.parseInt(strArr[0]);
      int second = Integer.parseInt(strArr[1]);
      minutes = minutes * 60;
      duration = minutes + second;
    } else {
      int hour = Integer.parseInt(strArr[0]);
      int minutes = Integer.parseInt(strArr[1]);
      int second = Integer.parseInt(strArr[2]);
      minutes = hour * 60 * 60 + minutes * 60;
      duration = minutes + second;
    }
    return duration;
  }

  public String getDurationFormatted() {
    // A colon form fails to parse and becomes 0, so it shows "00:00". "185000" gives 185 seconds,
    // shown as "03:05", and minutes are not capped at 59.
    long dur = parseLongOrZero(duration);
    if (dur > 0) {
      // seconds
      dur = dur / 1000;

      // minutes
      int minutes = (int) (dur / 60);
      int seconds = (int) dur % 60;

      return (minutes >= 10 ? minutes + "" : "0" + minutes) + ":" + (seconds >= 10 ? seconds + "" : "0" + seconds);
    }
    return "00:00";
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public final Long parseLongOrZero(String text) {
    Long longValue;
    try {
      longValue = Long.valueOf(text);
    } catch (NumberFormatException | NullPointerException e) {
      longValue = 0L;
    }
    return longValue;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public void setAvailable(boolean available) {
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }
}
