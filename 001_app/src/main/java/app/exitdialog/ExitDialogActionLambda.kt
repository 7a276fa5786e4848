/*
 * The click action for ExitPopDialog's two buttons: it posts one AvatarViewModel event and then
 * dismisses the dialog.
 */
package app.exitdialog

// type=0 由放弃按钮触发并发送 saveEvent、其余由取消按钮触发并发送 discardEvent；状态已保存时不做处理
class ExitDialogActionLambda(private val owner: ExitPopDialog, private val type: Int) :
    Function0<Unit> {
    override fun invoke() {
        // If the parent manager has saved its state, the click does nothing at all: no event is
        // posted and the dialog stays open.
        val stateSaved = owner.getParentFragmentManager().isStateSaved
        if (!stateSaved) {
            when (type) {
                0 -> owner.viewModel.saveEvent.setValue(Unit)
                else -> owner.viewModel.discardEvent.setValue(Unit)
            }
            owner.dismiss()
        }
    }
}
