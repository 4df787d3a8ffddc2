/*
 * Holds the parameters of one archive request together with the ArchiveReader that serves it, and
 * defines equality so that a repeated request can be matched to an earlier one, for example as a
 * map key. The reader is the only mutable part and is attached after construction through
 * setArchiveReader.
 */
package com.siemens.lanbeto.external.archive;

import com.siemens.lanbeto.external.ObjectIdentifier;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Objects;

import org.apache.axis.types.NMToken;

/**
 * One archive request of a client: the object type, the requested objects and the time range, and
 * the reader that serves it. Two requests are equal when they ask the same client for the same
 * objects of the same type and range, so a repeated call picks up the running reader.
 *
 * @param <R> the response type of the external interface
 */
public class RequestInfo<R> {
    private final NMToken objectId;
    private final ObjectIdentifier[] intLookupId;
    private final String clientId;
    private final Calendar from;
    private final Calendar until;
    private ArchiveReader<R> archiveReader;

    public RequestInfo(NMToken objectId, ObjectIdentifier[] intLookupId, String clientId, Calendar from, Calendar until) {
        this.objectId = objectId;
        // A null lookup array becomes an empty one, so equals can build its set without a null
        // check; an empty array asks for all objects.
        this.intLookupId = intLookupId == null ? new ObjectIdentifier[0] : intLookupId;
        this.clientId = clientId;
        this.from = from;
        this.until = until;
    }

    public NMToken getObjectId() {
        return objectId;
    }

    public ObjectIdentifier[] getIntLookupId() {
        return intLookupId;
    }

    public String getClientId() {
        return clientId;
    }

    public Calendar getFrom() {
        return from;
    }

    public Calendar getUntil() {
        return until;
    }

    public ArchiveReader<R> getArchiveReader() {
        return archiveReader;
    }

    public void setArchiveReader(ArchiveReader<R> archiveReader) {
        this.archiveReader = archiveReader;
    }

    /**
     * Calendars are compared by instant only, so the same moment in two time zones counts as
     * equal; a null calendar gives null, which Objects.hash and Objects.equals accept.
     */
    private static Long millis(Calendar c) {
        return c == null ? null : c.getTimeInMillis();
    }

    @Override
    public int hashCode() {
        // The lookup ids are left out of the hash; equal requests still hash alike, because they
        // agree on every hashed field.
        return Objects.hash(objectId, clientId, millis(from), millis(until));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RequestInfo)) {
            return false;
        }
        RequestInfo<?> other = (RequestInfo<?>) obj;
        // The lookup ids are compared as sets, so order and repeats don't matter: [A, B] equals
        // [B, A, A].
        return Objects.equals(objectId, other.objectId) && Objects.equals(clientId, other.clientId)
            && Objects.equals(millis(from), millis(other.from)) && Objects.equals(millis(until), millis(other.until))
            && new HashSet<>(Arrays.asList(intLookupId)).equals(new HashSet<>(Arrays.asList(other.intLookupId)));
    }
}
