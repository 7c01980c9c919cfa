/*
 * Adds, modifies, deletes and initialises contacts using one PassengerEntry, checking each POST
 * body. Every body starts with the login fields. Add and modify share the field string f and
 * differ only in pId and in the flag taken from is12306User.
 */
package com.netease.huoche.request;

import static com.netease.huoche.request.Wire.*;
import static org.junit.Assert.*;

import com.netease.huoche.TestServer;
import com.netease.huoche.model.PassengerEntry;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassengersTest {
	@Rule public TestServer server = new TestServer();

	@Before
	public void setUp() {
		login();
	}

	@Test
	public void contacts() throws Exception {
		PassengerEntry p = new PassengerEntry();
		p.setName("Li");
		p.setMobileno("138");
		p.setCardtype("1");
		p.setCardno("110");
		p.setPassengertype("2");
		p.setpId(7);
		p.setIs12306User(true);
		// e is the method, the empty query and the login prefix, and f holds the contact fields in
		// the order the add and modify requests write them.
		String e = "POST  " + L, f = "&phone=138&idType=1&id=110&userType=2&passengerName=Li";
		assertTrue(call(server, "/m/passengerinfo/add.do", OK, new ContactAddRequest(p), e + f + "&flag=1").isSuccess());
		p.setIs12306User(false);
		assertTrue(call(server, "/m/passengerinfo/modify.do", OK, new ContactModifyRequest(p),
				e + f + "&pId=7&flag=0").isSuccess());
		// Delete sends only pId after the login fields.
		assertTrue(call(server, "/m/passengerinfo/delete.do", OK, new ContactDeleteRequest(p), e + "&pId=7").isSuccess());
		assertTrue(call(server, "/m/passengerinfo/init.do", OK, new ContactInitRequest("[]"),
				e + "&passengerJsonStr=%5B%5D").isSuccess());
	}
}
