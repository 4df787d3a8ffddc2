/*
 * Checks OcitCFilterList.matches against ObjectIdentifier values in three cases: with a null or
 * empty filter list, with ident prefixes bound to a source, and with a customer set on the list
 * against customer ids on the identifier. The helpers build the filter list from ident and source
 * pairs, and the customer set from plain strings.
 */
package com.siemens.lanbeto.ocitc.soap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.external.ObjectIdentifier;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import odg_und_partner.OCIT_C.Filter;
import odg_und_partner.OCIT_C.FilterList;
import odg_und_partner.OCIT_C.IdentifierType;

import org.apache.axis.types.NMToken;
import org.junit.Test;

/**
 * The identifier filter of the OCIT-C requests: no filter takes all, names match by prefix within
 * their source, customer ids narrow only where both sides have some.
 */
public class OcitCFilterListTest {

	private static Set<String> customers(String... ids) {
		return new HashSet<String>(java.util.Arrays.asList(ids));
	}

	/**
	 * Arguments come in pairs, ident then source; an odd last argument is dropped by the integer
	 * division.
	 */
	private static FilterList filters(String... identsAndSources) {
		Filter[] filter = new Filter[identsAndSources.length / 2];
		for (int i = 0; i < filter.length; i++) {
			IdentifierType identifier = new IdentifierType();
			identifier.setIdent(new NMToken(identsAndSources[2 * i]));
			identifier.setSource(identsAndSources[2 * i + 1]);
			filter[i] = new Filter();
			filter[i].setIdentifier(identifier);
		}
		FilterList list = new FilterList();
		list.setFilter(filter);
		return list;
	}

	@Test
	public void withoutFiltersEveryObjectMatches() {
		assertTrue(new OcitCFilterList(null, customers()).matches(new ObjectIdentifier("X", "S", "1")));
		// A new FilterList holds no filters and matches like null does.
		assertTrue(new OcitCFilterList(new FilterList(), customers()).matches(new ObjectIdentifier("X", "1")));
	}

	@Test
	public void namesMatchByPrefixWithinTheSource() {
		OcitCFilterList list = new OcitCFilterList(filters("Sig", "S1"), Collections.<String>emptySet());
		assertTrue(list.matches(new ObjectIdentifier("Sig", "S1", "")));
		assertTrue(list.matches(new ObjectIdentifier("Sig12", "S1", "")));
		// Prefix, not substring: xSig contains Sig but does not start with it.
		assertFalse(list.matches(new ObjectIdentifier("xSig", "S1", "")));
		// The same name under source S2 fails, so the source must equal the filter's.
		assertFalse(list.matches(new ObjectIdentifier("Sig12", "S2", "")));
	}

	@Test
	public void customerIdsNarrowWhenBothSidesHaveSome() {
		OcitCFilterList list = new OcitCFilterList(filters("Sig", ""), customers("1", "2"));
		// The identifier's customers "2,3" share 2 with the list's {1, 2}, so it matches; "3"
		// alone shares none and fails.
		assertTrue(list.matches(new ObjectIdentifier("Sig7", "", "2,3")));
		assertFalse(list.matches(new ObjectIdentifier("Sig7", "", "3")));
		// An identifier without customer ids is not narrowed by the list's customers.
		assertTrue(list.matches(new ObjectIdentifier("Sig7", "", "")));
		OcitCFilterList forAll = new OcitCFilterList(filters("Sig", ""), customers());
		// An empty customer set on the list lets every customer through.
		assertTrue(forAll.matches(new ObjectIdentifier("Sig7", "", "3")));
	}
}
