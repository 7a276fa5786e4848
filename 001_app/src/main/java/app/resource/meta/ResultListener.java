/*
 * Callback that receives one result of any type.
 */
package app.resource.meta;

public interface ResultListener {
    void onResult(Object result);
}
