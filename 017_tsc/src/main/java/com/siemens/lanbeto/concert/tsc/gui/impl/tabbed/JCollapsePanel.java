/*
 * Builds a collapsible section in which a header row (toggle button, title label and close button)
 * sits above a caller-supplied content panel, both stacked inside an inner container. The toggle
 * hides or shows the content panel. Whether the section is collapsed is read back from that
 * panel's visibility rather than kept in a field. Disabling forces the section collapsed and
 * blocks further toggles until it is enabled again. The marked flag draws a black frame over the
 * container after the children paint, and setHeight, isResizing and isHeader support resizing and
 * hit-testing from outside.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.tabbed;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.tsc.gui.helper.JImageButton;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JCollapsePanel extends JPanel
{
  private static final long serialVersionUID = 1L;

  /**
   * Holds the header above the content panel; the marked frame is drawn around its bounds.
   */
  private JPanel container = null;
  private JPanel header = null;
  private JPanel panel = null;
  private JImageButton collapseButton = null;
  private JLabel label = null;
  private JImageButton closeButton = null;

  private Color colorBackground = null;
  /**
   * Used both as the image background and as the non-highlighted image colour, so the buttons
   * blend into the header.
   */
  private Color colorNormal = null;
  private Color colorHighlighted = null;

  private boolean marked = false;
  /**
   * While true, collapse() returns without changing anything.
   */
  private boolean disabled = false;

  public JCollapsePanel(String title, String tooltip, JPanel panel, String customerIds)
  {
    super();

    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setOpaque(false);

    this.container = new JPanel();
    this.container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
    this.container.setAlignmentX(Component.LEFT_ALIGNMENT);
    this.container.setOpaque(false);

    // Adding this panel to the container below moves it out of any previous Swing parent.
    this.panel = panel;
    this.panel.setAlignmentX(Component.LEFT_ALIGNMENT);

    this.colorBackground = ClientConfig.getInstance(customerIds).getGradientFill("diagonal").getColor2();
    this.colorNormal = this.colorBackground;
    this.colorHighlighted = ClientConfig.getInstance(customerIds).getPanelBgColor("PanelBgColor-0");

    this.header = new JPanel();
    this.header.setLayout(new BoxLayout(header, BoxLayout.X_AXIS));
    this.header.setAlignmentX(Component.LEFT_ALIGNMENT);
    this.header.setBackground(this.colorBackground);
    GuiUtil.setMargin(this.header, 2);

    this.collapseButton = new JImageButton();
    this.collapseButton.setImage("CollapsePanelCollapse.png", this.colorNormal, this.colorHighlighted);
    this.collapseButton.setPreferredSize(new Dimension(16, 16));
    this.collapseButton.setMinimumSize(new Dimension(16, 16));
    this.collapseButton.setMaximumSize(new Dimension(16, 16));
    this.header.add(this.collapseButton);
    // Keeps a 10 px gap between the toggle button and the title.
    this.header.add(Box.createRigidArea(new Dimension(10, 0)));

    this.label = new JLabel();
    this.label.setText(title);
    this.label.setToolTipText(tooltip);
    this.label.setFont(ClientConfig.getInstance(customerIds).getPanelTextFont("PanelTextFont-0"));
    this.label.setForeground(Color.WHITE);
    this.header.add(this.label);

    this.collapseButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // While the section is disabled, collapse() ignores this toggle.
        collapse(!isCollapsed());
      }
    });
    this.header.add(Box.createHorizontalGlue());

    this.closeButton = new JImageButton();
    this.closeButton.setImage("CollapsePanelClose.png", this.colorNormal, this.colorHighlighted);
    this.closeButton.setPreferredSize(new Dimension(16, 16));
    this.closeButton.setMinimumSize(new Dimension(16, 16));
    this.closeButton.setMaximumSize(new Dimension(16, 16));
    // Enlarges the header so that the close button is shown on the right side.
    this.header.add(Box.createHorizontalGlue());
    this.header.add(this.closeButton);

    this.closeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Hides the whole section; the content panel stays attached, so setVisible(true) restores
        // it unchanged.
        setVisible(false);
      }
    });

    this.container.add(this.header);
    this.container.add(this.panel);
    add(this.container);
    // Leaves 3 px of space below each section.
    add(Box.createRigidArea(new Dimension(0, 3)));
  }

  public JPanel getPanel()
  {
    return this.panel;
  }

  public void setTitle(String title)
  {
    this.label.setText(title);
  }

  public void setTooltip(String tooltip)
  {
    this.label.setToolTipText(tooltip);
  }

  public boolean isCollapsed()
  {
    // Derived from the content panel's visibility, so hiding that panel by other means also counts
    // as collapsed.
    return this.panel.isVisible() == false;
  }

  public void collapse(boolean collapse)
  {
    // setEnabled(false) calls collapse(true) before setting this flag, so that call still takes
    // effect.
    if (this.disabled == true)
    {
      return;
    }

    if (collapse == true)
    {
      this.panel.setVisible(false);
      this.collapseButton.setImage("CollapsePanelExpand.png", this.colorNormal, this.colorHighlighted);
    }
    else
    {
      this.panel.setVisible(true);
      this.collapseButton.setImage("CollapsePanelCollapse.png", this.colorNormal, this.colorHighlighted);
    }
  }

  public boolean isResizing()
  {
    Point pos = getMousePosition();
    if ((pos != null) && (isCollapsed() == false))
    {
      // True only within the bottom 10 px of an expanded section; for example, height 200 and
      // mouse y 195 gives 5 < 10. getMousePosition is null when the pointer is outside.
      return getHeight() - pos.y < 10;
    }

    return false;
  }

  public boolean isHeader()
  {
    return (this.header.getMousePosition() != null) || (this.label.getMousePosition() != null);
  }

  public void setHeight(int height)
  {
    int panelHeight = height - this.header.getHeight();

    // The header height is subtracted and the result clamped to the panel's minimum. For example,
    // 300 - 24 = 276 is kept, but 80 - 24 = 56 becomes 100 when the minimum height is 100.
    panelHeight = Math.max(this.panel.getMinimumSize().height, panelHeight);

    Dimension preferredSize = new Dimension(this.panel.getPreferredSize().width, panelHeight);
    this.panel.setPreferredSize(preferredSize);

    // The width may stretch freely while the height is pinned, so BoxLayout cannot grow the panel
    // past the set height.
    Dimension maximumSize = new Dimension(Short.MAX_VALUE, panelHeight);
    this.panel.setMaximumSize(maximumSize);

    this.panel.revalidate();
  }

  public void setCloseButtonVisible(boolean visible)
  {
    this.closeButton.setVisible(visible);
  }

  public void setMarked(boolean marked)
  {
    this.marked = marked;

    repaint();
  }

  public void setEnabled(boolean enabled)
  {
    if (enabled == true)
    {
      this.label.setForeground(Color.WHITE);
      if (isCollapsed() == true)
      {
        this.collapseButton.setImage("CollapsePanelExpand.png", this.colorNormal, this.colorHighlighted);
      }
      else
      {
        this.collapseButton.setImage("CollapsePanelCollapse.png", this.colorNormal, this.colorHighlighted);
      }
    }
    else
    {
      collapse(true);
      this.label.setForeground(Color.LIGHT_GRAY);
      // Passes the normal colour twice, so a disabled button shows no highlight.
      this.collapseButton.setImage("CollapsePanelDisabled.png", this.colorNormal, this.colorNormal);
    }

    // Set last, so the collapse(true) above is not blocked by the guard.
    this.disabled = !enabled;
  }

  protected void paintChildren(Graphics g)
  {
    super.paintChildren(g);

    if (this.marked == true)
    {
      // Draw a frame around the container.
      Graphics2D g2 = (Graphics2D) g;
      g2.setColor(Color.BLACK);
      g2.setStroke(new BasicStroke(2));
      // The frame is inset by 1 px so the 2 px stroke stays inside the container's bounds.
      g.drawRect(this.container.getLocation().x + 1, this.container.getLocation().y + 1, this.container.getWidth() - 2,
          this.container.getHeight() - 2);
    }
  }

}
