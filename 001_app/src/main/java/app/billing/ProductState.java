/*
 * States a product's purchase can be in, from unpurchased through pending to purchased and then
 * acknowledged.
 */
package app.billing;

public enum ProductState {

    PRODUCT_STATE_UNPURCHASED,

    PRODUCT_STATE_PENDING,

    PRODUCT_STATE_PURCHASED,

    PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED,

}
