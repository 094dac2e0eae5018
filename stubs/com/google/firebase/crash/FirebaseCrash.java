/*
 * Stand-in for Firebase crash reporting, a Google service that no reachable registry serves: it
 * writes the reported throwable to the log instead of sending it.
 */
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

  /**
   * This stub only logs the throwable, whereas Firebase's report sends it to crash reporting.
   */
  public static void report(Throwable throwable) {
    Log.e("FirebaseCrash", "report", throwable);
  }
}
