/*
 * Holds the address of a single image as a string.
 */
package com.evrorex.tp005.enterprise;

/**
 * One image of a store's goods.
 */
public class StoreAttImglistBean {
	public String thumb;
}
