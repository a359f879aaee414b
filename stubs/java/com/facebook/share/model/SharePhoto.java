/*
 * Stand-in for part of the Facebook Android SDK (sharing), which is not rebuilt here: only the
 * members that the app calls.
 */
package com.facebook.share.model;

import android.graphics.Bitmap;

/** One picture to share. */
public final class SharePhoto {
    private final Bitmap bitmap;

    private SharePhoto(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static final class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(bitmap);
        }
    }
}
