/*
 * Wraps one untyped delegate whose kind is fixed by the constructor, and each method casts it to
 * the kind it needs. A CacheClient serves the reader caches, an ArrayPool serves encode, an
 * AnalyticsConnector serves onEvent and a ViewGroupOverlay serves removeOverlayView, so calling a
 * method on an instance built around another kind throws ClassCastException. The scalar getters
 * and setters store values under plain string keys in the default MMKV instance. Chapter,
 * catalogue and comment data go as JSON into the CacheClient's per-book stores, through Moshi
 * adapters built from the client's serializer.
 */
package app.util2;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import analytics.BundleEventReceiver;
import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.tencent.mmkv.MMKV;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter;
import com.elritix.data.network.model.SimpleBookCatalogModel;
import com.elritix.data.network.model.SimpleBookCatalogModelJsonAdapter;
import com.elritix.data.network.model.SimpleChapterModel;
import com.elritix.data.network.model.UserVipOwnerModel;
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter;
import androidx.core.os.HandlerCompat;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import okhttp3.internal.concurrent.TaskRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class ReaderCache implements Encoder, BundleEventReceiver {
	public Object delegate;

	public ReaderCache(Object delegate) {
		this.delegate = delegate;
	}

	public ReaderCache(androidx.lifecycle.SearchDatabaseHolder delegate) {
		this.delegate = delegate;
	}

	/**
	 * Only this constructor fills client and source, and both refer to the same object as
	 * delegate; every other constructor leaves them null.
	 */
	public ReaderCache(CacheClient cache) {
		this.delegate = cache;
		this.client = cache;
		this.source = cache;
	}

	/** The wrapped CacheClient (its Moshi and per-book stores); null for the other kinds. */
	public CacheClient client;

	/** Cached lists and pages are kept per content language: this prefix starts their keys. */
	public final String keyPrefix() {
		return getLanguage();
	}

	/** The reader's channel (male/female section) that recommendations are asked for. */
	public final int getGender() {
		return getSection();
	}

	/**
	 * Returns the same stored section as getGender and getSection, or -1 when none is stored.
	 */
	public final int defaultSectionId() {
		return getSection();
	}

	/**
	 * Keeps the group's overlay rather than the group itself, which removeOverlayView casts back
	 * to ViewGroupOverlay.
	 */
	public ReaderCache(ViewGroup group) {
		this.delegate = group.getOverlay();
	}

	/**
	 * See init: the mode picks a list, a concurrent map, nothing, a connection pool or a
	 * main-thread Handler.
	 */
	public ReaderCache(int mode) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
			InvocationTargetException {
		init(mode);
	}

	/**
	 * Builds an OkHttp connection pool as the delegate, the same one that mode 10 makes.
	 */
	public ReaderCache() {
		initConnectionPool();
	}

	public ReaderCache(Field field) {
		// Rejects a null field with NullPointerException before storing it.
		Objects.requireNonNull(field);
		this.delegate = field;
	}

	/**
	 * Compares the two chapter ids as boxed values, so two nulls count as the same chapter while a
	 * null against a real id does not; ids 5 and 5 give true.
	 */
	public final boolean isSameChapter(ChapterDetailModel detail, SimpleChapterModel chapter) {
		return Intrinsics.areEqual(detail == null ? null : Integer.valueOf(detail.chapterId),
				chapter != null ? Integer.valueOf(chapter.chapterId) : null);
	}

	public final void putString(String key, String value) {
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(value, "value");
		// The cast and null check only assert that this instance wraps a CacheClient, throwing
		// ClassCastException or NullPointerException otherwise. The value itself goes to the
		// process-wide default MMKV, not to a store of the client, and the same holds for every
		// scalar accessor below.
		Objects.requireNonNull((CacheClient) this.delegate);
		MMKV.defaultMMKV().encode(key, value);
	}

	public final String getString(String key, String defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		Objects.requireNonNull((CacheClient) this.delegate);
		String value = MMKV.defaultMMKV().decodeString(key, defaultValue);
		// decodeString is nullable, so the default is applied once more; with a non-null default
		// the result is never null.
		return value != null ? value : defaultValue;
	}

	public final int getInt(String key, int defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		Objects.requireNonNull((CacheClient) this.delegate);
		return MMKV.defaultMMKV().decodeInt(key, defaultValue);
	}

	public final long getLong(String key) {
		Intrinsics.checkNotNullParameter(key, "key");
		Objects.requireNonNull((CacheClient) this.delegate);
		// No default is passed, so a missing key gets MMKV's own default for longs.
		return MMKV.defaultMMKV().decodeLong(key);
	}

	public final void putLong(String key, long value) {
		Intrinsics.checkNotNullParameter(key, "key");
		Objects.requireNonNull((CacheClient) this.delegate);
		MMKV.defaultMMKV().encode(key, value);
	}

	public final boolean getBoolean(String key, boolean defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		Objects.requireNonNull((CacheClient) this.delegate);
		return MMKV.defaultMMKV().decodeBool(key, defaultValue);
	}

	public final void putBoolean(String key, boolean value) {
		Intrinsics.checkNotNullParameter(key, "key");
		Objects.requireNonNull((CacheClient) this.delegate);
		MMKV.defaultMMKV().encode(key, value);
	}

	/**
	 * Reads the catalogue JSON stored under the book id in that book's catalog store and parses it
	 * with a fresh adapter. Returns null when nothing is stored or the JSON parses to null, and
	 * otherwise the model's data list.
	 */
	public final List getCatalog(int bookId) {
		try {
			String string = ((CacheClient) this.delegate).catalogStore(bookId).decodeString(String.valueOf(bookId));
			if (string == null) {
				return null;
			}

			JsonAdapter<SimpleBookCatalogModel> adapter = new SimpleBookCatalogModelJsonAdapter(((CacheClient) this.delegate).getSerializer());
			SimpleBookCatalogModel model = adapter.fromJson(string);
			if (model == null) {
				return null;
			}
			return model.getData();
		} catch (Throwable thrown) {
			// Malformed JSON surfaces as the adapter's checked exception, which is rethrown
			// undeclared through sneakyThrow rather than wrapped.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Copies the InputStream passed as data into the file through a 64 KiB byte buffer borrowed
	 * from the ArrayPool delegate. The input stream is left open, and the result is true only when
	 * every read, every write and the close succeed.
	 */
	@Override
	public final boolean encode(Object data, File file, Options writeListener) {
		InputStream is = (InputStream) data;
		byte[] buffer = ((ArrayPool) this.delegate).get(65536, byte[].class);
		boolean success = false;
		OutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			int read;
			while ((read = is.read(buffer)) != -1) {
				fos.write(buffer, 0, read);
			}
			// Closing inside the try lets a failed flush or close turn the result false.
			fos.close();
			success = true;
		} catch (IOException e) {
			// A failed write is reported through the return value
		} finally {
			// Runs on success and on failure alike: it closes the stream again, which is a no-op
			// when the try already closed it, and hands the buffer back to the pool.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
			((ArrayPool) this.delegate).put(buffer);
		}
		return success;
	}

	/**
	 * Stores the model's JSON in the book's chapter store under the model's own chapterId, the key
	 * that getChapterDetail reads back; a later save of the same chapter overwrites it.
	 */
	public final void saveChapterDetail(int bookId, ChapterDetailModel model) {
		Intrinsics.checkNotNullParameter(model, "model");

		JsonAdapter<ChapterDetailModel> adapter = new ChapterDetailModelJsonAdapter(((CacheClient) this.delegate).getSerializer());
		((CacheClient) this.delegate).chapterStore(bookId).encode(String.valueOf(model.chapterId), adapter.toJson(model));
	}

	/**
	 * Returns null when the chapter was never saved for this book; parse errors are rethrown
	 * unchecked, as in getCatalog.
	 */
	public final ChapterDetailModel getChapterDetail(int bookId, int chapterId) {
		try {
			String string = ((CacheClient) this.delegate).chapterStore(bookId).decodeString(String.valueOf(chapterId));
			if (string == null) {
				return null;
			}

			JsonAdapter<ChapterDetailModel> adapter = new ChapterDetailModelJsonAdapter(((CacheClient) this.delegate).getSerializer());
			return adapter.fromJson(string);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The comment map is stored as JSON under the chapter id alone, so each save replaces the
	 * previous one for that chapter whatever the page; only the timestamp key carries pageNum.
	 */
	public final void saveChapterComments(int bookId, int chapterId, Map data, long timestamp, int pageNum) {
		Intrinsics.checkNotNullParameter(data, "data");

		((CacheClient) this.delegate).paragraphStore(bookId).encode(String.valueOf(chapterId), new JSONObject(data).toString());
		// Example: bookId 7, chapterId 3 and pageNum 2 give the key
		// book:7:chapter:3:comments_time:2 in the default MMKV.
		this.putLong(("book:" + bookId) + ":chapter:" + chapterId + ":comments_time:" + pageNum, timestamp);
	}

	public final void saveShieldedChapters(int bookId, List ids) {
		Moshi moshi = ((CacheClient) this.delegate).getSerializer();
		// Each element must be a Number, or the cast throws ClassCastException; the ids are
		// narrowed to int and boxed into a plain Integer list for serialization.
		ArrayList<Integer> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
		Iterator iterator = ids.iterator();

		while (iterator.hasNext()) {
			int value = ((Number) iterator.next()).intValue();
			values.add(value);
		}

		String string = k0_2.toJsonList(moshi, Integer.class, values);
		// Example: bookId 12 stores the JSON array under shield_chapters:12, the key that
		// getShieldedChapters reads.
		this.putString("shield_chapters:" + bookId, string);
	}

	public final List getShieldedChapters(int bookId) {
		String json = this.getString("shield_chapters:" + bookId, "");
		List result;
		// A missing key reads as the empty-string default, which is blank, so a book with no saved
		// list yields an empty list.
		if (StringsKt.isBlank(json)) {
			result = EmptyList.INSTANCE;
		} else {
			Iterable parsed = k0_2.fromJsonList(((CacheClient) this.delegate).getSerializer(), Integer.class, json);
			if (parsed == null) {
				result = null;
			} else {
				ArrayList<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parsed, 10));
				for (Integer id : (Iterable<Integer>) parsed) {
					ids.add(id.intValue());
				}
				result = ids;
			}

			// A null parse result is replaced by an empty list, so this method never returns null.
			if (result == null) {
				result = EmptyList.INSTANCE;
			}
		}

		return result;
	}

	public final String getLanguage() {
		// Returns an empty string when no language has been stored; keyPrefix and getUserKey
		// return this value.
		return this.getString("system:lang", "");
	}

	public final int getSection() {
		// -1 marks that no section is stored; getGender, defaultSectionId and getDefaultTabId all
		// return this value.
		return this.getInt("section", -1);
	}

	public final UserVipOwnerModel getUserVipOwner(String key) {
		try {
			Intrinsics.checkNotNullParameter(key, "key");

			String json = this.getString(key, "");
			JsonAdapter<UserVipOwnerModel> adapter = new UserVipOwnerModelJsonAdapter(((CacheClient) this.delegate).getSerializer());
			// A blank or missing entry yields null without invoking the adapter; otherwise the
			// adapter's result, which may itself be null, is returned.
			return !StringsKt.isBlank(json) ? adapter.fromJson(json) : null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Forwards the bundle unchanged to the AnalyticsConnector delegate under the fixed origin and
	 * event name below.
	 */
	@Override
	public final void onEvent(Bundle bundle) {
		((AnalyticsConnector) this.delegate).logEvent("clx", "_ae", bundle);
	}

	public final void removeOverlayView(View view) {
		((ViewGroupOverlay) this.delegate).remove(view);
	}

	/**
	 * Mode 3 stores an empty list, 4 a concurrent map, 6 leaves delegate null, 10 a connection
	 * pool, and any other value a Handler on the main looper.
	 */
	private void init(int mode) {
		if (mode == 3) {
			this.delegate = new ArrayList<>();
		} else if (mode == 4) {
			this.delegate = new ConcurrentHashMap<>();
		} else if (mode == 6) {
			// Mode 6 holds nothing
		} else if (mode == 10) {
			TimeUnit unit = TimeUnit.MINUTES;
			// Builds the same pool as the no-argument constructor.
			initConnectionPool();
		} else {
			Looper mainLooper = Looper.getMainLooper();
			Handler handler;
			// The Handler is made asynchronous, so its messages are not held back by sync
			// barriers; API 28 offers a public factory for that.
			if (Build.VERSION.SDK_INT >= 28) {
				handler = HandlerCompat.createAsync(mainLooper);
			} else {
				try {
					// Hidden async constructor on older platforms
					handler = (Handler) Handler.class
							.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
							.newInstance(mainLooper, null, Boolean.TRUE);
				} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
					// If reflection cannot reach that constructor, a plain synchronous Handler on
					// the main looper is used instead.
					handler = new Handler(mainLooper);
				} catch (InvocationTargetException e) {
					// If the constructor itself threw, its cause is rethrown: runtime exceptions
					// and errors as they are, anything else wrapped in RuntimeException.
					Throwable cause = e.getCause();
					if (cause instanceof RuntimeException) {
						throw (RuntimeException) cause;
					}
					if (cause instanceof Error) {
						throw (Error) cause;
					}
					throw new RuntimeException(cause);
				}
			}
			this.delegate = handler;
		}
	}

	private void initConnectionPool() {
		Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
		// Keeps at most 5 idle connections, each evicted after 5 minutes unused, with cleanup
		// scheduled on OkHttp's shared TaskRunner.
		okhttp3.internal.connection.RealConnectionPool pool = new okhttp3.internal.connection.RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
		this.delegate = pool;
	}

	// Rethrows checked exceptions from the JSON adapters unchanged
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Type erasure makes this cast unchecked, so any Throwable leaves without being declared.
		// The RuntimeException return type only lets callers write throw sneakyThrow(...), so the
		// compiler sees that the branch ends.
		throw (T) thrown;
	}

	/** The cached catalogue of the book (see {@link #getCatalog}), or null. */
	public final List getChapterList(int bookId) {
		return this.getCatalog(bookId);
	}

	/** Caches a chapter's paragraph comments for the user, stamped with the time (see {@link #saveChapterComments}). */
	public final void saveChapterMap(int chapterId, int bookId, Map data, long timestamp, int userId) {
		// The argument order differs here: chapterId comes before bookId, and userId is passed as
		// pageNum, so the timestamp key ends with the user id, for example
		// book:7:chapter:3:comments_time:42 for user 42.
		this.saveChapterComments(bookId, chapterId, data, timestamp, userId);
	}

	/** The wrapped CacheClient, as the ranking dispatcher names it (the same as {@link #client}). */
	public CacheClient source;

	/** Cached ranking tabs are kept per content language: this prefix starts their keys (see {@link #keyPrefix}). */
	public final String getUserKey() {
		return keyPrefix();
	}

	/** The ranking tab asked for when none is given: the reader's section (see {@link #getSection}). */
	public final int getDefaultTabId() {
		return getSection();
	}
}
