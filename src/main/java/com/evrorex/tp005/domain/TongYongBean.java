/*
 * Holds just two strings, status and msg, both kept as text.
 */
package com.evrorex.tp005.domain;

/**
 * The server's plain answer to an action.
 */
public class TongYongBean {
	public String status;
	public String msg;
}
