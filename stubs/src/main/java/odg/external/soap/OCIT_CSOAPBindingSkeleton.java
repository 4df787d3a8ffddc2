package odg.external.soap;

import java.rmi.RemoteException;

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
 * Stand-in for the Axis server skeleton of the OCIT-C interface standard (generated binding, not
 * served): the class the Axis service names; each call goes to an instance of the implementation
 * class set with {@link #setImplClass(Class)}.
 */
public class OCIT_CSOAPBindingSkeleton implements OCIT_C {

    private static Class<? extends OCIT_C> implClass = null;

    private final OCIT_C impl;

    public static void setImplClass(Class<? extends OCIT_C> implClass) {
        OCIT_CSOAPBindingSkeleton.implClass = implClass;
    }

    public OCIT_CSOAPBindingSkeleton() throws ReflectiveOperationException {
        if (implClass == null) {
            throw new IllegalStateException("No implementation class set");
        }
        impl = implClass.getDeclaredConstructor().newInstance();
    }

    @Override
    public GetContentInfoResponseType getContentInfo(GetContentInfoType getContentInfo) throws RemoteException {
        return impl.getContentInfo(getContentInfo);
    }

    @Override
    public InquireAllResponseType inquireAll(InquireAllType inquireAll) throws RemoteException {
        return impl.inquireAll(inquireAll);
    }

    @Override
    public GetResponseType get(GetType get) throws RemoteException {
        return impl.get(get);
    }

    @Override
    public Wait4GetResponseType wait4Get(Wait4GetType wait4Get) throws RemoteException {
        return impl.wait4Get(wait4Get);
    }

    @Override
    public PutResponseType put(PutType put) throws RemoteException {
        return impl.put(put);
    }

    @Override
    public DeleteResponseType delete(DeleteType delete) throws RemoteException {
        return impl.delete(delete);
    }
}
