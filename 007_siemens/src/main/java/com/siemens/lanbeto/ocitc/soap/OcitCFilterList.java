package com.siemens.lanbeto.ocitc.soap;

import com.siemens.lanbeto.external.ObjectIdentifier;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import odg_und_partner.OCIT_C.Filter;
import odg_und_partner.OCIT_C.FilterList;
import odg_und_partner.OCIT_C.IdentifierType;

import org.apache.axis.types.NMToken;

/**
 * Filterliste eines ToC für Objekt-Identifier.
 */
public class OcitCFilterList
{
    /** Enthält alle Filter, die anzuwenden sind. Enthält die FilterList eines ToC einen leeren String für
     * den Namen, passt er auf alle Namen. */
    private HashSet<ObjectIdentifier> identifierSet = new HashSet<ObjectIdentifier>();
    
    /**
     * 
     * @param filterList Filter für ein ToC. Darf null sein
     */
    public OcitCFilterList(FilterList filterList, Set<String> customerIds)
    {
        // Without a filter list the set stays empty, and matches then accepts every identifier.
        if(filterList == null)
        {
            return;
        }
        
        Filter[] filter = filterList.getFilter();
        
        for(int i=0; ((filter != null) && (i < filter.length)); i++)
        {
            IdentifierType identifier = filter[i].getIdentifier();
            NMToken ident = identifier.getIdent();
            String source = identifier.getSource();
            
            // A missing ident becomes an empty name, and because every name starts with it, that
            // filter accepts all names of its source.
            ObjectIdentifier intIdentifier = new ObjectIdentifier(ident == null ? "" : ident.toString(), source, customerIds);
            identifierSet.add(intIdentifier);
        }
    }
    
    /** true wenn alle gesetzten Parameter mit dem uebergebenen ObjectIdentifier uebereinstimmen. Die Filterliste wird als "matcht alle" interpretiert wenn
     * die komplette Liste ueberhaupt keine Werte enthaelt. */
    public boolean matches(ObjectIdentifier objIdent)
    {
        if(identifierSet.isEmpty())
        {
            return true;
        }
        
        // An exact match wins at once, otherwise the patterns are tried one by one.
        if(identifierSet.contains(objIdent))
        {
            return true;
        }
        else
        {
            for(ObjectIdentifier pattern: identifierSet)
            {
                // The name is compared as a prefix and the source must be equal, e.g. pattern
                // "Sig" accepts "Sig1" but not "xSig".
                if(objIdent.getName().startsWith(pattern.getName()) && pattern.getSource().equals(objIdent.getSource()))
                {
                    // Customer ids only narrow the match when both sides have some, and one shared
                    // id is then enough. If either set is empty, name and source decide alone.
                    if(!objIdent.getCustomerIdSet().isEmpty() && !pattern.getCustomerIdSet().isEmpty())
                    {
                        Iterator<String> thisCustomerIdIt = objIdent.getCustomerIdSet().iterator();
                        Set<String> patterCustomerIds = pattern.getCustomerIdSet();
                        while(thisCustomerIdIt.hasNext())
                        {
                            String thisCustomerId = thisCustomerIdIt.next();
                            if(patterCustomerIds.contains(thisCustomerId))
                            {
                                return true;
                            }
                        }
                    }
                    else
                    {
                        return true;
                    }
                }
            }
        }
        
        return false;
    }
    
    /**
     * Returns the live set, so changes to it change what matches accepts.
     */
    public Set<ObjectIdentifier> getIdentifierSet()
    {
        return identifierSet;
    }
}
