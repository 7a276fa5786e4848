/*
 * Suspending wrapper that calls prepareItemAssets with 0 on the preloader.
 */
package app.game.syvinex

import app.clothes4.ClothesLoader as GameAssetPreloader

class CoroutineLambda() {
    suspend fun invoke(){
        GameAssetPreloader.prepareItemAssets(0)
    }
}
