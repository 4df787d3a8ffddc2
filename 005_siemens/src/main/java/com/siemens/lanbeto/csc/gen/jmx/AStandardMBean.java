/*
 * Base class for standard MBeans that take their JMX descriptions from a "displayName" descriptor
 * field. The description and parameter-name hooks that StandardMBean calls while building its
 * MBeanInfo all go through getDisplayName, which falls back to the default text. getMBeanInfo then
 * sorts the operations with a comparator over those same descriptions and caches the result, so
 * the sort happens once. registerMbean and unregisterMbean wrap the platform MBean server and log
 * failures instead of throwing.
 */
package com.siemens.lanbeto.csc.gen.jmx;

import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.Comparator;

import javax.management.Descriptor;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanServer;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.log4j.Logger;

public class AStandardMBean extends StandardMBean {

  private static final Logger log = Logger.getLogger(AStandardMBean.class);

  protected AStandardMBean(Class<?> mbeanInterface) throws NotCompliantMBeanException {
    super(mbeanInterface);
  }

  /**
   * Returns the descriptor's displayName field, or defaultName when the field is absent; a
   * non-String value fails the cast with ClassCastException.
   */
  protected String getDisplayName(Descriptor d, String defaultName) {
    String ret = (String) d.getFieldValue("displayName");
    if (ret == null) {
      return defaultName;
    } else {
      return ret;
    }
  }

  @Override
  final protected String getDescription(MBeanInfo info) {
    // Without a displayName, the class description is kept but gets a suffix, e.g. "Foo" becomes
    // "Foo no DisplayName annotation found".
    return getDisplayName(info.getDescriptor(), info.getDescription() + " no DisplayName annotation found");
  }

  @Override
  protected final String getDescription(MBeanOperationInfo info) {
    return getDisplayName(info.getDescriptor(), info.getDescription());
  }

  @Override
  protected final String getParameterName(MBeanOperationInfo op,
                                          MBeanParameterInfo param, int sequence) {
    // Without a displayName, the parameter's description, not its declared name, becomes the
    // displayed parameter name.
    return getDisplayName(param.getDescriptor(), param.getDescription());
  }

  @Override
  final protected String getDescription(MBeanAttributeInfo info) {
    return getDisplayName(info.getDescriptor(), super.getDescription(info));
  }

  public ObjectName registerMbean(String mbeanDomain, String name) {
    try {
      // Builds the key property name=<name> in the given domain, e.g. domain "a.b" and name "x"
      // give a.b:name=x; a malformed domain or name throws and is logged below.
      ObjectName registeredObjectName = new ObjectName(mbeanDomain, "name", name);
      MBeanServer server = ManagementFactory.getPlatformMBeanServer();
      server.registerMBean(this, registeredObjectName);
      log.debug("MBean registered with:" + registeredObjectName);
      return registeredObjectName;
    } catch (Exception e) {
      log.error(String.format("registerMbean(%s,%s) failed, skipping registration !", mbeanDomain, name), e);
      // Callers get null instead of an exception for any failure, including a name that is already
      // registered.
      return null;
    }
  }

  public void unregisterMbean(ObjectName registeredObjectName) {
    try {
      MBeanServer server = ManagementFactory.getPlatformMBeanServer();
      server.unregisterMBean(registeredObjectName);
    } catch (Exception ex) {
      log.error(String.format("unregisterMbean(%s) failed, skipping deregistration!", registeredObjectName), ex);
    }
  }


  /** utility for generating exception html messages for MBean return values
   */
  protected StringBuilder stackTrace2Html(StringBuilder sb, Throwable e) {
    // Appends to the caller's builder and returns it so calls can be chained; each stack frame
    // becomes one list item.
    sb.append("\n<b>failed</b>, got:");
    sb.append(e).append("<ul>\n");
    for (StackTraceElement s : e.getStackTrace()) {
      sb.append("<li>").append(s).append("</li>");
    }
    sb.append("</ul>");
    return sb;

  }


  @Override
  final public MBeanInfo getMBeanInfo() {
    // The first call fills this cache, so the sort and rebuild run once per instance.
    MBeanInfo mbi = getCachedMBeanInfo();
    if (mbi != null) {
      return mbi;
    }

    MBeanInfo mBeanInfo = super.getMBeanInfo();
    MBeanOperationInfo[] ops = mBeanInfo.getOperations();
    // The operations are sorted, and a new MBeanInfo is built to carry the new order while keeping
    // all the other parts of the original.
    Arrays.sort(ops, getOperationOrderComparator());
    MBeanInfo mBeanInfoNew = new MBeanInfo(mBeanInfo.getClassName(), mBeanInfo.getDescription(),
            mBeanInfo.getAttributes(), mBeanInfo.getConstructors(),
            ops, mBeanInfo.getNotifications());

    cacheMBeanInfo(mBeanInfoNew);
    return mBeanInfoNew;
  }

  /**
   * additional order comparator for sorting the operations (for display purposes)
   */
  protected Comparator<MBeanOperationInfo> getOperationOrderComparator() {
    // Subclasses may override this to choose another display order.
    return new MbDisplayNameComparator();
  }

  class MbDisplayNameComparator implements Comparator<MBeanOperationInfo> {
    @Override
    public int compare(MBeanOperationInfo o1, MBeanOperationInfo o2) {
      // These are the display names or fallback descriptions returned by getDescription above.
      String d1 = getDescription(o1);
      String d2 = getDescription(o2);
      if (d1 == null) {
        return d2 == null ? 0 : -1;
      } else {
        // Negating compareTo gives descending String order, e.g. "stop" sorts before "start"; a
        // null d1 sorts first.
        return -d1.compareTo(d2);
      }
    }
  }


}
