package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPathUtil;
import com.siemens.lanbeto.csc.gen.xpathparser.InvalidCaXPathException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.log4j.Logger;

/**
 * Basisimplementation der AbstractDaoValue Klasse.
 */
public abstract class AbstractDaoValue implements DaoValue {

	private static final long serialVersionUID = 2L;

	/** Key bei konstanten Daten: null */
	private CaXPath m_ref;

	// synchronized (readObject, writeObject) flags in high order short
	private static final int FL_NOREF = 1;

	/**
	 * High 16 bits of the packed state word; only FL_NOREF is used here.
	 */
	private short m_flags = 0;

	/**
	 * 100 means normal quality; negative values are error codes.
	 */
	private short m_state = 100;

	private final static Logger log = Logger.getLogger(AbstractDaoValue.class);

	/**
	 * Transient: a deserialized value has no factory until setDaoFactory is called.
	 */
	private transient DaoFactory m_factory = null;

	/**
	 * Creates a dummy AbstractDaoValue (only for subclasses).
	 */
	protected AbstractDaoValue() {
	}

	/**
	 * Creates an AbstractDaoValue (only for subclasses).
	 * 
	 * @param ref
	 *            CaXPath of data element
	 */
	protected AbstractDaoValue(CaXPath ref) {
		m_ref = ref;
		if (ref == null) {
			// The null ref is kept; only a stack trace is logged so the caller can be found.
			log.error(" created with null CaXPath ", new Throwable(" caller with null param "));
		}
	}

	/**
	 * Creates an AbstractDaoValue (only for subclasses).
	 * 
	 * @param ref
	 *            CaXPath of data element
	 * @param factory
	 *            DaoPluginContainer of Plugin of data
	 */
	protected AbstractDaoValue(CaXPath ref, DaoPluginContainer factory) {
		m_ref = ref;
		m_factory = factory;
	}

	/**
	 * Creates an AbstractDaoValue (only for subclasses).
	 * 
	 */
	protected AbstractDaoValue(AbstractDaoValue other) {
		// Flags are not copied, so a copy starts with FL_NOREF cleared.
		m_ref = other.m_ref;
		m_state = other.m_state;
		m_factory = other.m_factory;
	}

	/**
	 * Returns the DaoFactory for these data.
	 * 
	 * @return DaoFactory for these data
	 */
	public DaoFactory getDaoFactory() {
		return m_factory;
	}
	
	public void setDaoFactory(DaoFactory factory) {
	    m_factory = factory;
	}

	/**
	 * Creates a DaoValueRef with this DaoValue as base and <code>key</code> as
	 * relative key. Do not use this method if you are not really sure, what you
	 * are doing!
	 * 
	 * @param key
	 *            relative key
	 * @return new DaoValueRef
	 */
	public DaoValueRef createDaoValueRef(String key) {
		return new DaoValueRef(this, key);
	}

	/**
	 * Creates a DaoElement for a sub part of this DaoElement. The base
	 * implementation has no sub elements and returns null.
	 * 
	 * @param key relative key
	 * @return sub element or null
	 */
	public DaoElement createDaoElement(String key) {
		return null;
	}

	/**
	 * Returns a DaoValue with the same state and the same value as this
	 * DaoElement. Not implemented in the base class.
	 * 
	 * @return a Clone of this current DaoValue
	 */
	public DaoElement cloneDaoValue() {
		// throw not implemented exception for base class
		throw new UnsupportedOperationException("Not implemented in class " + getClass().getName());
	}

	/**
	 * Returns the CaXPath of this DaoValue.
	 * 
	 * @return CaXPath of this DaoValue or null, if data have no valid key.
	 */
	public CaXPath getRef() {
		return m_ref;
	}

	/**
	 * Sets the CaXPath of this DaoValue.
	 * 
	 */
	public void setRef(CaXPath ref) {
		m_ref = ref;
	}

	/**
	 * Returns the quality of these data (values 0 ... 100; error states
	 * yield 0)
	 * 
	 * @return 0 unsuitable quality or error,
	 *  100 normal quality
	 */
	public int getQuality() {
		// Example: state 50 gives quality 50 and error code 100; state -2 gives quality 0 and
		// error code -2.
		return m_state < 0 ? 0 : m_state;
	}

	/**
	 * Returns the error code of this DaoValue (values 0 ... 100 is reserved for
	 * positive values, negative values have the semantic of errorcodes)
	 * 
	 * @return -2 DATAIFCERROR error during call of interface function of underlying dataserver,
	 * -1 DATACZDMISSING these data are not present at other site,
	 *  0 unsuitable quality
	 *  100 normal quality
	 */
	public int getErrorCode() {
		return m_state > 0 ? 100 : m_state;
	}

	protected int getState() {
		// The low half is masked with 0xffff so a negative state does not spill into the flags.
		// Example: flags 0 and state 100 give 0x00000064.
		return (m_flags << 16) | (m_state & 0xffff);
	}

	public void setState(int state) {
		// Uses the layout of getState, so passing getState() back keeps the flags unchanged. A
		// plain state in the short range, such as the error code -2, clears the flags, as 100 does.
		m_state = (short) (state & 0xffff);
		m_flags = (short)(state == (short) state ? 0 : state >> 16);
	}

    final public boolean resetRefFlag() {
        boolean ret = ((m_flags & FL_NOREF) != 0);
        if (ret) {
           m_flags &= ~FL_NOREF; 
        }
        return ret;
    }

    /**
     * A null ref keeps the current m_ref but marks it to be left out of the next serialization. A
     * non-null ref replaces it and clears the mark.
     */
    final public void SetRefFlag(CaXPath ref) {
        if (ref == null) {
            m_flags |= FL_NOREF; 
        } else {
            m_ref = ref;
            m_flags &= ~FL_NOREF; 
        }
    }
	private void readObject(ObjectInputStream stream) throws IOException,
			ClassNotFoundException {
		// Must mirror writeObject: first the packed int, then the ref only if FL_NOREF is clear.
		int fs = stream.readInt();
		m_state = (short)( fs & 0xffff);
		m_flags = (short)( fs >> 16);
		if ((m_flags & FL_NOREF) != 0) {
			m_ref = null;
		} else {
			m_ref = (CaXPath) stream.readObject();
		}
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
		synchronized (this) {
			stream.writeInt(m_flags<<16 | (m_state & 0xffff));
			if ((m_flags & FL_NOREF) == 0) {
				stream.writeObject(m_ref);
			} else {
				// The flag covers a single write, so the next serialization includes the ref
				// again.
				m_flags &= ~FL_NOREF; 
			}
		}
	}

	/**
	 * Returns this AbstractDaoValue as string (for debugging only).
	 * 
	 * @return this AbstractDaoValue as string (for debugging only).
	 */
	public String toDebugString() {
		return super.toString() + " state=" + Integer.toString(m_state)
				+ " flags=" + Integer.toHexString(m_flags)
				+ " ref=" + m_ref;
	}
	/**
	 * Returns the metainfo for the given attribute.
	 * 
	 * @param attribute
	 *            path to attribute (e.g. ./y.z)
	 * @return data structure describing the object
	 */
	public MetaInfo getMetaInfo( String attribute) {
	    try {
		CaXPath path = CaXPathUtil.catPath(getRef(), attribute);
		// Requires a factory. Invalid paths and missing metainfo both yield null.
		return getDaoFactory().getMetaInfo(path.getObjectType());
	    } catch (InvalidCaXPathException e) {
		return null;
	    } catch (MetaInfoException e) {
		return null;
	    }
	}
	/**
	 * Compares if the same information is contained in this object as in given object. Override this to support compare!. 
	 * 
	 * @param v value to compare
	 * @return true, if the same contained information
	 */
	public boolean contentEquals(DaoValue v) {
		throw new UnsupportedOperationException("Not implemented in class "
				+ getClass().getName());
	}
}
