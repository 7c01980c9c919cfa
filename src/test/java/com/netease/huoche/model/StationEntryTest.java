/*
 * Checks that StationEntry compares by name ignoring case, and that StationEntry.Copy carries all
 * five fields that station() sets.
 */
package com.netease.huoche.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;
import java.util.HashSet;

public class StationEntryTest {

	private static StationEntry station(String name) {
		StationEntry station = new StationEntry();
		station.name = name;
		station.shortname = "bj";
		station.pinyin = "beijing";
		station.initial = "b";
		station.telecode = "BJP";
		return station;
	}

	@Test
	public void stationsCompareByNameIgnoringCase() {
		assertEquals(station("Beijing"), station("BEIJING"));
		assertNotEquals(station("Beijing"), station("Shanghai"));
		// The lookup finds the differently cased station only if hashCode also ignores case.
		assertTrue(new HashSet<StationEntry>(Collections.singleton(station("Beijing"))).contains(station("beijing")));
	}

	@Test
	public void copyHasEveryField() {
		// Joining the fields checks all five in one assertion.
		StationEntry copy = StationEntry.Copy(station("Beijing"));
		assertEquals("Beijing|bj|beijing|b|BJP",
				copy.name + "|" + copy.shortname + "|" + copy.pinyin + "|" + copy.initial + "|" + copy.telecode);
	}
}
