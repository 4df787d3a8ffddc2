package com.siemens.sitraffic.ocitc.md.concert;

import com.siemens.sitraffic.concert.omaccess.OMAccessIF;
import com.siemens.sitraffic.external.om.concert.Intersections;
import com.siemens.sitraffic.ocitc.md.concert.objects.IsControlMethodParam;

/**
 * Intersection container whose elements are IsControlMethodParam, a type whose read accessors all
 * throw.
 */
public class ControlMethodsParams extends Intersections<Object> {
    public ControlMethodsParams(OMAccessIF om) {
        super(IsControlMethodParam.class, om);
    }
}
