/*
 * Converts access-point named-value raw data between its web-service wrapper and the flat
 * MDValueData record of coded string, interval length and timestamp that the base class handles.
 * The three name getters pick the description array, the value DP structure and the DP prefix for
 * this kind of data. toMDData unwraps the inner block and encodes its data array into one string;
 * fromMDData decodes that string back into blocks and rebuilds the wrapper, taking the id from the
 * mapping entry rather than from the record.
 */
package com.siemens.lanbeto.ocitc.israwvalue;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

import odg_und_partner.external.global.Timeline;
import odg_und_partner.external.intersection_rawData.NamedValueRawDataBlock;
import odg_und_partner.external.intersection_rawData.NamedValueRawDataBlockData;
import odg_und_partner.external.intersection_rawData.NamedValueRawType;

import org.apache.axis.types.UnsignedLong;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ISRawValueObject implementation for the APRawValuesStruct DP of intersection raw units
 */
public class ISRawAPValueObjectAccess extends ISRawValueObjectAccessBase<NamedValueRawType> {
	private static final Logger LOG = LoggerFactory.getLogger(ISRawAPValueObjectAccess.class);

	@Override
	public String getDescriptionArrayName() {
		return Consts.TAG_AP_DESCRIPTIONS;
	}

	@Override
	public String getValueDPStructureName() {
		return "APRawValuesStruct";
	}

	@Override
	public String getValueDPPrefix() {
		return "AP";
	}

	@Override
	protected String extractInternalId(NamedValueRawType data) {
		// The internal id lives on the inner named-value block, not on the wrapper itself.
		return data.getNamedValueRawValues().getId();
	}

	@Override
	protected MDValueData toMDData(NamedValueRawType data) {
		NamedValueRawDataBlock rawData = data.getNamedValueRawValues();
		
		// BigInteger.intValue keeps only the low 32 bits, so an interval length outside the int
		// range comes back changed after a round trip.
		int intervalLength = rawData.getIntervalLength().intValue();
		Date time = rawData.getTimeline().getTimestamp().getTime();
		
		final String codedData = encodeToString(rawData.getData());
		
		return new ISRawValueObjectAccessBase.MDValueData(codedData, intervalLength, time);
	}

	@Override
	protected NamedValueRawType fromMDData(MDValueData mdValueData, ISRawMappingInformation.ISRawDataMappingEntry description) {
		final NamedValueRawDataBlockData[] rawDataBlockData = decodeFromStringToNamedValueRawDataBlockData(mdValueData.codedData);
		
		NamedValueRawDataBlock rawData = new NamedValueRawDataBlock();
		rawData.setId(description.intId);
		// The int goes back through its decimal string, so 300 becomes BigInteger 300 again.
		rawData.setIntervalLength(new BigInteger(Integer.toString(mdValueData.intervalLength)));
		
		Timeline timeline = new Timeline();
		// MDValueData holds no cycle, so every rebuilt timeline carries cycle 0.
		timeline.setCycle(new UnsignedLong(0));
		// The Calendar uses the default time zone, but setTime fixes the same instant as the
		// stored Date.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(mdValueData.timestamp);
		timeline.setTimestamp(calendar);
		
		rawData.setTimeline(timeline);
		rawData.setData(rawDataBlockData);
		
		NamedValueRawType data = new NamedValueRawType();
		data.setNamedValueRawValues(rawData);
		
		return data;
	}
}
