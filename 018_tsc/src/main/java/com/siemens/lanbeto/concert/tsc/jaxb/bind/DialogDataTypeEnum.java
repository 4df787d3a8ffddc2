/*
 * Maps the dialogType XML attribute strings to constants. JAXB binds each constant through its
 * XmlEnumValue. The same string is also stored in the value field, so value() and fromValue
 * convert between the constant and its XML text outside JAXB. Any string added to the schema needs
 * both an annotation and a matching constructor argument.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DialogDataTypeEnum")
@XmlEnum
public enum DialogDataTypeEnum {

    @XmlEnumValue("sequence")
    SEQUENCE("sequence"),
    @XmlEnumValue("modal")
    MODAL("modal"),
    @XmlEnumValue("modalAndSubmitAction")
    MODAL_AND_SUBMIT_ACTION("modalAndSubmitAction"),
    @XmlEnumValue("modeless")
    MODELESS("modeless"),
    @XmlEnumValue("modelessAndSubmitAction")
    MODELESS_AND_SUBMIT_ACTION("modelessAndSubmitAction"),
    @XmlEnumValue("setDialog")
    SET_DIALOG("setDialog"),
    @XmlEnumValue("setParent")
    SET_PARENT("setParent"),
    @XmlEnumValue("setDialogAndCookie")
    SET_DIALOG_AND_COOKIE("setDialogAndCookie"),
    @XmlEnumValue("setParentAndCookie")
    SET_PARENT_AND_COOKIE("setParentAndCookie"),
    @XmlEnumValue("close")
    CLOSE("close"),
    @XmlEnumValue("exec")
    EXEC("exec"),
    @XmlEnumValue("invoke")
    INVOKE("invoke"),
    @XmlEnumValue("nothing")
    NOTHING("nothing"),
    @XmlEnumValue("messageBox")
    MESSAGE_BOX("messageBox"),
    @XmlEnumValue("closeAndRefreshParent")
    CLOSE_AND_REFRESH_PARENT("closeAndRefreshParent"),
    @XmlEnumValue("tscInvoke")
    TSC_INVOKE("tscInvoke"),
    @XmlEnumValue("closeAndSubmitParentAction")
    CLOSE_AND_SUBMIT_PARENT_ACTION("closeAndSubmitParentAction"),
    @XmlEnumValue("spellCheck")
    SPELL_CHECK("spellCheck");
    private final String value;

    DialogDataTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and compares exactly, case included. For example,
     * "modal" returns MODAL, while "Modal" or null matches nothing and throws
     * IllegalArgumentException.
     */
    public static DialogDataTypeEnum fromValue(String v) {
        for (DialogDataTypeEnum c: DialogDataTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
