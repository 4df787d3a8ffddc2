/*
 * Shows a small progress window while a print job is rendered, then hands the result to the system
 * printer. The constructor prepares the template, builds an FOP factory and AWT renderer from the
 * job's cfg directory, and shows the window. print() then renders through a FOPSwingWorker while a
 * second thread polls the renderer's page count against the job's page estimate. When rendering
 * finishes, the print dialog is shown, the window is disposed, and NewFOPViewer.cleanUp runs for
 * the job. Cancel or closing the window sets processingStopped, which ends the polling and makes
 * finished skip printing.
 */
package com.siemens.lanbeto.concert.framework.fop;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.framework.util.Application;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.net.URI;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.FopConfParser;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.apps.FopFactoryBuilder;
import org.apache.fop.render.awt.AWTRenderer;
import org.apache.fop.render.awt.viewer.StatusListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrintProgressBar extends JFrame
  implements StatusListener, ActionListener
{
   private static final Logger LOG =
    LoggerFactory.getLogger(PrintProgressBar.class);

  private static final long serialVersionUID = 1L;

  private final PrintJobInfo jobInfo;
  private final JProgressBar progressBar;
  private final AWTRenderer renderer;
  /**
   * Set in print and cleared in finished; the close listener interrupts it only while it is
   * non-null.
   */
  private FOPSwingWorker worker = null;
  /**
   * Set by cancel or window close; the polling thread and finished both check it.
   */
  private boolean processingStopped = false;
  /**
   * Set when rendering finishes; it stops the polling thread.
   */
  private boolean dataProcessed = false;

  PrintProgressBar(PrintJobInfo printJobInfo)
     throws Exception
  {
    if (LOG.isDebugEnabled())
    {
      LOG.debug("PrintProgressBar (1)");
    }
    
    // Runs before the renderer is built, so rendering uses the layout with the selected template
    // applied.
    printJobInfo.createSelectedTemplateForPrinting();
    
    this.jobInfo = printJobInfo;

    JProgressBar jpb = new JProgressBar(0, 100);
    jpb.setValue(0);
    jpb.setStringPainted(true);
    jpb.setAlignmentX(0.5f);
    this.progressBar = jpb;

    // Backslashes are replaced so that a path containing them still forms a usable file path and
    // URI.
    FopConfParser parser =
      new FopConfParser(new File(printJobInfo.getCfgDir().
                                 replaceAll("\\\\", "/") +
                                 "/fop/configuration.xconf"));
    FopFactoryBuilder builder = parser.getFopFactoryBuilder();
    builder.setBaseURI(
      new URI("file", "///" + printJobInfo.getCfgDir().
              replaceAll("\\\\", "/") + "/", null));

    FopFactory fopFactory = builder.build();
    FOUserAgent userAgent = fopFactory.newFOUserAgent();
    this.renderer = new AWTRenderer(userAgent, null, true, false);

    setTitle(NewFOPViewer.getNLSText("PrintSelectorDlgTitle00", null));
    setContentPane(createContentPane());
    File cfgDir = Application.getCfgDir();
    File imgDir = new File(cfgDir, "images");
    File iconDir = new File(imgDir, "IconPool");
    File iconFile = new File(iconDir, "print_24.png");    
    ImageIcon icon = new ImageIcon(iconFile.getAbsolutePath());
    setIconImage(icon.getImage());    

    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    pack();
    // Overrides the packed size; the window is centered on the screen using this fixed size.
    setSize(400, 120);
    Dimension paneSize = getSize();
    Dimension screenSize = getToolkit().getScreenSize();
    setLocation((screenSize.width - paneSize.width) / 2,
                (screenSize.height - paneSize.height) / 2);
    setVisible(true);

    // windowClosed fires on dispose, so it covers both the cancel button and the close box.
    addWindowListener(new WindowAdapter()
    {
      public void windowClosed(WindowEvent we)
      {
        processingStopped = true;
        if (worker != null)
        {
          worker.interrupt();
        }
      }
    });
  }


  public void print() throws FOPException
  {
    if (LOG.isDebugEnabled())
    {
      LOG.debug("print");
    }

    renderer.setStatusListener(this);

    try
    {
      progress(NewFOPViewer.getNLSText("CreatePreview00", null));
      worker = new FOPSwingWorker()
      {
        public Object construct()
        {
          boolean result = true;
          // The Boolean returned is false when createFopObject yields null.
          if (NewFOPViewer.createFopObject(renderer, jobInfo) == null)
          {
            result = false;
          }
          return result;
        }

        public void finished()
        {
          // Set first so the polling thread stops before the bar is forced to 100.
          dataProcessed = true;
          progress(100);
          worker = null;

          // After a cancel, only cleanup runs and no print dialog is shown.
          if (processingStopped)
          {
            NewFOPViewer.cleanUp(jobInfo);
            return;
          }

          PrinterJob printJob = PrinterJob.getPrinterJob();
          printJob.setPageable(renderer);
          boolean doPrint = printJob.printDialog();
          // The window is hidden after the dialog returns, whether or not the user confirmed.
          PrintProgressBar.this.setVisible(false);

          if (doPrint)
          {
            try
            {
              printJob.print();
              JOptionPane.showMessageDialog
                (PrintProgressBar.this,
                 NewFOPViewer.getNLSText("PrintJobDone00", null),
                 NewFOPViewer.getNLSText("XMLFormatedPrintDlgTitle00", null),
                 JOptionPane.INFORMATION_MESSAGE);
            }
            catch (PrinterException e)
            {
              // A print failure is only logged; the window is still disposed and cleanup still
              // runs.
              LOG.error("The execution of the print job is failed: " + e.getMessage());
            }
          }
          PrintProgressBar.this.dispose();
          NewFOPViewer.cleanUp(jobInfo);
        }
      };
      worker.start();

      Thread progressUpdate = new Thread("PrintProgressBarUpdate")
      {
        public void run()
        {
          try
          {
            while (true)
            {
              // Polls every 2.5 seconds; an interrupt during sleep falls into the catch below and
              // ends the thread.
              sleep(2500);
              if (!isShowing())
              {
                return;
              }
              if (processingStopped || dataProcessed)
              {
                return;
              }
              int page = renderer.getNumberOfPages();
              // For example, 12 pages rendered against an estimate of 20 gives 60 percent. An
              // estimate of 0, from unparsed XML, throws ArithmeticException, which ends this
              // thread.
              int percent = (page * 100) / jobInfo.estimatePages();
              // Polling stops above 95 percent, so the estimate alone never fills the bar;
              // finished sets it to 100.
              if (percent > 95)
              {
                return;
              }
              progress(percent);
            }
          }
          catch (Exception e)
          {
            return;
          }
        }
      };
      progressUpdate.start();
    }
     
    catch(Exception e)
    {
      // Any failure while starting the worker or the poller is passed on as an FOPException.
      throw new FOPException(e);
    }
  }

  private JPanel createContentPane()
  {
    if (LOG.isDebugEnabled())
    {
      LOG.debug("createContentPane");
    }

    JBackgroundPanel pane = new JBackgroundPanel();
    pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
    pane.setAlignmentX(0);
    pane.setAlignmentY(0.5f);

    pane.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    pane.setGradientFill("horizontal", "");

    JLabel label = new JLabel(
      NewFOPViewer.getNLSText("PreparePrint00", null));
    label.setAlignmentX(0f);
    label.setAlignmentY(0.5f);
    pane.add(label);
    pane.add(Box.createRigidArea(new Dimension(5, 5)));
    pane.add(Box.createVerticalGlue());

    Box box = Box.createVerticalBox();
    box.setAlignmentX(0f);
    box.setAlignmentY(0.5f);

    box.add(progressBar);

    box.add(Box.createRigidArea(new Dimension(5, 5)));
    box.add(Box.createVerticalGlue());

    JButton button = new JButton(
      NewFOPViewer.getNLSText("PrintProgressCancel", null));
    button.addActionListener(this);
    // Identical preferred, minimum and maximum sizes keep BoxLayout from stretching or shrinking
    // the button.
    Dimension dim = new Dimension(150, 27);
    button.setPreferredSize(dim);
    button.setMaximumSize(dim);
    button.setMinimumSize(dim);
    button.setAlignmentX(0.5f);

    box.add(button);

    pane.add(box);
    return pane;
  }

  private void progress(int percentage)
  {
    progressBar.setValue(percentage);
  }


  /**
   * Message updates have no effect; only the percentage overload changes the bar.
   */
  private void progress(String message)
  {
  }

  /**
   * Handles the cancel button; dispose triggers windowClosed, which interrupts any running worker.
   */
  public void actionPerformed(ActionEvent e)
  {
    processingStopped = true;
    this.dispose();
  }

  /**
   * The renderer's status callbacks are no-ops; progress comes only from the polling thread.
   */
  public void notifyPageRendered()
  {
  }
  
  public void notifyRendererStopped ()
  {
  }

}
