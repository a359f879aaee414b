/*
 * Maps stream values through one Function type whose branch is fixed by an integer kind, with
 * thirty preset instances d through G for kinds 0 to 29 in order. Model results become Resource
 * wrappers, and a Pagination becomes an empty, complete or page state. A thrown error becomes a
 * Resource holding ResourceStatus.Error, and a list of books becomes a list of their bookId
 * values. Each instance holds only its final kind, so the presets can be shared by any number of
 * streams.
 */
package androidx.room;


import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.model.Book;
import app.model.DialogRecommend;
import app.model.FinishNotice;
import app.model.Message;
import app.model.MessageData;
import app.model.Pagination;
import app.resource.Resource;
import resource.ResourceStatus;

public final class b_2 implements Function {
    /**
     * Kind numbers follow declaration order, so d is kind 0 and G is kind 29; a preset whose kind
     * has no case in apply acts as an identity function.
     */
    public static final b_2 d = new b_2(0);
    public static final b_2 e = new b_2(1);
    public static final b_2 f = new b_2(2);
    public static final b_2 g = new b_2(3);
    public static final b_2 h = new b_2(4);
    public static final b_2 i = new b_2(5);
    public static final b_2 j = new b_2(6);
    public static final b_2 k = new b_2(7);
    public static final b_2 l = new b_2(8);
    public static final b_2 m = new b_2(9);
    public static final b_2 n = new b_2(10);
    public static final b_2 o = new b_2(11);
    public static final b_2 p = new b_2(12);
    public static final b_2 q = new b_2(13);
    public static final b_2 r = new b_2(14);
    public static final b_2 s = new b_2(15);
    public static final b_2 t = new b_2(16);
    public static final b_2 u = new b_2(17);
    public static final b_2 v = new b_2(18);
    public static final b_2 w = new b_2(19);
    public static final b_2 x = new b_2(20);
    public static final b_2 y = new b_2(21);
    public static final b_2 z = new b_2(22);
    public static final b_2 A = new b_2(23);
    public static final b_2 B = new b_2(24);
    public static final b_2 C = new b_2(25);
    public static final b_2 D = new b_2(26);
    public static final b_2 E = new b_2(27);
    public static final b_2 F = new b_2(28);
    public static final b_2 G = new b_2(29);
    /**
     * Selects the branch taken by apply and never changes after construction.
     */
    public final int c;

    public b_2(int kind) {
        this.c = kind;
    }

    @Override // Function
    public Object apply(Object obj) {
        // Kinds 3, 9, 12 and 13 wrap the value in a Resource, and kinds 7, 10, 11, 15 and 16 wrap
        // an error. Any kind without a case returns the value unchanged.
        switch (this.c) {
            case 3: {
                Message message = (Message) obj;
                // A null value fails here instead of being wrapped, so a Resource never holds a
                // null message.
                Intrinsics.checkNotNullParameter(message, "it");
                return new Resource(message);
            }
            case 6: {
                Pagination pagination = (Pagination) obj;
                Intrinsics.checkNotNullParameter(pagination, "it");
                // The total check runs before next is read, so a page with total 0 and next -1
                // reports LoadStateEmpty, not Complete.
                if (pagination.total == 0) {
                    return new Resource(ResourceStatus.LoadStateEmpty.INSTANCE);
                }
                Integer num = pagination.next;
                // A negative next marks the last page, so total 8 with next -1 yields
                // Complete. A null next counts as more to come, and the page itself is
                // wrapped.
                return (num != null && num.intValue() < 0)
                        ? new Resource(ResourceStatus.Complete.INSTANCE)
                        : new Resource(pagination);
            }
            // Cases 7, 10, 11, 15 and 16 share this exact body, so a change to how errors are
            // mapped must be repeated in each of them.
            case 7: {
                Throwable error = (Throwable) obj;
                return new Resource(new ResourceStatus.Error(androidx.appcompat.widget.i_2.c(error, "it", error),
                        androidx.appcompat.widget.j_2.e(error, "desc")));
            }
            case 8: {
                // The cast is unchecked, so a list holding anything other than Book fails only
                // when the loop reads that element.
                List<Book> list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // For a List the helper returns its size, so the result list is allocated at its
                // final capacity.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Book book : list) {
                    // Order and duplicates are kept, so books with ids 4, 4 and 9 give the list 4,
                    // 4, 9.
                    arrayList.add(Integer.valueOf(book.bookId));
                }
                return arrayList;
            }
            case 9: {
                MessageData messageData = (MessageData) obj;
                Intrinsics.checkNotNullParameter(messageData, "it");
                return new Resource(messageData);
            }
            case 10: {
                Throwable error = (Throwable) obj;
                return new Resource(new ResourceStatus.Error(androidx.appcompat.widget.i_2.c(error, "it", error),
                        androidx.appcompat.widget.j_2.e(error, "desc")));
            }
            case 11: {
                Throwable error = (Throwable) obj;
                return new Resource(new ResourceStatus.Error(androidx.appcompat.widget.i_2.c(error, "it", error),
                        androidx.appcompat.widget.j_2.e(error, "desc")));
            }
            case 12: {
                FinishNotice finishNotice = (FinishNotice) obj;
                Intrinsics.checkNotNullParameter(finishNotice, "it");
                return new Resource(finishNotice);
            }
            case 13: {
                DialogRecommend dialogRecommend = (DialogRecommend) obj;
                Intrinsics.checkNotNullParameter(dialogRecommend, "it");
                return new Resource(dialogRecommend);
            }
            case 15: {
                Throwable error = (Throwable) obj;
                return new Resource(new ResourceStatus.Error(androidx.appcompat.widget.i_2.c(error, "it", error),
                        androidx.appcompat.widget.j_2.e(error, "desc")));
            }
            case 16: {
                Throwable error = (Throwable) obj;
                return new Resource(new ResourceStatus.Error(androidx.appcompat.widget.i_2.c(error, "it", error),
                        androidx.appcompat.widget.j_2.e(error, "desc")));
            }
            // Kinds 0, 1, 2, 4, 5, 14 and 17 to 29 land here.
            default:
                return obj;
        }
    }
}
