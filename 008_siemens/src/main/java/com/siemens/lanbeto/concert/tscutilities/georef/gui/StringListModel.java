/*
 * A Swing list model over a raw ArrayList, with a case-insensitive search that returns matching
 * indexes, either by prefix or by substring. The list passed to the constructor is kept by
 * reference, and no list data events are fired here.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

/**
 * StringListModel
 */
public class StringListModel extends AbstractListModel {

    private ArrayList list = new ArrayList();

    /**
     * StringListModel
     */
    public StringListModel() {
    }

    /**
     * StringListModel
     * @param list list
     */
    public StringListModel(ArrayList list) {
        this.list = list;
    }

    @Override
    public int getSize() {
        return list.size();
    }

    @Override
    public Object getElementAt(int index) {
        return list.get(index);
    }


    /**
     * search
     * @param searchText
     * @param startsWith
     * @param allMatches
     * @return indexes of search result
     */
    public Integer[] search(String searchText, boolean startsWith, boolean allMatches) {
        // Empty text returns no indexes.
        if (searchText.length() == 0) {
            return new Integer[0];
        }
        searchText = searchText.toLowerCase();
        ArrayList resultTexts = new ArrayList();
        for (int i = 0; i < list.size(); ++i) {
            // Each element is cast to String.
            String text = (String)list.get(i);
            text = text.toLowerCase();
            boolean found = false;
            // Example with the list ["Main St","Old Main"] and the text "main": with startsWith
            // the result is [0]; with a substring match and allMatches it is [0,1]; with
            // allMatches false it stops at [0].
            if (startsWith) {
                found = text.startsWith(searchText);
            } else {
                found = text.indexOf(searchText) != -1;
            }
            if (found) {
                resultTexts.add(new Integer(i));
                if (allMatches == false) {
                    break;
                }
            }
        }

        Integer[] result = new Integer[resultTexts.size()];
        return (Integer[]) resultTexts.toArray(result);
    }


}
