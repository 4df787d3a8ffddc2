/*
 * Immutable key of one archived object inside its central: archived type plus central, field
 * device and intersection numbers. DataBundleProvider results are keyed by it, and naturalKey
 * turns it into a domain-qualified NkSystem key once the field device, and so the domain, is
 * known.
 */
package com.lanbeto.archive.dto;

import com.lanbeto.nkey.NkRelKnoten;
import com.lanbeto.nkey.NkSystem;
import com.lanbeto.nkey.NkvRelKnotenConfig;

import java.io.Serializable;

/**
 * Key of an archived object (an intersection) within its central: its numbers and the archived
 * type, without the domain.
 */
public final class ObjectKey implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Archivable.Type type;
    private final int znr, fnr, relKnotenNr;

    public ObjectKey(Archivable.Type type, int znr, int fnr, int relKnotenNr) {
        this.type = type;
        this.znr = znr;
        this.fnr = fnr;
        this.relKnotenNr = relKnotenNr;
    }

    /**
     * The natural key of the object in the domain of fieldDevice: the intersection's configuration
     * for names, else the intersection.
     */
    public NkSystem naturalKey(FieldDeviceKey fieldDevice) {
        // The domain is not stored here; it comes from the field device's central group.
        String domain = fieldDevice.central().ig().getDomainShortName();
        // The two results are different classes, and NkSystem.equals compares classes, so a config
        // key never equals the intersection key with the same numbers.
        if (type == Archivable.Type.names)
            return new NkvRelKnotenConfig(domain, znr, fnr, relKnotenNr);
        return new NkRelKnoten(domain, znr, fnr, relKnotenNr);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ObjectKey))
            return false;
        ObjectKey k = (ObjectKey) o;
        // The type takes part, so the same intersection under names and under
        // dataBundleRelknotenStatus is two keys.
        return type == k.type && znr == k.znr && fnr == k.fnr && relKnotenNr == k.relKnotenNr;
    }

    @Override
    public int hashCode() {
        return ((type.hashCode() * 31 + znr) * 31 + fnr) * 31 + relKnotenNr;
    }

    @Override
    public String toString() {
        // For example names with 1, 2, 3 gives "names:1.2.3".
        return type + ":" + znr + "." + fnr + "." + relKnotenNr;
    }
}
