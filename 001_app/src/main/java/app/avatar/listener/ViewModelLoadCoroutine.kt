/*
 * Requests the locale config from the repository; the returned value is not used here.
 */
package app.avatar.listener

suspend fun ChallengeViewModel.viewModelLoadCoroutine() {
    pkApiRepository.getLocaleConfig()
}
