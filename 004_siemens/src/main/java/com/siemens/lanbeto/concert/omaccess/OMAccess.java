package com.siemens.lanbeto.concert.omaccess;

import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;

import java.util.Set;

/**
 * The object model of this VM (the units of UnitFactory) behind OMAccessIF.
 */
public final class OMAccess implements OMAccessIF {

	private static final OMAccess INSTANCE = new OMAccess();

	private OMAccess() {
	}

	public static OMAccess getInstance() {
		return INSTANCE;
	}

	@Override
	public OMUnitIF getUnit(String unitName) throws OMAccessException {
		final MDUnit unit = UnitFactory.getInstance().getUnit(unitName);
		if (unit == null) {
			return null;
		}
		return new OMUnitIF() {
			@Override
			public String getName() {
				return unit.getName();
			}

			@Override
			public String getType() {
				return unit.getType();
			}

			@Override
			public String getSubtype() {
				return unit.getSubtype();
			}

			@Override
			public Set<String> getDatapointNames() {
				return unit.getDatapointNames();
			}
		};
	}
}
