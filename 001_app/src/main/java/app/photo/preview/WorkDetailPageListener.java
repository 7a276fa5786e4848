/*
 * Plays a click sound on every work detail pager selection and logs which tab was shown: the prize
 * list for index 0 and details for index 1. Each log is tagged with the activity's work code, and
 * a null code is sent as an empty string. Other indices only play the sound.
 */
package app.photo.preview;

import androidx.viewpager.widget.ViewPager;

import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity;

public final class WorkDetailPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final WorkDetailActivity activity;

    public WorkDetailPageListener(WorkDetailActivity workDetailActivity) {
        this.activity = workDetailActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        app.mainpage.AppSound.playClick();
        if (i == 0) {
            String str = activity.workCode;
            if (str == null) {
                str = "";
            }
            app.dispatch3.AnalyticsLogger.INSTANCE.logEvent("App_Profile_MyChallenge_Prizes_List_Page_Show", "Challenge", str);
        } else if (i == 1) {
            String str2 = activity.workCode;
            app.dispatch3.AnalyticsLogger.INSTANCE.logEvent("App_Profile_MyChallenge_Details_Page_Show", "Challenge", str2 != null ? str2 : "");
        }
    }
}
