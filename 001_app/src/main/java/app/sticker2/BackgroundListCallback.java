/*
 * Builds the photo editor's background list once a config load succeeds. Event backgrounds come
 * first; they are read from the global ConfigLoader config when the flag is set and an event is
 * active. The sample backgrounds from the PhotoEditor section of the loaded result follow. The
 * combined list is posted on EventBus as a type 2 CallbackRunnable.
 */
package app.sticker2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import app.resource.meta.BackgroundImageItem;
import app.background.model.DataListener;
import app.config.ConfigLoader;
import app.config.LazyJsonList;
import app.config.LazyJsonMap;
import app.core.AppHelpers;
import lazy.ResultListener;
import app.avatar.render.EventBus;

public final class BackgroundListCallback implements ResultListener {
   public final boolean includeSamples;
   public final DataListener callback;
   public BackgroundListCallback(boolean includeSamples, DataListener callback) {
      this.includeSamples = includeSamples;
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object result) {
      Map config = (Map)result;
      ArrayList backgrounds = new ArrayList<>();
      // includeSamples gates only the event backgrounds; the sample list is added in every case.
      if(this.includeSamples && AppHelpers.isEventActive()) {
         ArrayList eventBackgrounds = new ArrayList<>();
         LazyJsonList backgroundList = ConfigLoader.getConfig().getMap("EventOperation").getMap("PrivaRio").getArray("Background");
         for(int i = 0; i < backgroundList.size(); i++) {
            LazyJsonMap entry = backgroundList.getMap(i);
            String thumb = entry.getString("thumb");
            String url = entry.getString("url");
            // The item name is the last path segment of the url
            BackgroundImageItem item = new BackgroundImageItem(TextUtils.isEmpty(url) ? "Unknown" : url.substring(url.lastIndexOf(47) + 1), thumb, url);
            item.ready = true;
            eventBackgrounds.add(item);
         }

         backgrounds.addAll(eventBackgrounds);
      }

      ArrayList items = PrivaRioHelper.iconResIds;
      JsonMap photoEditor;
      // A null result, or a PhotoEditor value that is not a Map, becomes a JsonMap over null, and
      // its getArray returns a ConfigArray over null.
      if(config == null) {
         photoEditor = new JsonMap(null);
      } else {
         Object section = config.get("PhotoEditor");
         photoEditor = section instanceof Map ? new JsonMap((Map)section) : new JsonMap(null);
      }

      backgrounds.addAll(PrivaRioHelper.bgImageItems(photoEditor.getArray("SampleBackgroundList")));
      EventBus.post(new CallbackRunnable(this.callback, backgrounds, 2));
   }
}
