/*
 * Lenient typed reader over a config Map that may be null. Each getter looks up one key and
 * converts the value when its type fits. A null map, a missing key or a value of another type
 * yields a default instead of an exception. getArray and getObject never return null, so calls can
 * be chained through absent sections.
 */
package app.sticker2;

import java.util.List;
import java.util.Map;

import app.core.ConfigArray;

public final class JsonMap {
   public final Map map;
   public JsonMap(Map map) {
      this.map = map;
   }

   /**
    * Boolean values pass through, and Integers count as true above zero. Strings are trimmed and
    * lowercased, matched against yes/true and no/false, and otherwise parsed as an int. Example: "
    * 2 " is true, while "0" and "abc" are false. Long or Double values give false.
    */
   public final boolean getBoolean(String key) {
      Map map = this.map;
      if(map == null) {
         return false;
      }

      Object value = map.get(key);
      if(value instanceof Boolean) {
         return (Boolean)value;
      }

      if(value instanceof Integer) {
         return ((Integer)value).intValue() > 0;
      }

      if(!(value instanceof String)) {
         return false;
      }

      String text = ((String)value).trim().toLowerCase();
      switch(text) {
      case "no":
      case "false":
         return false;
      case "yes":
      case "true":
         return true;
      default:
         try {
            return Integer.parseInt(text) > 0;
         } catch (NumberFormatException e) {
            return false;
         }
      }
   }

   /**
    * Takes an Integer as is or parses a trimmed string: " 7 " gives 7, while "7.5" or a Long value
    * gives defaultValue.
    */
   public final int getInt(String key, int defaultValue) {
      Map map = this.map;
      if(map == null) {
         return defaultValue;
      }

      Object value = map.get(key);
      if(value instanceof Integer) {
         return (Integer)value;
      }

      if(value instanceof String) {
         String text = ((String)value).trim().toLowerCase();
         try {
            return Integer.parseInt(text);
         } catch (NumberFormatException e) {
            return defaultValue;
         }
      }

      return defaultValue;
   }

   public final ConfigArray getArray(String key) {
      Map map = this.map;
      if(map == null) {
         return new ConfigArray(null);
      }

      Object value = map.get(key);
      if(value instanceof List) {
         return new ConfigArray((List)value);
      }

      return new ConfigArray(null);
   }

   public final JsonMap getObject(String key) {
      Map map = this.map;
      if(map == null) {
         return new JsonMap(null);
      }

      Object value = map.get(key);
      if(value instanceof Map) {
         return new JsonMap((Map)value);
      }

      return new JsonMap(null);
   }

   /**
    * Only String values come back; a number under the key gives null, not its text.
    */
   public final String getString(String key) {
      Map map = this.map;
      if(map == null) {
         return null;
      }

      Object value = map.get(key);
      if(value instanceof String) {
         return (String)value;
      }

      return null;
   }
}
