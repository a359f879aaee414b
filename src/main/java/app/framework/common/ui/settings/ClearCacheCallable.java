/*
 * Empties the app's on-disk caches when run as a Callable: it clears the Glide disk cache, deletes
 * the directory at AppConfig.ROOT_DIR_PATH and empties the hai/cache folder under the app cache
 * root, then returns Boolean.TRUE. It must run off the main thread.
 */
package app.framework.common.ui.settings;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.util.Util;

import group.deny.app.util.FileUtils;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

import com.elritix.compontent.jsbridge.offline.util.DownloadUtils;

import app.config.AppConfig;

import app.core.AppInfo;

public final class ClearCacheCallable implements Callable {
    public final SettingsFragment fragment;

    public ClearCacheCallable(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SettingsFragment settingsFragment = this.fragment;
        int settingsMarker = SettingsFragment.INIT_MARKER;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(settingsFragment.requireContext());
        Objects.requireNonNull(glide);
        // Glide's clearDiskCache needs a background thread, so this check fails fast before any
        // cache or file is touched.
        if (!Util.isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        // Clears the image loader's disk cache
        glide.clearDiskCache();
        String rootDirPath = AppConfig.ROOT_DIR_PATH;
        // An unset ROOT_DIR_PATH throws Kotlin's uninitialized-property error, so after the Glide
        // clear nothing else runs.
        if (rootDirPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ROOT_DIR_PATH");
            throw null;
        }
        File rootDir = new File(rootDirPath);
        if (rootDir.exists()) {
            DownloadUtils.delete(rootDir);
        }
        File file = new File(AppInfo.INSTANCE.getCacheRoot(), "hai/cache");
        // The folder is created when absent so that clearDirectory is handed an existing
        // directory; either way the result is an empty hai/cache folder.
        if (!file.exists()) {
            file.mkdirs();
        }
        FileUtils.clearDirectory(file);
        return Boolean.TRUE;
    }
}
