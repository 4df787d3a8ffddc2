/*
 * Keeps an ordered list of named tabs and shows them either in a standard JTabbedPane or as a
 * scrollable vertical stack of JCollapsePanel sections. Each switch rebuilds the view from that
 * list. Tab records hold title, tooltip and enabled state so these survive rebuilds, and each Tab
 * finds its current host by walking up its panel's parents. A right-click popup switches views
 * and, in vertical mode, toggles section visibility or collapses and expands everything.
 * saveConfiguration captures the vertical layout (order, visibility, collapsed state, height) into
 * an XMLTabbedConf, and loadConfiguration keeps a configuration that createVerticalView replays.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.tabbed;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.impl.tabbed.xmlbind.XMLTabbedConf;
import com.siemens.lanbeto.concert.tsc.gui.impl.tabbed.xmlbind.XMLTabbedConfPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.GrayFilter;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JTabbedPaneEx extends JPanel
{
  private static final Logger LOG = LoggerFactory.getLogger(JTabbedPaneEx.class.getName());
  private static final long serialVersionUID = 1L;

  // Tab class.
  private static class Tab
  {
    private JPanel panel = null;
    private String name = null;
    private String title = null;
    private String tooltip = null;
    private boolean enabled = true;

    public Tab(JPanel panel, String name)
    {
      this.panel = panel;
      this.name = name;
    }

    private JTabbedPane getTabbedPane()
    {
      // In tabbed view the content panel is a direct child of the JTabbedPane.
      if (this.panel.getParent() instanceof JTabbedPane)
      {
        return (JTabbedPane) this.panel.getParent();
      }

      return null;
    }

    private JCollapsePanel getCollapsePanel()
    {
      // In vertical view the panel sits inside the JCollapsePanel's inner container, so the
      // grandparent is the collapse panel.
      if ((this.panel.getParent() != null) && (this.panel.getParent().getParent() != null)
          && (this.panel.getParent().getParent() instanceof JCollapsePanel))
      {
        return (JCollapsePanel) this.panel.getParent().getParent();
      }

      return null;
    }

    public void setTitle(String title)
    {
      this.title = title;

      // Only the host that currently holds the panel is updated; the stored title is reapplied
      // when a view is rebuilt.
      final JTabbedPane tabbedPane = getTabbedPane();
      final JCollapsePanel collapsePanel = getCollapsePanel();

      if (tabbedPane != null)
      {
        int index = tabbedPane.indexOfComponent(this.panel);
        // The tab strip gets the title with mnemonics stripped, while a collapse header receives
        // the raw title.
        tabbedPane.setTitleAt(index, Util.getStringWithoutMnemonics(title));
      }
      else if (collapsePanel != null)
      {
        collapsePanel.setTitle(title);
      }
    }
    
    public void setIcon(SyncImageIcon icon)
    {
      final JTabbedPane tabbedPane = getTabbedPane();

      // Applies only in tabbed view. The icon is not kept on the Tab, so createTabbedView does not
      // reapply it.
      if (tabbedPane != null)
      {
        int index = tabbedPane.indexOfComponent(this.panel);
        tabbedPane.setIconAt(index,icon);
        // Disabled icon.
        Image disabledImage = GrayFilter.createDisabledImage(icon.getImage());
        SyncImageIcon disabledImageIcon = new SyncImageIcon(disabledImage);
        tabbedPane.setDisabledIconAt(index,disabledImageIcon);
      }
    }

    
    public String getTitle()
    {
      return this.title;
    }

    public void setTooltip(String tooltip)
    {
      this.tooltip = tooltip;

      final JTabbedPane tabbedPane = getTabbedPane();
      final JCollapsePanel collapsePanel = getCollapsePanel();

      if (tabbedPane != null)
      {
        int index = tabbedPane.indexOfComponent(this.panel);
        tabbedPane.setToolTipTextAt(index, tooltip);
      }
      else if (collapsePanel != null)
      {
        collapsePanel.setTooltip(tooltip);
      }
    }

    public String getTooltip()
    {
      return this.tooltip;
    }

    public String getName()
    {
      return this.name;
    }

    public JPanel getPanel()
    {
      return this.panel;
    }

    /**
     * Only records the state; JTabbedPaneEx.setEnabledAt pushes it to the current view.
     */
    public void setEnabled(boolean enabled)
    {
      this.enabled = enabled;
    }

    public boolean isEnabled()
    {
      return this.enabled;
    }

    public String toString()
    {
      return this.name + " title=" + this.title;
    }
  };

  // Member variables.
  private String customerIds = null;

  /**
   * After construction exactly one of these two fields is non-null, and switchView uses that to
   * tell which mode is active.
   */
  private JTabbedPane tabbedPane = null;
  private JVerticalPane verticalPane = null;

  /**
   * The list order defines the indexes used by the *At methods, independent of the order of
   * sections in vertical view.
   */
  private ArrayList<Tab> tabs = new ArrayList<Tab>();
  /**
   * While false, the popup menu is never shown.
   */
  private boolean allowVerticalView = false;

  // Menu listener for the right mouse button click on the component.
  private transient MouseListener mouseListener = new MouseAdapter()
  {
    // Both press and release are checked because the popup trigger fires on different events
    // depending on the platform.
    public void mousePressed(MouseEvent event)
    {
      if (event.isPopupTrigger())
      {
        showPopupMenu(event);
      }
    }

    public void mouseReleased(MouseEvent event)
    {
      if (event.isPopupTrigger())
      {
        showPopupMenu(event);
      }
    }
  };

  private XMLTabbedConf tabbedConf = null;

  /**
   * This class handles the vertical/horizontal view of the connected panels.
   * 
   * @param customerIds
   */
  public JTabbedPaneEx(String customerIds)
  {
    this.customerIds = customerIds;

    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setOpaque(false);

    // Starts in tabbed view with no tabs yet.
    switchView(true);
  }

  public void setAllowVerticalView(boolean allowVerticalView)
  {
    this.allowVerticalView = allowVerticalView;
  }
  
  private void showPopupMenu(MouseEvent event)
  {
    // Get the font.
    Font font = ClientConfig.getInstance(this.customerIds).getFont("Normal");

    if (this.allowVerticalView == false)
    {
      // No vertical view allowed.
      return;
    }

    if (this.tabbedPane != null)
    {
      // In tabbed mode. Was it hit on a tab or not?
      int index = this.tabbedPane.indexAtLocation(event.getX(), event.getY());
      // In tabbed view the menu appears only for clicks on a tab header, and index -1 means empty
      // strip space.
      if (index == -1)
      {
        // Not hit on a tab.
        return;
      }
    }

    JPopupMenu popupMenu = new JPopupMenu();

    // Tabbed view.
    final JMenuItem menuItemTab = new JMenuItem(Util.getNlsText("tscclient.menu.tab.tabbedView"));
    menuItemTab.setFont(font);
    menuItemTab.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        switchView(true);
      }
    });
    // Each view item is enabled only when the other view is active.
    menuItemTab.setEnabled(this.verticalPane != null);
    popupMenu.add(menuItemTab);

    // Vertical view.
    JMenuItem menuItemVertical = new JMenuItem(Util.getNlsText("tscclient.menu.tab.verticalView"));
    menuItemVertical.setFont(font);
    menuItemVertical.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        switchView(false);
      }
    });
    menuItemVertical.setEnabled(this.tabbedPane != null);
    popupMenu.add(menuItemVertical);
    
    // Only if vertical view is active.
    if (this.verticalPane != null)
    {
      // Visibility.
      JMenu menuItemVisibility = new JMenu(Util.getNlsText("tscclient.menu.tab.visibility"));
      boolean showCloseButtons = this.verticalPane.isShowCloseButtons();
      for (Tab tab : this.tabs)
      {
        JCheckBoxMenuItem menuItemVisibilityTab = new JCheckBoxMenuItem(tab.getTitle());
        menuItemVisibilityTab.setFont(font);
        // In vertical view the panel's grandparent is its JCollapsePanel.
        final Container collapsePanel = tab.getPanel().getParent().getParent();
        menuItemVisibilityTab.setSelected(collapsePanel.isVisible());
        menuItemVisibility.add(menuItemVisibilityTab);

        menuItemVisibilityTab.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            collapsePanel.setVisible(!collapsePanel.isVisible());
          }
        });

        // A visible section can be hidden from this menu only when close buttons are shown; a
        // hidden section can always be restored.
        menuItemVisibilityTab.setEnabled(collapsePanel.isVisible() == false || showCloseButtons == true);
      }
      popupMenu.add(menuItemVisibility);
      popupMenu.addSeparator();

      // Collapse all.
      JMenuItem menuItemExpandAll = new JMenuItem(Util.getNlsText("tscclient.menu.tab.collapseAll"));
      menuItemExpandAll.setFont(font);
      menuItemExpandAll.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent event)
        {
          // Passing true collapses every section.
          verticalPane.expandOrCollapseAll(true);
        }
      });
      popupMenu.add(menuItemExpandAll);

      // Expand all.
      JMenuItem menuItemCollapseAll = new JMenuItem(Util.getNlsText("tscclient.menu.tab.expandAll"));
      menuItemCollapseAll.setFont(font);
      menuItemCollapseAll.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent event)
        {
          // Passing false expands every section.
          verticalPane.expandOrCollapseAll(false);
        }
      });
      popupMenu.add(menuItemCollapseAll);
    }

    popupMenu.show(event.getComponent(), event.getX(), event.getY());
  }

  public void switchView(boolean tabbed)
  {
    // A switch to the mode already active returns early, so the view is not rebuilt.
    if ((tabbed == true) && (this.tabbedPane != null))
    {
      // We are already in tabbed mode!
      return;
    }
    if ((tabbed == false) && (this.verticalPane != null))
    {
      // We are already in vertical mode!
      return;
    }

    if (this.tabbedPane != null)
    {
      // The shared mouse listener is detached before the old view is dropped and attached to the
      // new one below.
      this.tabbedPane.removeMouseListener(this.mouseListener);
      this.tabbedPane = null;
    }
    if (this.verticalPane != null)
    {
      this.verticalPane.removeMenuListener(this.mouseListener);
      this.verticalPane = null;
    }

    // Toggle the view.
    removeAll();

    if (tabbed == true)
    {
      createTabbedView();
      this.tabbedPane.addMouseListener(this.mouseListener);
    }
    else
    {
      createVerticalView();
      this.verticalPane.addMenuListener(this.mouseListener);
    }

    revalidate();
    repaint();
  }

  private void createTabbedView()
  {
    this.tabbedPane = new JTabbedPane();
    this.tabbedPane.setFont(ClientConfig.getInstance(this.customerIds).getFont("Normal"));

    for (Tab tab : this.tabs)
    {
      // Adding each panel pulls it out of its collapse panel. Title, tooltip and enabled state are
      // then reapplied from the Tab.
      this.tabbedPane.add(tab.getPanel());
      int index = this.tabbedPane.getTabCount() - 1;
      this.tabbedPane.setTitleAt(index, Util.getStringWithoutMnemonics(tab.getTitle()));
      this.tabbedPane.setToolTipTextAt(index, tab.getTooltip());
      this.tabbedPane.setEnabledAt(index, tab.isEnabled());
    }

    super.add(this.tabbedPane);
  }

  private void createVerticalView()
  {
    this.verticalPane = new JVerticalPane();

    // With a stored configuration, sections follow its order, visibility, collapsed state and
    // height. Configured names that match no tab are logged and skipped, and unconfigured tabs are
    // appended collapsed afterwards.
    if (this.tabbedConf != null)
    {
      ArrayList<Tab> leftOver = new ArrayList<Tab>(this.tabs);

      for (XMLTabbedConfPanel tabbedConfPanel : this.tabbedConf.getAllTabbedConfPanel())
      {
        Tab tab = getTab(tabbedConfPanel.getName());
        if (tab != null)
        {
          final JCollapsePanel collapsePanel = new JCollapsePanel(tab.getTitle(), tab.getTooltip(), tab.getPanel(), this.customerIds);
          collapsePanel.collapse(tabbedConfPanel.getCollapsed());
          collapsePanel.setVisible(!tabbedConfPanel.getInvisible());
          this.verticalPane.addPanel(collapsePanel, tabbedConfPanel.getHeight());

          leftOver.remove(tab);
        }
        else
        {
          LOG.error("createVerticalView can't find tab with name " + tabbedConfPanel.getName());
        }
      }

      for (int i = 0; i < leftOver.size(); i++)
      {
        Tab tab = leftOver.get(i);
        JCollapsePanel collapsePanel = new JCollapsePanel(tab.getTitle(), tab.getTooltip(), tab.getPanel(), this.customerIds);
        collapsePanel.collapse(true);
        this.verticalPane.addPanel(collapsePanel, 0);
      }
    }
    else
    {
      for (int i = 0; i < this.tabs.size(); i++)
      {
        Tab tab = this.tabs.get(i);
        JCollapsePanel collapsePanel = new JCollapsePanel(tab.getTitle(), tab.getTooltip(), tab.getPanel(), this.customerIds);

        // Without a configuration only the first section starts expanded.
        if (i > 0)
        {
          collapsePanel.collapse(true);
        }
        else
        {
          collapsePanel.collapse(false);
        }
        this.verticalPane.addPanel(collapsePanel, 0);
      }
    }

    for (int i = 0; i < this.tabs.size(); i++)
    {
      Tab tab = this.tabs.get(i);
      // Must run after the collapse panels exist, because setEnabledAt finds each section through
      // tab.getCollapsePanel().
      setEnabledAt(i, tab.isEnabled());
    }

    // Called once after all sections are added.
    this.verticalPane.addFiller();

    // Makes JVerticalPane scrollable in vertical/horizontal direction.
    JScrollPane scrollPane = new JScrollPane(this.verticalPane);
    scrollPane.getViewport().setOpaque(false);
    scrollPane.setOpaque(false);

    super.add(scrollPane);
  }

  public int getSelectedIndex()
  {
    if (this.tabbedPane != null)
    {
      return this.tabbedPane.getSelectedIndex();
    }

    // Returns -1 in vertical view, which has no selection.
    return -1;
  }

  public void setSelectedIndex(int index)
  {
    if (this.tabbedPane != null)
    {
      this.tabbedPane.setSelectedIndex(index);
    }
  }

  public void setTitleAt(int index, String title)
  {
    // Out-of-range indexes, including any index while there are no tabs, are logged and ignored.
    if (index >= 0 && index < this.tabs.size())
    {
      Tab tab = this.tabs.get(index);
      tab.setTitle(title);
    }
    else
    {
      LOG.error("setTitleAt invalid index=" + index + " size=" + this.tabs.size());
    }
  }
  
  public void setIconAt(int index, SyncImageIcon icon)
  {
    if (index >= 0 && index < this.tabs.size())
    {
      Tab tab = this.tabs.get(index);
      tab.setIcon(icon);
    }
    else
    {
      // The log text names setTitleAt although this is setIconAt.
      LOG.error("setTitleAt invalid index=" + index + " size=" + this.tabs.size());
    }
  }

  public void setToolTipTextAt(int index, String toolTipText)
  {
    if (index >= 0 && index < this.tabs.size())
    {
      Tab tab = this.tabs.get(index);
      tab.setTooltip(toolTipText);
    }
    else
    {
      LOG.error("setToolTipTextAt invalid index=" + index + " size=" + this.tabs.size());
    }
  }

  public void setEnabledAt(int index, boolean enabled)
  {
    if (index >= 0 && index < this.tabs.size())
    {
      Tab tab = this.tabs.get(index);
      tab.setEnabled(enabled);
      
      if (this.tabbedPane != null)
      {
        this.tabbedPane.setEnabledAt(index, enabled);
      }
      if (this.verticalPane != null)
      {
        // The section is looked up by its collapse panel rather than by index, because a loaded
        // configuration can order sections differently from the tab list.
        this.verticalPane.setEnabledAt(this.verticalPane.getPanels().indexOf(tab.getCollapsePanel()), enabled);
      }
    }
    else
    {
      LOG.error("setEnabledAt invalid index=" + index + " size=" + this.tabs.size());
    }
  }

  public void addPanel(JPanel panel, String name)
  {
    // The new Tab has no title or tooltip yet, so its tab or header starts empty until setTitleAt
    // and setToolTipTextAt are called.
    Tab tab = new Tab(panel, name);
    this.tabs.add(tab);

    if (this.tabbedPane != null)
    {
      this.tabbedPane.add(panel);
    }
    if (this.verticalPane != null)
    {
      JCollapsePanel collapsePanel = new JCollapsePanel(tab.getTitle(), tab.getTooltip(), panel, this.customerIds);
      collapsePanel.collapse(true);
      // In vertical view a newly added panel starts collapsed, with height 0 passed to the pane.
      this.verticalPane.addPanel(collapsePanel, 0);
    }
  }

  public int getTabCount()
  {
    return this.tabs.size();
  }

  public int indexOfComponent(Component component)
  {
    for (int i = 0; i < this.tabs.size(); i++)
    {
      // Matching is by identity, not equals().
      if (this.tabs.get(i).getPanel() == component)
      {
        return i;
      }
    }

    return -1;
  }

  private Tab getTab(JPanel panel)
  {
    for (int i = 0; i < this.tabs.size(); i++)
    {
      if (this.tabs.get(i).getPanel() == panel)
      {
        return this.tabs.get(i);
      }
    }
    return null;
  }

  private Tab getTab(String name)
  {
    for (int i = 0; i < this.tabs.size(); i++)
    {
      // The first tab with an equal name wins when names repeat.
      if (this.tabs.get(i).getName().equals(name))
      {
        return this.tabs.get(i);
      }
    }
    return null;
  }

  public XMLTabbedConf saveConfiguration()
  {
    if (this.tabbedConf == null)
    {
      // The same object is reused and its children cleared, so the returned configuration is the
      // one this pane keeps.
      this.tabbedConf = new XMLTabbedConf();
    }
    else
    {
      this.tabbedConf.deleteChilds();
    }

    if (this.verticalPane != null)
    {
      this.tabbedConf.setVerticalView(true);

      ArrayList<JCollapsePanel> panels = this.verticalPane.getPanels();
      for (JCollapsePanel panel : panels)
      {
        // Sections whose content panel is not a known tab are left out. The height saved is the
        // preferred height, which JCollapsePanel.setHeight sets.
        Tab tab = getTab(panel.getPanel());
        if (tab != null)
        {
          XMLTabbedConfPanel tabbedConfPanel = this.tabbedConf.appendTabbedConfPanel();
          tabbedConfPanel.setName(tab.getName());
          tabbedConfPanel.setInvisible(!panel.isVisible());
          tabbedConfPanel.setCollapsed(panel.isCollapsed());
          tabbedConfPanel.setHeight(panel.getPanel().getPreferredSize().height);
        }
      }
    }
    else
    {
      // In tabbed view only the mode flag is saved, with no panel entries.
      this.tabbedConf.setVerticalView(false);
    }

    return this.tabbedConf;
  }

  public void loadConfiguration(XMLTabbedConf tabbedConf)
  {
    if (tabbedConf == null)
    {
      return;
    }

    // Keeps the configuration so it is applied when the vertical view is created.
    this.tabbedConf = tabbedConf.exportXMLTabbedConf(true);

    // If the pane is already in the requested mode, switchView returns early, so the stored
    // configuration takes effect only the next time the vertical view is built.
    switchView(tabbedConf.getVerticalView() == false);
  }
}
