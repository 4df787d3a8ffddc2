package com.siemens.lanbeto.ws.teu;

import com.siemens.lanbeto.ws.utcsubsystem.StatusMessage;

/**
 * State of a detector device.
**/
public class DetDeviceState  implements java.io.Serializable
{
	/**
	 * Boxed fields such as errorCode, state and the Short values may be null, meaning the value is
	 * absent. equals, hashCode and toString all treat null as a real value rather than failing on
	 * it.
	 */
	private  DetDeviceStateCurrentData[] currentData;
	private  Integer errorCode;
	private  DetDeviceStateDetectorError[] detectorError;
	private  Integer state;
	private  DetDeviceStateStateTemperature stateTemperature;
	private  DetDeviceStateStateDCF stateDCF;
	private  DetDeviceStateStateErrorLastCommand stateErrorLastCommand;
	private  DetDeviceStateStateDefaultValuesActivated stateDefaultValuesActivated;
	private  DetDeviceStateMode mode;
	private  Short batteryCondition;
	private  Float chargeCurrent;
	private  Short temperature;
	private  Short sendingErrorCounter;
	private  DetDeviceStateBCCState BCCState;
	private  Short signalQuality;
	private  StatusMessage[] detailStates;
	private  Short teuState;
	/**
	 * These three primitives can never be null. Unless set, they are 0, and equals compares them
	 * with ==.
	 */
	private int systemId;
	private int detDeviceId;
	private long timeStamp;
	private  DetDeviceStateTimeSource timeSource;
	/**
	 * Streams written with this UID can only be read back while it stays 42. Changing it makes
	 * stored or in-flight serialized instances unreadable.
	 */
	private static final long serialVersionUID = 42L;

    /**
     * Leaves every reference field null and systemId, detDeviceId and timeStamp at 0. The setters
     * are expected to fill the object afterwards.
     */
    public DetDeviceState()
    {
    }

	/**
	 * The three arrays are stored as the given references, not copied. Later changes by the caller
	 * to those arrays show up in this object, and the reverse.
	 */
	public DetDeviceState(
		 DetDeviceStateCurrentData[] currentData,
		 Integer errorCode,
		 DetDeviceStateDetectorError[] detectorError,
		 Integer state,
		 DetDeviceStateStateTemperature stateTemperature,
		 DetDeviceStateStateDCF stateDCF,
		 DetDeviceStateStateErrorLastCommand stateErrorLastCommand,
		 DetDeviceStateStateDefaultValuesActivated stateDefaultValuesActivated,
		 DetDeviceStateMode mode,
		 Short batteryCondition,
		 Float chargeCurrent,
		 Short temperature,
		 Short sendingErrorCounter,
		 DetDeviceStateBCCState BCCState,
		 Short signalQuality,
		 StatusMessage[] detailStates,
		 Short teuState,
		int systemId,
		int detDeviceId,
		long timeStamp,
		 DetDeviceStateTimeSource timeSource)
    {

        this.currentData = currentData;
        this.errorCode = errorCode;
        this.detectorError = detectorError;
        this.state = state;
        this.stateTemperature = stateTemperature;
        this.stateDCF = stateDCF;
        this.stateErrorLastCommand = stateErrorLastCommand;
        this.stateDefaultValuesActivated = stateDefaultValuesActivated;
        this.mode = mode;
        this.batteryCondition = batteryCondition;
        this.chargeCurrent = chargeCurrent;
        this.temperature = temperature;
        this.sendingErrorCounter = sendingErrorCounter;
        this.BCCState = BCCState;
        this.signalQuality = signalQuality;
        this.detailStates = detailStates;
        this.teuState = teuState;
        this.systemId = systemId;
        this.detDeviceId = detDeviceId;
        this.timeStamp = timeStamp;
        this.timeSource = timeSource;

    }

    /**
     * Produces "{ currentData=[a, b] errorCode=... }", with fields in declaration order. A null
     * array prints as "null", an empty array as "[]", and each element uses its own toString.
     */
    public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		// super.toString() is prefixed only when the runtime class has a superclass other than
		// Object. That happens only for an instance of a subclass of this type.
		Class sc = this.getClass().getSuperclass();
		if (sc!=null && sc!=Object.class)
			sb.append( super.toString());
		// Begin This Class
		sb.append(" currentData=");
		if  (currentData!=null) {
			sb.append("[");
			for (int i=0;i<currentData.length;++i)
				{
				sb.append(currentData[i]);
				// The separator goes only between elements. Three elements print as "[x, y, z]"
				// with no trailing comma.
				if (i+1<currentData.length) { 
					sb.append(", "); 
					}
				}
			sb.append("]");
			}
		else
			sb.append("null");
		
		sb.append(" errorCode=");
		sb.append(errorCode);
		sb.append(" detectorError=");
		if  (detectorError!=null) {
			sb.append("[");
			for (int i=0;i<detectorError.length;++i)
				{
				sb.append(detectorError[i]);
				if (i+1<detectorError.length) { 
					sb.append(", "); 
					}
				}
			sb.append("]");
			}
		else
			sb.append("null");
		
		sb.append(" state=");
		sb.append(state);
		sb.append(" stateTemperature=");
		sb.append(stateTemperature);
		sb.append(" stateDCF=");
		sb.append(stateDCF);
		sb.append(" stateErrorLastCommand=");
		sb.append(stateErrorLastCommand);
		sb.append(" stateDefaultValuesActivated=");
		sb.append(stateDefaultValuesActivated);
		sb.append(" mode=");
		sb.append(mode);
		sb.append(" batteryCondition=");
		sb.append(batteryCondition);
		sb.append(" chargeCurrent=");
		sb.append(chargeCurrent);
		sb.append(" temperature=");
		sb.append(temperature);
		sb.append(" sendingErrorCounter=");
		sb.append(sendingErrorCounter);
		sb.append(" BCCState=");
		sb.append(BCCState);
		sb.append(" signalQuality=");
		sb.append(signalQuality);
		sb.append(" detailStates=");
		if  (detailStates!=null) {
			sb.append("[");
			for (int i=0;i<detailStates.length;++i)
				{
				sb.append(detailStates[i]);
				if (i+1<detailStates.length) { 
					sb.append(", "); 
					}
				}
			sb.append("]");
			}
		else
			sb.append("null");
		
		sb.append(" teuState=");
		sb.append(teuState);
		sb.append(" systemId=");
		sb.append(systemId);
		sb.append(" detDeviceId=");
		sb.append(detDeviceId);
		sb.append(" timeStamp=");
		sb.append(timeStamp);
		sb.append(" timeSource=");
		sb.append(timeSource);
		// End This Class

		return sb.toString() + "}";
	}
    /**
    * Gets the currentData value for this DetDeviceState.
    * 
    * @return currentData   * current data of device
    */
    public DetDeviceStateCurrentData[] getCurrentData() {
        return currentData;
    }


    /**
    * Sets the currentData value for this DetDeviceState.
    * 
    * @param currentData   * current data of device
    */
    public void setCurrentData(DetDeviceStateCurrentData[] currentData) {
        this.currentData = currentData;
    }

    /**
     * Reads straight from the stored array. It throws NullPointerException while currentData is
     * null and ArrayIndexOutOfBoundsException when i is outside 0..length-1.
     */
    public DetDeviceStateCurrentData getCurrentData(int i) {
       return this.currentData[i];
    }
    /**
     * Writes into the existing array and cannot grow it. To change the length, replace the whole
     * array with setCurrentData(array) first.
     */
    public void setCurrentData(int i, DetDeviceStateCurrentData _value) {
       this.currentData[i] = _value;
    }


    /**
    * Gets the errorCode value for this DetDeviceState.
    * 
    * @return errorCode
    */
    public Integer getErrorCode() {
        return errorCode;
    }


    /**
    * Sets the errorCode value for this DetDeviceState.
    * 
    * @param errorCode
    */
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }


    /**
    * Gets the detectorError value for this DetDeviceState.
    * 
    * @return detectorError   * detector error currently active
    */
    public DetDeviceStateDetectorError[] getDetectorError() {
        return detectorError;
    }


    /**
    * Sets the detectorError value for this DetDeviceState.
    * 
    * @param detectorError   * detector error currently active
    */
    public void setDetectorError(DetDeviceStateDetectorError[] detectorError) {
        this.detectorError = detectorError;
    }

    /**
     * Same rules as getCurrentData(int): a null detectorError array or an index out of range
     * throws.
     */
    public DetDeviceStateDetectorError getDetectorError(int i) {
       return this.detectorError[i];
    }
    public void setDetectorError(int i, DetDeviceStateDetectorError _value) {
       this.detectorError[i] = _value;
    }


    /**
    * Gets the state value for this DetDeviceState.
    * 
    * @return state   * current Detector state of a physical device
    */
    public Integer getState() {
        return state;
    }


    /**
    * Sets the state value for this DetDeviceState.
    * 
    * @param state   * current Detector state of a physical device
    */
    public void setState(Integer state) {
        this.state = state;
    }


    /**
    * Gets the stateTemperature value for this DetDeviceState.
    * 
    * @return stateTemperature   * state of temperature inside a physical device
    */
    public DetDeviceStateStateTemperature getStateTemperature() {
        return stateTemperature;
    }


    /**
    * Sets the stateTemperature value for this DetDeviceState.
    * 
    * @param stateTemperature   * state of temperature inside a physical device
    */
    public void setStateTemperature(DetDeviceStateStateTemperature stateTemperature) {
        this.stateTemperature = stateTemperature;
    }


    /**
    * Gets the stateDCF value for this DetDeviceState.
    * 
    * @return stateDCF   * state of DCF sensor
    */
    public DetDeviceStateStateDCF getStateDCF() {
        return stateDCF;
    }


    /**
    * Sets the stateDCF value for this DetDeviceState.
    * 
    * @param stateDCF   * state of DCF sensor
    */
    public void setStateDCF(DetDeviceStateStateDCF stateDCF) {
        this.stateDCF = stateDCF;
    }


    /**
    * Gets the stateErrorLastCommand value for this DetDeviceState.
    * 
    * @return stateErrorLastCommand   * state of detected error of last command
    */
    public DetDeviceStateStateErrorLastCommand getStateErrorLastCommand() {
        return stateErrorLastCommand;
    }


    /**
    * Sets the stateErrorLastCommand value for this DetDeviceState.
    * 
    * @param stateErrorLastCommand   * state of detected error of last command
    */
    public void setStateErrorLastCommand(DetDeviceStateStateErrorLastCommand stateErrorLastCommand) {
        this.stateErrorLastCommand = stateErrorLastCommand;
    }


    /**
    * Gets the stateDefaultValuesActivated value for this DetDeviceState.
    * 
    * @return stateDefaultValuesActivated   * state whether default values are activated or not
    */
    public DetDeviceStateStateDefaultValuesActivated getStateDefaultValuesActivated() {
        return stateDefaultValuesActivated;
    }


    /**
    * Sets the stateDefaultValuesActivated value for this DetDeviceState.
    * 
    * @param stateDefaultValuesActivated   * state whether default values are activated or not
    */
    public void setStateDefaultValuesActivated(DetDeviceStateStateDefaultValuesActivated stateDefaultValuesActivated) {
        this.stateDefaultValuesActivated = stateDefaultValuesActivated;
    }


    /**
    * Gets the mode value for this DetDeviceState.
    * 
    * @return mode   * mode of the device
    */
    public DetDeviceStateMode getMode() {
        return mode;
    }


    /**
    * Sets the mode value for this DetDeviceState.
    * 
    * @param mode   * mode of the device
    */
    public void setMode(DetDeviceStateMode mode) {
        this.mode = mode;
    }


    /**
    * Gets the batteryCondition value for this DetDeviceState.
    * 
    * @return batteryCondition   * battery condition
    */
    public Short getBatteryCondition() {
        return batteryCondition;
    }


    /**
    * Sets the batteryCondition value for this DetDeviceState.
    * 
    * @param batteryCondition   * battery condition
    */
    public void setBatteryCondition(Short batteryCondition) {
        this.batteryCondition = batteryCondition;
    }


    /**
    * Gets the chargeCurrent value for this DetDeviceState.
    * 
    * @return chargeCurrent   * charging current
    */
    public Float getChargeCurrent() {
        return chargeCurrent;
    }


    /**
    * Sets the chargeCurrent value for this DetDeviceState.
    * 
    * @param chargeCurrent   * charging current
    */
    public void setChargeCurrent(Float chargeCurrent) {
        this.chargeCurrent = chargeCurrent;
    }


    /**
    * Gets the temperature value for this DetDeviceState.
    * 
    * @return temperature   * temperature of the physical device
    */
    public Short getTemperature() {
        return temperature;
    }


    /**
    * Sets the temperature value for this DetDeviceState.
    * 
    * @param temperature   * temperature of the physical device
    */
    public void setTemperature(Short temperature) {
        this.temperature = temperature;
    }


    /**
    * Gets the sendingErrorCounter value for this DetDeviceState.
    * 
    * @return sendingErrorCounter   * sending error counter
    */
    public Short getSendingErrorCounter() {
        return sendingErrorCounter;
    }


    /**
    * Sets the sendingErrorCounter value for this DetDeviceState.
    * 
    * @param sendingErrorCounter   * sending error counter
    */
    public void setSendingErrorCounter(Short sendingErrorCounter) {
        this.sendingErrorCounter = sendingErrorCounter;
    }


    /**
    * Gets the BCCState value for this DetDeviceState.
    * 
    * @return BCCState   * BCC status of the physical device
    */
    public DetDeviceStateBCCState getBCCState() {
        return BCCState;
    }


    /**
    * Sets the BCCState value for this DetDeviceState.
    * 
    * @param BCCState   * BCC status of the physical device
    */
    public void setBCCState(DetDeviceStateBCCState BCCState) {
        this.BCCState = BCCState;
    }


    /**
    * Gets the signalQuality value for this DetDeviceState.
    * 
    * @return signalQuality   * signal quality of the physical device
    */
    public Short getSignalQuality() {
        return signalQuality;
    }


    /**
    * Sets the signalQuality value for this DetDeviceState.
    * 
    * @param signalQuality   * signal quality of the physical device
    */
    public void setSignalQuality(Short signalQuality) {
        this.signalQuality = signalQuality;
    }


    /**
    * Gets the detailStates value for this DetDeviceState.
    * 
    * @return detailStates   * detailed state of the physical device
    */
    public StatusMessage[] getDetailStates() {
        return detailStates;
    }


    /**
    * Sets the detailStates value for this DetDeviceState.
    * 
    * @param detailStates   * detailed state of the physical device
    */
    public void setDetailStates(StatusMessage[] detailStates) {
        this.detailStates = detailStates;
    }

    /**
     * Same rules as the other indexed accessors: a null detailStates array or an index out of
     * range throws.
     */
    public StatusMessage getDetailStates(int i) {
       return this.detailStates[i];
    }
    public void setDetailStates(int i, StatusMessage _value) {
       this.detailStates[i] = _value;
    }


    /**
    * Gets the teuState value for this DetDeviceState.
    * 
    * @return teuState   * state of the traffic evaluation unit
    */
    public Short getTeuState() {
        return teuState;
    }


    /**
    * Sets the teuState value for this DetDeviceState.
    * 
    * @param teuState   * state of the traffic evaluation unit
    */
    public void setTeuState(Short teuState) {
        this.teuState = teuState;
    }


    /**
    * Gets the systemId value for this DetDeviceState.
    * 
    * @return systemId
    */
    public int getSystemId() {
        return systemId;
    }


    /**
    * Sets the systemId value for this DetDeviceState.
    * 
    * @param systemId
    */
    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }


    /**
    * Gets the detDeviceId value for this DetDeviceState.
    * 
    * @return detDeviceId
    */
    public int getDetDeviceId() {
        return detDeviceId;
    }


    /**
    * Sets the detDeviceId value for this DetDeviceState.
    * 
    * @param detDeviceId
    */
    public void setDetDeviceId(int detDeviceId) {
        this.detDeviceId = detDeviceId;
    }


    /**
    * Gets the timeStamp value for this DetDeviceState.
    * 
    * @return timeStamp   * timestamp of getting this data
    */
    public long getTimeStamp() {
        return timeStamp;
    }


    /**
    * Sets the timeStamp value for this DetDeviceState.
    * 
    * @param timeStamp   * timestamp of getting this data
    */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }


    /**
    * Gets the timeSource value for this DetDeviceState.
    * 
    * @return timeSource   * time source
    */
    public DetDeviceStateTimeSource getTimeSource() {
        return timeSource;
    }


    /**
    * Sets the timeSource value for this DetDeviceState.
    * 
    * @param timeSource   * time source
    */
    public void setTimeSource(DetDeviceStateTimeSource timeSource) {
        this.timeSource = timeSource;
    }

    /**
     * Holds the object being compared while equals runs on this instance. It stops equals from
     * recursing forever when the object graph refers back to itself.
     */
    private Object __equalsCalc = null;
    /**
     * synchronized so that __equalsCalc belongs to one comparison at a time. Two threads comparing
     * the same instance would otherwise see each other's marker.
     */
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so a null argument already returns false here.
        if (!(obj instanceof DetDeviceState)) return false;
        DetDeviceState other = (DetDeviceState) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached only on a re-entrant call during a comparison in progress. It returns true only
        // when comparing against the same object again, which assumes the outer comparison will
        // decide.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before any field is compared, so that nested equals calls reaching this instance hit
        // the guard above.
        __equalsCalc = obj;
        boolean _equals;
        // For each reference field, both must be null or this side's equals must accept the other.
        // Arrays go through Arrays.equals, which requires the same length and equal elements in
        // the same order.
        _equals = true && 
            ((this.currentData==null && other.getCurrentData()==null) || 
             (this.currentData!=null &&
              java.util.Arrays.equals(this.currentData, other.getCurrentData()))) &&
            ((this.errorCode==null && other.getErrorCode()==null) || 
             (this.errorCode!=null &&
              this.errorCode.equals(other.getErrorCode()))) &&
            ((this.detectorError==null && other.getDetectorError()==null) || 
             (this.detectorError!=null &&
              java.util.Arrays.equals(this.detectorError, other.getDetectorError()))) &&
            ((this.state==null && other.getState()==null) || 
             (this.state!=null &&
              this.state.equals(other.getState()))) &&
            ((this.stateTemperature==null && other.getStateTemperature()==null) || 
             (this.stateTemperature!=null &&
              this.stateTemperature.equals(other.getStateTemperature()))) &&
            ((this.stateDCF==null && other.getStateDCF()==null) || 
             (this.stateDCF!=null &&
              this.stateDCF.equals(other.getStateDCF()))) &&
            ((this.stateErrorLastCommand==null && other.getStateErrorLastCommand()==null) || 
             (this.stateErrorLastCommand!=null &&
              this.stateErrorLastCommand.equals(other.getStateErrorLastCommand()))) &&
            ((this.stateDefaultValuesActivated==null && other.getStateDefaultValuesActivated()==null) || 
             (this.stateDefaultValuesActivated!=null &&
              this.stateDefaultValuesActivated.equals(other.getStateDefaultValuesActivated()))) &&
            ((this.mode==null && other.getMode()==null) || 
             (this.mode!=null &&
              this.mode.equals(other.getMode()))) &&
            ((this.batteryCondition==null && other.getBatteryCondition()==null) || 
             (this.batteryCondition!=null &&
              this.batteryCondition.equals(other.getBatteryCondition()))) &&
            ((this.chargeCurrent==null && other.getChargeCurrent()==null) || 
             (this.chargeCurrent!=null &&
              this.chargeCurrent.equals(other.getChargeCurrent()))) &&
            ((this.temperature==null && other.getTemperature()==null) || 
             (this.temperature!=null &&
              this.temperature.equals(other.getTemperature()))) &&
            ((this.sendingErrorCounter==null && other.getSendingErrorCounter()==null) || 
             (this.sendingErrorCounter!=null &&
              this.sendingErrorCounter.equals(other.getSendingErrorCounter()))) &&
            ((this.BCCState==null && other.getBCCState()==null) || 
             (this.BCCState!=null &&
              this.BCCState.equals(other.getBCCState()))) &&
            ((this.signalQuality==null && other.getSignalQuality()==null) || 
             (this.signalQuality!=null &&
              this.signalQuality.equals(other.getSignalQuality()))) &&
            ((this.detailStates==null && other.getDetailStates()==null) || 
             (this.detailStates!=null &&
              java.util.Arrays.equals(this.detailStates, other.getDetailStates()))) &&
            ((this.teuState==null && other.getTeuState()==null) || 
             (this.teuState!=null &&
              this.teuState.equals(other.getTeuState()))) &&
            this.systemId == other.getSystemId() &&
            this.detDeviceId == other.getDetDeviceId() &&
            this.timeStamp == other.getTimeStamp() &&
            ((this.timeSource==null && other.getTimeSource()==null) || 
             (this.timeSource!=null &&
              this.timeSource.equals(other.getTimeSource())));
        // Must be cleared before returning. A stale marker would make every later equals call on
        // this instance answer by identity only.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance. It guards against cycles in the same
     * way as __equalsCalc.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call contributes 0, so a cycle back to this object ends instead of
        // overflowing the stack.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is a plain sum of field hashes, starting at 1. Reordering array elements does
        // not change it, which stays consistent with equals: equal objects still get equal sums.
        int _hashCode = 1;
        if (getCurrentData() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCurrentData());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getCurrentData(), i);
                // Null elements and elements that are themselves arrays add nothing. Identity
                // hashes of nested arrays would break the rule that equal objects share a hash.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getErrorCode() != null) {
            _hashCode += getErrorCode().hashCode();
        }
        if (getDetectorError() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getDetectorError());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getDetectorError(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getState() != null) {
            _hashCode += getState().hashCode();
        }
        if (getStateTemperature() != null) {
            _hashCode += getStateTemperature().hashCode();
        }
        if (getStateDCF() != null) {
            _hashCode += getStateDCF().hashCode();
        }
        if (getStateErrorLastCommand() != null) {
            _hashCode += getStateErrorLastCommand().hashCode();
        }
        if (getStateDefaultValuesActivated() != null) {
            _hashCode += getStateDefaultValuesActivated().hashCode();
        }
        if (getMode() != null) {
            _hashCode += getMode().hashCode();
        }
        if (getBatteryCondition() != null) {
            _hashCode += getBatteryCondition().hashCode();
        }
        if (getChargeCurrent() != null) {
            _hashCode += getChargeCurrent().hashCode();
        }
        if (getTemperature() != null) {
            _hashCode += getTemperature().hashCode();
        }
        if (getSendingErrorCounter() != null) {
            _hashCode += getSendingErrorCounter().hashCode();
        }
        if (getBCCState() != null) {
            _hashCode += getBCCState().hashCode();
        }
        if (getSignalQuality() != null) {
            _hashCode += getSignalQuality().hashCode();
        }
        if (getDetailStates() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getDetailStates());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getDetailStates(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getTeuState() != null) {
            _hashCode += getTeuState().hashCode();
        }
        // Both ints are added directly. Sums past Integer.MAX_VALUE wrap around, which is harmless
        // for a hash.
        _hashCode += getSystemId();
        _hashCode += getDetDeviceId();
        // Long.hashCode folds the high and low 32 bits with XOR. For example, timeStamp 5
        // contributes 5, and 4294967296L (2^32) contributes 1.
        _hashCode += new Long(getTimeStamp()).hashCode();
        if (getTimeSource() != null) {
            _hashCode += getTimeSource().hashCode();
        }
        // Reset so that the next top-level call computes again instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
