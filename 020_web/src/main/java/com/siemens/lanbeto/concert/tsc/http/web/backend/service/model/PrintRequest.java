/*
 * Holds the JSON body of a print or export call as a plain bean that Jackson fills through its
 * setters. Unknown JSON properties are skipped instead of failing the read, so the client may send
 * more than is listed here. The method selects the output format. The dialogHelp flag decides
 * whether data holds dialog data or dialog help. The template, comment and templatesZip values
 * choose and fill the print template.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.service.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Print or export request of the client (JSON body of /tsc/service/print), read by PrintAndExportService.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrintRequest {
    /** "pdf", "csv" or "xml". */
    private String method;
    /** Subsystem of the printed dialog. */
    private String subsystem;
    /** Operation of the printed dialog. */
    private String operation;
    /** Sequence of the printed dialog; part of the output file name. */
    private String sequence;
    /** Id of the dialog whose lazy tables are filled from the table cache. */
    private String dialogId;
    /** The dialog data (XMLDialogData), or the dialog help (XMLDialogHelp) when dialogHelp is set. */
    private String data;
    /** The dialog layout (XMLDialogLayout). */
    private String layout;
    /** Prints the dialog help instead of a dialog. */
    private boolean dialogHelp;
    /** Name of the print template; empty for the default. */
    private String template;
    /** Print note of the user. */
    private String comment;
    /** The print templates, zipped and Base64-encoded (Template.unzipTemplates). */
    private String templatesZip;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getSubsystem() {
        return subsystem;
    }

    public void setSubsystem(String subsystem) {
        this.subsystem = subsystem;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * The sequence goes into the output file name, together with the chosen method.
     */
    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    /**
     * The dialogId is the key under which the dialog's lazy tables are found in the table cache;
     * it is not the dialog's display name.
     */
    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    /**
     * Read this together with getDialogHelp: the same string is dialog data when the flag is false
     * and dialog help when it is true.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    /**
     * The getter is named get rather than is, and Jackson still maps the pair to the JSON property
     * dialogHelp. A body without the property leaves it false.
     */
    public boolean getDialogHelp() {
        return dialogHelp;
    }

    public void setDialogHelp(boolean dialogHelp) {
        this.dialogHelp = dialogHelp;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The zip travels as Base64 text inside the JSON, so a large template set makes the request
     * body large.
     */
    public String getTemplatesZip() {
        return templatesZip;
    }

    public void setTemplatesZip(String templatesZip) {
        this.templatesZip = templatesZip;
    }
}
