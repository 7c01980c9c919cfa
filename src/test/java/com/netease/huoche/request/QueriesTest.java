/*
 * Tests the station-to-station and train number queries, whose parsers accept data either as a
 * list or as a map of objects. It also covers how requests report failure: an unparsable reply, a
 * missing data field, an HTTP 404 and an unreachable server. Finally it checks the enable check,
 * the query result upload and the grab suggestion requests. No login is set.
 */
package com.netease.huoche.request;

import static com.netease.huoche.request.Wire.*;
import static org.junit.Assert.*;

import com.common.huoche.async_http.BaseResponse;
import com.netease.huoche.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class QueriesTest {
	@Rule public TestServer server = new TestServer();

	/**
	 * ST and TN are the two query paths, and STQ and TNQ are the request lines each is expected to
	 * send.
	 */
	private static final String ST = "/orderInfo/query.do", TN = "/baseInfo/queryByTrainNo.do",
			STQ = "GET from=BJP&to=SHH&date=20240305 ", TNQ = "GET checi=G1&date=2024-03-05 ";

	private BaseResponse st2st(String reply) throws Exception {
		// The deprecated Date constructor counts years from 1900 and months from 0, so this is 5
		// March 2024, sent as date=20240305.
		return call(server, ST, reply, new St2StRequest("BJP", "SHH", new Date(124, 2, 5)), STQ);
	}

	private TrainNumRequest.TrainNumResponse trainNum(String reply) throws Exception {
		return call(server, TN, reply, new TrainNumRequest("G1", "2024-03-05"), TNQ);
	}

	@Test
	public void listData() throws Exception {
		St2StRequest.St2StResponse s = (St2StRequest.St2StResponse) st2st(
				"{'query_type':'q','data':[{'trainCode':'G1','fromStationName':'A'}]}");
		// The reply carries no retcode, yet the response reports 200.
		assertEquals(200, s.getRetcode());
		assertEquals("q", s.getQuery_type());
		assertEquals("A", s.getData()[0].getFromStationName());
		TrainNumRequest.TrainNumResponse t = trainNum("{'data':[{'stationName':'B'}]}");
		assertTrue(t.isSuccess());
		assertEquals("B", t.getData()[0].getStationName());
	}

	@Test
	public void mapData() throws Exception {
		St2StRequest.St2StResponse s = (St2StRequest.St2StResponse) st2st(
				"{'data':{'x':{'trainCode':'G3'}}}");
		// Map-shaped data is flattened into an array of its values; the train number reply nests
		// the map one level deeper, under station.
		assertEquals("G3", s.getData()[0].getTrainCode());
		assertEquals("C", trainNum("{'data':{'station':{'1':{'stationName':'C'}}}}")
				.getData()[0].getStationName());
	}

	@Test
	public void failures() throws Exception {
		// Both parsers report -3 for a non-JSON reply, and the train number parser does the same
		// for a reply without data.
		assertEquals(-3, st2st("<html>").getRetcode());
		assertEquals(-3, call(server, TN, OK, new TrainNumRequest("G1", "2024-03-05"), TNQ).getRetcode());
		assertEquals(-3, new TrainNumRequest("G1", "2024-03-05").createParser()
				.parse(new ByteArrayInputStream("<html>".getBytes())).getRetcode());
		// Nothing is set to reply on this path, so the server's 404 comes back as the retcode,
		// along with a description.
		BaseResponse r = TestServer.send(new CheckRequest("d", 1));
		assertEquals(404, r.getRetcode());
		assertNotNull(r.getRetdesc());
		// Binding port 0 and then closing it gives a port with no listener, and pointing
		// huoche.server at it makes the send fail to connect.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("huoche.server", "http://127.0.0.1:" + closed.getLocalPort());
		r = TestServer.send(new CheckRequest("d", 1));
		assertNotEquals(200, r.getRetcode());
		assertNotNull(r.getRetdesc());
	}

	@Test
	public void checkUploadSuggest() throws Exception {
		assertTrue(call(server, "/order/checkEnable.do", OK, new CheckRequest("2024-03-05", 2),
				"GET check_type=2&ticket_time=2024-03-05 ").isSuccess());
		assertTrue(call(server, "/huoche/ln/upload_query_result", OK,
				new UploadQueryRequest("BJP", "SHH", "2024-03-05", "G1,G3"), "POST  from=BJP&to=SHH"
				+ "&train_date=2024-03-05&key_ver=1&sign=debfddbab3e52044e828211788236a77&data=RzEsRzM%3D")
				.isSuccess());
		GetSuggestGrabRequest.GetSuggestGrabResponse g = call(server, "/train/rob/suggest",
				"{'retcode':200,'data':{'trainCode':'G5'}}", new GetSuggestGrabRequest("BJP", "SHH", "d", "r1"),
				"GET fromStation=BJP&toStation=SHH&ticketTime=d&robId=r1 ");
		assertEquals("G5", g.getData().getTrainCode());
	}
}
