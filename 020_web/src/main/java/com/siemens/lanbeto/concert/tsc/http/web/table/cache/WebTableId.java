/*
 * Serves as a table cache key made of table id and table name, with the owning dialog carried
 * along for reference. equals and hashCode both use only id and tableName, so a lookup built
 * without a dialog id finds an entry stored with one. The no-argument constructor and setters let
 * Jackson build the key from request JSON such as {"id":"T1","tableName":"Signs"}.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.cache;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

/**
 * Key of a table cache: the table id and table name, and the dialog the table belongs to. Equality
 * leaves the dialog id out, since the cache dialog looks caches up without one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WebTableId {
    private String id;
    private String tableName;
    private String dialogId;

    /**
     * Jackson needs this constructor; it leaves all three fields null until the setters run.
     */
    public WebTableId() {
    }

    public WebTableId(String id, String tableName, String dialogId) {
        this.id = id;
        this.tableName = tableName;
        this.dialogId = dialogId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    /**
     * The dialog id is ignored: ("T1","Signs","d1") equals ("T1","Signs",null).
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebTableId)) {
            return false;
        }
        WebTableId other = (WebTableId) obj;
        return Objects.equals(id, other.id) && Objects.equals(tableName, other.tableName);
    }

    /**
     * This uses the same two fields as equals, so keys that are equal always land in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, tableName);
    }

    @Override
    public String toString() {
        return "WebTableId [id=" + id + ", tableName=" + tableName + ", dialogId=" + dialogId + "]";
    }
}
