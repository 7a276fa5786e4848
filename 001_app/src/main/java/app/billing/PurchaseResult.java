/*
 * Outcomes reported for a purchase attempt.
 */
package app.billing;

public enum PurchaseResult {
    SUCCESS,
    ERROR,
    PURCHASE_EMPTY_ERROR,
}
