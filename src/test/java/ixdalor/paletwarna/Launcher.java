/*
 * A JUnit test under Robolectric that starts the app the way its launcher would. It asks the
 * package manager for the launch intent and builds that activity. It then lets a second of
 * main-looper time pass so the activity starts its successor, builds the activity from the intent
 * it started, and prints that screen's class, toolbar title and tab labels to standard out. It
 * asserts nothing, so it fails only when a step throws.
 */
package ixdalor.paletwarna;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the phone launcher's part under Robolectric, this app's host here, and prints
 * what the first screen after the splash shows. Not a test; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

  @Test
  public void launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // This gives null without a MAIN/LAUNCHER activity in the manifest, and the next line then
    // throws.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // asSubclass throws ClassCastException if the named class is not an Activity.
    Activity splash = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    // The splash starts the next screen only once a full 1000 ms has passed; 900 ms is not enough.
    // With less time, next stays null and the following line throws.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    Intent next = shadowOf(splash).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(
        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    // Pending work runs here, so the toolbar and tabs are filled before they are printed.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Screen: " + screen.getClass().getSimpleName());
    System.out.println("Title: " + ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
    TabLayout tabs = screen.findViewById(R.id.tablayout);
    for (int i = 0; i < tabs.getTabCount(); i++) {
      System.out.println("Tab: " + tabs.getTabAt(i).getText());
    }
  }
}
