/*
 * Adapts a DeltaBufferListener to the history callbacks of one object type. Each added value
 * triggers the callback for its state: NEW calls initialized, MODIFIED calls changed and DELETED
 * calls deleted. Values leaving the history produce no callback. Equality depends only on the
 * wrapped listener, so DeltaBuffer.unadvise can build a fresh wrapper and still match the one that
 * advise registered.
 */
package com.siemens.lanbeto.deltabuffer;

import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.deltabuffer.engine.advising.HistoryListener;

/**
 * Listens for object type changes from their history and forwards the notifications to object type listeners.
 * @see com.siemens.lanbeto.deltabuffer.engine.advising.AdvisingHistory
 */

public class ObjectTypeListener implements HistoryListener {
    private final String type;
    private final DeltaBufferListener listener;

    public ObjectTypeListener(String type, DeltaBufferListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void added(Value value) {
        if (value.getState() == Value.State.NEW) {
            listener.initialized(type, value.getId(), value.getValue());
        } else if (value.getState() == Value.State.MODIFIED) {
            listener.changed(type, value.getId(), value.getValue());
        } else if (value.getState() == Value.State.DELETED) {
            listener.deleted(type, value.getId());
        }
    }

    @Override
    public void removed(Value value) {
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ObjectTypeListener)) {
            return false;
        }
        ObjectTypeListener another = (ObjectTypeListener) object;
        // The type name is left out, so wrappers of one listener built for different types are
        // equal, and hashCode agrees with this.
        return listener.equals(another.listener);
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }
}
