/*
 * Sends the home banner, banner activity and daily lowest price requests through Wire.call. Each
 * call checks the method, query and body the test server received, then the fields parsed from the
 * canned JSON reply. No login is set, and none of the expected request lines carry login fields.
 */
package com.netease.huoche.request;

import static com.netease.huoche.request.Wire.*;
import static org.junit.Assert.*;

import com.netease.huoche.TestServer;
import com.netease.huoche.ntfmodel.NTFDailyLowestPriceResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannersAirTest {
	@Rule public TestServer server = new TestServer();

	@Test
	public void bannersAndPrices() throws Exception {
		HomeBannerRequest.HomeBannerResponse h = call(server, "/m/huoche/getAppSlide.html",
				"{'retcode':200,'object':[{'title':'T'}]}", new HomeBannerRequest(), "POST  ");
		assertEquals("T", h.getObject()[0].getTitle());
		// The path starts with a doubled slash; Wire checks it as sent, while the server folds it
		// when storing and looking up the request.
		BannerActivityRequest.BannerActivityResponse b = call(server, "//huoche/bannerActivity.do",
				"{'retcode':200,'imageUrl':'i'}", new BannerActivityRequest("7"), "POST activityId=7 ");
		assertEquals("i", b.getImageUrl());
		// The two spaces in the expected line mean an empty query: the cities travel in the POST
		// body.
		NTFDailyLowestPriceResponse p = call(server, "/encrypt/m/dailyLowestPrice.do",
				"{'retcode':200,'object':[{'date':'d','price':320.5,'ifSpeicalPrice':true}]}",
				new SpecialAirTicketRequest("BJS", "SHA"), "POST  departureCity=BJS&arrivalCity=SHA");
		assertEquals(320.5f, p.getObject().get(0).getPrice(), 0);
		assertTrue(p.getObject().get(0).getIfSpeicalPrice());
	}
}
