/*
 * Gives the caller one untyped delegate, so whoever reads it must cast it back to the kind that
 * its constructor built.
 */
package app.util2;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.comment.database.AppDatabase;

import java.util.LinkedHashSet;

/**
 * The delegate is a Room database, a LinkedHashSet, or a supplied object, depending on the
 * constructor.
 */
public final class CommentStore {

	public Object delegate;

	public CommentStore(Object delegate) {
		this.delegate = delegate;
	}

	public CommentStore(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// The file name adds .comment.db to the package name, for example
		// com.example.app.comment.db.
		RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class,
				Intrinsics.stringPlus(context.getPackageName(), ".comment.db"));
		// A schema change with no migration drops and recreates the tables, losing the stored rows
		// instead of failing to open.
		builder.fallbackToDestructiveMigration();
		this.delegate = (AppDatabase) builder.build();
	}

	public CommentStore() {
		this.delegate = new LinkedHashSet<>();
	}
}
