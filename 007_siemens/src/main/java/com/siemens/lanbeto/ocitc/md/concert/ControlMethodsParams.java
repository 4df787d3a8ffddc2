/*
 * Binds the Intersections container to IsControlMethodParam objects and the given OM access, with
 * no further logic of its own.
 */
package com.siemens.lanbeto.ocitc.md.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.external.om.concert.Intersections;
import com.siemens.lanbeto.ocitc.md.concert.objects.IsControlMethodParam;

public class ControlMethodsParams extends Intersections<Object> {
    public ControlMethodsParams(OMAccessIF om) {
        super(IsControlMethodParam.class, om);
    }
}
