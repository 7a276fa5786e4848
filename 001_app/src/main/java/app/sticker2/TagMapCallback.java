/*
 * Turns a loaded config into editor lists and hands them to the DataListener. Each branch first
 * finds the PhotoEditor section of the result, using an empty JsonMap when the result is null or
 * the section is not a Map, then reads one list from it. Sticker tags go out as a GameRunnable of
 * type 9 with the callback as a DispatchingCallback. Groups go out as CallbackRunnable type 5, and
 * text styles as CallbackRunnable type 1 with the callback cast to TextStyleListObserver.
 */
package app.sticker2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.elmerio.selvolix.photoeditor.addtext.TextStyleInfo;
import mobi.elmerio.libmoji.data.RawPriceInfo;
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo;

import app.addtext.TextStyleListObserver;
import app.background.model.DataListener;
import app.background.select.DispatchingCallback;
import app.core.ConfigArray;
import app.gltexture.GameRunnable;
import app.avatar.render.EventBus;
import lazy.ResultListener;
import app.sticker.StickerGroup;

/**
 * Parses the PhotoEditor section of a loaded config according to type: 0 gives sticker tags, 1
 * gives selvolix groups, any other value gives text styles. The result is posted on the event bus.
 */
public final class TagMapCallback implements ResultListener {
   public final int type;
   public final DataListener callback;
   public TagMapCallback(DataListener dataListener, int type) {
      this.type = type;
      this.callback = dataListener;
   }

   @Override
   public final void onSuccess(Object result) {
      DataListener callback = this.callback;
      switch(this.type) {
         case 0: {
            Map config = (Map) result;
            ArrayList items = PrivaRioHelper.iconResIds;
            // LinkedHashMap keeps tags in config order. A repeated TagName replaces the earlier
            // sticker list but keeps the first position: tags A, B, A give keys A then B, with A
            // holding the third entry's stickers.
            Map tagMap = new LinkedHashMap<>();
            JsonMap photoEditor;
            if(config == null) {
               photoEditor = new JsonMap(null);
            } else {
               Object section = config.get("PhotoEditor");
               photoEditor = section instanceof Map ? new JsonMap((Map) section) : new JsonMap(null);
            }

            ConfigArray tagList = photoEditor.getArray("StickerTagList");
            for(int i = 0; i < tagList.size(); i++) {
               JsonMap tag = tagList.get(i);
               tagMap.put(tag.getString("TagName"), PrivaRioHelper.bgImageItems(tag.getArray("StickerList")));
            }

            // Type 9 needs the callback to be a DispatchingCallback, and the default branch needs
            // a TextStyleListObserver; another listener fails the cast.
            EventBus.post(new GameRunnable(9, (DispatchingCallback) callback, tagMap));
            return;
         }
         case 1: {
            Map config = (Map) result;
            ArrayList items = PrivaRioHelper.iconResIds;
            ArrayList groups = new ArrayList<>();
            JsonMap photoEditor;
            if(config == null) {
               photoEditor = new JsonMap(null);
            } else {
               Object section = config.get("PhotoEditor");
               photoEditor = section instanceof Map ? new JsonMap((Map) section) : new JsonMap(null);
            }

            ConfigArray tagList = photoEditor.getArray("SelvolixTagList");
            for(int i = 0; i < tagList.size(); i++) {
               JsonMap tag = tagList.get(i);
               String tagName = tag.getString("TagName");
               ConfigArray selvolixList = tag.getArray("SelvolixList");
               ArrayList stickers = new ArrayList<>();
               for(int j = 0; j < selvolixList.size(); j++) {
                  JsonMap entry = selvolixList.get(j);
                  String file = entry.getString("file");
                  String url = entry.getString("url");
                  String emotionsUrl = entry.getString("emotionsurl");
                  ArrayList notShow = new ArrayList<>();
                  String notShowText = entry.getString("notshow");
                  if(notShowText != null) {
                     try {
                        // Split on commas without trimming: "a,b" gives a and b, and "a, b" gives
                        // a and " b". Trailing empty parts are dropped, and an empty string gives
                        // one empty entry.
                        notShow.addAll(Arrays.asList(notShowText.split(",")));
                     } catch (Exception e) {
                     }
                  }

                  // A missing or negative testprice becomes 0; "15" stays 15.
                  int price = Math.max(entry.getInt("testprice", -1), 0);
                  RawPriceInfo priceInfo = new RawPriceInfo();
                  priceInfo.testPrice = price;
                  StickerItemInfo sticker = new StickerItemInfo();
                  sticker.file = file;
                  // A panel sticker's id is its file (ElementPose.getId), the key its purchase is kept under.
                  sticker.id = file;
                  sticker.remoteEmojiUrl = url;
                  sticker.emotionUrl = emotionsUrl;
                  ArrayList notShowList = sticker.notShowList;
                  // Clearing first makes the list hold exactly the notshow entries of this config
                  // entry.
                  notShowList.clear();
                  notShowList.addAll(notShow);
                  // True for yes, true or a positive number under videoUnlock; an absent key means
                  // false.
                  sticker.videoUnlock = entry.getBoolean("videoUnlock");
                  sticker.priceInfo = priceInfo;
                  stickers.add(sticker);
               }

               StickerGroup group = new StickerGroup();
               group.name = tagName;
               group.items = stickers;
               groups.add(group);
            }

            // Groups keep the order of SelvolixTagList, and each group's stickers keep the order
            // of its SelvolixList.
            EventBus.post(new CallbackRunnable(callback, groups, 5));
            return;
         }
         default: {
            Map config = (Map) result;
            ArrayList items = PrivaRioHelper.iconResIds;
            JsonMap photoEditor;
            if(config == null) {
               photoEditor = new JsonMap(null);
            } else {
               Object section = config.get("PhotoEditor");
               photoEditor = section instanceof Map ? new JsonMap((Map) section) : new JsonMap(null);
            }

            ConfigArray styleList = photoEditor.getArray("TextStyleList");
            ArrayList styles = new ArrayList<>();
            for(int i = 0; i < styleList.size(); i++) {
               JsonMap style = styleList.get(i);
               String thumb = style.getString("thumb");
               String url = style.getString("url");
               String font = style.getString("font");
               String color = style.getString("color");
               // Padding values default to 0 when absent or not numeric; the string fields above
               // stay null when absent.
               int left = style.getInt("left", 0);
               int up = style.getInt("up", 0);
               int right = style.getInt("right", 0);
               int down = style.getInt("down", 0);
               styles.add(new TextStyleInfo(url, thumb, font, color, left, up, right, down));
            }

            EventBus.post(new CallbackRunnable((TextStyleListObserver) callback, styles, 1));
            return;
         }
      }
   }
}
