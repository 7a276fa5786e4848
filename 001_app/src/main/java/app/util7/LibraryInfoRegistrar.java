/*
 * Serves two roles. As a CursorFunction it reads each cursor row into a BackendRecord list. As a
 * ComponentFactory it builds a UserAgentBuilder from the container's set of LibraryVersion entries
 * and one process-wide ChallengeSelectionListener, which every created builder shares.
 */
package app.util7;

import android.database.Cursor;
import android.util.Base64;

import transport.BackendRecord;

import components.ComponentContainer;
import components.ComponentFactory;

import java.util.ArrayList;
import java.util.Set;

import persistence.CursorFunction;

import event.Priority;

import conversion.PriorityMapper;

public final class LibraryInfoRegistrar implements ComponentFactory, CursorFunction {
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList list = new ArrayList();
        // Columns: 1 backend name, 2 priority, 3 Base64 extras
        while (cursor.moveToNext()) {
            // Column 0 is never read. A row with a null name aborts the whole conversion rather
            // than being skipped.
            String backendName = cursor.getString(1);
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            Priority priority = PriorityMapper.fromInt(cursor.getInt(2));
            String extras = cursor.getString(3);
            // Flag 0 is Base64.DEFAULT. Null extras stay null instead of becoming an empty array.
            byte[] extrasBytes = extras == null ? null : Base64.decode(extras, 0);
            list.add(new BackendRecord(backendName, extrasBytes, priority));
        }
        return list;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        Set set = componentContainer.getSet(LibraryVersion.class);

        // Shared instance, created lazily with double-checked locking
        ChallengeSelectionListener globalInstance = ChallengeSelectionListener.instance;
        if (globalInstance == null) {
            synchronized (ChallengeSelectionListener.class) {
                // Re-reading inside the lock keeps two threads that both saw null from each
                // creating their own instance.
                globalInstance = ChallengeSelectionListener.instance;
                if (globalInstance == null) {
                    globalInstance = new ChallengeSelectionListener(0);
                    ChallengeSelectionListener.instance = globalInstance;
                }
            }
        }

        return new UserAgentBuilder(set, globalInstance);
    }
}
