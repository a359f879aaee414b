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
 * Small view and text helpers shared by the screens: hit-testing a point against a view tree, the
 * badge of a book's age class, the MD5 digest that request signatures use, and the mappings of
 * network and database models to the app's models.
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

    /**
     * The shelf rows of the server's shelf list: a book stands at the top level; a folder gives its
     * own row (no book id, its tid) and a row for each of its books, filed under the folder's name.
     * The rows carry no user: the shelf sync sets it.
     */
    public static List<app.ads.BookShelfEntity> toShelfEntities(List<com.elritix.data.network.model.CloudBookModel> models) {
        ArrayList<app.ads.BookShelfEntity> rows = new ArrayList<>(models.size());
        for (com.elritix.data.network.model.CloudBookModel model : models) {
            if (model instanceof com.elritix.data.network.model.CloudBookShelfFolderModel) {
                com.elritix.data.network.model.CloudBookShelfFolderModel folder =
                        (com.elritix.data.network.model.CloudBookShelfFolderModel) model;
                app.ads.BookShelfEntity row = new app.ads.BookShelfEntity();
                row.tId = folder.getTid();
                row.folderName = folder.getFolderName();
                row.order = folder.getOrder();
                row.top = folder.getTop();
                rows.add(row);
                for (com.elritix.data.network.model.CloudShelfModel book : folder.getBooks()) {
                    rows.add(toShelfEntity(book, folder.getFolderName()));
                }
            } else if (model instanceof com.elritix.data.network.model.CloudShelfModel) {
                rows.add(toShelfEntity((com.elritix.data.network.model.CloudShelfModel) model, ""));
            }
        }
        return rows;
    }

    private static app.ads.BookShelfEntity toShelfEntity(com.elritix.data.network.model.CloudShelfModel book, String folderName) {
        app.ads.BookShelfEntity row = new app.ads.BookShelfEntity();
        row.bookStatus = book.getStatus();
        row.bookUpdate = book.getBookUpdate();
        row.bookChapters = book.getBookChapters();
        row.lastChapterId = book.getLastChapterId();
        row.lastChapterTitle = book.getLastChapterTitle();
        row.isGive = book.isGive();
        row.bookId = book.getBookId();
        row.bookName = book.getBookName();
        row.cover = book.getCover() == null ? null : new app.ads.ImageEntity(book.getCover().vert);
        row.badgeText = book.getBadgeText();
        row.badgeColor = book.getBadgeColor();
        row.tId = String.valueOf(book.getBookId());
        row.folderName = folderName;
        row.createTime = book.getFavTime();
        return row;
    }

    /** A download row as the download screens show it. */
    public static app.model.Download toDownload(app.ads.DownloadEntity entity) {
        return new app.model.Download(entity.getUserId(), entity.getBookId(), entity.getBookName(),
                entity.getSubClassName(), entity.getCover() == null ? null : new app.model.Image(entity.getCover().vert),
                entity.getDownloadState(), entity.getDownloadedChapterNum(), entity.getChapterId(),
                entity.getUpdateTime(), entity.getDownloadingChapterNum());
    }

    /** A stored bookmark as the reader shows it. */
    public static app.model.Bookmark toBookmark(app.ads.BookmarkEntity entity) {
        return new app.model.Bookmark(entity.bookmarkId, entity.bookId, entity.chapterId, entity.chapterPosition,
                entity.indexPosition, entity.chapterTitle, entity.markDesc, entity.createTime, entity.userId);
    }

    /** The search filters on offer (see {@link com.elritix.data.SectionMappings#SEARCH_SECTION}). */
    public static app.search.model.SearchFilter toSearchFilter(com.elritix.data.search.network.model.SearchFilterModel model) {
        try {
            return com.elritix.data.SectionMappings.SEARCH_SECTION.apply(model);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A search answer's book (see {@link mapper.SearchBookMapper}). */
    public static app.search.model.SearchBook toSearchBook(com.elritix.data.search.network.model.SearchBookModel model) {
        return mapper.SearchBookMapper.toSearchBook(model);
    }

    /** The stored signed-in user as the session holds it. */
    public static app.model.User toModel(app.ads.EntityDetail entity) {
        return com.google.android.play.core.assetpacks.u0_2.userOf(entity);
    }

    private static float[] toFloatArray(List<Float> values) {
        float[] array = new float[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }

    /** A stored shelf row with its reading progress, as the shelf screens show it; {@link #withFolderBooks} adds a folder's books. */
    public static app.model.ExtendBookShelf toModel(app.ads.ExtendBookShelfEntity entity) {
        app.ads.BookShelfEntity book = entity.getBookShelf();
        app.model.Image cover = book.cover == null ? null : new app.model.Image(book.cover.vert);
        app.model.BookShelf shelf = new app.model.BookShelf(book.sectionId, book.bookStatus, book.bookUpdate,
                book.bookChapters, book.lastChapterId, book.lastChapterTitle, book.isGive, cover, book.badgeText,
                book.badgeColor, book.tId, book.bookId, book.folderName, book.userId, book.bookName, book.subClassName,
                book.orderFile, book.order, book.top, book.createTime, book.bookUpdateState, book.subClassName);
        return new app.model.ExtendBookShelf(shelf, entity.getChapterId(), entity.getChapterPosition(),
                entity.getIndexPosition(), entity.getChapterTitle(), entity.getReadTime(), entity.getFavorite(),
                entity.getAutoSubscribe(), entity.getFavTime(), new ArrayList<>());
    }

    /** The shelf rows, each folder entry (book id 0) holding in its list the books filed under its name, in row order. */
    public static List<app.model.ExtendBookShelf> withFolderBooks(List<app.model.ExtendBookShelf> rows) {
        for (app.model.ExtendBookShelf folder : rows) {
            if (folder.bookShelf.bookId != 0) continue;
            for (app.model.ExtendBookShelf book : rows) {
                if (book.bookShelf.bookId > 0 && book.bookShelf.folderName.equals(folder.bookShelf.folderName)) {
                    folder.getList().add(book);
                }
            }
        }
        return rows;
    }
}
