/*
 * Calls requestVoteList on the fragment; both type values take the same path.
 */
package app.vote

class RefreshLambda(private val fragment: VoteFragment, private val type:Int) : () -> Unit{
    override fun invoke() {
        when(type){
            0 -> {
                fragment.requestVoteList()
            }
            else -> {
                fragment.requestVoteList()
            }
        }
    }
}
