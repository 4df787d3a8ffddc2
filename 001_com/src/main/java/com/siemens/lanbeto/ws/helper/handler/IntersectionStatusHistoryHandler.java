/*
 * Sends status objects as history entries, each under a newly generated identifier rather than the
 * object's own, and keeps a rough count of entries sent. The identifier counter is seeded with the
 * construction time in milliseconds and rises by one per entry. estimatedNumberInDeltabuffer
 * corrects the rough count by querying all stored entries once the count reaches a mark the caller
 * gives.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutList;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatus;

import java.rmi.RemoteException;

import org.apache.axis.types.NMToken;
import org.slf4j.LoggerFactory;

public class IntersectionStatusHistoryHandler extends TMCWebServicesHandler {
  
  public static final String ObjectType = TMCWebServicesHandler.getObjectType("IntersectionStatusHistory");

  /**
   * Next identifier value: a seed T yields identifiers T, T+1, T+2 and so on, one per put.
   */
  private long m_cnt;
  
  public IntersectionStatusHistoryHandler(String strSubsystemShortName) {
    super(ObjectType, strSubsystemShortName);
    m_cnt = System.currentTimeMillis();
  }
  
  /**
   * Entries generated since the last correction. estimatedNumberInDeltabuffer replaces it with the
   * queried total.
   */
  private int m_number = 0;
  
  /**
   * Synchronized so that concurrent puts never take the same counter value; post-increment makes
   * the first identifier equal the seed.
   */
  protected synchronized IdentifierType getNextIdentifier() {
    IdentifierType id = new IdentifierType();
    id.setIdent(new NMToken(Long.toString(m_cnt++)));
    m_number++;
    return id;
  }
  
  public boolean put(IntersectionStatus is) throws RemoteException {
    PutTypePutList putList = new PutTypePutList();
    PutTypePutListPutds myPutDs1 = new PutTypePutListPutds();
    myPutDs1.setData(is);
    myPutDs1.setIdentifier(getNextIdentifier());
    PutTypePutListPutds[] myPutDs = {myPutDs1};
    putList.setPutds(myPutDs);
    return put(putList);
  }

  /**
   * Below the mark it returns the local count without a remote call. For example, with mark 100
   * the counts 0 to 99 come back as they are; at 100, a query returning 40 entries makes 40 the
   * new count.
   */
  public synchronized int estimatedNumberInDeltabuffer(int mark) {
    if (m_number >= mark ) {
      // Zeroed first, so a null result or a RemoteException leaves the estimate at 0.
      m_number = 0;
      try {
        DataListDs[] dlds = inquireAll(null, false);
        if (dlds != null) {
          m_number = dlds.length;
        }
      } catch (RemoteException e) {
        LoggerFactory.getLogger(IntersectionStatusHistoryHandler.class).warn("assuming 0 instances in deltabuffer, ignored:",e);
      }
    }
    return m_number;
  }
}
