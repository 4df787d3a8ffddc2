/*
 * Shows the Toca module tree as a dialog tree and starts the entry a user picks. onStart gathers
 * every TREE-type module from all groups and hands them to fillTocaTree, which recurses through
 * modules and topic groups into sub-tree nodes and turns each topic into a leaf. onTocaStart looks
 * up the selected node's id and, for a topic whose item has call type TSC and parseable arguments,
 * asks the client to invoke TSC with a rebuilt command line; other failures show an error box. An
 * exit flag taken from a cookie at start is stored in the dialog's user1 field and read back from
 * the request in onClose, which then adds an exit-class invoke.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.toca.items.Item;
import com.siemens.lanbeto.concert.framework.toca.modules.Group;
import com.siemens.lanbeto.concert.framework.toca.modules.Module;
import com.siemens.lanbeto.concert.framework.toca.modules.Modules;
import com.siemens.lanbeto.concert.framework.toca.modules.Topic;
import com.siemens.lanbeto.concert.framework.toca.modules.Topics;
import com.siemens.lanbeto.concert.framework.toca.modules.TreeItem;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.server.TSCMessageBox;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSubTreeInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTreeInput;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog showing the Toca module tree in an XMLTreeInput.
 * 
 */
public class TocaTreeDlg extends DebugGuiOp {

    private static final Logger LOG = LoggerFactory.getLogger(TocaTreeDlg.class.getName());
    /**
     * Serves both as the cookie name read in onStart and as the user1 marker written there and
     * checked in onClose.
     */
    private static final String EXIT_TOCA_TREE = "ExitTocaTree";

    public TocaTreeDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
        super(request, response, tscd);
    }

    /**
     * Load the dialog and fill the Toca tree.
     * 
     */
    public boolean onStart() {
        LOG.debug("onStart");
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.loadDialogData(tscd, "DebugGuiOp", "TocaTreeSeq");
        TocaTreeSeq dataAccess = new TocaTreeSeq(getFindResponse());
        XMLTreeInput tocaTree = dataAccess.getTocaTree();
        
        // get toca modules and fill toca tree
        Modules modules = TocaAccess.getInstance().getModules();
        // get list of module trees from modules tree
        ArrayList<TreeItem> treeItems = new ArrayList<>();
        // Only modules of type TREE become roots, in group order and then module order; modules of
        // other types are left out of the dialog.
        for (Group group : modules.getGroups()) {
            for (Module module : group.getModules()) {
                if (module.getType() == Module.Type.TREE) {
                    treeItems.add(module);
                }
            }
        }
        // now fill Toca tree using this list of module trees as root
        fillTocaTree(treeItems.toArray(new TreeItem[treeItems.size()]), tocaTree);
        // The exit wish travels from the start cookie into user1 of the response dialog, where
        // onClose reads it back from the later request.
        boolean exitTocaTree = Boolean.parseBoolean(getCookieValueRequest(EXIT_TOCA_TREE));
        if (exitTocaTree) {
            dialogExchangeResponse.getFirstDialogData(true).setUser1(EXIT_TOCA_TREE);
        }
        return true;
    }

    /**
     * Set module tree node.
     */
    private void setModuleNode(Module moduleItem, XMLSubTreeInput node) {
        node.setName(moduleItem.getTocaId());
        node.setText(moduleItem.getTitle(request.getLanguage(), request.getCountry()));
        node.setTooltip(moduleItem.getTooltip(request.getLanguage(), request.getCountry()));
    }
    
    /**
     * Set topics tree node.
     */
    private void setTopicsNode(Topics topicsItem, XMLSubTreeInput node) {
        node.setName(topicsItem.getTocaId());
        node.setText(topicsItem.getTitle(request.getLanguage(), request.getCountry()));
        node.setTooltip(topicsItem.getTooltip(request.getLanguage(), request.getCountry()));
    }

    /**
     * Set topic tree node (leafs/action nodes).
     */
    private void setTopicNode(Topic topicItem, XMLStaticText node) {
        node.setName(topicItem.getTocaId());
        node.setValue(topicItem.getTitle(request.getLanguage(), request.getCountry()));
        node.setTooltip(topicItem.getTooltip(request.getLanguage(), request.getCountry()));
        // get icon for topic
        File cfg = Application.getCfgDir(Application.Root.APP);
        String iconFilename = topicItem.getIcon();
        if (iconFilename != null) {
            File imageFile = new File(cfg, iconFilename);
            if (imageFile.exists()) {
                XMLStaticBitmap staticBitmap = new XMLStaticBitmap();
                staticBitmap.encodeFromFile(imageFile.getPath());
                node.setIcon(staticBitmap.getValue());
            }
        }
    }
    
    /**
     * Fill toca tree.
     */
    private void fillTocaTree(TreeItem[] treeItems, XmlBindBase parent) {
        // Walks the items in order and mirrors them under parent. Module and Topics become
        // sub-tree nodes and recurse into their own items, while Topic becomes a static-text leaf.
        // A parent that is neither tree kind, or an item of another type, adds nothing.
        for (int i = 0; i < treeItems.length; ++i) {
            TreeItem treeItem = treeItems[i];
            if (treeItem instanceof Module) {
                Module moduleNode = (Module) treeItem;
                // The root XMLTreeInput and nested XMLSubTreeInput expose the same append calls
                // without a shared type here, so each item kind is handled once per parent kind.
                if ((parent instanceof XMLTreeInput)) {
                    XMLSubTreeInput node = ((XMLTreeInput) parent).appendSubTreeInput();
                    setModuleNode(moduleNode, node);
                    fillTocaTree(moduleNode.getTreeItems(), node);
                } else if ((parent instanceof XMLSubTreeInput)) {
                    XMLSubTreeInput node = ((XMLSubTreeInput) parent).appendSubTreeInput();
                    setModuleNode(moduleNode, node);
                    fillTocaTree(moduleNode.getTreeItems(), node);
                }
            } else if (treeItem instanceof Topics) {
                Topics topicsItem = (Topics) treeItem;
                if ((parent instanceof XMLTreeInput)) {
                    XMLSubTreeInput node = ((XMLTreeInput) parent).appendSubTreeInput();
                    setTopicsNode(topicsItem, node);
                    fillTocaTree(topicsItem.getTreeItems(), node);
                } else if ((parent instanceof XMLSubTreeInput)) {
                    XMLSubTreeInput node = ((XMLSubTreeInput) parent).appendSubTreeInput();
                    setTopicsNode(topicsItem, node);
                    fillTocaTree(topicsItem.getTreeItems(), node);
                }
            } else if (treeItem instanceof Topic) {
                Topic topicItem = (Topic)treeItem;
                if ((parent instanceof XMLTreeInput)) {
                    XMLStaticText node = ((XMLTreeInput) parent).appendStaticText();
                    setTopicNode(topicItem, node);
                } else if ((parent instanceof XMLSubTreeInput)) {
                    XMLStaticText node = ((XMLSubTreeInput) parent).appendStaticText();
                    setTopicNode(topicItem, node);
                }
            }
        }
    }

    /**
     * Callback called by framework from toca tree event.
     */
    public boolean onTocaStart() {
        LOG.debug("onTocaStart");
        // The selection comes from the incoming request, not the response, because this handler
        // answers a tree event and does not rebuild the dialog.
        TocaTreeSeq dataAccess = new TocaTreeSeq(getFindRequest());
        XMLTreeInput tocaTree = dataAccess.getTocaTree();
        String error = null;
        // extract name (tocaId) from tree
        String tocaId = tocaTree.getSelectedNames();
        // now get tree item from toca
        TreeItem treeItem = TocaAccess.getInstance().getTreeItem(tocaId);
        XMLDialogData dialogData = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);
        if (treeItem instanceof Topic) {
            Topic topic = (Topic)treeItem;
            Item item = topic.getItem();
            if (item != null) {
                if (item.getCallType()    == TocaAccess.CallType.TSC) {
                    String[] args = item.getArgs();
                    Params params = new Params(false);
                    // Only a topic item with call type TSC whose arguments parse gets this far;
                    // each other branch sets an error message instead.
                    if (params.parseArgs(args, true)) {
                        // replace some parameters by placeholders
                        params.setHost("%host%");
                        params.setUserId("%uid%");
                        params.setPermissions("%perm%");
                        params.setCustomerIds("%cids%");
                        String commandLine = params.getCommandLine();
                        response.getFirstDialogExchangeResponse(true).setOperationId("DebugGuiOp");
                        response.getFirstDialogExchangeResponse(true).setSequenceId("TocaTreeSeq");
                        // and now invoke tsc
                        dialogData.setDialogTypeTscInvoke();
                        dialogData.setInvokeArgs(commandLine);
                        // Returning here skips the error and nothing handling below, so the
                        // response carries only the TSC invoke.
                        return true;
                    } else {
                        error = "Error in arguments "+ StringUtil.toString(args);
                    }
                } else {
                    error = "Call type \""+item.getCallType()+"\" is not supported!";
                }
            } else {
                error = "No item for topic "+tocaId;
            }
        } else {
            // A Module or Topics node is not an error: error stays null and the response gets
            // dialog type nothing.
            if (treeItem == null) {
                error = "Can't find topic "+tocaId;
            }
        }
        if (error != null) {
            // show message box on error
            TSCMessageBox msgBox = new TSCMessageBox(request);
            // The box title is the localized error string for the request's language and country.
            String title = TSCServer.getServer().getNlsText("TSCServer", request.getLanguage(), request.getCountry(), "tscserver.string.error");
            msgBox.createMessageBoxOk(response, error, title, null);
        } else {
            //do nothing
            response.getFirstDialogExchangeResponse(true).setOperationId("DebugGuiOp");
            response.getFirstDialogExchangeResponse(true).setSequenceId("TocaTreeSeq");
            dialogData.setDialogTypeNothing();
        }
        return true;
    }
    
    /**
     * Close current dialog and exit if requested.
     * 
     */
    public boolean onClose() {
        LOG.debug("onClose");

        // copy request dialog to response to keep things like the expanded nodes
        copyDialogData(false);
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        XMLDialogData firstDialogData = dialogExchangeResponse.getFirstDialogData(true); 
        firstDialogData.setDialogTypeClose();
        dialogExchangeResponse.setOperationId("DebugGuiOp");
        dialogExchangeResponse.setSequenceId("TocaTreeSeq");
        // exit if the tree was opened with the exit flag
        XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(true);
        String user1 = dialogExchangeRequest.getFirstDialogData(true).getUser1();
        // A missing user1 gives false instead of an exception, so only dialogs started with the
        // exit cookie trigger the exit-class invoke.
        boolean exitTocaTree = user1 != null && user1.equals(EXIT_TOCA_TREE);
        if (exitTocaTree) {
            // invoke shutdown
            String exitClass = "com.siemens.lanbeto.concert.framework.tsc.ExitClass";
            firstDialogData.setAddDialogTypeInvoke();
            firstDialogData.setInvokeClass(exitClass);
        }
        return true;
    }
}
