/*
 * Turns a RemoteLogAdm's flat logger list into a tree by dotted name. setRemoteLogAdm sorts the
 * list, puts the first entry on the reused root node, then walks each name's prefixes and creates
 * the missing nodes. A map from prefix to node, cleared on each rebuild, lets later names find
 * earlier nodes, and reload then notifies the tree's listeners.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoteLogAdmTreeModel
    extends DefaultTreeModel
{
    private static final long serialVersionUID = 1L;
    
    private static final Logger log = LogManager.getLogger(RemoteLogAdmTreeModel.class);
    /**
     * Used only when getLoggers throws; its single entry then becomes the root.
     */
    private LoggerInfo[] EMPTY_LOGGER_INFO_ARRAY = { new LoggerInfo("<Unknown>", Level.OFF) };
    
    private RemoteLogAdm logAdm;
    private final Map<String, DefaultMutableTreeNode> nodes = new HashMap<>();

    /**
     * Constructor.<br>
     */
    public RemoteLogAdmTreeModel()
    {
        super(new DefaultMutableTreeNode(null));
    }

    public RemoteLogAdm getRemoteLogAdm()
    {
        return logAdm;
    }

    public void setRemoteLogAdm(final RemoteLogAdm logAdm)
    {
        this.logAdm = logAdm;
        
        nodes.clear();
        
        LoggerInfo[] logInfs = EMPTY_LOGGER_INFO_ARRAY;
        
        try
        {
            // getLoggers must return a non-empty array, since the entry first after sorting
            // becomes the root.
            logInfs = logAdm.getLoggers();
        }
        catch (Exception ex)
        {
            log.error("Failed to load Logger info", ex);
        }

        // Order matters: if a child came before its parent, the parent's name would first get a
        // placeholder node, and the parent's own entry would then find that node and never be
        // attached.
        Arrays.sort(logInfs, LoggerInfo.COMP_FULLNAME);
        
        LoggerInfo logInfRoot = logInfs[0];
        
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
        root.setUserObject(logInfRoot);
        root.removeAllChildren();
        nodes.put(logInfRoot.getName(), root);
        
        for (LoggerInfo logInf : logInfs)
        {
            DefaultMutableTreeNode curNode = root;
            List<String> lstName = getNameList(logInf.getName());
            int n = lstName.size();
            // For b.1.2 the prefixes are b, b.1 and b.1.2. A missing prefix gets a placeholder
            // LoggerInfo with a null level, only the last prefix gets this entry, and new nodes
            // are appended in sorted order.
            for (int i = 0; i < n; i++)
            {
                String name = lstName.get(i);
                DefaultMutableTreeNode next = nodes.get(name);
                if (next == null)
                {
                    if (i == n - 1)
                    {
                        next = new DefaultMutableTreeNode(logInf);
                    }
                    else
                    {
                        next = new DefaultMutableTreeNode(new LoggerInfo(name, null));
                    }
                    nodes.put(name, next);
                    curNode.add(next);
                }
                curNode = next;
            }
        }
        
        reload(root);
    }
    
    private List<String> getNameList(final String name)
    {
        List<String> lstName = new ArrayList<String>();
        
        // An empty name yields no prefixes, so that entry stays on the root node.
        if ("".equals(name))
        {
            return lstName;
        }
        
        StringTokenizer st = new StringTokenizer(name, ".");
        StringBuffer sb = new StringBuffer();
        while (st.hasMoreTokens())
        {
            if (sb.length() != 0)
            {
                sb.append(".");
            }
            sb.append(st.nextToken());
            lstName.add(sb.toString());
        }
        
        return lstName;
    }
}
