package app.avatar.model

import app.avatar5.AvatarViewModel

/**
 * A value or action taken from the avatar gallery model. Kind 2 is the add-avatar entry's click:
 * the model works out whether a new avatar may be made, must be unlocked or bought.
 */
class LiveDataCallback(private val viewModel: AvatarViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> viewModel.refreshState()
        }
    }
}
