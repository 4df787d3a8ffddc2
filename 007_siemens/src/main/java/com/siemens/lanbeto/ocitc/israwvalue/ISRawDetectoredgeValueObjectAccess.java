/*
 * Converts detector-edge raw data between the RawDataBlock web-service wrapper and the flat
 * MDValueData record used by the base class. The getters name the Det description array, the
 * DetRawValuesStruct value DP and the Det prefix. toMDData unwraps the inner RawDataBlockRawData,
 * reads interval length and timestamp and encodes the data array into a single string; fromMDData
 * reverses this, decoding the string into RawDataBlockRawDataData entries and stamping the id from
 * the mapping entry's intId.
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

/**
 * ISRawValueObject implementation for the DetRawValuesStruct DP of intersection raw units
 */
public class ISRawDetectoredgeValueObjectAccess extends ISRawValueObjectAccessBase<RawDataBlock> {
	private static final Logger LOG = LoggerFactory.getLogger(ISRawDetectoredgeValueObjectAccess.class);

	@Override
	public String getDescriptionArrayName() {
		return Consts.TAG_DET_DESCRIPTIONS;
	}

	@Override
	public String getValueDPStructureName() {
		return "DetRawValuesStruct";
	}

	@Override
	public String getValueDPPrefix() {
		return "Det";
	}

	@Override
	protected String extractInternalId(RawDataBlock data) {
		// The id is read from the inner raw-data part, which the wrapper must therefore carry.
		return data.getRawData().getId();
	}

	@Override
	protected MDValueData toMDData(RawDataBlock data) {
		RawDataBlockRawData rawData = data.getRawData();
		
		int intervalLength = rawData.getIntervalLength().intValue();
		// Only the instant of the Calendar is kept; its time zone is lost in the Date.
		Date time = rawData.getTimeline().getTimestamp().getTime();
		
		final String codedData = encodeToString(rawData.getData());
		
		return new ISRawValueObjectAccessBase.MDValueData(codedData, intervalLength, time);
	}

	@Override
	protected RawDataBlock fromMDData(MDValueData mdValueData, ISRawMappingInformation.ISRawDataMappingEntry description) {
		final RawDataBlockRawDataData[] rawDataBlockData = decodeFromStringToRawDataBlockRawDataData(mdValueData.codedData);
		
		RawDataBlockRawData rawData = new RawDataBlockRawData();
		// The id comes from the mapping description, so the rebuilt block carries whatever intId
		// the mapping holds, not an id from the record.
		rawData.setId(description.intId);
		rawData.setIntervalLength(new BigInteger(Integer.toString(mdValueData.intervalLength)));
		
		Timeline timeline = new Timeline();
		// Cycle is not part of MDValueData and is always reset to 0 here.
		timeline.setCycle(new UnsignedLong(0));
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(mdValueData.timestamp);
		timeline.setTimestamp(calendar);
		
		rawData.setTimeline(timeline);
		rawData.setData(rawDataBlockData);
		
		RawDataBlock data = new RawDataBlock();
		data.setRawData(rawData);
		
		return data;
	}
}
