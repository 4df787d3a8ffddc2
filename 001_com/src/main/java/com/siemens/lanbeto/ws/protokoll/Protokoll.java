/*
 * Carries up to seven request objects, each paired with a matching response object: put, get,
 * inquireAll, delete, getContentInfo, invoke and wait4Gets. Every slot is independent and
 * optional, and nothing here requires a response to be present when its request is. The object is
 * built empty and filled through setters, or built in one step through the full constructor.
 * toString, equals and hashCode visit the fourteen fields in the same order and delegate to each
 * member's own methods. For the invoke field, that means the nested InvokeType logic, including
 * its cycle guards, also runs.
 */
package com.siemens.lanbeto.ws.protokoll;

public  class Protokoll implements java.io.Serializable {
    /**
     * Request and response fields alternate, and each request field is directly followed by its
     * response field. The full constructor takes its parameters in the same order.
     */
    private com.siemens.lanbeto.ws.protokoll.PutType put;

    private com.siemens.lanbeto.ws.protokoll.PutResponseType putResponse;

    private com.siemens.lanbeto.ws.protokoll.GetType get;

    private com.siemens.lanbeto.ws.protokoll.GetResponseType getResponse;

    private com.siemens.lanbeto.ws.protokoll.InquireAllType inquireAll;

    private com.siemens.lanbeto.ws.protokoll.InquireAllResponseType inquireAllResponse;

    private com.siemens.lanbeto.ws.protokoll.DeleteType delete;

    private com.siemens.lanbeto.ws.protokoll.DeleteResponseType deleteResponse;

    private com.siemens.lanbeto.ws.protokoll.GetContentInfoType getContentInfo;

    private com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType getContentInfoResponse;

    /**
     * Holds the batch type whose arrays are compared element by element. Protokoll itself compares
     * it only through that type's equals.
     */
    private com.siemens.lanbeto.ws.protokoll.InvokeType invoke;

    private com.siemens.lanbeto.ws.protokoll.InvokeResponseType invokeResponse;

    private com.siemens.lanbeto.ws.protokoll.Wait4GetsType wait4Gets;

    private com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType wait4GetsResponse;

    /**
     * The serialization version is fixed, which keeps serialized forms compatible while this value
     * is unchanged.
     */
    private static final long serialVersionUID = 4001L;

    /**
     * All fourteen fields start as null.
     */
    public Protokoll() {
    }

    /**
     * Takes fourteen arguments in strict request/response alternation. Swapping two arguments of
     * different types fails to compile, but there is no check on which slots are left null.
     */
    public Protokoll(
           com.siemens.lanbeto.ws.protokoll.PutType put,
           com.siemens.lanbeto.ws.protokoll.PutResponseType putResponse,
           com.siemens.lanbeto.ws.protokoll.GetType get,
           com.siemens.lanbeto.ws.protokoll.GetResponseType getResponse,
           com.siemens.lanbeto.ws.protokoll.InquireAllType inquireAll,
           com.siemens.lanbeto.ws.protokoll.InquireAllResponseType inquireAllResponse,
           com.siemens.lanbeto.ws.protokoll.DeleteType delete,
           com.siemens.lanbeto.ws.protokoll.DeleteResponseType deleteResponse,
           com.siemens.lanbeto.ws.protokoll.GetContentInfoType getContentInfo,
           com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType getContentInfoResponse,
           com.siemens.lanbeto.ws.protokoll.InvokeType invoke,
           com.siemens.lanbeto.ws.protokoll.InvokeResponseType invokeResponse,
           com.siemens.lanbeto.ws.protokoll.Wait4GetsType wait4Gets,
           com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType wait4GetsResponse) {
           this.put = put;
           this.putResponse = putResponse;
           this.get = get;
           this.getResponse = getResponse;
           this.inquireAll = inquireAll;
           this.inquireAllResponse = inquireAllResponse;
           this.delete = delete;
           this.deleteResponse = deleteResponse;
           this.getContentInfo = getContentInfo;
           this.getContentInfoResponse = getContentInfoResponse;
           this.invoke = invoke;
           this.invokeResponse = invokeResponse;
           this.wait4Gets = wait4Gets;
           this.wait4GetsResponse = wait4GetsResponse;
    }


    /**
     * Gets the put value for this Protokoll.
     * 
     * @return put
     */
    public com.siemens.lanbeto.ws.protokoll.PutType getPut() {
        // Returns the stored reference itself, so changes made through it affect this object.
        return put;
    }


    /**
     * Sets the put value for this Protokoll.
     * 
     * @param put
     */
    public void setPut(com.siemens.lanbeto.ws.protokoll.PutType put) {
        // Replaces only the put slot, and the other thirteen fields are untouched.
        this.put = put;
    }


    /**
     * Gets the putResponse value for this Protokoll.
     * 
     * @return putResponse
     */
    public com.siemens.lanbeto.ws.protokoll.PutResponseType getPutResponse() {
        return putResponse;
    }


    /**
     * Sets the putResponse value for this Protokoll.
     * 
     * @param putResponse
     */
    public void setPutResponse(com.siemens.lanbeto.ws.protokoll.PutResponseType putResponse) {
        this.putResponse = putResponse;
    }


    /**
     * Gets the get value for this Protokoll.
     * 
     * @return get
     */
    public com.siemens.lanbeto.ws.protokoll.GetType getGet() {
        // Returns the stored get request, or null if none was set.
        return get;
    }


    /**
     * Sets the get value for this Protokoll.
     * 
     * @param get
     */
    public void setGet(com.siemens.lanbeto.ws.protokoll.GetType get) {
        this.get = get;
    }


    /**
     * Gets the getResponse value for this Protokoll.
     * 
     * @return getResponse
     */
    public com.siemens.lanbeto.ws.protokoll.GetResponseType getGetResponse() {
        return getResponse;
    }


    /**
     * Sets the getResponse value for this Protokoll.
     * 
     * @param getResponse
     */
    public void setGetResponse(com.siemens.lanbeto.ws.protokoll.GetResponseType getResponse) {
        this.getResponse = getResponse;
    }


    /**
     * Gets the inquireAll value for this Protokoll.
     * 
     * @return inquireAll
     */
    public com.siemens.lanbeto.ws.protokoll.InquireAllType getInquireAll() {
        return inquireAll;
    }


    /**
     * Sets the inquireAll value for this Protokoll.
     * 
     * @param inquireAll
     */
    public void setInquireAll(com.siemens.lanbeto.ws.protokoll.InquireAllType inquireAll) {
        // Any value, including null, is accepted.
        this.inquireAll = inquireAll;
    }


    /**
     * Gets the inquireAllResponse value for this Protokoll.
     * 
     * @return inquireAllResponse
     */
    public com.siemens.lanbeto.ws.protokoll.InquireAllResponseType getInquireAllResponse() {
        return inquireAllResponse;
    }


    /**
     * Sets the inquireAllResponse value for this Protokoll.
     * 
     * @param inquireAllResponse
     */
    public void setInquireAllResponse(com.siemens.lanbeto.ws.protokoll.InquireAllResponseType inquireAllResponse) {
        this.inquireAllResponse = inquireAllResponse;
    }


    /**
     * Gets the delete value for this Protokoll.
     * 
     * @return delete
     */
    public com.siemens.lanbeto.ws.protokoll.DeleteType getDelete() {
        return delete;
    }


    /**
     * Sets the delete value for this Protokoll.
     * 
     * @param delete
     */
    public void setDelete(com.siemens.lanbeto.ws.protokoll.DeleteType delete) {
        // Setting null clears the delete request. equals then requires the other side's delete
        // field to be null as well.
        this.delete = delete;
    }


    /**
     * Gets the deleteResponse value for this Protokoll.
     * 
     * @return deleteResponse
     */
    public com.siemens.lanbeto.ws.protokoll.DeleteResponseType getDeleteResponse() {
        return deleteResponse;
    }


    /**
     * Sets the deleteResponse value for this Protokoll.
     * 
     * @param deleteResponse
     */
    public void setDeleteResponse(com.siemens.lanbeto.ws.protokoll.DeleteResponseType deleteResponse) {
        this.deleteResponse = deleteResponse;
    }


    /**
     * Gets the getContentInfo value for this Protokoll.
     * 
     * @return getContentInfo
     */
    public com.siemens.lanbeto.ws.protokoll.GetContentInfoType getGetContentInfo() {
        return getContentInfo;
    }


    /**
     * Sets the getContentInfo value for this Protokoll.
     * 
     * @param getContentInfo
     */
    public void setGetContentInfo(com.siemens.lanbeto.ws.protokoll.GetContentInfoType getContentInfo) {
        this.getContentInfo = getContentInfo;
    }


    /**
     * Gets the getContentInfoResponse value for this Protokoll.
     * 
     * @return getContentInfoResponse
     */
    public com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType getGetContentInfoResponse() {
        return getContentInfoResponse;
    }


    /**
     * Sets the getContentInfoResponse value for this Protokoll.
     * 
     * @param getContentInfoResponse
     */
    public void setGetContentInfoResponse(com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType getContentInfoResponse) {
        this.getContentInfoResponse = getContentInfoResponse;
    }


    /**
     * Gets the invoke value for this Protokoll.
     * 
     * @return invoke
     */
    public com.siemens.lanbeto.ws.protokoll.InvokeType getInvoke() {
        // Returns the nested InvokeType by reference and does not copy it.
        return invoke;
    }


    /**
     * Sets the invoke value for this Protokoll.
     * 
     * @param invoke
     */
    public void setInvoke(com.siemens.lanbeto.ws.protokoll.InvokeType invoke) {
        // Stores the batch object as given. Later changes to its arrays show up through this
        // object.
        this.invoke = invoke;
    }


    /**
     * Gets the invokeResponse value for this Protokoll.
     * 
     * @return invokeResponse
     */
    public com.siemens.lanbeto.ws.protokoll.InvokeResponseType getInvokeResponse() {
        return invokeResponse;
    }


    /**
     * Sets the invokeResponse value for this Protokoll.
     * 
     * @param invokeResponse
     */
    public void setInvokeResponse(com.siemens.lanbeto.ws.protokoll.InvokeResponseType invokeResponse) {
        this.invokeResponse = invokeResponse;
    }


    /**
     * Gets the wait4Gets value for this Protokoll.
     * 
     * @return wait4Gets
     */
    public com.siemens.lanbeto.ws.protokoll.Wait4GetsType getWait4Gets() {
        return wait4Gets;
    }


    /**
     * Sets the wait4Gets value for this Protokoll.
     * 
     * @param wait4Gets
     */
    public void setWait4Gets(com.siemens.lanbeto.ws.protokoll.Wait4GetsType wait4Gets) {
        // Like the other setters, this stores the reference without any check.
        this.wait4Gets = wait4Gets;
    }


    /**
     * Gets the wait4GetsResponse value for this Protokoll.
     * 
     * @return wait4GetsResponse
     */
    public com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType getWait4GetsResponse() {
        return wait4GetsResponse;
    }


    /**
     * Sets the wait4GetsResponse value for this Protokoll.
     * 
     * @param wait4GetsResponse
     */
    public void setWait4GetsResponse(com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType wait4GetsResponse) {
        // The last of the fourteen setters, with the same plain assignment.
        this.wait4GetsResponse = wait4GetsResponse;
    }


    
    @Override
    public String toString() {
        // Builds "{ put=... putResponse=... ... wait4GetsResponse=}", with every field in
        // declaration order.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // For a direct instance the superclass is Object, so nothing is prepended.
        Class sc = getClass().getSuperclass();
        if(sc != null && sc != java.lang.Object.class) {
        	sb.append(super.toString());
        }
        sb.append(" put=");
        // Appending a null reference writes "null", so empty slots show up plainly in the output.
        sb.append(put);
        sb.append(" putResponse=");
        sb.append(putResponse);
        sb.append(" get=");
        sb.append(get);
        sb.append(" getResponse=");
        sb.append(getResponse);
        sb.append(" inquireAll=");
        sb.append(inquireAll);
        sb.append(" inquireAllResponse=");
        sb.append(inquireAllResponse);
        sb.append(" delete=");
        sb.append(delete);
        sb.append(" deleteResponse=");
        sb.append(deleteResponse);
        sb.append(" getContentInfo=");
        sb.append(getContentInfo);
        sb.append(" getContentInfoResponse=");
        sb.append(getContentInfoResponse);
        sb.append(" invoke=");
        // A set invoke field expands through InvokeType's own toString, including its bracketed
        // arrays.
        sb.append(invoke);
        sb.append(" invokeResponse=");
        sb.append(invokeResponse);
        sb.append(" wait4Gets=");
        sb.append(wait4Gets);
        sb.append(" wait4GetsResponse=");
        sb.append(wait4GetsResponse);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Holds the argument of a comparison that is currently running, and is null otherwise.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Two instances are equal when all fourteen fields match in pairs. Each pair matches when both
     * sides are null or when this side's equals accepts the other side.
     */
    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        // instanceof yields false for null, so a null argument returns false.
        if (!(obj instanceof Protokoll)) return false;
        Protokoll other = (Protokoll) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant comparison on this instance returns true only if it compares against the
        // same object again. This stops cycles through nested members.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Recorded before any member's equals runs, because those calls may lead back here.
        __equalsCalc = obj;
        boolean _equals;
        // Comparison stops at the first field that differs. For example, if the put fields differ,
        // none of the later members' equals methods are called.
        _equals = 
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
            ((this.inquireAll==null && other.getInquireAll()==null) || 
             (this.inquireAll!=null &&
              this.inquireAll.equals(other.getInquireAll()))) &&
            ((this.inquireAllResponse==null && other.getInquireAllResponse()==null) || 
             (this.inquireAllResponse!=null &&
              this.inquireAllResponse.equals(other.getInquireAllResponse()))) &&
            ((this.delete==null && other.getDelete()==null) || 
             (this.delete!=null &&
              this.delete.equals(other.getDelete()))) &&
            ((this.deleteResponse==null && other.getDeleteResponse()==null) || 
             (this.deleteResponse!=null &&
              this.deleteResponse.equals(other.getDeleteResponse()))) &&
            ((this.getContentInfo==null && other.getGetContentInfo()==null) || 
             (this.getContentInfo!=null &&
              this.getContentInfo.equals(other.getGetContentInfo()))) &&
            ((this.getContentInfoResponse==null && other.getGetContentInfoResponse()==null) || 
             (this.getContentInfoResponse!=null &&
              this.getContentInfoResponse.equals(other.getGetContentInfoResponse()))) &&
            ((this.invoke==null && other.getInvoke()==null) || 
             (this.invoke!=null &&
              this.invoke.equals(other.getInvoke()))) &&
            ((this.invokeResponse==null && other.getInvokeResponse()==null) || 
             (this.invokeResponse!=null &&
              this.invokeResponse.equals(other.getInvokeResponse()))) &&
            ((this.wait4Gets==null && other.getWait4Gets()==null) || 
             (this.wait4Gets!=null &&
              this.wait4Gets.equals(other.getWait4Gets()))) &&
            ((this.wait4GetsResponse==null && other.getWait4GetsResponse()==null) || 
             (this.wait4GetsResponse!=null &&
              this.wait4GetsResponse.equals(other.getWait4GetsResponse())));
        // Reset so that the next comparison is not taken for a nested call.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so that a nested call reaching this instance can see the cycle.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Starts at 1 and adds each non-null field's hash code. Equal objects therefore produce equal
     * sums, as long as each member's hash code agrees with its own equals.
     */
    @Override
	public synchronized int hashCode() {
        // A cyclic re-entry contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Example: with only put set and its hash equal to 10, the result is 1 + 10 = 11.
        // Additional fields simply add on, and the sum wraps on int overflow.
        int _hashCode = 1;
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
        if (getInquireAll() != null) {
            _hashCode += getInquireAll().hashCode();
        }
        if (getInquireAllResponse() != null) {
            _hashCode += getInquireAllResponse().hashCode();
        }
        if (getDelete() != null) {
            _hashCode += getDelete().hashCode();
        }
        if (getDeleteResponse() != null) {
            _hashCode += getDeleteResponse().hashCode();
        }
        if (getGetContentInfo() != null) {
            _hashCode += getGetContentInfo().hashCode();
        }
        if (getGetContentInfoResponse() != null) {
            _hashCode += getGetContentInfoResponse().hashCode();
        }
        if (getInvoke() != null) {
            // Delegates to InvokeType.hashCode, which sums the hashes of that object's array
            // elements and its inData.
            _hashCode += getInvoke().hashCode();
        }
        if (getInvokeResponse() != null) {
            _hashCode += getInvokeResponse().hashCode();
        }
        if (getWait4Gets() != null) {
            _hashCode += getWait4Gets().hashCode();
        }
        if (getWait4GetsResponse() != null) {
            _hashCode += getWait4GetsResponse().hashCode();
        }
        // Cleared so that the next call computes the hash in full.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
