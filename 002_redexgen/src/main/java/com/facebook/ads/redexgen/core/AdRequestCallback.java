/*
 * Receives the outcome of an ad request and turns it into either a parsed ad response or a logged,
 * reported error for the owning AdRequestManager. onResponse hands the response body and the
 * request start time to the manager. onError sends exceptions whose exact class is
 * NetworkException through handleNetworkException, and every other exception straight to a
 * NETWORK_ERROR report. Each error path logs through the ad context's event log before calling
 * AdRequestManager.notifyError, so logging comes before notification. Log texts come from a byte
 * table filled in the static initializer, which runs before any decode call.
 */
package com.facebook.ads.redexgen.core;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

import org.json.JSONException;

public final class AdRequestCallback implements ResponseCallback {
    /**
     * Filled once by initStrings from the static initializer. decode reads slices of it by offset
     * and length, so every offset used in this class depends on its exact layout.
     */
    public static byte[] encodedStrings;
    public final AdRequestManager manager;
    /**
     * Passed on to the manager and the network client along with the response body.
     */
    public final long startTimeMs;

    static {
        initStrings();
    }

    public AdRequestCallback(AdRequestManager manager, long startTimeMs) {
        this.manager = manager;
        this.startTimeMs = startTimeMs;
    }

    private final void handleNetworkException(NetworkException networkException) {
        // Fails fast when the manager has no loader, before anything is logged or reported.
        Preconditions.checkNotNull(AdRequestManager.getLoader(this.manager));
        try {
            AdResponse response = networkException.getResponse();
            String responseBody = null;
            // Only an exception that carries a response is examined further; without one, the else
            // branch reports a plain NETWORK_ERROR with the exception's message.
            if (response != null) {
                State nextState = State.PARSE_RESPONSE;

                String errorMessage = null;
                AdErrorType adErrorType = null;
                ResultStatus resultStatus = null;
                ServerError error = null;

                while (true) {
                    switch (nextState) {
                        case PARSE_RESPONSE:
                            responseBody = response.getContent();
                            // Passes the response body to the network client together with the
                            // context, start time and request parameters. The returned status
                            // picks the branch, and a JSONException thrown here lands in the catch
                            // below.
                            resultStatus = AdRequestManager.getNetworkClient(this.manager).sendRequest(AdRequestManager.getAdContext(this.manager), responseBody, this.startTimeMs, AdRequestManager.getRequestParams(this.manager));
                            // Any status other than SERVER_ERROR is handled like a bare network
                            // failure in NETWORK_FALLBACK, so the server's body is not reported in
                            // that case.
                            nextState = resultStatus.getStatus() == ResultType.SERVER_ERROR ? State.REPARSE_ERROR : State.NETWORK_FALLBACK;
                            break;
                        case REPARSE_ERROR:
                            error = (ServerError) resultStatus;
                            errorMessage = error.getErrorMessage();
                            // Maps the server's error code to an AdErrorType, passing
                            // ERROR_MESSAGE as the second argument of that lookup.
                            adErrorType = AdErrorType.adErrorTypeFromCode(error.getErrorCode(), AdErrorType.ERROR_MESSAGE);
                            // When the server error has no message, the raw response body becomes
                            // the message through FALLBACK_BODY; otherwise the server's own
                            // message is kept.
                            nextState = errorMessage == null ? State.FALLBACK_BODY : State.REPLACE_BODY;
                            break;
                        case FALLBACK_BODY:
                            errorMessage = responseBody;
                            nextState = State.NETWORK_LOG;
                            break;
                        case REPLACE_BODY:
                            responseBody = errorMessage;
                            nextState = State.NETWORK_LOG;
                            break;
                        case NETWORK_LOG:
                            // adErrorType is set by the time this runs, since NETWORK_LOG is
                            // reached only after REPARSE_ERROR.
                            AdRequestManager.getAdContext(this.manager).getEvents().logNetworkError(IdGenerator.generate(AdRequestManager.getRequestId(this.manager)), adErrorType.getErrorCode(), errorMessage, adErrorType.isPublicError());
                            nextState = State.ERROR_DISPATCH;
                            break;
                        case ERROR_DISPATCH:
                            AdRequestManager.notifyError(this.manager, AdErrorInfo.getAdError(adErrorType, errorMessage));
                            return;
                        // Reached when the parsed status is not a server error; reports in the
                        // same way as an exception that has no response.
                        case NETWORK_FALLBACK:
                            AdErrorType fallbackError = AdErrorType.NETWORK_ERROR;
                            String fallbackMessage = networkException.getMessage();
                            AdRequestManager.getAdContext(this.manager).getEvents().logNetworkError(IdGenerator.generate(AdRequestManager.getRequestId(this.manager)), fallbackError.getErrorCode(), fallbackMessage, fallbackError.isPublicError());
                            AdRequestManager.notifyError(this.manager, AdErrorInfo.getAdError(fallbackError, fallbackMessage));
                            return;
                    }
                }
            } else {
                AdErrorType networkError = AdErrorType.NETWORK_ERROR;
                String message = networkException.getMessage();
                AdRequestManager.getAdContext(this.manager).getEvents().logNetworkError(IdGenerator.generate(AdRequestManager.getRequestId(this.manager)), networkError.getErrorCode(), message, networkError.isPublicError());
                AdRequestManager.notifyError(this.manager, AdErrorInfo.getAdError(networkError, message));
            }
        } catch (JSONException e) {
            String message2 = networkException.getMessage();
            AdErrorType adErrorType2 = AdErrorType.NETWORK_ERROR;
            // The logged text is a fixed prefix from the table plus the JSON parser's message,
            // while the error sent to the manager carries the network exception's own message, so
            // the two texts differ.
            AdRequestManager.getAdContext(this.manager).getEvents().logNetworkError(IdGenerator.generate(AdRequestManager.getRequestId(this.manager)), adErrorType2.getErrorCode(), decode(21, 15, 14) + e.getMessage(), adErrorType2.isPublicError());
            AdRequestManager.notifyError(this.manager, AdErrorInfo.getAdError(adErrorType2, message2));
        }
    }

    @Override
    public final void onResponse(AdResponse adResponse) {
        DebugLogger.log(decode(71, 10, 0), decode(36, 27, 82), decode(81, 8, 85));
        // A null response is ignored, with no callback to the manager.
        if (adResponse != null) {
            String content = adResponse.getContent();
            Preconditions.checkNotNull(AdRequestManager.getLoader(this.manager));
            AdRequestManager.onAdResponse(this.manager, content, this.startTimeMs);
        }
    }

    @Override
    public final void onError(Exception exc) {
        DebugLogger.log(decode(89, 7, 107), decode(0, 21, 96), decode(63, 8, 27));
        // Compares exact classes, so a subclass of NetworkException takes the GENERIC_ERROR path
        // rather than the detailed handling.
        State nextState = NetworkException.class.equals(exc.getClass())
                ? State.NETWORK_BRANCH : State.GENERIC_ERROR;
        while (true) {
            switch (nextState) {
                case NETWORK_BRANCH:
                    handleNetworkException((NetworkException) exc);
                    nextState = State.DONE;
                    break;
                case DONE:
                    return;
                case GENERIC_ERROR:
                    // Covers every exception whose class is not exactly NetworkException: it is
                    // logged and reported as NETWORK_ERROR with the exception's message, which may
                    // be null.
                    AdErrorType generic = AdErrorType.NETWORK_ERROR;
                    String message = exc.getMessage();
                    AdRequestManager.getAdContext(this.manager).getEvents().logNetworkError(IdGenerator.generate(AdRequestManager.getRequestId(this.manager)), generic.getErrorCode(), message, generic.isPublicError());
                    AdRequestManager.notifyError(this.manager, AdErrorInfo.getAdError(generic, message));
                    nextState = State.DONE;
                    break;
            }
        }
    }

    // Decodes a slice of the obfuscated string table
    public static String decode(int start, int length, int key) {
        // The slice covers indices start to start + length - 1; for decode(21, 15, 14) that is
        // indices 21 to 35. Arrays.copyOfRange pads with zero bytes if the end passes the table
        // length and throws if start lies beyond it. Working on a copy leaves the shared table
        // unchanged for later calls.
        byte[] range = Arrays.copyOfRange(encodedStrings, start, start + length);
        int i = 0;
        int i2 = 2;
        while (true) {
            switch (i2) {
                case 2:
                    i2 = i < range.length ? 3 : 4;
                    break;
                case 3:
                    // Each byte is XORed with the per-call key and then with the constant 13. The
                    // result becomes a String in the platform default charset.
                    range[i] = (byte) ((range[i] ^ key) ^ 13);
                    i++;
                    i2 = 2;
                    break;
                case 4:
                    return new String(range);
            }
        }
    }

    public static void initStrings() {
        // Called from the static block. Changing this table changes every string that decode
        // returns for the fixed offsets used above.
        encodedStrings = new byte[]{62, 8, 31, 27, 8, 31, 77, 8, 31, 31, 2, 31, 77, 2, 14, 14, 24,
                31, 31, 8, 9, 73, 80, 76, 77, 70, 123, 96, 102, 115, 119, 106, 108, 109,
                57, 35, 12, 58, 45, 41, 58, 45, 127, 45, 58, 47, 51, 54, 58, 59,
                127, 44, 42, 60, 60, 58, 44, 44, 57, 42, 51, 51, 38, 33, 34,
                39, 112, 39, 115, 34, 47, 98, 99, 78, 98, 96, 125, 97,
                104, 121, 104, 105, 58, 96, 106, 110, 57, 106, 106, 9,
                8, 35, 20, 20, 9, 20};
    }

    /**
     * One enum serves both handleNetworkException and onError; each method uses only its own
     * subset of states and leaves by return.
     */
    private enum State {
        PARSE_RESPONSE,
        REPARSE_ERROR,
        FALLBACK_BODY,
        REPLACE_BODY,
        NETWORK_LOG,
        ERROR_DISPATCH,
        NETWORK_FALLBACK,
        NETWORK_BRANCH,
        GENERIC_ERROR,
        DONE
    }
}
