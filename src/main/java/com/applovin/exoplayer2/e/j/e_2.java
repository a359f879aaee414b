/*
 * Bundles many small RxJava mapping and filtering callbacks, plus one database-lock callback, into
 * one class whose instances differ only by an integer code. Each shared constant is built once
 * with its code, and apply or test switches on that code to choose a branch. Most apply branches
 * take a network model or a list of models and build the matching app-side object, calling the
 * helper classes for the conversion. The test branches filter on either a bus holder's value or
 * the first number of a pair. An instance only makes sense where its code matches the interface
 * method the caller uses.
 */
package com.applovin.exoplayer2.e.j;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.play.core.assetpacks.u0_2;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.common.transform.KeyedEventBus;
import com.elritix.data.network.model.AuthModel;
import com.elritix.data.network.model.BatchSubscribeInfoModel;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.LastPageBookInfoModel;
import com.elritix.data.network.model.ReadLogModel;
import com.elritix.data.network.model.RecommendModel;
import com.elritix.data.network.model.SubRecommendModel;
import com.elritix.data.network.model.UserFeedModel;
import com.elritix.data.search.SearchDataRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.Encoding;
import app.prediction.ViewFinder;

import app.model.PopupAct;
import app.model.LastPageBookInfo;
import app.model.BatchSubscribeInfo;
import app.model.ReadLog;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import app.ads.ExtendBookShelfEntity;

/**
 * One class serves as SQL callback, filter and mapper so a single shared instance per code can be
 * passed wherever any of these interfaces is expected.
 */
public final class e_2 implements SQLiteEventStore.SqlFunction, Predicate, Function {

   /**
    * Each constant fixes its code for good, so callers reuse these instances rather than building
    * new ones.
    */
   public static final e_2 MAPPER_0 = new e_2(0);
   public static final e_2 MAPPER_1 = new e_2(1);
   public static final e_2 MAPPER_2 = new e_2(2);
   public static final e_2 MAPPER_4 = new e_2(4);
   public static final e_2 MAPPER_5 = new e_2(5);
   public static final e_2 MAPPER_6 = new e_2(6);
   public static final e_2 MAPPER_7 = new e_2(7);
   public static final e_2 MAPPER_8 = new e_2(8);
   public static final e_2 MAPPER_9 = new e_2(9);
   public static final e_2 MAPPER_10 = new e_2(10);
   public static final e_2 MAPPER_11 = new e_2(11);
   public static final e_2 MAPPER_12 = new e_2(12);
   public static final e_2 MAPPER_13 = new e_2(13);
   public static final e_2 MAPPER_14 = new e_2(14);
   public static final e_2 MAPPER_15 = new e_2(15);
   public static final e_2 MAPPER_16 = new e_2(16);
   public static final e_2 MAPPER_17 = new e_2(17);
   public static final e_2 MAPPER_18 = new e_2(18);
   public static final e_2 MAPPER_19 = new e_2(19);
   public static final e_2 MAPPER_20 = new e_2(20);
   public static final e_2 MAPPER_21 = new e_2(21);
   public static final e_2 MAPPER_22 = new e_2(22);
   public static final e_2 MAPPER_23 = new e_2(23);
   public static final e_2 MAPPER_24 = new e_2(24);
   // Selects which of the shared callbacks this instance performs.
   public final int type;

   /**
    * Any int is accepted; a code with no case of its own falls to the default branch of whichever
    * method is called.
    */
   public e_2(int type) {
      this.type = type;
   }

   @Override
   public final Object apply(Object input) {
      // Codes 8 and 9 share one body, as do 10, 17, 21 and 23; those duplicates give the same
      // result for the same input.
      switch(this.type) {
      // This branch never returns: it always throws, keeping the incoming throwable as the cause
      // so the original failure stays in the stack trace.
      case 4: {
         Throwable error = (Throwable)input;
         Encoding encoding = SQLiteEventStore.DEFAULT_ENCODING;
         throw new SynchronizationException("Timed out while trying to acquire the lock.", error);
      }
      // Turns each stored popup entity into a PopupAct, parsing its two rectangle strings into
      // float arrays on the way; an empty input list gives an empty result.
      case 7: {
         List entityList = (List)input;
         Intrinsics.checkNotNullParameter(entityList, "it");
         Iterable entities = (Iterable)entityList;
         // collectionSizeOrDefault uses the real size when the input is a Collection and 10
         // otherwise, so a list input presizes the result exactly.
         Collection acts = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10)));
         Iterator iterator = entities.iterator();

         while(iterator.hasNext()) {
            app.ads.PopupAct entity = (app.ads.PopupAct)iterator.next();
            Intrinsics.checkNotNullParameter(entity, "<this>");
            // Ratios are stored as '|'-separated numbers.
            Iterable sizeParts = kotlin.text.StringsKt.split(entity.cancelRectF, new String[]{"|"}, false, 0);
            ArrayList<Float> sizeValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sizeParts, 10));
            for (String part : (Iterable<String>)sizeParts) {
               sizeValues.add(Float.valueOf(Float.parseFloat(part)));
            }
            float[] sizes = CollectionsKt.toFloatArray(sizeValues);
            Iterable offsetParts = kotlin.text.StringsKt.split(entity.confirmRectF, new String[]{"|"}, false, 0);
            ArrayList<Float> offsetValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offsetParts, 10));
            for (String part : (Iterable<String>)offsetParts) {
               offsetValues.add(Float.valueOf(Float.parseFloat(part)));
            }
            float[] offsets = CollectionsKt.toFloatArray(offsetValues);
            // The arguments are positional, so the confirm-derived array must stay after the
            // cancel-derived one to match the PopupAct constructor.
            acts.add(new PopupAct((int)entity.id, entity.title, entity.desc, entity.image, entity.url, entity.startTime, entity.endTime, entity.popPosition, entity.icon, sizes, offsets, entity.displayTime));
         }

         return (List)acts;
      }
      // Reads the token two levels down; only the AuthModel itself is null-checked, not its user.
      case 8: {
         AuthModel auth = (AuthModel)input;
         Intrinsics.checkNotNullParameter(auth, "it");
         return auth.user.token;
      }
      case 9: {
         AuthModel auth = (AuthModel)input;
         Intrinsics.checkNotNullParameter(auth, "it");
         return auth.user.token;
      }
      case 10: {
         MessageModel message = (MessageModel)input;
         Intrinsics.checkNotNullParameter(message, "it");
         return k0_2.R(message);
      }
      // Copies fields one for one; the argument order must track the LastPageBookInfo constructor.
      case 11: {
         LastPageBookInfoModel info = (LastPageBookInfoModel)input;
         Intrinsics.checkNotNullParameter(info, "it");
         return new LastPageBookInfo(info.getUserId(), info.getFollowStatus(), info.bookId, info.isOriginalBook());
      }
      case 12: {
         BatchSubscribeInfoModel info = (BatchSubscribeInfoModel)input;
         Intrinsics.checkNotNullParameter(info, "it");
         // Eight positional values of similar types, so swapping two would still compile but fill
         // the wrong fields.
         return new BatchSubscribeInfo(info.getStartChapterTitle(), info.getEndChapterTitle(), info.getCount(), info.price, info.getDiscountPrice(), info.getDedicatedPremium(), info.discount, info.getDiscountText());
      }
      case 13: {
         ChapterDetailModel detail = (ChapterDetailModel)input;
         Intrinsics.checkNotNullParameter(detail, "it");
         return u0_2.P(detail);
      }
      case 14: {
         ReadLogModel log = (ReadLogModel)input;
         Intrinsics.checkNotNullParameter(log, "it");
         // A straight field copy with no conversion of position or read time.
         return new ReadLog(log.bookId, log.chapterId, log.chapterTitle, log.position, log.readTime);
      }
      // Maps each shelf entity through ViewFinder.toModel, keeping list order; elements are cast
      // without a null check.
      case 15: {
         List entityList = (List)input;
         Intrinsics.checkNotNullParameter(entityList, "entity");
         Iterable entities = (Iterable)entityList;
         Collection shelf = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10)));
         Iterator iterator = entities.iterator();

         while(iterator.hasNext()) {
            ExtendBookShelfEntity entity = (ExtendBookShelfEntity)iterator.next();
            shelf.add(ViewFinder.toModel(entity));
         }

         return (List)shelf;
      }
      case 17: {
         MessageModel message = (MessageModel)input;
         Intrinsics.checkNotNullParameter(message, "it");
         return k0_2.R(message);
      }
      case 18: {
         RecommendModel recommend = (RecommendModel)input;
         Intrinsics.checkNotNullParameter(recommend, "it");
         return u0_2.J(recommend);
      }
      case 19: {
         SubRecommendModel recommend = (SubRecommendModel)input;
         Intrinsics.checkNotNullParameter(recommend, "it");
         return u0_2.M(recommend);
      }
      // Converts every BookModel in order, so the output index matches the input index.
      case 20: {
         List bookList = (List)input;
         Intrinsics.checkNotNullParameter(bookList, "list");
         Iterable books = (Iterable)bookList;
         Collection mapped = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(books, 10)));
         Iterator iterator = books.iterator();

         while(iterator.hasNext()) {
            BookModel book = (BookModel)iterator.next();
            mapped.add(u0_2.z(book));
         }

         return (List)mapped;
      }
      case 21: {
         MessageModel message = (MessageModel)input;
         Intrinsics.checkNotNullParameter(message, "it");
         return k0_2.R(message);
      }
      // Same per-element pattern as the book list, applied to user feed models.
      case 22: {
         List feedList = (List)input;
         Intrinsics.checkNotNullParameter(feedList, "it");
         Iterable feeds = (Iterable)feedList;
         Collection mapped = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(feeds, 10)));
         Iterator iterator = feeds.iterator();

         while(iterator.hasNext()) {
            UserFeedModel feed = (UserFeedModel)iterator.next();
            mapped.add(u0_2.N(feed));
         }

         return (List)mapped;
      }
      case 23: {
         MessageModel message = (MessageModel)input;
         Intrinsics.checkNotNullParameter(message, "it");
         return k0_2.R(message);
      }
      // Every code without its own case lands here, so the input must then be a PaginationModel or
      // the cast throws ClassCastException.
      default:
         return SearchDataRepository.mapSearchBookResult((PaginationModel)input);
      }
   }

   @Override
   public final boolean test(Object input) {
      // Code 6 has its own filter; every other code uses the pair limit below.
      switch(this.type) {
      // Lets through only holders that currently carry a value, so downstream steps never see an
      // empty holder.
      case 6: {
         KeyedEventBus.Holder holder = (KeyedEventBus.Holder)input;
         KeyedEventBus bus = KeyedEventBus.INSTANCE;
         Intrinsics.checkNotNullParameter(holder, "it");
         return !(holder.getValue() == null);
      }
      default: {
         Pair pair = (Pair)input;
         Intrinsics.checkNotNullParameter(pair, "it");
         // The bound is inclusive: a first value of 100 passes and 101 is dropped; the first
         // element must be a Number or the cast fails.
         return ((Number)pair.getFirst()).intValue() <= 100;
      }
      }
   }

   /** A chapter as the reader shows it (see {@link results.ResultMappers#CHAPTER_DETAIL}). */
   public static final io.reactivex.functions.Function p = results.ResultMappers.CHAPTER_DETAIL;
}
