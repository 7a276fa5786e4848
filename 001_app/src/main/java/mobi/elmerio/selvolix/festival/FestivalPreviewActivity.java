/*
 * Shows a swipeable pager of booth items that opens on the item whose previewUrl matches the URL
 * passed in the launching intent. onCreate hands showBoothItems to the view model's booth items as
 * the callback, and showBoothItems loads the list into the adapter. The floating button launches
 * the navigator for the item on the visible page with request code 100. A successful result for
 * that code is passed back to this activity's caller, and the activity then closes.
 */
package mobi.elmerio.selvolix.festival;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.shared.core.activity.BaseActivity;
import app.shared.core.navigation.PrivaRioNavigator;
import app.shared.core.photo.preview.adapter.PrivaRioPreviewAdapter;
import app.shared.core.viewmodel.PrivaRioViewModel;

import mobi.elmerio.selvolix.R;

import h.o.b0;

import lib.analytics.event.EventTracker;

import java.util.List;

import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem;

public class FestivalPreviewActivity extends BaseActivity {
    /**
     * Extra name that callers use for the URL of the item to show first; onCreate reads the same
     * literal string.
     */
    public static String previewUrlKey = "KEY_PREVIEW_URL";

    public String previewUrl;
    public ViewPager viewPager;
    public PrivaRioPreviewAdapter adapter;

    @Override
    public String getStatName() {
        return "photo_preview_duration";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival_booth_preview);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, previewUrl stays null, so the match falls back to position 0 unless
            // an item's previewUrl is also null, since TextUtils.equals treats two nulls as equal.
            previewUrl = bundle.getString("KEY_PREVIEW_URL");
        }

        viewPager = findViewById(R.id.view_pager);
        adapter = new PrivaRioPreviewAdapter(P());
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(
                (int) getResources().getDimension(R.dimen.photo_booth_preview_pager_padding));

        PrivaRioViewModel boothViewModel = new b0(this).a(PrivaRioViewModel.class);
        boothViewModel.getBoothItems().a(this, this::showBoothItems);
        EventTracker.logEvent("op_photo_preview_page_show", new String[0]);
    }

    public final void showBoothItems(List<PrivaRioItem> boothItems) {
        // Position of the item matching the preview url, or the first one if none matches
        int position = 0;
        for (int i = 0; i < boothItems.size(); i++) {
            PrivaRioItem item = boothItems.get(i);
            if (TextUtils.equals(previewUrl, item.previewUrl)) {
                position = i;
                break;
            }
        }

        adapter.currentPosition = position;
        adapter.boothItems = boothItems;
        adapter.b();

        // Guards an empty list: position is then 0 and the size is 0, so the pager is not moved.
        if (position < boothItems.size()) {
            viewPager.setCurrentItem(position, false);
            String name = adapter.getPrivaRioItemAtPosition(position).name;
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onFabClick(View view) {
        // Reads the pager's current page, so this is the item the user swiped to, not necessarily
        // the one matched at load.
        PrivaRioItem item = adapter.getPrivaRioItemAtPosition(viewPager.getCurrentItem());
        EventTracker.logEvent("op_photo_preview_page_create_button_click", new String[]{"name", item.name});
        PrivaRioNavigator.launch(this, item.content, "preview", true, false, null, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code sent from onFabClick; any other code or a non-OK result leaves
        // this screen open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
