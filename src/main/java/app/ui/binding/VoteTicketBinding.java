/*
 * Binds a vote ticket layout rooted in a ConstraintLayout and exposes only the root. bind still
 * requires three children: book_detail_vote_ticket, book_vote_title and ticket_num. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class VoteTicketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public VoteTicketBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteTicketBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id set.
    int id;
    // Each found view is discarded after its null test, because the constructor takes only the
    // root. Callers that need these children have to look them up from getRoot().
    missingId: {
      id = R.id.book_detail_vote_ticket;
      AppCompatTextView bookDetailVoteTicket = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailVoteTicket == null) {
        break missingId;
      }

      id = R.id.book_vote_title;
      TextView bookVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookVoteTitle == null) {
        break missingId;
      }

      id = R.id.ticket_num;
      AppCompatTextView ticketNum = ViewBindings.findChildViewById(rootView, id);
      if (ticketNum == null) {
        break missingId;
      }

      // Reached only after all three checks pass; the ConstraintLayout cast runs last.
      return new VoteTicketBinding((ConstraintLayout) rootView);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
