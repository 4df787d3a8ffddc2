package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.siemens.lanbeto.concert.tscutilities.streetlist.Road;
import com.siemens.lanbeto.concert.tscutilities.streetlist.Streetlist;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The RoadsModel offers an interface to streetlist.Streetlist
 */
public class RoadsModel extends AbstractListModel
{
    private static final Logger LOG = LoggerFactory.getLogger(RoadsModel.class.getName());

    private Streetlist streetlist = new Streetlist(); // streetlist of roads
    private boolean streetlistLoaded = false;         // true if streetlist has been loaded

    /**
     * Returns an arraylist of roads corresponding to selected indices.
     * @param selectedIndices the selected indices
     * @return ArrayList of Road
     */
    public ArrayList<Road> getRoads(Integer[] selectedIndices)
    {
        ArrayList<Road> selectedRoads = new ArrayList<Road>();

        // The result keeps the order of selectedIndices, and a repeated index adds the same road
        // twice. An empty array gives an empty list.
        for ( int i=0; i<selectedIndices.length; i++ )
        {
            Integer index = selectedIndices[i];
            Road road = getRoad(index);
            selectedRoads.add(road);
        }
        return selectedRoads;
    }

    /**
     * Loads the streetlist from a file.
     * @param streetlistFilename name of streetlist file
     */
    public void loadStreetlist(String streetlistFilename)
    {
        long loadtime = System.currentTimeMillis();

        if ( !streetlist.load(streetlistFilename, false) )
        {
            LOG.error("RoadsTableModel can't load " + streetlistFilename);
        }

        // loadtime first holds the start time, then the elapsed milliseconds.
        loadtime = System.currentTimeMillis() - loadtime;

        // The flag is set whether or not the load succeeded, so it records that a load was
        // attempted; a failed load is only logged.
        streetlistLoaded = true;

        LOG.debug("RoadsTableModel " + streetlist.size() + " roads loaded in " + loadtime + "ms");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSize()
    {
        return streetlist.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getElementAt(int index)
    {
        // The list shows road names, not Road objects; RoadsRenderer fetches the Road through
        // getRoad(index).
        return streetlist.getRoadName(index);
    }

    /**
     * Gets the road at the specified index.
     * @return properties of the road at the specified index
     */
    public Road getRoad(int index)
    {
        return streetlist.getRoad(index);
    }

    /**
     * Gets the widest road.
     * @return properties of the widest road
     */
    public Road getWidestRoad()
    {
        Road road = null;

        int index = streetlist.getMaxRoadNameIndex();

        // A negative index means there is no road name to measure, and then null is returned.
        if ( index >= 0 )
        {
            road = getRoad(index);
        }

        return road;
    }

    /**
     * Searches the road names for a text.
     * @param text text to searched for
     * @param startsWith true: texts which starts with 'text', false: texts which include 'text'
     * @param allMatches true: return all texts which matches, false: return the first text which matches.
     * @return an array of indices of those road names which matches the search text
     */
    public Integer[] searchForRoadNames(String text, boolean startsWith, boolean allMatches)
    {
        return streetlist.searchForRoadNames(text, startsWith, allMatches);
    }

    /**
     * Returns true if the streetlist has been loaded.
     */
    public boolean isStreetlistLoaded()
    {
        return streetlistLoaded;
    }
}
