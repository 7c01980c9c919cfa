/*
 * Serializable base for orders, holding the server order id, a status code, a background-payment
 * flag, a second order id and a boolean that can only be toggled.
 */
package com.netease.huoche.model;

import java.io.Serializable;

public abstract class OrderAbs implements Serializable {

	/**
	 * A fixed value keeps objects that were serialized earlier readable after rebuilds, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 6832733639103656663L;

	private String orderIdFromServer;
	
	private int orderStatus;
	
	private boolean payBackground = false;
	
	private String gOrderId;
	
	private boolean tag;

	public String getOrderIdFromServer() {
		return orderIdFromServer;
	}

	public void setOrderIdFromServer(String orderIdFromServer) {
		this.orderIdFromServer = orderIdFromServer;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatusCurrent) {
		this.orderStatus = orderStatusCurrent;
	}
	
	public boolean isPayBackground() {
		return payBackground;
	}

	public void setPayBackground(boolean payBackground) {
		this.payBackground = payBackground;
	}

	public String getgOrderId() {
		return gOrderId;
	}

	public void setgOrderId(String gOrderId) {
		this.gOrderId = gOrderId;
	}
	
	/**
	 * Takes no argument and flips the flag on each call, so two calls bring it back to its earlier
	 * value.
	 */
	public void setTag(){
		tag = !tag;
	} 
	public boolean getTag(){
		return tag;
	}
 
}
