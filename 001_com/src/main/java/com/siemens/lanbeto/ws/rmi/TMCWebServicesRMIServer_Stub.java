/*
 * Forwards each TMCWebServices operation to a remote object through the RemoteRef the stub is
 * built with. Every public method wraps its one request object in an argument array and passes it
 * to RemoteRef.invoke with a cached reflective Method and a fixed operation hash. It then casts
 * the returned object to the matching response type. The Method objects are shared static state
 * that the static initializer fills in when the class loads, so they are ready before any call can
 * run. Runtime and remote failures pass through unchanged, and any other checked exception reaches
 * the caller wrapped in UnexpectedException.
 */
package com.siemens.lanbeto.ws.rmi;

import com.siemens.lanbeto.ws.protokollmgr.TMCWebServices;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

// RMI client stub for TMCWebServices; each call is forwarded through the remote reference
// together with the operation's method hash.
public final class TMCWebServicesRMIServer_Stub extends RemoteStub implements TMCWebServices, Remote
{
    
    /**
     * RemoteStub is Serializable, so instances of this stub can be marshalled to clients. Both
     * sides must load a class with the same value here, or deserialization of the stub fails.
     */
    private static final long serialVersionUID = 2L;
    
    /**
     * Each of these nine fields holds the interface Method for one operation and is assigned by
     * the static block further down. Their explicit null initializers run first because they
     * appear earlier in the text. If a field with an initializer were placed after that block, its
     * lookup would be overwritten with null and the matching call would pass a null Method.
     */
    private static java.lang.reflect.Method $method_activate_0 = null;
    
    private static java.lang.reflect.Method $method_deactivate_1 = null;
    
    private static java.lang.reflect.Method $method_delete_2 = null;
    
    private static java.lang.reflect.Method $method_get_3 = null;
    
    private static java.lang.reflect.Method $method_getContentInfo_4 = null;
    
    private static java.lang.reflect.Method $method_inquireAll_5 = null;
    
    private static java.lang.reflect.Method $method_invoke_6 = null;
    
    private static java.lang.reflect.Method $method_put_7 = null;
    
    private static java.lang.reflect.Method $method_wait4Gets_8 = null;
    
    /**
     * The RemoteRef is kept in the inherited field ref, and every operation below sends its call
     * through it. No call is possible without a working reference.
     */
    public TMCWebServicesRMIServer_Stub(RemoteRef remoteRef)
    {
        super(remoteRef);
    }
    
    /**
     * Every operation follows the same steps: box the argument, call ref.invoke, cast the result,
     * and sort exceptions. The only things that differ between operations are the Method field,
     * the hash and the response type.
     */
    public com.siemens.lanbeto.ws.protokoll.ActivateResponseType activate(com.siemens.lanbeto.ws.protokoll.ActivateType activateType) throws RemoteException
    {
        try
        {
            // The long literal is the RMI method hash the runtime sends to identify the operation
            // on the server. It must stay paired with this interface method's signature. Reusing
            // another operation's hash or Method would dispatch the call to that other operation.
            Object _result = this.ref.invoke(this, $method_activate_0, new java.lang.Object[] { activateType }, 4500138526115315492L);
            // A null result casts to null and is returned as is. A result of any other type throws
            // ClassCastException inside the try, and the first catch rethrows it unchanged.
            return ((com.siemens.lanbeto.ws.protokoll.ActivateResponseType) _result);
        }
        catch (RuntimeException runtimeException)
        {
            // Unchecked exceptions, including those thrown by the server method and rethrown
            // locally by the RMI runtime, reach the caller as they are. This catch must come
            // before the catch for Exception, which would otherwise swallow them.
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            // RemoteException is the only checked exception the interface method declares, so it
            // can propagate directly.
            throw remoteException;
        }
        catch (java.lang.Exception localException)
        {
            // ref.invoke is declared to throw Exception. Any other checked exception cannot leave
            // this method as it is, so it is wrapped in UnexpectedException. Because
            // UnexpectedException is a subclass of RemoteException, it still satisfies the throws
            // clause.
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }
    
    public com.siemens.lanbeto.ws.protokoll.DeactivateResponseType deactivate(com.siemens.lanbeto.ws.protokoll.DeactivateType deactivateType) throws RemoteException
    {
        try
        {
            // Each of the nine operations uses its own hash. Copying this block for a new
            // operation needs a new Method field, a new hash and a new entry in the static block.
            Object _result = this.ref.invoke(this, $method_deactivate_1, new java.lang.Object[] { deactivateType }, -2134899067570154642L);
            return ((com.siemens.lanbeto.ws.protokoll.DeactivateResponseType) _result);
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (java.lang.Exception localException)
        {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }
    
    public com.siemens.lanbeto.ws.protokoll.DeleteResponseType delete(com.siemens.lanbeto.ws.protokoll.DeleteType deleteType) throws RemoteException
    {
        try
        {
            // The argument array has exactly one element because each interface method takes a
            // single request object.
            Object _result = this.ref.invoke(this, $method_delete_2, new java.lang.Object[] { deleteType }, -5379117172220569219L);
            return ((com.siemens.lanbeto.ws.protokoll.DeleteResponseType) _result);
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (java.lang.Exception localException)
        {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }
    
    public com.siemens.lanbeto.ws.protokoll.GetResponseType get(com.siemens.lanbeto.ws.protokoll.GetType getType) throws RemoteException
    {
        try
        {
            // A null request is boxed and sent like any other value; this stub does not check it.
            Object _result = this.ref.invoke(this, $method_get_3, new java.lang.Object[] { getType }, 5711190553913531203L);
            return ((com.siemens.lanbeto.ws.protokoll.GetResponseType) _result);
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (java.lang.Exception localException)
        {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }
    
    public com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType getContentInfo(com.siemens.lanbeto.ws.protokoll.GetContentInfoType getContentInfoType) throws RemoteException
    {
        try
        {
            // The cast target must be the declared return type of the matching interface method,
            // or the compiler rejects the return.
            Object _result = this.ref.invoke(this, $method_getContentInfo_4, new java.lang.Object[] { getContentInfoType }, -3936988574968273794L);
            return ((com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType) _result);
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (java.lang.Exception localException)
        {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }
    
    public com.siemens.lanbeto.ws.protokoll.InquireAllResponseType inquireAll(com.siemens.lanbeto.ws.protokoll.InquireAllType inquireAllType) throws RemoteException
    {
        try
        {
            // The call blocks the calling thread until the remote side answers or the RMI runtime
            // reports a failure as a RemoteException. No timeout is set here.
            Object _result = this.ref.invoke(this, $method_inquireAll_5, new java.lang.Object[] { inquireAllType }, 6832195018588953851L);
            return ((com.siemens.lanbeto.ws.protokoll.InquireAllResponseType) _result);
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (java.lang.Exception localException)
        {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }
    
    /**
     * This public invoke(InvokeType) is a stub operation. The call inside it goes to
     * RemoteRef.invoke on the inherited ref field, a different method, so it does not recurse.
     */
    public com.siemens.lanbeto.ws.protokoll.InvokeResponseType invoke(com.siemens.lanbeto.ws.protokoll.InvokeType invokeType) throws RemoteException
    {
        try
        {
            Object _result = this.ref.invoke(this, $method_invoke_6, new java.lang.Object[] { invokeType }, 2803829917283747526L);
            return ((com.siemens.lanbeto.ws.protokoll.InvokeResponseType) _result);
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (java.lang.Exception localException)
        {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }
    
    public com.siemens.lanbeto.ws.protokoll.PutResponseType put(com.siemens.lanbeto.ws.protokoll.PutType putType) throws RemoteException
    {
        try
        {
            // Like the other operations, put works only after the static initializer has resolved
            // the Method field used below.
            Object _result = this.ref.invoke(this, $method_put_7, new java.lang.Object[] { putType }, 1291959344453123776L);
            return ((com.siemens.lanbeto.ws.protokoll.PutResponseType) _result);
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (java.lang.Exception localException)
        {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }
    
    public com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType wait4Gets(com.siemens.lanbeto.ws.protokoll.Wait4GetsType wait4GetsType) throws RemoteException
    {
        try
        {
            // A long wait on the remote side keeps the calling thread blocked inside ref.invoke
            // for the same time.
            Object _result = this.ref.invoke(this, $method_wait4Gets_8, new java.lang.Object[] { wait4GetsType }, 8950512010973886624L);
            return ((com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType) _result);
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (java.lang.Exception localException)
        {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }
    
    // Resolves the remote interface methods once, caching the looked-up classes.
    static
    {
        try
        {
            // The conditional expressions fill the Class caches on first use. Here
            // tmcWebServicesClass is still null, so classForName loads the interface and stores
            // it. The next eight lines find the field non-null and reuse it, so the interface is
            // looked up once instead of nine times. Each request type class is looked up once
            // because each one is used on exactly one line.
            TMCWebServicesRMIServer_Stub.$method_activate_0 = (TMCWebServicesRMIServer_Stub.tmcWebServicesClass != null ? TMCWebServicesRMIServer_Stub.tmcWebServicesClass : (TMCWebServicesRMIServer_Stub.tmcWebServicesClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokollmgr.TMCWebServices"))).getMethod("activate", new java.lang.Class[] { TMCWebServicesRMIServer_Stub.activateTypeClass != null ? TMCWebServicesRMIServer_Stub.activateTypeClass : (TMCWebServicesRMIServer_Stub.activateTypeClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokoll.ActivateType")) });
            TMCWebServicesRMIServer_Stub.$method_deactivate_1 = (TMCWebServicesRMIServer_Stub.tmcWebServicesClass != null ? TMCWebServicesRMIServer_Stub.tmcWebServicesClass : (TMCWebServicesRMIServer_Stub.tmcWebServicesClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokollmgr.TMCWebServices"))).getMethod("deactivate", new java.lang.Class[] { TMCWebServicesRMIServer_Stub.deactivateTypeClass != null ? TMCWebServicesRMIServer_Stub.deactivateTypeClass : (TMCWebServicesRMIServer_Stub.deactivateTypeClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokoll.DeactivateType")) });
            TMCWebServicesRMIServer_Stub.$method_delete_2 = (TMCWebServicesRMIServer_Stub.tmcWebServicesClass != null ? TMCWebServicesRMIServer_Stub.tmcWebServicesClass : (TMCWebServicesRMIServer_Stub.tmcWebServicesClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokollmgr.TMCWebServices"))).getMethod("delete", new java.lang.Class[] { TMCWebServicesRMIServer_Stub.deleteTypeClass != null ? TMCWebServicesRMIServer_Stub.deleteTypeClass : (TMCWebServicesRMIServer_Stub.deleteTypeClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokoll.DeleteType")) });
            TMCWebServicesRMIServer_Stub.$method_get_3 = (TMCWebServicesRMIServer_Stub.tmcWebServicesClass != null ? TMCWebServicesRMIServer_Stub.tmcWebServicesClass : (TMCWebServicesRMIServer_Stub.tmcWebServicesClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokollmgr.TMCWebServices"))).getMethod("get", new java.lang.Class[] { TMCWebServicesRMIServer_Stub.getTypeClass != null ? TMCWebServicesRMIServer_Stub.getTypeClass : (TMCWebServicesRMIServer_Stub.getTypeClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokoll.GetType")) });
            TMCWebServicesRMIServer_Stub.$method_getContentInfo_4 = (TMCWebServicesRMIServer_Stub.tmcWebServicesClass != null ? TMCWebServicesRMIServer_Stub.tmcWebServicesClass : (TMCWebServicesRMIServer_Stub.tmcWebServicesClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokollmgr.TMCWebServices"))).getMethod("getContentInfo", new java.lang.Class[] { TMCWebServicesRMIServer_Stub.getContentInfoTypeClass != null ? TMCWebServicesRMIServer_Stub.getContentInfoTypeClass : (TMCWebServicesRMIServer_Stub.getContentInfoTypeClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokoll.GetContentInfoType")) });
            TMCWebServicesRMIServer_Stub.$method_inquireAll_5 = (TMCWebServicesRMIServer_Stub.tmcWebServicesClass != null ? TMCWebServicesRMIServer_Stub.tmcWebServicesClass : (TMCWebServicesRMIServer_Stub.tmcWebServicesClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokollmgr.TMCWebServices"))).getMethod("inquireAll", new java.lang.Class[] { TMCWebServicesRMIServer_Stub.inquireAllTypeClass != null ? TMCWebServicesRMIServer_Stub.inquireAllTypeClass : (TMCWebServicesRMIServer_Stub.inquireAllTypeClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokoll.InquireAllType")) });
            TMCWebServicesRMIServer_Stub.$method_invoke_6 = (TMCWebServicesRMIServer_Stub.tmcWebServicesClass != null ? TMCWebServicesRMIServer_Stub.tmcWebServicesClass : (TMCWebServicesRMIServer_Stub.tmcWebServicesClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokollmgr.TMCWebServices"))).getMethod("invoke", new java.lang.Class[] { TMCWebServicesRMIServer_Stub.invokeTypeClass != null ? TMCWebServicesRMIServer_Stub.invokeTypeClass : (TMCWebServicesRMIServer_Stub.invokeTypeClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokoll.InvokeType")) });
            TMCWebServicesRMIServer_Stub.$method_put_7 = (TMCWebServicesRMIServer_Stub.tmcWebServicesClass != null ? TMCWebServicesRMIServer_Stub.tmcWebServicesClass : (TMCWebServicesRMIServer_Stub.tmcWebServicesClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokollmgr.TMCWebServices"))).getMethod("put", new java.lang.Class[] { TMCWebServicesRMIServer_Stub.putTypeClass != null ? TMCWebServicesRMIServer_Stub.putTypeClass : (TMCWebServicesRMIServer_Stub.putTypeClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokoll.PutType")) });
            // getMethod finds only public methods whose parameter list matches exactly. Renaming
            // an operation or changing its request type in the interface makes the matching line
            // throw NoSuchMethodException.
            TMCWebServicesRMIServer_Stub.$method_wait4Gets_8 = (TMCWebServicesRMIServer_Stub.tmcWebServicesClass != null ? TMCWebServicesRMIServer_Stub.tmcWebServicesClass : (TMCWebServicesRMIServer_Stub.tmcWebServicesClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokollmgr.TMCWebServices"))).getMethod("wait4Gets", new java.lang.Class[] { TMCWebServicesRMIServer_Stub.wait4GetsTypeClass != null ? TMCWebServicesRMIServer_Stub.wait4GetsTypeClass : (TMCWebServicesRMIServer_Stub.wait4GetsTypeClass = TMCWebServicesRMIServer_Stub.classForName("com.siemens.lanbeto.ws.protokoll.Wait4GetsType")) });
        }
        catch (NoSuchMethodException localNoSuchMethodException)
        {
            // A NoSuchMethodError leaves the initializer unwrapped because it is an Error, and the
            // class is then marked as failed. Every later attempt to use the stub throws
            // NoClassDefFoundError, so no operation can be called with a half-filled Method table.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
    
    /**
     * These Class fields have no initializers, so the values the earlier static block stores in
     * them survive. Adding "= null" to any of them would reset it after the block has run.
     */
    static Class tmcWebServicesClass;
    
    static Class activateTypeClass;
    
    static Class deactivateTypeClass;
    
    static Class deleteTypeClass;
    
    static Class getTypeClass;
    
    static Class getContentInfoTypeClass;
    
    static Class inquireAllTypeClass;
    
    static Class invokeTypeClass;
    
    static Class putTypeClass;
    
    static Class wait4GetsTypeClass;
    
    /**
     * Converts the checked lookup failure into an Error, so it can be called inside the
     * conditional expressions above without its own try. Only NoSuchMethodException is caught in
     * the static block.
     */
    static Class classForName(String string)
    {
        try
        {
            // The one-argument Class.forName resolves names with the class loader that loaded this
            // stub. The named types must therefore be visible to that loader.
            return java.lang.Class.forName(string);
        }
        catch (ClassNotFoundException localClassNotFoundException)
        {
            // Only the message of the ClassNotFoundException is kept. Because NoClassDefFoundError
            // is an Error, it escapes the static initializer past the NoSuchMethodException catch
            // and fails class initialization.
            throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
        }
    }
}
