/*
 * A plain bean of one passenger's details, kept as strings plus a flag and a numeric id, read and
 * written only through getters and setters.
 */
package com.netease.huoche.model;

/**
 * A passenger of the signed-in user, as the passenger requests send it.
 */
public class PassengerEntry {

	private String name;
	private String mobileno;
	private String cardtype;
	private String cardno;
	private String passengertype;
	/**
	 * Defaults to false when never set. Its getter is isIs12306User, so tools that take property
	 * names from accessors see that name.
	 */
	private boolean is12306User;
	/**
	 * A primitive int, so it reads 0 when never set. Its accessors are getpId and setpId as
	 * written.
	 */
	private int pId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public String getCardtype() {
		return cardtype;
	}

	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getPassengertype() {
		return passengertype;
	}

	public void setPassengertype(String passengertype) {
		this.passengertype = passengertype;
	}

	public boolean isIs12306User() {
		return is12306User;
	}

	public void setIs12306User(boolean is12306User) {
		this.is12306User = is12306User;
	}

	public int getpId() {
		return pId;
	}

	public void setpId(int pId) {
		this.pId = pId;
	}
}
