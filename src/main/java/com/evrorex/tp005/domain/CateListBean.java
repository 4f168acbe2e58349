/*
 * Holds a category's id, names, text and image address as strings.
 */
package com.evrorex.tp005.domain;

/**
 * A category, from the server's column or my_type answer.
 */
public class CateListBean {
	public String catid;
	public String catname;
	public String introduce;
	public String thumb;
	public String name;
}
