/*
 * Swing list model holding Service rows in insertion order. add appends a row and fires an
 * interval-added event for its index. setState and setStartupTime find a row by service name with
 * a linear search, change it and fire a contents-changed event for just that index. Names that are
 * not found are ignored silently.
 */
package com.siemens.lanbeto.concert.framework.appstartergui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * List model of the startup list: one Service per started component, found by its name.
 */
public class ServiceListModel extends AbstractListModel<Service>
{
  private static final long serialVersionUID = 1L;

  private final List<Service> services = new ArrayList<Service>();

  public int getSize()
  {
    return services.size();
  }

  public Service getElementAt(int index)
  {
    return services.get(index);
  }

  public void add(String name, String text, int progress)
  {
    services.add(new Service(name, text, progress));
    // The new row is the last one, so the added interval is that single index, e.g. 3 after the
    // fourth add.
    fireIntervalAdded(this, services.size() - 1, services.size() - 1);
  }

  /**
   * @return the index of the service of that name, -1 if there is none
   */
  public int find(String name)
  {
    // Names are not checked for uniqueness on add; the first match wins.
    for (int i = 0; i < services.size(); i++)
    {
      if (services.get(i).getServiceName().equals(name))
      {
        return i;
      }
    }
    return -1;
  }

  public void setState(String name, Service.ServiceState state)
  {
    int index = find(name);
    // An unknown name gives -1, and then nothing changes and no event fires.
    if (index >= 0)
    {
      services.get(index).setState(state);
      fireContentsChanged(this, index, index);
    }
  }

  public void setStartupTime(String name, double time, String unit)
  {
    int index = find(name);
    if (index >= 0)
    {
      services.get(index).setStartupTime(time, unit);
      fireContentsChanged(this, index, index);
    }
  }
}
