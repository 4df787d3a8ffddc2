package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * Model containing a list of {@link Street}.
 */
public class StreetListModel extends AbstractListModel
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The no-argument constructor gives an empty list; the other constructor stores the given list
     * as is.
     */
    private List<Street> list = new ArrayList();

    /**
     * Constructor
     */
    public StreetListModel()
    {
    }

    /**
     * Constructor
     */
    public StreetListModel(List<Street> list)
    {
        this.list = list;
    }
    
    /**
     * {@inheritDoc}
     */
    public int getSize()
    {
        return list.size();
    }

    /**
     * {@inheritDoc}
     */
    public Object getElementAt(int index)
    {
        return list.get(index);
    }

    /**
     * Searches for a text.
     * @param searchText text to search for
     * @param startsWith true: finds texts which starts with the 'searchText', false: finds texts which contain the 'searchText'
     * @param allMatches true: returns all matches, otherwise returns only the first match
     */
    public Integer[] search(String searchText, boolean startsWith, boolean allMatches)
    {
        // An empty text returns no matches rather than every street. A null text throws
        // NullPointerException here.
        if ( searchText.length() == 0 )
        {
            return new Integer[0];
        }
        
        // Names and text are both lower-cased, so matching ignores case. "main" with startsWith
        // finds "Main St" and "Mainz".
        searchText = searchText.toLowerCase();

        List<Integer> resultTexts = new ArrayList();
            
        for ( int i=0; i < list.size(); i++ )
        {
            String text = list.get(i).getName().toLowerCase();
            
            boolean found = false;
            
            if (startsWith)
            {
                found = text.startsWith(searchText);
            }
            else
            {
                found = text.indexOf(searchText) != -1;
            }

            if ( found )
            {
                // Indices are positions in this model, in ascending order; with allMatches false
                // there is at most one.
                resultTexts.add(new Integer(i));
                
                if ( !allMatches )
                {
                    break;
                }
            }
        }
        Integer[] result = new Integer[resultTexts.size()];
        return resultTexts.toArray(result);
    }
}
