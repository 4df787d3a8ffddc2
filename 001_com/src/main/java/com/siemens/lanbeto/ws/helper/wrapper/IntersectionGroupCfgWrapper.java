/*
 * Builds an IntersectionGroupCfg with its number and short name set at construction, then grows
 * its member list one node at a time. Each addIdentifier call appends the identifier and its
 * source to a private list. It then rebuilds the whole IdentifierType array from that list and
 * passes it to setMembers, so the superclass holds every identifier added so far, in call order.
 */
package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionGroupCfg;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.axis.types.NMToken;

public class IntersectionGroupCfgWrapper
       extends IntersectionGroupCfg
{
    /**
     * This list is the source from which every members array is built. It is transient, so Java
     * serialization skips it.
     */
    transient ArrayList arrayIdentifierTypeHelper = new ArrayList();
    
    /**
     * private Klasse ID der Knoten, die zur Knotengruppe gehören
     */
    private class IdentifierTypeHelper implements Serializable
    {
        private NMToken m_strIdent;
        private String  m_nmSource;
        
        public IdentifierTypeHelper(NMToken strIdent,
                                    String  nmSource)
        {
            m_strIdent  = strIdent;
            m_nmSource  = nmSource;
        }
        
        public String  getSource()
        {
            return m_nmSource;
        }
        
        public NMToken getIdent()
        {
            return m_strIdent;
        }
    }

    public IntersectionGroupCfgWrapper(int nNumber, String strShortName)
    {
        super();
        setNumber(nNumber);
        setShortName(strShortName);
    }
    
    /**
     * fügt der Knotengruppe einen Knoten hinzu.
     *
     * @param strIdent  ID des Knotens, der zur Knotengruppe gehören soll
     * @param strSource Quelle, aus der der Knoten stammt
     */
    public void addIdentifier(String strIdent, String strSource)
    {
        // Every call builds fresh IdentifierType objects for all entries: after a third add, three
        // new objects replace the previous two-element array. Duplicates are not checked, so an
        // identifier added twice appears twice.
        NMToken nmIdent = new NMToken(strIdent);
        
        IdentifierTypeHelper myIdentifierTypeHelper = 
            new IdentifierTypeHelper(nmIdent, strSource);
        arrayIdentifierTypeHelper.add(myIdentifierTypeHelper);
        
        int nCountIdentifier = arrayIdentifierTypeHelper.size();
        IdentifierType myIdentifierTypes[] = new IdentifierType[nCountIdentifier];
        for(int i=0; i<nCountIdentifier; i++)
        {
          myIdentifierTypes[i] = new IdentifierType();
          myIdentifierTypes[i].setIdent( ((IdentifierTypeHelper)arrayIdentifierTypeHelper.get(i)).getIdent() );
          myIdentifierTypes[i].setSource( ((IdentifierTypeHelper)arrayIdentifierTypeHelper.get(i)).getSource() );
        }
        setMembers(myIdentifierTypes);
    }
}
