package com.siemens.lanbeto.concert.tsc.gui.impl.table.model;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.Column;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;

import javax.swing.table.TableColumn;

/**
 * Helperclass for informations about a tablecolumn
 */
public class TableColumnType
{
    /**
     * Layout name that marks the tree column; see isTreetable.
     */
    public static final String TREETABLE = "Treetable";  

    private String    text;             // First row text (Kuerzel)
    private String    tooltip;          //  "       "     "    (Kurzinfotext)
    private String    dataName;         // Name of data
    private String    layoutName;       // Name of layout element
    private boolean   editable;        
    private boolean   sortable;        
    /**
     * Configured default; the runtime state is kept separately in sorted.
     */
    private boolean   initiallySorted;  
    private boolean   sorted;          
    private boolean   ascending;      
    private boolean   progressBar;
    private boolean   slider;
    private boolean   dateTimePicker;
    private InputType data;              // Link to inputtype in tablecells
    private Column    colLayout;        // Link to layout column    
    private boolean   cellSelectionList;
    private boolean   userVisible;
    private boolean   serverVisible;
    private boolean   autoFilter;

    //Multiselection column with sub columns
    private boolean   mixed = false; 
        
    /**
     * Widths saved when the column is hidden. 0 means nothing saved, so the layout or default
     * widths are used on show.
     */
    private int       oldMinWidth = 0;
    private int       oldMaxWidth = 0;
    private int       oldWidth = 0;
    
    private boolean   dragLock = false;
    private boolean   sortLock = false;
    private boolean   visibilityLock = false;
    
    /**
    * Constructor of TableColumnType
    * 
    * @param text
    *     First row text (Kuerzel)
    * @param tooltip
    *     "       "     "    (Kurzinfotext)
    * @param dataName
    *     Name of the inputType
    * @param layoutName
    *     Name of the layout column
    * @param editable
    *     Column contains editable cells
    * @param sortable
    *     Column can be sorted     
    * @param initiallySorted
    *     Column should be initally sorted
    * @param ascending
    *     Sort ascending or desending
    * @param progressBar
    *     Column contains progressBar cells
    * @param slider     
    *     Column contains slider cells
    * @param dateTimePicker
    *     Column contains dateTimePicker cells
    * @param cellSelectionList
    *     Column contains selectionList cells
    * @param data
    *     Link to inputtype in tablecells
    * @param layout
    *     Link to layout column    
    * @param autoFilter
    *     True when column values automatically used for filter
    * @param mixed
    *     True when column is a multiselection column with multiple sub entries
    * @param dragLock
    *     True when column has restriction to be dragged    
    */
    public TableColumnType(
        final String  text, 
        final String  tooltip,
        final String  dataName, 
        final String  layoutName, 
        final boolean editable,
        final boolean sortable, 
        final boolean initiallySorted, 
        final boolean ascending, 
        final boolean progressBar,
        final boolean slider,
        final boolean dateTimePicker,
        final boolean cellSelectionList,
        final InputType data,
        final Column    layout,
        final boolean autoFilter,
        final boolean mixed,
        final boolean dragLock,
        final boolean sortLock,
        final boolean visibilityLock)
    {
        this.text        = text;  
        this.tooltip     = tooltip;
        this.dataName    = dataName;
        this.layoutName  = layoutName;
        
        this.editable    = editable; 
        this.sortable    = sortable; 
        this.progressBar = progressBar;
        this.slider      = slider;
        this.dateTimePicker = dateTimePicker;
        this.cellSelectionList = cellSelectionList;
        
        this.data        = data;
        // Always starts unsorted and visible, whatever initiallySorted says.
        this.sorted      = false;
        this.initiallySorted = initiallySorted;
        this.ascending   = ascending;
        
        this.userVisible = true;
        this.serverVisible = true;
        
        this.colLayout   = layout;
        this.autoFilter  = autoFilter;
        
        this.mixed       = mixed;
        
        this.dragLock = dragLock;
        this.sortLock = sortLock;
        this.visibilityLock = visibilityLock;
    }


    /** Sets headertext of column */
    public void setText(String text)
    {
        this.text = text;
    }

    /** Gets headertext of column */
    public String getText()
    {
        return text;
    }

    /** Set column tooltip */
    public void setTooltip(String tooltip)
    {
        this.tooltip = tooltip;
    }

    /** Get column tooltip */
    public String getTooltip()
    {
        return tooltip;
    }

    /** Gets the dataName (inputtype) of column */
    public String getDataName()
    {
        return dataName;
    }
    
    /** Gets the layoutName (layout) of column */
    public String getLayoutName()
    {
        return layoutName;
    }

    public boolean isTreetable()
    {
        // Comparing on the constant makes a null layoutName give false.
        return TREETABLE.equals(layoutName);
    }

    public String getTag()
    {
        // The tag is the simple class name of the data definition's runtime class, or "" when
        // there is none. It is used together with the data name to find a row's input.
        if (data != null)
            return data.getClass().getSimpleName();
        else
            return "";
    }

    
    /** Gets the inputype definition  */
    public InputType getData()
    {
        return data;
    }

    /** Sets the inputype definition */
    public void setData(InputType data)
    {
        this.data = data;
    }
    
    /** Gets the layout definition  */
    public Column getLayout()
    {
        return colLayout;
    }

    /** Returns true, when column contains editable cells */
    public boolean isEditable()
    {
        return editable;
    }

    /** Returns true, when column can be sorted */
    public boolean isSortable()
    {
        return sortable;
    }

    /** Returns true, when column contains progressBar cells */
    public boolean isProgressBar()
    {
        return progressBar;
    }

    /** Returns true, when column contains dateTimePicker cells */
    public boolean isDateTimePicker()
    {
        return dateTimePicker;
    }

    /** Returns true, when column contains slider cells */
    public boolean isSlider()
    {
        return slider;
    }
    
    /** Returns true, when column is sorted */
    public boolean isSorted()
    {
        return sorted;
    }

    /** Set the sorted flag */
    public void setSorted(boolean sorted)
    {
        this.sorted = sorted;
    }
    
    /** Returns true, if column is sorted ascending */
    public boolean isAscending()
    {
        return ascending;
    }

    /** Sets the ascending flag */
    public void setAscending(boolean ascending)
    {
        this.ascending = ascending;
    }

    /** Returns true, if column is initially sorted */
    public boolean isInitiallySorted()
    {
        return initiallySorted;
    }

    public boolean isCellSelectionList()
    {
        return cellSelectionList;
    }

    public boolean isUserVisible()
    {
        return userVisible;
    }
    public void setUserVisible(boolean userVisible)
    {
        this.userVisible = userVisible;
    }

    public boolean isServerVisible()
    {
        return serverVisible;
    }
    public void setServerVisible(boolean serverVisible)
    {
        this.serverVisible = serverVisible;
    }
    
    
    public boolean isAutoFilter()
    {
        return autoFilter;
    }

    public boolean isMixed()
    {
        return mixed;
    }

    /**
     * setVisible runs with the new state before userVisible is flipped.
     */
    public void toggleVisibility(TableColumn tableColumn)
    {
        boolean newUserVisible = !userVisible;
        setVisible(newUserVisible, tableColumn);
        userVisible = newUserVisible;
    }

    /**
     * A preferred width of 0 marks a hidden column. Showing an already visible column leaves its
     * widths alone, but userVisible is always set.
     */
    public void show(TableColumn tableColumn)
    {
        if (tableColumn.getPreferredWidth() == 0)
            setVisible(true, tableColumn);
        userVisible = true;
    }

    public void hide(TableColumn tableColumn)
    {
        // The guard keeps a second hide from overwriting the saved widths with zeros.
        if (tableColumn.getPreferredWidth() != 0)
            setVisible(false, tableColumn);
        userVisible = false;
    }
    
    /**
     * Hiding collapses the column to width 0 and disables resizing. Showing uses the saved width
     * if it is above 0, otherwise the layout width, otherwise 15 min, unlimited max and 75
     * preferred. getLayout() must not be null when a saved width is 0.
     */
    public void setVisible(boolean visible, TableColumn tableColumn)
    {
        if (visible)
        {
            // The maximum is opened first, because the hidden column's maximum of 0 would hold the
            // minimum at 0; the minimum is then set before the maximum, so the new maximum is not
            // held below it.
            tableColumn.setMaxWidth(Integer.MAX_VALUE);
            if (oldMinWidth > 0)
                tableColumn.setMinWidth(oldMinWidth);
            else
            if (getLayout().isSetMinimumWidth())
                tableColumn.setMinWidth(getLayout().getMinimumWidth());
            else
                tableColumn.setMinWidth(15);
            
            if (oldMaxWidth > 0)
                tableColumn.setMaxWidth(oldMaxWidth);
            else
            if (getLayout().isSetMaximumWidth())
                tableColumn.setMaxWidth(getLayout().getMaximumWidth());
            else
                tableColumn.setMaxWidth(Integer.MAX_VALUE);

            if (oldWidth > 0)
                tableColumn.setPreferredWidth(oldWidth);
            else
            if (getLayout().isSetPreferredWidth())
                tableColumn.setPreferredWidth(getLayout().getPreferredWidth());
            else
                tableColumn.setPreferredWidth(75);
            
            tableColumn.setResizable(true);
        }
        else
        {
            // The actual current width is saved, not the preferred width.
            oldMinWidth = tableColumn.getMinWidth();
            oldMaxWidth = tableColumn.getMaxWidth();
            oldWidth = tableColumn.getWidth();

            // The minimum must go to 0 first, because TableColumn keeps the maximum at least the
            // minimum. Setting the maximum to 0 first would leave it at the old minimum.
            tableColumn.setMinWidth(0);
            tableColumn.setMaxWidth(0);
            tableColumn.setPreferredWidth(0);
            tableColumn.setResizable(false);
        }        
    }

    public void setOldMinWidth(int oldMinWidth)
    {
        this.oldMinWidth = oldMinWidth;
    }

    public int getOldMinWidth()
    {
        return oldMinWidth;
    }

    public void setOldMaxWidth(int oldMaxWidth)
    {
        this.oldMaxWidth = oldMaxWidth;
    }

    public int getOldMaxWidth()
    {
        return oldMaxWidth;
    }
    
    public void setOldWidth(int oldWidth)
    {
        this.oldWidth = oldWidth;
    }

    public int getOldWidth()
    {
        return oldWidth;
    }
    

    public boolean isDragLock()
    {
        return dragLock;
    }
    
    public boolean isSortLock()
    {
        return sortLock;
    }

    public boolean isVisibilityLock()
    {
        return visibilityLock;
    }
    
    @Override
    public String toString()
    {
        return dataName + " userVisible=" + userVisible; 
    }
}
