package zalbetec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDb;
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo;

/**
 * The DIY sticker menu's action (ClickHandler kind 5), launched on a background scope: removes the
 * sticker's row from diy_sticker_db; the DIY list observes the table, so the item goes.
 */
public final class SaveZalbeTecTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ZalbeTecDbInfo dbInfo;

    public SaveZalbeTecTask(ZalbeTecDbInfo dbInfo, Continuation continuation) {
        super(2, continuation);
        this.dbInfo = dbInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveZalbeTecTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveZalbeTecTask(this.dbInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ZalbeTecDb.getInstance().zalbeTecDao().delete(this.dbInfo.getUuid());
        return Unit.INSTANCE;
    }
}
