/*
 * Holds a slide's image address and title, with a getter for the image.
 */
package com.evrorex.tp005.domain;

/**
 * An ad or banner slide.
 */
public class Def1LbtBean {
	public String thumb;
	public String title;

	public String getThumb() {
		return thumb;
	}
}
