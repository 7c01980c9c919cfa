package com.netease.huoche.model;

/**
 * A stop of a train in the result of a train-number query.
 */
public class TrainNumData {

	private String stationName;
	/**
	 * Arrive and start times are kept as text, unparsed.
	 */
	private String arriveTime;
	private String startTime;

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
}
