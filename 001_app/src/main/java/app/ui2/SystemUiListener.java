package app.ui2;

import android.os.Handler;
import android.view.View;

/**
 * 系统 UI 可见性监听器 — 全屏标志被清除时延时 2300 毫秒投递任务，否则移除待处理消息。
 */
public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final ImmersiveActivity host;

    public SystemUiListener(ImmersiveActivity host) {
        this.host = host;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        ImmersiveActivity host = this.host;
        Handler h = host.handler2;
        // A cleared fullscreen flag means the bars are showing: they are hidden again after 2300 ms.
        // Otherwise pending messages with what 0 are dropped; runnables from postDelayed also
        // carry what 0.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            h.postDelayed(() -> host.getWindow().getDecorView().setSystemUiVisibility(0xF06), 2300L);
        } else {
            h.removeMessages(0);
        }
    }
}
