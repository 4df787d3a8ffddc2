/*
 * Holds the id, text, language and kind of a public display entry as a mutable bean. The full
 * constructor and the setters store the given references without checks, so any field may be null,
 * and a default-built instance starts with all fields null.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class AdminTypePublicdisplay implements java.io.Serializable {
    private java.lang.String id;
    private java.lang.String text;
    private java.lang.String language;
    /**
     * The kind is an interned value object: instances from fromValue with the same string are one
     * object, so == compares them.
     */
    private com.siemens.lanbeto.external.trafficmessages.AdminTypePublicdisplayKind kind;

    public AdminTypePublicdisplay() {
    }

    public AdminTypePublicdisplay(java.lang.String id, java.lang.String text, java.lang.String language, com.siemens.lanbeto.external.trafficmessages.AdminTypePublicdisplayKind kind) {
        this.id = id;
        this.text = text;
        this.language = language;
        this.kind = kind;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public java.lang.String getText() {
        return text;
    }

    public void setText(java.lang.String text) {
        this.text = text;
    }

    public java.lang.String getLanguage() {
        return language;
    }

    public void setLanguage(java.lang.String language) {
        this.language = language;
    }

    public com.siemens.lanbeto.external.trafficmessages.AdminTypePublicdisplayKind getKind() {
        return kind;
    }

    public void setKind(com.siemens.lanbeto.external.trafficmessages.AdminTypePublicdisplayKind kind) {
        this.kind = kind;
    }
}
