/*
 * Holds one object type's name, attributes and keep times, along with the history of its values,
 * and hooks that history into a background cleanup thread. Each instance wraps its own storage in
 * a synchronizing layer and then an advising layer. It then registers two garbagers, one for
 * changes and one for deletions, each given the matching keep time, on a single static
 * CycleExecuter shared by every type. freeResources takes this type's garbagers off the executer
 * and empties the history. stopGarbageCollector clears the shared field, so it must come after the
 * last ObjectType is created or freed, since both use that field.
 */
package com.siemens.lanbeto.deltabuffer;

import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.advising.AdvisingHistory;
import com.siemens.lanbeto.deltabuffer.engine.hashing.AbstractHashHistory;
import com.siemens.lanbeto.deltabuffer.engine.hashing.LastValueOptLinkedHistory;
import com.siemens.lanbeto.deltabuffer.engine.hashing.PosSortedHistory;
import com.siemens.lanbeto.deltabuffer.engine.runtime.CycleExecuter;
import com.siemens.lanbeto.deltabuffer.engine.runtime.RunTimeChangingGarbager;
import com.siemens.lanbeto.deltabuffer.engine.runtime.RunTimeDeletingGarbager;
import com.siemens.lanbeto.deltabuffer.engine.sync.SynchronizedHistory;

import java.util.Collections;
import java.util.Map;

public class ObjectType {
    private final String typeName;
    private final long deleteHoldTime;
    private final long changesHoldTime;
    /**
     * Outermost layer of this type's storage; DeltaBuffer adds values to it, reads from it and
     * registers listeners on it directly.
     */
    public final AdvisingHistory history;
    private final RunTimeChangingGarbager changingGarbager;
    private final RunTimeDeletingGarbager deletingGarbager;
    public final Map attributes;
    /**
     * One executer serves all types; the static block below starts it once, when the class is
     * loaded.
     */
    private static CycleExecuter garbageCollector = new CycleExecuter("Delta Buffer Garbage Collector", 10000);

    static {
        garbageCollector.start();
    }

    public static void stopGarbageCollector() {
        if (garbageCollector != null) {
            // Interrupting is the only stop signal given; nulling the field makes any later call
            // do nothing.
            garbageCollector.interrupt();
            garbageCollector = null;
        }
    }

    public ObjectType(String id, Map attributes, long changingKeepTime, long deletingKeepTime) {
        // Each type builds its own storage, so values of different types never share a history.
        History storage = new AbstractHashHistory(new PosSortedHistory(), new LastValueOptLinkedHistory());
        this.typeName = id;
        this.changesHoldTime = changingKeepTime;
        this.deleteHoldTime = deletingKeepTime;
        this.history = new AdvisingHistory(new SynchronizedHistory(storage));
        // Both garbagers get the outer advising history, so their work goes through the same
        // layers as DeltaBuffer's writes.
        this.changingGarbager = new RunTimeChangingGarbager(this.history, changingKeepTime);
        garbageCollector.add(this.changingGarbager);
        this.deletingGarbager = new RunTimeDeletingGarbager(this.history, deletingKeepTime);
        garbageCollector.add(this.deletingGarbager);
        this.attributes = attributes;
    }

    public String getTypename() {
        return typeName;
    }

    public long getDeleteHoldTime() {
        return deleteHoldTime;
    }

    public long getChangesHoldTime() {
        return changesHoldTime;
    }

    public void freeResources() {
        garbageCollector.remove(this.changingGarbager);
        garbageCollector.remove(this.deletingGarbager);
        // Keeping only the members of an empty list clears every value; the garbagers are taken
        // off the executer first.
        this.history.retainAll(Collections.emptyList());
    }
}
