/*
 * Serves plain files from help/nls under the application's temporary directory instead of the
 * configured application resource path.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;

public class HelpNlsFileHandler extends FileHandler 
  {
  public HelpNlsFileHandler(String context)
    {
    super(context);
    File tmpDir = Application.getTmpDir(Application.Root.APP);
    File helpNlsDir = new File(tmpDir, "help/nls");
    setDirectory(helpNlsDir);
    }
  }
