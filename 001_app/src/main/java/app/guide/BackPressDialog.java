/*
 * Dialog for a GuideDialogFragment whose back key dismisses the owning fragment rather than only
 * cancelling the dialog.
 */
package app.guide;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 自定义返回键 Dialog — 返回时关闭所属的 GuideDialogFragment。
 */
public final class BackPressDialog extends AppCompatDialog {
    public final GuideDialogFragment owner2;

    public BackPressDialog(GuideDialogFragment owner, Context context, int theme) {
        super(context, theme);
        this.owner2 = owner;
    }

    @Override
    public final void onBackPressed() {
        // dismissAllowingStateLoss still works after the fragment's state has been saved, where
        // dismiss would throw.
        owner2.dismissAllowingStateLoss();
    }
}
