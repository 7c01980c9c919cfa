/*
 * Holds one train order with its list of tickets, and works out the payment countdowns from the
 * order's time strings. getOrderEntry builds an instance from a key/value map through the
 * CouponSerializer singleton and then calls setTimePayLeft, so payTime12306 and Timeleft are
 * filled in before the caller gets the order. The class also keeps one static order slot, written
 * by setOrderEntry and read by getNoPayInstance, which every caller in the process shares. The
 * nested TicketEntry carries per-passenger seat, price, status and permission fields, and most
 * members of both classes are plain getters and setters.
 */
package com.netease.huoche.model;

import com.common.huoche.util.CommonUtil;
import com.netease.huoche.CouponSerializer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class OrderEntry extends OrderAbs{
	
	private static final long serialVersionUID = 1L;
	/**
	 * A single process-wide slot, not tied to any instance; it stays null until setOrderEntry is
	 * called, and each call replaces the previous value.
	 */
	private static OrderEntry orderEntryNoPay = null;
	private String startTime,toStationName,arriveTime,trainCode,orderDate,ticketTotalnum,ticketPriceAll;
	private String startTrainDate,fromStationName;//<!--出发时间-->
	private String cancelFlag;
	private String payFlag;//是否可以付款
	private String returnFlag;//是否可以退票
	private String printEticketFlag;//是否允许打印车票
	private String confirmFlag;//是否可以出票
	private String resignFlag,payResignFlag;//是否显示改签
	private String payLimitTime;
	private String limitTime;
	/**
	 * setTimePayLeft computes payTime12306 in whole minutes, while payTime is only set from
	 * outside through setPayTime.
	 */
	private int payTime,payTime12306;//本次的支付时长，12306的支付时长
	/**
	 * Seconds left before payLimitTime; setTimePayLeft never stores a negative value here, but
	 * setTimeleft accepts any int.
	 */
	private int Timeleft = 0;
	private int saveAmount;
	private int orderType;
	/**
	 * Public and created empty, so callers can add to or iterate over it without a null check.
	 */
	public ArrayList<TicketEntry> ticketsArray = new ArrayList<TicketEntry>();
	private String currentTime,sequenceNo;//当前时间，订单号
	private int resignPayType;//0无费用，1有费用，未支付，3有费用，已支付,4有费用，未支付完	
	private boolean isHelpGrab = false;
	/**
	 * Start as empty strings rather than null, so reading them before they are assigned gives "".
	 */
	private String robId="",robToken="";
	private int helpCoupon = 0;//免手续费优惠券个数，自购

	public int getPayTime12306() {
		return payTime12306;
	}

	/**
	 * A plain subtraction, so the result only makes sense when payTime uses the same minute unit
	 * as payTime12306. For example, 30 minutes allowed by 12306 minus a payTime of 25 gives 5.
	 */
	public int getBufferTime() {
		return payTime12306 - payTime;
	}

	public int getPayTime() {
		return payTime;
	}

	public void setPayTime(int t) {
		payTime = t;
	}

	public int getSaveAmount() {
		return saveAmount;
	}

	public void setSaveAmount(int amount) {
		saveAmount = amount;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int t) {
		orderType = t;
	}

	/**
	 * Overwrites the shared static slot that getNoPayInstance returns; passing null clears it.
	 */
	public static void setOrderEntry(OrderEntry value){
		orderEntryNoPay = value;
	}	
	
	/**
	 * The timers are derived here because the map alone fills only the raw time strings; an order
	 * built any other way keeps payTime12306 and Timeleft at 0 until setTimePayLeft is called.
	 */
	public static OrderEntry getOrderEntry(HashMap<String, Object> map){
		OrderEntry order = CouponSerializer.getInstance().fromMap(map, OrderEntry.class);
		order.setTimePayLeft();
		return order;
	}
	
	public static final OrderEntry getNoPayInstance(){
    	return orderEntryNoPay;
    }
	
	/**
	 * Both results come from payLimitTime, compared against limitTime and against the current
	 * moment. Any exception (a null or badly formatted string, for example) is caught and ignored:
	 * it stops the method at that point, so fields already assigned keep their new values and the
	 * rest keep their old ones.
	 */
	public void setTimePayLeft()
	{
		try {
			// Both strings must match this pattern exactly. They are parsed in the JVM's default
			// time zone, which cancels out in the difference between them but not in the
			// comparison with epoch time below.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
			Date date1 = sdf.parse(getPayLimitTime());
			Date date2 = sdf.parse(getLimitTime());//limit time
			// Whole minutes between limitTime and payLimitTime, with integer division dropping any
			// leftover seconds. For example, limits 45 minutes and 30 seconds apart give 45.
			payTime12306 = (int) ((date1.getTime() - date2.getTime()) / (60 * 1000));
			
			long millis = 0;
			// currentTime, when present, is read as epoch seconds and scaled to milliseconds, so
			// the countdown follows the time supplied with the order rather than the device clock.
			// Only when it is empty does the local clock take over.
			if (CommonUtil.isNotEmpty(getCurrentTime())) {
				millis = CommonUtil.toLong(getCurrentTime()) * 1000L;
			}else {
				millis = System.currentTimeMillis();
			}						
			// Seconds from now until payLimitTime. If the limit is 90.5 seconds away this gives
			// 90; a limit already passed gives a negative number.
			int time = (int) ((date1.getTime() - millis) / (1000));
			// Clamps an expired deadline to 0 so the countdown never goes below zero.
			if (time > 0)
				setTimeleft(time);
			else
				setTimeleft(0);
			
		}catch(Exception e) {			
		}
	}

	public int getTimeleft() {
		return Timeleft;
	}

	/**
	 * Stores the value as given, with no clamping; only setTimePayLeft keeps it at zero or above.
	 */
	public void setTimeleft(int timeleft) {
		Timeleft = timeleft;
	}

	public String getTrainCode() {
		return trainCode;
	}

	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}
	
	public String getResignFlag() {
		return resignFlag;
	}

	public void setResignFlag(String resignFlag) {
		this.resignFlag = resignFlag;
	}
	
	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getTicketTotalnum() {
		return ticketTotalnum;
	}

	public void setTicketTotalnum(String ticketTotalnum) {
		this.ticketTotalnum = ticketTotalnum;
	}

	
	public String getTicketPriceAll() {
		return ticketPriceAll;
	}

	public void setTicketPriceAll(String ticketPriceAll) {
		this.ticketPriceAll = ticketPriceAll;
	}
	
	public String getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
	
    public String getPayFlag() {
		return payFlag;
	}

	public void setPayFlag(String payFlag) {
		this.payFlag = payFlag;
	}
	
	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getToStationName() {
		return toStationName;
	}

	public void setToStationName(String toStationName) {
		this.toStationName = toStationName;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}
	
	public String getPayLimitTime() {
		return payLimitTime;
	}

	public void setPayLimitTime(String payLimitTime) {
		this.payLimitTime = payLimitTime;
	}
	
	public String getLimitTime() {
		return limitTime;
	}

	public void setLimitTime(String limitTime) {
		this.limitTime = limitTime;
	}
	
	
	public String getPrintEticketFlag() {
		return printEticketFlag;
	}

	public void setPrintEticketFlag(String printEticketFlag) {
		this.printEticketFlag = printEticketFlag;
	}
	
	public String getStartTrainDate() {
		return startTrainDate;
	}

	public void setStartTrainDate(String startTrainDate) {
		this.startTrainDate = startTrainDate;
	}
	
	public String getReturnFlag() {
		return returnFlag;
	}

	public void setReturnFlag(String returnFlag) {
		this.returnFlag = returnFlag;
	}
	
	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}
	
	public String getFromStationName() {
		return fromStationName;
	}

	public void setFromStationName(String fromStationName) {
		this.fromStationName = fromStationName;
	}
	
	public String getPayResignFlag() {
		return payResignFlag;
	}

	public void setPayResignFlag(String payResignFlag) {
		this.payResignFlag = payResignFlag;
	}
	
	public String getConfirmFlag() {
		return confirmFlag;
	}

	public void setConfirmFlag(String confirmFlag) {
		this.confirmFlag = confirmFlag;
	}

	public int getResignPayType() {
		return resignPayType;
	}

	public void setResignPayType(int resignPayType) {
		this.resignPayType = resignPayType;
	}

	public boolean isHelpGrab() {
		return isHelpGrab;
	}

	public void setHelpGrab(boolean isHelpGrab) {
		this.isHelpGrab = isHelpGrab;
	}

	public String getRobId() {
		return robId;
	}

	public void setRobId(String robId) {
		this.robId = robId;
	}

	public String getRobToken() {
		return robToken;
	}

	public void setRobToken(String robToken) {
		this.robToken = robToken;
	}

	public int getHelpCoupon() {
		return helpCoupon;
	}

	public void setHelpCoupon(int helpCoupon) {
		this.helpCoupon = helpCoupon;
	}

	/**
	 * @return the currentTime
	 */
	public String getCurrentTime() {
		return currentTime;
	}

	/**
	 * @param currentTime the currentTime to set
	 */
	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	/**
	 * One ticket within an order. Its fields are independent strings with their own setters, and
	 * nothing in this class ties them to the order's own values of the same name.
	 */
	public static class TicketEntry implements Serializable{
		
		private static final long serialVersionUID = 1L;
		/**
		 * Plain code constants that a ticket's ticketStatusCode can be compared against. Nothing
		 * in this class compares or checks them.
		 */
		public static final String NT12306TicketStatusWaitingPay = "i";
		public static final String NT12306TicketStatusPayed = "a";
		public static final String NT12306TicketStatusPrinted = "b";
		public static final String NT12306TicketStatusRefunded = "c";
		public static final String NT12306TicketStatusChanging = "e";
		public static final String NT12306TicketStatusChangedOld = "d";
		public static final String NT12306TicketStatusChangedNew = "f";
		public static final String NT12306TicketStatusChangedNoPay = "j";
		public static final String NT12306OrderStatusChangeStationOld = "p";
		public static final String NT12306OrderStatusChangeStationNew = "r";
		public static final String NT12306TicketStatusChangeStationChanging = "q";
		public static final String NT12306OrderStatusChangeStationNoPay = "s";
			
		private String trainCode,startTimeTemp,arriveTimeTemp,passengerTypeName,passengerNo,resignFlag;
		private String passengerName,printEticketFlag,returnFlag;
		private String coachNo,seatNo,batchNo;
		private String ticketTypeCode,ticketTypeName;//车票类别
		private String seatTypeName,passengerTypeCode,cancelFlag,coachName;
		private String ticketNo,startTrainDate,seatName;
		private String seatTypeCode,ticketPrice;
		private String trainDateTemp;//车次日期
		private String ticketStatusName,ticketStatusCode;//<!--车票状态 -->	
		/**
		 * A plain flag that defaults to false. Nothing in this class sets it apart from
		 * setChecked.
		 */
		private boolean checked;
		private String fromStationName,toStationName; 
		private String confirmFlag; 
		public String getStartTrainDate() {
			return startTrainDate;
		}

		public void setStartTrainDate(String startTrainDate) {
			this.startTrainDate = startTrainDate;
		}

		
		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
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
		
		public String getTrainCode() {
			return trainCode;
		}

		public void setTrainCode(String trainCode) {
			this.trainCode = trainCode;
		}

		public String getArriveTimeTemp() {
			return arriveTimeTemp;
		}

		public void setArriveTimeTemp(String arriveTimeTemp) {
			this.arriveTimeTemp = arriveTimeTemp;
		}

		public String getPassengerTypeName() {
			return passengerTypeName;
		}

		public void setPassengerTypeName(String passengerTypeName) {
			this.passengerTypeName = passengerTypeName;
		}

		public String getPassengerNo() {
			return passengerNo;
		}

		public void setPassengerNo(String passengerNo) {
			this.passengerNo = passengerNo;
		}
		
		public String getResignFlag() {
			return resignFlag;
		}

		public void setResignFlag(String resignFlag) {
			this.resignFlag = resignFlag;
		}
		
		public String getCoachName() {
			return coachName;
		}

		public void setCoachName(String coachName) {
			this.coachName = coachName;
		}
		
		public String getSeatTypeName() {
			return seatTypeName;
		}

		public void setSeatTypeName(String seatTypeName) {
			this.seatTypeName = seatTypeName;
		}
		
		public String getPassengerTypeCode() {
			return passengerTypeCode;
		}

		public void setPassengerTypeCode(String passengerTypeCode) {
			this.passengerTypeCode = passengerTypeCode;
		}
		
		public String getCancelFlag() {
			return cancelFlag;
		}

		public void setCancelFlag(String cancelFlag) {
			this.cancelFlag = cancelFlag;
		}
		
		public String getStartTimeTemp() {
			return startTimeTemp;
		}

		public void setStartTimeTemp(String startTimeTemp) {
			this.startTimeTemp = startTimeTemp;
		}

		public String getTicketStatusName() {
			return ticketStatusName;
		}

		public void setTicketStatusName(String ticketStatusName) {
			this.ticketStatusName = ticketStatusName;
		}
		
		public String getTicketTypeName() {
			return ticketTypeName;
		}

		public void setTicketTypeName(String ticketTypeName) {
			this.ticketTypeName = ticketTypeName;
		}
		
		public String getTicketNo() {
			return ticketNo;
		}

		public void setTicketNo(String ticketNo) {
			this.ticketNo = ticketNo;
		}
		
		public String getTicketTypeCode() {
			return ticketTypeCode;
		}

		public void setTicketTypeCode(String ticketTypeCode) {
			this.ticketTypeCode = ticketTypeCode;
		}
		
		public String getBatchNo() {
			return batchNo;
		}

		public void setBatchNo(String batchNo) {
			this.batchNo = batchNo;
		}

		public String getSeatNo() {
			return seatNo;
		}

		public void setSeatNo(String seatNo) {
			this.seatNo = seatNo;
		}
		
		public String getCoachNo() {
			return coachNo;
		}

		public void setCoachNo(String coachNo) {
			this.coachNo = coachNo;
		}

		public String getPassengerName() {
			return passengerName;
		}

		public void setPassengerName(String passengerName) {
			this.passengerName = passengerName;
		}
		
		public String getPrintEticketFlag() {
			return printEticketFlag;
		}

		public void setPrintEticketFlag(String printEticketFlag) {
			this.printEticketFlag = printEticketFlag;
		}
		
		public String getSeatTypeCode() {
			return seatTypeCode;
		}

		public void setSeatTypeCode(String seatTypeCode) {
			this.seatTypeCode = seatTypeCode;
		}
		
		public String getTicketPrice() {
			return ticketPrice;
		}

		public void setTicketPrice(String ticketPrice) {
			this.ticketPrice = ticketPrice;
		}
		
		public String getReturnFlag() {
			return returnFlag;
		}

		public void setReturnFlag(String returnFlag) {
			this.returnFlag = returnFlag;
		}
		
		public String getTicketStatusCode() {
			return ticketStatusCode;
		}

		public void setTicketStatusCode(String ticketStatusCode) {
			this.ticketStatusCode = ticketStatusCode;
		}
		
		public String getSeatName() {
			return seatName;
		}

		public void setSeatName(String seatName) {
			this.seatName = seatName;
		}
		
		public String getTrainDateTemp() {
			return trainDateTemp;
		}

		public void setTrainDateTemp(String trainDateTemp) {
			this.trainDateTemp = trainDateTemp;
		}
		
		public String getConfirmFlag() {
			return confirmFlag;
		}

		public void setConfirmFlag(String confirmFlag) {
			this.confirmFlag = confirmFlag;
		}

		private String resignFlagNew;//0无费用，1有费用，未支付
		
		public String getResignFlagNew() {
			return resignFlagNew;
		}

		public void setResignFlagNew(String resignFlagNew) {
			this.resignFlagNew = resignFlagNew;
		}
	}
}
