/*
 * Holds the content-info entries of a getContentInfo response in an array. The whole-array getter
 * and setter pass that array itself, not a copy, so a caller who changes the returned array
 * changes this bean.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * List of the content infos of a getContentInfo response.
 */
public class GetContentInfoResponseTypeContentInfoList implements java.io.Serializable {
    private GetContentInfoResponseTypeContentInfoListContentInfo[] contentInfo;

    private static final long serialVersionUID = 4001L;

    public GetContentInfoResponseTypeContentInfoList() {
    }

    public GetContentInfoResponseTypeContentInfoListContentInfo[] getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(GetContentInfoResponseTypeContentInfoListContentInfo[] contentInfo) {
        this.contentInfo = contentInfo;
    }

    /**
     * Indexed access works on the stored array and never grows it, so setContentInfo(int, ...)
     * needs a long enough array set first; for example, index 2 needs length 3 or more.
     */
    public GetContentInfoResponseTypeContentInfoListContentInfo getContentInfo(int i) {
        return this.contentInfo[i];
    }

    public void setContentInfo(int i, GetContentInfoResponseTypeContentInfoListContentInfo _value) {
        this.contentInfo[i] = _value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        // Arrays.toString prints each element's toString inside brackets, "[]" for an empty array,
        // and "null" when no array was set.
        sb.append(" contentInfo=").append(java.util.Arrays.toString(contentInfo));
        return sb.append("}").toString();
    }
}
