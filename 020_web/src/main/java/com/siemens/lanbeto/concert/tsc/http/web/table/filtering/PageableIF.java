/*
 * Gives a page as a start index and an inclusive end index into a row list.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.filtering;

public interface PageableIF {
    int getStartIndex();
    int getEndIndex();
}
