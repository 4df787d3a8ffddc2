/*
 * Parses a server document with two object entries, puts them into the OcitCNameMapper from
 * getInstance, and checks mapping from internal names to interface idents and back. Names without
 * an entry, and entries whose customers do not match, map to themselves.
 */
package com.siemens.lanbeto.ocitc.soap;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.cfg.IdentifierMapEntry;
import com.siemens.lanbeto.external.cfg.ServerDocument;

import org.junit.Test;

/**
 * Names of the server's objects at the interface, from the object entries of a server document.
 */
public class OcitCNameMapperTest {

	@Test
	public void configuredNamesMapBothWaysAndOthersStay() throws Exception {
		ServerDocument doc = ServerDocument.Factory.parse(
				"<server xmlns='http://lanbeto.siemens.com/external/cfg' port='0'>"
						+ "<object name='K0815.SG1' ident='MapperTestSG1'/>"
						+ "<object name='K0815.SG2' ident='MapperTestSG2' customerIds='7'/>"
						+ "</server>");
		OcitCNameMapper mapper = OcitCNameMapper.getInstance();
		for (IdentifierMapEntry entry : doc.getServer().getObjectArray()) {
			// Each object element becomes one entry; the SG2 entry carries customerIds 7.
			mapper.putEntry(entry);
		}
		assertEquals("MapperTestSG1", mapper.getExtIdent(new ObjectIdentifier("K0815.SG1", "")));
		assertEquals("K0815.SG1", mapper.getIntIdent(new ObjectIdentifier("MapperTestSG1", "")));
		// an entry holds for its customers only
		assertEquals("MapperTestSG2", mapper.getExtIdent(new ObjectIdentifier("K0815.SG2", "7")));
		// Without customer 7 the SG2 entry does not apply, so the internal name is returned
		// unchanged.
		assertEquals("K0815.SG2", mapper.getExtIdent(new ObjectIdentifier("K0815.SG2", "")));
		// names without an entry are the same inside and outside
		assertEquals("Other", mapper.getExtIdent(new ObjectIdentifier("Other", "")));
		assertEquals("Other", mapper.getIntIdent(new ObjectIdentifier("Other", "")));
		// The external name map is keyed by the internal identifier.
		assertEquals("MapperTestSG1", mapper.getExtNameMap().get(new ObjectIdentifier("K0815.SG1", "")));
	}
}
