package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.util.Collection;

/**
 * Error value which wraps the previous DaoValue (m_previous) together with
 * an error state. Value requests are delegated to the previous value.
 */
public class ConnLostDaoValue extends AbstractDaoValue {


    private static final long serialVersionUID = 0x0001;


    protected ConnLostDaoValue(DaoValue other, int state, DaoFactory factory) {
    	// The reference comes from the wrapped value, so other must not be null, and the factory
    	// must be a DaoPluginContainer or the cast throws.
    	super(other.getRef(), (DaoPluginContainer)factory);
        m_previous = other;
        setState(state);
    }


    public Object getValue(String attribute, Class type) throws DaoInvalidKeyException, DaoInvalidArgumentException,
            OperationFailedException {
        if ( m_previous == null ) {
            throw new OperationFailedException("m_previous == null");
        }
        return m_previous.getValue(attribute, type);
    }


    public int getListElementCount(String attribute) throws DaoInvalidKeyException, OperationFailedException {
        if ( m_previous == null ) {
            throw new OperationFailedException("m_previous == null");
        }
        return m_previous.getListElementCount(attribute);
    }

    public Collection getListValues(String attribute, Class type) throws DaoInvalidKeyException,
            DaoInvalidArgumentException, OperationFailedException {
        if ( m_previous == null ) {
            throw new OperationFailedException("m_previous == null");
        }
        return m_previous.getListValues(attribute, type);
    }

    /**
     * Return the timestamp of the previous value, 0 if there is none
     * 
     * @return timestamp
     */
    public long getTimeStamp() {
        if ( m_previous == null ) {
            return 0L; 
        }
        return m_previous.getTimeStamp();
    }

    /**
     * Return the VM time when this instance was created
     * 
     * @return timestamp
     */
    public long getVmInsertTime() {
        return m_VmInsertTime;
    }


    public long getCacsXTime() {
        if (m_previous == null)
        {
            return 0L;
        }
        return m_previous.getCacsXTime();
    }



    public CaXPath getRef () {
        // The key is taken from the previous value on first use and cached after that.
        if (m_key == null && m_previous != null) {
            m_key = m_previous.getRef();
        }
        return m_key;
    }

    /**
     *
     * @param v DaoValueImpl
     * @return true - wenn identisch
     */
    public boolean contentEquals(DaoValue v) {
        // Only another ConnLostDaoValue can compare equal; a plain DaoValue never does, not even
        // the value this one wraps.
        if ( v instanceof ConnLostDaoValue) {
            ConnLostDaoValue dv = (ConnLostDaoValue) v;
            if (m_previous != null) {
                // Content-Vergleich
                return dv.getDaoValue() != null && m_previous.contentEquals(dv.getDaoValue());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }



    /**
     * @return  the m_previous
     */
    DaoValue getDaoValue() {
        return m_previous;
    }

    /**
     * @return Returns a integer representation of the DaoValue errorState
     */
    public int getQuality() {
        // Quality is the state with a floor of zero: negative states are error codes and give
        // quality 0, for example -3 gives 0 and 80 gives 80.
        return (m_state<0)?0:m_state;
    }

    public int getErrorCode() {
        // A positive state gives error code 100 and zero gives 0; negative states are passed
        // through, so 80 gives 100 and -3 gives -3.
        return (m_state>0)?100:m_state;
    }


    /**
     * The state is kept in this class's own field, not in the superclass.
     */
    protected int getState() {
        return m_state;
    }


    public void setState(int state) {
        // The value is narrowed to short, so values outside -32768..32767 wrap; 40000 becomes
        // -25536.
        this.m_state = (short)state;
    }

    /**
     * Returns a string representation of the object. 
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuffer lsb = new StringBuffer();
        lsb.append("ConnLostDaoValue@").append(Integer.toHexString(hashCode()));
        lsb.append(" [errorCode=").append(getErrorCode());
        // Each %t specifier takes its own argument, so the timestamp is passed three times.
        lsb.append(", time=").append(String.format("%tF %tT.%tL",
                this.getTimeStamp(),this.getTimeStamp(),this.getTimeStamp()));
        lsb.append(", CaXtime=").append(this.getCacsXTime());
        lsb.append(", VMtime=").append(this.getVmInsertTime());

        lsb.append("]");
        return lsb.toString();
    }



    private DaoValue m_previous;
    private CaXPath m_key;
    private long m_VmInsertTime = System.currentTimeMillis();    // TimeStamp wann das Obj in VM gescreatet wurde
    private short m_state = 0;           // State-Flag
}
