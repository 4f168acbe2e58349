/*
 * Holds one purchase row, with the contact number and every other field kept as a String.
 */
package com.evrorex.tp005.buy;

/**
 * A purchase row, as the server's list (mid 6) answers it.
 */
public class BuyBean {
	public String itemid;
	public String title;
	public String area;
	public String address;
	public String introduce;
	public String addtime;
	public String mobile;
	public String msg3;
}
