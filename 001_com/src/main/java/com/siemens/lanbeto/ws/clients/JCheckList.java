/*
 * Single-selection Swing list whose entries are CheckListItem objects, drawn by CheckListRenderer
 * and handled by a CheckListMouseAdapter.
 */
package com.siemens.lanbeto.ws.clients;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

public class JCheckList extends JList 
{
   private static final long serialVersionUID = 1L;

   public JCheckList()
   {
      setCellRenderer(new CheckListRenderer());
      setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      addMouseListener(new CheckListMouseAdapter());

      DefaultListModel myListModel = new DefaultListModel();
      setModel(myListModel);
   }

   /**
    * Appends to the DefaultListModel installed by the constructor, so replacing the model with
    * another kind makes the cast below fail.
    */
   public void addCheckListItem(String strCheckListItemName, boolean bSelect)
   {
      CheckListItem myCheckListItem = new CheckListItem(strCheckListItemName);
      myCheckListItem.setSelected(bSelect);
      ((DefaultListModel)getModel()).addElement(myCheckListItem);
   }
}
