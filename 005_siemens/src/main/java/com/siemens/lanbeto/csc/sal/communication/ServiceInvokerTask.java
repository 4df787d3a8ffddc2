/*
 * Call task from a ServiceInvoker that can report an exception instead of running.
 */
package com.siemens.lanbeto.csc.sal.communication;

import java.security.PrivilegedAction;

public interface ServiceInvokerTask extends PrivilegedAction{

	void forwardException(Exception e);

}
