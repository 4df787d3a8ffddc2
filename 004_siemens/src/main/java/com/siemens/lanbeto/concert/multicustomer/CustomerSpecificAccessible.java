/*
 * Extends AccessibleIF with calls that fetch a set, save as new, and report ids, each scoped by a
 * customer id string.
 */
package com.siemens.lanbeto.concert.multicustomer;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;

import java.util.Set;

public interface CustomerSpecificAccessible extends AccessibleIF {

    public Set getAll(final String customerIds);

    public String saveAsNew(final String customerIds);

    public String getCustomerIds();
}
