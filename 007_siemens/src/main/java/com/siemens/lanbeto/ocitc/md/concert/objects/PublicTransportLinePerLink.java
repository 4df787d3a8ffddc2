/*
 * Mirrors a per-link public transport record between the object model's "ValueDP" data point and a
 * LinePerLinkType web-service object. readFromCollection and putSecondWSData fill the private
 * fields, one from the collection and one from an incoming web-service object. writeToCollection
 * and getSecondWSData push those same fields back out, so the fields are the state shared by both
 * directions. Each collection method first delegates to the base class, which handles
 * "DescriptionDP", and parses "ValueDP" only when that call returns true.
 */
package com.siemens.lanbeto.ocitc.md.concert.objects;

import com.siemens.lanbeto.concert.accessible.omaccess.helper.PTStateMapper;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;

import java.util.Calendar;
import java.util.Date;

import odg_und_partner.external.global.Timeline;
import odg_und_partner.external.pt.LinePerLinkType;
import odg_und_partner.external.pt.ValuesType;
import odg_und_partner.external.pt.ValuesTypePtType;

import org.apache.axis.types.UnsignedLong;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PublicTransportLinePerLink extends PublicTransportStop<LinePerLinkType> {

    private static final long serialVersionUID = -6151029542641033545L;

    private final static Logger LOG = LoggerFactory.getLogger(PublicTransportLinePerLink.class);

    private Date timeStamp = null;
    private Integer timelineCycle = null;
    /**
     * Starts as NOTOK and stays so until a read or a web-service put replaces it.
     */
    private PTStateMapper state = PTStateMapper.NOTOK;

    /**
     * Null means no vehicle type is known; speed is then 0 and getSecondWSData sends an empty
     * ValuesType.
     */
    private ValuesTypePtType ptType = null;
    private Integer cycle = null;
    /**
     * Filled only by putSecondWSData; readFromCollection reads no count from the collection.
     */
    private int count = 0;
    private int speed = 0;
    private int accuracy = 0;
    
    /**
     * Adds "ValueDP" for reading, writing and listening, on top of the "DescriptionDP" sets the
     * base constructor registers.
     */
    public PublicTransportLinePerLink() {
        super();
        
        readDpNameSet.add("ValueDP");
        writeDpNameSet.add("ValueDP");
        listenDpNameSet.add("ValueDP");
    }
    
    @Override
    public boolean readFromCollection(String dpName, boolean initialize, OMCollectionReadIF collection)
            throws OMAccessException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("readFromCollection dpName = " + dpName);
        }

        // A false result from the base class skips the parsing below and leaves every field as it
        // was.
        boolean ret = super.readFromCollection(dpName, initialize, collection);

        if (ret && dpName.equals("ValueDP")) {
            
            timeStamp = collection.getTimestampData();

            short conState = collection.getValueShort("Status");
            state = PTStateMapper.valueOfCon(conState);
            if (LOG.isDebugEnabled()) {
                LOG.debug("state = " + state);
            }

            int cyc = collection.getValueInt("Cycle");
            // A zero or negative cycle is held as null, so writeToCollection skips "Cycle" and
            // getSecondWSData leaves the timeline cycle unset.
            cycle = cyc > 0 ? cyc : null;
            if (LOG.isDebugEnabled()) {
                LOG.debug("cycle = " + cycle);
            }

            short speedTram = collection.getValueShort("SpeedTram");
            short speedBus = collection.getValueShort("SpeedBus");
            // Tram wins when both speeds are positive: SpeedTram 30 and SpeedBus 20 gives ptType
            // tram and speed 30. If neither is positive, the type is cleared and speed reset to 0.
            if (speedTram > 0) {
                ptType = ValuesTypePtType.tram;
                speed = speedTram;
            } else if (speedBus > 0) {
                ptType = ValuesTypePtType.bus;
                speed = speedBus;
            }else {
                ptType = null;
                speed = 0;
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("ptType = " + ptType + ", speed = " + speed);
            }

            accuracy = collection.getValueShort("Accuracy");
            if (LOG.isDebugEnabled()) {
                LOG.debug("accuracy = " + accuracy);
            }
            
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("exit readFromCollection dpName = " + dpName);
        }
        return ret;
    }

    @Override
    public boolean writeToCollection(String dpName, OMCollectionWriteIF collection) throws OMAccessException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("writeToCollection dpName = " + dpName);
        }

        boolean ret = super.writeToCollection(dpName, collection);

        if (ret && dpName.equals("ValueDP")) {

            if (LOG.isDebugEnabled()) {
                LOG.debug("ptType = " + ptType + ", speed = " + speed);
            }
            // The other vehicle's speed and count are written as 0 so the data point carries only
            // one type; when ptType is null none of the four values is written.
            if (ptType == ValuesTypePtType.tram) {
                // The casts keep only the low 16 bits of each int.
                collection.setValueShort("SpeedTram", (short) speed);
                collection.setValueShort("CountTram", (short) count);
                collection.setValueShort("SpeedBus", (short) 0);
                collection.setValueShort("CountBus", (short) 0);
            } else if (ptType == ValuesTypePtType.bus) {
                collection.setValueShort("SpeedBus", (short) speed);
                collection.setValueShort("CountBus", (short) count);
                collection.setValueShort("SpeedTram", (short) 0);
                collection.setValueShort("CountTram", (short) 0);
            }

            if (LOG.isDebugEnabled()) {
                LOG.debug("cycle = " + cycle);
            }
            if (cycle != null) {
                collection.setValueInt("Cycle", cycle);
            }

            // Derives the status from the sign of the values. If all three of count, speed and
            // accuracy are negative, state becomes NOTOK. If only some are negative, e.g. count 5,
            // speed -1, accuracy 3, any state other than NOTOK or TEILWEISEGESTOERT becomes
            // TEILWEISEGESTOERT. Otherwise a null state becomes NICHTBEKANNT. The result is stored
            // in the field, so a later getSecondWSData reports it too.
            if (state != PTStateMapper.NOTOK && (count < 0 && speed < 0 && accuracy < 0)) {
                state = PTStateMapper.NOTOK;
            } else if (state != PTStateMapper.NOTOK && state != PTStateMapper.TEILWEISEGESTOERT
                    && (count < 0 || speed < 0 || accuracy < 0)) {
                state = PTStateMapper.TEILWEISEGESTOERT;
            } else if (state == null) {
                state = PTStateMapper.NICHTBEKANNT;
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("state = " + state);
            }
            // Each branch above leaves a non-null state, so getConValue always has a value to
            // convert.
            collection.setValueShort("Status", state.getConValue().shortValue());

            if (LOG.isDebugEnabled()) {
                LOG.debug("accuracy = " + accuracy);
            }
            collection.setValueShort("Accuracy", (short) accuracy);

            // Because && binds tighter than ||, the timestamp is written when a typed positive
            // speed or a cycle is present.
            if ((ptType != null && speed > 0 || cycle != null)) {
                collection.setTimestampData(timeStamp);
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("exit writeToCollection dpName = " + dpName);
        }
        return ret;
    }

    @Override
    public LinePerLinkType getSecondWSData() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getWSData() - start");
        }

        LinePerLinkType wsObject = new LinePerLinkType();
        Calendar cal = Calendar.getInstance();
        // Expects timeStamp to have been set by an earlier readFromCollection or putSecondWSData.
        cal.setTime(timeStamp);
        Timeline tl = new Timeline(cal, null);
        if (cycle != null) {
            tl.setCycle(new UnsignedLong(cycle));
        }

        wsObject.setTimeline(tl);
        wsObject.setState(state.getOcitCValue());
        wsObject.setId(getExternalId());
        // Without a vehicle type, count, speed and accuracy are not sent; an empty ValuesType goes
        // out.
        if (ptType == null) {
            wsObject.setValues(new ValuesType());
        } else {
            wsObject.setValues(new ValuesType(count, speed, accuracy, ptType));
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("getWSData() - end - return value=" + wsObject);
        }
        return wsObject;
    }

    @Override
    public boolean putSecondWSData(String source, LinePerLinkType wsObject) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("putWSData(String source=" + source + ", Object object=" + wsObject + ") - start");
        }

        // Overwrites every value field from wsObject and always reports success. The timeline and
        // its timestamp must be present.
        setWsSource(source);

        Timeline tl = wsObject.getTimeline();
        timeStamp = tl.getTimestamp().getTime();

        // An absent cycle becomes null; a present one is narrowed through intValue.
        cycle = tl.getCycle() == null ? null : tl.getCycle().intValue();

        state = PTStateMapper.valueOfOcitC(wsObject.getState());

        ValuesType ocitValue = wsObject.getValues();
        ptType = ocitValue.getPtType();
        count = ocitValue.getCount();
        speed = ocitValue.getSpeed();
        accuracy = ocitValue.getAccurancy();

        if (LOG.isDebugEnabled()) {
            LOG.debug("putWSData(String source=" + source + ", Object object=" + wsObject + ") - end - return value="
                    + true);
        }
        return true;
    }
}
