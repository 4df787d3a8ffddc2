package com.siemens.lanbeto.concert.multicustomer;

/**
 * Helper class for Multi customer enabled GRP calls.
 */
public class MultiCustomerUtil {

    /**
     * An object is visible when either id sequence is missing or empty, or when
     * both sequences share at least one id.
     */
    public static boolean isObjectVisiable(final CharSequence objectCustomerIds, final CharSequence customerIds) {
        if (objectCustomerIds == null || customerIds == null || objectCustomerIds.length() == 0 || customerIds.length() == 0) {
            return true;
        }
        return idSequenceContainsAnyOf(objectCustomerIds, customerIds);
    }

    /**
     * Checks whether any of the comma separated ids in anotherIdSequence is contained
     * in theIdSequence. Blanks around the ids are ignored.
     */
    public static boolean idSequenceContainsAnyOf(final CharSequence theIdSequence, final CharSequence anotherIdSequence) {
        // Walks anotherIdSequence in place and trims each id by index bounds, e.g. " B , C"
        // against "A,B" tests "B", then "C", and returns true.
        final int sequenceEndIndex = anotherIdSequence.length();
        // Stays at the length when the sequence is all blanks, which gives an empty id.
        int idBeginIndex = sequenceEndIndex;
        int comaIndex = -1;

        for (int i = 0; i < sequenceEndIndex; i++) {
            if (anotherIdSequence.charAt(i) != ' ') {
                idBeginIndex = i;
                break;
            }
        }
        for (int i = idBeginIndex; i < sequenceEndIndex; i++) {
            if (anotherIdSequence.charAt(i) == ',') {
                comaIndex = i;
                break;
            }
        }
        while (comaIndex != -1) {
            int idEndIndex = idBeginIndex;

            // trim trailing blanks before the comma
            for (int i = comaIndex; i > idBeginIndex; i--) {
                if (anotherIdSequence.charAt(i - 1) != ' ') {
                    idEndIndex = i;
                    break;
                }
            }
            if (idSequenceContains(theIdSequence, anotherIdSequence, idBeginIndex, idEndIndex)) return true;

            // After a trailing comma only blanks remain, so the last id is empty. An empty id
            // matches only an empty or all-blank entry of theIdSequence.
            idBeginIndex = sequenceEndIndex;
            for (int i = comaIndex+1; i < sequenceEndIndex; i++) {
                if (anotherIdSequence.charAt(i) != ' ') {
                    idBeginIndex = i;
                    break;
                }
            }
            comaIndex = -1;
            for (int i = idBeginIndex; i < sequenceEndIndex; i++) {
                if (anotherIdSequence.charAt(i) == ',') {
                    comaIndex = i;
                    break;
                }
            }
        }
        // The last id has no comma after it, so it is checked here, after the loop.
        int idEndIndex = idBeginIndex;

        for (int i = sequenceEndIndex; i > idBeginIndex; i--) {
            if (anotherIdSequence.charAt(i - 1) != ' ') {
                idEndIndex = i;
                break;
            }
        }
        return idSequenceContains(theIdSequence, anotherIdSequence, idBeginIndex, idEndIndex);
    }

    /**
     * Checks whether any of the given ids is contained in theIdSequence.
     */
    public static boolean idSequenceContainsAnyOf(final CharSequence theIdSequence, final CharSequence[] id) {
        for (int j = 0; j < id.length; j++) {
            if (idSequenceContains(theIdSequence, id[j])) return true;
        }
        return false;
    }

    /**
     * Checks whether the given id is contained in the comma separated theIdSequence.
     */
    public static boolean idSequenceContains(final CharSequence theIdSequence, final CharSequence id) {
        return idSequenceContains(theIdSequence, id, 0, id.length());
    }

    /**
     * Checks whether the id between anotherIdBeginIndex and anotherIdEndIndex of
     * anotherIdSequence matches one of the comma separated ids in theIdSequence.
     * An index of -1 marks a mismatch for the current id.
     */
    private static boolean idSequenceContains(final CharSequence theIdSequence, final CharSequence anotherIdSequence, final int anotherIdBeginIndex,
            final int anotherIdEndIndex) {
        int antotherIdIndex = anotherIdBeginIndex;
        final int sequenceLength = theIdSequence.length();
        char sequenceChar;

        for (int i = 0; i < sequenceLength; i++) {
            sequenceChar = theIdSequence.charAt(i);
            if (sequenceChar == ',') {
                // A comma ends an entry, which matches only if every char of the id was consumed.
                if (antotherIdIndex >= anotherIdEndIndex) return true;

                antotherIdIndex = anotherIdBeginIndex;
            } else if (sequenceChar == ' ' && (antotherIdIndex < anotherIdBeginIndex || antotherIdIndex >= anotherIdEndIndex))
            {
                // Blanks are skipped only after a full match or a mismatch, so trailing blanks of
                // an entry are tolerated, but a leading blank is compared like any char.
                continue;
            } else if (antotherIdIndex >= anotherIdBeginIndex && antotherIdIndex < anotherIdEndIndex) {
                if (sequenceChar != anotherIdSequence.charAt(antotherIdIndex++)) {
                    // -1 lies below any begin index, so the rest of this entry is ignored until
                    // the next comma resets it.
                    antotherIdIndex = -1;
                }
            } else {
                // Extra chars after a full match, e.g. entry "AB" for id "A", also mark a
                // mismatch.
                antotherIdIndex = -1;
            }
        }
        // The last entry has no comma after it, so its match is decided here.
        return antotherIdIndex >= anotherIdEndIndex;
    }
}
