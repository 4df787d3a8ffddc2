/*
 * Holds the filter editor state for one session: the session id, the current layout filter, a
 * modified flag, a set of unused filter ids, and the filterable subsystem descriptions read from
 * disk, keyed by subsystem id. getSubsystemIds, getTscd, getNls and findUnusedFilters read only
 * the tscds map, so they find nothing until loadTscdFiles has filled it. The language and country
 * given at construction select the texts that are read from the descriptions. As a session
 * listener, onCreate records the session id, while onDelete and onExtend do nothing.
 */
package com.siemens.lanbeto.concert.tsc.filtereditor.controldriver;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.FileExtensionFilter;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.filter.LayoutFilter;
import com.siemens.lanbeto.concert.tsc.filtereditor.data.FilterElement;
import com.siemens.lanbeto.concert.tsc.filtereditor.data.XMLFilterableTscd;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.session.SessionListenerIF;

import java.io.File;
import java.io.FileFilter;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *   holds the shared data for the filtereditor
 *   following data are stored:
 *   -sessionid
 *   -current LayoutFilter
 *   -current Subsystems
 *
 */
class EditorSession implements SessionListenerIF
{

  private static final Logger LOG =
      LoggerFactory.getLogger(EditorSession.class.getName());

  private String sessionId = null;
  private LayoutFilter layoutFilter = null;
  /**
   * Changed only through setModified; nothing in this class sets it.
   */
  private boolean modified = false;
  /**
   * Stays null until setUnusedFilterIds is called. findUnusedFilters fills a set passed in by the
   * caller, not this field.
   */
  private Set<String> unusedFilterIds = null;
  /**
   * Hashtable rejects null keys and values, which is why loadTscdFiles skips descriptions with a
   * null subsystem id and getTscd checks for null before calling get.
   */
  private Map<String, XMLFilterableTscd> tscds =
      new Hashtable<String, XMLFilterableTscd>();
  private String language = null;
  private String country = null;

  public EditorSession(String language, String country)
  {
    this.language = language;
    this.country = country;
  }

  @Override
  public void onCreate(String sessionId)
  {
    this.sessionId = sessionId;
  }

  @Override
  public void onDelete(String reason)
  {

  }

  @Override
  public void onExtend(String reason)
  {

  }

  public void setLayoutFilter(LayoutFilter layoutFilter)
  {
    this.layoutFilter = layoutFilter;
  }

  public LayoutFilter getLayoutFilter()
  {
    return layoutFilter;
  }

  public boolean isModified()
  {
    return modified;
  }

  public void setModified(boolean modified)
  {
    this.modified = modified;
  }

  public void setUnusedFilterIds(Set<String> unusedFilterIds)
  {
    this.unusedFilterIds = unusedFilterIds;
  }

  public Set<String> getUnusedFilterIds()
  {
    return this.unusedFilterIds;
  }

  /**
   * Reads the files in the cfg/tscd directory under the application root that pass the filter
   * built from tscd.xml. A description is kept only if it loads, is filterable and has a non-empty
   * subsystem id. A later file with the same subsystem id replaces an earlier one. If the
   * directory cannot be listed, listFiles returns null and nothing is loaded. The map is never
   * cleared, so a second call adds to or overwrites the earlier entries.
   */
  public void loadTscdFiles()
  {
    String rootpath =
        Application.getRootDir(Application.Root.APP).getPath();
    File cfg = new File(rootpath, "cfg");
    File tscd =  new File(cfg, "tscd");

    FileFilter filter = new FileExtensionFilter("tscd.xml",
        null, false, null);
    File[] files = tscd.listFiles(filter);
    if(files != null)
    {
      for(File file : files)
      {
        XMLFilterableTscd description = new XMLFilterableTscd();
        if(description.load(file.getPath()))
        {
          //only tscds containing filter datas
          if(description.isFilterable())
          {
            String subsystemId = description.getSubsystemId();
            if(subsystemId != null && subsystemId.length() > 0)
            {
              tscds.put(subsystemId, description);
            }
            else
            {
              LOG.debug("loadTscdFiles missing subsystemId for " + file.
                  getPath());
            }
          }
          else
          {
            LOG.debug("loadTscdFiles ignored " + file.getPath());
          }
        }
        else
        {
          LOG.error("loadTscdFiles can't load " + file.getPath());
        }
      }
    }
  }

  /**
   * get all subsystem ids
   * @param includeFilterOnly true - only subsystems that contains filter informations
   *                          false- all subsystems
   * @return table of subsystemids
   */
  public Map<String, String> getSubsystemIds(boolean includeFilterOnly)
  {
    Map<String, String> map = new Hashtable<String, String>();

    for(Map.Entry<String, XMLFilterableTscd> entry : tscds.entrySet())
    {
      String subsystemId = entry.getKey();
      XMLFilterableTscd tscd = entry.getValue();

      String subsystemText = tscd.getSubsystemText(language, country);
      // A subsystem whose text is null or empty for the session's language and country is left out
      // in both modes, even when includeFilterOnly is false.
      if(subsystemText != null && subsystemText.length() > 0)
      {
        if(includeFilterOnly)
        {
          if(tscd.containsFilterId())
          {
            map.put(subsystemId, subsystemText);
          }
          else
          {
            LOG.debug("getSubsystemIds subsystem " + subsystemId +
                " ignored, it does not contain any filters");
          }
        }
        else
        {
          map.put(subsystemId, subsystemText);
        }
      }
      else
      {
        LOG.debug("getSubsystemIds subsystemText: " + subsystemText + " in " +
            subsystemId + ": ignored");
      }
    }

    return map;
  }

  /**
   * The null check is needed because Hashtable.get throws NullPointerException for a null key.
   */
  public XMLFilterableTscd getTscd(String subsystemId)
  {
    if(subsystemId != null)
    {
      return tscds.get(subsystemId);
    }
    else
    {
      return null;
    }
  }

  /**
   * Resolves the description's NLS properties base against the application root and wraps that
   * path in an NlsAccess. It returns null when the subsystem is not loaded, has no base, has an
   * empty base, or the root path is null; only the last case is logged.
   */
  public NlsAccess getNls(String subsystemId)
  {
    XMLFilterableTscd tscd = tscds.get(subsystemId);
    if(tscd != null)
    {
      if(tscd.hasNlsPropertiesFileBase())
      {
        if(tscd.getNlsPropertiesFileBase().length() > 0)
        {
          String rootpath =
              Application.getRootDir(Application.Root.APP).getPath();
          if(rootpath != null)
          {
              File root = new File(rootpath);
              File nls =  new File(root,tscd.getNlsPropertiesFileBase());
              return new NlsAccess(nls.getPath());
          }
          else
          {
            LOG.error("getNls missing application rootpath system property");
          }
        }
      }
    }

    return null;
  }

  public String getSessionId()
  {
    return sessionId;
  }

  /**
   * Adds the key subsystemId.dialogId.filterId to the given set for every filter id in the layout
   * filter that the subsystem's description does not list for that dialog. For example, if
   * subsystem S has dialog A.B with filters F1 and F2 and the description lists only F1, then
   * S.A.B.F2 is added. A subsystem with no loaded description leaves the element map empty, so all
   * of its filter ids count as unused. A null layout filter is logged and leaves the set
   * unchanged.
   */
  public void findUnusedFilters(Set<String> unusedFilterIds)
  {
    if(layoutFilter == null)
    {
      LOG.error("findUnusedFilters layoutFilter is null");
      return;
    }

    Set<String> subsystemIds = layoutFilter.getSubsystemIds();
    for(String subsystemId : subsystemIds)
    {
      XMLFilterableTscd tscd = tscds.get(subsystemId);
      Set<String> dialogIds = layoutFilter.getDialogIds(subsystemId);
      for(String dialogId : dialogIds)
      {
        String[] parts = StringUtil.split(dialogId, ".");
        // The dialog id must yield exactly two parts, which are passed on as the two ids that
        // getFilterElements expects; any other dialog id is logged and skipped.
        if(parts != null && parts.length == 2)
        {
          //get valid filterIds from the tscd files
          Map<String, FilterElement> filterElements =
              new Hashtable<String, FilterElement>();
          if(tscd != null)
          {
            tscd.getFilterElements(language, country, parts[0], parts[1],
                filterElements);
          }

          //get filterIds from layoutfilter
          Set<String> filterIds = layoutFilter.getFilterIds(subsystemId,
              dialogId);

          for(String filterId : filterIds)
          {
            if(!filterElements.containsKey(filterId))
            {
              String key = subsystemId + "." + dialogId + "." +
                  filterId;
              unusedFilterIds.add(key);
            }
          }
        }
        else
        {
          LOG.error("findUnusedFilters invalid dialogId " + dialogId);
        }
      }
    }
  }
}
