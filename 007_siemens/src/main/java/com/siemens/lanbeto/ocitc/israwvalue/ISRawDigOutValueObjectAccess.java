/*
 * Converts digital-output raw data between the DigOutRawType web-service wrapper and the flat
 * MDValueData record used by the base class. The getters select the Dout description array, the
 * DoutRawValuesStruct value DP and the Dout prefix. toMDData takes the inner DigOutRawDataBlock,
 * reads interval length and timestamp and encodes its data array into one string; fromMDData
 * decodes that string into DigOutRawDataBlockData entries and rebuilds block and wrapper, using
 * the mapping entry's intId as the id.
 */
package com.siemens.lanbeto.ocitc.israwvalue;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

import odg_und_partner.external.global.Timeline;
import odg_und_partner.external.intersection_rawData.DigOutRawDataBlock;
import odg_und_partner.external.intersection_rawData.DigOutRawDataBlockData;
import odg_und_partner.external.intersection_rawData.DigOutRawType;

import org.apache.axis.types.UnsignedLong;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ISRawValueObject implementation for the DoutRawValuesStruct DP of intersection raw units
 */
public class ISRawDigOutValueObjectAccess extends ISRawValueObjectAccessBase<DigOutRawType> {
	private static final Logger LOG = LoggerFactory.getLogger(ISRawDigOutValueObjectAccess.class);

	@Override
	public String getDescriptionArrayName() {
		return Consts.TAG_DIGOUT_DESCRIPTIONS;
	}

	@Override
	public String getValueDPStructureName() {
		return "DoutRawValuesStruct";
	}

	@Override
	public String getValueDPPrefix() {
		return "Dout";
	}

	@Override
	protected String extractInternalId(DigOutRawType data) {
		// The id is taken from the inner DigOut block, so the wrapper must have its raw values
		// set.
		return data.getDigOutRawValues().getId();
	}

	@Override
	protected MDValueData toMDData(DigOutRawType data) {
		DigOutRawDataBlock rawData = data.getDigOutRawValues();
		
		// intValue truncates to 32 bits if the BigInteger is larger than an int.
		int intervalLength = rawData.getIntervalLength().intValue();
		Date time = rawData.getTimeline().getTimestamp().getTime();
		
		final String codedData = encodeToString(rawData.getData());
		
		return new ISRawValueObjectAccessBase.MDValueData(codedData, intervalLength, time);
	}

	@Override
	protected DigOutRawType fromMDData(MDValueData mdValueData, ISRawMappingInformation.ISRawDataMappingEntry description) {
		final DigOutRawDataBlockData[] rawDataBlockData = decodeFromStringToDigOutRawDataBlockData(mdValueData.codedData);
		
		DigOutRawDataBlock rawData = new DigOutRawDataBlock();
		// The id comes from the mapping entry passed in, since MDValueData itself stores no id.
		rawData.setId(description.intId);
		rawData.setIntervalLength(new BigInteger(Integer.toString(mdValueData.intervalLength)));
		
		Timeline timeline = new Timeline();
		// No cycle survives in MDValueData, so the rebuilt timeline gets cycle 0.
		timeline.setCycle(new UnsignedLong(0));
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(mdValueData.timestamp);
		timeline.setTimestamp(calendar);
		
		rawData.setTimeline(timeline);
		rawData.setData(rawDataBlockData);
		
		DigOutRawType data = new DigOutRawType();
		data.setDigOutRawValues(rawData);
		
		return data;
	}
}
