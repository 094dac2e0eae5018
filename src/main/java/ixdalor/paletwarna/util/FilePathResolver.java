/*
 * Turns a picker's Uri into a file system path, going by scheme. A file Uri answers directly, a
 * content Uri answers through a one-column ContentResolver query, and any other scheme gives null.
 */
package ixdalor.paletwarna.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Finds the file behind a Uri that a picker returned.
 */
public class FilePathResolver {

  /**
   * A file Uri gives its path; a content Uri gives the DATA column of its MediaStore row, which
   * for a media document from the documents picker is found through the document id ("image:42").
   *
   * @return the file path, or null when the Uri gives none
   */
  public static String resolvePath(Context context, Uri uri) {
    if ("file".equals(uri.getScheme())) {
      return uri.getPath();
    }
    if (!"content".equals(uri.getScheme())) {
      return null;
    }
    String selection = null;
    String[] selectionArgs = null;
    if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
      selection = MediaStore.Images.Media._ID + "=?";
      // The part after the first colon is the row id, so "image:42" gives "42". A document id
      // without a colon throws ArrayIndexOutOfBoundsException here.
      selectionArgs = new String[] {DocumentsContract.getDocumentId(uri).split(":")[1]};
      uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }
    String[] projection = {MediaStore.Images.Media.DATA};
    // The query gives null when no provider answers the Uri, and the method then returns null too.
    Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
    if (cursor == null) {
      return null;
    }
    try {
      // getString(0) reads the DATA column, the only one projected. A cursor without rows gives
      // null. The finally block closes the cursor on every path, including a throw.
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    } finally {
      cursor.close();
    }
  }
}
