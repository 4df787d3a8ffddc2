package com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the system-event manager's client library (not served): a system event as its
 * producer creates it.
 */
public class SystemEventDto implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private int subSystemId;
    private int messageId;
    private Timestamp originalTimestamp;
    private Timestamp systemTimestamp;
    private JobIdDto jobId;
    private Map<String, String> eventParameterMap = new HashMap<>();
    private ObjectIdDto objectId;
    private Integer category;
    private Integer degree;

    public int getSubSystemId() {
        return subSystemId;
    }

    public void setSubSystemId(int subSystemId) {
        this.subSystemId = subSystemId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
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

    public Map<String, String> getEventParameterMap() {
        return eventParameterMap;
    }

    public void setEventParameterMap(Map<String, String> eventParameterMap) {
        this.eventParameterMap = eventParameterMap;
    }

    public ObjectIdDto getObjectId() {
        return objectId;
    }

    public void setObjectId(ObjectIdDto objectId) {
        this.objectId = objectId;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public Integer getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    @Override
    public String toString() {
        return "SystemEventDto [subSystemId=" + subSystemId + ", messageId=" + messageId + ", objectId=" + objectId
            + ", originalTimestamp=" + originalTimestamp + ", parameters=" + eventParameterMap + "]";
    }
}
