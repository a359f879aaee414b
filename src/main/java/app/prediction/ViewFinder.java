package app.prediction;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.k0_2;
import com.elritix.data.useraction.network.model.BookModel;
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel;
import com.idealfic.app.R;

import app.model.ActionDetail;
import app.model.Book;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Small view and text helpers shared by the screens: hit-testing a point against a view tree, and
 * the MD5 digest that request signatures use.
 */
public class ViewFinder {

    /**
     * Returns the deepest visible view under the point (x, y), in the coordinates of {@code parent},
     * or null when the point lies outside every child.
     */
    @Nullable
    public static View findViewAt(ViewGroup parent, int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (x < child.getLeft() || x >= child.getRight() || y < child.getTop() || y >= child.getBottom()) {
                continue;
            }
            if (child instanceof ViewGroup) {
                View inner = findViewAt((ViewGroup) child,
                        x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY());
                return inner != null ? inner : child;
            }
            return child;
        }
        return null;
    }

    /**
     * The badge drawn beside a book's age class (such as "18+"); the class text itself comes from
     * the backend, and every non-empty class shows the same badge.
     */
    public static int ageClassIcon(String ageClass) {
        return R.drawable.ic_age_class;
    }

    /** The MD5 digest of the UTF-8 bytes of {@code text}, as 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A popup action as the dialogs show it; its tap areas become float arrays, its books app books. */
    public static ActionDetail toActionDetail(UserActionPopActionDetailModel model) {
        List<Book> books = new ArrayList<>(model.getBooks().size());
        for (BookModel book : model.getBooks()) {
            books.add(toBook(book));
        }
        return new ActionDetail(model.getId(), model.getTitle(), model.getDesc(), model.getImage(), model.getButtonText(),
                model.getLink(), books, toFloatArray(model.getConfirmArea()), toFloatArray(model.getCancelArea()),
                model.getTrackArg(), model.getTrackExt(), model.getTrackExtra(), model.getType(), model.getShowMode(),
                model.getStartTime(), model.getEndTime(), model.getIntervalSeconds());
    }

    /** A book of a popup; popups carry no shelf state: not updated. */
    public static Book toBook(BookModel model) {
        return new Book(model.getId(), model.getSectionId(), model.getUserId(), model.getName(), model.getAuthorName(),
                model.getLabel(), model.getIntro(), model.getShortIntro(), model.getTags(), model.getUpdateTime(),
                model.getChapterCount(), model.getLastChapterId(), model.getLastChapterTitle(), model.getWordCount(),
                model.getStatus(), model.getClassName(), model.getSubclassName(), model.getWholeSubscribe(),
                model.getVoteNumber(), model.getReadNumber(), model.getBadgeText(), model.getEvaluation(),
                model.getCover() == null ? null : k0_2.Q(model.getCover()), model.getUpdateTime(), false,
                model.getScore(), model.getBookTag(), model.getCreateTime(), model.getCopyright(), model.isOriginal(),
                model.getAgeClass(), model.getAuthor() == null ? "" : model.getAuthor().getAuthorHomeLink(),
                model.getTotalPv(), model.getVipBookLabel());
    }

    /**
     * The cache row of a book that the book and detail requests fetched. The model's one update time
     * stands for the entity's three, as {@code u0_2.bookOf} reads them back.
     */
    public static app.ads.BookEntity toEntity(com.elritix.data.network.model.BookModel model) {
        return new app.ads.BookEntity(model.getId(), model.getName(), model.getChapterCount(), model.getAuthorName(),
                model.getUserId(), model.getCover() == null ? null : new app.ads.ImageEntity(model.getCover().vert),
                model.getIntro(), model.getShortIntro(), model.getClassName(), model.getSubclassName(),
                model.getLastChapterId(), model.getLastChapterTitle(), model.getUpdateTime(), model.getVoteNumber(),
                model.getReadNumber(), model.getStatus(), model.getLabel(), model.getTags(), model.getWordCount(),
                model.getSectionId(), model.getWholeSubscribe(), model.getUpdateTime(), model.getUpdateTime(),
                model.getEvaluation(), false, model.getScore(), model.getBookTag(), model.getCreateTime(),
                model.getCopyright(), model.isOriginal(), model.getAgeClass(),
                model.getAuthor() == null ? "" : model.getAuthor().getAuthorHomeLink(), model.getTotalPv(),
                model.getVipBookLabel());
    }

    private static float[] toFloatArray(List<Float> values) {
        float[] array = new float[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }
}
