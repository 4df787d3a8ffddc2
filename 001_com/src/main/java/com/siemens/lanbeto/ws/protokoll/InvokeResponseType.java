/*
 * Carries the results of one invoke call as one array per operation kind (get, inquire-all, put,
 * delete, activate, deactivate) plus one output-data object, each of which may be null. The
 * constructor and array setters store the caller's arrays by reference, and the indexed accessors
 * read and write elements of those same arrays. toString, equals and hashCode all walk the six
 * arrays in the same fixed order and then outData. equals and hashCode each keep a per-instance
 * flag so that a cycle of objects pointing back to this one ends the recursion instead of
 * overflowing the stack.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * This object includes all responses for method calls.
 * Depending on the filled table, a subset of these parameters is returned.
 */
public class InvokeResponseType  implements java.io.Serializable {
	/**
	 * Results of get operations; null and an empty array are kept apart by equals but add nothing
	 * to hashCode in either case.
	 */
	private GetResponseType[] getResponse;

	private InquireAllResponseType[] inquireAllResponse;

	private PutResponseType[] putResponse;

	private DeleteResponseType[] deleteResponse;

	private ActivateResponseType[] activateResponse;

	private DeactivateResponseType[] deactivateResponse;

	/**
	 * A single object rather than an array, so it is compared and hashed with its own equals and
	 * hashCode.
	 */
	private OutDataType outData;

	private static final long serialVersionUID = 4001L;

	public InvokeResponseType() {
	}

	/**
	 * Any argument may be null; no argument is checked or copied.
	 */
	public InvokeResponseType(GetResponseType[] getResponse,
			InquireAllResponseType[] inquireAllResponse,
			PutResponseType[] putResponse,
			DeleteResponseType[] deleteResponse,
			ActivateResponseType[] activateResponse,
			DeactivateResponseType[] deactivateResponse,
			OutDataType outData) {
		// The array itself is stored, so later changes the caller makes to its elements show up in
		// this object.
		this.getResponse = getResponse;
		this.inquireAllResponse = inquireAllResponse;
		this.putResponse = putResponse;
		this.deleteResponse = deleteResponse;
		this.activateResponse = activateResponse;
		this.deactivateResponse = deactivateResponse;
		this.outData = outData;
	}

	/**
	 * Every field is printed, null ones included, giving the form {Ôö getResponse=[..] ...
	 * outData=..}.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		// getClass() is the runtime class, so this holds only for a subclass instance;
		// super.toString() then appends Object's class-name-and-hash text.
		final Class sc = getClass().getSuperclass();
		if (sc != null && sc != Object.class) {
			sb.append(super.toString());
		}
		sb.append(" getResponse=");
		// A null array prints as "null" while an empty one prints as "[]", so the two cases stay
		// apart in logs.
		if (getResponse != null) {
			sb.append("[");
			for (int i = 0; i < getResponse.length; i++) {
				sb.append(getResponse[i]);
				// The separator goes only between elements; for two elements a and b the result is
				// "[a, b]", with no trailing comma.
				if (i + 1 < getResponse.length) {
					sb.append(", ");
				}
			}
			sb.append("]");
		} else {
			sb.append("null");
		}
		sb.append(" inquireAllResponse=");
		if (inquireAllResponse != null) {
			sb.append("[");
			for (int i = 0; i < inquireAllResponse.length; i++) {
				sb.append(inquireAllResponse[i]);
				if (i + 1 < inquireAllResponse.length) {
					sb.append(", ");
				}
			}
			sb.append("]");
		} else {
			sb.append("null");
		}
		sb.append(" putResponse=");
		if (putResponse != null) {
			sb.append("[");
			for (int i = 0; i < putResponse.length; i++) {
				sb.append(putResponse[i]);
				if (i + 1 < putResponse.length) {
					sb.append(", ");
				}
			}
			sb.append("]");
		} else {
			sb.append("null");
		}
		sb.append(" deleteResponse=");
		if (deleteResponse != null) {
			sb.append("[");
			for (int i = 0; i < deleteResponse.length; i++) {
				sb.append(deleteResponse[i]);
				if (i + 1 < deleteResponse.length) {
					sb.append(", ");
				}
			}
			sb.append("]");
		} else {
			sb.append("null");
		}
		sb.append(" activateResponse=");
		if (activateResponse != null) {
			sb.append("[");
			for (int i = 0; i < activateResponse.length; i++) {
				sb.append(activateResponse[i]);
				if (i + 1 < activateResponse.length) {
					sb.append(", ");
				}
			}
			sb.append("]");
		} else {
			sb.append("null");
		}
		sb.append(" deactivateResponse=");
		if (deactivateResponse != null) {
			sb.append("[");
			for (int i = 0; i < deactivateResponse.length; i++) {
				sb.append(deactivateResponse[i]);
				if (i + 1 < deactivateResponse.length) {
					sb.append(", ");
				}
			}
			sb.append("]");
		} else {
			sb.append("null");
		}
		// StringBuffer.append(Object) writes "null" for a null reference, so no null check is
		// needed here.
		sb.append(" outData=");
		sb.append(outData);
		sb.append("}");
		return sb.toString();
	}


    /**
     * Gets the getResponse value for this InvokeResponseType.
     * 
     * @return getResponse
     */
    public GetResponseType[] getGetResponse() {
        return getResponse;
    }


    /**
     * Sets the getResponse value for this InvokeResponseType.
     * 
     * @param getResponse
     */
    public void setGetResponse(GetResponseType[] getResponse) {
        this.getResponse = getResponse;
    }

    /**
     * Reads straight from the stored array: a null array gives a NullPointerException and an index
     * outside 0..length-1 gives an ArrayIndexOutOfBoundsException.
     */
    public GetResponseType getGetResponse(int i) {
        return this.getResponse[i];
    }

    /**
     * Overwrites one slot of the existing array and cannot grow it; the array must already be set
     * and long enough.
     */
    public void setGetResponse(int i, GetResponseType _value) {
        this.getResponse[i] = _value;
    }


    /**
     * Gets the inquireAllResponse value for this InvokeResponseType.
     * 
     * @return inquireAllResponse
     */
    public InquireAllResponseType[] getInquireAllResponse() {
        return inquireAllResponse;
    }


    /**
     * Sets the inquireAllResponse value for this InvokeResponseType.
     * 
     * @param inquireAllResponse
     */
    public void setInquireAllResponse(InquireAllResponseType[] inquireAllResponse) {
        this.inquireAllResponse = inquireAllResponse;
    }

    public InquireAllResponseType getInquireAllResponse(int i) {
        return this.inquireAllResponse[i];
    }

    public void setInquireAllResponse(int i, InquireAllResponseType _value) {
        this.inquireAllResponse[i] = _value;
    }


    /**
     * Gets the putResponse value for this InvokeResponseType.
     * 
     * @return putResponse
     */
    public PutResponseType[] getPutResponse() {
        return putResponse;
    }


    /**
     * Sets the putResponse value for this InvokeResponseType.
     * 
     * @param putResponse
     */
    public void setPutResponse(PutResponseType[] putResponse) {
        this.putResponse = putResponse;
    }

    public PutResponseType getPutResponse(int i) {
        return this.putResponse[i];
    }

    public void setPutResponse(int i, PutResponseType _value) {
        this.putResponse[i] = _value;
    }


    /**
     * Gets the deleteResponse value for this InvokeResponseType.
     * 
     * @return deleteResponse
     */
    public DeleteResponseType[] getDeleteResponse() {
        return deleteResponse;
    }


    /**
     * Sets the deleteResponse value for this InvokeResponseType.
     * 
     * @param deleteResponse
     */
    public void setDeleteResponse(DeleteResponseType[] deleteResponse) {
        this.deleteResponse = deleteResponse;
    }

    public DeleteResponseType getDeleteResponse(int i) {
        return this.deleteResponse[i];
    }

    public void setDeleteResponse(int i, DeleteResponseType _value) {
        this.deleteResponse[i] = _value;
    }


    /**
     * Gets the activateResponse value for this InvokeResponseType.
     * 
     * @return activateResponse
     */
    public ActivateResponseType[] getActivateResponse() {
        return activateResponse;
    }


    /**
     * Sets the activateResponse value for this InvokeResponseType.
     * 
     * @param activateResponse
     */
    public void setActivateResponse(ActivateResponseType[] activateResponse) {
        this.activateResponse = activateResponse;
    }

    public ActivateResponseType getActivateResponse(int i) {
        return this.activateResponse[i];
    }

    public void setActivateResponse(int i, ActivateResponseType _value) {
        this.activateResponse[i] = _value;
    }


    /**
     * Gets the deactivateResponse value for this InvokeResponseType.
     * 
     * @return deactivateResponse
     */
    public DeactivateResponseType[] getDeactivateResponse() {
        return deactivateResponse;
    }


    /**
     * Sets the deactivateResponse value for this InvokeResponseType.
     * 
     * @param deactivateResponse
     */
    public void setDeactivateResponse(DeactivateResponseType[] deactivateResponse) {
        this.deactivateResponse = deactivateResponse;
    }

    public DeactivateResponseType getDeactivateResponse(int i) {
        return this.deactivateResponse[i];
    }

    public void setDeactivateResponse(int i, DeactivateResponseType _value) {
        this.deactivateResponse[i] = _value;
    }


    /**
     * Gets the outData value for this InvokeResponseType.
     * 
     * @return outData
     */
    public OutDataType getOutData() {
        return outData;
    }


    /**
     * Sets the outData value for this InvokeResponseType.
     * 
     * @param outData
     */
    public void setOutData(OutDataType outData) {
        this.outData = outData;
    }

    /**
     * Holds the object this instance is currently being compared with, and is non-null only while
     * equals runs.
     */
    private Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(Object obj) {
        // Any non-InvokeResponseType argument, null included, returns false here before the field
        // checks run.
        if (!(obj instanceof InvokeResponseType)) return false;
        InvokeResponseType other = (InvokeResponseType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached only on a nested call made while a comparison is already running. Answering by
        // identity with the object in progress ends a cycle in which an element's equals leads
        // back to this one.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The synchronized modifier keeps another thread from seeing or changing this marker
        // during the comparison.
        __equalsCalc = obj;
        boolean _equals;
        // For each array, both null counts as equal; otherwise Arrays.equals needs the same length
        // and pairwise equal elements, nulls matching nulls. For example, [a] against [a, b] is
        // unequal and [] against null is unequal.
        _equals = 
            ((this.getResponse==null && other.getGetResponse()==null) || 
             (this.getResponse!=null &&
              java.util.Arrays.equals(this.getResponse, other.getGetResponse()))) &&
            ((this.inquireAllResponse==null && other.getInquireAllResponse()==null) || 
             (this.inquireAllResponse!=null &&
              java.util.Arrays.equals(this.inquireAllResponse, other.getInquireAllResponse()))) &&
            ((this.putResponse==null && other.getPutResponse()==null) || 
             (this.putResponse!=null &&
              java.util.Arrays.equals(this.putResponse, other.getPutResponse()))) &&
            ((this.deleteResponse==null && other.getDeleteResponse()==null) || 
             (this.deleteResponse!=null &&
              java.util.Arrays.equals(this.deleteResponse, other.getDeleteResponse()))) &&
            ((this.activateResponse==null && other.getActivateResponse()==null) || 
             (this.activateResponse!=null &&
              java.util.Arrays.equals(this.activateResponse, other.getActivateResponse()))) &&
            ((this.deactivateResponse==null && other.getDeactivateResponse()==null) || 
             (this.deactivateResponse!=null &&
              java.util.Arrays.equals(this.deactivateResponse, other.getDeactivateResponse()))) &&
            ((this.outData==null && other.getOutData()==null) || 
             (this.outData!=null &&
              this.outData.equals(other.getOutData())));
        // Cleared before returning so that a later, unrelated comparison is not answered by the
        // identity shortcut.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance, so that re-entry through a cyclic
     * reference is caught.
     */
    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        // A nested call on the same instance adds 0 to the outer sum and does not recurse.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The sum starts at 1, so an object whose fields are all null or empty hashes to 1.
        int _hashCode = 1;
        if (getGetResponse() != null) {
            // The element hashes are added, so order does not matter. If getResponse holds
            // elements hashing to 5 and 7 and every other field is null or empty, the result is 1
            // + 5 + 7 = 13. Overflow wraps around as in normal int arithmetic.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getGetResponse());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getGetResponse(), i);
                // Null elements and elements that are themselves arrays are skipped and add
                // nothing.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getInquireAllResponse() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getInquireAllResponse());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getInquireAllResponse(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getPutResponse() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getPutResponse());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getPutResponse(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getDeleteResponse() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getDeleteResponse());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getDeleteResponse(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getActivateResponse() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getActivateResponse());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getActivateResponse(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getDeactivateResponse() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getDeactivateResponse());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getDeactivateResponse(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // outData is hashed last, the same way as a single element, if present.
        if (getOutData() != null) {
            _hashCode += getOutData().hashCode();
        }
        // The flag is reset on return so that the next call computes a real hash instead of
        // returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
