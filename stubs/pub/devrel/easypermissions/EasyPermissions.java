/*
 * Stand-in for the EasyPermissions library, whose only served version takes AndroidX fragments
 * while this app's are the support library's. It holds just the members that the app calls and
 * does their work through the support library.
 */
package pub.devrel.easypermissions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

  public interface PermissionCallbacks {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
  }

  public static boolean hasPermissions(Context context, String... perms) {
    for (String perm : perms) {
      if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Asks for the permissions; where the system advises it, the rationale is shown first and the
   * request follows its OK.
   */
  public static void requestPermissions(final Fragment fragment, String rationale,
      final int requestCode, final String... perms) {
    boolean showRationale = false;
    for (String perm : perms) {
      showRationale |= fragment.shouldShowRequestPermissionRationale(perm);
    }
    // Unlike the library, which reports permissions that are already granted straight to the
    // callbacks without asking, this stub always sends the request.
    if (!showRationale) {
      fragment.requestPermissions(perms, requestCode);
      return;
    }
    // The library's rationale dialog also has a cancel button that reports the permissions as
    // denied; this one has only OK and cannot be dismissed.
    new AlertDialog.Builder(fragment.getActivity())
        .setMessage(rationale)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            fragment.requestPermissions(perms, requestCode);
          }
        })
        .show();
  }

  /** A denied permission whose rationale the system no longer shows was denied for good. */
  public static boolean somePermissionPermanentlyDenied(Fragment fragment, List<String> perms) {
    for (String perm : perms) {
      if (!fragment.shouldShowRequestPermissionRationale(perm)) {
        return true;
      }
    }
    return false;
  }

  /** Hands the granted and the denied permissions to each receiver that takes them. */
  public static void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults, Object... receivers) {
    List<String> granted = new ArrayList<>();
    List<String> denied = new ArrayList<>();
    for (int i = 0; i < permissions.length; i++) {
      if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        granted.add(permissions[i]);
      } else {
        denied.add(permissions[i]);
      }
    }
    for (Object receiver : receivers) {
      if (receiver instanceof PermissionCallbacks) {
        PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
        if (!granted.isEmpty()) {
          callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
          callbacks.onPermissionsDenied(requestCode, denied);
        }
      }
    }
  }
}
