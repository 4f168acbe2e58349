/*
 * Holds one supply row as strings, with a setter for favorite only, so the favourite state can be
 * changed in place.
 */
package com.evrorex.tp005.sell;

/**
 * A supply row, as the server's list (mid 5) answers it; favorite is "1" when the caller has it.
 */
public class SellBean {
	public String itemid;
	public String title;
	public String price;
	public String unit;
	public String minamount;
	public String area;
	public String thumb;
	public String addtime;
	public String msg3;
	public String favorite;

	public void setFavorite(String favorite) {
		this.favorite = favorite;
	}
}
