package com.siemens.lanbeto.concert.tsc.server;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;

/**
 * <code>
 *      Interface allowing to modify the response after it is processed
 * </code>
 *
 */
public interface ResponseInterceptorIF {

    /**
     * Runs after processing, with the originating request for context.
     */
    void onResponse(XMLRequest request, XMLResponse response );

}
