package com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto;

/**
 * Stand-in for the system-event manager's client library (not served): the object a system event
 * is about, named by up to three identifying attributes (object id, object type, subsystem).
 */
public class ObjectIdDto implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String firstIdentifyingAttribute;
    private String secondIdentifyingAttribute;
    private String thirdIdentifyingAttribute;

    public ObjectIdDto(String first, String second, String third) {
        this.firstIdentifyingAttribute = first;
        this.secondIdentifyingAttribute = second;
        this.thirdIdentifyingAttribute = third;
    }

    public String getFirstIdentifyingAttribute() {
        return firstIdentifyingAttribute;
    }

    public String getSecondIdentifyingAttribute() {
        return secondIdentifyingAttribute;
    }

    public String getThirdIdentifyingAttribute() {
        return thirdIdentifyingAttribute;
    }

    public void setThirdIdentifyingAttribute(String thirdIdentifyingAttribute) {
        this.thirdIdentifyingAttribute = thirdIdentifyingAttribute;
    }

    @Override
    public String toString() {
        return "ObjectIdDto [" + firstIdentifyingAttribute + ", " + secondIdentifyingAttribute + ", "
            + thirdIdentifyingAttribute + "]";
    }
}
