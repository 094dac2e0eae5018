/*
 * Locks the given activity in portrait orientation through one static call. The lock holds until
 * that activity requests another orientation.
 */
package ixdalor.paletwarna.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Screen settings for an activity that keeps its fragments in fields and so must not be recreated
 * by a turn of the device.
 */
public class ActivityConfigurator {

  public static void configure(Activity activity) {
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }
}
