/*
 * Linear undo and redo history of state snapshots. record asks source for the current state and
 * appends it after the cursor, first dropping any entries that could have been redone; undo and
 * redo move the cursor one step and pass that snapshot to applier. After each change listener
 * receives two flags: whether undo and whether redo is possible. The cursor starts at -1 over an
 * empty list, so reset or record must run before undo or redo can do anything.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.LinkedList;

public final class HistoryManager {
    public final Function1 applier;
    /**
     * Index of the snapshot currently applied; -1 only before the first record.
     */
    public int cursor = -1;
    public final LinkedList history = new LinkedList();
    public final Function2 listener;
    public final Function0 source;

    public HistoryManager(Function0 source, Function1 applier, Function2 listener) {
        this.source = source;
        this.applier = applier;
        this.listener = listener;
    }

    public final void notifyState() {
        Function2 twoArgFunction = this.listener;
        // Undo needs the cursor above 0 because the first snapshot is the base state; e.g. three
        // entries with cursor 1 report (true, true).
        Boolean valueOf = Boolean.valueOf(this.cursor > 0);
        int i = this.cursor;
        LinkedList linkedList = this.history;
        twoArgFunction.invoke(valueOf, Boolean.valueOf(i < linkedList.size() - 1));
    }

    public final void record() {
        int i = this.cursor;
        LinkedList linkedList = this.history;
        if (i < linkedList.size() - 1) {
            // Drop the entries that could have been redone
            linkedList.subList(this.cursor + 1, linkedList.size()).clear();
        }
        // E.g. four entries with cursor 1: entries 2 and 3 are dropped, the new snapshot becomes
        // entry 2 and cursor becomes 2, so redo is off.
        linkedList.add(this.source.invoke());
        this.cursor++;
        notifyState();
    }

    /**
     * Drops every entry and records the current state as the new first one, so nothing before it
     * can be undone.
     */
    public final void reset() {
        this.history.clear();
        this.cursor = -1;
        record();
    }

    public final void redo() {
        if (this.cursor < this.history.size() - 1) {
            Object obj = this.history.get(this.cursor + 1);
            this.cursor++;
            // The cursor moves before applier runs, so notifyState reports the new position.
            this.applier.invoke(obj);
            notifyState();
        }
    }

    public final void undo() {
        if (this.cursor > 0) {
            Object obj = this.history.get(this.cursor - 1);
            this.cursor--;
            this.applier.invoke(obj);
            notifyState();
        }
    }
}
