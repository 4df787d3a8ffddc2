package com.siemens.lanbeto.external.archive;

import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.extif.util.ExtToIntMapperIF;

import java.util.Calendar;
import java.util.Date;

/**
 * Reader of one archive request of an external interface: it reads in the background once started
 * and fills the interface's response when reading has ended.
 *
 * @param <R> the response type of the external interface
 */
public interface ArchiveReader<R> {

    /**
     * Starts reading the archived objects of a time range.
     *
     * @param from start of the range
     * @param until end of the range
     * @param lookupIds the requested objects by their internal names (none: all objects)
     * @throws ArchiveException if the archive can not be read
     */
    void startReading(Calendar from, Calendar until, ObjectIdentifier[] lookupIds) throws ArchiveException;

    /** @return when reading is expected to end (or has ended) */
    Date getEstimatedFinishDate();

    /** Fills the response with what was read, or with the error of the reading. */
    void fillResponse(R response, ExtToIntMapperIF extIdentMap);
}
