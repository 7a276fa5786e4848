/*
 * Mutable data holder with ten public fields and no behaviour; object fields start null, selected
 * starts false, and nothing here checks any value.
 */
package app.photoedit;

import android.graphics.Matrix;

import java.util.HashMap;
import java.util.LinkedHashMap;

import app.gltexture.Source;

public final class PhotoEditState {
      public String text;
      public Matrix transform;
      public String value;
      public String key;
      public Source editorState;
      public LinkedHashMap attributes;
      public String filePath;
      public boolean selected;
      public HashMap extras;
      public String label;
   }
