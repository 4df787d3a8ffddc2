package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.text.ResultMessage;

import java.io.Serializable;

/**
 * Thrown when a DAO field value is invalid. e.g. a non-null field's value is null.
 *
 */
public class InvalidDaoValueException extends OperationFailedException implements Serializable {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Field state to set if not successful.
     * Use {@link DaoState} values.
     */
    private short m_state;
    
    /**
     * @param state - {@link DaoState}, set field state to if not successful
     */
    public InvalidDaoValueException(int state) {
        // The narrowing cast keeps only the low 16 bits, so states outside the short range wrap,
        // e.g. 70000 becomes 4464.
        m_state = (short)state;
    }
    /**
     * @param s - See {@link OperationFailedException#OperationFailedException(String)}
     * @param state - {@link DaoState}, set field state to if not successful
     */
    public InvalidDaoValueException(String s, int state) {
        super(s);
        m_state = (short)state;
    }
    /**
     * @param th - see {@link OperationFailedException#OperationFailedException(Throwable)}
     * @param state - {@link DaoState}, set field state to if not successful
     */
    public InvalidDaoValueException(Throwable th, int state) {
        super(th);
        m_state = (short)state;
    }
    /**
     * @param s - see {@link OperationFailedException#OperationFailedException(String, boolean)}
     * @param doRollBack - see {@link OperationFailedException#OperationFailedException(String, boolean)}
     * @param state - {@link DaoState}, set field state to if not successful
     */
    public InvalidDaoValueException(String s, boolean doRollBack, int state) {
        super(s, doRollBack);
        m_state = (short)state;
    }
    /**
     * @param errorCode - see {@link OperationFailedException#OperationFailedException(int, String)}
     * @param s - see {@link OperationFailedException#OperationFailedException(int, String)}
     * @param state - {@link DaoState}, set field state to if not successful
     */
    public InvalidDaoValueException(int errorCode, String s, int state) {
        // The errorCode goes to the superclass, but getErrorCode below is overridden and reports
        // the state instead.
        super(errorCode, s);
        m_state = (short)state;
    }
    /**
     * @param errorCode - see {@link OperationFailedException#OperationFailedException(int, String, boolean)}
     * @param s - see {@link OperationFailedException#OperationFailedException(int, String, boolean)}
     * @param doRollBack - see {@link OperationFailedException#OperationFailedException(int, String, boolean)}
     * @param state - {@link DaoState}, set field state to if not successful
     */
    public InvalidDaoValueException(int errorCode, String s, boolean doRollBack, int state) {
        super(errorCode, s, doRollBack);
        m_state = (short)state;
    }
    /**
     * @param msgs - see {@link OperationFailedException#OperationFailedException(ResultMessage[])}
     * @param state - {@link DaoState}, set field state to if not successful
     */
    public InvalidDaoValueException(ResultMessage[] msgs, int state) {
        super(msgs);
        m_state = (short)state;
    }
    /**
     * @param msgs - see {@link OperationFailedException#OperationFailedException(ResultMessage[], boolean)}
     * @param doRollBack - see {@link OperationFailedException#OperationFailedException(ResultMessage[], boolean)}
     * @param state - {@link DaoState}, set field state to if not successful
     */
    public InvalidDaoValueException(ResultMessage[] msgs, boolean doRollBack, int state) {
        super(msgs, doRollBack);
        m_state = (short)state;
    }
    /**
     * @return 100 for positive states, otherwise the state itself
     * @see OperationFailedException#getErrorCode()
     */
    public int getErrorCode() {
        // Any positive state maps to 100, while zero and negative states are returned unchanged,
        // e.g. state 3 gives 100 and state -2 gives -2. An errorCode passed to a constructor is
        // never returned here.
        return m_state>0 ? 100 : m_state;
    }

}
