/*
 * Models a node in a navigation tree: a fixed set of descriptive strings plus a replaceable array
 * of child nodes. Titles and tooltips are resolved through TocaAccess from the node's NLS id and
 * project, with the stored text passed along. The no-argument forms use the JVM default locale's
 * language and country. getTreeItem searches this node and then its children, and appends through
 * addTreeItems swap in a new array.
 */
package com.siemens.lanbeto.concert.framework.toca.modules;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.toca.items.Items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class TreeItem
{
    private final Items    cItems;
    private final String   tocaId;
    private final String   title;
    private final String   tooltip;
    private final String   nlsId;
    private final String   nlsProject;
    private final String   icon;
    private final String   requiredPermission;
    private final String   customerIds;
    private final String   projects;
    private final String   userGroups;
    /**
     * The constructor always overwrites this empty default with the array it is given.
     */
    private TreeItem[]     treeItems = new TreeItem[0];

    public TreeItem(Items items, String tocaId, String title, String tooltip,
                    String nlsId, String nlsProject, String icon,
                    String requiredPermission, String customerIds,
                    String projects, TreeItem[] treeItems, String userGroups)
    {
        this.cItems = items;
        this.tocaId = tocaId;
        this.title = title;
        this.tooltip = tooltip;
        this.nlsId = nlsId;
        this.nlsProject = nlsProject;
        this.icon = icon;
        this.requiredPermission = requiredPermission;
        this.customerIds = customerIds;
        this.projects = projects;
        // The caller's array is stored as is, so changes the caller makes to it stay visible until
        // addTreeItems replaces the field.
        this.treeItems = treeItems;
        this.userGroups = userGroups;
    }

    public Items getItems()
    {
        return cItems;
    }

    public String getTocaId()
    {
        return tocaId;
    }

    public String getTitle(String language, String country)
    {
        return TocaAccess.getNlsTitle(language, country, nlsId, nlsProject,
                                      title);
    }

    public String getTitle()
    {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        return this.getTitle(language, country);
    }

    public String getTooltip()
    {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        return this.getTooltip(language, country);
    }

    public String getTooltip(String language, String country)
    {
        return TocaAccess.getNlsTooltip(language, country, nlsId, nlsProject,
                                        tooltip);
    }

    public String getIcon()
    {
        return icon;
    }

    public String getRequiredPermission()
    {
        return requiredPermission;
    }

    public String getCustomerIds()
    {
        return customerIds;
    }

    public String getProjects()
    {
        return projects;
    }

    public String getUserGroups()
    {
        return userGroups;
    }

    public TreeItem[] getTreeItems()
    {
        return treeItems;
    }

    /**
     * Search is depth-first in array order and returns the first match, or null if none. A Topic
     * child matches only on its own id. A Topics child is checked and then searched recursively.
     * Children of any other subclass are skipped.
     */
    public TreeItem getTreeItem(String tocaId)
    {
        // Equality is called on this node's id, so a null argument simply compares false here.
        if (this.getTocaId().equals(tocaId))
        {
            return this;
        }

        for (TreeItem treeItem :  treeItems)
        {
        	if (treeItem instanceof Topic)
        	{
                Topic topic = (Topic) treeItem;
                if(topic.getTocaId().equals(tocaId))
                {
                    return topic;
                }
        	}
        	else if (treeItem instanceof Topics)
            {
	            Topics topics = (Topics) treeItem;
	            if (topics.getTocaId().equals(tocaId))
	            {
	                return topics;
	            }
	            else
	            {
	            	// The recursive call checks the Topics node's own id again, which is already
	            	// known to differ, before it walks that node's children.
	            	TreeItem subTreeItem = topics.getTreeItem(tocaId);
	            	if (subTreeItem != null)
	            	{
	            		return subTreeItem;
	            	}
	            }
            }
        }

        return null;
    }

    /**
     * Builds a new array of the existing children followed by the given ones, with duplicates
     * kept. For example, two existing children plus three added gives five, in that order.
     */
    public void addTreeItems(TreeItem[] treeItems)
    {
        List<TreeItem> result = new ArrayList<TreeItem>(
                                                        Arrays.asList(this.treeItems));
        result.addAll(Arrays.asList(treeItems));
        this.treeItems = result.toArray(new TreeItem[result.size()]);
    }

    @Override
    public String toString()
    {
        // Uses the title resolved for the default locale, so the text shown depends on the JVM's
        // locale setting.
        return this.getTitle();
    }
}
