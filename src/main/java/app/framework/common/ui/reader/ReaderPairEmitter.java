/*
 * Forwards a fixed pair of ints to the view model's pageSubject each time a Message arrives. The
 * message content is ignored, so every emission pushes the same Pair(first, second).
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.model.Message;
import io.reactivex.functions.Consumer;

public final class ReaderPairEmitter implements Consumer {
	public final int first;
	public final int second;
	public final ReaderViewModel3 owner;

	public void accept(final Object obj) {
		final ReaderViewModel3 owner = this.owner;
		final int first = this.first;
		final int second = this.second;
		final Message it = (Message)obj;
		Intrinsics.checkNotNullParameter(owner, "this$0");

		owner.pageSubject.onNext(new Pair(first, second));
		return;
	}

	public ReaderPairEmitter(final ReaderViewModel3 owner, final int first, final int second) {
		this.owner = owner;
		this.first = first;
		this.second = second;
	}
}
