/*
 * Forwards each OCIT-C SOAP operation (delete, get, getContentInfo, inquireAll, put, wait4Get)
 * unchanged to one OcitCServerComponent held in a static field. setServerImpl must be called
 * before the first request, because the field starts null.
 */
package com.siemens.lanbeto.ocitc.soap;

import java.rmi.RemoteException;

import odg.external.soap.OCIT_C;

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

/**
 * Implementation of the Skeleton Interface. Holds a reference to the
 * OCIT-C Server instance that is used for each Skeleton Method that must be
 * called
 */
public class OcitCSoapSkeletonImpl implements OCIT_C {

	/**
	 * Shared by every instance of this class; while it is null, each operation throws
	 * NullPointerException.
	 */
	private static OcitCServerComponent serverImpl = null;

	/**
	 * A later call replaces the server for all instances at once.
	 */
	public static void setServerImpl(OcitCServerComponent serverImpl) {
		OcitCSoapSkeletonImpl.serverImpl = serverImpl;
	}

	@Override
	public DeleteResponseType delete(final DeleteType delete) throws RemoteException {
		// Requests and responses pass straight through, and a RemoteException from the server
		// reaches the SOAP caller unchanged.
		return serverImpl.delete(delete);

	}

	@Override
	public GetResponseType get(final GetType get) throws RemoteException {
		return serverImpl.get(get);

	}

	@Override
	public GetContentInfoResponseType getContentInfo(final GetContentInfoType getContentInfo) throws RemoteException {
		return serverImpl.getContentInfo(getContentInfo);
	}

	@Override
	public InquireAllResponseType inquireAll(final InquireAllType inquireAll) throws RemoteException {
		return serverImpl.inquireAll(inquireAll);
	}

	@Override
	public PutResponseType put(final PutType put) throws RemoteException {
		return serverImpl.put(put);
	}

	@Override
	public Wait4GetResponseType wait4Get(Wait4GetType wait4GetMessageRequest) throws RemoteException {
		return serverImpl.wait4Get(wait4GetMessageRequest);
	}
}
