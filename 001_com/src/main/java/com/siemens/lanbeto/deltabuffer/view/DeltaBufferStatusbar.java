package com.siemens.lanbeto.deltabuffer.view;

import com.siemens.lanbeto.deltabuffer.DeltaBuffer;
import com.siemens.lanbeto.deltabuffer.DeltaBufferListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;

/**
 * This is an implementation of a <code>javax.swing.JTextField</code> that can be used as a statusbar.
 * It displays a message on each delta buffer event, i.e. initializing,
 * updating, deleting.
 * 
 */ 
public class DeltaBufferStatusbar extends JTextField implements DeltaBufferListener {

    private final DeltaBuffer deltaBuffer;
    /**
     * Pattern gives time with milliseconds first, then day.month.year; it is the same pattern as
     * in HistoryTableModel.
     */
    private final static SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm:ss:SSS dd.MM.yyyy");
    
    /////////////////////
    // static methods
    /////////////////////
    
    private static String currentTimeStamp() {
        return dateFormater.format(new Date());
    }
    
    ////////////////
    // constructor
    ////////////////
    
    /**
     * Creates a statusbar on this <code>deltaBuffer</code>.
     * @param deltaBuffer any delta buffer to show the change messages
     */
    public DeltaBufferStatusbar(DeltaBuffer deltaBuffer) {
        this.deltaBuffer = deltaBuffer;
        // The bar is display only. Each event replaces the whole text, so only the latest message
        // is visible.
        super.setEditable(false);
        super.setText("Position " + deltaBuffer.getPosition() + ": " + currentTimeStamp() + ": ready");
        // Registered last, after the initial "ready" text is set, so the first event overwrites
        // it.
        deltaBuffer.advise(this);
    }
    
    ////////////////////////
    // implementation of the <code>DeltaBufferListener</code> interface
    ////////////////////////

    public void initialized(String type, String id, Object newValue) {
        // Position is read when the event arrives, so the message shows the buffer position at
        // that moment.
        super.setText("Position " + deltaBuffer.getPosition() + ": " + currentTimeStamp() + ": " + id + " of " + type + " initialized");
    }

    public void changed(String type, String id, Object newValue) {
        super.setText("Position " + deltaBuffer.getPosition() + ": " + currentTimeStamp() + ": " + id + " of " + type + " changed");
    }

    public void deleted(String type, String id) {
        super.setText("Position " + deltaBuffer.getPosition() + ": " + currentTimeStamp() + ": " + id + " of " + type + " deleted");
    }
    
}
