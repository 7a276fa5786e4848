/*
 * Builds the avatar's item list from the current clothes selection as a coroutine body. Its inputs
 * have the types that ColorLoadJob, TagCatalogJob, ResourceCatalogJob and TemplateCatalogJob
 * return, plus the selection state and one UI unit. collectChanges puts the changes into a map,
 * and a path is chosen from the selection's hasChanges flag and the palette.
 * AvatarUtils.buildItemList then turns the map's values into the result.
 */
package app.avatar6;

import java.util.HashMap;

import app.avatar.render.AvatarUtils;

import app.clothes.data.ClothesCategoryIndex;
import app.clothes.data.ClothesIndex;

import app.clothes2.ClothesSelectionState;

import app.model2.ConfigHolder;

import app.avatar2.AvatarFormat;
import app.avatar2.AvatarPath;
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo;

public final class ClothesRenderJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ClothesSelectionState source;
    public final ClothesUIUnitInfo info;
    public final ClothesCategoryIndex layout;
    public final ClothesIndex options;
    public final AvatarFormat palette;
    public final ConfigHolder mask;

    public ClothesRenderJob(ClothesSelectionState source, ClothesUIUnitInfo info, ClothesCategoryIndex layout, ClothesIndex options, AvatarFormat palette, ConfigHolder mask, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.source = source;
        this.info = info;
        this.layout = layout;
        this.options = options;
        this.palette = palette;
        this.mask = mask;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The six captured values are copied into a fresh instance, so each started coroutine
        // works on the same inputs but keeps its own state.
        ClothesSelectionState selectionState = this.source;
        ClothesUIUnitInfo uiUnitInfo = this.info;
        ClothesCategoryIndex categoryIndex = this.layout;
        ClothesIndex clothesIndex = this.options;
        AvatarFormat paletteFormat = this.palette;
        ConfigHolder config = this.mask;
        return new ClothesRenderJob(selectionState, uiUnitInfo, categoryIndex, clothesIndex, paletteFormat, config, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClothesRenderJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // collectChanges fills this map; as a HashMap it keeps one value per key, and map.values()
        // below comes out in hash order, not in the order entries were added.
        HashMap map = new HashMap();
        ClothesSelectionState selectionState = this.source;
        ClothesUIUnitInfo uiUnitInfo = this.info;
        ClothesCategoryIndex categoryIndex = this.layout;
        selectionState.collectChanges(map, uiUnitInfo, selectionState, options, categoryIndex);
        ClothesSelectionState selected = this.source;
        boolean genderChanged = selected.hasChanges;
        // The hasChanges flag is read after collectChanges has run, and it picks the path together
        // with the palette format.
        AvatarPath gender = AvatarPath.create(genderChanged, palette);
        Object items = AvatarUtils.buildItemList(map.values(), selected, gender, mask, true);
        return items;
    }
}
