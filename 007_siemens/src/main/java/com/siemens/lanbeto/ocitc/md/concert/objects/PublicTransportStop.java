/*
 * Base class for public transport objects that share a "DescriptionDP" data point holding a short
 * name. That short name also serves as the external id when no other id is set. Subclasses call
 * the read and write methods here first and parse their own data points only when these return
 * true. The single-object web-service methods throw, so subclasses exchange data through the typed
 * second pair.
 */
package com.siemens.lanbeto.ocitc.md.concert.objects;

import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.external.om.WSTwinObjectIF;
import com.siemens.lanbeto.external.om.concert.WSUnit;

public abstract class PublicTransportStop<T> extends WSUnit<Object> implements WSTwinObjectIF<Object, T> {

    private static final long serialVersionUID = -5096515844822511686L;

    protected String shortName = "";

    public PublicTransportStop() {
        super();
        readDpNameSet.add("DescriptionDP");
        listenDpNameSet.add("DescriptionDP");
        createDpNameSet.add("DescriptionDP");
    }

    @Override
    public String getExternalId() {
        // A null or empty externalId falls back to the short name.
        return (externalId == null || externalId.isEmpty()) ? shortName : externalId;
    }

    public void setExternalId(String id) {
        if (id == null || id.length() == 0){
            return;
        }
        
        // Adopts id only while the short name is empty and no unit access exists yet, or while it
        // still holds the placeholder set on read; otherwise the call has no effect.
        if ((shortName.length() == 0 && getUnitAccess() == null) || shortName.equals("Please_SupplyShortname")) {
            this.shortName = id;
        }
    }

    @Override
    public boolean readFromCollection(String dpName, boolean initialize, OMCollectionReadIF collection)
            throws OMAccessException {

        boolean ret = super.readFromCollection(dpName, initialize, collection);

        if (ret && dpName.equals("DescriptionDP")) {
            shortName = collection.getValueString("ShortName");
            // An empty name is replaced by a placeholder, which setExternalId later recognises and
            // may overwrite.
            if (shortName == null || shortName.length() <= 0) {
                shortName = "Please_SupplyShortname";
            }
        }

        return ret;
    }

    @Override
    public boolean writeToCollection(String dpName, OMCollectionWriteIF collection) throws OMAccessException {

        boolean ret = super.writeToCollection(dpName, collection);

        if (ret && collection.getDpName().equals("DescriptionDP")) {
            collection.setValueString("ShortName", shortName);
        }

        return ret;
    }

    public Object getWSData() {
        throw new UnsupportedOperationException();
    }

    public boolean putWSData(String source, Object object) {
        throw new UnsupportedOperationException();
    }

}
