package com.cybemex.android.alarmclock.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.cybemex.android.alarmclock.R;

import java.util.concurrent.TimeUnit;

public class DurationFormatter {

  /**
   * Splits a duration (expressed in milliseconds) in days, hours, minutes and seconds.
   *
   * @param durationMs is the duration to split expressed in milliseconds
   * @return a long array of the duration split in [days,hours,minutes,seconds,milliseconds]
   */
  public static long[] splitDuration(long durationMs) {
    return splitDurationIn(durationMs, TimeUnit.MILLISECONDS, true);
  }

  /**
   * Splits a duration (expressed in the given source unit) in days, hours, minutes and seconds,
   * optionally rounding it to the closest (and hence possibly first) whole unit.
   *
   * @param duration the duration to split
   * @param srcTimeUnit the unit the duration is expressed in
   * @param roundToClosestWholeUnit whether to round half a second or more up to the next second
   * @return a long array of the duration split in [days,hours,minutes,seconds,milliseconds]
   */
  public static long[] splitDurationIn(long duration, @NonNull TimeUnit srcTimeUnit, boolean roundToClosestWholeUnit) {
    long days = srcTimeUnit.toDays(duration);
    long hours = srcTimeUnit.toHours(duration) % 24; // hours does not count days just current hour of the day
    long minutes = srcTimeUnit.toMinutes(duration) % 60; // minutes does not count houres just current minute of the hour
    long seconds = srcTimeUnit.toSeconds(duration) % 60; // seconds does not count minutes just current second of the minute
    long milliseconds = srcTimeUnit.toMillis(duration) % 1000; // milliseconds does not count seconds just current milliseconds of the second

    if (roundToClosestWholeUnit && milliseconds >= 500) {
      // this ensures milliseconds is a whole second either way
      seconds++;
      milliseconds = 0;

      if (seconds == 60) {
        seconds = 0;
        minutes++;

        if (minutes == 60) {
          minutes = 0;
          hours++;

          if (hours == 24) {
            hours = 0;
            days++;
          }
        }
      }
    }

    return new long[]{days, hours, minutes, seconds, milliseconds};
  }

  // Returns a string representing the given duration, rounded to the closest whole minute.
  // If abbrev is true, the abbreviated resource strings for the time units are used.
  public static String formatDuration(Context context, long durationMs, boolean abbrev) {
    long[] dhms = splitDuration(durationMs); // dhms = [days, hours, minutes, seconds, milliseconds]
    long days = dhms[0];
    long hours = dhms[1];
    long minutes = dhms[2];
    long seconds = dhms[3];

    if (seconds >= 31) {
      // rounds to larger minute
      minutes++;

      if (minutes == 60) {
        minutes = 0;
        hours++;

        if (hours == 24) {
          hours = 0;
          days++;
        }
      }
    }

    int resId = abbrev ? getAbbrevResId(days, hours, minutes) : getFullResId(days, hours, minutes);
    return context.getString(resId, days, hours, minutes);
  }

  @StringRes
  private static int getFullResId(long days, long hours, long minutes) {
    // TODO: this is far from elegant!!!
    if (days == 0) {
      if (hours == 0) {
        if (minutes == 0) {
          return R.string.less_than_one_minute;
        } else if (minutes == 1) {
          return R.string.minute;
        } else {
          return R.string.minutes;
        }
      } else if (hours == 1) {
        if (minutes == 0) {
          return R.string.hour;
        } else if (minutes == 1) {
          return R.string.hour_and_minute;
        } else {
          return R.string.hour_and_minutes;
        }
      } else {
        if (minutes == 0) {
          return R.string.hours;
        } else if (minutes == 1) {
          return R.string.hours_and_minute;
        } else {
          return R.string.hours_and_minutes;
        }
      }
    } else {
      if (days == 1) {
        if (hours == 0) {
          if (minutes == 0) {
            return R.string.day;
          } else if (minutes == 1) {
            return R.string.day_and_minute;
          } else {
            return R.string.day_and_minutes;
          }
        } else if (hours == 1) {
          if (minutes == 0) {
            return R.string.day_and_hour;
          } else if (minutes == 1) {
            return R.string.day_hour_and_minute;
          } else {
            return R.string.day_hour_and_minutes;
          }
        } else {
          if (minutes == 0) {
            return R.string.day_and_hours;
          } else if (minutes == 1) {
            return R.string.day_hours_and_minute;
          } else {
            return R.string.day_hours_and_minutes;
          }
        }
      } else {
        if (hours == 0) {
          if (minutes == 0) {
            return R.string.days;
          } else if (minutes == 1) {
            return R.string.days_and_minute;
          } else {
            return R.string.days_and_minutes;
          }
        } else if (hours == 1) {
          if (minutes == 0) {
            return R.string.days_and_hour;
          } else if (minutes == 1) {
            return R.string.days_hour_and_minute;
          } else {
            return R.string.days_hour_and_minutes;
          }
        } else {
          if (minutes == 0) {
            return R.string.days_and_hours;
          } else if (minutes == 1) {
            return R.string.days_hours_and_minute;
          } else {
            return R.string.days_hours_and_minutes;
          }
        }
      }
    }

  }

  @StringRes
  private static int getAbbrevResId(long days, long hours, long minutes) {
    if (days == 0) {
      if (hours == 0) {
        if (minutes == 0) {
          return R.string.abbrev_less_than_one_minute;
        } else {
          return R.string.abbrev_minutes;
        }
      } else {
        if (minutes == 0) {
          return R.string.abbrev_hours;
        } else {
          return R.string.abbrev_hours_and_minutes;
        }
      }
    } else {
      if (hours == 0) {
        if (minutes == 0) {
          return R.string.abbrev_days;
        } else {
          return R.string.abbrev_days_and_minutes;
        }
      } else {
        if (minutes == 0) {
          return R.string.abbrev_days_and_hours;
        } else {
          return R.string.abbrev_days_hours_and_minutes;
        }
      }
    }
  }

}
