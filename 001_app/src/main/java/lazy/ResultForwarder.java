/*
 * Listener that hands a loaded value to a ClothesCache under the key it was built with. Both kind
 * branches make the same setResult call, so kind does not change the outcome.
 */
package lazy;

import app.suits.ClothesCache;

public final class ResultForwarder implements ResultListener {
    public final int kind;
    public final ClothesCache target;
    public final int key;

    public ResultForwarder(ClothesCache clothesCache, int key, int kind) {
        this.kind = kind;
        this.target = clothesCache;
        this.key = key;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.setResult(this.key, obj);
                return;
            default:
                this.target.setResult(this.key, obj);
        }
    }
}
