package com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the system-event manager's client library (not served): a system event as the
 * event manager hands it to its consumers, with the message text in the consumer's language and
 * the parameters split into message description, message text and object description.
 */
public class ConfiguredEventDto implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String messageId;
    private Timestamp originalTimestamp;
    private Timestamp systemTimestamp;
    private JobIdDto jobId;
    private ObjectIdDto objectId;
    private String messageText;
    private String categoryId;
    private String degreeId;
    private final Map<String, String> messageDescriptionParameters = new HashMap<>();
    private final Map<String, String> messageTextParameters = new HashMap<>();
    private final Map<String, String> objectDescriptionParameters = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public Timestamp getOriginalTimestamp() {
        return originalTimestamp;
    }

    public void setOriginalTimestamp(Timestamp originalTimestamp) {
        this.originalTimestamp = originalTimestamp;
    }

    public Timestamp getSystemTimestamp() {
        return systemTimestamp;
    }

    public void setSystemTimestamp(Timestamp systemTimestamp) {
        this.systemTimestamp = systemTimestamp;
    }

    public JobIdDto getJobId() {
        return jobId;
    }

    public void setJobId(JobIdDto jobId) {
        this.jobId = jobId;
    }

    public ObjectIdDto getObjectId() {
        return objectId;
    }

    public void setObjectId(ObjectIdDto objectId) {
        this.objectId = objectId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getDegreeId() {
        return degreeId;
    }

    public void setDegreeId(String degreeId) {
        this.degreeId = degreeId;
    }

    /** @return the modifiable parameters of the message description */
    public Map<String, String> getMessageDescriptionParameters() {
        return messageDescriptionParameters;
    }

    /** @return the modifiable parameters of the message text */
    public Map<String, String> getMessageTextParameters() {
        return messageTextParameters;
    }

    /** @return the modifiable parameters of the object description */
    public Map<String, String> getObjectDescriptionParameters() {
        return objectDescriptionParameters;
    }

    @Override
    public String toString() {
        return "ConfiguredEventDto [messageId=" + messageId + ", objectId=" + objectId + ", messageText=" + messageText
            + "]";
    }
}
