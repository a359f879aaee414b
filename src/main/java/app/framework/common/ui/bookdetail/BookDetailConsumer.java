/*
 * Passes values from an RxJava stream into a book detail fragment's controller. Kind 0 treats each
 * value as a NewBook and sets it as the book extension; any other kind treats it as a Pagination
 * page of comments.
 */
package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import app.model.NewBook;
import app.model.Pagination;

import io.reactivex.functions.Consumer;

public final class BookDetailConsumer implements Consumer {
	public final int kind;
	public final BookDetailFragment fragment;
	@Override
	public final void accept(Object t) {
		switch(this.kind) {
			case 0: {
				BookDetailFragment fragment = this.fragment;
				NewBook newBook = (NewBook)t;
				BookDetailFragment.Companion companion2 = BookDetailFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				DetailController controller = fragment.controller;
				// Throws if the fragment's controller isn't set yet when a value arrives, so the
				// subscription must start after the controller exists.
				if(controller == null) {
					Intrinsics.throwUninitializedPropertyAccessException("controller");
					throw null;
				}
				Intrinsics.checkNotNullExpressionValue(newBook, "it");

				controller.setBookExtension(newBook);
				return;
			}
			default: {
				BookDetailFragment fragment = this.fragment;
				Pagination pagination = (Pagination)t;
				BookDetailFragment.Companion companion = BookDetailFragment.Companion;
				// Replaces the whole comment list with this page instead of appending to it, then
				// gives the controller that list and the page's total count.
				fragment.getTotalComments().clear();
				fragment.getTotalComments().addAll(pagination.data);
				DetailController controller = fragment.controller;
				if(controller == null) {
					Intrinsics.throwUninitializedPropertyAccessException("controller");
					throw null;
				}
				controller.setComments(fragment.getTotalComments(), pagination.total);
				return;
			}
		}
	}
	public BookDetailConsumer(BookDetailFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}
}
