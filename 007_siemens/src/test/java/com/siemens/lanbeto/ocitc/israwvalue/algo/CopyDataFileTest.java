/*
 * Reads the copy data file from the configuration directory through JAXB, bound to the classes of
 * the algo package. It then checks three things: the first AP value with its first destination,
 * the destination type of the first SG value, and the first value map with its entries.
 */
package com.siemens.lanbeto.ocitc.israwvalue.algo;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * The copy data file of AlgoCopyAPvalue shipped under root/, read as its start reads it: AP and SG
 * values with their destinations, and the value maps.
 */
public class CopyDataFileTest {

	@Test
	public void shippedDataFileReadsWithItsValueMaps() throws Exception {
		// The path is relative to Application.getCfgDir(), so the test needs that directory to
		// hold ocitc/copyAPvalue.xml.
		File dataFile = new File(Application.getCfgDir(), "ocitc/copyAPvalue.xml");
		// The context is built from the package name, so the unmarshaller knows every bound class
		// of the package. The cast to Copy holds only if the file's root element is bound to Copy.
		Copy cp = (Copy) JAXBContext.newInstance("com.siemens.lanbeto.ocitc.israwvalue.algo").createUnmarshaller()
				.unmarshal(dataFile);

		ApvalueType ap = cp.getApvalue().get(0);
		assertEquals("K001", ap.getShortName());
		assertEquals("J1", ap.getApId());
		assertEquals(ToTypeEnum.ROLE, ap.getDestination().get(0).getToType());
		assertEquals("programs", ap.getDestination().get(0).getValuemap());
		assertEquals(ToTypeEnum.SYSVAR, cp.getSgvalue().get(0).getDestination().get(0).getToType());

		ValuemapType programs = cp.getValuemap().get(0);
		assertEquals("programs", programs.getName());
		assertEquals(3, programs.getMap().size());
		// Index 2 is the third and last entry of the three-entry map counted just above.
		assertEquals("2", programs.getMap().get(2).getFrom());
		assertEquals("Night", programs.getMap().get(2).getTo());
	}
}
