package com.siemens.lanbeto.csc.gen.jini;

import com.sun.jini.admin.DestroyAdmin;
import com.sun.jini.admin.StorageLocationAdmin;

import java.rmi.Remote;

import net.jini.admin.JoinAdmin;

/**
 * joint remote admin interface for a unicast jini service.
 */
public interface RemoteUnicastAdmin extends JoinAdmin, DestroyAdmin, StorageLocationAdmin, Remote
{
    // no new interface
}
