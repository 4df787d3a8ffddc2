/*
 * A DaoListener that also supplies consumer descriptions for DaoImpl.getConsumerInfos.
 */
package com.siemens.lanbeto.csc.dal;

import java.util.Collection;

public interface DaoInfoListener extends DaoListener {
    Collection<ConsumerInfo> getConsumerInfos();
}
