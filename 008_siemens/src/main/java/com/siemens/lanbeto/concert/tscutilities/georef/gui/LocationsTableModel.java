/*
 * Presents locations loaded from a file into a StaticGeoRefs as a read-only table with two
 * columns, name and then id, whose titles come from localized text. The row count and cell values
 * are read from that collection on each call rather than from DefaultTableModel's own rows.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.siemens.lanbeto.concert.tscutilities.common.Util;
import com.siemens.lanbeto.concert.tscutilities.georef.StaticGeoRefs;

import javax.swing.table.DefaultTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TableModel for JTables handling location entries.
 *
 */
public class LocationsTableModel extends DefaultTableModel {
	
    private static final Logger LOG = LoggerFactory.getLogger(LocationsTableModel.class.getName());

    private StaticGeoRefs locations = new StaticGeoRefs();

    public LocationsTableModel(String filename, boolean loadPoints, boolean loadLines, boolean loadAreas) {
        // A failed load is only logged, so the constructor still completes and the table shows
        // whatever the collection holds.
        if(!locations.load(filename, loadPoints, loadLines, loadAreas)) {
            LOG.error("LocationsTableModel can't load " + filename);
        }
    }

    public StaticGeoRefs getLocations() {
    	return locations;
    }
    
    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        // Any column other than 0 or 1 gets a null name.
        switch(column) {
            case 0:
                return Util.getNlsText("tscutilities.string.locationName");
            case 1:
                return Util.getNlsText("tscutilities.string.locationId");
        }
        return null;
    }

    @Override
    public int getRowCount() {
        if(locations != null) {
            return locations.size();
        }
        return 0;
    }

    @Override
    public Object getValueAt(int row, int column) {
		Object value = null;
        // A row without a GeoRef, or a column other than 0 or 1, gives a null cell.
        StaticGeoRefs.GeoRef geoRef = locations.getGeoRef(row);
        if(geoRef != null) {
            switch(column) {
            case 0:
                value = geoRef.getName();
                break;
            case 1:
                value = geoRef.getId();
                break;
            default:
            	break;
            }
        }
        return value;
    }

    public StaticGeoRefs.GeoRef getGeoRef(int row) {
        return locations.getGeoRef(row);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // No cell is editable, whatever the row or column.
        return false;
    }
}
