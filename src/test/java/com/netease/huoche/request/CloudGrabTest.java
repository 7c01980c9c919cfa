/*
 * Covers the cloud grab requests: fetching a solution and three uploads, each through Wire.call
 * with the test server answering the given JSON. setUp logs in as u1/t1 before every test.
 * Requests that send login fields therefore carry the L string, and the expected upload bodies
 * show that these requests don't.
 */
package com.netease.huoche.request;

import static com.netease.huoche.request.Wire.*;
import static org.junit.Assert.*;

import com.netease.huoche.TestServer;
import com.netease.huoche.request.CloudGetSolutionRequest.CloudSolution;
import com.netease.huoche.request.CloudGetSolutionRequest.TrainIntervalSolutionModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudGrabTest {
	@Rule public TestServer server = new TestServer();

	@Before
	public void setUp() {
		login();
	}

	@Test
	public void solution() throws Exception {
		CloudSolution s = call(server, "/cloudQiangPiao/getSolution.do",
				"{'retcode':200,'data':{'originFromStation':'BJP','intervalSolution':{'trainCode':'G1'}}}",
				new CloudGetSolutionRequest("{}"), "POST  " + L + "&jsonData=%7B%7D");
		assertEquals("BJP", s.getData().getOriginFromStation());
		assertEquals("G1", s.getData().getIntervalSolution().getTrainCode());
	}

	@Test
	public void uploads() throws Exception {
		TrainIntervalSolutionModel m = new TrainIntervalSolutionModel();
		m.setFromStation("BJP");
		m.setToStation("SHH");
		m.setTrainCode("G1");
		m.setAddStationNum(2);
		// The body lists the model's fields in the order the request writes them, with
		// TYPE_QIANGPIAO sent as uploadType=qiangPiao. The match is exact, so a change of order
		// fails the test.
		assertTrue(call(server, "/cloudQiangPiao/uploadDataCount.do", OK,
				new CloudUploadDataCountRequest(m, CloudUploadDataCountRequest.TYPE_QIANGPIAO),
				"POST  uploadType=qiangPiao&fromStation=BJP&toStation=SHH&trainCode=G1&addStationNum=2").isSuccess());
		assertTrue(call(server, "/cloudQiangPiao/uploadSolutionYupiao.do", OK, new CloudUploadSolutionRequest("{}"),
				"POST  jsonData=%7B%7D").isSuccess());
		assertTrue(call(server, "/cloudQiangPiao/add_grab_info", OK, new AddGrabInfoRequest("o9"),
				"POST  grab_ticket_success=1&orderid=o9").isSuccess());
	}
}
