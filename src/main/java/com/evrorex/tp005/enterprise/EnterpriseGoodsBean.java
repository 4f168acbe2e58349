/*
 * Holds one goods row: the a1–a3, p1–p3 and n1–n3 strings and three attributes, each an AttrBean
 * with an id and a name.
 */
package com.evrorex.tp005.enterprise;

/**
 * A goods row, as the server's list (mid 16) answers it; favorite is 1 when the caller has it.
 */
public class EnterpriseGoodsBean {
	public String itemid;
	public String title;
	public String price;
	public String thumb;
	public String a1;
	public String a2;
	public String a3;
	public String p1;
	public String p2;
	public String p3;
	public String n1;
	public String n2;
	public String n3;
	/**
	 * Unlike SellBean's favorite, this one is an int, so when it is never set it reads 0.
	 */
	public int favorite;
	public AttrBean attr1;
	public AttrBean attr2;
	public AttrBean attr3;

	public static class AttrBean {
		public String id;
		public String name;
	}
}
