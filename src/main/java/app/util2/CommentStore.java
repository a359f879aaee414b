package app.util2;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.comment.database.AppDatabase;

import java.util.LinkedHashSet;

import provider.ContextClient;
import provider.ContextProvider;

/**
 * The delegate is a Room database, a LinkedHashSet, or a supplied object, depending on the
 * constructor. zza needs the last kind.
 */
public final class CommentStore implements com.google.android.play.core.internal.t_2 {

	public Object delegate;

	public CommentStore(Object delegate) {
		this.delegate = delegate;
	}

	public CommentStore(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class,
				Intrinsics.stringPlus(context.getPackageName(), ".comment.db"));
		builder.fallbackToDestructiveMigration();
		this.delegate = (AppDatabase) builder.build();
	}

	public CommentStore() {
		this.delegate = new LinkedHashSet<>();
	}

	@Override
	public final Object zza() {
		// Works only when the delegate passed in is a ContextProvider. Otherwise the cast throws.
		Context context = ((ContextProvider) (com.google.android.play.core.internal.t_2) this.delegate).getContext();
		return new ContextClient(context);
	}
}
