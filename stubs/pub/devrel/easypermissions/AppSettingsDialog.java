/*
 * Stand-in for the EasyPermissions library's settings dialog (see EasyPermissions.java): a dialog
 * whose positive button opens this app's settings screen for the given request code.
 */
package pub.devrel.easypermissions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

public class AppSettingsDialog {

  private final Builder builder;

  private AppSettingsDialog(Builder builder) {
    this.builder = builder;
  }

  public void show() {
    final Fragment fragment = builder.fragment;
    final Context context = fragment.getActivity();
    new AlertDialog.Builder(context)
        .setTitle(builder.title)
        .setMessage(builder.rationale)
        .setPositiveButton(builder.positiveButton, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
            fragment.startActivityForResult(intent, builder.requestCode);
          }
        })
        .setNegativeButton(builder.negativeButton, null)
        .show();
  }

  public static class Builder {

    private final Fragment fragment;
    /**
     * An unset title stays null here, so the dialog has none, unlike the library, which falls back
     * to its own default title.
     */
    private String title;
    private String rationale;
    private String positiveButton;
    private String negativeButton;
    /**
     * An unset request code stays 0 here, whereas the library uses its own default code.
     */
    private int requestCode;

    public Builder(Fragment fragment) {
      this.fragment = fragment;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setRationale(int rationale) {
      this.rationale = fragment.getString(rationale);
      return this;
    }

    public Builder setPositiveButton(String text) {
      this.positiveButton = text;
      return this;
    }

    public Builder setPositiveButton(int text) {
      return setPositiveButton(fragment.getString(text));
    }

    public Builder setNegativeButton(int text) {
      this.negativeButton = fragment.getString(text);
      return this;
    }

    public Builder setRequestCode(int requestCode) {
      this.requestCode = requestCode;
      return this;
    }

    public AppSettingsDialog build() {
      return new AppSettingsDialog(this);
    }
  }
}
