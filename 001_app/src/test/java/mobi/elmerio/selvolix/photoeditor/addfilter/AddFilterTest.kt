/*
 * Reads FilterEditViewModel directly, with no activity. It selects the Basic category, observes
 * the group list, then polls the filter list until it is set. It checks the three filter names in
 * order and that two group tabs exist.
 */
package mobi.elmerio.selvolix.photoeditor.addfilter

import androidx.lifecycle.LiveData
import app.ui.state.RawFilterContent
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import photoeditor.filter.FilterEditViewModel
import standin.server.AppServerStandIn

/** The filter screen's lists (FilterEditViewModel): the editor config's filters under their group tabs. */
@RunWith(RobolectricTestRunner::class)
class AddFilterTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { AppServerStandIn().start().pointAppHere() }
    }

    @Test
    fun theEditorConfigsFiltersAreListedUnderTheirGroups() {
        val vm = FilterEditViewModel()
        vm.selectedCategory.value = "Basic"
        val tabs = vm.groupList.value as LiveData<Any?>
        // An empty observer makes the tabs LiveData active, so a value computed only while it is
        // observed gets set.
        tabs.observeForever { }
        val filters = vm.filterList as LiveData<*>
        // Polls up to 600 rounds of 100 ms sleep plus a looper idle, breaking as soon as the
        // filter list has any value.
        for (i in 0 until 600) { if (filters.value != null) break; Thread.sleep(100); ShadowLooper.idleMainLooper() }
        assertEquals(listOf("none", "warm", "cool"), (filters.value as List<*>).map { (it as RawFilterContent).filterName })
        assertEquals(2, (tabs.value as List<*>).size)
    }
}
