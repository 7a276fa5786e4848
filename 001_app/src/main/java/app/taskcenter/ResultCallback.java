/*
 * Callback interface that receives a single String result through onResult.
 */
package app.taskcenter;

public interface ResultCallback {
    public abstract void onResult(String paramString);
}
