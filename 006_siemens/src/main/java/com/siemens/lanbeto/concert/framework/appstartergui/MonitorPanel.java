package com.siemens.lanbeto.concert.framework.appstartergui;

import com.siemens.lanbeto.concert.framework.guiutil.MemoryMonitor.History;
import com.siemens.lanbeto.concert.framework.guiutil.MemoryMonitor.Usage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListCellRenderer;

/**
 * The MonitorPanel class displays the Monitoring Components. The MonitorPanel contains a 
 * RepaintThread. 
 * 
 *
 */
public class MonitorPanel extends JPanel
{
  private static final long serialVersionUID = 1L;

  /** The constant default update of 1 seconds */
  private static final long UPDATE_TIME = 1000;
  
  /** The timer thread */
  protected RepaintThread repaintThread;

  private JList list;
  /**
   * Creates the visual components
   * @param model 
   */
  public MonitorPanel(ServiceListModel model) {   
    // Uses the default repaint interval of 1000 ms.
    this(model, UPDATE_TIME);
  }

  /**
   * Creates the visual components with update parameter
   * 
   * @param updateTime Repaint intervall in milliseconds.
   */
  public MonitorPanel(ServiceListModel model, long updateTime)
  {
    // Use a GridBagLayout as Layoutmanager
    GridBagLayout gridBagLayoutDlg = new GridBagLayout();
    // Row 0 holds three cells: usage (weight 0.2), history (0.5) and the startup list tab (0.3).
    setLayout(gridBagLayoutDlg);    
    // This list stores all components that has to be repainted
    List<JComponent> lCompList = new ArrayList<JComponent>();

    // A Panel for the Usage component
    JPanel monitorPanel = new JPanel(new BorderLayout());
    monitorPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    // Usage JComponent
    JComponent cUsage = new Usage();
    monitorPanel.add(cUsage);

    // Now add the "usage" container into the MonitorPanel
    add(monitorPanel, new GridBagConstraints(0, 0, 1, 1, 0.2, 0.3, GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
    // Add the "usage" component to the list because it needs updating
    lCompList.add(cUsage);

    // A Panel for the History component
    monitorPanel = new JPanel(new BorderLayout());
    monitorPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    // History JComponent
    JComponent cHistory = new History();
    monitorPanel.add(cHistory);

    // Now add the "history" container into the MonitorPanel
    add(monitorPanel, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.3, GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
    // Add the "history" component to the list because it needs updating
    lCompList.add(cHistory);

    // list mit component selbst
    monitorPanel = new JPanel(new BorderLayout());
    monitorPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    // List JComponent
    list = new JList();
    // One renderer instance is returned for every row. Text, icon and background must therefore be
    // set on each call, or values from the previous row remain.
    class MyCellRenderer extends JPanel implements ListCellRenderer
    {
      private static final long serialVersionUID = 1L;
      private JLabel label;
      private JProgressBar progressBar;

      public MyCellRenderer() {
        label = new JLabel();
        setLayout(new GridLayout());
        setOpaque(true);
        label.setVisible(true);
        label.setIcon(new ImageIcon(MsgDialog.class.getResource("/img/stateSmall_create.gif")));
        add(label);
        
        setAlignmentX(LEFT_ALIGNMENT);
      }
      public Component getListCellRendererComponent(JList list, Object value, int index, 
          boolean isSelected, boolean cellHasFocus)
      {
        // A null value returns the panel still showing the previously rendered row.
        if (value == null)
        {
          return this;
        }
          
        // The model must hold only Service objects, or this cast throws.
        Service service = (Service)value;
        label.setText(service.getServiceText());
        
        //Update icon
        switch (service.getState())
        {
        // Each call loads a new icon from the classpath. A state not listed keeps the previous
        // row's icon.
        case INITIALIZING:
          label.setIcon(new ImageIcon(MsgDialog.class.getResource("/img/stateSmall_create.gif")));
          break;
        case STARTING:
          label.setIcon(new ImageIcon(MsgDialog.class.getResource("/img/stateSmall_start.gif")));
          break;
        case RUNNING:
          label.setIcon(new ImageIcon(MsgDialog.class.getResource("/img/stateSmall_complete.gif")));
          break;
        case CLOSING:
          label.setIcon(new ImageIcon(MsgDialog.class.getResource("/img/stateSmall_error.gif")));
          break;
        }
        
        // Odd rows are light gray and even rows white. Selection and focus do not change the look.
        setBackground((index%2 == 1)? Color.LIGHT_GRAY : Color.white);        
        label.setBackground((index%2 == 1)? Color.LIGHT_GRAY : Color.white);        

        return this;
      }
    }
    list.setCellRenderer(new MyCellRenderer());
    JScrollPane scrollPane = new JScrollPane(list);
    // The list is fed from the model directly, so it is not in lCompList and the repaint thread
    // does not redraw it.
    list.setModel(model);
    scrollPane.createVerticalScrollBar();

    JTabbedPane tab = new JTabbedPane();
    tab.addTab("Startup", monitorPanel);
    monitorPanel.add(scrollPane);
    add(tab, new GridBagConstraints(2, 0, 1, 1, 0.3, 0.3, GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));


    // Setup the RepaintThread. It gets a reference of all JComponents that
    // should be repainted
    repaintThread = new RepaintThread(updateTime, lCompList);


  }

  /**
   * Get a reference to the RepaintThread
   * 
   * @return The RepaintThread of this Panel.
   */
  public RepaintThread getRepaintThread()
  {
    // The thread is created but not started here; MsgDialog starts it on the first window
    // activation.
    return repaintThread;
  }

  public void SetListPositionVisible(int i)
  {
    // An index of -1, as from find on an unknown name, has no cell bounds and causes no scrolling.
    list.ensureIndexIsVisible(i);
    
  }
}
