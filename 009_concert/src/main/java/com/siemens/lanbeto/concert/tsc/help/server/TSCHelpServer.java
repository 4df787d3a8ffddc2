/*
 * Provides the single help-server instance, the help directory layout and an entry point for
 * dialog help requests. The holder class creates the instance on the first getInstance call. At
 * that point it fixes whether help is local, meaning the RMI registry is null. That flag picks the
 * root directory: the application root locally, otherwise a help folder in the application temp
 * dir. The nls and cfg/tscd folders are derived from that root, and help requests go to HelpLoader
 * at nesting level 0.
 */
package com.siemens.lanbeto.concert.tsc.help.server;

import com.siemens.lanbeto.concert.framework.rmi.RegistryProvider;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogHelp;

import java.io.File;

public final class TSCHelpServer
  {

    private static final class InstanceHolder
      {
        private static TSCHelpServer instance = new TSCHelpServer();
      }

    private final boolean localHelp;


    private TSCHelpServer()
      {
        // Decided once and kept for the life of the instance, so a registry that appears later
        // does not change the root.
        localHelp = RegistryProvider.getInstance().getRegistry() == null;
      }


    public static TSCHelpServer getInstance()
      {
        return InstanceHolder.instance;
      }


    public boolean isLocalHelp()
        {
          return localHelp;
        }


    public File getRootDir()
      {
        if (localHelp)
          {
            return Application.getRootDir(Application.Root.APP);
          }
        else
          {
            return new File(Application.getTmpDir(Application.Root.APP), "help");
          }
      }


    public File getNlsDir()
      {
        return new File(getRootDir(), "nls");
      }


    public File getTscdDir()
      {
        File cfg = new File(getRootDir(), "cfg");
        return new File(cfg, "tscd");
      }


    public String getHelpFilename(String filename)
      {
        // Replaces the part from the last underscore: "Manager_de" becomes "Manager_help" and
        // "A_B_C" becomes "A_B_help". A name with no underscore just gains "_help".
        int pos = filename.lastIndexOf('_');
        if (pos != -1)
          return filename.substring(0, pos) + "_help";
        return filename + "_help";
      }


    public XMLDialogHelp getDialogHelp(String language, String country, String filename, String operationId, String sequenceId, StringBuilder errorDetails)
      {
        return HelpLoader.getDialogHelp(language, country, filename, operationId, sequenceId, 0, errorDetails);
      }

  }
