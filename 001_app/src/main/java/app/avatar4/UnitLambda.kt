/*
 * A no-argument Unit callback that does nothing for either variant; EMPTY_FIRST and EMPTY_SECOND
 * are two shared instances of it.
 */
package app.avatar4

/**
 * 无参数、返回 Unit 的空操作回调。
 */
class UnitLambda(private val variant: Int) : () -> Unit {

    // 两种变体都不执行任何操作
    override fun invoke() {
        when(variant){
            0->{}
            else->{}
        }
    }

    companion object {
        @JvmField
        val EMPTY_FIRST = UnitLambda(0)
        @JvmField
        val EMPTY_SECOND = UnitLambda(1)
    }
}
