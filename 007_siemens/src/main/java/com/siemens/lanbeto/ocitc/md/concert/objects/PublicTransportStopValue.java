/*
 * Mirrors a public transport stop between two object-model data points and a StopType web-service
 * object. "InputDP" holds, in an "Interface" sub-collection, a timestamp, an expiry timestamp and
 * planned and predicted arrival and departure times as epoch seconds. "ValueDP" holds status,
 * cycle, vehicle type, speed and traffic jam indicator. readFromCollection and putSecondWSData
 * fill the shared fields, and writeToCollection and getSecondWSData emit them, converting between
 * epoch seconds, Date and Calendar. Most missing times are held as null and written back as 0.
 */
package com.siemens.lanbeto.ocitc.md.concert.objects;

import com.siemens.lanbeto.concert.accessible.omaccess.helper.PTStateMapper;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionWriteIF;
import com.siemens.lanbeto.ws.external.pt_extended.StopType;
import com.siemens.lanbeto.ws.external.pt_extended.StopValuesType;
import com.siemens.lanbeto.ws.external.pt_extended.StopValuesTypePtType;

import java.util.Calendar;
import java.util.Date;

import odg_und_partner.external.global.Timeline;

import org.apache.axis.types.UnsignedLong;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PublicTransportStopValue extends PublicTransportStop<StopType> {

    private static final long serialVersionUID = -4772596620052385656L;

    private final static Logger LOG = LoggerFactory.getLogger(PublicTransportStopValue.class);

    private Date timeStamp = null;
    /**
     * The span in seconds from the timestamp to the expiry timestamp; this is separate from cycle,
     * which comes from "ValueDP".
     */
    private Integer timelineCycle = null;
    private PTStateMapper state = PTStateMapper.NOTOK;

    private StopValuesTypePtType ptType = null;
    private Integer cycle = null;
    /**
     * Null when no positive tram or bus speed was read.
     */
    private Short speed = null;
    private Date arrivalPlan = null;
    private Date arrivalPrediction = null;
    private Date departurePlan = null;
    private Date departurePrediction = null;
    private Short trafficJamIndicator = null;

    /**
     * Registers both data points for reading, writing and listening, in addition to the base
     * class's "DescriptionDP".
     */
    public PublicTransportStopValue() {
        super();
        
        readDpNameSet.add("InputDP");
        writeDpNameSet.add("InputDP");
        listenDpNameSet.add("InputDP");
        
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

        boolean ret = super.readFromCollection(dpName, initialize, collection);

        if (ret && dpName.equals("InputDP")) {
            
            OMSubCollectionReadIF ifStruct = collection.getReadSubCollection("Interface");
            int ts = ifStruct.getValueInt("TimeStamp");
        	// Seconds become milliseconds via 1000L, so the multiplication runs in long
        	// arithmetic. A value of 0 or less falls back to the current time. For example, ts
        	// 1000 gives Date(1000000 ms).
        	timeStamp = ts > 0 ? new Date(ts * 1000L) : new Date();
            if (LOG.isDebugEnabled()) {
                LOG.debug("limeline TimeStamp = " + timeStamp);
            }

            int expireTs = ifStruct.getValueInt("ExpiryTimeStamp");
            // Stores the span rather than the absolute expiry: ts 1000 and expiry 1060 give 60. An
            // expiry not after ts gives null.
            timelineCycle = expireTs > ts ? expireTs - ts : null;
            if (LOG.isDebugEnabled()) {
                LOG.debug("timeline Cycle = " + timelineCycle);
            }
        	
        	ts = ifStruct.getValueInt("ArrivalStopPlan");
            // A zero or negative value means the time is absent; the three reads below follow the
            // same rule.
            arrivalPlan = ts > 0 ? new Date(ts * 1000L) : null;
            if (LOG.isDebugEnabled()) {
                LOG.debug("arraivalPlan = " + arrivalPlan);
            }

        	ts = ifStruct.getValueInt("ArrivalStopPrediction");
            arrivalPrediction = ts > 0 ? new Date(ts * 1000L) : null;
            if (LOG.isDebugEnabled()) {
                LOG.debug("arrivalPrediction = " + arrivalPrediction);
            }

        	ts = ifStruct.getValueInt("DepartureStopPlan");
            departurePlan = ts > 0 ? new Date(ts * 1000L) : null;
            if (LOG.isDebugEnabled()) {
                LOG.debug("departurePlan = " + departurePlan);
            }

        	ts = ifStruct.getValueInt("DepartureStopPrediction");
            departurePrediction = ts > 0 ? new Date(ts * 1000L) : null;
            if (LOG.isDebugEnabled()) {
                LOG.debug("depaturePrediction = " + departurePrediction);
            }
            
        } else if (ret && dpName.equals("ValueDP")) {

            short conState = collection.getValueShort("Status");
            state = PTStateMapper.valueOfCon(conState);
            if (LOG.isDebugEnabled()) {
                LOG.debug("state = " + state);
            }

            int cyc = collection.getValueInt("Cycle");
            cycle = cyc > 0 ? cyc : null;
            if (LOG.isDebugEnabled()) {
                LOG.debug("cycle = " + cycle);
            }

            short speedTram = collection.getValueShort("SpeedTram");
            short speedBus = collection.getValueShort("SpeedBus");
            // Tram is preferred when both speeds are positive. With neither positive, speed is
            // null rather than 0.
            if (speedTram > 0) {
                ptType = StopValuesTypePtType.tram;
                speed = speedTram;
            } else if (speedBus > 0) {
                ptType = StopValuesTypePtType.bus;
                speed = speedBus;
            }else {
                ptType = null;
                speed = null;
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("ptType = " + ptType + ", speed = " + speed);
            }

            int tji = collection.getValueInt("TrafficJamIndicator");
            // A negative indicator becomes null and 0 is kept. On write, null goes out as 0, so a
            // negative value read here returns as 0.
            trafficJamIndicator = tji >= 0? (short) tji : null;
            if (LOG.isDebugEnabled()) {
                LOG.debug("trafficJamIndicator = " + trafficJamIndicator);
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

        if (ret && dpName.equals("InputDP")) {
            
            if (LOG.isDebugEnabled()) {
                LOG.debug("state = " + state);
            }
            // A null state is written as the NICHTBEKANNT constant.
            collection.setValueShort("Status", state == null ? 
            		PTStateMapper.CONCERT_SENSORVALUE_NICHTBEKANNT.shortValue() : state.getConValue().shortValue());

            OMSubCollectionWriteIF ifStruct = collection.getWriteSubCollection("Interface");
            
            if (LOG.isDebugEnabled()) {
                LOG.debug("limeline TimeStamp = " + timeStamp);
            }
            // Milliseconds are divided down to whole seconds and narrowed to int, matching the
            // read side's seconds.
            int ts = (int)(timeStamp.getTime() / 1000);
            ifStruct.setValueInt("TimeStamp", ts);

            if (LOG.isDebugEnabled()) {
                LOG.debug("timeline Cycle = " + timelineCycle);
            }
            // Rebuilds the absolute expiry from the span: ts 1000 plus cycle 60 writes 1060. No
            // span writes 0, which the read side maps back to null.
            ifStruct.setValueInt("ExpiryTimeStamp", timelineCycle == null ? 0 : ts + timelineCycle);

            if (LOG.isDebugEnabled()) {
                LOG.debug("arrivalPlan = " + arrivalPlan);
            }
            // Null dates go out as 0, which readFromCollection maps back to null; the same holds
            // for the three writes below.
            ifStruct.setValueInt("ArrivalStopPlan", arrivalPlan == null ? 0 : (int) (arrivalPlan.getTime() / 1000));

            if (LOG.isDebugEnabled()) {
                LOG.debug("arrivalPrediction = " + arrivalPrediction);
            }
            ifStruct.setValueInt("ArrivalStopPrediction", arrivalPrediction == null ? 0 : (int) (arrivalPrediction.getTime() / 1000));

            if (LOG.isDebugEnabled()) {
                LOG.debug("departurePlan = " + departurePlan);
            }
            ifStruct.setValueInt("DepartureStopPlan", departurePlan == null ? 0 : (int) (departurePlan.getTime() / 1000));

            if (LOG.isDebugEnabled()) {
                LOG.debug("depaturePrediction = " + departurePrediction);
            }
            ifStruct.setValueInt("DepartureStopPrediction", departurePrediction == null ? 0 : (int) (departurePrediction.getTime() / 1000));

            // The timestamp is always set for "InputDP", unlike "ValueDP", which sets it only
            // under a condition.
            collection.setTimestampData(timeStamp);
            
        } else if (ret && dpName.equals("ValueDP")) {

            if (LOG.isDebugEnabled()) {
                LOG.debug("ptType = " + ptType + ", speed = " + speed);
            }
            // With a type but no speed, only the other type's speed is zeroed and this type's
            // speed is left untouched. With no type, neither speed is written.
            if (ptType == StopValuesTypePtType.tram) {
                if (speed != null) {
                    collection.setValueShort("SpeedTram", speed);
                }
                collection.setValueShort("SpeedBus", (short) 0);
            } else if (ptType == StopValuesTypePtType.bus) {
                if (speed != null) {
                    collection.setValueShort("SpeedBus", speed);
                }
                collection.setValueShort("SpeedTram", (short) 0);
            }

            if (LOG.isDebugEnabled()) {
                LOG.debug("cycle = " + cycle);
            }
            if (cycle != null) {
                collection.setValueInt("Cycle", (int)cycle);
            }

            if (LOG.isDebugEnabled()) {
                LOG.debug("trafficJamIndicator = " + trafficJamIndicator);
            }
            collection.setValueInt("TrafficJamIndicator", trafficJamIndicator == null ? 0 : (int) trafficJamIndicator);

            // && binds tighter than ||, so the timestamp is written when a typed speed or a cycle
            // is present.
            if ((ptType != null && speed != null || cycle != null)) {
                collection.setTimestampData(timeStamp);
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("exit writeToCollection dpName = " + dpName);
        }
        return ret;
    }

    @Override
    public StopType getSecondWSData() {

        StopType wsObj = new StopType();

        wsObj.setId(getExternalId());

        Timeline tl = new Timeline();
        Calendar cal = Calendar.getInstance();
        // Expects timeStamp to have been set by an earlier read or put.
        cal.setTime(timeStamp);
        tl.setTimestamp(cal);
        if (timelineCycle != null) {
        	// The timeline cycle comes from the expiry span, not from the "ValueDP" cycle.
        	tl.setCycle(new UnsignedLong(((long)timelineCycle)));
        }
        wsObj.setTimeline(tl);

        wsObj.setState(state.getOcitCValue());

        StopValuesType svt = new StopValuesType();
        // These values go out as they are, including nulls.
        svt.setPtType(ptType);
        svt.setCycle(cycle);
        svt.setSpeed(speed);
        svt.setTrafficJamIndicator(trafficJamIndicator);

        // Only dates that are present are converted to Calendar and set; absent ones stay unset.
        if (arrivalPlan != null) {
        	cal = Calendar.getInstance();
            cal.setTime(arrivalPlan);
            svt.setArrivalPlan(cal);
        }
        if (arrivalPrediction != null) {
        	cal = Calendar.getInstance();
            cal.setTime(arrivalPrediction);
            svt.setArrivalPrediction(cal);
        }
        if (departurePlan != null) {
        	cal = Calendar.getInstance();
            cal.setTime(departurePlan);
            svt.setDeparturePlan(cal);
        }
        if (departurePrediction != null) {
        	cal = Calendar.getInstance();
            cal.setTime(departurePrediction);
            svt.setDeparturePrediction(cal);
        }
        
        wsObj.setValues(svt);

        return wsObj;
    }

    @Override
    public boolean putSecondWSData(String source, StopType wsObj) {
        
        setWsSource(source);

        Timeline tl = wsObj.getTimeline();
        timeStamp = tl.getTimestamp().getTime();
        
        UnsignedLong tlCycle = tl.getCycle();
        // An absent cycle stays null; a present one is narrowed through intValue.
        timelineCycle = (tlCycle == null) ? null : tlCycle.intValue();
        
        state = PTStateMapper.valueOfOcitC(wsObj.getState());

        StopValuesType svt = wsObj.getValues();
        // Without a values block, every value field is cleared, while timestamp, timeline cycle
        // and state are still taken from wsObj.
        if (svt != null) {
            ptType = svt.getPtType();
            speed = svt.getSpeed();
            cycle = svt.getCycle();
            Calendar cal = svt.getArrivalPlan();
            arrivalPlan = cal == null ? null : cal.getTime();
            cal = svt.getArrivalPrediction();
            arrivalPrediction = cal == null ? null : cal.getTime();
            cal = svt.getDeparturePlan();
            departurePlan = cal == null ? null : cal.getTime();
            cal = svt.getDeparturePrediction();
            departurePrediction = cal == null ? null : cal.getTime();
            trafficJamIndicator = svt.getTrafficJamIndicator();
          } else {
              ptType = null;
              speed = null;
              cycle = null;
              arrivalPlan = null;
              arrivalPrediction = null;
              departurePlan = null;
              departurePrediction = null;
              trafficJamIndicator = null;
          }

        // Always reports success; a missing timeline or timestamp fails earlier with an exception.
        return true;
    }
}
