/*
 * Describes a station by its name and four alternate keys. Two stations are equal when their names
 * match ignoring case, and Copy makes a new instance with the same five fields.
 */
package com.netease.huoche.model;

import java.io.Serializable;
import java.util.Locale;

public class StationEntry implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String name,shortname,pinyin,initial,telecode;	
	
	/**
	 * Starts every field as "" so that equals and hashCode work on a fresh instance.
	 */
	public StationEntry() {
		name = "";
		shortname = "";
		pinyin = "";
		initial = "";
		telecode = "";
	}

	public static StationEntry Copy(StationEntry value) {
		StationEntry temp = new StationEntry();
		temp.name = value.name;
		temp.pinyin = value.pinyin;
		temp.shortname = value.shortname;
		temp.telecode = value.telecode;
		temp.initial = value.initial;
		return temp;
	}
	
	@Override
	public boolean equals(Object o) {
		boolean eq = false;
		
		if (o instanceof StationEntry) {
			StationEntry t = (StationEntry) o;
			// Only the name is compared; the other four fields play no part in equality.
			eq = this.name.equalsIgnoreCase(t.name);
		}else {		
			// Anything that is not a StationEntry, null included, reaches Object.equals, which
			// returns false here.
			eq = super.equals(o);
		}
		
		return eq;
	}
	
	@Override
	public int hashCode() {
		// Lowercases the name so that names equal ignoring case give the same hash. Concatenating
		// with "" turns a null name into "null" instead of throwing.
		return ("" + name).toLowerCase(Locale.ROOT).hashCode();
	}
}
