/*
 * Holds a banner slide's image URL and title as plain bean fields.
 */
package com.netease.huoche.model;

/**
 * A slide of the home banner.
 */
public class Banner {

	private String imageUrl;
	private String title;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
