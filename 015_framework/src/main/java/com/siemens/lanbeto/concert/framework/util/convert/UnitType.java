/*
 * Defines a fixed set of unit names as enum-like constants. Each constant registers itself in a
 * static table keyed by its string when constructed, so fromValue and fromString can map a name
 * back to its shared instance, and getAllTypeStrings lists every registered name.
 */
package com.siemens.lanbeto.concert.framework.util.convert;

import java.util.HashMap;

/**
 * Unit Type Enumeration.
 *
 */
public class UnitType
{

    private String value;

	/**
	 * This must stay above the constants, because static initializers run in textual order. If it
	 * came after them, each constructor's put would hit a null map.
	 */
	private static HashMap<String, UnitType> table = new HashMap<>();

    protected UnitType(String value)
    {
        this.value = value;
		table.put(this.value, this);
	}

    public static final String _mm = "mm";
    public static final String _cm = "cm";
    public static final String _m = "m";
    public static final String _km = "km";
    public static final String _kmh = "kmh"; // km per hour
    public static final String _K = "K";
    public static final String _C = "C";
    public static final String _hPa = "hPa";
    public static final String _secpm = "secpm"; // seconds per meter
    public static final String _mpsec = "mpsec"; // meter per second
    public static final String _kg = "kg";
    public static final String _cmft = "cmft";
    public static final String _cmin = "cmin";

    public static final UnitType mm = new UnitType(_mm);
    public static final UnitType cm = new UnitType(_cm);
    public static final UnitType m = new UnitType(_m);
    public static final UnitType km = new UnitType(_km);
    public static final UnitType kmh = new UnitType(_kmh);
    public static final UnitType K = new UnitType(_K);
    public static final UnitType C = new UnitType(_C);
    public static final UnitType hPa = new UnitType(_hPa);
    public static final UnitType secpm = new UnitType(_secpm);
    public static final UnitType mpsec = new UnitType(_mpsec);
    public static final UnitType kg = new UnitType(_kg);
    public static final UnitType cmft = new UnitType(_cmft);
    public static final UnitType cmin = new UnitType(_cmin);


    public String getValue() {
      return value;
    }

    /**
     * Throws for any string not in the table, for example "ft".
     */
    public static UnitType fromValue(String value) throws IllegalArgumentException {
		UnitType enumeration = table.get(value);
      if(enumeration == null) throw new IllegalArgumentException();
      return enumeration;
    }

	public static String[] getAllTypeStrings()
	{
		// The names come back in HashMap iteration order, not in declaration order.
		return table.keySet().toArray(new String[table.size()]);
	}

	public static UnitType fromString(String value) throws IllegalArgumentException {
      return fromValue(value);
    }

	/**
	 * Equality is identity, which works because each name maps to one shared instance.
	 */
	@Override
	public boolean equals(Object obj) {
      return (obj == this);
    }

	@Override
	public int hashCode() {
      return toString().hashCode();
    }

	@Override
	public String toString() {
      return value;
    }
}
