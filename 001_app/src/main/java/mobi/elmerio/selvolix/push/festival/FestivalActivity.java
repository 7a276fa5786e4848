/*
 * Shows a grid of festival entries from remote config under one header row, and opens the
 * background picker when the play button is pressed. onCreate builds the list once per view model
 * from the "Festival" list under "FestivalOperation", stores it in the view model's festivals and
 * observes it, so setFestivals rebuilds the adapter items. festivalFrom, read from the launching
 * intent, is attached to both analytics events and forwarded to the picker, and a successful
 * picker result closes this activity.
 */
package mobi.elmerio.selvolix.push.festival;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import shared.lib.app.base.BaseActivity;
import shared.lib.app.editor.common.model.FestivalItem;
import shared.lib.app.push.festival.FestivalAdapter;
import shared.lib.app.push.festival.FestivalConfig;
import shared.lib.app.push.festival.FestivalHeaderItem;
import shared.lib.app.push.festival.FestivalSpanLookup;
import shared.lib.app.push.festival.FestivalViewModel;
import shared.lib.remote.config.ConfigList;
import shared.lib.remote.config.RemoteConfig;

import mobi.elmerio.selvolix.R;

import h.b.k.k_2;
import h.w.z;

import java.util.ArrayList;
import java.util.List;

import mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity;

public class FestivalActivity extends BaseActivity {
    /**
     * Only this request code returning RESULT_OK finishes the activity.
     */
    private static final int REQUEST_CODE = 100;

    public FestivalAdapter adapter = new FestivalAdapter();

    public String festivalFrom;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent; the later TextUtils.isEmpty checks treat null and empty
        // alike.
        festivalFrom = getIntent().getStringExtra("FestivalFrom");
        setContentView(R.layout.activity_festival);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(FestivalConfig.createItemDecoration());
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), FestivalConfig.spanCount,
                GridLayoutManager.VERTICAL, false);
        // Column count comes from FestivalConfig, and per-item spans from FestivalSpanLookup,
        // which receives this activity.
        manager.setSpanSizeLookup(new FestivalSpanLookup(this));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        FestivalViewModel viewModel = k_2.i_2.a(this)
                .a(FestivalViewModel.class);
        // Build the festival list from remote config only once per view model
        if (viewModel.festivals == null) {
            viewModel.festivals = new MutableLiveData<>();
            RemoteConfig config = RemoteConfig.INSTANCE;
            ConfigList festivalNames = RemoteConfig.root.getMap("FestivalOperation").getList("Festival");
            ArrayList<FestivalItem> festivals = new ArrayList<>();
            // Strings are used as is, numbers through toString, so 7 becomes "7", and anything
            // else becomes an empty name; the name is passed to typeOf and as both later
            // FestivalItem arguments.
            for (int i = 0; i < festivalNames.size(); i++) {
                Object value = festivalNames.values.get(i);
                String name;
                if (value instanceof String) {
                    name = (String) value;
                } else if (value instanceof Number) {
                    name = value.toString();
                } else {
                    name = "";
                }
                festivals.add(new FestivalItem(FestivalItem.typeOf(name), name, name));
            }
            viewModel.festivals.b(festivals);
        }
        // Observed with the activity as owner, so each list stored in festivals goes through
        // setFestivals.
        viewModel.festivals.observe(this, this::setFestivals);

        final String from = festivalFrom;
        // The page-show event has no parameters when the source is missing and a single "from"
        // pair otherwise.
        if (TextUtils.isEmpty(from)) {
            z.a("op_landpage_page_show", new String[0]);
        } else {
            z.a("op_landpage_page_show",
                    new String[]{"from", from});
        }
    }

    @Override
    public String getPageName() {
        return "";
    }

    public void onFabClick(View v) {
        final String from = festivalFrom;
        if (TextUtils.isEmpty(from)) {
            z.a("op_landpage_play_button_click", new String[0]);
        } else {
            z.a("op_landpage_play_button_click",
                    new String[]{"from", from});
        }

        final String festivalForm = this.festivalFrom;
        Intent intent = new Intent(this, SelectBackgroundActivity.class);
        // The picker is always told to start the edit page in festival mode; FestivalFrom is
        // forwarded only when non-empty.
        intent.putExtra("IS_START_EDIT_PAGE", true);
        intent.putExtra("isFestival", true);
        if (!TextUtils.isEmpty(festivalForm)) {
            intent.putExtra("FestivalFrom", festivalForm);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void onBackClick(View v) {
        finish();
    }

    public final void setFestivals(List<FestivalItem> festivals) {
        if (adapter == null) {
            return;
        }

        // A fresh list replaces the adapter's items on every call, with the header at position 0
        // followed by festivals in config order, and the whole data set is then notified as
        // changed.
        ArrayList<Object> items = new ArrayList<>();
        adapter.items = items;
        items.add(new FestivalHeaderItem());
        adapter.items.addAll(festivals);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, including a cancelled picker, leave the grid open.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
