/*
 * Runs HTTP requests over HttpURLConnection with retries, timeout checks, optional certificate
 * pinning and request logging. Synchronous calls go through A02 or A0I. Both drive A01, which
 * validates and opens the URL, applies timeouts and headers, connects, checks pins, writes the
 * body, and reads the body or, on failure, the error stream. Asynchronous calls pass the request
 * to a runner that A05 builds on the executor field. The A02 flag, shared by A01 and A0H, records
 * whether the last attempt got past connect(), and this decides which timeout is used to judge a
 * failure.
 */
package com.facebook.ads.redexgen.X;

import android.net.TrafficStats;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HttpsURLConnection;

public final class Gc implements Q6 {
   /**
    * Filled by A09 in the static initializer. Every A07 call copies a slice of it, so A09 must run
    * before any string is read.
    */
   public static byte[] A07;
   /**
    * Log tag set to the simple name of Q6 and used as the prefix of each chunk header built in
    * A0D.
    */
   public static final String A08;
   /**
    * Supplies the default QE config, the two pin sets, the logging switch A04() and the argument
    * passed to header providers.
    */
   public QB A03;
   public final QG A05 = new H5();
   /**
    * Logger hooks; A7i() gates each call to A7v, A8F and A8G.
    */
   public QM A04 = new GW();
   /**
    * Helper built around this instance that opens connections and streams, reads bodies, and
    * reports exceptions through A9a.
    */
   public final QL A06;
   public Executor A01;
   /**
    * Set to false at the start of each A01 attempt and to true once connect() returns.
    */
   public boolean A02;
   public _8Z A00;

   static {
      A09();
      A08 = Q6.class.getSimpleName();
   }

   public Gc(QB settings, _8Z stats, Executor executor) {
      // Installs a process-wide cookie store before any connection is opened.
      A0A();
      this.A03 = settings;
      this.A06 = new _4F(this);
      this.A01 = executor;
      this.A00 = stats;
   }

   /**
    * Writes the body through the helper's output stream, then reads the status code. The stream is
    * closed on both paths and close errors are swallowed, so the original failure is what
    * propagates.
    */
   private final int A00(HttpURLConnection connection, byte[] body) throws Exception {
      int responseCode;
      OutputStream outputStream = null;
      try {
         outputStream = this.A06.ABZ(connection);
         if (outputStream != null) {
            this.A06.AE2(outputStream, body);
         }
         responseCode = connection.getResponseCode();
         if (outputStream == null) {
            return responseCode;
         }
         try {
            outputStream.close();
         } catch (Exception ignored) {
         }
         return responseCode;
      } catch (Throwable e) {
         if (outputStream != null) {
            try {
               outputStream.close();
            } catch (Exception ignored) {
            }
         }
         throw e;
      }
   }

   private HttpURLConnection A08(String url) throws IOException {
      try {
         // The URL is built only to validate it. A malformed one becomes an
         // IllegalArgumentException whose message starts with the URL and which keeps the cause.
         new URL(url);
      } catch (MalformedURLException malformed) {
         String suffix = A07(148, 19, 44);
         StringBuilder stringBuilder = new StringBuilder();
         stringBuilder.append(url);
         stringBuilder.append(suffix);
         throw new IllegalArgumentException(stringBuilder.toString(), malformed);
      }
      // Tags this thread's socket traffic for Android traffic accounting before the helper opens
      // the connection.
      TrafficStats.setThreadStatsTag(61453);
      return this.A06.ABX(url);
   }

   @Nullable
   private final Q5 A02(QI request) {
      if (this.A03.A04()) {
         A0B(request);
      }
      Q5 response = null;
      try {
         // Every failure is handed to the helper's A9a and null is returned, so callers of A02
         // never see an exception.
         response = A01(request);
      } catch (QJ networkException) {
         this.A06.A9a(networkException);
      } catch (Exception exception) {
         this.A06.A9a(new QJ(exception, response));
      }
      return response;
   }

   /**
    * Reads the error stream that HttpURLConnection exposes after a failed exchange. With no error
    * stream, the Gy is built with null data.
    */
   private final Q5 A05(HttpURLConnection connection) throws Exception {
      InputStream stream = null;
      byte[] data = null;
      try {
         stream = connection.getErrorStream();
         if (stream != null) {
            data = this.A06.ACA(stream);
         }
         Gy response = new Gy(connection, data);
         if (stream == null) {
            return response;
         }
         try {
            stream.close();
         } catch (Exception ignored) {
         }
         return response;
      } catch (Throwable e) {
         if (stream != null) {
            try {
               stream.close();
            } catch (Exception ignored) {
            }
         }
         throw e;
      }
   }

   /**
    * Same shape as A05, but reads the normal response stream that the helper returns.
    */
   private final Q5 A06(HttpURLConnection connection) throws Exception {
      InputStream stream = null;
      byte[] data = null;
      try {
         stream = this.A06.ABY(connection);
         if (stream != null) {
            data = this.A06.ACA(stream);
         }
         Gy response = new Gy(connection, data);
         if (stream == null) {
            return response;
         }
         try {
            stream.close();
         } catch (Exception ignored) {
         }
         return response;
      } catch (Throwable e) {
         if (stream != null) {
            try {
               stream.close();
            } catch (Exception ignored) {
            }
         }
         throw e;
      }
   }

   @Nullable
   private final Q5 A03(String url, QK params, QE config) {
      return A02(new H0(url, params, config));
   }

   @Nullable
   private final Q5 A04(String url, String kind, byte[] body, QE config) {
      return A02(new Gz(url, null, kind, body, config));
   }

   /**
    * Makes one attempt and either returns a response or throws QJ. The finally block runs before
    * either outcome.
    */
   private final Q5 A01(QI request) throws QJ {
      HttpURLConnection connection = null;
      Q5 response = null;
      boolean pinningFailed = false;
      try {
         this.A02 = false;
         connection = A08(request.A05());
         A0G(connection, request);
         A0F(connection, request);
         if (this.A04.A7i()) {
            this.A04.A8F(connection, request.A06());
         }
         // The flag flips only after connect() succeeds, so a later failure counts against the
         // read timeout.
         connection.connect();
         this.A02 = true;
         Set<String> pins = this.A03.A01();
         Set<String> pinnedPubKeys = this.A03.A02();
         // A null set and an empty set both count as no pins. Pinning runs only over HTTPS and
         // only when at least one set has entries.
         boolean hasPins = pins != null && !pins.isEmpty();
         boolean havePinnedKeys = pinnedPubKeys != null && !pinnedPubKeys.isEmpty();
         if ((connection instanceof HttpsURLConnection) && (hasPins || havePinnedKeys)) {
            try {
               QN.A03((HttpsURLConnection) connection, pins, pinnedPubKeys);
            } catch (Exception exception) {
               Log.e(A08, A07(112, 36, 10), exception);
               // Marks the failure as a pinning failure so the catch block throws at once instead
               // of reading the error stream.
               pinningFailed = true;
               throw exception;
            }
         }
         // The body is written only when the connection is set for output and the request actually
         // has a body.
         if (connection.getDoOutput() && request.A06() != null) {
            A00(connection, request.A06());
         }
         if (connection.getDoInput()) {
            response = A06(connection);
         } else {
            response = new Gy(connection, (byte[]) null);
         }
         return response;
      } catch (Exception exception) {
         if (pinningFailed) {
            throw new QJ(exception, null);
         }
         // Fall back to the error stream so a server reply can still be returned
         try {
            response = A05(connection);
         } catch (Exception readError) {
            exception.printStackTrace();
            throw new QJ(exception, null);
         } catch (Throwable readError) {
            throw new QJ(exception, null);
         }
         // The fallback response is returned only when its A77() is positive. Otherwise the QJ
         // carries it, which may be null.
         if (response != null && response.A77() > 0) {
            return response;
         }
         throw new QJ(exception, response);
      } finally {
         // The logger receives whatever response is held at this point, which is null on paths
         // that throw without one.
         if (this.A04.A7i()) {
            this.A04.A8G(response);
         }
         if (connection != null) {
            connection.disconnect();
         }
      }
   }

   private final void A0G(HttpURLConnection connection, QI request) throws IOException {
      QE config = request.A02();
      // Timeouts come from the request's config and are set before the headers and before connect.
      connection.setConnectTimeout(config.A00());
      connection.setReadTimeout(config.A02());
      this.A06.ABq(connection, request.A03(), request.A04());
   }

   private void A0F(HttpURLConnection connection, QI request) {
      Map<?, ?> headers = request.A02().A06();
      Q4 headerProvider = request.A02().A05();
      for (Object name : headers.keySet()) {
         connection.setRequestProperty((String) name, (String) headers.get(name));
      }
      if (headerProvider != null) {
         // Provider headers are applied after the static ones, so a header with the same name
         // takes the provider's value, because setRequestProperty replaces it.
         Map<?, ?> extraHeaders = headerProvider.A5C(this.A03.A03());
         for (Object name : extraHeaders.keySet()) {
            String value = (String) extraHeaders.get(name);
            connection.setRequestProperty((String) name, value);
         }
      }
   }

   private void A0B(QI request) {
      StringBuilder sb = new StringBuilder(A07(205, 10, 119));
      String separator = A07(22, 1, 39);
      // The body is added only when the request kind equals QH.A05 and a body exists; it is
      // decoded with a charset named by the table.
      if (request.A03().equals(QH.A05) && request.A06() != null) {
         sb.append(A07(193, 5, 117));
         sb.append(new String(request.A06(), Charset.forName(A07(168, 5, 39))));
         sb.append(separator);
      }
      Map<?, ?> headers = request.A02().A06();
      for (Map.Entry<?, ?> e : headers.entrySet()) {
         sb.append(A07(15, 5, 33));
         sb.append((String) e.getKey());
         sb.append(A07(167, 1, 86));
         sb.append((String) e.getValue());
         sb.append(separator);
      }
      sb.append(A07(20, 2, 82));
      sb.append(request.A05());
      sb.append(separator);
      String enquedRequest = sb.toString();
      // The part count is length/4000+1. For a 9000-character dump that gives 3, and A0D visits
      // parts 1, 2 and 3.
      A0D(enquedRequest, 1, enquedRequest.length() / 4000 + 1);
   }

   // Returns whether the elapsed time reached the read timeout (once connected) or the connect timeout.
   private final boolean A0H(Throwable error, long startTime, QI request) {
      boolean hadNetworkFailure = false;
      boolean response = true;
      QE qe = request.A02();
      // Adds a 10 ms margin. With a connect timeout of 3000 and 2995 ms elapsed before connecting,
      // 3005 is not below 3000, so the result is true.
      long firstByteTimeoutMs = (System.currentTimeMillis() - startTime) + 10;
      if (this.A04.A7i()) {
         QM httpLogger = this.A04;
         StringBuilder sb = new StringBuilder();
         sb.append(A07(0, 15, 64));
         sb.append(firstByteTimeoutMs);
         sb.append(A07(186, 7, 112));
         sb.append(qe.A00());
         sb.append(A07(105, 7, 117));
         sb.append(qe.A02());
         httpLogger.A7v(sb.toString());
      }
      if (this.A02) {
         if (firstByteTimeoutMs < qe.A02()) {
            response = false;
         }
      } else {
         if (firstByteTimeoutMs < qe.A00()) {
            response = false;
         }
      }
      hadNetworkFailure = response;
      return hadNetworkFailure;
   }

   public static void A0A() {
      // Locking on the class keeps two concurrent constructors from both installing a cookie
      // manager.
      synchronized (Gc.class) {
         CookieHandler cookieHandler = CookieHandler.getDefault();
         if (cookieHandler == null) {
            CookieManager cookie = new CookieManager();
            CookieHandler.setDefault(cookie);
         }
      }
   }

   /**
    * Retries A01 until it succeeds, attempts run out, the overall deadline passes, or a failure is
    * judged final. Each exit with a result or an error is reported to A00.
    */
   public final Q5 A0I(QI request) throws QJ {
      long startTime = System.currentTimeMillis();
      int maxAttempts = request.A02().A01();
      long retryDelayMs = request.A02().A03();
      // The deadline is fixed once from the config. Both it and the attempt count are checked
      // before each attempt, so a deadline that has already passed skips the rest.
      long deadline = System.currentTimeMillis() + request.A02().A04();
      for (int attempt = 0; attempt < maxAttempts && deadline > System.currentTimeMillis(); attempt++) {
         try {
            if (this.A04.A7i()) {
               this.A04.A7v(attempt + 1 + A07(173, 4, 89) + maxAttempts + A07(177, 9, 21) + request.A05());
            }
            // Resetting the start time means the stats and A0H measure only the current attempt.
            startTime = System.currentTimeMillis();
            Q5 response = A01(request);
            if (response != null) {
               this.A00.A8A(startTime, System.currentTimeMillis() - startTime, response.A5T().length,
                     request.A04 == null ? 0L : request.A04.length, response.A77(), null);
               return response;
            }
         } catch (QJ e) {
            // A timed-out attempt that is not the last one is retried right away
            if (!A0H(e, startTime, request) || attempt >= maxAttempts - 1) {
               // A9a decides whether the failure is recoverable. With maxAttempts 3, a non-timeout
               // failure on attempt index 2 is always rethrown after its stats are recorded.
               boolean recoverable = this.A06.A9a(e);
               if (!recoverable || attempt >= maxAttempts - 1) {
                  Q5 errorResponse = e.A00();
                  _8Z statter = this.A00;
                  long timeTaken = System.currentTimeMillis() - startTime;
                  long rspBodyLen = (errorResponse != null && errorResponse.A5T() != null) ? errorResponse.A5T().length : 0L;
                  long reqBodyLen = request.A04 == null ? 0L : request.A04.length;
                  statter.A8A(startTime, timeTaken, rspBodyLen, reqBodyLen,
                        errorResponse == null ? 0 : errorResponse.A77(), e);
                  throw e;
               }
               // A zero or negative delay retries without sleeping.
               if (retryDelayMs > 0L) {
                  try {
                     Thread.sleep(retryDelayMs);
                  } catch (InterruptedException interruptedException) {
                     // Restores the interrupt flag, records stats with the interruption, and
                     // rethrows the last QJ.
                     Thread.currentThread().interrupt();
                     this.A00.A8A(startTime, System.currentTimeMillis() - startTime, 0L,
                           request.A04 != null ? request.A04.length : 0L, 0, interruptedException);
                     throw e;
                  }
               }
            }
         }
      }
      // Reached when attempts or the deadline run out, including when maxAttempts is 0 and no
      // attempt is made. A TimeoutException is logged and null is returned.
      this.A00.A8A(startTime, System.currentTimeMillis() - startTime, 0L,
            request.A04 == null ? 0L : request.A04.length, 0, new TimeoutException(A07(23, 35, 111)));
      return null;
   }

   @Override
   @Deprecated
   @Nullable
   public final Q5 ABi(String url, Map<String, String> map) {
      // Wraps the map in an H0 request with the default config and runs it synchronously through
      // A02.
      return A03(url, new QK(map), this.A03.A00());
   }

   @Override
   @Deprecated
   @Nullable
   public final Q5 ABj(String url, byte[] body) {
      QE config = this.A03.A00();
      // Sends the body as a Gz request with the default config through A02.
      return A04(url, A07(58, 47, 77), body, config);
   }

   @Override
   public final void ABk(String url, byte[] body, Q7 callback) {
      QE config = this.A03.A00();
      // Same request kind as ABj, but delivered asynchronously to the callback.
      A0E(url, A07(58, 47, 77), body, callback, config);
   }

   private void A0E(String url, String kind, byte[] body, Q7 callback, QE config) {
      A0C(new Gz(url, null, kind, body, config), callback);
   }

   private void A0C(QI request, Q7 callback) {
      // The runner handles the request on the executor, so the log dump may happen after the
      // request has already started.
      this.A05.A5P(this, callback, this.A01).A4z(request);
      if (this.A03.A04()) {
         A0B(request);
      }
   }

   // Walks the message in chunks of 4000 characters.
   private void A0D(String message, int part, int totalParts) {
      // Builds a header from the tag, the part number and the total.
      StringBuilder sb = new StringBuilder();
      sb.append(A08);
      sb.append(A07(199, 6, 37));
      sb.append(part);
      sb.append(A07(198, 1, 125));
      sb.append(totalParts);
      String header = sb.toString();
      // Recurses on the text beyond the first 4000 characters and raises the part number by one.
      if (message.length() > 4000) {
         message.substring(0, 4000);
         A0D(message.substring(4000), part + 1, totalParts);
      }
   }

   // Decodes a slice of the obfuscated string table.
   public static String A07(int offset, int length, int key) {
      // Works on a copy so the shared table stays unchanged. Each byte is XORed with both the key
      // and 67.
      byte[] bytes = Arrays.copyOfRange(A07, offset, offset + length);
      int index = 0;
      while (index < bytes.length) {
         bytes[index] = (byte) (bytes[index] ^ key ^ 67);
         index++;
      }
      return new String(bytes);
   }

   public static void A09() {
      A07 = new byte[] { 70, 79, 66, 83, 80, 70, 71, 35, 87, 74, 78, 70, 35, 62, 35, 66, 79, 42, 66, 64, 49, 51, 70, 107, 73, 88, 88, 69, 66, 75, 12, 88, 68, 73, 12, 68, 88, 88, 92, 12, 94, 73, 95, 92, 67, 66, 95, 73, 12, 88, 69, 65, 73, 72, 12, 67, 89, 88, 111, 126, 126, 98, 103, 109, 111, 122, 103, 97, 96, 33, 118, 35, 121, 121, 121, 35, 104, 97, 124, 99, 35, 123, 124, 98, 107, 96, 109, 97, 106, 107, 106, 53, 109, 102, 111, 124, 125, 107, 122, 51, 91, 90, 72, 35, 54, 26, 22, 100, 98, 22, 11, 22, 28, 39, 40, 43, 37, 44, 105, 61, 38, 105, 63, 40, 37, 32, 45, 40, 61, 44, 105, 26, 26, 5, 105, 42, 44, 59, 61, 32, 47, 32, 42, 40, 61, 44, 58, 103, 79, 6, 28, 79, 1, 0, 27, 79, 14, 79, 25, 14, 3, 6, 11, 79, 58, 61, 35, 47, 49, 48, 34, 73, 92, 58, 117, 124, 58, 122, 118, 34, 36, 47, 63, 56, 49, 118, 31, 19, 112, 103, 19, 14, 19, 22, 27, 82, 22, 20, 17, 70, 5, 19, 20, 10, 70, 87, 65, 70, 88, 20, 25, 95, 20, 25, 93 };
   }
}
