/*
 * Keeps the activity immersive by setting the flags on create and on every start. SystemUiListener
 * shares handler2 to hide the bars again after they appear.
 */
package app.ui2;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

/**
 * 沉浸模式基类：隐藏系统栏并监听其可见性变化。
 */
public abstract class ImmersiveActivity extends ComponentActivity2 {
    public final Handler handler2 = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getWindow().getDecorView();
        // 沉浸模式：全屏 + 隐藏导航栏 + 稳定布局
        view.setSystemUiVisibility(0xF06);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().getDecorView().setSystemUiVisibility(0xF06);
    }

    @Override
    public final void onStop() {
        super.onStop();
        boolean stopping = this.isFinishing();
        // Only a finishing activity drops its queued what-0 messages, so a pending re-hide does
        // not run after the activity ends.
        if (stopping) {
            this.handler2.removeMessages(0);
        }
    }
}
