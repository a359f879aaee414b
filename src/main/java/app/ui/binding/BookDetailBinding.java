/*
 * Holds final references to the views of the book detail screen, so callers reach them without
 * repeated lookups. The static bind searches the given root for a fixed sequence of child ids and
 * stops at the first id that yields no view, throwing an exception that names that id. When every
 * lookup succeeds, it casts the root to CoordinatorLayout and hands the found views to the
 * constructor. getRoot returns that root, and since every field is final, a binding points at one
 * view tree for its whole life.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.idealfic.app.R;

public final class BookDetailBinding implements androidx.viewbinding.ViewBinding {

    /** Rootview. */
    @NonNull
    public final CoordinatorLayout rootView;

    /** Book detail add library. */
    @NonNull
    public final AppCompatImageView addButton;

    /**
     * Filled from the book_detail_discount id; bind fails if the layout has no view with that id.
     */
    @NonNull
    public final TextView discountText;

    /** Book detail list. */
    @NonNull
    public final EpoxyRecyclerView bookList;

    /** Book detail list state. */
    @NonNull
    public final StatusLayout listStatus;

    /** Book detail read. */
    @NonNull
    public final AppCompatTextView readButton;

    /**
     * Filled from the bottom_card id.
     */
    @NonNull
    public final ConstraintLayout bottomCard;

    /** Book detail add library container. */
    @NonNull
    public final ConstraintLayout addLibraryContainer;
    /**
     * Filled from the gift_success_frame id; giftImage below comes from gift_success_image.
     */
    @NonNull
    public final FrameLayout giftFrame;
    @NonNull
    public final AppCompatImageView giftImage;
    /** Book detail send gift. */
    @NonNull
    public final ConstraintLayout sendGiftContainer;

    /** Book detail toolbar. */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Filled from the unlockView id, which is the last lookup bind performs.
     */
    @NonNull
    public final ConstraintLayout unlockView;

    /**
     * Stores the views exactly as given and does no lookups or checks of its own. Four parameters
     * share the ConstraintLayout type (bottomCard, addLibraryContainer, sendGiftContainer,
     * unlockView), so swapping two of them still compiles but wires the wrong views.
     */
    public BookDetailBinding(@NonNull CoordinatorLayout rootView,
                              @NonNull AppCompatImageView addButton,
                              @NonNull TextView discountText, @NonNull EpoxyRecyclerView bookList, @NonNull StatusLayout listStatus,
                              @NonNull AppCompatTextView readButton,
                              @NonNull ConstraintLayout bottomCard, @NonNull ConstraintLayout addLibraryContainer, @NonNull FrameLayout giftFrame,
                              @NonNull AppCompatImageView giftImage, @NonNull ConstraintLayout sendGiftContainer, @NonNull MaterialToolbar toolbar,
                              @NonNull ConstraintLayout unlockView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.discountText = discountText;
        this.bookList = bookList;
        this.listStatus = listStatus;
        this.readButton = readButton;
        this.bottomCard = bottomCard;
        this.addLibraryContainer = addLibraryContainer;
        this.giftFrame = giftFrame;
        this.giftImage = giftImage;
        this.sendGiftContainer = sendGiftContainer;
        this.toolbar = toolbar;
        this.unlockView = unlockView;
    }

    @Override
    @NonNull public View getRoot() {
        return rootView;
    }


    /**
     * Looks up the views in a fixed order: add, discount, list, list status, read, bottom card,
     * add-library container, gift frame and image, the iv_send_gift and iv_unlock icons, send
     * gift, toolbar, topPanel and unlockView. It either returns a binding whose fields are all
     * non-null or throws.
     */
    @NonNull public static BookDetailBinding bind(@NonNull View rootView) {
        // Each step assigns id before it searches, so at the failure path this holds the id of the
        // first view that was not found.
        int id;
        // Any break leaves this block and falls to the exception below; the only way to return is
        // from the innermost success branch.
        missingId:
        {
            id = R.id.book_detail_add;
            // A null result means no matching view was found; a view of a different class would
            // fail this cast with a ClassCastException instead.
            AppCompatImageView addButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

            if (addButton != null) {
                id = R.id.book_detail_discount;
                TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);

                if (discountText != null) {
                    id = R.id.book_detail_list;
                    EpoxyRecyclerView bookList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);

                    if (bookList != null) {
                        id = R.id.book_detail_list_status;
                        StatusLayout listStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);

                        if (listStatus != null) {
                            id = R.id.book_detail_read;
                            AppCompatTextView readButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                            if (readButton != null) {
                                id = R.id.bottom_card;
                                ConstraintLayout bottomCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

                                if (bottomCard != null) {
                                    id = R.id.cl_add_library;
                                    ConstraintLayout addLibraryContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

                                    if (addLibraryContainer != null) {
                                        id = R.id.gift_success_frame;
                                        FrameLayout giftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);

                                        if (giftFrame != null) {
                                            id = R.id.gift_success_image;
                                            AppCompatImageView giftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (giftImage != null) {
                                                id = R.id.iv_send_gift;
                                                // These two icons must exist in the layout, or bind
                                                // throws naming them, even though the binding
                                                // exposes no field for either.
                                                AppCompatImageView iv_send_gift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (iv_send_gift != null) {
                                                    id = R.id.iv_unlock;
                                                    AppCompatImageView iv_unlock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (iv_unlock != null) {
                                                        id = R.id.send_gift;
                                                        ConstraintLayout sendGiftContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

                                                        if (sendGiftContainer != null) {
                                                            id = R.id.toolbar;
                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);

                                                            if (toolbar != null) {
                                                                id = R.id.topPanel;
                                                                // The app bar must also be present for bind to
                                                                // continue; it is checked but not passed to the
                                                                // constructor.
                                                                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);

                                                                if (appBarLayout != null) {
                                                                    id = R.id.unlockView;
                                                                    ConstraintLayout unlockView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

                                                                    if (unlockView != null) {
                                                                        // The root is cast only here, after every lookup has
                                                                        // succeeded, so a root that is not a
                                                                        // CoordinatorLayout surfaces as a ClassCastException
                                                                        // and not as a missing-view error.
                                                                        return new BookDetailBinding((CoordinatorLayout) rootView,
                                                                                addButton, discountText,
                                                                                bookList, listStatus, readButton, bottomCard,
                                                                                addLibraryContainer, giftFrame,
                                                                                giftImage, sendGiftContainer, toolbar, unlockView);
                                                                    }
                                                                    // Every break in this ladder jumps straight past the
                                                                    // remaining checks; the one reached here means only
                                                                    // unlockView was missing.
                                                                    break missingId;
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }

        // Converts the numeric id into its full resource name. For example, if the add button is
        // found but the discount text is not, id still holds R.id.book_detail_discount, and the
        // message ends with that view's qualified id/book_detail_discount name.
        String missingId2 = rootView.getResources().getResourceName(id);
        // Throwing here means no partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
