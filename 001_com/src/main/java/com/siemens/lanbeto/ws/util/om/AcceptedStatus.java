/*
 * Defines a fixed set of accepted-status constants, each a single shared instance of this final
 * class, in the style of an enum whose only state is its name string. ValueMapper compares them by
 * reference to turn them into numeric codes and back. toString gives the name back for display or
 * output.
 */
package com.siemens.lanbeto.ws.util.om;

import java.io.Serializable;

/**
 * Enum to represent the Status.
 *
 */
public final class AcceptedStatus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Set once by the constructor and returned by toString; each constant's string is the same as
     * its field name.
     */
    private String value = null;

    /**
     * The class is final and the constructor is protected, so new instances can be created only
     * from this package; the constants below are the only instances the mapper recognises.
     */
    protected AcceptedStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    public static final AcceptedStatus unknownAccepted = new AcceptedStatus("unknownAccepted");

    /**
     * notAccepted has no slot in ValueMapper's index table; the mapper codes it as -1 instead.
     */
    public static final AcceptedStatus notAccepted = new AcceptedStatus("notAccepted");

    public static final AcceptedStatus okAccepted = new AcceptedStatus("okAccepted");

    public static final AcceptedStatus warningAccepted = new AcceptedStatus("warningAccepted");

    public static final AcceptedStatus errorAccepted = new AcceptedStatus("errorAccepted");

    public static final AcceptedStatus alarmAccepted = new AcceptedStatus("alarmAccepted");

    public static final AcceptedStatus offlineAccepted = new AcceptedStatus("offlineAccepted");

    public static final AcceptedStatus noteAccepted = new AcceptedStatus("noteAccepted");

    public static final AcceptedStatus projSpecific1Accepted = new AcceptedStatus("projSpecific1Accepted");

    public static final AcceptedStatus projSpecific2Accepted = new AcceptedStatus("projSpecific2Accepted");

    public static final AcceptedStatus projSpecific3Accepted = new AcceptedStatus("projSpecific3Accepted");

    public static final AcceptedStatus projSpecific4Accepted = new AcceptedStatus("projSpecific4Accepted");

    public static final AcceptedStatus projSpecific5Accepted = new AcceptedStatus("projSpecific5Accepted");

    public static final AcceptedStatus projSpecific6Accepted = new AcceptedStatus("projSpecific6Accepted");

    public static final AcceptedStatus projSpecific7Accepted = new AcceptedStatus("projSpecific7Accepted");

    public static final AcceptedStatus projSpecific8Accepted = new AcceptedStatus("projSpecific8Accepted");

    public static final AcceptedStatus projSpecific9Accepted = new AcceptedStatus("projSpecific9Accepted");

    public static final AcceptedStatus projSpecific10Accepted = new AcceptedStatus("projSpecific10Accepted");

    public static final AcceptedStatus hintAccepted = new AcceptedStatus("hintAccepted");
}
