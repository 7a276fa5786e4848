package app.home.popup

import app.prefs.PreferenceUtils

// Fetches the works and publishes whether the request succeeded.
public suspend fun pkCommitCheck(viewModel: PkViewModel) {
    // Only the request outcome matters here. The body of the response is not read.
    val response = viewModel.pkApiRepository.getWorks()
    if (response.isSuccessful()) {
        // A successful fetch clears the committed-work flag before observers are told the result.
        PreferenceUtils.putBoolean("pk_state_sp", "has_committed_work", false)
        viewModel.commitResult.setValue(true)
    } else {
        viewModel.commitResult.setValue(false)
    }
}

/** pkCommitCheck as the coroutine block the challenge guide launches in the view model's scope. */
class PkCommitCheck(
    private val viewModel: PkViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = pkCommitCheck(viewModel)
}
