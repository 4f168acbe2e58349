package com.evrorex.tp005.mall;

/**
 * A goods row of the home page's hot goods.
 */
public class MallBean {
	public String itemid;
	public String title;
	public String price;
	public String thumb;
}
