/*
 * Signal-group variant of the raw-value access. It names the description array, the value
 * structure and the datapoint prefix, and converts RawDataBlock objects to and from the stored
 * MDValueData form.
 */
package com.siemens.lanbeto.ocitc.israwvalue;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

import odg_und_partner.external.global.RawDataBlock;
import odg_und_partner.external.global.RawDataBlockRawData;
import odg_und_partner.external.global.RawDataBlockRawDataData;
import odg_und_partner.external.global.Timeline;

import org.apache.axis.types.UnsignedLong;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ISRawSignalgroupValueObjectAccess extends ISRawValueObjectAccessBase<RawDataBlock> {
    private static final Logger LOG = LoggerFactory.getLogger(ISRawSignalgroupValueObjectAccess.class);

    @Override
    public String getDescriptionArrayName() {
        return "SgDescriptions";
    }

    @Override
    public String getValueDPStructureName() {
        return "SgRawValuesStruct";
    }

    @Override
    public String getValueDPPrefix() {
        return "Sg";
    }

    @Override
    protected String extractInternalId(RawDataBlock data) {
        // This id is what the mapping's internal-id lookups are matched against.
        return data.getRawData().getId();
    }

    @Override
    protected MDValueData toMDData(RawDataBlock data) {
        RawDataBlockRawData rawData = data.getRawData();
        // intValue narrows the interval length to int.
        int intervalLength = rawData.getIntervalLength().intValue();
        Date time = rawData.getTimeline().getTimestamp().getTime();
        // The data array is stored as one encoded string; fromMDData decodes it back with the
        // matching helper.
        String codedData = encodeToString(rawData.getData());
        return new MDValueData(codedData, intervalLength, time);
    }

    @Override
    protected RawDataBlock fromMDData(MDValueData mdValueData, ISRawMappingInformation.ISRawDataMappingEntry description) {
        // The internal id is taken from the mapping entry, not the stored data; the cycle is
        // always zero and the timestamp goes into a default-zone Calendar.
        RawDataBlockRawDataData[] rawDataArray = decodeFromStringToRawDataBlockRawDataData(mdValueData.codedData);
        RawDataBlockRawData rawData = new RawDataBlockRawData();
        rawData.setId(description.intId);
        rawData.setIntervalLength(new BigInteger(Integer.toString(mdValueData.intervalLength)));
        Timeline timeline = new Timeline();
        timeline.setCycle(new UnsignedLong(0L));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mdValueData.timestamp);
        timeline.setTimestamp(calendar);
        rawData.setTimeline(timeline);
        rawData.setData(rawDataArray);
        RawDataBlock data = new RawDataBlock();
        data.setRawData(rawData);
        return data;
    }
}
