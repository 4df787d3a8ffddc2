/*
 * Holds one status report for an intersection as a mutable bean of nineteen properties, six of
 * them arrays. Callers fill it through the all-argument constructor or the setters, and read it
 * through the getters. Values are stored by reference, arrays included, so callers and this object
 * share the same instances. toString renders every property on one line and expands the arrays
 * element by element. equals compares all properties and hashCode combines them. Each carries a
 * per-instance flag that stops endless recursion when nested objects lead back to this one, and
 * both methods are synchronized on the instance so concurrent calls do not share that flag.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

public class IntersectionStatus  implements java.io.Serializable {
    private com.siemens.lanbeto.ws.protokoll.IdentifierType identifier;
	
	/**
	 * toString prints this through getTime(), so the text follows Date's formatting in the JVM
	 * default time zone rather than the Calendar's own zone.
	 */
	private java.util.Calendar receiveTime;
    
    private boolean offline;
    
    private boolean inhibitMsg;
    
    private com.siemens.lanbeto.ws.utcsubsystem.Fault fault;
    
    private boolean autoFaultLock;
    
    private com.siemens.lanbeto.ws.utcsubsystem.StatusMessage[] operatingMode;
    
    private com.siemens.lanbeto.ws.utcsubsystem.StatusMessage[] faultStatus;
    
    private com.siemens.lanbeto.ws.utcsubsystem.ControlModeStatus controlMode;
    
    private com.siemens.lanbeto.ws.utcsubsystem.IsOnOffStatus intersectionOnOff;
    
    private com.siemens.lanbeto.ws.utcsubsystem.SpStatus signalProgram;
    
    private com.siemens.lanbeto.ws.utcsubsystem.EVRstate EVR;
    
    private com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusSubintersection[] subintersection;
    
    private com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusSubintersectionCanto[] subintersectionCanto;
    
    private com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus localTrafficActuation;
    
    private com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus publicTransportOptimization;
    
    private com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus ivTransportOptimization;
    
    private com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusProjSpecificModification[] projSpecificModification;
    
    private java.lang.String[] runningStrategieMethods;

    /**
     * Keeping this fixed lets serialized forms stay readable as long as the field layout still
     * matches.
     */
    private static final long serialVersionUID = 4009L;

    /**
     * Leaves every reference and array null and every flag false. toString, equals and hashCode
     * all accept that state, but the indexed accessors need an array to be set first.
     */
    public IntersectionStatus() {
    }

    /**
     * Stores each argument exactly as given. No array is copied and no null is rejected, so later
     * changes to a passed array show up in this object.
     */
    public IntersectionStatus(
           com.siemens.lanbeto.ws.protokoll.IdentifierType identifier,
           java.util.Calendar receiveTime,
           boolean offline,
           boolean inhibitMsg,
           com.siemens.lanbeto.ws.utcsubsystem.Fault fault,
           boolean autoFaultLock,
           com.siemens.lanbeto.ws.utcsubsystem.StatusMessage[] operatingMode,
           com.siemens.lanbeto.ws.utcsubsystem.StatusMessage[] faultStatus,
           com.siemens.lanbeto.ws.utcsubsystem.ControlModeStatus controlMode,
           com.siemens.lanbeto.ws.utcsubsystem.IsOnOffStatus intersectionOnOff,
           com.siemens.lanbeto.ws.utcsubsystem.SpStatus signalProgram,
           com.siemens.lanbeto.ws.utcsubsystem.EVRstate EVR,
           com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusSubintersection[] subintersection,
           com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusSubintersectionCanto[] subintersectionCanto,
           com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus localTrafficActuation,
           com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus publicTransportOptimization,
           com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus ivTransportOptimization,
           com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusProjSpecificModification[] projSpecificModification,
           java.lang.String[] runningStrategieMethods) {
           this.identifier = identifier;
           this.receiveTime = receiveTime;
           this.offline = offline;
           this.inhibitMsg = inhibitMsg;
           this.fault = fault;
           this.autoFaultLock = autoFaultLock;
           this.operatingMode = operatingMode;
           this.faultStatus = faultStatus;
           this.controlMode = controlMode;
           this.intersectionOnOff = intersectionOnOff;
           this.signalProgram = signalProgram;
           this.EVR = EVR;
           this.subintersection = subintersection;
           this.subintersectionCanto = subintersectionCanto;
           this.localTrafficActuation = localTrafficActuation;
           this.publicTransportOptimization = publicTransportOptimization;
           this.ivTransportOptimization = ivTransportOptimization;
           this.projSpecificModification = projSpecificModification;
           this.runningStrategieMethods = runningStrategieMethods;
    }

	
	/**
	 * Builds a single-line dump that starts with "{", then gives each property as " name=value" in
	 * declaration order and ends with "}". For example, a default instance begins "{
	 * identifier=null receiveTime= offline=false".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		// getClass() reports the runtime class. For a plain IntersectionStatus the superclass is
		// Object, so no parent text is added.
		Class sc = this.getClass().getSuperclass();
	    if (sc != null && sc != Object.class){
	    	sb.append( super.toString() );
	    }
	    sb.append( " identifier=" );
		sb.append( this.identifier );
		sb.append( " receiveTime=" );
		// A null receiveTime prints nothing after its label. Other null references print as "null"
		// through StringBuffer.append(Object).
		if (receiveTime!=null){
			sb.append( this.receiveTime.getTime() );
		}
		sb.append( " offline=" );
		sb.append( this.offline );
		sb.append( " inhibitMsg=" );
		sb.append( this.inhibitMsg );
		sb.append( " fault=" );
		sb.append( this.fault );
		sb.append( " autoFaultLock=" );
		sb.append( this.autoFaultLock );
		sb.append( " operatingMode=" );
		// Arrays render as a bracketed list: two elements a and b give "[a, b]", an empty array
		// gives "[]", and a null array gives "null". Null elements inside print as "null".
		if ( this.operatingMode != null ) {
			sb.append("[");
			for(int i=0;i<this.operatingMode.length;i++) {
				sb.append(this.operatingMode[i]);
				// The separator goes only between elements, so the last element has no trailing
				// comma.
				if(i+1<this.operatingMode.length)
					sb.append(", ");
			}
			sb.append("]");
		}
		else 
			sb.append( "null" );
		sb.append( " faultStatus=" );
		if ( this.faultStatus != null ) {
			sb.append("[");
			for(int i=0;i<this.faultStatus.length;i++) {
				sb.append(this.faultStatus[i]);
				if(i+1<this.faultStatus.length)
					sb.append(", ");
			}
			sb.append("]");
		}
		else 
			sb.append( "null" );
		sb.append( " controlMode=" );
		sb.append( this.controlMode );
		sb.append( " intersectionOnOff=" );
		sb.append( this.intersectionOnOff );
		sb.append( " signalProgram=" );
		sb.append( this.signalProgram );
		sb.append( " EVR=" );
		sb.append( this.EVR );
		sb.append( " subintersection=" );
		if ( this.subintersection != null ) {
			sb.append("[");
			for(int i=0;i<this.subintersection.length;i++) {
				sb.append(this.subintersection[i]);
				if(i+1<this.subintersection.length)
					sb.append(", ");
			}
			sb.append("]");
		}
		else 
			sb.append( "null" );
		sb.append( " subintersectionCanto=" );
		if ( this.subintersectionCanto != null ) {
			sb.append("[");
			for(int i=0;i<this.subintersectionCanto.length;i++) {
				sb.append(this.subintersectionCanto[i]);
				if(i+1<this.subintersectionCanto.length)
					sb.append(", ");
			}
			sb.append("]");
		}
		else 
			sb.append( "null" );
		sb.append( " localTrafficActuation=" );
		sb.append( this.localTrafficActuation );
		sb.append( " publicTransportOptimization=" );
		sb.append( this.publicTransportOptimization );
		sb.append( " ivTransportOptimization=" );
		sb.append( this.ivTransportOptimization );
		sb.append( " projSpecificModification=" );
		if ( this.projSpecificModification != null ) {
			sb.append("[");
			for(int i=0;i<this.projSpecificModification.length;i++) {
				sb.append(this.projSpecificModification[i]);
				if(i+1<this.projSpecificModification.length)
					sb.append(", ");
			}
			sb.append("]");
		}
		else 
			sb.append( "null" );
		sb.append( " runningStrategieMethods=" );
		if ( this.runningStrategieMethods != null ) {
			sb.append("[");
			for(int i=0;i<this.runningStrategieMethods.length;i++) {
				sb.append(this.runningStrategieMethods[i]);
				if(i+1<this.runningStrategieMethods.length)
					sb.append(", ");
			}
			sb.append("]");
		}
		else 
			sb.append( "null" );
		sb.append( "}" );
		// The result is rebuilt on every call, so it reflects any change made through the setters
		// or the shared arrays.
		return sb.toString();
		
	}


	/**
     * Gets the identifier value for this IntersectionStatus.
     * 
     * @return identifier
     */
    public com.siemens.lanbeto.ws.protokoll.IdentifierType getIdentifier() {
        return identifier;
    }


    /**
     * Sets the identifier value for this IntersectionStatus.
     * 
     * @param identifier
     */
    public void setIdentifier(com.siemens.lanbeto.ws.protokoll.IdentifierType identifier) {
        this.identifier = identifier;
    }


	/**
     * Gets the receiveTime value for this IntersectionStatus.
     * 
     * @return receiveTime
     */
    public java.util.Calendar getReceiveTime() {
        return receiveTime;
    }


    /**
     * Sets the receiveTime value for this IntersectionStatus.
     * 
     * @param receiveTime
     */
    public void setReceiveTime(java.util.Calendar receiveTime) {
        this.receiveTime = receiveTime;
    }


    /**
     * Gets the offline value for this IntersectionStatus.
     * 
     * @return offline
     */
    public boolean isOffline() {
        return offline;
    }


    /**
     * Sets the offline value for this IntersectionStatus.
     * 
     * @param offline
     */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }


    /**
     * Gets the inhibitMsg value for this IntersectionStatus.
     * 
     * @return inhibitMsg
     */
    public boolean isInhibitMsg() {
        return inhibitMsg;
    }


    /**
     * Sets the inhibitMsg value for this IntersectionStatus.
     * 
     * @param inhibitMsg
     */
    public void setInhibitMsg(boolean inhibitMsg) {
        this.inhibitMsg = inhibitMsg;
    }


    /**
     * Gets the fault value for this IntersectionStatus.
     * 
     * @return fault
     */
    public com.siemens.lanbeto.ws.utcsubsystem.Fault getFault() {
        return fault;
    }


    /**
     * Sets the fault value for this IntersectionStatus.
     * 
     * @param fault
     */
    public void setFault(com.siemens.lanbeto.ws.utcsubsystem.Fault fault) {
        this.fault = fault;
    }


    /**
     * Gets the autoFaultLock value for this IntersectionStatus.
     * 
     * @return autoFaultLock
     */
    public boolean isAutoFaultLock() {
        return autoFaultLock;
    }


    /**
     * Sets the autoFaultLock value for this IntersectionStatus.
     * 
     * @param autoFaultLock
     */
    public void setAutoFaultLock(boolean autoFaultLock) {
        this.autoFaultLock = autoFaultLock;
    }


    /**
     * Gets the operatingMode value for this IntersectionStatus.
     * 
     * @return operatingMode
     */
    public com.siemens.lanbeto.ws.utcsubsystem.StatusMessage[] getOperatingMode() {
        // Returns the stored array itself, so writing into it changes this status and also affects
        // its equals and hashCode.
        return operatingMode;
    }


    /**
     * Sets the operatingMode value for this IntersectionStatus.
     * 
     * @param operatingMode
     */
    public void setOperatingMode(com.siemens.lanbeto.ws.utcsubsystem.StatusMessage[] operatingMode) {
        this.operatingMode = operatingMode;
    }

    /**
     * Reads straight from the stored array. This throws NullPointerException while the array is
     * null and ArrayIndexOutOfBoundsException outside 0 to length-1.
     */
    public com.siemens.lanbeto.ws.utcsubsystem.StatusMessage getOperatingMode(int i) {
        return this.operatingMode[i];
    }

    /**
     * Writes into the existing array, which cannot grow here. To add entries, pass a longer array
     * to the array setter. The change is also visible to anyone else holding that array.
     */
    public void setOperatingMode(int i, com.siemens.lanbeto.ws.utcsubsystem.StatusMessage _value) {
        this.operatingMode[i] = _value;
    }


    /**
     * Gets the faultStatus value for this IntersectionStatus.
     * 
     * @return faultStatus
     */
    public com.siemens.lanbeto.ws.utcsubsystem.StatusMessage[] getFaultStatus() {
        return faultStatus;
    }


    /**
     * Sets the faultStatus value for this IntersectionStatus.
     * 
     * @param faultStatus
     */
    public void setFaultStatus(com.siemens.lanbeto.ws.utcsubsystem.StatusMessage[] faultStatus) {
        this.faultStatus = faultStatus;
    }

    /**
     * Same contract as the operatingMode index accessor: a null array or an out-of-range index
     * throws.
     */
    public com.siemens.lanbeto.ws.utcsubsystem.StatusMessage getFaultStatus(int i) {
        return this.faultStatus[i];
    }

    /**
     * Overwrites one slot of the shared array, so any holder of that array sees the new value.
     */
    public void setFaultStatus(int i, com.siemens.lanbeto.ws.utcsubsystem.StatusMessage _value) {
        this.faultStatus[i] = _value;
    }


    /**
     * Gets the controlMode value for this IntersectionStatus.
     * 
     * @return controlMode
     */
    public com.siemens.lanbeto.ws.utcsubsystem.ControlModeStatus getControlMode() {
        return controlMode;
    }


    /**
     * Sets the controlMode value for this IntersectionStatus.
     * 
     * @param controlMode
     */
    public void setControlMode(com.siemens.lanbeto.ws.utcsubsystem.ControlModeStatus controlMode) {
        this.controlMode = controlMode;
    }


    /**
     * Gets the intersectionOnOff value for this IntersectionStatus.
     * 
     * @return intersectionOnOff
     */
    public com.siemens.lanbeto.ws.utcsubsystem.IsOnOffStatus getIntersectionOnOff() {
        return intersectionOnOff;
    }


    /**
     * Sets the intersectionOnOff value for this IntersectionStatus.
     * 
     * @param intersectionOnOff
     */
    public void setIntersectionOnOff(com.siemens.lanbeto.ws.utcsubsystem.IsOnOffStatus intersectionOnOff) {
        this.intersectionOnOff = intersectionOnOff;
    }


    /**
     * Gets the signalProgram value for this IntersectionStatus.
     * 
     * @return signalProgram
     */
    public com.siemens.lanbeto.ws.utcsubsystem.SpStatus getSignalProgram() {
        return signalProgram;
    }


    /**
     * Sets the signalProgram value for this IntersectionStatus.
     * 
     * @param signalProgram
     */
    public void setSignalProgram(com.siemens.lanbeto.ws.utcsubsystem.SpStatus signalProgram) {
        this.signalProgram = signalProgram;
    }


    /**
     * Gets the EVR value for this IntersectionStatus.
     * 
     * @return EVR
     */
    public com.siemens.lanbeto.ws.utcsubsystem.EVRstate getEVR() {
        return EVR;
    }


    /**
     * Sets the EVR value for this IntersectionStatus.
     * 
     * @param EVR
     */
    public void setEVR(com.siemens.lanbeto.ws.utcsubsystem.EVRstate EVR) {
        this.EVR = EVR;
    }


    /**
     * Gets the subintersection value for this IntersectionStatus.
     * 
     * @return subintersection
     */
    public com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusSubintersection[] getSubintersection() {
        return subintersection;
    }


    /**
     * Sets the subintersection value for this IntersectionStatus.
     * 
     * @param subintersection
     */
    public void setSubintersection(com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusSubintersection[] subintersection) {
        this.subintersection = subintersection;
    }

    /**
     * Throws if subintersection is null or i is outside its bounds.
     */
    public com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusSubintersection getSubintersection(int i) {
        return this.subintersection[i];
    }

    /**
     * Replaces an element in place. The array length is fixed by whoever set the array.
     */
    public void setSubintersection(int i, com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusSubintersection _value) {
        this.subintersection[i] = _value;
    }


    /**
     * Gets the subintersectionCanto value for this IntersectionStatus.
     * 
     * @return subintersectionCanto
     */
    public com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusSubintersectionCanto[] getSubintersectionCanto() {
        return subintersectionCanto;
    }


    /**
     * Sets the subintersectionCanto value for this IntersectionStatus.
     * 
     * @param subintersectionCanto
     */
    public void setSubintersectionCanto(com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusSubintersectionCanto[] subintersectionCanto) {
        this.subintersectionCanto = subintersectionCanto;
    }

    /**
     * Throws if subintersectionCanto is null or i is outside its bounds.
     */
    public com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusSubintersectionCanto getSubintersectionCanto(int i) {
        return this.subintersectionCanto[i];
    }

    /**
     * Replaces an element in place in the shared array.
     */
    public void setSubintersectionCanto(int i, com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusSubintersectionCanto _value) {
        this.subintersectionCanto[i] = _value;
    }


    /**
     * Gets the localTrafficActuation value for this IntersectionStatus.
     * 
     * @return localTrafficActuation
     */
    public com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus getLocalTrafficActuation() {
        return localTrafficActuation;
    }


    /**
     * Sets the localTrafficActuation value for this IntersectionStatus.
     * 
     * @param localTrafficActuation
     */
    public void setLocalTrafficActuation(com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus localTrafficActuation) {
        this.localTrafficActuation = localTrafficActuation;
    }


    /**
     * Gets the publicTransportOptimization value for this IntersectionStatus.
     * 
     * @return publicTransportOptimization
     */
    public com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus getPublicTransportOptimization() {
        return publicTransportOptimization;
    }


    /**
     * Sets the publicTransportOptimization value for this IntersectionStatus.
     * 
     * @param publicTransportOptimization
     */
    public void setPublicTransportOptimization(com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus publicTransportOptimization) {
        this.publicTransportOptimization = publicTransportOptimization;
    }


    /**
     * Gets the ivTransportOptimization value for this IntersectionStatus.
     * 
     * @return ivTransportOptimization
     */
    public com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus getIvTransportOptimization() {
        return ivTransportOptimization;
    }


    /**
     * Sets the ivTransportOptimization value for this IntersectionStatus.
     * 
     * @param ivTransportOptimization
     */
    public void setIvTransportOptimization(com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus ivTransportOptimization) {
        this.ivTransportOptimization = ivTransportOptimization;
    }


    /**
     * Gets the projSpecificModification value for this IntersectionStatus.
     * 
     * @return projSpecificModification
     */
    public com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusProjSpecificModification[] getProjSpecificModification() {
        return projSpecificModification;
    }


    /**
     * Sets the projSpecificModification value for this IntersectionStatus.
     * 
     * @param projSpecificModification
     */
    public void setProjSpecificModification(com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusProjSpecificModification[] projSpecificModification) {
        this.projSpecificModification = projSpecificModification;
    }

    /**
     * Throws if projSpecificModification is null or i is outside its bounds.
     */
    public com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusProjSpecificModification getProjSpecificModification(int i) {
        return this.projSpecificModification[i];
    }

    /**
     * Replaces an element in place. The element takes part in equals and hashCode, so changing it
     * changes both results.
     */
    public void setProjSpecificModification(int i, com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatusProjSpecificModification _value) {
        this.projSpecificModification[i] = _value;
    }


    /**
     * Gets the runningStrategieMethods value for this IntersectionStatus.
     * 
     * @return runningStrategieMethods
     */
    public java.lang.String[] getRunningStrategieMethods() {
        return runningStrategieMethods;
    }


    /**
     * Sets the runningStrategieMethods value for this IntersectionStatus.
     * 
     * @param runningStrategieMethods
     */
    public void setRunningStrategieMethods(java.lang.String[] runningStrategieMethods) {
        this.runningStrategieMethods = runningStrategieMethods;
    }

    /**
     * Throws if runningStrategieMethods is null or i is outside its bounds.
     */
    public java.lang.String getRunningStrategieMethods(int i) {
        return this.runningStrategieMethods[i];
    }

    /**
     * Writes one string into the shared array, and null is stored as is.
     */
    public void setRunningStrategieMethods(int i, java.lang.String _value) {
        this.runningStrategieMethods[i] = _value;
    }

    /**
     * Holds the object currently being compared while an equals call is in progress, and is null
     * otherwise. It is the recursion guard for cyclic object graphs.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
    	// A null argument fails instanceof, so null returns false here. Instances of subclasses
    	// pass this test.
    	if (!(obj instanceof IntersectionStatus)) return false;
        IntersectionStatus other = (IntersectionStatus) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached only on a reentrant call, where a property's equals leads back to this object
        // during the outer comparison. It answers true only for the same partner, which ends the
        // recursion instead of looping forever.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The && chain stops at the first property that differs. A reference property matches when
        // both sides are null or when this side's equals accepts the other's. Arrays match through
        // Arrays.equals, which needs equal lengths and pairwise equal elements, so [a, b] and [b,
        // a] differ. Boolean flags compare directly.
        _equals = true && 
            ((this.identifier==null && other.getIdentifier()==null) || 
             (this.identifier!=null &&
              this.identifier.equals(other.getIdentifier()))) &&
            ((this.receiveTime==null && other.getReceiveTime()==null) || 
             (this.receiveTime!=null &&
              this.receiveTime.equals(other.getReceiveTime()))) &&
            this.offline == other.isOffline() &&
            this.inhibitMsg == other.isInhibitMsg() &&
            ((this.fault==null && other.getFault()==null) || 
             (this.fault!=null &&
              this.fault.equals(other.getFault()))) &&
            this.autoFaultLock == other.isAutoFaultLock() &&
            ((this.operatingMode==null && other.getOperatingMode()==null) || 
             (this.operatingMode!=null &&
              java.util.Arrays.equals(this.operatingMode, other.getOperatingMode()))) &&
            ((this.faultStatus==null && other.getFaultStatus()==null) || 
             (this.faultStatus!=null &&
              java.util.Arrays.equals(this.faultStatus, other.getFaultStatus()))) &&
            ((this.controlMode==null && other.getControlMode()==null) || 
             (this.controlMode!=null &&
              this.controlMode.equals(other.getControlMode()))) &&
            ((this.intersectionOnOff==null && other.getIntersectionOnOff()==null) || 
             (this.intersectionOnOff!=null &&
              this.intersectionOnOff.equals(other.getIntersectionOnOff()))) &&
            ((this.signalProgram==null && other.getSignalProgram()==null) || 
             (this.signalProgram!=null &&
              this.signalProgram.equals(other.getSignalProgram()))) &&
            ((this.EVR==null && other.getEVR()==null) || 
             (this.EVR!=null &&
              this.EVR.equals(other.getEVR()))) &&
            ((this.subintersection==null && other.getSubintersection()==null) || 
             (this.subintersection!=null &&
              java.util.Arrays.equals(this.subintersection, other.getSubintersection()))) &&
            ((this.subintersectionCanto==null && other.getSubintersectionCanto()==null) || 
             (this.subintersectionCanto!=null &&
              java.util.Arrays.equals(this.subintersectionCanto, other.getSubintersectionCanto()))) &&
            ((this.localTrafficActuation==null && other.getLocalTrafficActuation()==null) || 
             (this.localTrafficActuation!=null &&
              this.localTrafficActuation.equals(other.getLocalTrafficActuation()))) &&
            ((this.publicTransportOptimization==null && other.getPublicTransportOptimization()==null) || 
             (this.publicTransportOptimization!=null &&
              this.publicTransportOptimization.equals(other.getPublicTransportOptimization()))) &&
            ((this.ivTransportOptimization==null && other.getIvTransportOptimization()==null) || 
             (this.ivTransportOptimization!=null &&
              this.ivTransportOptimization.equals(other.getIvTransportOptimization()))) &&
            ((this.projSpecificModification==null && other.getProjSpecificModification()==null) || 
             (this.projSpecificModification!=null &&
              java.util.Arrays.equals(this.projSpecificModification, other.getProjSpecificModification()))) &&
            ((this.runningStrategieMethods==null && other.getRunningStrategieMethods()==null) || 
             (this.runningStrategieMethods!=null &&
              java.util.Arrays.equals(this.runningStrategieMethods, other.getRunningStrategieMethods())));
        // Clearing the guard makes the next, unrelated comparison compute fresh instead of taking
        // the reentrancy shortcut.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * This flag is true only while hashCode is running on this instance.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // On a reentrant call, reached through a property that hashes back to this object, this
        // instance adds 0 instead of recursing without end.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is an int sum starting at 1. Overflow wraps silently, and null properties add
        // nothing.
        int _hashCode = 1;
        if (getIdentifier() != null) {
            _hashCode += getIdentifier().hashCode();
        }
        if (getReceiveTime() != null) {
            _hashCode += getReceiveTime().hashCode();
        }
        // Boolean hashes are 1231 for true and 1237 for false. A default instance, with all
        // references null and all three flags false, hashes to 1 + 3 × 1237 = 3712.
        _hashCode += (isOffline() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isInhibitMsg() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getFault() != null) {
            _hashCode += getFault().hashCode();
        }
        _hashCode += (isAutoFaultLock() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getOperatingMode() != null) {
            // For each array, the hashes of its non-null, non-array elements are added. Because
            // addition ignores order, [a, b] and [b, a] hash the same even though equals tells
            // them apart. Equal objects still always get equal hashes.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getOperatingMode());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getOperatingMode(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getFaultStatus() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getFaultStatus());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getFaultStatus(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getControlMode() != null) {
            _hashCode += getControlMode().hashCode();
        }
        if (getIntersectionOnOff() != null) {
            _hashCode += getIntersectionOnOff().hashCode();
        }
        if (getSignalProgram() != null) {
            _hashCode += getSignalProgram().hashCode();
        }
        if (getEVR() != null) {
            _hashCode += getEVR().hashCode();
        }
        if (getSubintersection() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getSubintersection());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getSubintersection(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getSubintersectionCanto() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getSubintersectionCanto());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getSubintersectionCanto(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getLocalTrafficActuation() != null) {
            _hashCode += getLocalTrafficActuation().hashCode();
        }
        if (getPublicTransportOptimization() != null) {
            _hashCode += getPublicTransportOptimization().hashCode();
        }
        if (getIvTransportOptimization() != null) {
            _hashCode += getIvTransportOptimization().hashCode();
        }
        if (getProjSpecificModification() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getProjSpecificModification());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getProjSpecificModification(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getRunningStrategieMethods() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getRunningStrategieMethods());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getRunningStrategieMethods(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // The flag is reset so that later calls compute a real hash instead of 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
