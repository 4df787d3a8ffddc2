/*
 * Walks an XML-bound component tree depth-first and removes each panel or button whose
 * hide-in-dashboard flag is both present and true. Other component types keep their place even
 * when they carry the flag.
 */
package com.siemens.lanbeto.concert.tsc.filter;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLButton;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLComponentType;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLPanel;

public class DashboardFilter
{
    public void apply(XmlBindBase root)
    {
        XmlBindBase[] allContent = root.getAllContent();
        for (int i = allContent.length - 1; i >= 0; i--)
        {
            XmlBindBase child = allContent[i]; // iterate backwards so removing the current element is safe
            if (child instanceof XMLComponentType)
            {
                XMLComponentType component = (XMLComponentType) child;
                // Both checks are needed: a component without the flag, or with it set to false,
                // stays in the tree.
                if (component.hasHideInDashboard() && component.getHideInDashboard())
                {
                    if (component instanceof XMLPanel)
                    {
                        component.getParent().removeChild(component);
                    }
                    else if (component instanceof XMLButton)
                    {
                        component.getParent().removeChild(component);
                    }
                }
            }
            // Recursion runs for every child, component or not, so flagged panels and buttons at
            // any depth are reached.
            apply(child);
        }
    }
}
