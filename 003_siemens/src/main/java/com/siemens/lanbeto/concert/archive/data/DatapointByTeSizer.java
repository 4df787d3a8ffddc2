/*
 * Converts archive datapoint structures and value records to and from compact byte arrays using
 * DataOutputStream and DataInputStream. A packed structure is a short element count followed by a
 * type character and a name for each element. unpackStructure turns it back into a
 * DatapointStructure whose ordered map of names to classes then drives unpackValues. A value
 * record holds a version byte, a meta int, a short count and then bare values without names, so it
 * can only be read in the element order of the matching structure. classToType/typeToClass and
 * writeObject/readObject must stay symmetric for each type.
 */
package com.siemens.lanbeto.concert.archive.data;

import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerFilterIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerIF;
import com.siemens.lanbeto.archive.contract.application.MetaInfoIF;
import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.concert.archive.common.ShortMetaInfo;
import com.siemens.lanbeto.concert.archive.mdserver.MDArchiveDatapoint;
import com.siemens.lanbeto.concert.archive.mdserver.MDArchiveStructure;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureIF;
import com.siemens.lanbeto.concert.md.server.archive.DatapointStructureValueIF;
import com.siemens.lanbeto.concert.md.server.data.MDBitFieldValue;
import com.siemens.lanbeto.concert.md.server.data.MDBoolValue;
import com.siemens.lanbeto.concert.md.server.data.MDByteFieldValue;
import com.siemens.lanbeto.concert.md.server.data.MDByteValue;
import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDDoubleValue;
import com.siemens.lanbeto.concert.md.server.data.MDFloatValue;
import com.siemens.lanbeto.concert.md.server.data.MDIntValue;
import com.siemens.lanbeto.concert.md.server.data.MDLongValue;
import com.siemens.lanbeto.concert.md.server.data.MDShortValue;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.csc.module.ombridge.OMDatavalue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.BitSet;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatapointByTeSizer implements ByTeSizerIF
{
	private static final Logger LOG = LoggerFactory.getLogger(DatapointByTeSizer.class.getName());

	/**
	 * Format versions of value records; packValues always writes VERSION_2, and the older ones are
	 * only read. VERSION_0 records have no version byte and no value count.
	 */
	private static final int VERSION_0 = 0;
	private static final int VERSION_1 = 1;
	private static final int VERSION_2 = 2;

	private static final String UTF8 = "UTF-8";

	/**
	 * Maps a value class to the one-character code stored in packed structures; typeToClass is its
	 * inverse, and both must list the same ten types or a packed structure cannot be read back.
	 */
	private char classToType(final Class<?> clazz)
	{
		if (clazz == Byte.class)
			return 'b';
		if (clazz == Short.class)
			return 'h';
		if (clazz == Integer.class)
			return 'l';
		if (clazz == Long.class)
			return 'L';
		if (clazz == Float.class)
			return 'f';
		if (clazz == Double.class)
			return 'd';
		if (clazz == String.class)
			return 's';
		if (clazz == byte[].class)
			return 'y';
		if (clazz == BitSet.class)
			return 'i';
		if (clazz == Boolean.class)
			return 'o';

		throw new IllegalArgumentException("unsupported value type class " + clazz);
	}

	/**
	 * Throws IllegalArgumentException for an unknown code; that is not an IOException, so it
	 * leaves unpackStructure without being wrapped in ArchiveException.
	 */
	private Class<?> typeToClass(final char type)
	{
		switch (type)
		{
			case 'b':
				return Byte.class;
			case 'h':
				return Short.class;
			case 'l':
				return Integer.class;
			case 'L':
				return Long.class;
			case 'f':
				return Float.class;
			case 'd':
				return Double.class;
			case 's':
				return String.class;
			case 'i':
				return BitSet.class;
			case 'o':
				return Boolean.class;
			case 'y':
				return byte[].class;
			
			default:
				throw new IllegalArgumentException("unsupported value type char " + type);
		}
	}

	/**
	 * Reads one value of the given class in the layout that writeObject and writeMDObject produce;
	 * the version only changes how strings are read. Key and timestamp are used only for the
	 * exception on an unsupported class.
	 */
	private Object readObject(
			final Class<?> clazz,
			final ObjectKey objectKey,
			final long dataTimestamp,
			final DataInputStream in,
			final byte version)
			throws IOException, ArchiveException
	{
		if (clazz == Byte.class)
		{
			return Byte.valueOf(in.readByte());
		}
		if (clazz == Short.class)
		{
			return Short.valueOf(in.readShort());
		}
		if (clazz == Integer.class)
		{
			return Integer.valueOf(in.readInt());
		}
		if (clazz == Long.class)
		{
			return Long.valueOf(in.readLong());
		}
		if (clazz == Float.class)
		{
			return Float.valueOf(in.readFloat());
		}
		if (clazz == Double.class)
		{
			return Double.valueOf(in.readDouble());
		}
		if (clazz == String.class)
		{
			// version 2 and later store strings with an int length prefix, older ones with writeUTF
			if (version > VERSION_1)
			{
				// Example: "ab" is stored as the int 2 followed by its two UTF-8 bytes.
				final int len = in.readInt();
				final byte[] bytes = new byte[len];
				in.read(bytes);
				return new String(bytes, UTF8);
			}
			else
				return in.readUTF();
		}
		if (clazz == byte[].class)
		{
			// A byte field is an int length followed by the raw bytes; a null byte field written
			// by writeMDObject comes back as an empty array.
			final int byteCount = in.readInt();
			final byte[] bytefieldBytes = new byte[byteCount];
			// A read shorter than the announced count raises IOException, which unpackValues wraps
			// in ArchiveException.
			if (in.read(bytefieldBytes) != byteCount)
				throw new IOException("byte count mismatch when reading CTByteField byteCount=" + byteCount);
			return bytefieldBytes;
		}

		if (clazz == BitSet.class)
		{
			// A bit set travels as a single int, so only bits 0 to 31 survive a round trip.
			final int intValue = in.readInt();
			return intToBitSet(intValue);
		}

		if (clazz == Boolean.class)
		{
			return in.readBoolean();
		}

		throw new ArchiveException("unsupported value type class " + clazz, objectKey, dataTimestamp);
	}

	/**
	 * Writes one plain value, the counterpart of readObject; strings always get the int length
	 * prefix of VERSION_2, which matches the version byte that packValues writes.
	 */
	private void writeObject(final Object value, final DataOutputStream out) throws IOException
	{
		if (value instanceof Byte)
		{
			out.writeByte(((Byte) value).byteValue());
		}
		else if (value instanceof Short)
		{
			out.writeShort(((Short) value).shortValue());
		}
		else if (value instanceof Integer)
		{
			out.writeInt(((Integer) value).intValue());
		}
		else if (value instanceof Long)
		{
			out.writeLong(((Long) value).longValue());
		}
		else if (value instanceof Float)
		{
			out.writeFloat(((Float) value).floatValue());
		}
		else if (value instanceof Double)
		{
			out.writeDouble(((Double) value).doubleValue());
		}
		else if (value instanceof String)
		{
			String str = ((String) value);
			final byte[] bytes = str.getBytes(UTF8);
			out.writeInt(bytes.length);
			out.write(bytes);
		}
		else if (value instanceof byte[])
		{
			out.writeInt(((byte[]) value).length);
			out.write((byte[]) value);
		}
		else if (value instanceof BitSet)
		{
			final BitSet bitSetValue = (BitSet) value;
			out.writeInt(bitSetToInt(bitSetValue));
		}
		else if (value instanceof Boolean)
		{
			out.writeBoolean(((Boolean) value).booleanValue());
		}
		else
		{
			throw new IllegalArgumentException("unsupported value " + value);
		}
	}

	/**
	 * Uses the same wire layout as writeObject but takes values from MD value wrappers, so records
	 * packed from either source are read the same way.
	 */
	private void writeMDObject(final MDDataValue value, final DataOutputStream out) throws IOException
	{
		if (value instanceof MDByteValue)
		{
			out.writeByte(((MDByteValue) value).getValue());
		}
		else if (value instanceof MDShortValue)
		{
			out.writeShort(((MDShortValue) value).getValue());
		}
		else  if (value instanceof MDIntValue)
		{
			out.writeInt(((MDIntValue) value).getValue());
		}
		else  if (value instanceof MDLongValue)
		{
			out.writeLong(((MDLongValue) value).getValue());
		}
		else  if (value instanceof MDFloatValue)
		{
			out.writeFloat(((MDFloatValue) value).getValue());
		}
		else  if (value instanceof MDDoubleValue)
		{
			out.writeDouble(((MDDoubleValue) value).getValue());
		}
		else  if (value instanceof MDStringValue)
		{
			String str = ((MDStringValue) value).getValue();
			final byte[] bytes = str.getBytes(UTF8);
			out.writeInt(bytes.length);
			out.write(bytes);
		}
		else if (value instanceof MDByteFieldValue)
		{
			byte[] bytefieldValue = ((MDByteFieldValue) value).getValue();
			if (bytefieldValue != null)
			{
				out.writeInt(bytefieldValue.length);
				out.write(bytefieldValue);
			}
			else
			{
				out.writeInt(0);
			}
		}
		else if (value instanceof MDBitFieldValue)
		{
			// The bit field is written in its int form, which is what readObject expects for
			// BitSet.
			out.writeInt(((MDBitFieldValue) value).getValueInt());
		}
		else if (value instanceof MDBoolValue)
		{
			out.writeBoolean(((MDBoolValue) value).getValue());
		}
		else
		{
			throw new IllegalArgumentException("unsupported value " + value);
		}
	}

	/**
	 * Unwraps an MD value into its plain Java value; a bit field becomes an Integer rather than a
	 * BitSet, and a byte field can come back null.
	 */
	private Object convertMDObject(final MDDataValue value)
	{
		if (value instanceof MDByteValue)
		{
			return ((MDByteValue) value).getValue();
		}
		else if (value instanceof MDShortValue)
		{
			return ((MDShortValue) value).getValue();
		}
		else  if (value instanceof MDIntValue)
		{
			return ((MDIntValue) value).getValue();
		}
		else  if (value instanceof MDLongValue)
		{
			return ((MDLongValue) value).getValue();
		}
		else  if (value instanceof MDFloatValue)
		{
			return ((MDFloatValue) value).getValue();
		}
		else  if (value instanceof MDDoubleValue)
		{
			return ((MDDoubleValue) value).getValue();
		}
		else  if (value instanceof MDStringValue)
		{
			return ((MDStringValue) value).getValue();
		}
		else if (value instanceof MDByteFieldValue)
		{
			return ((MDByteFieldValue) value).getValue();
		}
		else if (value instanceof MDBitFieldValue)
		{
			return ((MDBitFieldValue) value).getValueInt();
		}
		else if (value instanceof MDBoolValue)
		{
			return ((MDBoolValue) value).getValue();
		}
		else
		{
			throw new IllegalArgumentException("unsupported value " + value);
		}
	}

	/**
	 * Packs a structure derived from the runtime classes of the values, in map order: a short
	 * count, then for each element a type char and its name in writeUTF form. Example: a single
	 * Long element "SaveTimestamp" gives 2 + 2 + 2 + 13 = 19 bytes.
	 */
	private byte[] packStructure(final DatapointValues datapointValues)
	{
		final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(byteStream);

		try
		{
			final Map<String, Class<?>> valueElements = datapointValues.getValueElements();
			out.writeShort(valueElements.size());
			for (final Map.Entry<String, Class<?>> e : valueElements.entrySet())
			{
				out.writeChar(classToType(e.getValue()));
				out.writeUTF(e.getKey());
			}
			out.close();
			return byteStream.toByteArray();
		}
		catch (IOException ex)
		{
			// The target is an in-memory stream, so the IOException is wrapped unchecked.
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Sets bit i of the BitSet when bit i of the value is 1, for i from 0 to 31. Example: 5 sets
	 * bits 0 and 2, and a negative value sets bit 31.
	 */
	private BitSet intToBitSet(int value) {
		int tmpValue = value;
		BitSet bitSet = new BitSet(Integer.SIZE);
		for (int bitIndex = 0; bitIndex < Integer.SIZE; bitIndex++) {
			if ((tmpValue & 1) == 1) {
				bitSet.set(bitIndex);
			}

			tmpValue >>= 1;
		}

		return bitSet;
	}

	/**
	 * Inverse of intToBitSet; bits at index 32 and above are dropped. Example: bits 0 and 2 give
	 * 5, and bit 31 gives a negative int.
	 */
	private int bitSetToInt(BitSet bitSet) {
		int intValue = 0;
		for (int bitIndex = 0; bitIndex < Integer.SIZE; bitIndex++) {
			if (bitSet.get(bitIndex)) {
				int mask = 1 << bitIndex;
				intValue |= mask;
			}
		}

		return intValue;
	}

	/**
	 * Packs an MD description with an extra leading SaveTimestamp element, typed by the character
	 * of the CTLong enum type, so the count is one more than the description's values. This
	 * matches packValues(MDArchiveDatapoint), which writes the save timestamp before the other
	 * values.
	 */
	private byte[] packStructure(final DatapointStructureIF description)
	{
		final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(byteStream);

		try
		{
			final List<DatapointStructureValueIF> values = description.getValues();
			out.writeShort(values.size() + 1); // +1 for SaveTimestamp
			out.writeChar(OMDatavalue.EnumType.CTLong.toChar());
			out.writeUTF("SaveTimestamp");
			for (DatapointStructureValueIF value : values)
			{
				// The type char is taken from the description as is; unpackStructure later fails
				// with IllegalArgumentException if typeToClass does not know it.
				out.writeChar(value.getType());
				out.writeUTF(value.getRolename());
			}
			out.close();
			return byteStream.toByteArray();
		}
		catch (IOException ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Dispatches on the concrete structure type: a DatapointValues is its own structure, while
	 * both MD types are packed from their description.
	 */
	@Override
	public byte[] packStructure(final StructureIF structureObject)
	{
		if (structureObject == null)
			throw new NullPointerException("structureObject is null");
		if (structureObject instanceof DatapointValues)
			return packStructure((DatapointValues) structureObject);
		if (structureObject instanceof MDArchiveDatapoint)
			return packStructure(((MDArchiveDatapoint)structureObject).getDescription());
		if (structureObject instanceof MDArchiveStructure)
			return packStructure(((MDArchiveStructure)structureObject).getDescription());

		throw new IllegalArgumentException("unknown type " + structureObject);
	}

	/**
	 * Reads the format written by the packStructure methods into an insertion-ordered map, keeping
	 * the element order that unpackValues relies on. A duplicate name keeps its first position but
	 * takes the later class. The returned structure is marked unfiltered.
	 */
	@Override
	public StructureIF unpackStructure(final ObjectKey key, final int version, final byte[] bytes) throws ArchiveException
	{
		if (key == null)
			throw new NullPointerException("key is null");
		if (bytes == null)
			throw new NullPointerException("bytes is null");

		try
		{
			final ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
			final DataInputStream in = new DataInputStream(byteStream);

			// The count is a signed short, so a structure holds at most 32767 elements; a negative
			// count yields an empty structure.
			final short numberOfValues = in.readShort();
			final Map<String, Class<?>> valueElements = new LinkedHashMap<>();

			for (int i = 0; i < numberOfValues; i++)
			{
				final char type = in.readChar();
				final String name = in.readUTF();
				final Class<?> clazz = typeToClass(type);
				valueElements.put(name, clazz);
			}

			in.close();

			return new DatapointStructure(key, version, valueElements, false);
		}
		catch (IOException ex)
		{
			throw new ArchiveException(ex, key);
		}
	}

	/**
	 * Writes a VERSION_2 record: version byte, meta int, short value count, then the values in map
	 * order without names. That order must match the structure packed from the same
	 * DatapointValues.
	 */
	private byte[] packValues(DatapointValues datapointValues)
	{
		final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(byteStream);

		try
		{
			out.writeByte(VERSION_2);
			out.writeInt(datapointValues.getShortMetaInfo());
			final Map<String, Object> values = datapointValues.getValues();
			out.writeShort(values.size());
			for (Object value : values.values())
			{
				writeObject(value, out);
			}
			byte[] bytes = byteStream.toByteArray();
			out.close();
			return bytes;
		}
		catch (IOException ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Writes the save timestamp as the first value and includes it in the value count, mirroring
	 * the SaveTimestamp element added by packStructure(DatapointStructureIF).
	 */
	private byte[] packValues(MDArchiveDatapoint values)
	{
		final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(byteStream);

		try
		{
			out.writeByte(VERSION_2);
			out.writeInt(values.getShortMetaInfo());
			out.writeShort(values.getMDDataValues().size() + 1);
			out.writeLong(values.getSaveTimestamp());


			for (MDDataValue value : values.getMDDataValues())
			{
				writeMDObject(value, out);
			}
			byte[] bytes = byteStream.toByteArray();
			out.close();
			return bytes;
		}
		catch (IOException ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Converts each MD value with convertMDObject, keeping keys and order; an unsupported value
	 * type raises IllegalArgumentException.
	 */
	public LinkedHashMap<String, Object> convertMDObjects(LinkedHashMap<String, MDDataValue> dataValues)
	{
		LinkedHashMap<String, Object> values = new LinkedHashMap<>();
		for (Map.Entry<String, MDDataValue> entry : dataValues.entrySet())
		{
			MDDataValue dataValue = entry.getValue();
			Object value = convertMDObject(dataValue);
			values.put(entry.getKey(), value);
		}
		return values;
	}

	/**
	 * Dispatches to the writer for the concrete value type; any other type raises
	 * IllegalArgumentException.
	 */
	@Override
	public byte[] packValues(final ValuesIF values)
	{
		if (values == null)
			throw new NullPointerException("values is null");
		if (values instanceof MDArchiveDatapoint)
			return packValues((MDArchiveDatapoint)values);
		if (values instanceof DatapointValues)
		{
			DatapointValues datapointWriteValues = (DatapointValues) values;
			return packValues(datapointWriteValues);
		}
		throw new IllegalArgumentException("unknown type " + values);
	}

	/**
	 * Rebuilds values by walking the structure's elements in order and reading one value of each
	 * element's class; names come only from the structure. Returns null for empty bytes, and for a
	 * count mismatch on a record not marked deleted. The structure must be a DatapointStructure,
	 * as returned by unpackStructure, and the filter must be null or a DatapointValuesFilter.
	 */
	@Override
	public ValuesIF unpackValues(final ObjectKey key, final long dataTimestamp, final StructureIF structureObject, final byte[] bytes, final ByTeSizerFilterIF parametersObject)
			throws ArchiveException
	{
		if (key == null)
			throw new NullPointerException("key is null");
		if (structureObject == null)
			throw new NullPointerException("structureObject is null");
		if (bytes == null)
			throw new NullPointerException("bytes is null");
		if (bytes.length == 0)
		{
			LOG.error("unpackValues bytes is empty " + key);
			return null;
		}
		Set<String> filterValueKeys = null;
		if (parametersObject instanceof DatapointValuesFilter)
		{
			DatapointValuesFilter keyValueMap = (DatapointValuesFilter)parametersObject;
			// The filter is looked up by the structure's key, not by the key argument.
			filterValueKeys = keyValueMap.getValueKeys(structureObject.getKey());
		}
		else if (parametersObject != null)
		{
			throw new ArchiveException("invalid filter object " + parametersObject, key, dataTimestamp);
		}

		try
		{
			final DatapointStructure structure = (DatapointStructure) structureObject;
			Map<String, Class<?>> structureMap = structure.getValueElements();
			final ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
			final DataInputStream in = new DataInputStream(byteStream);

			// fix for backward compatible
			byte version = bytes[0];
			// A first byte of 0 selects the VERSION_0 layout, in which the meta int starts at
			// offset 0; any positive first byte is consumed as the version. Example: a record
			// starting 02 is read as version 2, followed by meta and count.
			if (version > VERSION_0 ) version = in.readByte();
			int shortMetaInfo = in.readInt();

			if (version > VERSION_0)
			{
				short numOfValues = in.readShort();
				if (structureMap.size() != numOfValues)
				{
					// The bit with value 4 in the meta int marks a deleted record. For such a
					// record the structure is replaced by a single SaveTimestamp Long, so only the
					// first value is read. Example: meta 5 has that bit set, meta 3 does not.
					boolean deleted = (shortMetaInfo & 4) == 4;
					if (!deleted)
					{
						LOG.error("value count mismatch " + structureMap.size() + "/" + numOfValues +
								" for object " + key +
								" structureVersion=" + structure.getVersion() +
								" ts=" + new Date(dataTimestamp)
								+ ": value ignored, repair needed");
						return null;
					}
					else
					{
						// For deleted values: initialize the structure just with TIMESTAMP value.
						LOG.warn("unpackValues fixed value count mismatch " + structureMap.size() + "/" + numOfValues +
								" for deleted object " + key);
						structureMap = new LinkedHashMap<>();
						structureMap.put(DatapointValues.VALUE_KEY_SAVE_TIMESTAMP, Long.class);
					}
				}
			}

			final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

			for (Map.Entry<String, Class<?>> entry : structureMap.entrySet())
			{
				final Class<?> clazz = entry.getValue();
				// Each value is read before the filter check, because skipping the read would
				// leave the stream at the wrong offset for the next element.
				Object value = readObject(clazz, key, dataTimestamp, in, version);

				String valueKey = entry.getKey();
				if (filterValueKeys != null && !filterValueKeys.contains(valueKey))
					continue;

				values.put(valueKey, value);
			}

			in.close();

			// createUnsafe skips the SaveTimestamp check, since a filter may drop that key. The
			// version stored is the structure's version; the record's format version is not kept.
			return DatapointValues.createUnsafe(key, structureObject.getVersion(), shortMetaInfo, dataTimestamp, values);
		}
		catch (IOException ex)
		{
			// This also covers a record shorter than the structure expects, which ends in
			// EOFException.
			throw new ArchiveException(ex, key, dataTimestamp);
		}
	}

	/**
	 * Reads only the meta int, skipping a leading version byte by the same rule as unpackValues,
	 * so it works on all three format versions without using the structure. Empty bytes end in an
	 * EOFException wrapped in ArchiveException.
	 */
	public MetaInfoIF unpackMetaInfo(final ObjectKey key, final StructureIF structure, final byte[] bytes)
			throws ArchiveException
	{
		if (key == null)
			throw new NullPointerException("key is null");
		if (structure == null)
			throw new NullPointerException("structure is null");
		if (bytes == null)
			throw new NullPointerException("bytes is null");

		try
		{
			final ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
			final DataInputStream in = new DataInputStream(byteStream);

			// A leading version byte is skipped as in unpackValues, then only the meta int is read
			// and the rest of the bytes is ignored.
			if (bytes.length > 0 && bytes[0] > VERSION_0) in.readByte();
			int shortMetaInfo = in.readInt();

			in.close();

			return new ShortMetaInfo(shortMetaInfo);
		}
		catch (IOException ex)
		{
			throw new ArchiveException(ex, key);
		}
	}

	/**
	 * Delegates to DatapointVersion for the text of a structure version number.
	 */
	public String getVersionAsText(final int version)
	{
		return DatapointVersion.toString(version);
	}
}
