package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.DateUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.filetransfer.FileTransferClient;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.gui.help.HelpViewerCustomComponent;
import com.siemens.lanbeto.concert.tsc.gui.impl.SwingViewImpl;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static entry points for the client. It has no instances.
 */
public final class Client {
  private static final Logger LOG = LoggerFactory.getLogger(Client.class.getName());
    
  /**
   * Private constructor. This is a helper class.
   */
  
  private Client() {
  }
    
  /**
   * Invoke the TSC client
   */
  
  static public boolean invoke(final Window frame,final Params params) {
    // Off the dispatch thread this reschedules itself and returns true at once, so true does not
    // mean the call succeeded. Only a CommunicationException on the dispatch thread gives false.
    LOG.debug("invoke "+params.toString());
    
    // if not called from the dispatch thread, invoke later again
    
    if (!SwingUtilities.isEventDispatchThread()) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          invoke(frame,params);
        }
      });
      return true;
    }      
      
    try {     
      // A fresh client per call with no container and no restore dialog.
      final InternalClient client=new InternalClient(SwingViewImpl.getInstance());
      client.invoke(frame,null,params);
      return true;
    }
    catch (CommunicationException ex) {
      LOG.error("invoke exception",ex);
      return false;
    }
  }

  /**
   * Picture help for a dialog. Currently does nothing.
   * @param view GUI implementation class
   * @param frame frame used to center message dialogs
   * @param hostParams this params are used to extract host, port and dialogId
   */
  
  static public void showDialogHelp(ViewIF view, final Window frame, final Params hostParams, String layoutRef) {
  }

  /**
   * Picture help for a dialog. Currently does nothing.
   * @param frame frame used to center message dialogs
   * @param hostParams this params are used to extract host, port and dialogId
   */
  
  static public void showDialogHelp(final Window frame, final Params hostParams, String layoutRef) {
  }

  /**
   * Invoke online help custom component.
   * @param view GUI implementation class
   * @param frame frame used to center message dialogs
   */

  static public void showDialogHelp(final ViewIF view, final Window frame, final String filename,final String operationId, final String sequenceId,final String layoutRef) {
    // No thread check here. When called off the dispatch thread, InternalClient.invoke throws, and
    // the error is shown to the user rather than returned.
    Params params = HelpViewerCustomComponent.getParams(filename,operationId,sequenceId,layoutRef);

    ViewIF myView=view;
    
    // A null view falls back to the shared Swing view.
    if (view==null)
      myView=SwingViewImpl.getInstance();
    
    try {     
      final InternalClient client=new InternalClient(myView);
      client.invoke(frame,null,params);
    }
    catch (CommunicationException ex) {
      LOG.error("showDialogHelp exception",ex);
      myView.showCommunicationError(frame,params.getCustomerIds(),ex);
    }      
  }
  
  /**
   * Create the toca xml file.
   * The file is only created if the system property createToca is true.
   * The server host and port are saved there.
   * @param args command line arguments
   */
  
  static private void createToca(String[] args) {
    // Runs only with -DcreateToca=true. An existing env.xml is never overwritten. The template is
    // read from the cfg dir and the result is written to the data dir.
    String createToca=System.getProperty("createToca");
    
    // do it only when createToca is set to true
    
    if (!Boolean.parseBoolean(createToca))
      return;
    
    // parse the arguments
    
    final Params params=new Params();
    
    // Invalid arguments leave nothing written. main parses the same arguments again later.
    if (!params.parseArgs(args,true)) {
      return;
    }

    // check if toca already present
    
    File dataDir=Application.getDataDir(Application.Root.PRJ);    
    File dataTocaDir=new File(dataDir,"toca");    
    File envFile=new File(dataTocaDir,"env.xml");
    
    File cfgDir=Application.getCfgDir(Application.Root.PRJ);
    File cfgTocaDir=new File(cfgDir,"toca");  
    File envTemplateFile=new File(cfgTocaDir,"env_template.xml");
    
    if (envFile.exists()) {
      LOG.debug("createToca "+envFile+" exists already");
      return;
    }
    
    // check the toca template
    
    if (!envTemplateFile.exists()) {
      LOG.error("createToca template "+envTemplateFile+" does not exist");
      return;
    }
    
    // load the toca template using xml binding
    
    XmlBindBase xmlEnv=new XmlBindBase();
    
    if (!xmlEnv.load(envTemplateFile.getPath(), false)) {
      LOG.error("createToca can't load "+envTemplateFile);
      return;
    }

    // get the server address
    
    String host=params.getHost();
    int port=params.getPort();
    
    // the host values to be replaced 
    
    Set<String> hostValues=new HashSet<String>(Arrays.asList(
      new String[] {
        "con-as",
        "con-gs",
        "con-qm"
      }
    ));    

    // the port values to be replaced 
    
    Set<String> portValues=new HashSet<String>(Arrays.asList(
      new String[] {
        "38200"
      }
    ));    
    
    // get all XmlBindBase elements
    
    XmlBindBase[] xmlContent=xmlEnv.getAllBaseContent();
    
    // find all parameter value
    
    for (XmlBindBase xmlElement:xmlContent) {
      // Only "param" elements with a value attribute are changed. All other content is saved
      // unchanged.
      if (xmlElement.getTagName()!=null && xmlElement.getTagName().equals("param"))
        if (xmlElement.hasAttribute("value")) {
          String value=xmlElement.getValueString("value");
          
          if (value!=null && hostValues.contains(value.toLowerCase())) {
            LOG.debug("createToca replace host "+xmlElement.getValueString("name")+"="+host+"/"+value);
            xmlElement.setValueString("value",host);
          }              
          if (value!=null && portValues.contains(value.toLowerCase())) {
            LOG.debug("createToca replace port "+xmlElement.getValueString("name")+"="+port+"/"+value);
            xmlElement.setValueString("value",String.valueOf(port));
          }            
        }
    }
    
    // create the toca folder
    
    if (!dataTocaDir.exists()) {
      // A failure is only logged. The save below then fails and returns.
      if (!dataTocaDir.mkdirs())
        LOG.error("createToca can't create dir "+dataTocaDir);
    }
  
    // save the updated file 
    
    if (!xmlEnv.save(envFile.getPath())) {
      LOG.error("createToca can't save "+envFile);
      return;
    }
    
    // set the last modified time to a constant value
    
    Calendar date=DateUtil.fromString("dd.MM.yyyy","01.01.2000");
    
    // A failure here only logs. The file stays in place with its real time stamp.
    if (!envFile.setLastModified(date.getTimeInMillis()))
      LOG.error("createToca can modify file "+envFile);

    // done
    
    LOG.info("createToca toca with host "+host+":"+port+" saved");
  } 

  /**
   * JaxbConverter is initialized first. A delay of zero or less keeps the Swing default for that
   * tooltip setting.
   */
  public static void initialize() {
    JaxbConverter.initialize();
    
    int initialDelay=ClientConfig.getInstance("").getInitialDelay();
    int dismissDelay=ClientConfig.getInstance("").getDismissDelay();      
    int reshowDelay=ClientConfig.getInstance("").getReshowDelay();
    
    if (initialDelay>0)
      ToolTipManager.sharedInstance().setInitialDelay(initialDelay);

    if (dismissDelay>0)
      ToolTipManager.sharedInstance().setDismissDelay(dismissDelay);
    
    if (reshowDelay>0)
      ToolTipManager.sharedInstance().setReshowDelay(reshowDelay);

    FileTransferClient.initialize();
  }

  /**
   * The order matters: look and feel, then toca creation, then initialize, then the call. The JVM
   * exits only when the parameters parse and request exit; otherwise the GUI keeps it running.
   */
  public static void main(String[] args) {
    try {
      String version = System.getProperty("java.version");
      String msg = "Client started, java version="+version+" language="+Locale.getDefault().getLanguage()+" country="+Locale.getDefault().getCountry()+" java.class.path="+System.getProperty("java.class.path");
      LOG.info(msg);
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

      // if a toca file is missing it is created out of the template

      createToca(args);
            
      initialize();

      final Params params=new Params();
      boolean exit=false;

      Params.log(args);

      if (params.parseArgs(args,true)) {
        exit=params.isExit();
        // main is not the dispatch thread. With exit the call is run there and awaited, otherwise it is only scheduled.
        if (exit) {
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              invoke(null,params);
            }
          });
        }
        else
          invoke(null,params);
      }
      else {
        // Invalid parameters produce no exit status. The JVM just ends when no window is open.
        System.out.println("invalid parameters");
      }

      if (exit) {
        LOG.debug("main finished, exiting");
        System.exit(0);
      }
    }
    catch (Throwable ex) {
      // Any Throwable is caught, so main always reaches the final log line.
      ex.printStackTrace();
      LOG.error("main unknown exception",ex);
    }

    LOG.info("Client exited");
  }    
}
