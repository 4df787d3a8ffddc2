/*
 * Exposes a remote OCIT_C SOAP endpoint through the same OCIT_C interface, with debug logging
 * around every call. The constructors chain into one another: (host, port) adds the file
 * "ExternalIf", (host, port, file) adds the protocol "http", and (protocol, host, port, file)
 * builds the address string. The address constructor configures a service locator and takes the
 * stub from it. Each operation logs its request, passes it unchanged to the stub, logs the
 * response and returns it as is.
 */
package com.siemens.lanbeto.ocitc.soap;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import odg.external.soap.OCIT_C;
import odg.external.soap.OCIT_CIfServiceLocator;

import odg_und_partner.OCIT_C.DeleteResponseType;
import odg_und_partner.OCIT_C.DeleteType;
import odg_und_partner.OCIT_C.GetContentInfoResponseType;
import odg_und_partner.OCIT_C.GetContentInfoType;
import odg_und_partner.OCIT_C.GetResponseType;
import odg_und_partner.OCIT_C.GetType;
import odg_und_partner.OCIT_C.InquireAllResponseType;
import odg_und_partner.OCIT_C.InquireAllType;
import odg_und_partner.OCIT_C.PutResponseType;
import odg_und_partner.OCIT_C.PutType;
import odg_und_partner.OCIT_C.Wait4GetResponseType;
import odg_und_partner.OCIT_C.Wait4GetType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleOCIT_CSoapClient implements OCIT_C {

    private static final Logger LOG = LoggerFactory.getLogger(SimpleOCIT_CSoapClient.class);
    /**
     * Remote stub that every operation delegates to; it is assigned only in the address
     * constructor, and the other constructors reach that constructor through this(...) chaining.
     */
    private final OCIT_C ocitCIf;

    public SimpleOCIT_CSoapClient(final String host, final int port)
            throws ServiceException {

        this(host, port, "ExternalIf");
        if (LOG.isDebugEnabled()) {
            LOG.debug("SimpleExternalIfSoapClient(host=" + host + ", port="
                    + port + ") - start");
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("SimpleExternalIfSoapClient(host=" + host + ", port="
                    + port + ") - end");
        }
    }

    public SimpleOCIT_CSoapClient(final String host, final int port,
            final String file) throws ServiceException {

        // Delegation fixes the protocol to plain "http"; use the four-argument constructor for any
        // other scheme.
        this("http", host, port, file);
        if (LOG.isDebugEnabled()) {
            LOG.debug("SimpleExternalIfSoapClient(host=" + host + ", port="
                    + port + ", file=" + file + ") - start");
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("SimpleExternalIfSoapClient(host=" + host + ", port="
                    + port + ", file=" + file + ") - end");
        }
    }

    public SimpleOCIT_CSoapClient(final String protocol, final String host,
            final int port, final String file) throws ServiceException {

        this(protocol + "://" + host + ":" + port + "/" + file);
        if (LOG.isDebugEnabled()) {
            LOG.debug("SimpleExternalIfSoapClient(protocol=" + protocol
                    + ", host=" + host + ", port=" + port + ", file=" + file
                    + ") - start");
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("SimpleExternalIfSoapClient(protocol=" + protocol
                    + ", host=" + host + ", port=" + port + ", file=" + file
                    + ") - end");
        }
    }

    public SimpleOCIT_CSoapClient(final String address)
            throws ServiceException {
        
        if (LOG.isDebugEnabled()) {
            LOG.debug("SimpleExternalIfSoapClient(address=" + address
                    + ") - start");
        }

        // The endpoint address must be set before getOCIT_CSOAP() so that the returned stub
        // targets it. A ServiceException from stub creation propagates and aborts construction,
        // leaving no instance.
        final OCIT_CIfServiceLocator service = new OCIT_CIfServiceLocator();
        service.setOCIT_CSOAPEndpointAddress(address);
        ocitCIf = service.getOCIT_CSOAP();

        if (LOG.isDebugEnabled()) {
            LOG.debug("SimpleExternalIfSoapClient(address=" + address
                    + ") - end");
        }
    }

    @Override
    public DeleteResponseType delete(DeleteType delete) throws RemoteException {
        // The isDebugEnabled guard skips the string concatenation, including the request's
        // toString, when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("delete(delete=" + delete + ") - start");
        }

        // A RemoteException from the remote call propagates untouched and skips the end log. A
        // "start" entry without a matching "end" therefore marks a failed call.
        final DeleteResponseType returnDeleteResponseType = ocitCIf
                .delete(delete);
        if (LOG.isDebugEnabled()) {
            LOG.debug("delete(delete=" + delete + ") - end - return value="
                    + returnDeleteResponseType);
        }
        return returnDeleteResponseType;
    }

    @Override
    public GetResponseType get(GetType get) throws RemoteException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("get(get=" + get + ") - start");
        }

        // Same delegate-and-log pattern as delete; the response, including null, is returned
        // exactly as the stub gives it.
        final GetResponseType returnGetResponseType = ocitCIf.get(get);
        if (LOG.isDebugEnabled()) {
            LOG.debug("get(get=" + get + ") - end - return value="
                    + returnGetResponseType);
        }
        return returnGetResponseType;
    }

    @Override
    public GetContentInfoResponseType getContentInfo(
            GetContentInfoType getContentInfo) throws RemoteException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getContentInfo(getContentInfo=" + getContentInfo
                    + ") - start");
        }

        // Content info is fetched through the stub with no caching, so every call goes to the
        // remote side.
        final GetContentInfoResponseType returnGetContentInfoResponseType = ocitCIf
                .getContentInfo(getContentInfo);
        if (LOG.isDebugEnabled()) {
            LOG.debug("getContentInfo(getContentInfo=" + getContentInfo
                    + ") - end - return value="
                    + returnGetContentInfoResponseType);
        }
        return returnGetContentInfoResponseType;
    }

    @Override
    public InquireAllResponseType inquireAll(InquireAllType inquireAll)
            throws RemoteException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("inquireAll(inquireAll=" + inquireAll + ") - start");
        }

        // Same pass-through as the other operations; failures surface only as RemoteException to
        // the caller.
        final InquireAllResponseType returnInquireAllResponseType = ocitCIf
                .inquireAll(inquireAll);
        if (LOG.isDebugEnabled()) {
            LOG.debug("inquireAll(inquireAll=" + inquireAll
                    + ") - end - return value="
                    + returnInquireAllResponseType);
        }
        return returnInquireAllResponseType;
    }

    @Override
    public PutResponseType put(PutType put) throws RemoteException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("put(put=" + put + ") - start");
        }

        // The put request is sent as given; this class neither inspects nor alters it before or
        // after the call.
        final PutResponseType returnPutResponseType = ocitCIf.put(put);
        if (LOG.isDebugEnabled()) {
            LOG.debug("put(put=" + put + ") - end - return value="
                    + returnPutResponseType);
        }
        return returnPutResponseType;
    }

    @Override
    public Wait4GetResponseType wait4Get(Wait4GetType wait4GetMessageRequest)
            throws RemoteException {
        // The log label says "wait4Get" although the parameter is named wait4GetMessageRequest;
        // search logs by the label.
        if (LOG.isDebugEnabled()) {
            LOG.debug("wait4Get(wait4Get=" + wait4GetMessageRequest
                    + ") - start");
        }

        // Delegates like the other operations; how long this call takes depends only on the stub
        // and the remote side.
        final Wait4GetResponseType returnwait4GetResponseType = ocitCIf
                .wait4Get(wait4GetMessageRequest);
        if (LOG.isDebugEnabled()) {
            LOG.debug("wait4Get(wait4Get=" + wait4GetMessageRequest
                    + ") - end - return value=" + returnwait4GetResponseType);
        }
        return returnwait4GetResponseType;
    }

}
