/*
 * Runnable bound to one activity: it calls TestSuiteActivity.c when mode is 0 and
 * TestSuiteActivity.d for any other mode, so one class can serve as either posted task.
 */
package app.testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteRunnable implements Runnable {
    public final int mode;
    public final TestSuiteActivity activity;

    public TestSuiteRunnable(TestSuiteActivity testSuiteActivity, int mode) {
        this.mode = mode;
        this.activity = testSuiteActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TestSuiteActivity.c(this.activity);
                break;
            default:
                TestSuiteActivity.d(this.activity);
                break;
        }
    }
}
