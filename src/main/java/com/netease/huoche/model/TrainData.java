/*
 * A plain bean for one train in a station-to-station result: its code, the from and to station
 * names, and the start and arrive times.
 */
package com.netease.huoche.model;

/**
 * A train in the result of a station-to-station query.
 */
public class TrainData {

	private String trainCode;
	private String fromStationName;
	private String toStationName;
	/**
	 * Times are kept as the text they were given, and nothing here parses or checks their format.
	 */
	private String startTime;
	private String arriveTime;

	public String getTrainCode() {
		return trainCode;
	}

	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}

	public String getFromStationName() {
		return fromStationName;
	}

	public void setFromStationName(String fromStationName) {
		this.fromStationName = fromStationName;
	}

	public String getToStationName() {
		return toStationName;
	}

	public void setToStationName(String toStationName) {
		this.toStationName = toStationName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}
}
