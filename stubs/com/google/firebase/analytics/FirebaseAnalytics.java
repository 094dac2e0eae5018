/*
 * Stand-in for Firebase analytics, a Google service that no reachable registry serves: the app
 * only takes an instance, and nothing is recorded or sent.
 */
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {

  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  /**
   * In this stub the context is ignored and the instance records nothing, unlike Firebase's, which
   * collects and sends events.
   */
  public static FirebaseAnalytics getInstance(Context context) {
    return INSTANCE;
  }
}
