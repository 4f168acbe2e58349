/*
 * Holds one store row as strings, even counts such as fans and hits, plus a list of goods images.
 */
package com.evrorex.tp005.enterprise;

import java.util.List;

/**
 * A store row, as the server's list_store answers it.
 */
public class EnterpriseBean {
	public String userid;
	public String username;
	public String company;
	public String thumb;
	public String bgimg;
	public String fans;
	public String hits;
	public String agree;
	public String logintime;
	public String area;
	public String address;
	public String new_title;
	public List<StoreAttImglistBean> mall_thumb;
}
