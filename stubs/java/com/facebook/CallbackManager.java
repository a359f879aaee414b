/*
 * Stand-in for part of the Facebook Android SDK (login), which is not rebuilt here: only the members
 * that the app calls. It never signs in.
 */
package com.facebook;

import android.content.Intent;

/** Routes activity results to the sign-in. The stand-in starts no activity, so it claims none. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
