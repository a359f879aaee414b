/*
 * Maps stream values for one book in one of two ways, chosen by variant. Variant 0 turns a catalog
 * into a list with one converted entry per chapter. Any other value decrypts the chapter content
 * inside a chapter-detail response and keeps every other field of that response.
 */
package com.elritix.data;

import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.ChapterDetailNewModel;
import com.elritix.data.network.model.SimpleBookCatalogModel;
import com.elritix.data.network.model.SimpleChapterModel;

import java.util.ArrayList;

import crypto.ContentCipher;
import io.reactivex.functions.Function;

public final class ChapterMapper implements Function {
    /**
     * Only 0 selects the catalog mapping; every other value, e.g. 1 or 5, falls to the decryption
     * branch.
     */
    public final int variant;
    public final int bookId;

    @Override
    public final Object apply(Object in) {
        switch (variant) {
            case 0: {
                int bookId = this.bookId;
                SimpleBookCatalogModel it = (SimpleBookCatalogModel) in;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                Iterable chapters = it.getData();
                ArrayList l = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chapters, 10));
                for (SimpleChapterModel chapter : (Iterable<SimpleChapterModel>) chapters) {
                    // Each chapter is converted together with the book id, and catalog order is
                    // preserved.
                    l.add(com.google.android.play.core.assetpacks.u0_2.C(chapter, bookId));
                }
                return l;
            }
            default: {
                int bookId = this.bookId;
                ChapterDetailNewModel it = (ChapterDetailNewModel) in;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // A response with no chapter keeps a null chapter and skips decryption; otherwise
                // decrypt gets the book id, chapter id and stored content, and the returned bytes
                // are read as UTF-8 text.
                ChapterDetailModel chapter = it.getChapter();
                // Replace the encrypted content with its decrypted text.
                ChapterDetailModel decrypted = chapter == null ? null
                        : ChapterDetailModel.copyDefault(chapter, null, null,
                        new String(ContentCipher.Companion.decrypt(bookId, chapter.chapterId, chapter.content), kotlin.text.Charsets.UTF_8),
                        223);
                // copy gets every original field except the chapter, so status, code, price,
                // balance, auto-subscribe and discount pass through unchanged.
                return it.copy(it.getStatus(), it.getCode(), it.getMessage(), it.getUnlockType(), decrypted, it.getPrice(),
                        it.getBalance(), it.getAutoSubscribe(), it.getDiscount());
            }
        }
    }

    /**
     * The constructor takes bookId before variant, while the fields are assigned variant first.
     */
    public ChapterMapper(int bookId, int variant) {
        this.variant = variant;
        this.bookId = bookId;
    }
}
