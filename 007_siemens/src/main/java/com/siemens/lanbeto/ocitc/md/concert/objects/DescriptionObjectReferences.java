/*
 * Rewrites the related-object references of a Description by looking each one up in a map from
 * identifiers to new values. It returns the given instance when there is nothing to remap, and
 * otherwise a newly built Description.
 */
package com.siemens.lanbeto.ocitc.md.concert.objects;

import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ReferencedIdentifierIF;

import java.util.Map;

import odg_und_partner.external.global.Description;
import odg_und_partner.external.global.DescriptionRel_Ids;

public class DescriptionObjectReferences implements ReferencedIdentifierIF<Description> {

    @Override
    public Description updateIdentifier(Description data, ObjectIdentifier objectIdentifier, Map<ObjectIdentifier, String> idMap) {
        // An empty map or a Description without Rel_Ids returns the same instance, not a copy.
        if (idMap.isEmpty()) {
            return data;
        }
        DescriptionRel_Ids[] oldRelIds = data.getRel_Ids();
        if (oldRelIds == null) {
            return data;
        }
        DescriptionRel_Ids[] newRelIds = new DescriptionRel_Ids[oldRelIds.length];
        for (int i = 0; i < oldRelIds.length; ++i) {
            ObjectIdentifier objId;
            // The lookup key prefers the reference's text value and falls back to its id. It
            // always uses an empty second part and the customer ids of objectIdentifier. A
            // reference with neither value nor id is skipped, leaving its slot in the new array
            // null.
            if (oldRelIds[i].get_value() != null && !oldRelIds[i].get_value().isEmpty()) {
                objId = new ObjectIdentifier(oldRelIds[i].get_value(), "", objectIdentifier.getCustomerIds());
            } else if (oldRelIds[i].getId() != null && !oldRelIds[i].getId().isEmpty()) {
                objId = new ObjectIdentifier(oldRelIds[i].getId(), "", objectIdentifier.getCustomerIds());
            } else {
                continue;
            }
            String newVal = idMap.get(objId);
            // On a hit, the new reference carries the mapped value but keeps the old object type,
            // source and id; for example, value "A" mapped to "B" yields value "B" with the
            // unchanged id. On a miss, the old element is reused.
            if (newVal != null) {
                newRelIds[i] = new DescriptionRel_Ids(newVal);
                newRelIds[i].setObjecttype(oldRelIds[i].getObjecttype());
                newRelIds[i].setSource(oldRelIds[i].getSource());
                newRelIds[i].setId(oldRelIds[i].getId());
            } else {
                newRelIds[i] = oldRelIds[i];
            }
        }
        // Every field except Rel_Ids is copied from data.
        return new Description(data.getId(), data.getName(), data.getDescriptionText(), newRelIds, data.getType(),
                data.getSubtype(), data.getSubsystem(), data.getLocation(), data.getAddInfo(), data.getCategory(), data.getServiceInfo());
    }

}
