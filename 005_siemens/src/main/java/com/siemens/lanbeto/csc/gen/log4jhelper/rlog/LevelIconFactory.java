package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import org.apache.logging.log4j.Level;

/** Factory producing icons for the different levels
 * in the log4j package.
 */
public class LevelIconFactory {

	/**
	 * Indexes are fixed by getLevelColor: 0 null level, 1 DEBUG, 2 INFO, 3 WARN, 4 ERROR, 5 FATAL,
	 * 6 OFF, 7 any other standard level such as TRACE or ALL. Reordering the array changes the
	 * colors.
	 */
	private final static Color[] COLORS = new Color[] {
		Color.darkGray,
		Color.blue,
		Color.yellow,
		Color.orange,
		Color.red,
		Color.magenta,
		Color.lightGray,
		Color.green
	};

	private final static Color[] COLORS_DIMMED;

	private final static int ALPHA = 96;

	/**
	 * Same RGB with alpha 96 of 255, about 38% opaque.
	 */
	static
	{
		COLORS_DIMMED = new Color[COLORS.length];
		for(int i=0;i<COLORS.length;i++)
		{
			COLORS_DIMMED[i] = new Color(
				COLORS[i].getRed(), COLORS[i].getGreen(), COLORS[i].getBlue(), ALPHA
			);
		}
	}

	/**
	 * White with the same alpha 96, passed as the extra color to every dimmed icon.
	 */
	private final static Color dimmedWhite = new Color(
		Color.white.getRed(), Color.white.getGreen(), Color.white.getBlue(), ALPHA
	);


	/**
	 * Keyed by Level. The null level is cached separately in the nullIcon fields below.
	 */
	private static Map<Level, Icon> mapIcon16 = new HashMap<Level, Icon>();
	private static Map<Level, Icon> mapIcon32 = new HashMap<Level, Icon>();
	private static Map<Level, Icon> mapIcon16Dimmed = new HashMap<Level, Icon>();
	private static Map<Level, Icon> mapIcon32Dimmed = new HashMap<Level, Icon>();
	private static Icon nullIcon16 = null;
	private static Icon nullIcon32 = null;
	private static Icon nullIcon16Dimmed = null;
	private static Icon nullIcon32Dimmed = null;

	/** Return a 16x16 icon for the specified level.
	 * The icon is almost transparent containing just the bullet if any.
	 * @param lvl Level for which one wants the icon. Level may
	 * be null to have an icon without color.
	 * @return 16x16 icon containing just a colored bullet for the
	 * specified level.
	 */
	public static Icon getDimmedLevelIcon16(Level lvl) {
		// The null-level icon is built on the first request with color index 0, then reused.
		if (lvl == null) {
			if (nullIcon16Dimmed == null) {
				nullIcon16Dimmed = ShapeIconFactory.getCircleIcon(
					getLevelColor(lvl,true)
					,dimmedWhite
					, 16,16
				);
			}
			return nullIcon16Dimmed;
		}
		// Built on the first request for a level. Later calls return the same Icon until reset().
		Icon ret = mapIcon16Dimmed.get(lvl);
		if (ret == null) {
			ret = ShapeIconFactory.getCircleIcon(
				getLevelColor(lvl,true), dimmedWhite,
				16,16
			);
			mapIcon16Dimmed.put(lvl,ret);
		}
		return ret;
	}

	/** Return a 16x16 icon for the specified level.
	 * The icon is transparent containing just the bullet if any.
	 * @param lvl Level for which one wants the icon. Level may
	 * be null to have an icon without color.
	 * @return 16x16 icon containing just a colored bullet for the
	 * specified level.
	 */
	public static Icon getLevelIcon16(Level lvl) {
		// Non-dimmed icons use the overload without a second color.
		if (lvl == null) {
			if (nullIcon16 == null) {
				nullIcon16 = ShapeIconFactory.getCircleIcon(
					getLevelColor(lvl,false), 16,16
				);
			}
			return nullIcon16;
		}
		Icon ret = mapIcon16.get(lvl);
		if (ret == null) {
			ret = ShapeIconFactory.getCircleIcon(
				getLevelColor(lvl,false), 16,16
			);
			mapIcon16.put(lvl,ret);
		}
		return ret;
	}

	/** Return a 32x32 icon for the specified level.
	 * The icon is almost transparent containing just the bullet if any.
	 * @param lvl Level for which one wants the icon. Level may
	 * be null to have an icon without color.
	 * @return 32x32 icon containing just a colored bullet for the
	 * specified level.
	 */
	public static Icon getDimmedLevelIcon32(Level lvl) {
		if (lvl == null) {
			if (nullIcon32Dimmed == null) {
				nullIcon32Dimmed = ShapeIconFactory.getCircleIcon(
					getLevelColor(lvl,true), dimmedWhite, 32,32);
			}
			return nullIcon32Dimmed;
		}
		Icon ret = mapIcon32Dimmed.get(lvl);
		if (ret == null) {
			ret = ShapeIconFactory.getCircleIcon(
				getLevelColor(lvl,true), dimmedWhite, 32,32
			);
			mapIcon32Dimmed.put(lvl,ret);
		}
		return ret;
	}

	/** Return a 32x32 icon for the specified level.
	 * The icon is transparent containing just the bullet if any.
	 * @param lvl Level for which one wants the icon. Level may
	 * be null to have an icon without color.
	 * @return 32x32 icon containing just a colored bullet for the
	 * specified level.
	 */
	public static Icon getLevelIcon32(Level lvl) {
		if (lvl == null) {
			if (nullIcon32 == null) {
				nullIcon32 = ShapeIconFactory.getCircleIcon(
					getLevelColor(lvl,false), 32,32
				);
			}
			return nullIcon32;
		}
		Icon ret = mapIcon32.get(lvl);
		if (ret == null) {
			ret = ShapeIconFactory.getCircleIcon(
				getLevelColor(lvl,false), 32,32
			);
			mapIcon32.put(lvl,ret);
		}
		return ret;
	}

	/** Clear all cached icons. */
	public static void reset() {
		// Empties all eight caches. Icons already returned are not affected, and the next call
		// builds new ones.
		mapIcon16.clear();
		mapIcon32.clear();
		nullIcon16 = null;
		nullIcon32 = null;

		mapIcon16Dimmed.clear();
		mapIcon32Dimmed.clear();
		nullIcon16Dimmed = null;
		nullIcon32Dimmed = null;
	}

	/** Get the color for a given level.
	 *
	 * @param lvl level to be checked
	 * @param dimmed if true, return dimmed color
	 * @return the color associated with the given level.
	 */
	private static Color getLevelColor(Level lvl, boolean dimmed) {
		Color[] clr = dimmed ? COLORS_DIMMED : COLORS;
		// Dark gray or its dimmed form, the same color the legend labels "Null".
		if (lvl == null)
			return clr[0];
		switch(lvl.getStandardLevel()) {
			case DEBUG:
				return clr[1];
			case INFO:
				return clr[2];
			case WARN:
				return clr[3];
			case ERROR:
				return clr[4];
			case FATAL:
				return clr[5];
			case OFF:
				return clr[6];
			default:
				return clr[7];
		}
	}
}
