package com.siemens.lanbeto.concert.tsc.server;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;

/**
 * <code>
 *      Interface allowing to modify the request before it is processed
 * </code>
 *
 */
public interface RequestInterceptorIF {
	
	/**
	 * Runs before processing; the response is passed as well.
	 */
	void onRequest( XMLRequest request, XMLResponse response );

}
