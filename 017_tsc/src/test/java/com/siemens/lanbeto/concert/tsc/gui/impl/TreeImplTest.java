/*
 * Builds a tree from parsed treeInput XML through TreeImpl.loadSubTree and checks the resulting
 * TreeImplNode structure. It then feeds paths of that tree to NoSubTreeTreeSelectionModel and
 * EditableTreeModel. A second case checks that a tree whose view was created with no input
 * validates to null.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.impl.tree.EditableTreeModel;
import com.siemens.lanbeto.concert.tsc.gui.impl.tree.NoSubTreeTreeSelectionModel;
import com.siemens.lanbeto.concert.tsc.gui.impl.tree.TreeImplNode;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Tree;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TreeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.tree.TreePath;

import org.junit.Test;

/**
 * The tree model built from a server's tree input (headless): subtrees become nodes with their children, a selection
 * model that disallows subtree selection keeps only the leaves, and an edit marks its node modified.
 */
public class TreeImplTest {

    @Test
    public void treeInputBuildsNodesAndSelectsLeavesOnly() throws Exception {
        // The root holds subtree g with leaf a, followed by leaf b directly under the root.
        TreeInput input = (TreeInput) JaxbConverter.getInstance().bytesToObject(("<treeInput name=\"Toca\" text=\"Root\">"
            + "<subTreeInput name=\"g\" text=\"Group\"><textInput name=\"a\" text=\"A\" value=\"\"/></subTreeInput>"
            + "<textInput name=\"b\" text=\"B\" value=\"\"/></treeInput>").getBytes(StandardCharsets.UTF_8), false);
        Tree layout = new Tree();
        layout.setName("toca");
        TreeImpl tree = new TreeImpl(DialogContext.createDesign(false), layout, "");
        TreeImplNode root = new TreeImplNode(input);
        tree.loadSubTree(new Vector<InputType>(input.getContent()), root, new HashSet<String>());

        // Two children, the group and b; a sits under the group, not under the root.
        assertEquals(2, root.getChildCount());
        TreeImplNode group = (TreeImplNode) root.getChildAt(0);
        TreeImplNode leaf = (TreeImplNode) group.getChildAt(0);
        // A node displays its text attribute, while getName gives its name attribute.
        assertEquals("Group", group.toString());
        assertTrue(group.isSubTree());
        assertEquals("a", leaf.getName());
        assertEquals("B", root.getChildAt(1).toString());

        // With this model, selecting the group and the leaf together keeps only the leaf path.
        NoSubTreeTreeSelectionModel selection = new NoSubTreeTreeSelectionModel(true);
        TreePath leafPath = new TreePath(leaf.getPath());
        selection.setSelectionPaths(new TreePath[] {new TreePath(group.getPath()), leafPath});
        assertArrayEquals(new TreePath[] {leafPath}, selection.getSelectionPaths());

        // Renaming the leaf through the model marks only that node modified; its parent group
        // stays unmodified.
        new EditableTreeModel(root).valueForPathChanged(leafPath, "x");
        assertTrue(leaf.isModified());
        assertFalse(group.isModified());
    }

    @Test
    public void treeWithoutTreeInputValidates() {
        Tree layout = new Tree();
        layout.setName("toca");
        TreeImpl tree = new TreeImpl(DialogContext.createDesign(false), layout, "");
        // The view is created with null and no tree input loaded; validateData must still return
        // null rather than an error.
        tree.createView(null);
        assertNull(tree.validateData());
    }
}
