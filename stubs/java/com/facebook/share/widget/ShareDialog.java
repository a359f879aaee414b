/*
 * Stand-in for part of the Facebook Android SDK (sharing), which is not rebuilt here: only the
 * members that the app calls. Without the social network, a link goes to the system's share sheet
 * and a picture is not shared.
 */
package com.facebook.share.widget;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

/** Shares content from a fragment. */
public final class ShareDialog {
    public enum Mode { AUTOMATIC, NATIVE, WEB, FEED }

    private final Fragment fragment;
    private boolean shouldFailOnDataError;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setShouldFailOnDataError(boolean shouldFailOnDataError) {
        this.shouldFailOnDataError = shouldFailOnDataError;
    }

    public void show(ShareContent content) {
        show(content, Mode.AUTOMATIC);
    }

    public void show(ShareContent content, Mode mode) {
        if (!(content instanceof ShareLinkContent)) {
            return;
        }
        ShareLinkContent link = (ShareLinkContent) content;
        if (link.getContentUrl() == null) {
            if (shouldFailOnDataError) {
                throw new IllegalArgumentException("A link share needs a content url");
            }
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, link.getContentUrl().toString())
                .setType("text/plain");
        if (link.getQuote() != null) {
            send.putExtra(Intent.EXTRA_TITLE, link.getQuote());
        }
        fragment.startActivity(Intent.createChooser(send, null));
    }
}
