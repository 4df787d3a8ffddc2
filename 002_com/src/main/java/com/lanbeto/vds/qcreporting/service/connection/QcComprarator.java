package com.lanbeto.vds.qcreporting.service.connection;

import com.lanbeto.vds.qcreporting.jaxb.Qc;

import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Orders Qc objects by getQkshortname. Both arguments must be Qc instances, or the cast throws
 * ClassCastException, and the first short name must be non-null.
 */
public class QcComprarator<T> implements Comparator<T> {

	private static Logger LOG = Logger.getLogger( QcComprarator.class.getName() );

	/** Eindeutige ID für diese Klasse. */
    private static final long serialVersionUID = 0L;

    /**
     * Sorts by short name.
     * 
     * @param o0 first
     * @param o1 second
     * @return comparison
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(T o0, T o1) {
        Qc qc0 = (Qc) o0;
        Qc qc1 = (Qc) o1;
        return qc0.getQkshortname().compareTo(qc1.getQkshortname());
    }
    
}
