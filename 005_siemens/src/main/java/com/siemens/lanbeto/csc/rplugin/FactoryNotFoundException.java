/*
 * Operation failure for a DAO factory that cannot be found. Both constructors attach the given
 * cause with initCause, and the int form puts the handle into the message.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;

class FactoryNotFoundException extends OperationFailedException{
    private static final long serialVersionUID = 1L;
    FactoryNotFoundException(int factoryHandle,Throwable cause){
        super("DaoFactory for handle="+factoryHandle+" not found!");
        super.initCause(cause);
    }
    FactoryNotFoundException(String msg,Throwable cause){
        super(msg);
        super.initCause(cause);
    }    
}
