/*
 * Bundles ten independent message slots, one field for each of ten message types, into a single
 * serializable bean. Each slot may be null and nothing links them: the constructor and setters
 * store whatever references they get, and no method requires any slot to be set. toString, equals
 * and hashCode walk all ten fields in declaration order and delegate to the nested objects' own
 * methods, so their results depend on how those types implement them. equals and hashCode are
 * synchronized on the instance and use their own guard fields to cut off reentrant calls.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

/**
 * Operationen der Web-Schnittstelle
 */
public class Protokoll  implements Serializable {
    /**
     * Slots are held by reference, so a caller that keeps one of these objects and changes it also
     * changes what this instance prints, compares and hashes as.
     */
    private GetContentInfoType getContentInfo;

    private GetContentInfoResponseType getContentInfoResponse;

    private InquireAllType inquireAll;

    private InquireAllResponseType inquireAllResponse;

    private PutType put;

    private PutResponseType putResponse;

    private GetType get;

    private GetResponseType getResponse;

    private Wait4ChangesType wait4Changes;

    private Wait4ChangesResponseType wait4ChangesResponse;

    private static final long serialVersionUID = 42L;

    public Protokoll() {
    }

    /**
     * Arguments come in the same order as the field declarations. Passing null for a slot leaves
     * it unset, just as the no-argument constructor does.
     */
    public Protokoll(
           GetContentInfoType getContentInfo,
           GetContentInfoResponseType getContentInfoResponse,
           InquireAllType inquireAll,
           InquireAllResponseType inquireAllResponse,
           PutType put,
           PutResponseType putResponse,
           GetType get,
           GetResponseType getResponse,
           Wait4ChangesType wait4Changes,
           Wait4ChangesResponseType wait4ChangesResponse) {
           this.getContentInfo = getContentInfo;
           this.getContentInfoResponse = getContentInfoResponse;
           this.inquireAll = inquireAll;
           this.inquireAllResponse = inquireAllResponse;
           this.put = put;
           this.putResponse = putResponse;
           this.get = get;
           this.getResponse = getResponse;
           this.wait4Changes = wait4Changes;
           this.wait4ChangesResponse = wait4ChangesResponse;
    }

    @Override public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // For a plain Protokoll the superclass is Object and this branch is skipped. For a
        // subclass instance getClass() is the subclass, so Object's toString (class name and hash)
        // is prepended, because super refers to Object here.
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        // Each slot goes through StringBuffer.append(Object), which writes "null" for an empty
        // slot and otherwise calls the nested object's toString. A message with only put set
        // therefore prints all ten entries, nine of them "null".
        sb.append(" getContentInfo="); 
        sb.append(this.getContentInfo);
        sb.append(" getContentInfoResponse="); 
        sb.append(this.getContentInfoResponse);
        sb.append(" inquireAll="); 
        sb.append(this.inquireAll);
        sb.append(" inquireAllResponse="); 
        sb.append(this.inquireAllResponse);
        sb.append(" put="); 
        sb.append(this.put);
        sb.append(" putResponse="); 
        sb.append(this.putResponse);
        sb.append(" get="); 
        sb.append(this.get);
        sb.append(" getResponse="); 
        sb.append(this.getResponse);
        sb.append(" wait4Changes="); 
        sb.append(this.wait4Changes);
        sb.append(" wait4ChangesResponse="); 
        sb.append(this.wait4ChangesResponse);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the getContentInfo value for this Protokoll.
     * 
     * @return getContentInfo
     */
    public GetContentInfoType getGetContentInfo() {
        return getContentInfo;
    }


    /**
     * Sets the getContentInfo value for this Protokoll.
     * 
     * @param getContentInfo
     */
    public void setGetContentInfo(GetContentInfoType getContentInfo) {
        this.getContentInfo = getContentInfo;
    }


    /**
     * Gets the getContentInfoResponse value for this Protokoll.
     * 
     * @return getContentInfoResponse
     */
    public GetContentInfoResponseType getGetContentInfoResponse() {
        return getContentInfoResponse;
    }


    /**
     * Sets the getContentInfoResponse value for this Protokoll.
     * 
     * @param getContentInfoResponse
     */
    public void setGetContentInfoResponse(GetContentInfoResponseType getContentInfoResponse) {
        this.getContentInfoResponse = getContentInfoResponse;
    }


    /**
     * Gets the inquireAll value for this Protokoll.
     * 
     * @return inquireAll
     */
    public InquireAllType getInquireAll() {
        return inquireAll;
    }


    /**
     * Sets the inquireAll value for this Protokoll.
     * 
     * @param inquireAll
     */
    public void setInquireAll(InquireAllType inquireAll) {
        this.inquireAll = inquireAll;
    }


    /**
     * Gets the inquireAllResponse value for this Protokoll.
     * 
     * @return inquireAllResponse
     */
    public InquireAllResponseType getInquireAllResponse() {
        return inquireAllResponse;
    }


    /**
     * Sets the inquireAllResponse value for this Protokoll.
     * 
     * @param inquireAllResponse
     */
    public void setInquireAllResponse(InquireAllResponseType inquireAllResponse) {
        this.inquireAllResponse = inquireAllResponse;
    }


    /**
     * Gets the put value for this Protokoll.
     * 
     * @return put
     */
    public PutType getPut() {
        return put;
    }


    /**
     * Sets the put value for this Protokoll.
     * 
     * @param put
     */
    public void setPut(PutType put) {
        this.put = put;
    }


    /**
     * Gets the putResponse value for this Protokoll.
     * 
     * @return putResponse
     */
    public PutResponseType getPutResponse() {
        return putResponse;
    }


    /**
     * Sets the putResponse value for this Protokoll.
     * 
     * @param putResponse
     */
    public void setPutResponse(PutResponseType putResponse) {
        this.putResponse = putResponse;
    }


    /**
     * Gets the get value for this Protokoll.
     * 
     * @return get
     */
    public GetType getGet() {
        return get;
    }


    /**
     * Sets the get value for this Protokoll.
     * 
     * @param get
     */
    public void setGet(GetType get) {
        this.get = get;
    }


    /**
     * Gets the getResponse value for this Protokoll.
     * 
     * @return getResponse
     */
    public GetResponseType getGetResponse() {
        return getResponse;
    }


    /**
     * Sets the getResponse value for this Protokoll.
     * 
     * @param getResponse
     */
    public void setGetResponse(GetResponseType getResponse) {
        this.getResponse = getResponse;
    }


    /**
     * Gets the wait4Changes value for this Protokoll.
     * 
     * @return wait4Changes
     */
    public Wait4ChangesType getWait4Changes() {
        return wait4Changes;
    }


    /**
     * Sets the wait4Changes value for this Protokoll.
     * 
     * @param wait4Changes
     */
    public void setWait4Changes(Wait4ChangesType wait4Changes) {
        this.wait4Changes = wait4Changes;
    }


    /**
     * Gets the wait4ChangesResponse value for this Protokoll.
     * 
     * @return wait4ChangesResponse
     */
    public Wait4ChangesResponseType getWait4ChangesResponse() {
        return wait4ChangesResponse;
    }


    /**
     * Sets the wait4ChangesResponse value for this Protokoll.
     * 
     * @param wait4ChangesResponse
     */
    public void setWait4ChangesResponse(Wait4ChangesResponseType wait4ChangesResponse) {
        this.wait4ChangesResponse = wait4ChangesResponse;
    }

    /**
     * Guard field for equals: it holds the argument while a comparison runs. A nested equals on
     * this same instance, reached through the slots, then returns at once instead of recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false here, as does any object
        // that is not a Protokoll or a subclass of it.
        if (!(obj instanceof Protokoll)) return false;
        Protokoll other = (Protokoll) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While a comparison is already in progress, the answer is just whether the argument is
        // the same object being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // All ten slots must match: both null, or this side non-null and its equals accepting the
        // other's value. The && chain stops at the first mismatch, so the equals methods of later
        // slots are not called.
        _equals = true && 
            ((this.getContentInfo==null && other.getGetContentInfo()==null) || 
             (this.getContentInfo!=null &&
              this.getContentInfo.equals(other.getGetContentInfo()))) &&
            ((this.getContentInfoResponse==null && other.getGetContentInfoResponse()==null) || 
             (this.getContentInfoResponse!=null &&
              this.getContentInfoResponse.equals(other.getGetContentInfoResponse()))) &&
            ((this.inquireAll==null && other.getInquireAll()==null) || 
             (this.inquireAll!=null &&
              this.inquireAll.equals(other.getInquireAll()))) &&
            ((this.inquireAllResponse==null && other.getInquireAllResponse()==null) || 
             (this.inquireAllResponse!=null &&
              this.inquireAllResponse.equals(other.getInquireAllResponse()))) &&
            ((this.put==null && other.getPut()==null) || 
             (this.put!=null &&
              this.put.equals(other.getPut()))) &&
            ((this.putResponse==null && other.getPutResponse()==null) || 
             (this.putResponse!=null &&
              this.putResponse.equals(other.getPutResponse()))) &&
            ((this.get==null && other.getGet()==null) || 
             (this.get!=null &&
              this.get.equals(other.getGet()))) &&
            ((this.getResponse==null && other.getGetResponse()==null) || 
             (this.getResponse!=null &&
              this.getResponse.equals(other.getGetResponse()))) &&
            ((this.wait4Changes==null && other.getWait4Changes()==null) || 
             (this.wait4Changes!=null &&
              this.wait4Changes.equals(other.getWait4Changes()))) &&
            ((this.wait4ChangesResponse==null && other.getWait4ChangesResponse()==null) || 
             (this.wait4ChangesResponse!=null &&
              this.wait4ChangesResponse.equals(other.getWait4ChangesResponse())));
        // Clearing the guard lets the next top-level call compare normally.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call on this instance made while the hash is being computed returns 0 instead
        // of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null slot. For example, with only put and
        // putResponse set and hashing 40 and 2, the result is 1 + 40 + 2 = 43, and a Protokoll
        // with every slot null hashes to 1. The sum wraps on int overflow.
        int _hashCode = 1;
        if (getGetContentInfo() != null) {
            _hashCode += getGetContentInfo().hashCode();
        }
        if (getGetContentInfoResponse() != null) {
            _hashCode += getGetContentInfoResponse().hashCode();
        }
        if (getInquireAll() != null) {
            _hashCode += getInquireAll().hashCode();
        }
        if (getInquireAllResponse() != null) {
            _hashCode += getInquireAllResponse().hashCode();
        }
        if (getPut() != null) {
            _hashCode += getPut().hashCode();
        }
        if (getPutResponse() != null) {
            _hashCode += getPutResponse().hashCode();
        }
        if (getGet() != null) {
            _hashCode += getGet().hashCode();
        }
        if (getGetResponse() != null) {
            _hashCode += getGetResponse().hashCode();
        }
        if (getWait4Changes() != null) {
            _hashCode += getWait4Changes().hashCode();
        }
        if (getWait4ChangesResponse() != null) {
            _hashCode += getWait4ChangesResponse().hashCode();
        }
        // Resetting the flag means later calls compute the hash again; nothing is cached between
        // calls.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
