/*
 * Presents a TableImplModel as a Swing ListModel, where the list size is the table's row count and
 * each element is that row's value in the first model column, or in a named column through the
 * extra getElementAt overload. The constructor registers the adapter as a table model listener.
 * tableChanged then turns inserts, deletes and updates into the matching list data events for
 * every registered list listener, passing the row range on unchanged.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.model;

import java.util.Vector;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class ListModelImpl
    implements ListModel, TableModelListener
{
    private TableImplModel          tableModel    = null;
    /**
     * Read by index in the fire methods; each Vector method is synchronized on its own.
     */
    protected Vector<ListDataListener> listeners    = new Vector<>();
    
    public ListModelImpl(TableImplModel tableModel)
    {
        this.tableModel = tableModel;
        tableModel.addTableModelListener(this);
    }

    @Override
    public int getSize()
    {
        return tableModel.getRowCount();
    }

    @Override
    public Object getElementAt(int index)
    {
        // Model column 0 supplies the element, so a list showing another column must use the
        // overload that takes a column name.
        int colIndex = 0;
        return tableModel.getValueAt(index, colIndex);
    }

    public Object getElementAt(int index, String colName)
    {
        return tableModel.getValueAt(index, colName);
    }

    @Override
    public void addListDataListener(ListDataListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public void removeListDataListener(ListDataListener listener)
    {
        listeners.remove(listener);
    }

    private void fireContentsChanged(int index0, int index1)
    {
        for (int i=0; i<listeners.size(); i++)
        {
            // A fresh event is built for each listener, so no listener receives an event object
            // that another listener has already handled.
            ListDataEvent event = new ListDataEvent(
                this,
                ListDataEvent.CONTENTS_CHANGED,
                index0,
                index1);
            
            ListDataListener listener = listeners.get(i);
            listener.contentsChanged(event);
        }
    }

    private void fireIntervalAdded(int index0, int index1)
    {
        for (int i=0; i<listeners.size(); i++)
        {
            ListDataEvent event = new ListDataEvent(
                this,
                ListDataEvent.INTERVAL_ADDED,
                index0,
                index1);
            
            ListDataListener listener = listeners.get(i);
            listener.intervalAdded(event);
        }
    }

    private void fireIntervalRemoved(int index0, int index1)
    {
        for (int i=0; i<listeners.size(); i++)
        {
            ListDataEvent e = new ListDataEvent(
                this,
                ListDataEvent.INTERVAL_REMOVED,
                index0,
                index1);
            
            ListDataListener listener = listeners.get(i);
            listener.intervalRemoved(e);
        }
    }

    @Override
    public void tableChanged(TableModelEvent event)
    {
        int index0 = event.getFirstRow();
        int index1 = event.getLastRow();
        
        // A whole-table change arrives as UPDATE with last row Integer.MAX_VALUE, and a structure
        // change also has first row HEADER_ROW (-1); these values reach contentsChanged as they
        // are, and any other event type is ignored.
        if (event.getType() == TableModelEvent.INSERT)
            fireIntervalAdded(index0, index1);
        else if (event.getType() == TableModelEvent.DELETE)
            fireIntervalRemoved(index0, index1);
        else if (event.getType() == TableModelEvent.UPDATE)
            fireContentsChanged(index0, index1);
    }
}
