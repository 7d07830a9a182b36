/*
 * Stores and reads PNG bitmaps in the app-private "imageDir" directory. Both the save and load
 * methods pass the caller's name through getIconFileName, so the same input name always maps to
 * the same file. Failures are printed or logged rather than thrown.
 */
package com.renvodex.android.te2.maps.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaverUtil {

    private static final String TAG = "ImageSaverUtil";
    private static final String IMAGE_DIR = "imageDir";

    /**
     * Writes the bitmap as PNG. Android ignores the quality value for this lossless format. It
     * returns the directory's absolute path, not the file path, even when the write failed.
     */
    public static String saveImageBitmap(final Context context, final Bitmap bitmapIcon, final String imgName) {
        final ContextWrapper contextWrapper = new ContextWrapper(context);
        final File directory = contextWrapper.getDir(IMAGE_DIR, Context.MODE_PRIVATE);
        final File myImageFile = new File(directory, getIconFileName(imgName));
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(myImageFile);
            bitmapIcon.compress(Bitmap.CompressFormat.PNG, 92, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Returns null when the file is missing or unreadable, because FileNotFoundException is an
     * IOException. BitmapFactory also gives null for undecodable data.
     */
    public static Bitmap loadImageBitmap(final Context context, final String imageFileName) {
        final ContextWrapper contextWrapper = new ContextWrapper(context);
        final File directory = contextWrapper.getDir(IMAGE_DIR, Context.MODE_PRIVATE);
        final File imageFile = new File(directory, getIconFileName(imageFileName));
        try {
            final FileInputStream fileInputStream = new FileInputStream(imageFile);
            final Bitmap bitmapIcon = BitmapFactory.decodeStream(fileInputStream);
            fileInputStream.close();
            return bitmapIcon;
        } catch (IOException e) {
            Log.e(TAG, "loadImageBitmap: Error saving Bitmap = " + imageFileName);
            return null;
        }
    }

    private static String getIconFileName(String fileName) {
        fileName = fileName.replace("-", "_");
        if (fileName.contains("@")) {
            fileName = fileName.substring(0, fileName.lastIndexOf("@"));
        }

        if (fileName.contains("/")) {
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        }

        if (!fileName.startsWith("ic_") && !fileName.startsWith("lic"))  {
            fileName = "ic_" + fileName;
        }

        if (fileName.endsWith(".png")) {
            fileName = fileName.substring(0, fileName.indexOf("."));
        }

        if (!fileName.endsWith("_24")) {
            fileName = fileName + "_24";
        }

        fileName = fileName + ".png";

        return fileName;
    }
}
